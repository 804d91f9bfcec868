/*
 * A FrameLayout that takes touch presses and releases for itself instead of passing them on to its
 * child views.
 */
package com.elmelix.scan.ui.disagree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainFrameLayout extends FrameLayout {
    public MainFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MainFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Intercepting ACTION_DOWN sends the whole gesture to this layout's own onTouchEvent. A tap is
     * therefore handled by this layout, and by any click listener set on it, rather than by its
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 获取当前触摸事件的动作类型
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 当手指按下时，拦截事件，由本布局处理
                return true;
            case MotionEvent.ACTION_UP:
                // 当手指抬起时，拦截事件，由本布局处理
                return true;
            case MotionEvent.ACTION_MOVE:
                // 当手指在布局内滑动时，不拦截事件，继续传递给子视图处理
                return false;
            default:
                // 对于其他动作类型的事件，拦截事件
                return true;
        }

    }


}
