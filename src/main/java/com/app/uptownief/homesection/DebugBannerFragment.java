package com.app.uptownief.homesection;

import android.widget.ImageView;

/**
 * A banner page whose "banner_image" is a drawable id, for the built-in top banners.
 */
public class DebugBannerFragment extends BannerFragment {

    @Override
    void showImage(ImageView image, String bannerImage) {
        image.setImageResource(Integer.parseInt(bannerImage));
    }
}
