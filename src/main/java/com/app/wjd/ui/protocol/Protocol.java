/*
 * The contract for one URL handler: its host name and the action it performs.
 */
package com.app.wjd.ui.protocol;

import android.content.Context;

public interface Protocol {
    String getProtocol();

    void process(Context context, String url);
}
