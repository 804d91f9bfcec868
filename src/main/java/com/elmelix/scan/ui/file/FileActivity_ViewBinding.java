/*
 * Butter Knife binding that fills FileActivity's titleBar and recyclerView fields from the layout
 * and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has a different type. unbind sets target to null before clearing the fields, so a second unbind
 * throws IllegalStateException.
 */
package com.elmelix.scan.ui.file;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class FileActivity_ViewBinding implements Unbinder {
  private FileActivity target;

  @UiThread
  public FileActivity_ViewBinding(FileActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileActivity_ViewBinding(FileActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
