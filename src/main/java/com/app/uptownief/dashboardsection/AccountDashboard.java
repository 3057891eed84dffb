/*
 * Account screen: the base frame and drawer, with the toolbar installed by setupToolbar before its
 * title is set to account_title.
 */
package com.app.uptownief.dashboardsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class AccountDashboard extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.account_title));
    }
}
