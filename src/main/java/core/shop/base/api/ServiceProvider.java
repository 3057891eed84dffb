package core.shop.base.api;

import android.content.Context;

import com.app.uptownief.R;

import c.d.a.g_2;
import retrofit2.Retrofit;

/** Makes the storefront client and the Retrofit services, pointed at the servers named in settings. */
public class ServiceProvider {
    private final Retrofit retrofit;

    private ServiceProvider(Context context) {
        retrofit = new Retrofit.Builder().baseUrl(context.getString(R.string.home_api_url)).build();
    }

    /** The storefront GraphQL client; the flag callers pass changes nothing here. */
    public static g_2 getApiClient(Context context, boolean flag) {
        return new g_2(context.getString(R.string.storefront_graphql_url));
    }

    public static ServiceProvider getInstance(Context context) {
        return new ServiceProvider(context);
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
