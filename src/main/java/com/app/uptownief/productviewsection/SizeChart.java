/*
 * Size-chart screen: the base frame and drawer, with the toolbar installed before size_chart_title
 * is set on it.
 */
package com.app.uptownief.productviewsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class SizeChart extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.size_chart_title));
    }
}
