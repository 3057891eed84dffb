/*
 * Binds ProductListing2's grid, banner, main layout and sort section from the given root view,
 * after MainActivity_ViewBinding binds its own views; Utils.findRequiredViewAsType fails if any of
 * them is missing. unbind clears those four fields and the stored target, then lets the parent
 * unbind.
 */
package com.app.uptownief.productlistingsection;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class ProductListing2_ViewBinding extends MainActivity_ViewBinding {
  private ProductListing2 target;

  public ProductListing2_ViewBinding(ProductListing2 target, View source) {
    super(target, source);
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.MageNative_main = Utils.findRequiredViewAsType(source, R.id.MageNative_main, "field 'MageNative_main'", RelativeLayout.class);
    target.MageNative_sortsection = Utils.findRequiredViewAsType(source, R.id.MageNative_sortsection, "field 'MageNative_sortsection'", RelativeLayout.class);
  }


  @Override
  public void unbind() {
    ProductListing2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.grid = null;
    target.banner = null;
    target.MageNative_main = null;
    target.MageNative_sortsection = null;
    super.unbind();
  }
}
