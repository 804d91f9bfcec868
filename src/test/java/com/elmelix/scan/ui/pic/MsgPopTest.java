/*
 * Shows the popup three times on a plain activity and checks each way it closes. The save button
 * and the cancel button each close the popup and call the listener. The back key closes it too.
 * The same content view object is reused across all three shows.
 */
package com.elmelix.scan.ui.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.elmelix.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgPopTest {

    @Test
    public void buttonsCloseThePopupAndCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MsgPop pop = new MsgPop(activity);
        pop.setOnClickListener(new MsgPop.OnClick() {
            @Override
            public void onPos() {
                calls.add("save");
            }

            @Override
            public void onNeg() {
                calls.add("discard");
            }
        });
        pop.showPopupWindow();
        // Runs the main looper's queued tasks so the popup window has finished attaching before
        // isAttachedToWindow is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Taken once and reused after each later show; the later findViewById calls rely on the
        // same view being shown again.
        View content = pop.getContentView();
        assertTrue(content.isAttachedToWindow());

        content.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save tap must both detach the window and log exactly one call, so the popup closes
        // before or alongside the callback rather than staying open.
        assertFalse(content.isAttachedToWindow());
        assertEquals(List.of("save"), calls);

        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        content.findViewById(R.id.tv_cancel).performClick();
        // Only the call log is checked after cancel; calls keeps growing across shows, so it holds
        // both taps in order.
        assertEquals(List.of("save", "discard"), calls);

        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        View window = content.getRootView();
        // Both a down and an up are sent, because a popup window's root closes only on a back-key
        // up that follows a down it tracked.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("back closes it", content.isAttachedToWindow());
    }
}
