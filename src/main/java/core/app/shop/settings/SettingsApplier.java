package core.app.shop.settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import org.json.JSONObject;

public class SettingsApplier {
    /**
     * Sets the activity's configuration to the "language" of the stored settings JSON. Null
     * settings (nothing chosen yet) leave the configuration as it is.
     */
    public static void apply(String settings, Activity activity) {
        if (settings == null) {
            return;
        }
        try {
            Resources resources = activity.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(new Locale(new JSONObject(settings).getString("language")));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
