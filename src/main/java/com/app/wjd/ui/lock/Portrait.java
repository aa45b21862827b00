/*
 * A layout that builds its own two children when constructed, an image view and a text view
 * sharing one set of centered wrap-content params. Both are filled once from the pattern token
 * held by AccountDataProvider: a greeting with the user's name and, when a logo URL exists, the
 * logo loaded with a rounded border.
 */
package com.app.wjd.ui.lock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class Portrait extends LinearLayout {


    /**
     * Both constructors take attributes, so the view is built only through layout inflation or
     * with an AttributeSet.
     */
    public Portrait(Context context, AttributeSet attrs) {
        super(context, attrs);
        userInfo(attrs);
    }

    public Portrait(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        userInfo(attrs);
    }

    private void userInfo(AttributeSet attr) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(params);
        addView(imageView);
        addView(textView);
        // The token is read only here, so later changes to it do not reach an already built view.
        UserToken token = AccountDataProvider.instance().getPatterToken();
        set(imageView, textView, token.getLogo(),token.getName());
    }



    private void set(ImageView imageView, TextView textView, String userLogo,String name) {
        textView.setText("欢迎你:"+name);
        // With no logo URL no request runs, so the image view stays empty and the placeholder
        // never appears.
        if (!TextUtils.isEmpty(userLogo)) {
            // Corners of 40dp with oval off give a rounded rectangle with a 1dp gray border.
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(40)
                    .borderColor(getResources().getColor(R.color.global_light_gray))
                    .borderWidthDp(1)
                    .oval(false)
                    .build();
            Picasso.with(getContext()).load(userLogo).fit().transform(transformation).placeholder(R.drawable.ic_default_portrait).into(imageView);
        }
    }

}
