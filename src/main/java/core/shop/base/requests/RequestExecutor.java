package core.shop.base.requests;

import android.app.Activity;

import java.io.IOException;

import c.d.a.f_2;
import c.d.a.g_2;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Runs requests off the UI thread and hands their results to a ResponseCallback. */
public class RequestExecutor {

    /**
     * Runs the storefront call on a new thread and calls back on that thread with
     * (f_2.b_2, true), or (f_2.a_2 naming the failure, false).
     */
    public static void execute(final g_2.Call call, final ResponseCallback callback, Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                f_2 result = call.execute();
                callback.onResponse(result, result instanceof f_2.b_2);
            }
        }).start();
    }

    /**
     * Sends the Retrofit call and calls back on the UI thread with (body text, true), or
     * (what failed, false).
     */
    public static void enqueue(Call<ResponseBody> call, final ResponseCallback callback, final Activity activity) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        post(response.body().string(), true);
                    } else {
                        post("HTTP " + response.code() + " " + response.message(), false);
                    }
                } catch (IOException e) {
                    post(e, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                post(t, false);
            }

            private void post(final Object result, final boolean success) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result, success);
                    }
                });
            }
        });
    }
}
