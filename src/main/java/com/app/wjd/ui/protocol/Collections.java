package com.app.wjd.ui.protocol;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.app.wjd.ui.protocol.impl.Borrow;
import com.app.wjd.ui.protocol.impl.BorrowNew;
import com.app.wjd.ui.protocol.impl.Goback;
import com.app.wjd.ui.protocol.impl.Index;
import com.app.wjd.ui.protocol.impl.Login;
import com.app.wjd.ui.protocol.impl.LoginOut;
import com.app.wjd.ui.protocol.impl.More;
import com.app.wjd.ui.protocol.impl.Recharge;
import com.app.wjd.ui.protocol.impl.Register;
import com.app.wjd.ui.protocol.impl.User;
import com.app.wjd.ui.protocol.impl.Withdraw;
import com.app.wjd.ui.protocol.impl.openAccount;
import com.app.wjd.ui.protocol.impl.sina.BindCard;
import com.app.wjd.ui.protocol.impl.sina.FindPassword;
import com.app.wjd.ui.protocol.impl.sina.ModifyPassword;
import com.app.wjd.ui.protocol.impl.sina.SetPassword;
import com.app.wjd.ui.protocol.impl.sina.SinaAuth;

import java.util.HashMap;

public class Collections {
    /**
     * Keyed by each handler's getProtocol() value, so a second handler returning the same name
     * would replace the first. Building Login here runs its injection, so the injector must be
     * ready before this class is first used.
     */
    private static final HashMap<String, Protocol> protocols = new HashMap<String, Protocol>() {
        {
            put(new Index());
            put(new Login());
            put(new Register());
            put(new User());
            put(new Recharge());
            put(new LoginOut());
            put(new More());
            put(new Goback());
            put(new Withdraw());
            put(new Borrow());
            put(new BorrowNew());
            put(new SetPassword());
            put(new ModifyPassword());
            put(new FindPassword());
            put(new SinaAuth());
            put(new BindCard());
            put(new openAccount());
        }

        // This single-argument overload makes each registration name the handler once, so a key
        // can never differ from that handler's getProtocol().
        private void put(Protocol protocol) {
            put(protocol.getProtocol(), protocol);
        }
    };

    public static boolean contain(String url) {
        String protocol = getProtocol(url);
        return !TextUtils.isEmpty(protocol) && protocols.get(protocol) != null;
    }

    /**
     * Expects contain(url) to have returned true, because the handler found here is used without a
     * null check.
     */
    public static void override(Context context, String url) {
        String protocolName = getProtocol(url);

        Protocol protocol = protocols.get(protocolName);
        protocol.process(context, url);
    }

    /**
     * Returns the host when the scheme equals "5jd" exactly (the comparison is case-sensitive),
     * otherwise an empty string. The host itself can be null for an opaque URI such as 5jd:foo.
     */
    @Nullable
    private static String getProtocol(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.equals("5jd", scheme)) {
            return uri.getHost();
        }
        return "";
    }
}
