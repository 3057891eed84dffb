/*
 * Binds a Sort_Adapter's text field to the row's label view by id, and clears it on unbind, which
 * throws if called twice.
 */
package com.app.uptownief.adaptersection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class Sort_Adapter_ViewBinding implements Unbinder {
  private Sort_Adapter target;

  public Sort_Adapter_ViewBinding(Sort_Adapter target, View source) {
    this.target = target;

    // The field is named text while the view id is MageNative_SortLabel, so the view is looked up
    // by the id.
    target.text = Utils.findRequiredViewAsType(source, R.id.MageNative_SortLabel, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    Sort_Adapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
