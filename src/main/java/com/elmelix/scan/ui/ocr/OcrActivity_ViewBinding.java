/*
 * Connects OcrActivity's title bar, recycler view and copy checkbox to views in its window. Taps
 * on the take-more and copy icons go to its onViewClicked through debouncing listeners. unbind
 * clears the three fields, detaches both listeners and throws if called again.
 */
package com.elmelix.scan.ui.ocr;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class OcrActivity_ViewBinding implements Unbinder {
  private OcrActivity target;

  /**
   * Held only so unbind can detach the take-more listener.
   */
  private View view7f080164;

  /**
   * Held only so unbind can detach the copy listener.
   */
  private View view7f080158;

  public OcrActivity_ViewBinding(OcrActivity target) {
    // Looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OcrActivity_ViewBinding(final OcrActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type, and names the field in the message.
    target.cbCopy = Utils.findRequiredViewAsType(source, R.id.cb_copy, "field 'cbCopy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_take_more, "method 'onViewClicked'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OcrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.cbCopy = null;

    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
