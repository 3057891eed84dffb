/*
 * Connects CategoriesFragment's twenty ImageView fields to the views of an inflated layout, and
 * later disconnects them. ButterKnife.bind in the fragment creates an instance, whose constructor
 * looks up each view id in the source view and assigns it to the matching field. The fragment
 * keeps the instance as its Unbinder. unbind nulls all twenty fields and drops the fragment
 * reference, so each instance can be unbound once only.
 */
package com.app.uptownief.homesection;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; clearing it is what makes a second unbind
   * fail.
   */
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, instead of returning null, when the id
    // is absent from source or the view is not an ImageView. The quoted field name goes into that
    // message. A failure part-way leaves the fields assigned before it set.
    target.catfirst = Utils.findRequiredViewAsType(source, R.id.catfirst, "field 'catfirst'", ImageView.class);
    target.catsecond = Utils.findRequiredViewAsType(source, R.id.catsecond, "field 'catsecond'", ImageView.class);
    target.catthird = Utils.findRequiredViewAsType(source, R.id.catthird, "field 'catthird'", ImageView.class);
    target.catfourth = Utils.findRequiredViewAsType(source, R.id.catfourth, "field 'catfourth'", ImageView.class);
    target.catfifth = Utils.findRequiredViewAsType(source, R.id.catfifth, "field 'catfifth'", ImageView.class);
    target.catsixth = Utils.findRequiredViewAsType(source, R.id.catsixth, "field 'catsixth'", ImageView.class);
    target.catseventh = Utils.findRequiredViewAsType(source, R.id.catseventh, "field 'catseventh'", ImageView.class);
    target.cateighth = Utils.findRequiredViewAsType(source, R.id.cateighth, "field 'cateighth'", ImageView.class);
    target.catninth = Utils.findRequiredViewAsType(source, R.id.catninth, "field 'catninth'", ImageView.class);
    target.cattenth = Utils.findRequiredViewAsType(source, R.id.cattenth, "field 'cattenth'", ImageView.class);
    target.cateleventh = Utils.findRequiredViewAsType(source, R.id.cateleventh, "field 'cateleventh'", ImageView.class);
    target.cattwelve = Utils.findRequiredViewAsType(source, R.id.cattwelve, "field 'cattwelve'", ImageView.class);
    target.catthirteen = Utils.findRequiredViewAsType(source, R.id.catthirteen, "field 'catthirteen'", ImageView.class);
    target.catfourteen = Utils.findRequiredViewAsType(source, R.id.catfourteen, "field 'catfourteen'", ImageView.class);
    target.catfifteen = Utils.findRequiredViewAsType(source, R.id.catfifteen, "field 'catfifteen'", ImageView.class);
    target.catsixteen = Utils.findRequiredViewAsType(source, R.id.catsixteen, "field 'catsixteen'", ImageView.class);
    target.catseventeen = Utils.findRequiredViewAsType(source, R.id.catseventeen, "field 'catseventeen'", ImageView.class);
    target.cateighteen = Utils.findRequiredViewAsType(source, R.id.cateighteen, "field 'cateighteen'", ImageView.class);
    target.catninteen = Utils.findRequiredViewAsType(source, R.id.catninteen, "field 'catninteen'", ImageView.class);
    target.cattwenty = Utils.findRequiredViewAsType(source, R.id.cattwenty, "field 'cattwenty'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // The reference is read into a local and cleared before the fields. A repeated call therefore
    // stops here with IllegalStateException, which CategoriesFragment.onDestroyView catches and
    // prints.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be garbage-collected while the fragment instance
    // itself survives, for example on the back stack.
    target.catfirst = null;
    target.catsecond = null;
    target.catthird = null;
    target.catfourth = null;
    target.catfifth = null;
    target.catsixth = null;
    target.catseventh = null;
    target.cateighth = null;
    target.catninth = null;
    target.cattenth = null;
    target.cateleventh = null;
    target.cattwelve = null;
    target.catthirteen = null;
    target.catfourteen = null;
    target.catfifteen = null;
    target.catsixteen = null;
    target.catseventeen = null;
    target.cateighteen = null;
    target.catninteen = null;
    target.cattwenty = null;
  }
}
