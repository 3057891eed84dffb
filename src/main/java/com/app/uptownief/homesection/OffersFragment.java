/*
 * Shows eleven offer images and opens a product listing when one of them is tapped. onCreateView
 * inflates the layout, binds the image fields through ButterKnife, and gives each image a
 * listener. Each listener Base64-encodes a fixed collection id and passes it, with a display
 * title, to startProductListing. That method puts both values into an Intent for ProductListing2
 * under the keys cat_id and cat_name, then starts it with a slide animation.
 */
package com.app.uptownief.homesection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.uptownief.R;
import com.app.uptownief.productlistingsection.ProductListing2;

import java.io.UnsupportedEncodingException;

public class OffersFragment extends Fragment {

    /**
     * Each image field is filled by ButterKnife.bind in onCreateView and stays null until then.
     */
    @BindView(R.id.zerooffer)
    ImageView zerooffer;

    @BindView(R.id.firstoffer)
    ImageView firstoffer;

    @BindView(R.id.secondoffer)
    ImageView secondoffer;

    @BindView(R.id.thirdoffer)
    ImageView thirdoffer;

    @BindView(R.id.fourthoffer)
    ImageView fourthoffer;

    @BindView(R.id.fifthoffer)
    ImageView fifthoffer;

    @BindView(R.id.sixthoffer)
    ImageView sixthoffer;

    @BindView(R.id.seventhoffer)
    ImageView seventhoffer;

    @BindView(R.id.eighthoffer)
    ImageView eighthoffer;

    @BindView(R.id.ninthoffer)
    ImageView ninthoffer;

    @BindView(R.id.tenthoffer)
    ImageView tenthoffer;


    /**
     * Any exception while building or starting the Intent, or while setting the transition, is
     * printed and swallowed. A failed tap therefore leaves the user on this screen with no
     * message.
     */
    private void startProductListing(String id, String title) {

        try {
            Intent intent = new Intent(getActivity(), ProductListing2.class);
            intent.putExtra("cat_id",id);
            intent.putExtra("cat_name",title);
            startActivity(intent);
            // overridePendingTransition must follow startActivity directly for the slide animation
            // to apply to that launch.
            getActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.magenative_offers, container, false);
        // Binding must happen before the listeners below are set, because it is what fills the
        // image fields. The returned Unbinder is not kept.
        ButterKnife.bind(this, view);

        zerooffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile pairs one fixed collection id with one title and follows the same
                // pattern as this first one.
                startProductListing(encodeBase64("gid://shopify/Collection/397797621989"), "Summer Sale");
            }
        });

        firstoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/77713047635"), "buy 1 get 3");
            }
        });

        secondoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/61827907667"), "Buy 3 Get 2 Free");
            }
        });

        thirdoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/337606731"), "Plus Size");
            }
        });

        fourthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/156390817875"), "Kids Wear");
            }
        });

        fifthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/337612427"), "Gifting & Stationary");
            }
        });

        sixthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/336384907"), "New Arrivals");
            }
        });

        seventhoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second and seventh tiles show the same title but send different collection
                // ids.
                startProductListing( encodeBase64("gid://shopify/Collection/324423975112"), "Buy 3 Get 2 Free");
            }
        });

        eighthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/127704268883"), "Flash Sale");
            }
        });

        ninthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/390940590309"), "Trends Sale");
            }
        });

        tenthoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductListing( encodeBase64("gid://shopify/Collection/369116683"), "Super Saver Combo");
            }
        });

        return view;

    }

    /**
     * Base64.DEFAULT wraps lines and ends the output with a newline, and trim removes that
     * trailing newline. For example, the 37-byte id of the first tile encodes to 52 characters
     * plus the newline, so 52 characters are passed on. Input over 57 bytes would wrap and keep a
     * line break inside the result, since trim only strips the ends. getBytes uses the platform
     * default charset. If the UTF-8 conversion throws, the raw id is returned unencoded.
     */
    public String encodeBase64(String id){
        byte[] bytes = android.util.Base64.encode(id.getBytes(), android.util.Base64.DEFAULT);
        try {
            id= new String(bytes, "UTF-8").trim();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return id;
    }





}
