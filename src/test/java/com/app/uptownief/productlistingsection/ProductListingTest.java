/*
 * Runs both product listing screens through one shared flow, with Shop.start called once before
 * the class. The flow covers the first page, paging on scroll, each sort order and the tap that
 * opens a product. browse takes the listing and a supplier of that listing's products field, so
 * the same checks read the right list. Further tests check that two listings keep separate lists
 * while a product is opened from one of them, and that an empty collection closes both screens
 * with a toast.
 */
package com.app.uptownief.productlistingsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import c.d.a.q;

import com.app.uptownief.R;
import com.app.uptownief.Shop;
import com.app.uptownief.productviewsection.ProductView;

import java.util.List;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductListingTest {
    /**
     * Shared collection ids in the form Shop.gid builds. Both listing screens are also opened
     * below with the text form ending in *#*.
     */
    static final String HOT = Shop.gid("Collection", 324423975112L);
    static final String TOPS = Shop.gid("Collection", 333478411);

    @BeforeClass
    public static void server() throws Exception {
        Shop.start();
    }

    /**
     * Starts the given listing with only cat_id set, the one extra these tests vary.
     */
    static <T extends Activity> T open(Class<T> c, String id) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("cat_id", id)).setup().get();
    }

    /**
     * Joins a value read from each of the first two items with a comma, the format the expected
     * orders use.
     */
    static String firstTwo(List<q.i9> l) {
        return l.get(0).k().q() + "," + l.get(1).k().q();
    }

    /** First page, the next pages while there are more, each sort row from the first page, then a tap. */
    static void browse(Activity a, String id, Supplier<List<q.i9>> products) throws Exception {
        GridView grid = a.findViewById(R.id.grid);
        Shop.await(() -> grid.getAdapter().getCount() == 10);
        assertEquals("Wrap Dress,Linen Shirt", firstTwo(products.get()));
        AbsListView.OnScrollListener scroll = shadowOf(grid).getOnScrollListener();
        // onScroll takes the first visible item, the visible count and the total. With 6 + 4
        // reaching the total of 10, the end is on screen and the count grows to 20; 16 + 4 = 20
        // does the same again, and this time only 4 more arrive, 24 in all.
        scroll.onScroll(grid, 6, 4, 10);
        Shop.await(() -> grid.getAdapter().getCount() == 20);
        scroll.onScroll(grid, 16, 4, 20);
        Shop.await(() -> grid.getAdapter().getCount() == 24);
        // No dialog may still be showing once all 24 items are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String[] orders = {"Silk Cape,Denim Jacket", "Notebook Set,Kids Dino Tee", "Striped Tee,Straight Jeans",
                "Notebook Set,Canvas Tote", "Canvas Sneakers,Canvas Tote", "Zip Hoodie,Wrap Dress"};
        // Each of the six sort rows reloads from the first page. The count drops back to 10, and
        // the first two items must match that row's expected order.
        for (int row = 0; row < 6; row++) {
            a.findViewById(R.id.MageNative_sortsection).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.MageNative_sortlistview)).performItemClick(null, row, row);
            // A tap on an old cell while the new first page loads opens nothing.
            grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
            assertNull(shadowOf(a).getNextStartedActivity());
            String order = orders[row];
            // order is copied into an effectively final local so the lambda can capture it.
            Shop.await(() -> grid.getAdapter().getCount() == 10 && firstTwo(products.get()).equals(order));
        }
        View cell = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(cell, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The tapped item is position 1 of the last sorted list, so the expected id is read from
        // that same list rather than written out.
        String productId = products.get().get(1).k().m();
        assertEquals(ProductView.class.getName(), next.getComponent().getClassName());
        assertEquals(productId, next.getStringExtra("id"));
        assertEquals(productId, ((q.i9) next.getSerializableExtra("object")).k().m());
        // ProductView receives the listing's own id as catID and the tapped position as position.
        assertEquals(id, next.getStringExtra("catID"));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void listingByHandlePagesSortsAndOpensProduct() throws Exception {
        ProductListing a = open(ProductListing.class, "hot-sellers*#*");
        browse(a, "hot-sellers*#*", () -> a.products);
    }

    /**
     * Listing 2 runs the same flow and also shows a collection banner whose URL ends with the
     * collection number.
     */
    @Test
    public void listing2ShowsBannerPagesSortsAndOpensProduct() throws Exception {
        ProductListing2 a = open(ProductListing2.class, HOT);
        browse(a, HOT, () -> a.products);
        assertEquals(View.VISIBLE, a.banner.getVisibility());
        assertTrue(a.bannerUrl.endsWith("/c324423975112.jpg"));
    }

    /**
     * Opens a TOPS listing, then a second listing whose tapped product opens ProductView with 9
     * similar items, the 10 on the page less the tapped one. A later TOPS listing of 4 items must
     * not change what the two earlier screens show when they resume.
     */
    @Test
    public void listingsKeepTheirOwnListsAndHandTheTappedOneOn() throws Exception {
        ProductListing tops = open(ProductListing.class, TOPS);
        Shop.await(() -> tops.grid.getAdapter().getCount() == 4);
        ProductListing2 a = open(ProductListing2.class, Shop.gid("Collection", 61827907667L));
        GridView grid = a.findViewById(R.id.grid);
        Shop.await(() -> grid.getAdapter().getCount() == 10);
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        ProductView product = Robolectric.buildActivity(ProductView.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Shop.await(() -> product.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        assertEquals(9, ((RecyclerView) product.findViewById(R.id.products)).getAdapter().getItemCount());
        ProductListing2 tops2 = open(ProductListing2.class, TOPS);
        Shop.await(() -> tops2.grid.getAdapter().getCount() == 4);
        // onResume is called directly, so each earlier screen redraws after the other listings
        // have loaded.
        tops.onResume();
        a.onResume();
        assertEquals(4, tops.grid.getAdapter().getCount());
        assertEquals(10, grid.getAdapter().getCount());
    }

    /**
     * An empty collection, given by gid to one screen and by *#* text to the other, must finish
     * both.
     */
    @Test
    public void emptyCollectionSaysSoAndCloses() throws Exception {
        Activity a = open(ProductListing.class, Shop.gid("Collection", 470412107));
        Activity b = open(ProductListing2.class, "sunglasses*#*");
        Shop.await(() -> a.isFinishing() && b.isFinishing());
        // One toast per screen, two in all, both with the same text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No products found", ShadowToast.getTextOfLatestToast());
    }
}
