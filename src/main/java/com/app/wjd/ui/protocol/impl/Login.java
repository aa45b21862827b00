/*
 * Handles loginSuccess. It reads the user fields from the URL query, stores them as a UserToken
 * through the injected AccountDataProvider, and then opens SetLockActivity. The provider is filled
 * by Injector.inject in the constructor, so process relies on that injection having finished.
 * decodeQuery turns the raw encoded query into a map, splitting first and decoding each key and
 * value afterwards.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.lock.SetLockActivity;
import com.app.wjd.ui.protocol.Protocol;

import java.util.HashMap;

import javax.inject.Inject;

public class Login implements Protocol {
    /**
     * The query parameter names that process reads.
     */
    private static final String key_Logo = "userLogo";
    private static final String key_name = "name";
    private static final String key_uid = "uid";
    private static final String key_mac = "mac";
    private static final String key_isTrue = "isTrue";
    /**
     * Set by Injector.inject in the constructor and null until then.
     */
    @Inject
    AccountDataProvider accountDataProvider;

    public Login() {
        Injector.inject(this);
    }

    @Override
    public void process(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Split while still encoded, so an "&" or "=" inside a value stays in it.
        HashMap<String, String> para = decodeQuery(uri.getEncodedQuery());

        // A key missing from the query comes back as null, and that null is passed into the token
        // unchanged.
        String mac = para.get(key_mac);
        String isTrue = para.get(key_isTrue);
        String uid = para.get(key_uid);
        String logo = para.get(key_Logo);
        String name = para.get(key_name);

        UserToken userToken = new UserToken(logo, name, mac, uid, isTrue);
        accountDataProvider.save(userToken);

        context.startActivity(new Intent(context, SetLockActivity.class));
    }

    @Override
    public String getProtocol() {
        return "loginSuccess";
    }

    /**
     * Splits on "&" and then on the first "=". For example, a=b=c gives key a and value b=c, while
     * a pair with no "=", such as flag, is dropped. A repeated key keeps its last value. A null
     * query makes split throw, and the catch then returns the empty map.
     */
    private HashMap<String, String> decodeQuery(String query) {
        HashMap<String, String> params = new HashMap<>();

        try {
            String[] parameters = query.split("&");
            if (parameters != null) {

                for (int i = 0; i < parameters.length; i++) {
                    String[] keyValueItem = parameters[i].split("=", 2);
                    if (keyValueItem != null && keyValueItem.length == 2) {
                        String key = Uri.decode(keyValueItem[0]);
                        String value = Uri.decode(keyValueItem[1]);
                        params.put(key, value);
                    }
                }

            }
        } catch (Exception ex) {
        }

        return params;
    }

}
