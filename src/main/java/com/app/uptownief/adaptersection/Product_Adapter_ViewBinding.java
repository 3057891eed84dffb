/*
 * Looks up the five views a Product_Adapter row needs by id, assigns them to the adapter's fields
 * with their expected types, and nulls them on unbind. Because the target is the adapter itself,
 * each new binding overwrites the fields set by the one before.
 */
package com.app.uptownief.adaptersection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class Product_Adapter_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields, and nulled once they are cleared.
   */
  private Product_Adapter target;

  public Product_Adapter_ViewBinding(Product_Adapter target, View source) {
    this.target = target;

    target.product_id = Utils.findRequiredViewAsType(source, R.id.product_id, "field 'product_id'", TextView.class);
    target.MageNative_reguralprice = Utils.findRequiredViewAsType(source, R.id.MageNative_reguralprice, "field 'MageNative_reguralprice'", TextView.class);
    target.MageNative_specialprice = Utils.findRequiredViewAsType(source, R.id.MageNative_specialprice, "field 'MageNative_specialprice'", TextView.class);
    target.MageNative_title = Utils.findRequiredViewAsType(source, R.id.MageNative_title, "field 'MageNative_title'", TextView.class);
    target.MageNative_image = Utils.findRequiredViewAsType(source, R.id.MageNative_image, "field 'MageNative_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    Product_Adapter target = this.target;
    // Clearing is allowed once. A later call sees null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_id = null;
    target.MageNative_reguralprice = null;
    target.MageNative_specialprice = null;
    target.MageNative_title = null;
    target.MageNative_image = null;
  }
}
