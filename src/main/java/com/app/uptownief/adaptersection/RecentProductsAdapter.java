/*
 * Shows each stored recent product in the same product_adapter_item card ProductAdapter uses, and
 * reuses its Holder. Rows follow the key order of items.names(), taken once in the constructor.
 * Both the row count and the lookup by index go through that captured array, not through the live
 * JSONObject.
 */
package com.app.uptownief.adaptersection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.uptownief.R;
import com.app.uptownief.productviewsection.ProductView;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The recently viewed products ProductView stores, keyed by product id, each with "id", "name",
 * "image", "price" and, when on sale, "special_price". A tap opens the product by its id.
 */
public class RecentProductsAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    private final Context context;
    private final JSONObject items;
    private final JSONArray ids;

    public RecentProductsAdapter(Context context, JSONObject items) {
        this.context = context;
        this.items = items;
        ids = items.names();
    }

    @Override
    public ProductAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductAdapter.Holder holder, int index) {
        // A missing key or a bad index is only printed. The row keeps whatever the recycled holder
        // last showed, and it gets no new click listener.
        try {
            JSONObject item = items.getJSONObject(ids.getString(index));
            final String id = item.getString("id");
            // "nospecial" marks an absent special_price. A stored special price replaces the
            // regular price in the card.
            String specialPrice = item.optString("special_price", "nospecial");
            holder.title.setText(item.getString("name"));
            holder.price.setText(specialPrice.equals("nospecial") ? item.getString("price") : specialPrice);
            Glide.with(context).load(item.getString("image")).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductView.class);
                    // Only the id is passed, unlike ProductAdapter, which also sends the product
                    // object and a listing position.
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return ids.length();
    }
}
