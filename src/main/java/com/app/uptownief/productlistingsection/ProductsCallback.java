/*
 * Receives the outcome of one product request. On success it passes the result of a() on the
 * response to the UI thread through UiResponseRunnable, since handleProducts updates views. On
 * failure it only logs and clears hasNextPage.
 */
package com.app.uptownief.productlistingsection;

import android.util.Log;

import c.d.a.f_2;
import c.d.a.j_2;

import core.shop.base.requests.ResponseCallback;

class ProductsCallback implements ResponseCallback {
    final ProductListing listing;
    final String mode;

    ProductsCallback(ProductListing listing, String mode) {
        this.listing = listing;
        this.mode = mode;
    }

    @Override
    public void onResponse(Object response, boolean status) {
        if (status) {
            j_2 apiResponse = ((f_2.b_2) response).a();
            listing.runOnUiThread(new UiResponseRunnable(this, apiResponse));
        } else {
            Log.i("ResponseError", "" + response.toString());
            // With this cleared, scrolling sends no further requests; only a sort change loads
            // again.
            listing.hasNextPage = false;
        }
    }
}
