/*
 * Retrofit call for GET home with a mid query parameter, returning the unparsed response body.
 */
package core.shop.base.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The shop's home-page API. */
public interface HomeDataService {
    @GET("home")
    Call<ResponseBody> getHomePage(@Query("mid") String mid);
}
