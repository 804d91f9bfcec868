/*
 * Picks the first screen at launch from the saved flag show_private: when it is false the main
 * screen opens at once, otherwise the privacy popup is shown and its answer decides the next step.
 * Agreeing opens MainActivity, one kind of refusal opens MainActivity2, and the other closes every
 * open activity, this one included.
 */
package com.elmelix.scan.ui;

import android.os.Bundle;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.base.MyApp;
import com.elmelix.scan.ui.disagree.MainActivity2;
import com.elmelix.scan.ui.setting.PrivatePop;
import com.elmelix.scan.util.MainUtil;

/**
 * The launcher: the privacy consent until it is agreed to, then the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // A missing flag counts as true, so a fresh install sees the popup.
        if (!MainUtil.getInstance().getBoolean("show_private", true)) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        // Shown once the window exists.
        getWindow().getDecorView().post(() -> {
            PrivatePop privatePop = new PrivatePop(this);
            privatePop.setOnClose(new PrivatePop.OnClose() {
                @Override
                public void agree() {
                    startActivity(MainActivity.class);
                    // Finished so that back from the main screen does not return to the splash.
                    finish();
                }

                @Override
                public void disagree_in() {
                    startActivity(MainActivity2.class);
                    finish();
                }

                @Override
                public void disagree() {
                    // Finishes all tracked activities, the splash among them, so no screen stays
                    // open.
                    MyApp.finishAllActivity();
                }
            });
            privatePop.showPopupWindow();
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
    }
}
