/*
 * Exercises the navigation drawer hosted by a Login screen. It covers the menu tree built from
 * menu data; the fixed entries for account, orders, cart, wishlist, contact, policy pages and
 * social links; the sign-in header; and the language chooser. open() can write a logged-in session
 * to app_session before building the activity, and tap() clicks a view and checks which activity
 * it starts.
 */
package com.app.uptownief.maincontainer;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import com.app.uptownief.R;
import com.app.uptownief.checkoutsection.CartListing;
import com.app.uptownief.dashboardsection.AccountDashboard;
import com.app.uptownief.homesection.HomePage;
import com.app.uptownief.homesection.HomeWeblink;
import com.app.uptownief.loginandregistrationsection.Login;
import com.app.uptownief.orderssection.OrderListing;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.productviewsection.ProductView;
import com.app.uptownief.wishlistsection.WishListing;

import core.app.shop.storage.CartManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentDrawerTest {
    MainActivity a;
    FragmentDrawer d;

    void open(boolean loggedIn) {
        // commit() writes synchronously, so the session is in place when the activity and its
        // drawer are built on the next line.
        if (loggedIn)
            RuntimeEnvironment.getApplication().getSharedPreferences("app_session", 0).edit().putBoolean("logged_in", true)
                    .putString("first_name", "Asha").putString("last_name", "Rao").commit();
        // a is typed as MainActivity, the type that exposes drawerFragment; Login is only the host
        // chosen here.
        a = Robolectric.buildActivity(Login.class).setup().get();
        d = a.drawerFragment;
    }

    /**
     * Fails unless the click has a listener and starts exactly the given class. It returns the
     * intent so callers can check its extras.
     */
    Intent tap(View v, Class<?> c) {
        assertTrue(v.performClick());
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), in.getComponent().getClassName());
        return in;
    }

    /**
     * Walks the top level built from menu data: a collection leaf; an expandable parent whose
     * first tap shows its submenu without starting anything and whose second tap hides it; a
     * product leaf; the catalog, collection and product 'all' entries that restart HomePage as a
     * new task; and two web pages.
     */
    @Test
    public void menuDataBuildsTheTree() {
        open(false);
        LinearLayout m = d.menus;
        assertEquals(View.VISIBLE, d.section2.getVisibility());
        assertEquals(9, m.getChildCount()); // the "Home" leaf is left out
        Intent in = tap(m.getChildAt(0), ProductListing.class);
        assertEquals(Base64.encodeToString("gid://shopify/Collection/336384907".getBytes(), Base64.DEFAULT).trim(),
                in.getStringExtra("cat_id"));
        assertEquals("New arrivals", in.getStringExtra("cat_name"));
        View clothing = m.getChildAt(1);
        LinearLayout sub = clothing.findViewById(R.id.submenus);
        clothing.performClick();
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Submenu entries send the text form ending in *#* instead of a Base64 id, for example
        // "bottoms*#*" for the third child.
        assertEquals("bottoms*#*", tap(sub.getChildAt(2), ProductListing.class).getStringExtra("cat_id"));
        clothing.performClick();
        assertEquals(View.GONE, sub.getVisibility());
        assertEquals("gift-card*#*", tap(m.getChildAt(3), ProductView.class).getStringExtra("id"));
        in = tap(m.getChildAt(4), HomePage.class);
        assertEquals("Catalog", in.getStringExtra("product-all"));
        // Masking with both flags checks that both are set while ignoring any other flags on the
        // intent.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, in.getFlags() & (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("All Collections", tap(m.getChildAt(5), HomePage.class).getStringExtra("collection-all"));
        assertEquals("All Products", tap(m.getChildAt(6), HomePage.class).getStringExtra("product-all"));
        in = tap(m.getChildAt(8), HomeWeblink.class);
        assertEquals("Style Journal", in.getStringExtra("name"));
        assertEquals("https://examplestore.example/blogs/journal", in.getStringExtra("link"));
        assertEquals("About Us", tap(m.getChildAt(7), HomeWeblink.class).getStringExtra("name"));
    }

    /**
     * Feeds buildMenuTree items of an unknown type. Each item still gets a row, even the one with
     * an empty title, and a tap shows a toast with the title capitalised, "sale" becoming "Sale",
     * without starting an activity.
     */
    @Test
    public void otherTypesToastTheirNameAndAnEmptyTitleKeepsItsSiblings() throws Exception {
        open(false);
        LinearLayout level = new LinearLayout(a);
        d.buildMenuTree(new JSONArray("[{type:'x',title:'sale'},{type:'x',title:''},{type:'x',title:'after'}]"),
                level, new LinearLayout(a));
        assertEquals(3, level.getChildCount());
        level.getChildAt(0).performClick();
        assertEquals("Sale", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Logged out, the header and My Account lead to Login, and Orders only shows a toast. Each
     * policy, social and web entry opens HomeWeblink with its own name and link.
     */
    @Test
    public void fixedEntriesOpenTheirScreens() {
        open(false);
        assertEquals("Sign In", d.MageNative_signin.getText().toString());
        tap(d.section1, Login.class);
        d.order_section.performClick();
        assertEquals("Please Login First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(d.myaccount_section, Login.class);
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK,
                tap(d.home_section, HomePage.class).getFlags() & (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK));
        tap(d.bag_section, CartListing.class);
        tap(d.wish_section, WishListing.class);
        tap(d.contactus, ContactUs.class);
        String site = "https://examplestore.example/pages/";
        // Triples of {view, expected name, expected link}. A null name means that entry sends no
        // name extra, and two links are expected with a leading space, which HomeWeblink trims
        // before loading.
        Object[] pages = {d.terms, "Terms and Conditions", site + "terms-conditions",
                d.privacy, "Privacy Policy", site + "privacy-policy", d.refund, "Refund Policy", site + "refund-policy",
                d.aboutus, "About Us", " " + site + "about-us", d.myreturns, "My Returns", site + "my-returns",
                d.shipping, "shipping And Return", " " + site + "shipping-returns",
                d.payment, "Payment And Order", site + "payment-order",
                d.facebooktext, null, "https://www.facebook.com/examplestore/",
                d.instagramtext, null, "https://www.instagram.com/examplestore/"};
        for (int i = 0; i < pages.length; i += 3) {
            Intent in = tap((View) pages[i], HomeWeblink.class);
            assertEquals(pages[i + 1], in.getStringExtra("name"));
            assertEquals(pages[i + 2], in.getStringExtra("link"));
        }
        d.invitesection.performClick();
        // Invite starts a chooser, so the share text sits inside its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.app.uptownief", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("App Version 1.0(1)", d.appversion.getText().toString());
        assertEquals("Copyright © Example Store", d.copyright.getText().toString());
    }

    /**
     * With a stored session the header greets the user by first and last name, and tapping it
     * starts nothing. Orders and My Account then open their own screens instead of the login
     * prompt.
     */
    @Test
    public void loggedInUserIsGreetedAndReachesOrdersAndAccount() {
        open(true);
        assertEquals("Hey! Asha Rao", d.MageNative_signin.getText().toString());
        d.section1.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(d.order_section, OrderListing.class);
        tap(d.myaccount_section, AccountDashboard.class);
    }

    /**
     * Picking the second row in the language chooser stores {"language":"hi"} as the app settings,
     * and the activity's resources then return the Hindi home tab titles.
     */
    @Test
    public void languagePickIsStoredAndApplied() {
        open(false);
        d.language_section.performClick();
        // Idling runs the pending fragment transaction, so the chooser can be found by its
        // "language" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("language");
        ((AlertDialog) chooser.getDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("{\"language\":\"hi\"}", new CartManager(a).getAppSettings());
        assertEquals("होम", a.getResources().getStringArray(R.array.home_tabs)[0]);
    }
}
