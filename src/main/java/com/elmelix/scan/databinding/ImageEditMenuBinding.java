/*
 * Binds the image_edit_menu layout, whose root is a RadioGroup containing three radio buttons.
 * bind finds radio_1, radio_2 and radio_3 under that root in order, then reuses the root itself as
 * radioGroup, so rootView and radioGroup are the same object. A missing button ID makes bind throw
 * a NullPointerException carrying that ID's resource name.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * ImageEditMenu页面绑定类
 */
public final class ImageEditMenuBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio3;

    /**
     * Not looked up by ID: it is the root view cast to RadioGroup.
     */
    @NonNull
    public final RadioGroup radioGroup;

    private ImageEditMenuBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radio1,
                                 @NonNull RadioButton radio2, @NonNull RadioButton radio3,
                                 @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so the RadioGroup root, not the parent, is what bind receives.
     */
    @NonNull
    public static ImageEditMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_edit_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the three buttons are searched. The group needs no lookup because it is the root
     * itself.
     */
    @NonNull
    public static ImageEditMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.radio_1;
            RadioButton radio1 = rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio_2;
            RadioButton radio2 = rootView.findViewById(id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio_3;
            RadioButton radio3 = rootView.findViewById(id);
            if (radio3 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RadioGroup, which happens only after
            // all three button lookups have succeeded.
            RadioGroup radioGroup = (RadioGroup) rootView;

            return new ImageEditMenuBinding((RadioGroup) rootView, radio1, radio2, radio3,
                    radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
