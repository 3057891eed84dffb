package com.app.uptownief.maincontainer;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.app.uptownief.R;

import common.app.lib.language.LanguageChooser;
import core.app.shop.settings.SettingsApplier;
import core.app.shop.storage.CartManager;

/**
 * Base of every screen: a toolbar, the navigation drawer and the frame container
 * MageNative_frame_container that each screen inflates its own layout into.
 */
public class MainActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    FragmentDrawer drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsApplier.apply(new CartManager(this).getAppSettings(), this);
        setContentView(R.layout.activity_main_container);
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
    }

    /**
     * Makes the toolbar the action bar and hooks the drawer toggle to it.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        drawerFragment.setupDrawerToggle(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
    }

    /**
     * Needs setupToolbar to have run.
     */
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showLanguageChooser(LanguageChooser languageChooser) {
        languageChooser.show(getSupportFragmentManager(), "language");
    }
}
