/*
 * Builds pager pages like the banner adapter, one DebugBannerFragment per JSON array entry
 * carrying its url, link_to and id. It also logs the whole array on every page build.
 */
package com.app.uptownief.homesection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import org.json.JSONArray;

public class DebugBannerPagerAdapter extends FragmentStatePagerAdapter {
    JSONArray banners;

    public DebugBannerPagerAdapter(FragmentManager fm, Context context, JSONArray banners) {
        super(fm);
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.length();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = new DebugBannerFragment();

        Bundle bundle = new Bundle();
        try {
            // Logs the entire array, not just this entry, each time the pager asks for a page,
            // which can recur as fragments are destroyed and rebuilt.
            Log.i("stringarray",""+banners);

            // A missing key stops copying at that point, leaving a partial bundle, yet the
            // fragment is still returned.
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
