/*
 * Subclass of the library's load-more list container that only forwards the code and XML-inflation
 * constructors, adding no behaviour.
 */
package com.app.wjd.thirdparty.ultra;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class PullLoadListViewContainer extends LoadMoreListViewContainer {
    public PullLoadListViewContainer(Context context) {
        super(context);
    }

    public PullLoadListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
