package core.shop.base.loader;

import core.app.common.dialogs.LoadingDialog;

/**
 * The loading dialog HomePage shows and the first home response dismisses.
 */
public class LoadingDialogHolder {
    public static LoadingDialog dialog;
}
