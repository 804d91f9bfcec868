/*
 * Centered popup that shows five caller-supplied HTML snippets, with one confirm button that
 * closes it.
 */
package com.elmelix.scan.ui.ad.vip;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.databinding.NumPopBinding;
import com.elmelix.scan.util.ScreenUtil;

public class NumPop extends BasePop {
    NumPopBinding binding;

    public NumPop(Context context, String info, String info1, String info2, String info3, String info4) {
        super(context);
        // binding must be set before onViewClicked, because that method dereferences it.
        binding = NumPopBinding.bind(getContentView());
        onViewClicked();
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 90% of the screen width, truncated: a 1080 px screen gives 972 px. The
        // height follows the content.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);

        // Each string is parsed as HTML, so tags such as <b> render as styling rather than as
        // literal text.
        binding.tvInfo.setText(Html.fromHtml(info));
        binding.tvInfo1.setText(Html.fromHtml(info1));
        binding.tvInfo2.setText(Html.fromHtml(info2));
        binding.tvInfo3.setText(Html.fromHtml(info3));
        binding.tvInfo4.setText(Html.fromHtml(info4));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.num_pop);
    }

    protected void onViewClicked() {
        binding.tvSure.setOnClickListener(view -> dismiss());
    }
}
