/*
 * Binds the line_horizontal layout, which has no views referenced by ID. The binding only carries
 * the root, typed as a plain View. bind checks the root for null and wraps it without casting.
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
 * LineHorizontal页面绑定类
 */
public final class LineHorizontalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LineHorizontalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root is returned. Attaching afterwards
     * requires a non-null parent.
     */
    @NonNull
    public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineHorizontalBinding bind(@NonNull View rootView) {
        // No cast or lookup follows, so any non-null view is accepted. A null view throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LineHorizontalBinding(rootView);
    }
}
