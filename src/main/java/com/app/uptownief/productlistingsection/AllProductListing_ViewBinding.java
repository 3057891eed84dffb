/*
 * Binds AllProductListing's grid and MageNative_sortsection to views in the source view, on top of
 * the MainActivity bindings the parent sets up. unbind nulls both fields and then calls the
 * parent's unbind.
 */
package com.app.uptownief.productlistingsection;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class AllProductListing_ViewBinding extends MainActivity_ViewBinding {
  private AllProductListing target;

  public AllProductListing_ViewBinding(AllProductListing target, View source) {
    super(target, source);

    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.MageNative_sortsection = Utils.findRequiredViewAsType(source, R.id.MageNative_sortsection, "field 'MageNative_sortsection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllProductListing target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail at the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.grid = null;
    target.MageNative_sortsection = null;

    super.unbind();
  }
}
