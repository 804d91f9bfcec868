/*
 * Drives the editor's rotate mode on the hosting ImageEditActivity. onShow hides mainImage, loads
 * the main bitmap into mRotatePanel, resets the seek bar and moves bannerFlipper to its last
 * child; backToMain undoes each of these. While shown, every seek bar change sets the panel's
 * angle. applyRotateImage bakes that angle into a new main bitmap through changeMainBitmap, then
 * returns to the main image.
 */
package com.elmelix.scan.ui.pic.rotate;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.ImageEditActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseFragment;

/**
 * The rotate panel: the seek bar sets the angle (0 to 360) at which the rotate panel shows the
 * main bitmap; apply makes the turned bitmap the main one.
 */
public class RotateFragment extends ImageBaseFragment {
    private SeekBar rotateBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.image_edit_rotate;
    }

    @Override
    protected void initView() {
        rotateBar = mRootView.findViewById(R.id.rotate_bar);
        rotateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called for user drags and for setProgress(0) in onShow alike. It only redraws
                // the panel; the main bitmap is unchanged until applyRotateImage runs.
                activity.mRotatePanel.rotateImage(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onHiddenChanged is not called for the first display.
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            backToMain();
        } else {
            onShow();
        }
    }

    /**
     * The activity null check covers a call that comes before the fragment has its activity.
     * setBitmap already resets the panel's angle to 0, and setProgress(0) brings the bar back in
     * line with it.
     */
    public void onShow() {
        if (activity == null) return;
        activity.mode = ImageEditActivity.MODE_ROTATE;
        activity.mainImage.setVisibility(View.GONE);
        activity.mRotatePanel.setVisibility(View.VISIBLE);
        activity.mRotatePanel.setBitmap(activity.getMainBit());
        rotateBar.setProgress(0);
        // Advances only when not already on the last child, so repeated shows do not cycle the
        // flipper. backToMain steps back by the same test.
        if (activity.bannerFlipper.getDisplayedChild() != activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showNext();
        }
    }

    public void backToMain() {
        activity.mRotatePanel.setVisibility(View.GONE);
        activity.mainImage.setVisibility(View.VISIBLE);
        // Reloads from getMainBit so that a bitmap just replaced by applyRotateImage is the one
        // shown.
        activity.mainImage.setImageBitmap(activity.getMainBit());
        if (activity.bannerFlipper.getDisplayedChild() == activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showPrevious();
        }
    }

    /**
     * Turns the main bitmap by the panel's angle; an angle of 0 or 360 changes nothing.
     */
    public void applyRotateImage() {
        // The modulo makes a full 360 equal 0, so no new bitmap is made for it.
        int angle = activity.mRotatePanel.getRotateAngle() % 360;
        if (angle != 0) {
            Bitmap main = activity.getMainBit();
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // The rotated bitmap is sized to the turned image's bounding box; at 90° a 400 x 300
            // bitmap becomes 300 x 400.
            activity.changeMainBitmap(Bitmap.createBitmap(main, 0, 0, main.getWidth(), main.getHeight(), matrix, true), true);
        }
        backToMain();
    }
}
