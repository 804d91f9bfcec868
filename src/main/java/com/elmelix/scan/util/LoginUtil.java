package com.elmelix.scan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elmelix.scan.ui.user.LoginActivity;

public class LoginUtil {

    /**
     * True with a sign-in token; otherwise opens the sign-in screen and answers false.
     */
    public static boolean isLogin(Context context) {
        if (!StringUtil.isEmpty(MainUtil.getInstance().getString("token"))) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
