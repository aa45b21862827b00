/*
 * Wraps each subclass screen in a shared base layout whose navigation bar serves as the support
 * action bar. onCreate installs that layout and wires the bar, so subclasses must call
 * super.onCreate before their own setContentView, whose overrides add the view into the root frame
 * and bind ButterKnife against it. The bar's navigation click and the back key both go to
 * onBackKey, which finishes by default and can be overridden.
 */
package com.app.wjd;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.app.wjd.core.NavigationBar;
import com.app.wjd.core.ViewUtils;
import com.app.wjd.thirdparty.bus.PostFromAnyThreadBus;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TITLE = "title";
    protected NavigationBar navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass method directly, because the overrides below expect fl_root_view to
        // already exist.
        super.setContentView(R.layout.activity_base_layout);
        navBar = ButterKnife.findById(this, R.id.nav_bar);
        setSupportActionBar(navBar.getbar());
        ActionBar bar=getSupportActionBar();
        if (bar!=null){
            // Titles are shown through navBar.setTitle instead of the action bar's own title.
            bar.setDisplayShowTitleEnabled(false);
        }
        navBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        setNavgationbarTitle();
    }

    private void setNavgationbarTitle() {
        String title = getIntent().getStringExtra(TITLE);
        // A missing or empty extra leaves the bar's title unchanged.
        if (!TextUtils.isEmpty(title)) {
            navBar.setTitle(title);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        FrameLayout parent = (FrameLayout) findViewById(R.id.fl_root_view);
        // With a null parent, the root's layout_ attributes are dropped and addView applies the
        // frame's default params.
        View v = getLayoutInflater().inflate(layoutResId, null);
        parent.addView(v);
        // Binds against the added view, not the whole activity.
        ButterKnife.bind(this, v);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout parent = (FrameLayout) findViewById(R.id.fl_root_view);
        parent.addView(view);
        ButterKnife.bind(this, view);
    }

    public void hideBar() {
        ViewUtils.setGone(navBar);
    }

    @Override
    public void setTitle(CharSequence title) {
        navBar.setTitle(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        navBar.setSubtitle(subTitle);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PostFromAnyThreadBus.instance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Events reach this activity from its first resume until it is destroyed.
        PostFromAnyThreadBus.instance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: {
                // the menu key is consumed and does nothing
            }
            break;
            case KeyEvent.KEYCODE_BACK: {
                // Returning true here stops the system's default back handling from also running.
                onBackKey();
            }
            break;
            default: {
                handled = super.onKeyDown(keyCode, event);
            }
            break;

        }
        return handled;
    }


    protected void onBackKey() {
        finish();
    }

    public MenuItem findMenu(int menu){
        // Searches the toolbar's menu, so this returns null if no item has that id.
        return navBar.getbar().getMenu().findItem(menu);
    }
}
