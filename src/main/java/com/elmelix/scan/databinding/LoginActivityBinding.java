/*
 * Binds the login_activity layout: a LinearLayout with name and password inputs, several text and
 * image views, a container frame and an included toolbar. inflate builds the tree and passes its
 * root to bind. bind finds each view by ID in a fixed order and wraps the toolbar's view in its
 * own ToolbarIncludeBinding before constructing this instance. A missing ID raises a
 * NullPointerException naming the first one absent, so every public field is non-null once an
 * instance exists.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * LoginActivity页面绑定类
 */
public final class LoginActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView imgPrivate;

    @NonNull
    public final ImageView imgWx;

    /**
     * A nested binding rather than a plain view. The toolbar's children are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvUser;

    /**
     * Called only from bind, after every lookup has succeeded and the toolbar view has been
     * wrapped.
     */
    private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
                                 @NonNull EditText etName, @NonNull EditText etPwd,
                                 @NonNull ImageView imgPrivate, @NonNull ImageView imgWx,
                                 @NonNull ToolbarIncludeBinding includeToolbar,
                                 @NonNull TextView tvForget, @NonNull TextView tvLogin,
                                 @NonNull TextView tvPrivate, @NonNull TextView tvRegister,
                                 @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.container = container;
        this.etName = etName;
        this.etPwd = etPwd;
        this.imgPrivate = imgPrivate;
        this.imgWx = imgWx;
        this.includeToolbar = includeToolbar;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvPrivate = tvPrivate;
        this.tvRegister = tvRegister;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the LinearLayout root, not the parent, reaches bind.
     * Attaching afterwards needs a non-null parent.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in field order. id always holds the ID most recently tried, so the error path
     * can name the one that was missing.
     */
    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            EditText etPwd = rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.img_private;
            ImageView imgPrivate = rootView.findViewById(id);
            if (imgPrivate == null) {
                break missingId;
            }

            id = R.id.img_wx;
            ImageView imgWx = rootView.findViewById(id);
            if (imgWx == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Taken as a plain View because the typing is left to ToolbarIncludeBinding.bind,
            // which receives it next.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Exceptions from ToolbarIncludeBinding.bind are not caught here. They leave this
            // method directly and bypass the resource-name message below.
            ToolbarIncludeBinding binding = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_private;
            TextView tvPrivate = rootView.findViewById(id);
            if (tvPrivate == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw include view. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new LoginActivityBinding((LinearLayout) rootView, container, etName, etPwd,
                    imgPrivate, imgWx, binding, tvForget, tvLogin, tvPrivate, tvRegister, tvUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
