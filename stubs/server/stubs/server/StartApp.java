/*
 * Starts the servers on port 8765 and builds the launcher activity. It then idles the main looper
 * in 50 ms steps, at most 200 times (about ten seconds), until the home view is visible. Finally
 * it prints the title, tabs, load state and banner counts, then stops the servers.
 */
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.uptownief.R;
import com.app.uptownief.homesection.HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start command, not a test: launches the app's launcher screen in its host here (Robolectric) with
 * the stand-in servers up, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer.start(8765);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.uptownief");
        HomePage page = Robolectric.buildActivity(HomePage.class, launch).setup().get();
        View home = page.findViewById(R.id.main);
        for (int i = 0; i < 200 && home.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder out = new StringBuilder("\n=== " + page.getSupportActionBar().getTitle() + " ===\ntabs:");
        TabLayout tabs = page.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        out.append("\nhome data loaded: ").append(home.getVisibility() == View.VISIBLE);
        out.append("\ntop banners: ").append(pages(page.findViewById(R.id.MageNative_homepagebanner)));
        out.append("\nmiddle banners: ").append(pages(page.findViewById(R.id.middlebanner)));
        out.append("\nbanner section shown: ").append(page.findViewById(R.id.bannersection).getVisibility() == View.VISIBLE);
        System.out.println(out.append('\n'));
        ShopServer.stop();
    }

    private static int pages(ViewPager pager) {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }
}
