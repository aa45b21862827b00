/*
 * Small replacement of the ConvenientBanner library (no registry serves it): pages built by the
 * holders that the creator makes, one per item.
 */
package com.bigkoo.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {
    private final CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private final List<T> items;

    public CBPageAdapter(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> items) {
        this.holderCreator = holderCreator;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Only the item count. When looping, the library's adapter reports many times more
        // positions so that its pager can scroll without end.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Holder<T> holder = holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), position, items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface Holder<T> {
        View createView(android.content.Context context);

        void UpdateUI(android.content.Context context, int position, T data);
    }
}
