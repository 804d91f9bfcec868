/*
 * Binds each VIP offer to a card, sizing the card from the screen width, formatting its price and
 * hiding optional labels that are empty. The chose flag on each item picks highlighted or plain
 * styling; the adapter only reads it.
 */
package com.elmelix.scan.ui.ad.vip;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class VipBuyAdapter extends BaseQuickAdapter<VipGroupEntity.VipBean, BaseViewHolder> {
    public VipBuyAdapter(int layoutResId, List<VipGroupEntity.VipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGroupEntity.VipBean item) {
        FrameLayout root = helper.getView(R.id.fl_item);
        // The card takes half of the width left after 150 dp. With a 1080 px screen and 150 dp at
        // 450 px, size = (1080 - 450) / 2 = 315.
        int size = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 150.0F)) / 2;

        ViewGroup.LayoutParams info = root.getLayoutParams();
        info.width = size;
        // The height is 1.5 times the width, with integer division done first: 315 / 2 = 157, and
        // 157 * 3 = 471.
        info.height = (size / 2) * 3;

        helper.setText(R.id.tv_name, item.getName());
        // Shows at most two decimals with no trailing zeros, so 30.0 shows as "30" and 19.9 as
        // "19.9".
        helper.setText(R.id.tv_price, new DecimalFormat("0.##").format(item.getJiage()));

        // Each optional label sets its visibility in both branches, because recycled view holders
        // keep the previous item's state.
        if (StringUtil.isEmpty(item.getZi1())) {
            helper.setGone(R.id.tv_info, true);
        } else {
            helper.setGone(R.id.tv_info, false);
            helper.setText(R.id.tv_info, item.getZi1());
        }

        if (StringUtil.isEmpty(item.getZi2())) {
            helper.setGone(R.id.tv_time, true);
        } else {
            helper.setGone(R.id.tv_time, false);
            // zi2 is shown with a leading slash, so a value x appears as "/x".
            helper.setText(R.id.tv_time, "/" + item.getZi2());
        }

        if (StringUtil.isEmpty(item.getZi3())) {
            helper.setGone(R.id.tv_original_price, true);
        } else {
            helper.setGone(R.id.tv_original_price, false);
            helper.setText(R.id.tv_original_price, item.getZi3());
        }

        // Both branches set all three attributes, so a recycled card never keeps the other style.
        if (item.isChose()) {
            helper.setImageResource(R.id.img_bg, R.drawable.corner_bar_orange_t);
            helper.setBackgroundResource(R.id.tv_info_b, R.drawable.corner_bar_gold_bottom);
            helper.setTextColorRes(R.id.tv_info_b, R.color.white);
        } else {
            helper.setImageResource(R.id.img_bg, R.drawable.corner_bar_gold2_white);
            helper.setBackgroundResource(R.id.tv_info_b, R.drawable.corner_bar_gold2_bottom);
            helper.setTextColorRes(R.id.tv_info_b, R.color.gold2);
        }
    }
}
