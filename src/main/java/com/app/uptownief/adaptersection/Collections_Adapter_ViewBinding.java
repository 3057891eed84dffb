/*
 * Connects the four view fields of a Collections_Adapter to views found inside a given root view,
 * and disconnects them again. The constructor fills each field by id with its required type.
 * unbind may then be called only once.
 */
package com.app.uptownief.adaptersection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class Collections_Adapter_ViewBinding implements Unbinder {
  /**
   * Holds the adapter until unbind runs. Null afterwards marks the bindings as cleared.
   */
  private Collections_Adapter target;

  public Collections_Adapter_ViewBinding(Collections_Adapter target, View source) {
    this.target = target;

    target.cat_title = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'cat_title'", TextView.class);
    target.cat_image = Utils.findRequiredViewAsType(source, R.id.cat_image, "field 'cat_image'", ImageView.class);
    target.cat_id = Utils.findRequiredViewAsType(source, R.id.cat_id, "field 'cat_id'", TextView.class);
    target.imageurls = Utils.findRequiredViewAsType(source, R.id.imageurls, "field 'imageurls'", TextView.class);
  }

  @Override
  public void unbind() {
    Collections_Adapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat_title = null;
    target.cat_image = null;
    target.cat_id = null;
    target.imageurls = null;
  }
}
