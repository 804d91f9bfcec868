/*
 * Binds the more_activity layout, a LinearLayout in which only tv_private is referenced by ID.
 * bind looks that single view up and returns a binding holding it and the root. If the view is
 * absent, bind throws a NullPointerException with the resource name of tv_private.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * MoreActivity页面绑定类
 */
public final class MoreActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrivate;

    private MoreActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrivate) {
        this.rootView = rootView;
        this.tvPrivate = tvPrivate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind receives the LinearLayout root. When attaching is
     * requested, parent must be non-null.
     */
    @NonNull
    public static MoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one lookup, the error path can only ever report tv_private.
     */
    @NonNull
    public static MoreActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.tv_private;
            TextView tvPrivate = rootView.findViewById(id);
            if (tvPrivate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MoreActivityBinding((LinearLayout) rootView, tvPrivate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
