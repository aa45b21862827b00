/*
 * Adds app-wide handling of results and errors to the base task. JSON results have their status
 * checked after success. Failures either send the user to the web login page or show the error
 * message as a toast.
 */
package com.app.wjd.core;

import android.content.Intent;

import com.app.wjd.MyApplication;
import com.app.wjd.http.apis.AbstractJsonData;
import com.app.wjd.http.exception.TokenException;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

public abstract class MyAsyncTask<ResultT> extends AsyncTask<ResultT> {
    @Override
    protected void onSuccess(ResultT resultT) throws Exception {
        super.onSuccess(resultT);
        if (resultT instanceof AbstractJsonData) {
            AbstractJsonData jsonData = (AbstractJsonData) resultT;
            // Any exception from the status check propagates out of onSuccess, which is declared
            // to throw.
            jsonData.checkStatus();
        }
    }

    @Override
    protected void onException(Exception e) throws RuntimeException {
        super.onException(e);
        if (e instanceof TokenException) {
            Intent intent = new Intent(MyApplication.getInstance(), WebActivity.class);
            intent.putExtra(MyWebView.URL, "https://app1.lender.example/appLogin.jhtml?type=0");
            // The intent is started from the application context rather than an activity, which
            // Android allows only with NEW_TASK; CLEAR_TOP removes activities stacked above an
            // existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.getInstance().startActivity(intent);
        } else {
            Toaster.show(MyApplication.getInstance(), e.getMessage());
        }

    }
}
