package com.app.wjd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.wjd.http.UserAgentProvider;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds what LegionModule takes from the Android side: the application Context, the default
 * SharedPreferences and the UserAgentProvider.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class AndroidModule {

    @Provides
    @Singleton
    Context provideAppContext() {
        return MyApplication.getInstance();
    }

    @Provides
    SharedPreferences provideDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    UserAgentProvider provideUserAgentProvider(Context context) {
        return new UserAgentProvider(context);
    }
}
