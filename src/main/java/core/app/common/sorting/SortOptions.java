package core.app.common.sorting;

import android.content.Context;

import com.app.uptownief.R;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * The sort labels, in the order of the listings' sort switch: price high to low, price low to
 * high, best selling, oldest, title A to Z, title Z to A.
 */
public class SortOptions {
    public static JSONArray getOptions(Context context) {
        return new JSONArray(Arrays.asList(context.getResources().getStringArray(R.array.sort_options)));
    }
}
