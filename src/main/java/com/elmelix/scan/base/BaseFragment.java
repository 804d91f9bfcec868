/*
 * Gives every screen fragment a fixed setup order: onAttach keeps the context, and onCreateView
 * inflates getLayoutRes without attaching it, binds the views against that root, then runs the
 * subclass hooks before returning the root. The toast and navigation helpers match the activity
 * base, so fragments and activities use the same calls.
 */
package com.elmelix.scan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elmelix.scan.util.StringUtil;
import com.elmelix.scan.util.ToastUtil;

/**
 * onCreateView inflates the layout, binds the views, then runs initStateBar, initHeaderView,
 * initView and loadData with the root view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; startActivity builds its intents from it, so those helpers need the
     * fragment to be attached first.
     */
    protected Context mContext;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        // Binding must come before the hooks, since they read the bound fields.
        ButterKnife.bind(this, mRootView);
        initStateBar();
        initHeaderView();
        initView();
        // The root is passed on so loadData can reach views that were not bound.
        loadData(mRootView);
        return mRootView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initStateBar();

    protected abstract void initHeaderView();

    protected abstract void initView();

    protected abstract void setData();

    protected abstract void loadData(View view);

    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void showShortToast(int resId) {
        ToastUtil.showShortToast(getString(resId));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }
}
