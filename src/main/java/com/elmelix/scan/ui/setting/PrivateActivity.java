package com.elmelix.scan.ui.setting;

/**
 * The privacy policy, shipped with the app (asset private.txt).
 */
public class PrivateActivity extends UserActivity {

    @Override
    protected String title() {
        return "隐私政策";
    }

    @Override
    protected String asset() {
        return "private.txt";
    }
}
