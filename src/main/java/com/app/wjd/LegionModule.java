/*
 * Declares how the app's shared networking and event objects are built: a Bus, a Gson with a
 * day-only date format, and an AccountDataProvider over SharedPreferences, from which an error
 * handler and a request interceptor are made. Both RestAdapters combine the same kinds of handler,
 * interceptor, Gson and OkClient and differ only in endpoint, and each gateway wraps one adapter
 * plus a Context. Only the Bus and the two gateways are @Singleton, so every other object is
 * rebuilt on each request. The adapters reached through a gateway are built only when that gateway
 * is first requested.
 */
package com.app.wjd;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.HttpSpGateway;
import com.app.wjd.http.RestAdapterRequestInterceptor;
import com.app.wjd.http.RestErrorHandler;
import com.app.wjd.http.UserAgentProvider;
import com.app.wjd.thirdparty.bus.PostFromAnyThreadBus;
import com.app.wjd.ui.BorrowNewActivity;
import com.app.wjd.ui.ChargeActivity;
import com.app.wjd.ui.HomeFragment;
import com.app.wjd.ui.OpenAccountActivity;
import com.app.wjd.ui.RegisterActivity;
import com.app.wjd.ui.WithdrawActivity;
import com.app.wjd.ui.bindcard.BindCardActivity;
import com.app.wjd.ui.investment.InvestmentFragment;
import com.app.wjd.ui.mine.MineFragment;
import com.app.wjd.ui.protocol.impl.Login;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;
import com.app.wjd.ui.web.WebFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * complete = false allows parameters of type Context, SharedPreferences and UserAgentProvider that
 * no method here provides; library = true keeps the graph from rejecting provided types that
 * nothing injects.
 */
@dagger.Module(
        complete = false,
        injects = {
                MyApplication.class,
                MainActivity.class,
                SplashActivity.class,
                HomeFragment.class,
                MyWebView.class,
                WebActivity.class,
                WebFragment.class,
                InvestmentFragment.class,
                MineFragment.class,
                RegisterActivity.class,
                BorrowNewActivity.class,
                Login.class,
                ChargeActivity.class,
                WithdrawActivity.class,
                OpenAccountActivity.class,
                OpenAccountActivity.class,
                BindCardActivity.class,
                BindCardActivity.class
        },
        library = true
)
public class LegionModule {
    /**
     * System property that points both adapters at another host (a server on this machine for
     * runs and tests); without it the platform's own address is used.
     */
    public static final String API_HOST = "wjd.api.host";


    /**
     * Otto Bus
     *
     * @return bus
     */
    @Provides
    @Singleton
    Bus provideOttoBus() {
        // This Bus is the one every RestErrorHandler receives, because @Singleton makes the graph
        // keep the first result.
        return PostFromAnyThreadBus.instance();
    }

    @Provides
    AccountDataProvider provideAccountDataProvider(SharedPreferences sharedPreferences) {
        // Returns a new wrapper on each call around whatever SharedPreferences the graph supplies.
        return new AccountDataProvider(sharedPreferences);
    }

    /**
     * Gson服务
     *
     * @return gson
     */
    @Provides
    Gson provideGson() {
        // Dates are written with year, month and day only, so the time of day in a Date is not
        // carried in JSON that this Gson writes.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    /*----------------------------------- repository -----------------------------------*/

    /**
     * 全局http访问错误处理
     *
     * @param bus 事件
     * @return http网络错误处理
     */
    @Provides
    RestErrorHandler provideRestErrorHandler(Bus bus) {
        return new RestErrorHandler(bus);
    }

    /**
     * 请求拦截器
     *
     * @return RequestInterceptor
     */
    @Provides
    RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(UserAgentProvider userAgentProvider, AccountDataProvider accountDataProvider) {
        return new RestAdapterRequestInterceptor(userAgentProvider, accountDataProvider);
    }

    /*------------------------ Server ---------------------------*/


    /**
     * 全局http客户端对象
     *
     * @param context 环境
     * @return http客户端对象
     */
    @Provides
    Client provideOkClient(Context context) {
        // Built anew on each call, since the method is not @Singleton; the timeouts are 30 s to
        // connect and 40 s for each read.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(30000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(40000, TimeUnit.MILLISECONDS);
        return new OkClient(client);
    }

    /**
     * 主服务
     *
     * @param restErrorHandler       错误专员
     * @param restRequestInterceptor 请求拦截
     * @param gson                   gson
     * @param client                 http客户端
     * @return RestAdapter
     */
    @Provides
    RestAdapter provideLegionServerRestAdapter(
            RestErrorHandler restErrorHandler,
            RestAdapterRequestInterceptor restRequestInterceptor,
            Gson gson,
            Client client
    ) {
        // The endpoint is the wjd.api.host system property when it is set, otherwise the built-in
        // host, with /app appended; a property value H yields H/app.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_HOST, "https://api.example") + "/app")
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(restRequestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE) //无日志
                .setConverter(new GsonConverter(gson))
                .setClient(client)
                .build();
    }

    /**
     * "sp" 服务
     *
     * @param restErrorHandler       错误专员
     * @param restRequestInterceptor 请求拦截
     * @param gson                   gson
     * @param client                 http客户端
     * @return RestAdapter
     */
    @Provides
    @Named("sp")
    RestAdapter provideSpServer(
            RestErrorHandler restErrorHandler,
            RestAdapterRequestInterceptor restRequestInterceptor,
            Gson gson,
            Client client
    ) {
        // Same as the main adapter, except that the endpoint is the host with no /app suffix.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_HOST, "https://api.example"))
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(restRequestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE) //无日志
                .setConverter(new GsonConverter(gson))
                .setClient(client)
                .build();
    }

    @Provides
    @Singleton
    HttpOutboundGateway provideHttpOutboundGateway(RestAdapter restAdapter, Context context) {
        // @Singleton keeps this gateway, and the unqualified adapter built for it, for the life of
        // the graph.
        return new HttpOutboundGateway(restAdapter, context);
    }

    @Provides
    @Singleton
    HttpSpGateway provideHttpSpGateway(@Named("sp") RestAdapter restAdapter, Context context) {
        // Takes the sp-qualified adapter, so its calls go to the bare host rather than to the /app
        // path.
        return new HttpSpGateway(restAdapter, context);
    }

}
