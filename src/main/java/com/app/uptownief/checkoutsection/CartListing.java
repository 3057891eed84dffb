/*
 * Cart screen: the shared MainActivity frame and drawer, with its toolbar set up first and then
 * titled cart_title.
 */
package com.app.uptownief.checkoutsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class CartListing extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.cart_title));
    }
}
