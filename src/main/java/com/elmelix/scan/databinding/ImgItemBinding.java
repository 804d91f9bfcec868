/*
 * Binds the img_item layout, a FrameLayout with two image views, img and img_chose. inflate builds
 * the tree and passes the root to bind. bind returns an instance holding both views, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * ImgItem页面绑定类
 */
public final class ImgItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgChose;

    /**
     * Called only from bind, once both child lookups have succeeded and the root has been cast to
     * FrameLayout.
     */
    private ImgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img, @NonNull ImageView imgChose) {
        this.rootView = rootView;
        this.img = img;
        this.imgChose = imgChose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies layout parameters and the
     * view is not added. With true, it is added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static ImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * img is checked before img_chose, so if both are missing, the error names img.
     */
    @NonNull
    public static ImgItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_chose;
            ImageView imgChose = rootView.findViewById(id);
            if (imgChose == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ImgItemBinding((FrameLayout) rootView, img, imgChose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
