/*
 * Carries one page response onto the UI thread: ProductPageCallback posts it with runOnUiThread,
 * and run passes it with the callback's source to handleProductPage.
 */
package com.app.uptownief.productlistingsection;

import c.d.a.j_2;

class ProductPageTask implements Runnable {
    final j_2 response;
    final ProductPageCallback callback;

    ProductPageTask(ProductPageCallback callback, j_2 response) {
        this.callback = callback;
        this.response = response;
    }

    public void run() {
        callback.listing.handleProductPage(response, callback.source);
    }
}
