/*
 * Opens ProductView by gid, by *#* text and from a listing tap, and checks what it shows and
 * stores. That covers name, images, prices with strike-through, option spinners, description,
 * similar products, the recently viewed record, wishlist toggling, cart adds with the cart badge,
 * buy now, share, search and the size chart. open waits until the main section turns visible. pick
 * changes one option spinner and idles the looper so the variant update runs. recent seeds a map
 * of n recently viewed entries, and the tests read wishlist, cart and recent items through a
 * CartManager on the application context.
 */
package com.app.uptownief.productviewsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.uptownief.R;
import com.app.uptownief.Shop;
import com.app.uptownief.checkoutsection.CartListing;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.searchsection.AutoSearch;

import core.app.shop.storage.CartManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductViewTest {
    /**
     * Product used by the first test; its variant 70063 is the one added to the cart.
     */
    static final String ID = Shop.gid("Product", 7006);
    CartManager store = new CartManager(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() throws Exception {
        Shop.start();
    }

    /**
     * setClass lets callers pass either a bare intent or one captured from a listing tap. The
     * product counts as loaded once main turns visible.
     */
    static ProductView open(Intent intent) throws Exception {
        ProductView a = Robolectric.buildActivity(ProductView.class, intent.setClass(RuntimeEnvironment.getApplication(), ProductView.class)).setup().get();
        Shop.await(() -> a.main.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * option is the child index in dynamic_fields_section and value is the spinner position.
     * Idling the main looper lets the selection listener run before the caller asserts.
     */
    static void pick(ProductView a, int option, int value) {
        ((Spinner) a.dynamic_fields_section.getChildAt(option).findViewById(R.id.pallet)).setSelection(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String cart() {
        return store.getCartItems();
    }

    /**
     * Seeds n empty entries keyed k0, k1 and so on, so a test can see which of them are kept once
     * more items are added.
     */
    void recent(int n) throws Exception {
        JSONObject viewed = new JSONObject();
        for (int i = 0; i < n; i++) {
            viewed.put("k" + i, new JSONObject());
        }
        store.saveRecentlyViewed(viewed, "k0");
    }

    /**
     * One flow over a single product: its details and recent record, then three wishlist taps that
     * add, remove and add again. After that, an out-of-stock variant is tried, two adds and a buy
     * now go to an in-stock one, and finally share, search and size chart are opened.
     */
    @Test
    public void byIdShowsOptionsAndTakesWishlistCartAndActions() throws Exception {
        ProductView a = open(new Intent().putExtra("id", ID));
        assertEquals("Skater Dress", a.MageNative_productname.getText().toString());
        assertEquals(2, a.MageNative_productimages.getAdapter().getCount());
        // With no sale price the normal price is shown alone and the special price is hidden.
        assertEquals("INR 44.00", a.MageNative_normalprice.getText().toString());
        assertEquals(View.GONE, a.MageNative_specialprice.getVisibility());
        assertEquals(2, a.dynamic_fields_section.getChildCount());
        assertEquals(View.VISIBLE, a.horizontal.getVisibility());
        assertEquals(View.VISIBLE, a.description.getVisibility());
        assertTrue(shadowOf(a.products_details).getLastLoadData().data.contains("<p>Flared skater dress.</p>"));
        JSONObject viewed = store.getRecentlyViewed();
        assertEquals(1, viewed.length());
        assertEquals("Skater Dress", viewed.getJSONObject(ID).getString("name"));
        // Without a listing, similar products come from the product's first collection (All Black), less position 0.
        Shop.await(() -> a.products.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.similarsection.getVisibility());

        a.MageNative_wishlistsection.performClick();
        assertEquals("Skater Dress", new JSONObject(store.getWishlist()).getJSONObject(ID).getString("product_name"));
        assertEquals(R.drawable.wishred, shadowOf(a.MageNative_wishlist.getDrawable()).getCreatedFromResId());
        a.MageNative_wishlistsection.performClick();
        assertEquals("{}", store.getWishlist());
        assertEquals(R.drawable.wishlike, shadowOf(a.MageNative_wishlist.getDrawable()).getCreatedFromResId());
        a.MageNative_wishlistsection.performClick();
        assertTrue(new JSONObject(store.getWishlist()).has(ID));

        // The first value of each option is selected at start, which gives S / Black.
        assertEquals("S / Black", a.selectedVariantKey);
        pick(a, 0, 1);
        pick(a, 1, 1);
        assertEquals("M / Red", a.selectedVariantKey);
        a.addtocart.performClick();
        // M / Red is out of stock, so the add is refused with a toast and no cart is stored.
        assertEquals("Sorry, this product is out of stock", ShadowToast.getTextOfLatestToast());
        assertNull(cart());
        pick(a, 1, 0);
        // A checkout id is stored before the add, so the test can see that adding to the cart
        // clears it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", 0).edit().putString("checkout_id", "c1").commit();
        a.addtocart.performClick();
        String variant = Shop.gid("ProductVariant", 70063);
        assertEquals("1", new JSONObject(cart()).getString(variant));
        assertNull(store.getCheckoutId());
        // Adding to the cart also takes the product off the wishlist, where the third tap had put
        // it.
        assertEquals("{}", store.getWishlist());
        a.addtocart.performClick();
        // A second add of the same variant raises its count from 1 to 2 instead of adding an
        // entry. The badge shows the total after the looper is idled.
        assertEquals(2, new JSONObject(cart()).getInt(variant));
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = a.findViewById(R.id.toolbar);
        TextView badge = bar.getMenu().findItem(R.id.MageNative_action_cart).getActionView().findViewById(R.id.MageNative_hotlist_hot);
        assertEquals("2", badge.getText().toString());

        a.buynowsection.performClick();
        // Buy now adds one more, making 3, and goes on to the cart.
        assertEquals(3, new JSONObject(cart()).getInt(variant));
        assertEquals(CartListing.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.MageNative_sharesection.performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is matched character for character, spaces included.
        assertEquals("Hey, check out  Skater Dress  on  Example Store\nhttps://shop.example.com/products/skater-dresspid=" + ID,
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(a).clickMenuItem(R.id.MageNative_action_search);
        assertEquals(AutoSearch.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.sizechart.performClick();
        assertEquals(SizeChart.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // By the end of these actions the product screen is finishing.
        assertTrue(a.isFinishing());
    }

    /**
     * Opened by *#* text, a product whose one variant is sold out shows a disabled Out of Stock
     * button. One seeded recent item plus this product gives 2. Product 7019 has no description,
     * so that section hides.
     */
    @Test
    public void byHandleSoldOutSingleVariantCannotBeAdded() throws Exception {
        recent(1);
        ProductView a = open(new Intent().putExtra("id", "silk-cape*#*"));
        assertEquals("Silk Cape", a.MageNative_productname.getText().toString());
        assertFalse(a.addtocart.isEnabled());
        assertEquals("Out of Stock", a.addtocart.getText().toString());
        assertEquals(2, store.getRecentlyViewed().length());
        ProductView tote = open(new Intent().putExtra("id", Shop.gid("Product", 7019)));
        assertEquals(View.GONE, tote.description.getVisibility());
        // No images, and two options over its one variant.
        ProductView card = open(new Intent().putExtra("id", Shop.gid("Product", 7026)));
        assertEquals(2, card.dynamic_fields_section.getChildCount());
    }

    /**
     * True when the strike-through paint flag is set, which is how a normal price replaced by a
     * sale price is marked.
     */
    static boolean struck(TextView price) {
        return (price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /**
     * Walks three variants of product 7025. The first shows 150 struck with 120 on sale, the
     * second 125 with no sale so the special price hides, and the third 160 struck with 139.
     */
    @Test
    public void pricesFollowTheSelectedVariant() throws Exception {
        ProductView a = open(new Intent().putExtra("id", Shop.gid("Product", 7025)));
        assertEquals("INR 150.00", a.MageNative_normalprice.getText().toString());
        assertTrue(struck(a.MageNative_normalprice));
        assertEquals("INR 120.00", a.MageNative_specialprice.getText().toString());
        pick(a, 0, 1);
        assertEquals("INR 125.00", a.MageNative_normalprice.getText().toString());
        assertFalse(struck(a.MageNative_normalprice));
        assertEquals(View.GONE, a.MageNative_specialprice.getVisibility());
        pick(a, 0, 2);
        assertEquals("INR 160.00", a.MageNative_normalprice.getText().toString());
        assertTrue(struck(a.MageNative_normalprice));
        assertEquals("INR 139.00", a.MageNative_specialprice.getText().toString());
        assertEquals(View.VISIBLE, a.MageNative_specialprice.getVisibility());
    }

    /**
     * Opens the product from a listing tap at position 1, with 50 recent items stored beforehand.
     */
    @Test
    public void fromListingObjectShowsSaleAndSimilarFromTheList() throws Exception {
        recent(50);
        ProductListing listing = Robolectric.buildActivity(ProductListing.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductListing.class).putExtra("cat_id", Shop.gid("Collection", 324423975112L))).setup().get();
        GridView grid = listing.findViewById(R.id.grid);
        Shop.await(() -> grid.getAdapter().getCount() == 10);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ProductView a = open(shadowOf(listing).getNextStartedActivity());
        assertEquals("Linen Shirt", a.MageNative_productname.getText().toString());
        assertEquals("INR 39.00", a.MageNative_normalprice.getText().toString());
        assertTrue(struck(a.MageNative_normalprice));
        assertEquals("INR 29.00", a.MageNative_specialprice.getText().toString());
        // The M variant's image is the second one in the pager.
        pick(a, 0, 1);
        assertEquals(1, a.MageNative_productimages.getCurrentItem());
        // Similar products come from the listing: the 10 on its first page less the opened one
        // gives 9.
        assertEquals(9, a.products.getAdapter().getItemCount());
        JSONObject viewed = store.getRecentlyViewed();
        // Recent items are capped. Of the 50 seeded, k0 to k9 are dropped and k10 to k49 stay,
        // which with the opened product makes 41.
        assertEquals(41, viewed.length());
        for (int i = 0; i < 50; i++) {
            assertEquals("k" + i, i >= 10, viewed.has("k" + i));
        }
        // The recent entry keeps the sale price that was shown, 29.00 here.
        assertEquals("INR 29.00", viewed.getJSONObject(a.productId).getString("special_price"));
    }
}
