/*
 * Binds the line_vertical layout, which has no views referenced by ID. The binding keeps only the
 * root as a plain View. bind rejects null and otherwise wraps the view as is.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * LineVertical页面绑定类
 */
public final class LineVerticalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LineVerticalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root is returned. Attaching afterwards
     * requires a non-null parent.
     */
    @NonNull
    public static LineVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineVerticalBinding bind(@NonNull View rootView) {
        // Any non-null view passes, since nothing is cast or looked up. Null raises
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LineVerticalBinding(rootView);
    }
}
