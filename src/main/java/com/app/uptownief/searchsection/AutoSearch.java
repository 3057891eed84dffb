/*
 * Search screen: the base frame and drawer; setupToolbar runs first so that search_title has an
 * action bar to go on.
 */
package com.app.uptownief.searchsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class AutoSearch extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.search_title));
    }
}
