/*
 * Declares an empty abstract subtype of MyAsyncTask that adds no members to it.
 */
package com.app.wjd.ui;

import com.app.wjd.core.MyAsyncTask;

public abstract class AbstractRequest<T> extends MyAsyncTask<T> {
}
