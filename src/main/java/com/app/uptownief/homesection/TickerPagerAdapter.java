/*
 * Shows a fixed set of three drawable images in a pager and opens a product listing when one is
 * tapped. The pager calls instantiateItem to inflate and attach a page view, and destroyItem to
 * remove it. isViewFromObject can compare by identity because the view itself is returned as the
 * page key.
 */
package com.app.uptownief.homesection;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.uptownief.R;
import com.app.uptownief.productlistingsection.ProductListing2;

public class TickerPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Page count and order come from this array; adding a drawable here adds a page.
     */
    private Integer[] tickerImages = {R.drawable.ticker1, R.drawable.ticker2, R.drawable.ticker3};

    public TickerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tickerImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again on every page build and kept in the field.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, then added to the container below by hand.
        View itemView = inflater.inflate(R.layout.custom_layout, null);
        ImageView imageView = itemView.findViewById(R.id.tickerimages);
        TextView id = itemView.findViewById(R.id.id);


        imageView.setImageResource(tickerImages[position]);

        container.addView(itemView, 0);

        // Every ticker image opens the same fixed collection listing
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListing2.class);
                // Sends a fixed collection identifier and the label Flash Sale as the cat_id and
                // cat_name extras.
                intent.putExtra("cat_id", "Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzMzMzU5MDQ3NQ==");
                intent.putExtra("cat_name", "Flash Sale");
                context.startActivity(intent);
            }
        });


        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
