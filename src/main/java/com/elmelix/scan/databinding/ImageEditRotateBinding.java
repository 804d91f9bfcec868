/*
 * Binds the image_edit_rotate layout, a LinearLayout holding one SeekBar. inflate creates the tree
 * and passes the root to bind. bind returns an instance once rotate_bar is found, and otherwise
 * throws a NullPointerException naming that ID.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * ImageEditRotate页面绑定类
 */
public final class ImageEditRotateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference. This class sets no range or listener on it.
     */
    @NonNull
    public final SeekBar rotateBar;

    private ImageEditRotateBinding(@NonNull LinearLayout rootView, @NonNull SeekBar rotateBar) {
        this.rootView = rootView;
        this.rotateBar = rotateBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditRotateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the LinearLayout root is returned. When attaching is
     * requested, parent must be non-null.
     */
    @NonNull
    public static ImageEditRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_edit_rotate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, id can only hold rotate_bar when the error path runs.
     */
    @NonNull
    public static ImageEditRotateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.rotate_bar;
            SeekBar rotateBar = rootView.findViewById(id);
            if (rotateBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ImageEditRotateBinding((LinearLayout) rootView, rotateBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
