/*
 * Drives the home screens under Robolectric. It taps every tile, banner and offer in the Home,
 * Categories and Offers tabs and checks which listing activity each one starts, along with the
 * Base64 collection id and title it sends. A HomePage built for each test supplies the fragments:
 * taps pairs each click with the next started intent, and tab finds a tab fragment by its class.
 * The ticker and banner pager adapters are checked page by page, and both web link screens must
 * show the passed title and load the link.
 */
package com.app.uptownief.homesection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;
import com.app.uptownief.orderssection.OrderWeblink;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.productlistingsection.ProductListing2;
import com.bumptech.glide.request.Request;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh HomePage that
     * has been taken through setup.
     */
    HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

    /**
     * Builds the cat_id value the screens are expected to send: the collection id text for number
     * n, Base64-encoded and trimmed. The trim is needed because the DEFAULT flag adds a trailing
     * newline. For example, b64("7") encodes the text ending in "/Collection/7".
     */
    static String b64(String n) {
        return Base64.encodeToString(("gid://shopify/Collection/" + n).getBytes(), Base64.DEFAULT).trim();
    }

    /** Taps each view of {id, gid number, title} and checks the listing it opens. */
    void taps(View root, Class<?> c, Object... cases) {
        // cases is read in triples of {view id, gid number, title}, so its length must be a
        // multiple of three, or the read at i + 1 or i + 2 runs past the end.
        for (int i = 0; i < cases.length; i += 3) {
            // performClick returns true only when the view has a click listener, so a tile without
            // a handler fails here as well.
            assertTrue(root.findViewById((Integer) cases[i]).performClick());
            // Each tap's own intent is read right after that tap, so an intent left over from one
            // tile can't match the next.
            Intent in = shadowOf(home).getNextStartedActivity();
            assertEquals(c.getName(), in.getComponent().getClassName());
            assertEquals(b64((String) cases[i + 1]), in.getStringExtra("cat_id"));
            assertEquals(cases[i + 2], in.getStringExtra("cat_name"));
        }
    }

    <T extends Fragment> T tab(Class<T> c) {
        // Looks through the fragments the activity's manager holds and picks the one of the given
        // class. It returns null if that tab hasn't been created, and the caller's getView() then
        // throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /**
     * View All opens ProductListing, while the banners and style tiles open ProductListing2.
     * Several tiles send a title that differs from their view id, for example bellsleeves sends
     * "All Black".
     */
    @Test
    public void homeTilesBannersAndViewAllOpenTheirListings() {
        View v = tab(HomeFragment.class).getView();
        taps(v, ProductListing.class, R.id.viewallbutton, "324423975112", "View All");
        taps(v, ProductListing2.class,
                R.id.bottombanner1, "336384907", "Tops", R.id.bottombanner2, "333478411", "Tops",
                R.id.bottombanner3, "333467083", "Jumpsuits", R.id.bottombanner4, "333511755", "Bottoms",
                R.id.bottombanner5, "333511563", "Kurtis", R.id.bottombanner6, "155244626003", "SKIRTS",
                R.id.bottombanner7, "386703130853", "DENIM", R.id.bottombanner8, "160936427603", "Sleep Wear",
                R.id.vacationwear, "161049018451", "T-Shirts", R.id.skaterdresses, "156390817875", "Kids Wear",
                R.id.plussize, "337606731", "Plus Size", R.id.allblack, "242465472712", "Kaftans",
                R.id.maternitywear, "95745867859", "Maternity Wear", R.id.clearancesale, "467694731", "Clearance Sale",
                R.id.bellsleeves, "2625306635", "All Black", R.id.ethnicwear, "386200240357", "T-shirts");
    }

    /**
     * Category tiles get the same id-and-title check. Several gid numbers repeat those of the home
     * tiles, such as 333478411 for Tops.
     */
    @Test
    public void categoryTilesOpenTheirListings() {
        taps(tab(CategoriesFragment.class).getView(), ProductListing2.class,
                R.id.catfirst, "324423975112", "Hot Sellers", R.id.catsecond, "333478411", "Tops",
                R.id.catthird, "333467083", "Dresses", R.id.catfourth, "333511563", "Jumpsuits",
                R.id.catfifth, "155244626003", "Brookvale Skirts", R.id.catsixth, "160936427603", "Sleepwear",
                R.id.catseventh, "386703130853", "Denims", R.id.cateighth, "386200240357", "Hoodies and Jackets",
                R.id.catninth, "333511755", "Bottoms", R.id.cattenth, "161049018451", "T-shirts",
                R.id.cateleventh, "156390817875", "Kids Wear", R.id.cattwelve, "337606731", "Brookvale Plus",
                R.id.catthirteen, "352704971", "Ethnic For Work", R.id.catfourteen, "95745867859", "Maternity Wear",
                R.id.catfifteen, "337606411", "Bags", R.id.catsixteen, "337606475", "Jewellery",
                R.id.catseventeen, "337606667", "Shoes", R.id.cateighteen, "470412107", "Sunglasses",
                R.id.catninteen, "357922315", "Capes", R.id.cattwenty, "337612427", "Miscellneous");
    }

    /**
     * The Offers tab is the pager's third page. Selecting it and then idling the main looper lets
     * its fragment attach before tab(...) searches for it.
     */
    @Test
    public void offersOpenTheirListings() {
        ((ViewPager) home.findViewById(R.id.MageNative_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        taps(tab(OffersFragment.class).getView(), ProductListing2.class,
                R.id.zerooffer, "397797621989", "Summer Sale", R.id.firstoffer, "77713047635", "buy 1 get 3",
                R.id.secondoffer, "61827907667", "Buy 3 Get 2 Free", R.id.thirdoffer, "337606731", "Plus Size",
                R.id.fourthoffer, "156390817875", "Kids Wear", R.id.fifthoffer, "337612427", "Gifting & Stationary",
                R.id.sixthoffer, "336384907", "New Arrivals", R.id.seventhoffer, "324423975112", "Buy 3 Get 2 Free",
                R.id.eighthoffer, "127704268883", "Flash Sale", R.id.ninthoffer, "390940590309", "Trends Sale",
                R.id.tenthoffer, "369116683", "Super Saver Combo");
    }

    /**
     * Each of the three ticker pages is built through instantiateItem on a throwaway ViewPager.
     * Every page must show its own drawable, yet all of them send the same Flash Sale collection.
     */
    @Test
    public void tickerHasThreePagesThatOpenTheFlashSale() {
        TickerPagerAdapter t = new TickerPagerAdapter(home);
        assertEquals(3, t.getCount());
        int[] images = {R.drawable.ticker1, R.drawable.ticker2, R.drawable.ticker3};
        for (int i = 0; i < 3; i++) {
            ImageView im = ((View) t.instantiateItem(new ViewPager(home), i)).findViewById(R.id.tickerimages);
            // getCreatedFromResId reports the resource the drawable was inflated from, which lets
            // the three images be told apart.
            assertEquals(images[i], shadowOf(im.getDrawable()).getCreatedFromResId());
            im.performClick();
            Intent in = shadowOf(home).getNextStartedActivity();
            assertEquals(ProductListing2.class.getName(), in.getComponent().getClassName());
            // Here the expected cat_id is written out as encoded text instead of being built with
            // b64.
            assertEquals("Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzMzMzU5MDQ3NQ==", in.getStringExtra("cat_id"));
            assertEquals("Flash Sale", in.getStringExtra("cat_name"));
        }
    }

    /**
     * Builds one top banner page from HomeFragment's own items and two middle pages from inline
     * JSON. The 'collection' entry opens ProductListing2 with the Base64 form of its id, and the
     * 'product' entry starts nothing.
     */
    @Test
    public void bannerPagesShowTheirImageAndOpenCollections() throws Exception {
        FragmentManager fm = home.getSupportFragmentManager();
        BannerPagerAdapter middle = new BannerPagerAdapter(fm, home, new JSONArray(
                "[{url:'file:///b.png',link_to:'collection',id:'7'},{url:'file:///c.png',link_to:'product',id:'8'}]"));
        Fragment[] pages = {new DebugBannerPagerAdapter(fm, home, tab(HomeFragment.class).topBannerItems).getItem(0),
                middle.getItem(0), middle.getItem(1)};
        // Each page is committed into android.R.id.content with commitNow, so getView() returns
        // its view straight after.
        for (Fragment f : pages) fm.beginTransaction().add(android.R.id.content, f).commitNow();
        ImageView top = (ImageView) pages[0].getView(), mid = (ImageView) pages[1].getView();
        assertEquals(R.drawable.top1, shadowOf(top.getDrawable()).getCreatedFromResId());
        // A Glide Request in the middle image's tag shows that its URL went through Glide rather
        // than being set from a resource.
        assertTrue(mid.getTag() instanceof Request);
        top.performClick();
        // The top banner sends collection 397797621989, the same number the Summer Sale offer
        // uses.
        assertEquals(b64("397797621989"), shadowOf(home).getNextStartedActivity().getStringExtra("cat_id"));
        mid.performClick();
        Intent in = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListing2.class.getName(), in.getComponent().getClassName());
        assertEquals(b64("7"), in.getStringExtra("cat_id"));
        pages[2].getView().performClick();
        // With no activity started by the product entry, the queue is empty and null comes back.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Both web link screens take the title from "name" and the URL from "link". The link is passed
     * with a leading space and must be loaded without it.
     */
    @Test
    public void weblinksLoadTheLinkUnderTheTitle() {
        // Both classes are MainActivity subclasses, so the same title and WebView checks run for
        // each.
        for (Class<? extends MainActivity> c : Arrays.asList(HomeWeblink.class, OrderWeblink.class)) {
            MainActivity a = Robolectric.buildActivity(c, new Intent(home, c).putExtra("name", "Terms")
                    .putExtra("link", " https://examplestore.example/pages/terms")).setup().get();
            assertEquals("Terms", a.getSupportActionBar().getTitle());
            assertEquals("https://examplestore.example/pages/terms",
                    shadowOf((WebView) a.findViewById(R.id.MageNative_webview)).getLastLoadedUrl());
        }
    }
}
