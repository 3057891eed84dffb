/*
 * Orders screen: the base frame and drawer; setupToolbar runs before setToolbarTitle applies
 * orders_title to the action bar.
 */
package com.app.uptownief.orderssection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class OrderListing extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.orders_title));
    }
}
