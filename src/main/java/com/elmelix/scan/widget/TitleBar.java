package com.elmelix.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elmelix.scan.databinding.ViewTitlebarBinding;

/**
 * The app's own title bar (layout view_titlebar): a title, a back button on the left and a text
 * button on the right, each hidden until asked for.
 */
public class TitleBar extends FrameLayout {
    private final ViewTitlebarBinding binding;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitleText(String title) {
        binding.tvBarTitle.setText(title);
    }

    public void isShowBackImageView(boolean show) {
        binding.imgBarBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        binding.flLeft.setOnClickListener(listener);
    }

    public void isShowRightTextView(boolean show) {
        binding.tvBarRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightText(String text) {
        binding.tvBarRight.setText(text);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        binding.flRight.setOnClickListener(listener);
    }
}
