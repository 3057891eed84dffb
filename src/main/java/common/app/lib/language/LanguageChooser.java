/*
 * The dialog lists language_names and maps the tapped row's index to the same index in
 * language_codes. Both arrays must therefore keep the same order and length.
 */
package common.app.lib.language;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.app.uptownief.R;

import core.app.shop.settings.SettingsApplier;
import core.app.shop.storage.CartManager;

import org.json.JSONObject;

/**
 * Lists the languages the app has strings for. A pick is stored in the app settings, applied,
 * and the screen is recreated in that language.
 */
public class LanguageChooser extends DialogFragment {

    public static LanguageChooser newInstance() {
        return new LanguageChooser();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] codes = getResources().getStringArray(R.array.language_codes);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choose_language)
                .setItems(R.array.language_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The settings string holds only the language key. For example, code
                            // fr gives {"language":"fr"}.
                            String settings = new JSONObject().put("language", codes[which]).toString();
                            new CartManager(getActivity()).saveAppSettings(settings);
                            SettingsApplier.apply(settings, getActivity());
                            // recreate rebuilds the activity. For a MainActivity screen, its
                            // onCreate applies the stored settings again on the way.
                            getActivity().recreate();
                        } catch (Exception e) {
                            // Any failure is only printed and never shown to the user.
                            e.printStackTrace();
                        }
                    }
                })
                .create();
    }
}
