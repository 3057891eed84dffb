/*
 * Drives the ProductListing screen against the test shop server and checks the rows of its grid
 * adapter. It covers prices, with strike-through when there is a compare-at price, the reset of a
 * recycled row, and the heart icon that adds and removes entries in the stored wishlist. Rows are
 * built directly through getAdapter().getView, not by a layout pass.
 */
package com.app.uptownief.adaptersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.uptownief.R;
import com.app.uptownief.Shop;
import com.app.uptownief.productlistingsection.ProductListing;

import core.app.shop.storage.CartManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Product_AdapterTest {

    /**
     * Returns the drawable resource id the heart ImageView was last set from, read through
     * Robolectric's shadow.
     */
    static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.wishlist)).getDrawable()).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowPricesAndHeartTogglesWishlist() throws Exception {
        Shop.start();
        ProductListing a = Robolectric.buildActivity(ProductListing.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListing.class).putExtra("cat_id", Shop.gid("Collection", 324423975112L))).setup().get();
        GridView grid = a.findViewById(R.id.grid);
        // The listing loads on another thread, so wait until the adapter holds ten products.
        Shop.await(() -> grid.getAdapter().getCount() == 10);
        // Wrap Dress 49.00, compare at 59.00: the higher price struck through, the sale price beside it.
        View row = grid.getAdapter().getView(0, null, grid);
        TextView regular = row.findViewById(R.id.MageNative_reguralprice);
        assertEquals("Wrap Dress", text(row, R.id.MageNative_title));
        assertEquals("INR 59.00", regular.getText().toString());
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("INR 49.00", text(row, R.id.MageNative_specialprice));
        assertEquals(View.VISIBLE, row.findViewById(R.id.MageNative_specialprice).getVisibility());
        // Straight Jeans has no compare-at price; recycling the row clears the strike-through.
        assertEquals(row, grid.getAdapter().getView(2, row, grid));
        assertEquals("INR 45.00", regular.getText().toString());
        assertFalse((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, row.findViewById(R.id.MageNative_specialprice).getVisibility());

        CartManager store = new CartManager(a);
        View first = grid.getAdapter().getView(0, null, grid);
        View second = grid.getAdapter().getView(1, null, grid);
        // Fresh rows for positions 0 and 1; their product_id views give the wishlist keys.
        String id0 = text(first, R.id.product_id), id1 = text(second, R.id.product_id);
        assertEquals(R.drawable.wishlike, heart(first));
        first.findViewById(R.id.wishlist).performClick();
        // The click stores the entry under its product id at once, readable through a new
        // CartManager.
        JSONObject entry = new JSONObject(store.getWishlist()).getJSONObject(id0);
        assertEquals(id0, entry.getString("product_id"));
        assertEquals("Wrap Dress", entry.getString("product_name"));
        assertEquals(3, entry.getInt("varinats"));
        assertEquals(Shop.gid("ProductVariant", 70051), entry.getString("varinatid"));
        assertTrue(entry.getString("image").endsWith("/p7005a.jpg"));
        assertEquals(R.drawable.wishred, heart(first));
        second.findViewById(R.id.wishlist).performClick();
        // A second product adds a second key instead of replacing the first.
        assertEquals(2, new JSONObject(store.getWishlist()).length());
        // Clicking a wished product again removes only its key and turns its heart back.
        first.findViewById(R.id.wishlist).performClick();
        JSONObject wishlist = new JSONObject(store.getWishlist());
        assertEquals(1, wishlist.length());
        assertTrue(wishlist.has(id1));
        assertEquals(R.drawable.wishlike, heart(first));
        // A newly built row for position 1 still shows the red heart, so the heart's state
        // outlives the view that was clicked.
        assertEquals(R.drawable.wishred, heart(grid.getAdapter().getView(1, null, grid)));
    }
}
