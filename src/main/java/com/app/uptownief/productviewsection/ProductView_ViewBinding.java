/*
 * Copies each of ProductView's screen views from the source view onto its target field, one lookup
 * per field, and nulls them all again in unbind. findRequiredViewAsType throws if an id is missing
 * from the layout or the view isn't of the named class. The layout and these fields must therefore
 * change together. The parent constructor runs first. unbind clears this level's fields before it
 * calls the parent's unbind.
 */
package com.app.uptownief.productviewsection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class ProductView_ViewBinding extends MainActivity_ViewBinding {
  /**
   * Kept apart from the parent's target so unbind can reach ProductView's fields; null once
   * unbound.
   */
  private ProductView target;

  public ProductView_ViewBinding(ProductView target, View source) {
    super(target, source);

    this.target = target;

    // The quoted string names the field in the exception message when the view is missing or has
    // another type.
    target.MageNative_wishlist = Utils.findRequiredViewAsType(source, R.id.MageNative_wishlist, "field 'MageNative_wishlist'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.sizechart = Utils.findRequiredViewAsType(source, R.id.sizechart, "field 'sizechart'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.MageNative_productname = Utils.findRequiredViewAsType(source, R.id.MageNative_productname, "field 'MageNative_productname'", TextView.class);
    target.MageNative_normalprice = Utils.findRequiredViewAsType(source, R.id.MageNative_normalprice, "field 'MageNative_normalprice'", TextView.class);
    target.MageNative_specialprice = Utils.findRequiredViewAsType(source, R.id.MageNative_specialprice, "field 'MageNative_specialprice'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.product_id = Utils.findRequiredViewAsType(source, R.id.product_id, "field 'product_id'", TextView.class);
    target.products_details = Utils.findRequiredViewAsType(source, R.id.products_details, "field 'products_details'", WebView.class);
    target.dynamic_fields_section = Utils.findRequiredViewAsType(source, R.id.dynamic_fields_section, "field 'dynamic_fields_section'", LinearLayout.class);
    target.addtocart = Utils.findRequiredViewAsType(source, R.id.addtocart, "field 'addtocart'", TextView.class);
    target.buynowsection = Utils.findRequiredViewAsType(source, R.id.buynowsection, "field 'buynowsection'", TextView.class);
    target.MageNative_sharesection = Utils.findRequiredViewAsType(source, R.id.MageNative_sharesection, "field 'MageNative_sharesection'", RelativeLayout.class);
    target.MageNative_wishlistsection = Utils.findRequiredViewAsType(source, R.id.MageNative_wishlistsection, "field 'MageNative_wishlistsection'", RelativeLayout.class);
    target.horizontal = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'horizontal'", RelativeLayout.class);
    target.scrollmain = Utils.findRequiredViewAsType(source, R.id.scrollmain, "field 'scrollmain'", ScrollView.class);
    // The layout must declare the custom CirclePageIndicator class at this id, or the type check
    // fails.
    target.MageNative_indicator = Utils.findRequiredViewAsType(source, R.id.MageNative_indicator, "field 'MageNative_indicator'", CirclePageIndicator.class);
    target.MageNative_productimages = Utils.findRequiredViewAsType(source, R.id.MageNative_productimages, "field 'MageNative_productimages'", ViewPager.class);
    target.similarsection = Utils.findRequiredViewAsType(source, R.id.similarsection, "field 'similarsection'", RelativeLayout.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second unbind then throws here instead
    // of clearing again.
    ProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means no stale view of the old layout can be used through this
    // activity after unbinding.
    target.MageNative_wishlist = null;
    target.description = null;
    target.sizechart = null;
    target.head = null;
    target.MageNative_productname = null;
    target.MageNative_normalprice = null;
    target.MageNative_specialprice = null;
    target.main = null;
    target.product_id = null;
    target.products_details = null;
    target.dynamic_fields_section = null;
    target.addtocart = null;
    target.buynowsection = null;
    target.MageNative_sharesection = null;
    target.MageNative_wishlistsection = null;
    target.horizontal = null;
    target.scrollmain = null;
    target.MageNative_indicator = null;
    target.MageNative_productimages = null;
    target.similarsection = null;
    target.products = null;

    // The parent's unbind comes last and clears its own target.
    super.unbind();
  }
}
