/*
 * Checks that CartCheckTask answers "cart" once a cart has been saved through CartManager and
 * "nocart" otherwise.
 */
package com.app.uptownief.jobscheduler;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.app.shop.storage.CartManager;

@RunWith(RobolectricTestRunner.class)
public class CartCheckTaskTest {

    @Test
    public void tellsWhetherACartIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // doInBackground is called directly on the test thread, so no executor or looper is
        // involved.
        assertEquals("nocart", new CartCheckTask(context).doInBackground());

        // After this save, the same task on the same context must switch its answer.
        new CartManager(context).saveCartItems(new JSONObject().put("variant", "1"));
        assertEquals("cart", new CartCheckTask(context).doInBackground());

        // A cart entry that can't be read as text makes reading fail.
        context.getSharedPreferences("app_session", Context.MODE_PRIVATE).edit().putInt("cart", 1).commit();
        assertEquals("nocart", new CartCheckTask(context).doInBackground());
    }
}
