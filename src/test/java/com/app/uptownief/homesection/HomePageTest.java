/*
 * Checks with Robolectric that the app's launcher intent resolves to HomePage, and that the screen
 * it starts shows three tabs, the navigation drawer fragment and the store name as the action bar
 * title.
 */
package com.app.uptownief.homesection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.FragmentDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void launcherShowsThreeTabsAndTheDrawer() {
        // The intent comes from the package manager, so this also checks the manifest's launcher
        // entry; the same intent is then used to start the activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.uptownief");
        assertEquals(HomePage.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the tab layout and the
        // drawer exist before they are looked up.
        HomePage page = Robolectric.buildActivity(HomePage.class, launch).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Categories", tabs.getTabAt(1).getText().toString());
        assertEquals("Offers", tabs.getTabAt(2).getText().toString());
        // The drawer is found by its fragment id in the support fragment manager, so a layout
        // without that fragment fails here.
        assertTrue(page.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer) instanceof FragmentDrawer);
        assertEquals("Example Store", page.getSupportActionBar().getTitle().toString());
    }
}
