/*
 * Binds OrderWeblink's webView to the MageNative_webview view inside the source view, after the
 * parent binding has run, and unbind clears it before the parent unbinds. A second unbind throws
 * IllegalStateException, because the first call nulls target.
 */
package com.app.uptownief.orderssection;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class OrderWeblink_ViewBinding extends MainActivity_ViewBinding {
  private OrderWeblink target;

  public OrderWeblink_ViewBinding(OrderWeblink target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the layout has no view with this id or the view is
    // not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.MageNative_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OrderWeblink target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
