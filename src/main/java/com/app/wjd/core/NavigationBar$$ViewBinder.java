/*
 * Fills NavigationBar's toolbar and two title text views from a source view by id, and clears them
 * again on unbind.
 */
package com.app.wjd.core;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.wjd.R;

public class NavigationBar$$ViewBinder<T extends NavigationBar> implements ButterKnife.ViewBinder<T> {

    @Override
    final public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up as a required view and then cast; the quoted field name
        // identifies the field in the error raised when the id is missing or the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        view = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = (TextView) view;
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields leaves the target holding no view references after unbind.
        target.toolbar = null;

        target.tvTitle = null;

        target.tvSubTitle = null;
    }
}
