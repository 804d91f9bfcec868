/*
 * Holds the three radio buttons that switch the editor's detail panel. Each checked change passes
 * the matching ModuleConfig index to the activity's showFragment, which hides the old panel and
 * shows the new one.
 */
package com.elmelix.scan.ui.pic;

import android.widget.RadioGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.base.ImageBaseFragment;

public class MainMenuFragment extends ImageBaseFragment {


    private RadioGroup radioGroup;

    @Override
    protected int getLayoutRes() {
        return R.layout.image_edit_menu;
    }

    @Override
    protected void initView() {
        radioGroup = mRootView.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener fires only when the checked button changes, so tapping the button
                // that is already checked does nothing.
                switch (checkedId) {
                    case R.id.radio_1:
                        onFilterClick();
                        break;
                    case R.id.radio_2:
                        onRotateClick();
                        break;
                    case R.id.radio_3:
                        onCropClick();
                        break;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not pause or resume it, so this forwards visibility
        // changes to onPause and onResume by hand.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    private void onFilterClick() {
        activity.showFragment(ModuleConfig.INDEX_FILTER);
    }

    private void onCropClick() {
        activity.showFragment(ModuleConfig.INDEX_CROP);
    }

    private void onRotateClick() {
        activity.showFragment(ModuleConfig.INDEX_ROTATE);
    }

}
