/*
 * Edits one or more images passed in as a single ';'-joined path list. Each path becomes a
 * thumbnail in a horizontal strip. The chosen image is downscaled off the UI thread, shown in the
 * main view and handed to the filter, rotate and crop fragments. changeMainBitmap with changed
 * true counts an edit, and while edits are unsaved, switching images, going back or finishing
 * first asks through MsgPop. SaveImageTask writes the current bitmap to a cache file and points
 * the chosen entry at it. save copies every entry into a new timestamped folder, stores them as
 * one FileInfo and opens its detail screen.
 */
package com.elmelix.scan.ui.pic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elmelix.scan.R;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.db.ScanFileUtil;
import com.elmelix.scan.ui.ad.ad.InsertAD;
import com.elmelix.scan.ui.ad.ad.VideoAD;
import com.elmelix.scan.ui.file.FileDetailActivity;
import com.elmelix.scan.ui.pic.base.ImageBaseActivity;
import com.elmelix.scan.ui.pic.corp.CropFragment2;
import com.elmelix.scan.ui.pic.corp.CropImageView;
import com.elmelix.scan.ui.pic.corp.PolygonView;
import com.elmelix.scan.ui.pic.filter.FilterEntity;
import com.elmelix.scan.ui.pic.filter.FilterListFragment;
import com.elmelix.scan.ui.pic.imagezoom.ImageViewTouch;
import com.elmelix.scan.ui.pic.imagezoom.ImageViewTouchBase;
import com.elmelix.scan.ui.pic.rotate.RotateFragment;
import com.elmelix.scan.ui.pic.rotate.RotateImageView;
import com.elmelix.scan.ui.pic.util.BitmapUtils;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.FileUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.OpenCVLoader;

public class ImageEditActivity extends ImageBaseActivity {

    /**
     * Intent extra keys: FILE_PATH holds one or more image paths joined by ';', and EDIT_TYPE
     * holds one of the MODE_ constants.
     */
    public static final String FILE_PATH = "file_path";
    public static final String EDIT_TYPE = "edit_type";

    // opencv
    static {
        // Runs once when the class loads; a failure is only logged, and the activity still starts.
        if (!OpenCVLoader.initDebug()) {
            Log.i("ERROR", "Unable to load OpenCV");
        } else {
            Log.i("SUCCESS", "OpenCV loaded");
        }
    }

    public static void start(Activity mContext, String data, int type) {
        // A null or empty path list shows a toast instead of opening an editor with no images.
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(mContext, R.string.no_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mIntent = new Intent(mContext, ImageEditActivity.class);
        mIntent.putExtra(FILE_PATH, data);
        mIntent.putExtra(EDIT_TYPE, type);
        mContext.startActivity(mIntent);
    }

    /**
     * One entry per path from the intent, in order; at most one is marked chosen, and it matches
     * curImg.
     */
    List<ImageEntity> mData;

    /**
     * Index into mData of the image in the main view; SaveImageTask repoints this entry after a
     * successful write.
     */
    private int curImg = 0;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkInitImageLoader();
        setContentView(R.layout.image_edit_activity);
        // initView must run first: it sets mContext (used by the layout manager in getData), mode
        // and the views and fragments that changeMainBitmap touches once the load finishes.
        initView();
        getData();

        // For this channel an interstitial shows only if more than 30 minutes passed since the
        // last close. Otherwise a video shows after more than 5 hours since the last video, or
        // else an interstitial after more than 5 hours since the last one. Times are stored only
        // on close, so when noAd fires nothing is recorded and the next launch tries the video
        // again.
        if (PackageUtil.getChannel(this).equals("huawei")) {
            if (DateTimeUtil.getGapCountMin(MainUtil.getInstance().getString("last_pdf_video_time_huawei"), DateTimeUtil.getCurrentTime()) > 30) {
                new InsertAD(this, "50735").setOnClose(() -> {
                    MainUtil.getInstance().putString("last_pdf_video_time_huawei", DateTimeUtil.getCurrentTime());
                });
            }
        } else if (DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_pdf_video_time"), DateTimeUtil.getCurrentTime()) > 5) {
            new VideoAD(this, "50561").setOnClose(new VideoAD.OnClose() {
                @Override
                public void noAd() {
                }

                @Override
                public void close() {
                    MainUtil.getInstance().putString("last_pdf_video_time", DateTimeUtil.getCurrentTime());
                }
            });
        } else {
            if (DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_pdf_insert_time"), DateTimeUtil.getCurrentTime()) > 5) {

                new InsertAD(this, "50560",true).setOnClose(() -> {
                    MainUtil.getInstance().putString("last_pdf_insert_time", DateTimeUtil.getCurrentTime());
                });
            }
        }
    }

    private void getData() {
        mData = new ArrayList<>();
        String path = getIntent().getStringExtra(FILE_PATH);
        // With no path the list stays empty and the strip is never set up, so recyclerView stays
        // null.
        if (path == null) return;
        // "a.jpg;b.jpg" gives two entries, and a trailing ';' adds no empty entry because
        // String.split drops trailing empty strings.
        String[] split = path.split(";");
        for (String i : split) {
            mData.add(new ImageEntity(i));
        }

        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        ImgAdapter adapter = new ImgAdapter(R.layout.img_item, mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the already chosen thumbnail does nothing. With unsaved edits, the save
            // choice only saves and stays on the current image; the other choice switches, and
            // loadImage then drops the edits.
            if (mData.get(position).isChose()) return;
            if (!canAutoExit()) {
                MsgPop msgPop = new MsgPop(this);
                msgPop.setOnClickListener(new MsgPop.OnClick() {
                    @Override
                    public void onPos() {
                        doSaveImage();
                    }

                    @Override
                    public void onNeg() {
                        changeImg(adapter1, mData, position);
                    }
                });
                msgPop.showPopupWindow();

            } else {
                changeImg(adapter1, mData, position);
            }
        });

        // The first image is chosen and loaded as soon as the strip is built.
        if (mData.size() > 0) {
            curImg = 0;
            mData.get(curImg).setChose(true);
            filePath = mData.get(curImg).getImg();
            loadImage(filePath);
        }
    }

    /**
     * Clears every chosen flag rather than only the old one, refreshes the whole strip, then loads
     * the new path; loadImage resets the edit counter for the new image.
     */
    final void changeImg(BaseQuickAdapter adapter, List<ImageEntity> data, int position) {
        for (ImageEntity i : data) {
            if (i.isChose()) {
                i.setChose(false);
            }
        }
        data.get(position).setChose(true);
        adapter.notifyDataSetChanged();
        curImg = position;
        filePath = data.get(position).getImg();
        loadImage(filePath);
    }

    /**
     * Self reference set in initView, used as the Context for the layout manager and the saving
     * dialog.
     */
    private ImageEditActivity mContext;

    public ViewFlipper bannerFlipper;
    public ImageView imgFilter;
    public ImageView imgCrop;
    public PolygonView polygonView;
    public FrameLayout sourceFrame;

    private TextView tvFinish;


    public FrameLayout bottomMenu;
    public FrameLayout bottomList;

    public ImageViewTouch mainImage;

    /**
     * Set from EDIT_TYPE, with MODE_FILTER as default. It decides which fragment the apply button
     * uses and which fragment changeMainBitmap refreshes and shows.
     */
    public int mode;

    /**
     * These values double as indices into fragmentList and equal the ModuleConfig INDEX_ values.
     */
    public static final int MODE_FILTER = 0;
    public static final int MODE_ROTATE = 1;
    public static final int MODE_CROP = 2;

    private FragmentManager fragmentManager;
    private MainMenuFragment mMainMenuFragment;
    public FilterListFragment mFilterListFragment;
    /**
     * Order filter, rotate, crop must match the MODE_ and ModuleConfig indices, because
     * showFragment looks fragments up by those numbers.
     */
    private List<Fragment> fragmentList;

    private void initView() {
        Intent mIntent = getIntent();
        mode = mIntent.getIntExtra(EDIT_TYPE, MODE_FILTER);

        mContext = this;
        fragmentManager = getSupportFragmentManager();

        bannerFlipper = findViewById(R.id.banner_flipper);
        bannerFlipper.setInAnimation(this, R.anim.in_bottom_to_top);
        bannerFlipper.setOutAnimation(this, R.anim.out_bottom_to_top);

        applyBtn = findViewById(R.id.apply);
        applyBtn.setOnClickListener(new ApplyBtnClick());

        saveBtn = findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(new SaveBtnClick());

        imgFilter = findViewById(R.id.img_filter);
        imgCrop = findViewById(R.id.img_crop);

        polygonView = findViewById(R.id.polygonView);
        sourceFrame = findViewById(R.id.sourceFrame);

        mainImage = findViewById(R.id.main_image);
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCropPanel = findViewById(R.id.crop_panel);
        mRotatePanel = findViewById(R.id.rotate_panel);
        bottomMenu = findViewById(R.id.bottom_detail);
        bottomList = findViewById(R.id.bottom_list);

        tvFinish = findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(new FinishBtnClick());

        mMainMenuFragment = new MainMenuFragment();
        mFilterListFragment = new FilterListFragment();
        mRotateFragment = new RotateFragment();
        mCropFragment = new CropFragment2();

        fragmentList = new ArrayList<>();
        fragmentList.add(mFilterListFragment);
        fragmentList.add(mRotateFragment);
        fragmentList.add(mCropFragment);

        // main menu
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The main menu lives alone in bottom_list, while the detail fragments share bottom_detail
        // through showFragment.
        transaction.add(R.id.bottom_list, mMainMenuFragment, "10");
        transaction.commit();
    }

    private void addMenu() {
        showFragment(mode);
    }

    private View applyBtn;

    private View saveBtn;

    private SaveImageTask mSaveImageTask;
    private View backBtn;
    public CropFragment2 mCropFragment;
    public CropImageView mCropPanel;
    public RotateImageView mRotatePanel;
    public RotateFragment mRotateFragment;
    /**
     * -1 until the first showFragment call, so nothing is hidden the first time.
     */
    public int curPosition = -1;

    /**
     * Hides the current fragment and adds or shows the new one in a single transaction. Example:
     * going from 0 to 2 hides the filter fragment and adds crop with tag "2"; later calls only
     * show it. When newPos equals curPosition it returns before commit, so the queued hide never
     * applies and the fragment stays visible.
     */
    public void showFragment(int newPos) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curPosition != -1) {
            Fragment f = fragmentList.get(curPosition);
            if (f != null) {
                transaction.hide(f);
            }
        }
        if (curPosition == newPos) {
            return;
        }
        curPosition = newPos;
        Fragment f = fragmentList.get(newPos);
        if (f == null) {
            return;
        }
        // A fragment is added only on its first display; after that only show and hide are used,
        // so its view state is kept.
        if (!f.isAdded()) {
            transaction.add(R.id.bottom_detail, f, String.valueOf(curPosition));
        } else {
            transaction.show(f);
        }
        transaction.commit();
    }

    private int imageWidth, imageHeight;
    private LoadImageTask mLoadImageTask;
    public String saveFilePath;
    public String filePath;

    /**
     * The decode bound is half the screen in each direction: a 1080x2340 screen gives 540x1170.
     * The method also resets the edit counter, picks a new timestamp-named cache jpg for the next
     * save, and cancels any pending load so only the latest one reaches onPostExecute.
     */
    public void loadImage(String path) {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        imageWidth = mDisplayMetrics.widthPixels / 2;
        imageHeight = mDisplayMetrics.heightPixels / 2;

        resetOpTimes();
        saveFilePath = FileUtil.getPicCacheDirectory(this) +
                DateTimeUtil.getCurrentTimeTimestamp() +
                ".jpg";

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(path);
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Decoding happens on the background thread; a null bitmap is later ignored by
            // changeMainBitmap.
            return BitmapUtils.getSampledBitmap(params[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // changed is false because loading a file is not an edit and must not mark the image
            // unsaved.
            changeMainBitmap(bitmap, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing is unsaved. In the prompt, save keeps the activity open
        // because doSaveImage only writes the file, and the other choice finishes.
        if (canAutoExit()) {
            onExit();
        } else {
            MsgPop msgPop = new MsgPop(this);
            msgPop.setOnClickListener(new MsgPop.OnClick() {
                @Override
                public void onPos() {
                    doSaveImage();
                }

                @Override
                public void onNeg() {
                    onExit();
                }
            });
            msgPop.showPopupWindow();
        }
    }

    /**
     * Copies the images in list order into a new folder as 0.jpg, 1.jpg and so on, and rewrites
     * each entry's path to its copy. It then stores the paths ';'-joined with a trailing ';', for
     * example "<dir>/0.jpg;<dir>/1.jpg;". Edits held only in mainBitmap and never saved are not
     * part of the copy.
     */
    private void save() {
        String fileName = DateTimeUtil.getCurrentTimeTimestamp();
        String filePath = FileUtil.getFileDirectory(this) + fileName + "/";
        File mFile = new File(filePath);
        if (!mFile.isDirectory()) {
            mFile.mkdir();
        }

        int p = 0;
        for (ImageEntity i : mData) {
            String newPath = filePath + p + ".jpg";
            FileUtil.CopySdCardFile(i.getImg(), newPath);
            i.setImg(newPath);
            p++;
        }

        StringBuilder sb = new StringBuilder();
        for (ImageEntity i : mData) {
            sb.append(i.getImg());
            sb.append(";");
        }
        ScanFileUtil.getInstance().addFileInfo(new FileInfo(null, System.currentTimeMillis(), fileName, filePath, sb.toString()));

        // The stored record is read back as the latest one to get its id; if none comes back, the
        // activity stays open.
        FileInfo fileInfo = ScanFileUtil.getInstance().queryLastFileInfo();
        if (fileInfo == null) return;
        Intent intent = new Intent(this, FileDetailActivity.class);
        intent.putExtra("id", fileInfo.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing without pending edits. Otherwise it cancels any earlier save and writes the
     * bitmap now shown.
     */
    protected void doSaveImage() {
        if (mOpTimes <= 0) {
            return;
        }

        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
        mSaveImageTask = new SaveImageTask();
        mSaveImageTask.execute(mainBitmap);
    }


    /**
     * Number of edits since the last load or successful save.
     */
    protected int mOpTimes = 0;

    /**
     * True after a load or successful save and false after an edit; canAutoExit accepts either
     * this or a zero count.
     */
    protected boolean isBeenSaved = false;
    private Bitmap mainBitmap;

    /**
     * Null bitmaps and the bitmap already shown are ignored. Otherwise it counts an edit if
     * changed, shows the bitmap in both image views and refreshes the fragment for the current
     * mode. It also gives the filter fragment the new original, clears every filter selection,
     * fits the image to the screen and shows the mode's fragment.
     */
    public void changeMainBitmap(Bitmap newBit, boolean changed) {

        if (newBit == null) {
            return;
        }
        if (mainBitmap == null || !mainBitmap.equals(newBit)) {
            mainBitmap = newBit;
        } else
            return;

        if (changed) {
            increaseOpTimes();
        }
        mainImage.setImageBitmap(mainBitmap);
        imgFilter.setImageBitmap(mainBitmap);
        // 选裁剪
        if (mode == MODE_CROP) {
            if (mCropFragment != null) {
                mCropFragment.onShow(false);
            }
        }
        // 选旋转
        if (mode == MODE_ROTATE) {
            if (mRotateFragment != null) {
                mRotateFragment.onShow();
            }
        }
        if (mFilterListFragment != null) {
            mFilterListFragment.setOriginal(mainBitmap);
            // FilterListFragment.mData is static, so clearing the flags changes the list shared by
            // every user of that field.
            for (FilterEntity filterEntity : FilterListFragment.mData) {
                filterEntity.setChose(false);
            }
            if (mFilterListFragment.recyclerView != null) mFilterListFragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        // When the mode's fragment is already current, showFragment returns early and nothing
        // changes.
        addMenu();
    }

    /**
     * Shows a loading dialog while the bitmap is written to saveFilePath off the UI thread.
     */
    private final class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        private Dialog dialog;

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // With no cache path the save counts as failed, and onPostExecute shows the error
            // toast.
            if (TextUtils.isEmpty(saveFilePath)) {
                return false;
            }
            return BitmapUtils.saveBitmap(params[0], saveFilePath);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = getLoadingDialog(mContext, R.string.saving_image, false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // On success the chosen entry points at the cached file, so its thumbnail and a later
            // save use the edited copy. saveFilePath stays the same until the next loadImage, so
            // saving the same image again overwrites that file.
            if (result) {
                resetOpTimes();

                mData.get(curImg).setImg(saveFilePath);
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(mContext, R.string.save_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Marks the image unsaved; each call adds one to the count.
     */
    public void increaseOpTimes() {
        mOpTimes++;
        isBeenSaved = false;
    }

    /**
     * Also moves the banner flipper one step toward its last child. With 3 children showing index
     * 0, one reset shows 1, the next shows 2, and later resets change nothing.
     */
    public void resetOpTimes() {
        mOpTimes = 0;
        isBeenSaved = true;
        if (bannerFlipper != null) {
            if (bannerFlipper.getDisplayedChild() != bannerFlipper.getChildCount() - 1) {
                bannerFlipper.showNext();
            }
        }
    }


    public boolean canAutoExit() {
        return isBeenSaved || mOpTimes == 0;
    }

    protected void onExit() {
        finish();
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }


    /**
     * Cancelling stops the load and save callbacks from touching views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
    }

    private final class ApplyBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dispatches on mode, the editing type given at start, not on whichever fragment the
            // menu is showing.
            switch (mode) {
                case MODE_FILTER:
                    mFilterListFragment.applyFilterImage();
                    break;
                case MODE_ROTATE:
                    mRotateFragment.applyRotateImage();
                    break;
                case MODE_CROP:
                    mCropFragment.applyCropImage();
                    break;
            }
        }
    }

    private final class FinishBtnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With unsaved edits, the save choice only saves the current image and stays. The
            // other choice runs save with the files as they are on disk, leaving out the unsaved
            // edits.
            if (canAutoExit()) {
                save();
            } else {
                MsgPop msgPop = new MsgPop(ImageEditActivity.this);
                msgPop.setOnClickListener(new MsgPop.OnClick() {
                    @Override
                    public void onPos() {
                        doSaveImage();
                    }

                    @Override
                    public void onNeg() {
                        save();
                    }
                });
                msgPop.showPopupWindow();
            }

        }
    }

    private final class SaveBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ignored when there are no edits since the last load or save.
            if (mOpTimes != 0) {
                doSaveImage();
            }
        }
    }

}
