/*
 * Crop tool fragment inside ImageEditActivity. A horizontal list offers fixed aspect ratios, and
 * tapping one locks the activity's crop panel to that ratio over the displayed bitmap. Showing the
 * fragment puts the activity in crop mode and fits the image. Hiding it restores zoom and frees
 * the crop rect. applyCropImage maps the on-screen crop rect back into bitmap pixels on a worker
 * task and hands the cut bitmap to the activity.
 */
package com.elmelix.scan.ui.pic.corp;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.base.ImageBaseActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseFragment;
import com.elmelix.scan.ui.pic.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

public class CropFragment extends ImageBaseFragment {

    /**
     * Value written to activity.mode while this fragment is shown.
     */
    public final static int INDEX = 2;

    public RecyclerView recyclerView;
    public CropImageView mCropPanel;

    /**
     * Static, so the chosen flags are shared by every instance and outlive the fragment until
     * backToMain clears them.
     */
    public static List<RatioItem> mData = new ArrayList<>();

    static {
        // The third value is width divided by height, for example 1:2 gives 0.5 and 3:4 gives
        // 0.75.
        mData.add(new RatioItem(0, "1:2", 0.5f, R.mipmap.crop_12, R.mipmap.crop_12_s, false));
        mData.add(new RatioItem(1, "1:3", 1.0f / 3.0f, R.mipmap.crop_13, R.mipmap.crop_13_s, false));
        mData.add(new RatioItem(2, "2:3", 2.0f / 3.0f, R.mipmap.crop_23, R.mipmap.crop_23_s, false));
        mData.add(new RatioItem(3, "3:4", 3.0f / 4.0f, R.mipmap.crop_34, R.mipmap.crop_34_s, false));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.image_edit_crop;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);


        CropAdapter adapter = new CropAdapter(R.layout.crop_item, mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Tapping the already chosen ratio does nothing, which avoids resetting the crop rect
            // the user may have moved.
            if (mData.get(position).isChose()) {
                return;
            }
            for (RatioItem item : mData) {
                if (item.isChose()) {
                    item.setChose(false);
                }
            }
            mData.get(position).setChose(true);
            adapter1.notifyDataSetChanged();

            // Repeats the onShow setup, so a ratio tap also works after the panel was hidden or
            // the image was zoomed.
            activity.mCropPanel.setVisibility(View.VISIBLE);
            activity.mainImage.setImageBitmap(activity.getMainBit());
            activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            activity.mainImage.setScaleEnabled(false);
            if (activity.bannerFlipper.getDisplayedChild() != activity.bannerFlipper.getChildCount() - 1) {
                activity.bannerFlipper.showNext();
            }

            RatioItem item = mData.get(position);
            // The rect is computed from the fitted bitmap's on-screen bounds, so it must follow
            // the FIT_TO_SCREEN reset above.
            mCropPanel.setRatioCropRect(
                    activity.mainImage.getBitmapRect(), item.getRatio()
            );
        });

        // Assigned after the listener is set, but the listener reads it only on a later click, by
        // which point it is set.
        mCropPanel = ensureEditActivity().mCropPanel;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    public void onShow() {
        if (activity == null) return;
        activity.mode = INDEX;
        activity.mCropPanel.setVisibility(View.VISIBLE);
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);// 重新加载图片后回到未放大的状态
        activity.mainImage.setScaleEnabled(false);
        if (activity.bannerFlipper.getDisplayedChild() != activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showNext();
        }
        // Posted so that the bitmap rect is read after the new image and fit have gone through
        // layout; read directly, it could reflect the old image.
        activity.mainImage.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = activity.mainImage.getBitmapRect();
                activity.mCropPanel.setCropRect(bitmapRect);
            }
        });
    }

    public void backToMain() {
        mCropPanel.setVisibility(View.GONE);
        activity.mainImage.setScaleEnabled(true);
        // A ratio of -1 is passed to set a free-form rect over the current bitmap bounds.
        mCropPanel.setRatioCropRect(activity.mainImage.getBitmapRect(), -1); //Reset
        // The rect is free again, so no ratio stays chosen and each can be tapped again.
        for (RatioItem item : mData) {
            item.setChose(false);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // Steps back only from the last flipper child, mirroring onShow, which steps forward only
        // when not already there.
        if (activity.bannerFlipper.getDisplayedChild() == activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showPrevious();
        }
    }


    private final class CropImageTask extends AsyncTask<Bitmap, Void, Bitmap> {

        private Dialog dialog;

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            dialog.dismiss();
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ImageBaseActivity.getLoadingDialog(getActivity(), R.string.saving_image, false);
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... p) {
            RectF r = mCropPanel.getCropRect();


            Matrix m = activity.mainImage.getImageViewMatrix();
            float[] values = new float[9];
            m.getValues(values);

            Matrix3 cal = new Matrix3(values);
            Matrix3 inverse = cal.inverseMatrix();
            float[] af = inverse.getValues();
            Matrix m1 = new Matrix();
            m1.setValues(af);
            m1.mapRect(r);

            // The int casts truncate the mapped rect, so fractional edges are dropped.
            return Bitmap.createBitmap(p[0], (int) r.left, (int) r.top, (int) r.width(), (int) r.height());
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            dialog.dismiss();
            // The dialog is dismissed before the null check, so it closes even when nothing was
            // produced.
            if (bitmap == null) return;
            activity.changeMainBitmap(bitmap, true);
            // The crop rect is reset to the new bitmap's bounds before backToMain frees the ratio
            // and leaves crop mode.
            activity.mCropPanel.setCropRect(activity.mainImage.getBitmapRect());
            backToMain();
        }
    }

    public void applyCropImage() {
        // The current main bitmap is the crop source passed to doInBackground as p[0].
        new CropImageTask().execute(activity.getMainBit());
    }

}
