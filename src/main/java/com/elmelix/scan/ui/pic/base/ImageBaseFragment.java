/*
 * Base for the image-edit tool fragments. It inflates a subclass layout once, binds its views and
 * runs initView, then reuses that same root view on later view creations. It also caches the host
 * as an ImageEditActivity. The host is looked up in onAttach, onCreateView and onActivityCreated,
 * so subclasses can use activity from initView onward.
 */
package com.elmelix.scan.ui.pic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elmelix.scan.ui.pic.ImageEditActivity;

public abstract class ImageBaseFragment extends Fragment {
    protected ImageEditActivity activity;
    protected View mRootView;
    protected Context mContext;

    protected LayoutInflater mInflater;

    /**
     * Casts lazily and keeps the first non-null result; the cast throws if the host is any other
     * activity type.
     */
    protected ImageEditActivity ensureEditActivity() {
        if (activity == null) {
            activity = (ImageEditActivity) getActivity();
        }
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        ensureEditActivity();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second onCreateView the cached root may still sit in its old container, and Android
        // refuses to add a view that already has a parent, so it is detached first.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // Inflation, binding and initView run only when no root exists yet, so initView runs
            // once per fragment instance, not once per view creation.
            mRootView = inflater.inflate(getLayoutRes(), container, false);
            mInflater = inflater;
            ButterKnife.bind(this, mRootView);
            initView();
        }
        ensureEditActivity();
        return mRootView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureEditActivity();
    }


}
