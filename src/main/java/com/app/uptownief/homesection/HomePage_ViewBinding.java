/*
 * Binds the pager and tab layout of HomePage on top of what MainActivity_ViewBinding binds for the
 * same target and root view. The parent constructor runs first. unbind clears this class's two
 * fields and then calls the parent's unbind, so one call releases both levels.
 */
package com.app.uptownief.homesection;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity_ViewBinding;

public class HomePage_ViewBinding extends MainActivity_ViewBinding {
  private HomePage target;

  public HomePage_ViewBinding(HomePage target, View source) {
    super(target, source);

    this.target = target;

    // The pager field reads R.id.MageNative_pager and tabLayout reads R.id.tabs, not ids matching
    // the field names.
    target.pager = Utils.findRequiredViewAsType(source, R.id.MageNative_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
