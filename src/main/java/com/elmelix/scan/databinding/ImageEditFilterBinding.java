/*
 * Wraps the image_edit_filter layout, whose root is a RecyclerView. rootView and recyclerView hold
 * the same object, and bind does no ID lookup, only a null check and a cast.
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
 * ImageEditFilter页面绑定类
 */
public final class ImageEditFilterBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same instance as rootView, exposed under its own name.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ImageEditFilterBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the RecyclerView root, not the parent, is returned. An attach
     * request afterwards needs a non-null parent.
     */
    @NonNull
    public static ImageEditFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_edit_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageEditFilterBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, because no lookup exists that would
        // reject it first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ImageEditFilterBinding((RecyclerView) rootView, recyclerView);
    }
}
