/*
 * Supplies grid rows for a list of products, each showing a title, id, price and first image, plus
 * a heart button that adds the product to a wishlist or removes it. The wishlist is one JSON
 * string kept by CartManager. getView reuses or inflates a row, rebinds the adapter's annotated
 * fields to it, picks the heart icon from the stored JSON and fills the prices. A heart click goes
 * to toggleWishlist, which rewrites that JSON and swaps the icon.
 */
package com.app.uptownief.adaptersection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.a.q;

import com.app.uptownief.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import core.app.shop.storage.CartManager;
import core.app.shop.pricing.PriceFormatter;

public class Product_Adapter extends BaseAdapter {

    /**
     * get() is dereferenced directly here and in getView, so the activity must still be reachable
     * while rows are built.
     */
    private final WeakReference<Activity> activityRef;
    private final List<q.i9> items;
    /**
     * Static, so it is shared by every instance, and each constructor overwrites it with an
     * inflater from its own context.
     */
    private static LayoutInflater inflater;
    /**
     * A null from getWishlist means nothing has been stored yet.
     */
    private final CartManager wishlistStore;
    /**
     * ButterKnife.bind rebinds these fields in every getView call, so they always point at the
     * views of the row built most recently.
     */
    @BindView(R.id.product_id)
    TextView product_id;
    @BindView(R.id.MageNative_image)
    ImageView MageNative_image;
    @BindView(R.id.MageNative_title)
    TextView MageNative_title;
    @BindView(R.id.MageNative_specialprice)
    TextView MageNative_specialprice;
    @BindView(R.id.MageNative_reguralprice)
    TextView MageNative_reguralprice;
    String currencyCode;

    View currentView = null;
    private Context context;

    public Product_Adapter(Activity context, List<q.i9> items, String currencyCode, GridView productList) {

        this.activityRef = new WeakReference<>(context);
        this.items = items;
        inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wishlistStore = new CartManager(activityRef.get());
        this.currencyCode = currencyCode;

    }

    /**
     * Works like the first constructor, but the inflater and the wishlist store come from ctx
     * instead of the activity.
     */
    public Product_Adapter(Activity context, List<q.i9> items, String currencyCode, GridView productList,Context ctx) {
    this.activityRef = new WeakReference<>(context);
    this.context=ctx;
    this.items = items;
    inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    wishlistStore = new CartManager(this.context);
    this.currencyCode = currencyCode;
}


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled convertView is reused as it is. The item layout is inflated only when none is
        // offered, and it is not attached to parent here.
        currentView = (convertView == null) ? Objects.requireNonNull(inflater).inflate(R.layout.magenative_product_list_item, parent, false) : convertView;
        ImageView wishlistButton = currentView.findViewById(R.id.wishlist);
        // This must run after the row is chosen and before any annotated field is touched, since
        // it points those fields at this row's views.
        ButterKnife.bind(this, currentView);
        try {
            // The heart is red only when the stored JSON has a key equal to the product id string.
            // The icon is set on every path because a recycled row may still show the other one.
            if (wishlistStore.getWishlist() != null) {
                JSONObject wishlistJson = new JSONObject(wishlistStore.getWishlist());
                if (wishlistJson.has(items.get(position).k().m().toString())) {
                    wishlistButton.setImageResource(R.drawable.wishred);
                } else {
                    wishlistButton.setImageResource(R.drawable.wishlike);

                }
            } else {
                wishlistButton.setImageResource(R.drawable.wishlike);
            }
            MageNative_title.setText(items.get(position).k().q().trim());
            product_id.setText(items.get(position).k().m().toString());

            Log.i("Wishlist", "" + items.get(position).k().r().j().size());

            // Both prices come from the first variant only, and n() is the value shown in every
            // branch below.
            String regularPrice = PriceFormatter.format(items.get(position).k().r().j().get(0).j().n(), currencyCode);

            // With no k(), or with a k() that is not above n(), only n() is shown, without
            // strikethrough. When compareTo returns 1, k() is struck through and n() fills the
            // special view. For example, k() 50 and n() 40 show 50 crossed out beside 40. The flag
            // is cleared explicitly because a recycled row may still carry it.
            if (items.get(position).k().r().j().get(0).j().k() == null) {
                MageNative_specialprice.setVisibility(View.GONE);
                MageNative_reguralprice.setText(regularPrice);
                MageNative_reguralprice.setPaintFlags(MageNative_reguralprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (items.get(position).k().r().j().get(0).j().k().compareTo(items.get(position).k().r().j().get(0).j().n()) == 1) {
                String specialprice = PriceFormatter.format(items.get(position).k().r().j().get(0).j().k(), currencyCode);
                MageNative_reguralprice.setText(specialprice);
                MageNative_reguralprice.setPaintFlags(MageNative_reguralprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                MageNative_reguralprice.setTextColor(activityRef.get().getResources().getColor(R.color.black));
                MageNative_specialprice.setVisibility(View.VISIBLE);
                MageNative_specialprice.setText(regularPrice);
            } else {
                MageNative_specialprice.setVisibility(View.GONE);
                MageNative_reguralprice.setText(regularPrice);
                MageNative_reguralprice.setPaintFlags(MageNative_reguralprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // With no images an empty string is passed. Otherwise the first image's j().k() is
            // loaded, center-cropped and without animation.
            Glide.with(activityRef.get()).load(items.get(position).k().n().j().isEmpty() ? "" : items.get(position).k().n().j().get(0).j().k()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(MageNative_image);
            // The listener captures this row's button and position, and a fresh one is set on each
            // call, so a recycled row acts on its current product.
            wishlistButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleWishlist(wishlistButton, position);
                }
            });

        } catch (Exception ex) {
            // A failure here is only logged, and the row is returned with whatever was set before
            // it.
            ex.printStackTrace();
        }
        return currentView;
    }

    /**
     * Removes the product if its id is already a key, or adds an entry for it otherwise. It then
     * saves the whole JSON back and sets the matching icon.
     */
    private void toggleWishlist(ImageView wishlistButton, int position) {
        try {
            Log.i("Wishlist", "" + position);
            int varinats_count = items.get(position).k().r().j().size();
            Log.i("Wishlist", "" + varinats_count);
            String varinant_id = items.get(position).k().r().j().get(0).j().l().toString();
            String image = items.get(position).k().n().j().isEmpty() ? "" : items.get(position).k().n().j().get(0).j().k();
            if (wishlistStore.getWishlist() != null) {
                JSONObject wishlistJson = new JSONObject(wishlistStore.getWishlist());
                // The removal path returns early, so the red icon set after the branches is
                // applied only when an entry was added.
                if (wishlistJson.has(items.get(position).k().m().toString())) {

                    Log.i("Wishlist", "Three");
                    wishlistJson.remove(items.get(position).k().m().toString());
                    wishlistStore.saveWishlist(wishlistJson);
                    wishlistButton.setImageResource(R.drawable.wishlike);
                    return;

                } else {

                    Log.i("Wishlist", "TWO");
                    // The entry is keyed by product id and stores the id, the trimmed title, the
                    // variant count under varinats, the first variant's id under varinatid, and
                    // the image.
                    JSONObject itemDetails = new JSONObject();
                    itemDetails.put("product_id", items.get(position).k().m().toString());
                    itemDetails.put("product_name", items.get(position).k().q().trim());
                    itemDetails.put("varinats", varinats_count);
                    itemDetails.put("varinatid", varinant_id);
                    itemDetails.put("image", image);
                    wishlistJson.put(items.get(position).k().m().toString(), itemDetails);
                    wishlistStore.saveWishlist(wishlistJson);

                }
            } else {
                // With nothing stored yet, a new JSON object holding only this product becomes the
                // whole wishlist.
                Log.i("Wishlist", "First");
                JSONObject wishlistJson = new JSONObject();
                JSONObject itemDetails = new JSONObject();
                itemDetails.put("product_id", items.get(position).k().m().toString());
                itemDetails.put("product_name", items.get(position).k().q().trim());
                itemDetails.put("varinats", varinats_count);
                itemDetails.put("varinatid", varinant_id);
                itemDetails.put("image", image);
                wishlistJson.put(items.get(position).k().m().toString(), itemDetails);
                wishlistStore.saveWishlist(wishlistJson);
            }
            wishlistButton.setImageResource(R.drawable.wishred);
        } catch (Exception ex) {
            // If anything throws before the final setImageResource, the icon keeps its previous
            // state.
            ex.printStackTrace();
        }
    }
}
