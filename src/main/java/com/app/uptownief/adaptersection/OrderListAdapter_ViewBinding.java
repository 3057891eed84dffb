/*
 * Assigns three TextView fields of an OrderListAdapter from views looked up by id under a source
 * view, and clears them on unbind. Only the first unbind succeeds.
 */
package com.app.uptownief.adaptersection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;

public class OrderListAdapter_ViewBinding implements Unbinder {
  private OrderListAdapter target;

  public OrderListAdapter_ViewBinding(OrderListAdapter target, View source) {
    this.target = target;

    target.orderviewurl = Utils.findRequiredViewAsType(source, R.id.orderviewurl, "field 'orderviewurl'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderviewurl = null;
    target.order_id = null;
    target.order_date = null;
  }
}
