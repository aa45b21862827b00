/*
 * A title bar that wraps an inflated toolbar layout in a FrameLayout. The attribute constructor
 * reads the title and the back-button flag from XML and inflates the layout. It binds the toolbar
 * and the two text views into the fields, then adds the layout as a child. Later setters write
 * text into the bound text views and blank the toolbar's own title, so the visible title comes
 * from the text views.
 */
package com.app.wjd.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.wjd.R;

/**
 * 标题栏
 */
public class NavigationBar extends FrameLayout {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private CharSequence title;
    private boolean showBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.navigationBar);
        title = typeArray.getText(R.styleable.navigationBar_navTitle);
        // The back icon is shown unless the XML sets navShowBack to false.
        showBack = typeArray.getBoolean(R.styleable.navigationBar_navShowBack, true);
        // Recycling is done once the title and flag have been copied out, before inflation.
        typeArray.recycle();

        View navigationBarContentView = inflate(getContext(), R.layout.layout_navigation_bar, null);
        // Binding searches the freshly inflated view, which is not yet attached to this layout.
        ButterKnife.bind(this, navigationBarContentView);
        tvTitle.setText(title);
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.back_bg);
        }
        setContentView(navigationBarContentView);
    }

    private void setContentView(View navigationBarContentView) {
        addView(navigationBarContentView);
    }

    /**
     * This constructor reads no attributes and inflates nothing, so the bound fields stay unset.
     */
    public NavigationBar(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        // Blanking the toolbar's built-in title leaves the text view as the only place the title
        // shows.
        toolbar.setTitle(R.string.empty);
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setSubtitle(int resId) {
        setSubtitle(getResources().getString(resId));
    }

    public void setSubtitle(CharSequence subtitle) {
        toolbar.setTitle(R.string.empty);
        tvSubTitle.setText(subtitle);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    @Override
    public void setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public Toolbar getbar(){
        return toolbar;
    }
}
