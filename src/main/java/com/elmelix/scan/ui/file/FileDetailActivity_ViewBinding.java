/*
 * Butter Knife binding for FileDetailActivity: it fills titleBar, img and recyclerView and sends
 * clicks on img_save, img_send and img_pdf to onViewClicked, which tells them apart by view id.
 * Each listener is a DebouncingOnClickListener, which drops any click made before its re-enable
 * step, posted to the main thread, has run. unbind clears the fields and removes the three
 * listeners; it may run only once.
 */
package com.elmelix.scan.ui.file;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewImgSend;

  private View viewImgPdf;

  private View viewImgSave;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view in turn.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The description names the bound method in the error thrown if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onViewClicked'");
    viewImgSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
    viewImgSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pdf, "method 'onViewClicked'");
    viewImgPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // Since target is cleared just below, a second unbind call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.recyclerView = null;

    // With the listeners removed, taps on these views no longer call into the activity after
    // unbind.
    viewImgSave.setOnClickListener(null);
    viewImgSave = null;
    viewImgSend.setOnClickListener(null);
    viewImgSend = null;
    viewImgPdf.setOnClickListener(null);
    viewImgPdf = null;
  }
}
