/*
 * All-products screen: inflates all_product_listing into the base frame, binds its grid and sort
 * section, then installs and titles the toolbar.
 */
package com.app.uptownief.productlistingsection;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class AllProductListing extends MainActivity {
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.MageNative_sortsection)
    RelativeLayout MageNative_sortsection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
        getLayoutInflater().inflate(R.layout.all_product_listing, contentFrameLayout, true);
        // Runs after the inflate so that grid and MageNative_sortsection can be found in the new
        // layout.
        ButterKnife.bind(this);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.all_products_title));
    }
}
