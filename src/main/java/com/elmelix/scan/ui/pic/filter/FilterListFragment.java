/*
 * Shows a horizontal strip of filters and previews the chosen one on the activity's main image.
 * Ids above 100 are rendered at once in the click handler from original, using OpenCV, a colour
 * matrix, a RenderScript 3x3 convolution or a lighting filter. Lower ids go to a background task
 * that hands a copy of the main bitmap to PhotoProcessing. Three bitmap fields share the state:
 * original is the source, filterBit the latest result and currentBitmap what is on screen. onShow
 * resets the selection and takes the main bitmap, applyFilterImage commits filterBit, and
 * backToMain restores the unfiltered view.
 */
package com.elmelix.scan.ui.pic.filter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.ImageEditActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseFragment;
import com.elmelix.scan.ui.pic.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class FilterListFragment extends ImageBaseFragment {
    /**
     * A tap on an entry with this id shows the main bitmap unchanged instead of running a filter.
     */
    public static final int INDEX = 0;
    
    /**
     * The list is static, so it and its chose flags are shared by every instance of this fragment;
     * onShow clears the flags each time the fragment is shown.
     */
    public static List<FilterEntity> mData = new ArrayList<>();
    static {
        // The id alone picks the filter. Ids above 100 are handled in this class, and 5 to 12 go
        // to PhotoProcessing.filterPhoto; the label string plays no part.
        mData.add(new FilterEntity(101, "经典", R.mipmap.filter_3, R.mipmap.filter_3_s, false));
        mData.add(new FilterEntity(105, "原图", R.mipmap.filter_0, R.mipmap.filter_0_s, false));

        mData.add(new FilterEntity(102, "黑白", R.mipmap.filter_2, R.mipmap.filter_2_s, false));
        mData.add(new FilterEntity(103, "华丽", R.mipmap.filter_4, R.mipmap.filter_4_s, false));

        mData.add(new FilterEntity(104, "软化", R.mipmap.filter_1, R.mipmap.filter_1_s, false));

        mData.add(new FilterEntity(5, "复古", R.mipmap.filter_5, R.mipmap.filter_5_s, false));
        mData.add(new FilterEntity(6, "优雅", R.mipmap.filter_6, R.mipmap.filter_6_s, false));
        mData.add(new FilterEntity(7, "电影", R.mipmap.filter_7, R.mipmap.filter_7_s, false));
        mData.add(new FilterEntity(8, "回忆", R.mipmap.filter_8, R.mipmap.filter_8_s, false));
        mData.add(new FilterEntity(9, "优格", R.mipmap.filter_9, R.mipmap.filter_9_s, false));
        mData.add(new FilterEntity(10, "流年", R.mipmap.filter_10, R.mipmap.filter_10_s, false));
        mData.add(new FilterEntity(11, "发光", R.mipmap.filter_11, R.mipmap.filter_11_s, false));
        mData.add(new FilterEntity(12, "马赛克", R.mipmap.filter_12, R.mipmap.filter_12_s, false));
    }

    public RecyclerView recyclerView;
    /**
     * This is the source for the synchronous filters and is set in onShow or setOriginal.
     */
    private Bitmap original;
    /**
     * This is the latest filter output and what applyFilterImage commits; after id 105 it is the
     * same object as original.
     */
    private Bitmap filterBit;
    /**
     * applyFilterImage compares this by reference with the main bitmap to decide whether anything
     * changed.
     */
    private Bitmap currentBitmap;



    @Override
    protected void initView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter(R.layout.filter_item, mData);
        recyclerView.setAdapter(adapter);

        // A second tap on the selected item does nothing. Otherwise the flag moves to the tapped
        // item and all rows are redrawn before the preview is computed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FilterEntity d = mData.get(position);
            if (d.isChose()) {
                return;
            }
            for (FilterEntity data : mData) {
                if (data.isChose())
                    data.setChose(false);
            }
            d.setChose(true);
            adapter1.notifyDataSetChanged();

            int num = activity.bannerFlipper.getChildCount();
            if (activity.bannerFlipper.getDisplayedChild() != num - 1) {
                activity.bannerFlipper.showPrevious();
            }
            // 如果是原图,就把mainImage设置为原图
            if (d.getId() == INDEX) {
                activity.mainImage.setImageBitmap(activity.getMainBit());
                currentBitmap = activity.getMainBit();
                return;
            }
            // Each of these branches starts from original, so switching filters never stacks one
            // effect on another; they run synchronously on the UI thread.
            if (d.getId() > 100) {
                if (d.getId() == 101) {
                    filterBit = setBlackAndWhite(original);
                    activity.mainImage.setImageBitmap(filterBit);
                    currentBitmap = filterBit;
                } else if (d.getId() == 102) {
                    filterBit = toGrayscale(original);
                    activity.mainImage.setImageBitmap(filterBit);
                    currentBitmap = filterBit;
                } else if (d.getId() == 103) {
                    filterBit = sharpenImage(original, new float[]{
                            0, -1, 0,
                            -1, 5, -1,
                            0, -1, 0}
                    );
                    activity.mainImage.setImageBitmap(filterBit);
                    currentBitmap = filterBit;
                } else if (d.getId() == 104) {
                    filterBit = toLightenBitmap(original);
                    activity.mainImage.setImageBitmap(filterBit);
                    currentBitmap = filterBit;
                } else if (d.getId() == 105) {
                    filterBit = original;
                    activity.mainImage.setImageBitmap(filterBit);
                    currentBitmap = filterBit;
                }
                return;
            }
            // Ids 5 to 12 are filtered off the UI thread, and the result arrives in
            // ProcessingImage.onPostExecute.
            new ProcessingImage().execute(d.getId());
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onShow();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.image_edit_filter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {// 不在最前端显示 相当于调用了onPause();
            backToMain();
        } else {// 在最前端显示 相当于调用了onResume();
            onShow();
        }
    }

    /**
     * Enters filter mode: the main image is made visible, fitted to the screen with zoom off, the
     * flipper is moved to its last child, original is taken from the main bitmap and every
     * selection is cleared. It does nothing while activity is null.
     */
    public void onShow() {
        if (activity == null) return;
        activity.mode = ImageEditActivity.MODE_FILTER;
                
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.mFilterListFragment.setCurrentBitmap(activity.getMainBit());
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        activity.mainImage.setScaleEnabled(false);

        int num = activity.bannerFlipper.getChildCount();
        if (activity.bannerFlipper.getDisplayedChild() != num - 1) {
            activity.bannerFlipper.showNext();
        }

        original = activity.getMainBit();
        if (mData != null) {
            for (FilterEntity data : mData) {
                if (data.isChose())
                    data.setChose(false);
            }
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    /**
     * Drops the preview without recycling it, shows the main bitmap again, re-enables zoom and
     * steps the flipper back off its last child.
     */
    public void backToMain() {
        currentBitmap = activity.getMainBit();
        if (filterBit != null) {
            filterBit = null;
        }
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setScaleEnabled(true);
        if (activity.bannerFlipper.getDisplayedChild() == activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showPrevious();
        }
    }

    public void applyFilterImage() {
        // There is nothing to commit while the screen shows the main bitmap object itself, as when
        // no filter was tapped; otherwise filterBit replaces the main bitmap before the view is
        // reset.
        if (currentBitmap == activity.getMainBit()) {
            backToMain();
        } else {
            activity.changeMainBitmap(filterBit, true);
            backToMain();
        }
    }
    
    @Override
    public void onDestroy() {
        // After id 105 filterBit is original, the activity's main bitmap, which stays.
        if (filterBit != null && filterBit != original && !filterBit.isRecycled()) {
            filterBit.recycle();
        }
        super.onDestroy();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    /**
     * Converts the bitmap to a 4-channel Mat and reduces it to one grey channel. It then
     * thresholds each pixel against the mean of its 35x35 neighbourhood minus 9: with a local mean
     * of 120 the cut is 111, so 115 becomes 255 and 100 becomes 0. The grey Mat is written back
     * into the ARGB_8888 result, and release frees the Mat's native memory.
     */
    public Bitmap setBlackAndWhite(Bitmap bitmap) {
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src, true);
        Bitmap result = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        Imgproc.cvtColor(src, src, Imgproc.COLOR_BGR2GRAY);
        Imgproc.adaptiveThreshold(src, src, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 35, 9);
        Utils.matToBitmap(src, result, true);
        src.release();

        return result;
    }

    /**
     * 图片的灰度化处理
     *
     * @param bmpOriginal 传入的图片
     * @return 去色后的图片
     */
    public Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        // Zero saturation sets every colour channel to about 0.213 R + 0.715 G + 0.072 B, so pure
        // red (255,0,0) becomes about (54,54,54), while alpha is kept.
        ColorMatrix cm = new ColorMatrix();
        /**
         * 饱和度，0为灰色，1为原图
         */
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * 利用卷积矩阵实现图片锐化
     *
     * @param bmp    传入的Bitmap图片
     * @param matrix 矩阵
     * @return 滤波后的图片
     */
    public Bitmap sharpenImage(Bitmap bmp, float[] matrix) {
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(mContext);
        Allocation input = Allocation.createFromBitmap(rs, bmp);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);//根据宽高创建空图片
        // Every channel of each pixel is convolved with the 3x3 kernel and clamped to 0..255. The
        // kernel from the click handler sums to 1, so flat areas stay the same, while a pixel of
        // 100 with four neighbours of 80 becomes 5*100 - 4*80 = 180.
        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setCoefficients(matrix);//矩阵化
        script.forEach(output);
        output.copyTo(bitmap);//将处理后的图片复制到bitmap
        rs.destroy();
        return bitmap;
    }

    /**
     * 将传入的Bitmap变亮
     *
     * @param bmp 传入的Bitmap
     * @return 变亮后的Bitmap
     */
    public Bitmap toLightenBitmap(Bitmap bmp) {
        int height = bmp.getHeight();
        int width = bmp.getWidth();
        Bitmap lighten = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(lighten);
        Paint paint = new Paint();
        // The multiplier of all ones keeps each channel, and 0x33 = 51 is added to red, green and
        // blue, clamped at 255: 200 becomes 251 and 220 becomes 255.
        paint.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x00333333));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return lighten;
    }

    /**
     * A new instance runs per tap. It shows a loading dialog in onPreExecute and keeps it up until
     * the result arrives or the task is cancelled.
     */
    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {

        private Bitmap srcBitmap;
        private Dialog dialog;

        @Override
        protected Bitmap doInBackground(Integer... id) {
            int position = id[0];
            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            try {
                // filterPhoto receives a mutable ARGB_8888 copy rather than the main bitmap. If
                // getMainBit returns null, the exception is swallowed and srcBitmap keeps its
                // previous value.
                srcBitmap = Bitmap.createBitmap(activity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
            } catch (NullPointerException | IllegalStateException e) {
            }
            return PhotoProcessing.filterPhoto(srcBitmap, position);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Both cancellation callbacks close the dialog opened in onPreExecute.
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap bit) {
            super.onPostExecute(bit);
            dialog.dismiss();

            // A null result leaves the previous preview and filterBit in place.
            if (bit == null) {
                return;
            }
            // the "original" filter shares the main bitmap, which must stay alive
            if (filterBit != null && filterBit != original && !filterBit.isRecycled()) {
                filterBit.recycle();
            }
            // The result is stored as both filterBit and currentBitmap, so applyFilterImage sees a
            // change and commits it.
            filterBit = bit;
            activity.mainImage.setImageBitmap(filterBit);
            currentBitmap = filterBit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ImageBaseActivity.getLoadingDialog(getActivity(), R.string.handing, false);
            dialog.show();
        }
    }
}
