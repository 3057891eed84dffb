/*
 * Feeds the product image pager. FragmentStatePagerAdapter asks getItem for a page at each URL
 * index, and each new fragment gets only banner_image, so its taps open nothing.
 */
package com.app.uptownief.productviewsection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.uptownief.homesection.BannerFragment;

import java.util.ArrayList;

/**
 * One page per product image URL, each shown by a BannerFragment without a link.
 */
public class ProductImageAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<String> imageUrls;

    public ProductImageAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
        super(fm);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A plain BannerFragment, so showImage loads the string through Glide as a URL.
        Fragment frag = new BannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("banner_image", imageUrls.get(position));
        frag.setArguments(bundle);
        return frag;
    }
}
