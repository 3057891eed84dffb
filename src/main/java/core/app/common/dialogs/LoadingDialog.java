/*
 * Wraps a platform ProgressDialog that shows the app's loading message; callers call show before a
 * request and dismiss once it answers.
 */
package core.app.common.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

import com.app.uptownief.R;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading_message));
        // Back press cannot cancel it, so only dismiss closes it.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
