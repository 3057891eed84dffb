/*
 * Adds the WebView binding of HomeWeblink to what MainActivity_ViewBinding binds for the same
 * target. The web view comes from R.id.MageNative_webview. unbind nulls it and then calls the
 * parent's unbind; a second call throws before it reaches the parent.
 */
package com.app.uptownief.homesection;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class HomeWeblink_ViewBinding extends MainActivity_ViewBinding {
  private HomeWeblink target;

  public HomeWeblink_ViewBinding(HomeWeblink target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.MageNative_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeWeblink target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
