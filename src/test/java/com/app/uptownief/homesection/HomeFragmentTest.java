/*
 * Runs HomePage on Robolectric against the test shop server and checks its HomeFragment. The tests
 * cover what the home response fills in, banners that keep their items through a pager switch or a
 * detach and reattach while the 10-second timers tick, and a failed request that leaves the page
 * hidden. Answers arrive on other threads, so tests poll with Shop.await while the main looper
 * runs.
 */
package com.app.uptownief.homesection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.uptownief.R;
import com.app.uptownief.Shop;
import com.app.uptownief.productviewsection.ProductView;

import core.app.common.dialogs.LoadingDialog;
import core.app.shop.storage.CartManager;
import core.shop.base.loader.LoadingDialogHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Returns the first HomeFragment the page's fragment manager holds, or null when there is
     * none.
     */
    static HomeFragment home(HomePage page) {
        for (Object f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    @Test
    public void homeDataFillsBannersThirdCollectionAndRecentlyViewed() throws Exception {
        Shop.start();
        // Opening product 7019 first saves it as recently viewed, which the home section then
        // lists.
        Robolectric.buildActivity(ProductView.class, new Intent(RuntimeEnvironment.getApplication(), ProductView.class)
                .putExtra("id", Shop.gid("Product", 7019))).setup();
        Shop.await(() -> new CartManager(RuntimeEnvironment.getApplication()).getRecentlyViewed() != null);
        ActivityController<HomePage> c = Robolectric.buildActivity(HomePage.class).setup();
        HomeFragment f = home(c.get());
        // Waits until the holder is emptied and main is shown, both done by the home response.
        Shop.await(() -> LoadingDialogHolder.dialog == null && f.main.getVisibility() == View.VISIBLE);
        // There are 4 top banners and 2 middle banners, and the other banner section stays GONE.
        assertEquals(4, f.MageNative_homepagebanner.getAdapter().getCount());
        assertEquals(2, f.middlebanner.getAdapter().getCount());
        assertEquals(View.VISIBLE, f.middlebanner.getVisibility());
        assertEquals(View.GONE, f.bannersection.getVisibility());
        assertEquals(View.VISIBLE, f.recentlyviewedsection.getVisibility());
        RecyclerView.Adapter recent = f.recentsproducts.getAdapter();
        assertEquals(1, recent.getItemCount());
        // Binds position 0 by hand to read the title that row shows.
        RecyclerView.ViewHolder holder = recent.createViewHolder(new FrameLayout(c.get()), 0);
        recent.bindViewHolder(holder, 0);
        assertEquals("Canvas Tote", ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString());
        // Once the home data is in, the next resume loads the third collection, whose answer dismisses the dialog.
        LoadingDialogHolder.dialog = new LoadingDialog(c.get());
        LoadingDialogHolder.dialog.show();
        c.pause().resume();
        Shop.await(() -> LoadingDialogHolder.dialog == null);
    }

    @Test
    public void homeBannersOutliveASwitchToOffers() throws Exception {
        Shop.start();
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeFragment f = home(page);
        // Waits for the home data before switching away, so the later checks compare against
        // loaded banners.
        Shop.await(() -> f.main.getVisibility() == View.VISIBLE);
        // Without the page animation (Robolectric draws no frames), so the pager settles at once.
        page.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner timers tick every 10 s on their own threads; the next tick reaches the main looper.
        Thread.sleep(10500);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the home page, the banner adapters still hold the items they had before the
        // switch.
        page.pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, f.MageNative_homepagebanner.getAdapter().getCount());
        assertEquals(2, f.middlebanner.getAdapter().getCount());
    }

    @Test
    public void homeViewRebuiltAfterItsBannerTimersStopped() throws Exception {
        Shop.start();
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeFragment f = home(page);
        Shop.await(() -> f.main.getVisibility() == View.VISIBLE);
        // Detaching destroys the fragment's view while the fragment itself stays in the manager.
        page.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        // The next 10 s tick comes while the fragment has no view.
        Thread.sleep(10500);
        shadowOf(Looper.getMainLooper()).idle();
        // Attaching builds a new view, which must fill again with the same 4 top banners.
        page.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        Shop.await(() -> f.main.getVisibility() == View.VISIBLE);
        assertEquals(4, f.MageNative_homepagebanner.getAdapter().getCount());
    }

    @Test
    public void failedHomeRequestOnlyLogs() throws Exception {
        // With the server down the home request fails; the finally block restarts the server so
        // later tests find it running.
        ShopServer.stop();
        try {
            HomeFragment f = home(Robolectric.buildActivity(HomePage.class).setup().get());
            // The log line is the only sign of the failure.
            Shop.await(() -> !ShadowLog.getLogsForTag("ErrorHomePage").isEmpty());
            // Nothing dismisses the dialog, and both main and recently viewed stay hidden.
            assertNotNull(LoadingDialogHolder.dialog);
            assertEquals(View.GONE, f.main.getVisibility());
            assertEquals(View.GONE, f.recentlyviewedsection.getVisibility());
        } finally {
            Shop.start();
        }
    }
}
