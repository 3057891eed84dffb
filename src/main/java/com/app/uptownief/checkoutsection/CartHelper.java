/*
 * Reads the cart from CartManager as a JSON object of product ids to quantities and adds up the
 * quantities.
 */
package com.app.uptownief.checkoutsection;

import android.content.Context;

import core.app.shop.storage.CartManager;

import java.util.Iterator;

import org.json.JSONObject;

public class CartHelper {
    private final CartManager cartManager;

    public CartHelper(Context context) {
        cartManager = new CartManager(context);
    }

    /**
     * The sum of the stored cart's quantities, which are kept as "1" or as ints.
     */
    public int getCartCount() {
        int count = 0;
        // If the stored string fails to parse, 0 is returned. If a value can't be read as an int,
        // the loop stops and the sum up to that key is returned.
        try {
            JSONObject cart = new JSONObject(cartManager.getCartItems());
            Iterator<String> ids = cart.keys();
            while (ids.hasNext()) {
                count += cart.getInt(ids.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
