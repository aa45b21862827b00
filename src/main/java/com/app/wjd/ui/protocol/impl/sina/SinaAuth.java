/*
 * Handles withholdAuthority. It makes the same PayApi.auth() call as BindCard, but on success it
 * opens a SinaWebActivity built from the result's content, with the same title as SetPassword. The
 * URL argument is not read.
 */
package com.app.wjd.ui.protocol.impl.sina;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.core.AsyncTask;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.PayApi;
import com.app.wjd.http.apis.PayResult;
import com.app.wjd.ui.protocol.Protocol;
import com.app.wjd.ui.web.SinaWebActivity;

public class SinaAuth implements Protocol {

    @Override
    public void process(final Context context, String url) {
        new AsyncTask<PayResult>() {
            @Override
            public PayResult call() throws Exception {
                return HttpOutboundGateway.getInstance().delegate(PayApi.class).auth();
            }

            @Override
            protected void onSuccess(PayResult result) throws Exception {
                super.onSuccess(result);
                // SinaWebActivity.create receives the result content, and the title extra is added
                // to that intent afterwards.
                Intent intent = SinaWebActivity.create(context, result.getContent());
                intent.putExtra(SinaWebActivity.TITLE, "设置支付密码及授权");
                context.startActivity(intent);
            }
        }.execute();
    }

    @Override
    public String getProtocol() {
        return "withholdAuthority";
    }
}
