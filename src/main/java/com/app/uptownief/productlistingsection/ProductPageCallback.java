package com.app.uptownief.productlistingsection;

import android.util.Log;

import core.shop.base.requests.ResponseCallback;
import c.d.a.f_2;
import c.d.a.j_2;

/**
 * Receives the result of one page request. On failure hasNextPage is set
 * false, so scrolling sends no further request.
 */
class ProductPageCallback implements ResponseCallback {
    final ProductListing2 listing;
    final String source;

    ProductPageCallback(ProductListing2 listing, String source) {
        this.listing = listing;
        this.source = source;
    }
    @Override
    public void onResponse(Object response, boolean succeeded) {
        if (succeeded) {

            j_2 resp = ((f_2.b_2) response).a();
            // Display data after go main thread
            listing.runOnUiThread(new ProductPageTask(this, resp));

        } else {
            Log.i("ResponseError", "" + response.toString());

           listing.hasNextPage=false;
        }
    }
}
