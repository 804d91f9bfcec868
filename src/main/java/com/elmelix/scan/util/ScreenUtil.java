/*
 * Screen helpers built on the Context's resources: display size in pixels, status bar height, view
 * margins and dp-to-pixel conversion.
 */
package com.elmelix.scan.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the status bar in pixels, 0 where the system names none.
     */
    public static int getStatusHeight(Context context) {
        // Looks the height up by name among the framework's own dimens; getIdentifier gives 0 when
        // no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params carry margins are changed; for any other params the call
        // does nothing. requestLayout applies the new margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest. For example, 10 dp at density 1.5 gives
        // 15, and 3 dp at 1.5 gives 4.5 + 0.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
