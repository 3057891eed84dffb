/*
 * Shows a grid of twenty category images and turns a tap on any of them into a product-listing
 * screen for one fixed collection. onCreateView inflates the layout, binds the image fields
 * through ButterKnife, and gives each image a click listener. Each listener Base64-encodes its
 * collection identifier and passes it, with a display title, to openCategory. openCategory starts
 * ProductListing2 with those two values and a slide animation. The image fields are bound only
 * between onCreateView and onDestroyView, so they are null outside that span.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.uptownief.R;
import com.app.uptownief.productlistingsection.ProductListing2;

import java.nio.charset.StandardCharsets;

/**
 * Holds no state beyond the view bindings, because each category's identifier and title are
 * literals inside its own listener. Adding a category therefore takes a layout id, a bound field
 * and a listener here, plus matching lines in CategoriesFragment_ViewBinding.
 */
public class CategoriesFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; it must not be unbound twice, since a second unbind
     * throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Each field below is filled from the view id of the same name when ButterKnife.bind runs, and
     * set back to null on unbind. All twenty ids must exist in the layout as ImageViews, or
     * binding fails.
     */
    @BindView(R.id.catfirst)
    ImageView catfirst;
    @BindView(R.id.catsecond)
    ImageView catsecond;
    @BindView(R.id.catthird)
    ImageView catthird;
    @BindView(R.id.catfourth)
    ImageView catfourth;
    @BindView(R.id.catfifth)
    ImageView catfifth;
    @BindView(R.id.catsixth)
    ImageView catsixth;
    @BindView(R.id.catseventh)
    ImageView catseventh;
    @BindView(R.id.cateighth)
    ImageView cateighth;
    @BindView(R.id.catninth)
    ImageView catninth;
    @BindView(R.id.cattenth)
    ImageView cattenth;
    @BindView(R.id.cateleventh)
    ImageView cateleventh;
    @BindView(R.id.cattwelve)
    ImageView cattwelve;
    @BindView(R.id.catthirteen)
    ImageView catthirteen;
    @BindView(R.id.catfourteen)
    ImageView catfourteen;
    @BindView(R.id.catfifteen)
    ImageView catfifteen;
    @BindView(R.id.catsixteen)
    ImageView catsixteen;
    @BindView(R.id.catseventeen)
    ImageView catseventeen;
    @BindView(R.id.cateighteen)
    ImageView cateighteen;
    @BindView(R.id.catninteen)
    ImageView catninteen;
    @BindView(R.id.cattwenty)
    ImageView cattwenty;


    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container ,  Bundle savedInstanceState ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.magenative_categories, container, false );
        // Binding has to come before the listeners below, since until then every image field is
        // null; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind( this, view );

        // Every listener follows this one pattern: the identifier is encoded at tap time rather
        // than stored, and the title is passed as written. Here the 37-byte identifier becomes 52
        // Base64 characters once the trailing newline is trimmed.
        catfirst.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/324423975112" ),"Hot Sellers");
            }
        } );

        catsecond.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/333478411" ),"Tops");
            }
        } );

        catthird.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/333467083" ),"Dresses");
            }
        } );

        catfourth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/333511563" ),"Jumpsuits");
            }
        } );

        catfifth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/155244626003" ),"Brookvale Skirts");
            }
        } );

        catsixth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/160936427603" ),"Sleepwear");
            }
        } );

        catseventh.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/386703130853" ),"Denims");
            }
        } );

        cateighth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/386200240357" ),"Hoodies and Jackets");
            }
        } );

        catninth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/333511755" ),"Bottoms");
            }
        } );

        cattenth.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/161049018451" ),"T-shirts");
            }
        } );

        cateleventh.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/156390817875" ),"Kids Wear");
            }
        } );

        cattwelve.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/337606731" ),"Brookvale Plus");
            }
        } );

        catthirteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/352704971" ),"Ethnic For Work");
            }
        } );

        catfourteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identifiers here run from 9 to 12 digits, which changes the encoded length but
                // not how it is handled.
                openCategory(encodeBase64( "gid://shopify/Collection/95745867859" ),"Maternity Wear");
            }
        } );

        catfifteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/337606411" ),"Bags");
            }
        } );

        catsixteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/337606475" ),"Jewellery");
            }
        } );

        catseventeen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/337606667" ),"Shoes");
            }
        } );

        cateighteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/470412107" ),"Sunglasses");
            }
        } );

        catninteen.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/357922315" ),"Capes");
            }
        } );

        cattwenty.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(encodeBase64( "gid://shopify/Collection/337612427" ),"Miscellneous");
            }
        } );


        // Returned unattached, because inflate was called with attachToRoot false; the fragment
        // manager adds it to the container.
        return view;
    }


    @Override
    public void onDestroyView() {
        // If super.onDestroyView() throws, unbind is skipped. An unbind that throws, for example on a second
        // call, is only printed and never propagates.
        try {
            super.onDestroyView();
            unbinder.unbind();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Puts the encoded id under the extra key cat_id and the title under cat_name, then starts
     * ProductListing2. Any Exception is printed and the tap does nothing, such as the one thrown
     * when getActivity() returns null after the fragment is detached.
     */
    private void openCategory(String catId, String catName) {
        try {
            Intent intent = new Intent(getActivity(), ProductListing2.class);
            intent.putExtra("cat_id", catId);
            intent.putExtra("cat_name", catName);
            startActivity(intent);
            // Must run right after startActivity so that it replaces the default animation for
            // that transition.
            getActivity().overridePendingTransition( R.anim.magenative_slide_in,R.anim.magenative_slide_out );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Base64.DEFAULT wraps output every 76 characters and ends it with a newline, and trim removes
     * only the ends. Inputs up to 57 bytes therefore come back as one line: the 34- to 37-byte
     * identifiers here give 48 to 52 characters. A 58-byte input would keep an inner line break.
     * getBytes uses the platform default charset.
     */
    public String encodeBase64(String input)
    {
        byte[] data = Base64.encode(input.getBytes(), Base64.DEFAULT);
        // Reading the bytes back as UTF-8 loses nothing, because Base64 output is plain ASCII.
        return new String(data, StandardCharsets.UTF_8).trim();
    }

}
