/*
 * Gives the image edit screen typed, final references to the views in the image_edit_activity
 * layout, so callers read fields instead of calling findViewById themselves. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves every required view by ID
 * in a fixed order and either returns a fully populated instance or throws. The constructor is
 * private, so an instance only exists after every lookup has succeeded, and no public field is
 * ever null. getRoot returns the LinearLayout that bind received.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.pic.corp.CropImageView;

/**
 * ImageEditActivity页面绑定类
 */
public final class ImageEditActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It stays private and is reached only through getRoot, the one
     * method the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView apply;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ViewFlipper bannerFlipper;

    @NonNull
    public final FrameLayout bottomDetail;

    @NonNull
    public final FrameLayout bottomList;

    @NonNull
    public final CropImageView cropPanel;

    @NonNull
    public final ImageView imgCrop;

    @NonNull
    public final ImageView imgFilter;

    @NonNull
    public final com.elmelix.scan.ui.pic.imagezoom.ImageViewTouch mainImage;

    @NonNull
    public final com.elmelix.scan.ui.pic.corp.PolygonView polygonView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final com.elmelix.scan.ui.pic.rotate.RotateImageView rotatePanel;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final FrameLayout sourceFrame;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final FrameLayout workSpace;

    /**
     * Private, so the only way to obtain an instance is through bind. Every argument therefore
     * arrives as a view already found under rootView, and the root has already been cast to
     * LinearLayout.
     */
    private ImageEditActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
                                     @NonNull ImageView backBtn, @NonNull FrameLayout banner,
                                     @NonNull ViewFlipper bannerFlipper, @NonNull FrameLayout bottomDetail,
                                     @NonNull FrameLayout bottomList, @NonNull CropImageView cropPanel,
                                     @NonNull ImageView imgCrop, @NonNull ImageView imgFilter,
                                     @NonNull com.elmelix.scan.ui.pic.imagezoom.ImageViewTouch mainImage,
                                     @NonNull com.elmelix.scan.ui.pic.corp.PolygonView polygonView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull com.elmelix.scan.ui.pic.rotate.RotateImageView rotatePanel,
                                     @NonNull TextView saveBtn, @NonNull FrameLayout sourceFrame,
                                     @NonNull TextView tvFinish, @NonNull FrameLayout workSpace) {
        this.rootView = rootView;
        this.apply = apply;
        this.backBtn = backBtn;
        this.banner = banner;
        this.bannerFlipper = bannerFlipper;
        this.bottomDetail = bottomDetail;
        this.bottomList = bottomList;
        this.cropPanel = cropPanel;
        this.imgCrop = imgCrop;
        this.imgFilter = imgFilter;
        this.mainImage = mainImage;
        this.polygonView = polygonView;
        this.recyclerView = recyclerView;
        this.rotatePanel = rotatePanel;
        this.saveBtn = saveBtn;
        this.sourceFrame = sourceFrame;
        this.tvFinish = tvFinish;
        this.workSpace = workSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
     * against any container. Same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent, when given, only supplies layout parameters during inflation. Attaching is a
     * separate step that follows.
     */
    @NonNull
    public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // rather than the layout's own root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.image_edit_activity, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local id always holds the ID of the lookup just attempted. When a lookup returns null,
     * the break leaves the labelled block with id pointing at the missing view. findViewById
     * searches rootView and all its descendants, so a required view may sit at any depth.
     */
    @NonNull
    public static ImageEditActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first null. If several views are missing,
            // only the earliest one in this sequence is reported, and the views after it are never
            // checked.
            id = R.id.apply;
            TextView apply = rootView.findViewById(id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.banner;
            FrameLayout banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_flipper;
            ViewFlipper bannerFlipper = rootView.findViewById(id);
            if (bannerFlipper == null) {
                break missingId;
            }

            id = R.id.bottom_detail;
            FrameLayout bottomDetail = rootView.findViewById(id);
            if (bottomDetail == null) {
                break missingId;
            }

            id = R.id.bottom_list;
            FrameLayout bottomList = rootView.findViewById(id);
            if (bottomList == null) {
                break missingId;
            }

            id = R.id.crop_panel;
            CropImageView cropPanel = rootView.findViewById(id);
            if (cropPanel == null) {
                break missingId;
            }

            id = R.id.img_crop;
            ImageView imgCrop = rootView.findViewById(id);
            if (imgCrop == null) {
                break missingId;
            }

            id = R.id.img_filter;
            ImageView imgFilter = rootView.findViewById(id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.main_image;
            com.elmelix.scan.ui.pic.imagezoom.ImageViewTouch mainImage = rootView.findViewById(id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.polygonView;
            com.elmelix.scan.ui.pic.corp.PolygonView polygonView = rootView.findViewById(id);
            if (polygonView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rotate_panel;
            com.elmelix.scan.ui.pic.rotate.RotateImageView rotatePanel = rootView.findViewById(id);
            if (rotatePanel == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.sourceFrame;
            FrameLayout sourceFrame = rootView.findViewById(id);
            if (sourceFrame == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.work_space;
            FrameLayout workSpace = rootView.findViewById(id);
            if (workSpace == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even though every child lookup has already succeeded.
            return new ImageEditActivityBinding((LinearLayout) rootView, apply, backBtn, banner,
                    bannerFlipper, bottomDetail, bottomList, cropPanel, imgCrop, imgFilter, mainImage,
                    polygonView, recyclerView, rotatePanel, saveBtn, sourceFrame, tvFinish, workSpace);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // package:type/entry name, so a missing work_space view is reported by that readable name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
