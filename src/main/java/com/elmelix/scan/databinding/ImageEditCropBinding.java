/*
 * Wraps the image_edit_crop layout, whose root is itself a RecyclerView. Both rootView and
 * recyclerView therefore reference the same object, and no child lookup is needed. bind only
 * checks for null and casts.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * ImageEditCrop页面绑定类
 */
public final class ImageEditCropBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same instance as rootView, exposed under its own name for callers.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ImageEditCropBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the RecyclerView root rather than the
     * parent. Adding it afterwards needs a non-null parent.
     */
    @NonNull
    public static ImageEditCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_edit_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageEditCropBinding bind(@NonNull View rootView) {
        // There is no child lookup that would fail first, so a null root is caught here and raises
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ImageEditCropBinding((RecyclerView) rootView, recyclerView);
    }
}
