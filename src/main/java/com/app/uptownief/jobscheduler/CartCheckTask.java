/*
 * Checks off the main thread whether the stored cart is present and yields a string result to
 * whoever executes the task.
 */
package com.app.uptownief.jobscheduler;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import core.app.shop.storage.CartManager;

public class CartCheckTask extends AsyncTask<Void, Void, String> {

    WeakReference<Context> contextRef;
    CartManager cartManager;

    public CartCheckTask(Context context) {
        contextRef = new WeakReference<>(context);
        // The manager is built right away from the context, so the context must still be alive
        // when the task is constructed.
        cartManager = new CartManager(contextRef.get());
    }

    // Returns "cart" when a stored cart exists, otherwise "nocart"
    @Override
    protected String doInBackground(Void... voids) {
     String valuereturn = "nocart";

        try {
            // Only a null result counts as no cart; an empty non-null result still yields cart,
            // and an exception leaves nocart.
            if(cartManager.getCartItems() != null)
            {
                valuereturn = "cart";
            }

            Log.i("CartValues",""+valuereturn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return valuereturn;
    }


}
