/*
 * Wishlist screen: the base frame and drawer, with the toolbar installed and then titled
 * wishlist_title in that order.
 */
package com.app.uptownief.wishlistsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class WishListing extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.wishlist_title));
    }
}
