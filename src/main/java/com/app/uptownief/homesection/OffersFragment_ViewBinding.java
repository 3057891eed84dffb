/*
 * Assigns the eleven offer ImageViews of OffersFragment from the inflated layout and later clears
 * them. Every id here matches its field name, and each lookup is required. A layout missing any of
 * them makes construction throw before the fragment can add its click listeners. unbind may run
 * only once: it forgets the fragment first, then nulls all eleven fields.
 */
package com.app.uptownief.homesection;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class OffersFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected and rejected.
   */
  private OffersFragment target;

  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    this.target = target;

    target.zerooffer = Utils.findRequiredViewAsType(source, R.id.zerooffer, "field 'zerooffer'", ImageView.class);
    target.firstoffer = Utils.findRequiredViewAsType(source, R.id.firstoffer, "field 'firstoffer'", ImageView.class);
    target.secondoffer = Utils.findRequiredViewAsType(source, R.id.secondoffer, "field 'secondoffer'", ImageView.class);
    target.thirdoffer = Utils.findRequiredViewAsType(source, R.id.thirdoffer, "field 'thirdoffer'", ImageView.class);
    target.fourthoffer = Utils.findRequiredViewAsType(source, R.id.fourthoffer, "field 'fourthoffer'", ImageView.class);
    target.fifthoffer = Utils.findRequiredViewAsType(source, R.id.fifthoffer, "field 'fifthoffer'", ImageView.class);
    target.sixthoffer = Utils.findRequiredViewAsType(source, R.id.sixthoffer, "field 'sixthoffer'", ImageView.class);
    target.seventhoffer = Utils.findRequiredViewAsType(source, R.id.seventhoffer, "field 'seventhoffer'", ImageView.class);
    target.eighthoffer = Utils.findRequiredViewAsType(source, R.id.eighthoffer, "field 'eighthoffer'", ImageView.class);
    target.ninthoffer = Utils.findRequiredViewAsType(source, R.id.ninthoffer, "field 'ninthoffer'", ImageView.class);
    target.tenthoffer = Utils.findRequiredViewAsType(source, R.id.tenthoffer, "field 'tenthoffer'", ImageView.class);
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared here. The click listeners set in onCreateView
    // stay on the image views themselves.
    target.zerooffer = null;
    target.firstoffer = null;
    target.secondoffer = null;
    target.thirdoffer = null;
    target.fourthoffer = null;
    target.fifthoffer = null;
    target.sixthoffer = null;
    target.seventhoffer = null;
    target.eighthoffer = null;
    target.ninthoffer = null;
    target.tenthoffer = null;
  }
}
