/*
 * Builds its page in code as a center-cropped ImageView filled from the fragment arguments.
 * Subclasses change only how showImage puts the image in. The click listener reads "link_to" at
 * tap time, so a page whose arguments lack it, such as a product image page, does nothing on tap.
 */
package com.app.uptownief.homesection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.uptownief.R;
import com.app.uptownief.productlistingsection.ProductListing2;
import com.bumptech.glide.Glide;

/**
 * One banner page: the image at "banner_image". When "link_to" is "collection", a tap opens the
 * listing of the collection whose number is "id".
 */
public class BannerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is made; every value here is read from them.
        final Bundle args = getArguments();
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showImage(image, args.getString("banner_image"));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("collection".equals(args.getString("link_to"))) {
                    Intent intent = new Intent(getActivity(), ProductListing2.class);
                    intent.putExtra("cat_id", Base64.encodeToString(("gid://shopify/Collection/" + args.getString("id")).getBytes(), Base64.NO_WRAP));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                }
            }
        });
        return image;
    }

    /**
     * Package-private hook. Here Glide loads banner_image as a URL or path, tied to this
     * fragment's lifecycle.
     */
    void showImage(ImageView image, String bannerImage) {
        Glide.with(this).load(bannerImage).into(image);
    }
}
