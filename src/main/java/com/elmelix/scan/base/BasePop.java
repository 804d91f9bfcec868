package com.elmelix.scan.base;

import android.content.Context;

import butterknife.ButterKnife;

import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * A popup whose views are bound as soon as it is constructed.
 */
public abstract class BasePop extends BasePopupWindow {
    protected Context context;

    public BasePop(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());
    }

    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void showShortToast(int resId) {
        ToastUtil.showShortToast(getContext().getString(resId));
    }

    /**
     * Reads the server's plain answer (status and message).
     */
    public ResultEntity parseResult(String json) {
        return GsonUtil.getInstance().fromJson(json, ResultEntity.class);
    }
}
