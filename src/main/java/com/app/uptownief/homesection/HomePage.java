/*
 * Inflates home_page into the base frame, binds the pager and tabs, then installs and titles the
 * toolbar. The pager has one page per home_tabs title: position 0 is HomeFragment, 1 is
 * CategoriesFragment and any later position is OffersFragment. The tab row takes its labels from
 * getPageTitle through setupWithViewPager.
 */
package com.app.uptownief.homesection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.app.common.dialogs.LoadingDialog;
import core.shop.base.loader.LoadingDialogHolder;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

/**
 * Start screen: Home, Categories and Offers tabs. The loading dialog shown here is dismissed by
 * HomeFragment once the home data arrives. The drawer's "collection-all" row opens it on the
 * Categories tab.
 */
public class HomePage extends MainActivity {
    @BindView(R.id.MageNative_pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
        getLayoutInflater().inflate(R.layout.home_page, contentFrameLayout, true);
        // Must follow the inflate, because pager and tabLayout live in the inflated home_page
        // layout.
        ButterKnife.bind(this);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.app_name));
        // The dialog sits in the static LoadingDialogHolder slot so another class can dismiss it.
        // Opening this screen again replaces the previous reference.
        LoadingDialogHolder.dialog = new LoadingDialog(this);
        LoadingDialogHolder.dialog.show();
        final String[] titles = getResources().getStringArray(R.array.home_tabs);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new HomeFragment();
                } else if (position == 1) {
                    return new CategoriesFragment();
                }
                return new OffersFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // All three tab pages stay alive: HomeFragment's banner timers keep using its views.
        pager.setOffscreenPageLimit(titles.length - 1);
        tabLayout.setupWithViewPager(pager);
        if (getIntent().hasExtra("collection-all")) {
            // Index 1 is the CategoriesFragment page from getItem above.
            pager.setCurrentItem(1);
        }
    }
}
