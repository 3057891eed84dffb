package com.app.uptownief.adaptersection;

import android.widget.TextView;

import butterknife.BindView;

import com.app.uptownief.R;

/**
 * The views of one order row, as OrderListAdapter_ViewBinding binds them.
 */
public class OrderListAdapter {
    @BindView(R.id.orderviewurl)
    TextView orderviewurl;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_date)
    TextView order_date;
}
