/*
 * Binds the drawer fragment's views to its fields by id and clears them on unbind. The first seven
 * lookups are required, so inflating a drawer layout without one of those ids, or with a view of
 * another type there, makes the constructor throw. The other eighteen are optional: each is left
 * null when its id is absent, so a layout can leave out any of those menu entries, and code using
 * those fields may find null. Unlike ContactUs_ViewBinding, this class implements Unbinder
 * directly and has no superclass binding to run or tear down.
 */
package com.app.uptownief.maincontainer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class FragmentDrawer_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null and so marks the bindings as cleared.
   */
  private FragmentDrawer target;

  public FragmentDrawer_ViewBinding(FragmentDrawer target, View source) {
    this.target = target;

    target.appversion = Utils.findRequiredViewAsType(source, R.id.appversion, "field 'appversion'", TextView.class);
    target.section2 = Utils.findRequiredViewAsType(source, R.id.section2, "field 'section2'", RelativeLayout.class);
    // The field name menus differs from the id sidemenus, so renaming either one must keep this
    // pairing.
    target.menus = Utils.findRequiredViewAsType(source, R.id.sidemenus, "field 'menus'", LinearLayout.class);
    target.section3 = Utils.findRequiredViewAsType(source, R.id.section3, "field 'section3'", RelativeLayout.class);
    target.extramenus = Utils.findRequiredViewAsType(source, R.id.extramenus, "field 'extramenus'", LinearLayout.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.section1 = Utils.findRequiredViewAsType(source, R.id.section1, "field 'section1'", RelativeLayout.class);
    // From here on, lookups are optional and return null when the id is missing, instead of
    // throwing.
    target.myaccount_section = Utils.findOptionalViewAsType(source, R.id.myaccount_section, "field 'myaccount_section'", RelativeLayout.class);
    target.language_section = Utils.findOptionalViewAsType(source, R.id.language_section, "field 'language_section'", RelativeLayout.class);
    // The field instagramtext is tied to the id spelled instgramtext; the two spellings must stay
    // matched for the lookup to find the view.
    target.instagramtext = Utils.findOptionalViewAsType(source, R.id.instgramtext, "field 'instagramtext'", RelativeLayout.class);
    target.facebooktext = Utils.findOptionalViewAsType(source, R.id.facebooktext, "field 'facebooktext'", RelativeLayout.class);
    target.home_section = Utils.findOptionalViewAsType(source, R.id.home_section, "field 'home_section'", RelativeLayout.class);
    target.bag_section = Utils.findOptionalViewAsType(source, R.id.bag_section, "field 'bag_section'", RelativeLayout.class);
    target.wish_section = Utils.findOptionalViewAsType(source, R.id.wish_section, "field 'wish_section'", RelativeLayout.class);
    target.invitesection = Utils.findOptionalViewAsType(source, R.id.invitesection, "field 'invitesection'", RelativeLayout.class);
    target.MageNative_signin = Utils.findOptionalViewAsType(source, R.id.MageNative_signin, "field 'MageNative_signin'", TextView.class);
    target.order_section = Utils.findOptionalViewAsType(source, R.id.order_section, "field 'order_section'", RelativeLayout.class);
    target.privacy = Utils.findOptionalViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.refund = Utils.findOptionalViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.terms = Utils.findOptionalViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    target.aboutus = Utils.findOptionalViewAsType(source, R.id.aboutus, "field 'aboutus'", TextView.class);
    target.myreturns = Utils.findOptionalViewAsType(source, R.id.myreturns, "field 'myreturns'", TextView.class);
    target.shipping = Utils.findOptionalViewAsType(source, R.id.shipping, "field 'shipping'", TextView.class);
    target.payment = Utils.findOptionalViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.contactus = Utils.findOptionalViewAsType(source, R.id.contactus, "field 'contactus'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDrawer target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, the required and the optional ones alike; with no superclass there
    // is no super.unbind call after this.
    target.appversion = null;
    target.section2 = null;
    target.menus = null;
    target.section3 = null;
    target.extramenus = null;
    target.copyright = null;
    target.section1 = null;
    target.myaccount_section = null;
    target.language_section = null;
    target.instagramtext = null;
    target.facebooktext = null;
    target.home_section = null;
    target.bag_section = null;
    target.wish_section = null;
    target.invitesection = null;
    target.MageNative_signin = null;
    target.order_section = null;
    target.privacy = null;
    target.refund = null;
    target.terms = null;
    target.aboutus = null;
    target.myreturns = null;
    target.shipping = null;
    target.payment = null;
    target.contactus = null;
  }
}
