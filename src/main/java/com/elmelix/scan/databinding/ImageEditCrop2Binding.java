/*
 * Binds the image_edit_crop_2 layout, a LinearLayout holding four image views: cancel, rotateleft,
 * rotateright and submit. inflate builds the tree and hands its root to bind. bind looks each view
 * up in turn and either returns an instance with all four set, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * ImageEditCrop2页面绑定类
 */
public final class ImageEditCrop2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView rotateleft;

    @NonNull
    public final ImageView rotateright;

    @NonNull
    public final ImageView submit;

    /**
     * Called only from bind, after all four lookups have returned non-null views.
     */
    private ImageEditCrop2Binding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
                                  @NonNull ImageView rotateleft, @NonNull ImageView rotateright,
                                  @NonNull ImageView submit) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.rotateleft = rotateleft;
        this.rotateright = rotateright;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditCrop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned root is the layout's LinearLayout, not the
     * parent. Attaching happens afterwards and needs a non-null parent.
     */
    @NonNull
    public static ImageEditCrop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_edit_crop_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up cancel, rotateleft, rotateright and submit in that order. The first null ends the
     * labelled block with id still holding that view's ID.
     */
    @NonNull
    public static ImageEditCrop2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.rotateleft;
            ImageView rotateleft = rootView.findViewById(id);
            if (rotateleft == null) {
                break missingId;
            }

            id = R.id.rotateright;
            ImageView rotateright = rootView.findViewById(id);
            if (rotateright == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ImageEditCrop2Binding((LinearLayout) rootView, cancel, rotateleft, rotateright,
                    submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
