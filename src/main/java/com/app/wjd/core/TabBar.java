/*
 * A radio-group tab bar built entirely from XML attributes: a text array, a color state list, a
 * text size and an array resource of icons. The constructor reads these and loads the icons into
 * an array. It then creates one equally weighted radio button per text, with its icon above the
 * label. Icons must be loaded before the tabs are built, because tab creation reads the icon
 * array's length.
 */
package com.app.wjd.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.wjd.R;

public class TabBar extends RadioGroup {
    private CharSequence[] mTexts = null;
    private Drawable[] mTextIcons;

    private ColorStateList mTextColor;
    private float mTextSize;

    public TabBar(Context context) {
        super(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tabAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.tabBar);
        mTexts = tabAttrs.getTextArray(R.styleable.tabBar_textArray);

        mTextColor = tabAttrs.getColorStateList(R.styleable.tabBar_textColorList);
        // The dimension comes back in pixels, which is why the tabs later set their size in pixel
        // units.
        mTextSize = tabAttrs.getDimension(R.styleable.tabBar_textDimen, -1);

        int textIconsRes = tabAttrs.getResourceId(R.styleable.tabBar_textIcons, -1);
        // The attribute array is recycled before the icons are loaded; only the resource id is
        // kept.
        tabAttrs.recycle();
        obtainIcons(textIconsRes);
        createTabItem(context);
    }

    /**
     * 生成item
     *
     * @param context
     */
    private void createTabItem(Context context) {
        // A missing text array gives zero tabs.
        int length = mTexts != null ? mTexts.length : 0;
        if (mTexts != null) {
            for (int i = 0; i < length; i++) {
                RadioButton tab = new RadioButton(context);
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                // Weight 1 on every tab splits the group's length equally; for example, four tabs
                // each get a quarter.
                params.weight = 1;
                tab.setLayoutParams(params);
                tab.setText(mTexts[i]);
                tab.setGravity(Gravity.CENTER);
                // Tabs beyond the icon count get no icon: with four texts and three icons, the
                // fourth tab shows text only.
                if (i < mTextIcons.length)
                    tab.setCompoundDrawablesWithIntrinsicBounds(null, mTextIcons[i], null, null);
                tab.setCompoundDrawablePadding(2);
                // An empty bitmap drawable replaces the radio circle, so only the icon and the
                // text show.
                tab.setButtonDrawable(new BitmapDrawable());
                tab.setTextColor(mTextColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                addView(tab);
            }
        }
    }

    /**
     * 获取图标和图标选中状态
     *
     * @param textIconsRes
     */
    private void obtainIcons(int textIconsRes) {
        TypedArray textIconsTypeArray = getResources().obtainTypedArray(textIconsRes);
        // The entry count is taken from the same resource read as an int array, and the typed
        // array supplies the drawable at each of those indexes.
        int[] icons = getResources().getIntArray(textIconsRes);
        int iconSize = icons.length;
        mTextIcons = new Drawable[iconSize];
        for (int j = 0; j < iconSize; j++) {
            Drawable drawable = textIconsTypeArray.getDrawable(j);
            // Every entry must resolve to a drawable; otherwise construction fails with an
            // IllegalArgumentException.
            if (drawable == null)
                throw new IllegalArgumentException("textIcons type must be drawable");
            mTextIcons[j] = drawable;
        }
        textIconsTypeArray.recycle();
    }
}
