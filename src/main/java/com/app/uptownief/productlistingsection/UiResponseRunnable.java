/*
 * Carries one response and its request mode onto the UI thread, where run hands both to the
 * listing's handleProducts.
 */
package com.app.uptownief.productlistingsection;

import c.d.a.j_2;

class UiResponseRunnable implements Runnable {
    final ProductsCallback callback;
    final j_2 response;

    UiResponseRunnable(ProductsCallback callback, j_2 response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.listing.handleProducts(response, callback.mode);
    }
}
