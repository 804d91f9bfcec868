package com.elmelix.scan.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.elmelix.scan.util.StringUtil;
import com.elmelix.scan.util.ToastUtil;

/**
 * onCreate sets the layout, binds the views, then runs initHeaderView and loadData; a screen
 * calls initView and setData itself when its data is ready.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initHeaderView(savedInstanceState);
        loadData();
    }

    protected abstract int getLayoutRes();

    protected abstract void initHeaderView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract void setData();

    /**
     * White status bar with dark icons, for screens with a white title bar.
     */
    protected void setWhiteStatusBar() {
        setStatusBar(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void showShortToast(int resId) {
        ToastUtil.showShortToast(getString(resId));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }
}
