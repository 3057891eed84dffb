/*
 * Feeds a swipeable pager with one BannerFragment per entry of a JSON array, handing each fragment
 * that entry's url, link_to and id strings as its arguments.
 */
package com.app.uptownief.homesection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import org.json.JSONArray;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {
    JSONArray banners;

    public BannerPagerAdapter(FragmentManager fm, Context context, JSONArray banners) {
        super(fm);
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.length();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = new BannerFragment();

        Bundle bundle = new Bundle();
        // Keys are copied in order, so if one is missing the caught exception leaves the earlier
        // keys set and the later ones absent. The fragment is still returned with that partial
        // bundle.
        try {
            bundle.putString("banner_image", banners.getJSONObject(position).getString("url"));
            bundle.putString("link_to", banners.getJSONObject(position).getString("link_to"));
            bundle.putString("id", banners.getJSONObject(position).getString("id"));

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        frag.setArguments(bundle);

        return frag;


    }
}
