/*
 * Runs the crop step of the image editor. It fits the activity's main bitmap to the source frame,
 * shows it under a four-corner polygon set to the image bounds, and lets the user rotate it. On
 * submit it warps the chosen quadrilateral to a rectangle with an OpenCV perspective transform.
 * Fields such as scaledBitmap, rotatedBitmap, croppedBitmap, result and totalRotation are shared
 * by the click handler and the tasks. The call order is: setImg resets state and starts
 * EdgeAsyncTask; submit starts ScanAsyncTask, then getScannedBitmap, then LoadAsyncTask, which
 * hands the result to the activity and calls onShow(true), re-running setImg on the new image.
 */
package com.elmelix.scan.ui.pic.corp;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.OnClick;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.ImageEditActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseFragment;
import com.elmelix.scan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class CropFragment2 extends ImageBaseFragment {

    private FrameLayout sourceFrame;
    private PolygonView polygonView;

    /**
     * The last rotate step, -90 or 90; the angle actually applied comes from totalRotation.
     */
    int rotation;
    Map<Integer, PointF> pointFs;
    /**
     * scaledBitmap is the frame-fit base image, rotatedBitmap the last rotated view, croppedBitmap
     * the last crop output, and result the last warped image that LoadAsyncTask reads.
     */
    private Bitmap tempBitmap, result, scannedBitmap, rotatedBitmap, scaledBitmap, toRotate, croppedBitmap;
    private int pointRadius;
    public static final int INDEX = 2;
    /**
     * Only read in this class, as a gate that must be 0 for edge setup after rotation and for
     * submit.
     */
    int status = 0;
    int totalRotation;
    @Override
    protected int getLayoutRes() {
        return R.layout.image_edit_crop_2;
    }

    public ImageView imgCrop;

    @Override
    protected void initView() {
        // Half the scan padding, the inset of each corner inside the polygon view;
        // getOutlinePoints adds it and getScannedBitmap subtracts it.
        pointRadius = (int) getResources().getDimension(R.dimen.scanPadding) / 2;
        imgCrop = ensureEditActivity().imgCrop;
        sourceFrame = ensureEditActivity().sourceFrame;
        polygonView = ensureEditActivity().polygonView;


    }
    @OnClick({R.id.cancel, R.id.rotateleft, R.id.rotateright, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rotateleft:
            case R.id.rotateright:

                // Once a crop exists, rotation works on the cropped output; otherwise it works on
                // the frame-fit image.
                if (croppedBitmap == null) toRotate = scaledBitmap;
                else toRotate = croppedBitmap;
                rotation = view.getId() == R.id.rotateleft ? -90 : 90;
                // Both rotate buttons share this branch: 左转 adds -90 degrees to the running total,
                // 右转 90. The total is applied to the unrotated base, so after three 右转 clicks
                // the angle is 270, not 90 on top of the previous result.
                totalRotation += rotation;
                // The image is re-fit after turning because 90 degrees swaps width and height. For
                // example, 600x400 becomes 400x600 and is then scaled to fit the frame.
                rotatedBitmap = scaledBitmap(RotateBitmap(toRotate, totalRotation), sourceFrame.getWidth(), sourceFrame.getHeight());
                imgCrop.setImageBitmap(rotatedBitmap);
                // Rebuilds the polygon so its corners match the rotated image's bounds.
                if (status == 0)
                    new EdgeAsyncTask(rotatedBitmap).execute();
                 break;

         case R.id.submit:
             // Submit only crops when the polygon yields exactly four points; otherwise it shows a
             // short failure toast.
             if (status == 0) {
                 Map<Integer, PointF> pointFMap = polygonView.getPoints();
                 if (isScanPointsValid(pointFMap)) {
                     new ScanAsyncTask(pointFMap).execute();
                 } else {
                     ToastUtil.showShortToast("裁剪失败");
                 }
             }
             break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        onShow(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            backToMain();
        }
        else {
            onShow(false);
        }
    }

    public void onShow(final boolean manual) {
        if (activity == null) {
            return;
        }
        activity.mode = ImageEditActivity.MODE_CROP;
        activity.mainImage.setVisibility( View.GONE);
        activity.mRotatePanel.setVisibility( View.GONE);
        activity.sourceFrame.setVisibility( View.VISIBLE);
        activity.polygonView.setVisibility( View.VISIBLE);
        setImg();
        if (!manual) {
            // Moves the banner flipper forward to its last child only if it is not already there;
            // manual calls leave the flipper as it is.
            if (activity.bannerFlipper.getDisplayedChild() != activity.bannerFlipper.getChildCount() - 1) {
                activity.bannerFlipper.showNext();
            }
        }
    }

    private void setImg() {
        // Relies on sourceFrame already being laid out with a non-zero size, since its width and
        // height are the fit target.
        scaledBitmap = scaledBitmap(activity.getMainBit(), sourceFrame.getWidth(), sourceFrame.getHeight());
        // Each show discards earlier rotation and crop state, so rotating starts again from the
        // fresh main bitmap.
        rotatedBitmap = croppedBitmap = null;
        totalRotation = 0;
        imgCrop.setImageBitmap(scaledBitmap);
        new EdgeAsyncTask(scaledBitmap).execute();
    }


    public void backToMain() {
        sourceFrame.setVisibility(View.GONE);
        polygonView.setVisibility(View.GONE);
        activity.mainImage.setScaleEnabled( true);
        // Undoes the step onShow(false) made, returning the flipper from its last child to the one
        // before.
        if (activity.bannerFlipper.getDisplayedChild() == activity.bannerFlipper.getChildCount() - 1) {
            activity.bannerFlipper.showPrevious();
        }
    }

    private Bitmap scaledBitmap(Bitmap bitmap, int width, int height) {
        Matrix m = new Matrix();
        // CENTER scaling keeps the aspect ratio. For example, 2000x1000 fit into 1000x1000 uses
        // scale 0.5 and gives 1000x500.
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap) {
        Map<Integer, PointF> outlinePoints = new HashMap<>();
        // Key order is top-left 0, top-right 1, bottom-left 2, bottom-right 3; scan relies on this
        // order. With a 600x400 bitmap and radius 10, the corners are (10,10), (610,10), (10,410)
        // and (610,410).
        outlinePoints.put(0, new PointF(pointRadius, pointRadius));
        outlinePoints.put(1, new PointF(tempBitmap.getWidth() + pointRadius, pointRadius));
        outlinePoints.put(2, new PointF(pointRadius, tempBitmap.getHeight() + pointRadius));
        outlinePoints.put(3, new PointF(tempBitmap.getWidth() + pointRadius, tempBitmap.getHeight() + pointRadius));
        return outlinePoints;
    }

    public void applyCropImage() {
        if (status == 0) {
            Map<Integer, PointF> pointFMap = polygonView.getPoints();
            if (isScanPointsValid(pointFMap)) {
                new ScanAsyncTask(pointFMap).execute();
            } else {
                ToastUtil.showShortToast("裁剪失败");
            }
        }
    }
    public Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private boolean isScanPointsValid(Map<Integer, PointF> points) {
        // Only the count of points is checked, not their geometry.
        return points.size() == 4;
    }


    private Bitmap getScannedBitmap(Bitmap original, Map<Integer, PointF> points) {
        // These ratios map polygon-view coordinates to bitmap pixels. For example, with a
        // 540-pixel-wide bitmap in a 1080-wide view the ratio is 0.5, so x 310 with radius 10
        // becomes (310-10)*0.5 = 150.
        float xRatio = (float) original.getWidth() / imgCrop.getWidth();
        float yRatio = (float) original.getHeight() / imgCrop.getHeight();

        // Corner coordinates in bitmap pixels, truncated to whole pixels
        int x1 = (int) ((points.get(0).x - pointRadius) * xRatio);
        int x2 = (int) ((points.get(1).x - pointRadius) * xRatio);
        int x3 = (int) ((points.get(2).x - pointRadius) * xRatio);
        int x4 = (int) ((points.get(3).x - pointRadius) * xRatio);
        int y1 = (int) ((points.get(0).y - pointRadius) * yRatio);
        int y2 = (int) ((points.get(1).y - pointRadius) * yRatio);
        int y3 = (int) ((points.get(2).y - pointRadius) * yRatio);
        int y4 = (int) ((points.get(3).y - pointRadius) * yRatio);


        result = getScannedBitmaps(original, x1, y1, x2, y2, x3, y3, x4, y4);
        result = scaledBitmap1(result, result.getWidth(), result.getHeight());
        // The polygon is hidden once the crop has been computed.
        polygonView.setVisibility(View.GONE);
        return result;
    }
    private Bitmap scaledBitmap1(Bitmap bitmap, int width, int height) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
    private class ScanAsyncTask extends AsyncTask<Void, Void, Bitmap> {
        private Map<Integer, PointF> points;

        public ScanAsyncTask(Map<Integer, PointF> points) {
            this.points = points;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // getScannedBitmap reads imgCrop's size and changes polygonView, so this work is
            // posted to the UI thread. LoadAsyncTask is started only after scannedBitmap,
            // croppedBitmap and result are set.
            activity.runOnUiThread(() -> {
                // Cropping the rotated image when there is one keeps the corner coordinates tied
                // to the image actually shown.
                if (rotatedBitmap != null) {
                    scannedBitmap = getScannedBitmap(rotatedBitmap, points);
                } else {
                    scannedBitmap = getScannedBitmap(scaledBitmap, points);
                }
                croppedBitmap = scannedBitmap;
                new LoadAsyncTask().execute();
            });
            return scaledBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }
    }
    private class LoadAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created with false as its last argument and stays up until
            // onPostExecute dismisses it.
            dialog = ImageBaseActivity.getLoadingDialog(getActivity(), R.string.saving_image, false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.i("RESULT_WD", String.valueOf(result.getWidth()));
            Log.i("RESULT_HE", String.valueOf(result.getHeight()));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            if (result == null) return;

            // The warped image becomes the activity's main bitmap. backToMain then onShow(true)
            // re-enters crop mode on it without advancing the flipper.
            activity.changeMainBitmap(result, true);

            backToMain();
            onShow(true);
        }
    }

    public Bitmap getScannedBitmaps(Bitmap bitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        Mat original = bitmapToMat(bitmap);
        Mat processed = scan(original, x1, y1, x2, y2, x3, y3, x4, y4);
        Bitmap scanned = matToBitmap(processed);
        // The native matrices are freed here, not left to the garbage collector.
        original.release();
        processed.release();
        return scanned;

    }

    private Mat scan(Mat image, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // width1 is the bottom edge (corners 2 to 3), width2 the top edge, height1 the right edge
        // and height2 the left edge.
        float width1 = (float) Math.sqrt(Math.pow((x4 - x3), 2) + Math.pow((y4 - y3), 2));
        float width2 = (float) Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
        float height1 = (float) Math.sqrt(Math.pow((x2 - x4), 2) + Math.pow((y2 - y4), 2));
        float height2 = (float) Math.sqrt(Math.pow((x1 - x3), 2) + Math.pow((y1 - y3), 2));
        // The shorter of each pair of opposite edges sets the output size. For example, top 500
        // and bottom 480 give width 480.
        float maxWidth = Math.min(width1, width2);
        float maxHeight = Math.min(height1, height2);
        Mat outputMat = Mat.zeros(new Size(maxWidth, maxHeight), CvType.CV_8UC3);
        List<Point> source = new ArrayList<>();
        List<Point> dest = new ArrayList<>();
        // The destination corners follow the same top-left, top-right, bottom-left, bottom-right
        // order as the source, so each corner maps to its matching output corner.
        dest.add(new Point(0, 0));
        dest.add(new Point(maxWidth - 1, 0));
        dest.add(new Point(0, maxHeight - 1));
        dest.add(new Point(maxWidth - 1, maxHeight - 1));
        source.add(new Point(x1, y1));
        source.add(new Point(x2, y2));
        source.add(new Point(x3, y3));
        source.add(new Point(x4, y4));
        Mat startM = new MatOfPoint2f(source.get(0), source.get(1), source.get(2), source.get(3));
        Mat endM = new MatOfPoint2f(dest.get(0), dest.get(1), dest.get(2), dest.get(3));
        Mat perspectiveTransform = Imgproc.getPerspectiveTransform(startM, endM);
        // warpPerspective writes an image of size outputMat.size() with the input's type, so the
        // four-channel input gives a four-channel result.
        Imgproc.warpPerspective(image, outputMat, perspectiveTransform, outputMat.size());
        // These native matrices are freed here; outputMat is returned and released by the caller.
        startM.release();
        endM.release();
        perspectiveTransform.release();
        return outputMat;
    }

    private static Mat bitmapToMat(Bitmap bmp) {
        System.gc();
        Mat mat = new Mat();
        // The copy is ARGB_8888, a config Utils.bitmapToMat accepts; it yields a four-channel RGBA
        // Mat.
        bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Utils.bitmapToMat(bmp, mat);
        return mat;
    }

    private static Bitmap matToBitmap(Mat mat) {
        try {
            // The ARGB_8888 bitmap is sized from the Mat so Utils.matToBitmap finds matching
            // dimensions.
            Bitmap bmp = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(mat, bmp);
            return bmp;
        } catch (CvException e) {
            // The checked-free OpenCV failure is rethrown as a RuntimeException with the cause
            // kept.
            throw new RuntimeException("Not able to convert mat to bitmap" , e);
        }
    }




    private class EdgeAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        public EdgeAsyncTask(Bitmap scaledBitmap) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This reads whatever imgCrop is displaying, so callers must set the image before
            // calling execute.
            tempBitmap = ((BitmapDrawable) imgCrop.getDrawable()).getBitmap();
            Log.i("WDDD", String.valueOf(imgCrop.getWidth()));
            Log.i("HEEE", String.valueOf(imgCrop.getHeight()));
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            pointFs = getOutlinePoints(tempBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            polygonView.setPoints(pointFs);
            int padding = (int) getResources().getDimension(R.dimen.scanPadding);
            // The polygon view is the bitmap size plus one padding on every side, centered with
            // equal margins, so corners inset by pointRadius line up with the image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tempBitmap.getWidth() + 2 * padding, tempBitmap.getHeight() + 2 * padding);
            layoutParams.setMargins(padding, padding, padding, padding);
            layoutParams.gravity = Gravity.CENTER;
            polygonView.setLayoutParams(layoutParams);
        }
    }

}
