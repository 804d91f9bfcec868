/*
 * Looks up the title bar and web view of CodeResultActivity by id and assigns them to its fields,
 * failing at bind time if either view is missing or of the wrong type. unbind nulls both fields
 * and throws if called twice.
 */
package com.elmelix.scan.ui.code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TBSWebView;
import com.elmelix.scan.widget.TitleBar;

public class CodeResultActivity_ViewBinding implements Unbinder {
    private CodeResultActivity target;

    @UiThread
    public CodeResultActivity_ViewBinding(CodeResultActivity target) {
        // For an activity, the search root is the window's decor view, which holds the whole
        // inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeResultActivity_ViewBinding(CodeResultActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TBSWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
    }
}
