/*
 * Login screen: the shared base frame and drawer, with the toolbar installed and then titled
 * login_title in that order.
 */
package com.app.uptownief.loginandregistrationsection;

import android.os.Bundle;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

public class Login extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.login_title));
    }
}
