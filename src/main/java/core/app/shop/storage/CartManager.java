package core.app.shop.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.uptownief.R;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The app's stored state (cart, wishlist, recently viewed, checkout, customer, app settings) in
 * its SharedPreferences, and the shop data shipped as resources (menu, policy links, currency).
 */
public class CartManager {
    private final Context context;
    private final SharedPreferences prefs;

    public CartManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_session", Context.MODE_PRIVATE);
    }

    /**
     * The cart as JSON text: variant id to quantity. Null when nothing is stored.
     */
    public String getCartItems() {
        return prefs.getString("cart", null);
    }

    public void saveCartItems(JSONObject items) {
        prefs.edit().putString("cart", items.toString()).apply();
    }

    /**
     * The wishlist as JSON text keyed by product id. Null when nothing is stored.
     */
    public String getWishlist() {
        return prefs.getString("wishlist", null);
    }

    public void saveWishlist(JSONObject items) {
        prefs.edit().putString("wishlist", items.toString()).apply();
    }

    /**
     * Recently viewed products keyed by product id, or null when none is stored.
     */
    public JSONObject getRecentlyViewed() {
        String items = prefs.getString("recently_viewed", null);
        if (items == null) {
            return null;
        }
        try {
            return new JSONObject(items);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveRecentlyViewed(JSONObject items, String productId) {
        prefs.edit().putString("recently_viewed", items.toString()).apply();
    }

    public String getCheckoutId() {
        return prefs.getString("checkout_id", null);
    }

    public void removeCheckoutId() {
        prefs.edit().remove("checkout_id").apply();
    }

    public void removeCheckoutDetails() {
        prefs.edit().remove("checkout_details").apply();
    }

    public String getCurrencyCode() {
        return context.getString(R.string.currency_code);
    }

    /**
     * JSON text such as {"language":"hi"}, stored by the language chooser; null until then.
     */
    public String getAppSettings() {
        return prefs.getString("app_settings", null);
    }

    public void saveAppSettings(String settings) {
        prefs.edit().putString("app_settings", settings).apply();
    }

    /**
     * The drawer's menu JSON, shipped as res/raw/drawer_menu.json.
     */
    public String getMenuData() {
        try (InputStream in = context.getResources().openRawResource(R.raw.drawer_menu)) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public String getFirstName() {
        return prefs.getString("first_name", null);
    }

    public String getLastName() {
        return prefs.getString("last_name", null);
    }

    /**
     * Each policy link reads "name#link".
     */
    public String getTermsLink() {
        return context.getString(R.string.terms_link);
    }

    public String getPrivacyLink() {
        return context.getString(R.string.privacy_link);
    }

    public String getRefundLink() {
        return context.getString(R.string.refund_link);
    }
}
