/*
 * Binds each listing product into a product_adapter_item card: the title, the price formatted in
 * the stored currency, and the first image loaded through Glide. A tap opens ProductView with the
 * product's id, the list element itself, the category id and its index back in the full listing.
 * The currency code is read from CartManager once, in the constructor, so every card this adapter
 * binds uses the currency stored when the adapter was built.
 */
package com.app.uptownief.adaptersection;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.a.q;

import com.app.uptownief.R;
import com.app.uptownief.productviewsection.ProductView;
import com.bumptech.glide.Glide;

import core.app.shop.pricing.PriceFormatter;
import core.app.shop.storage.CartManager;

import java.util.List;

/**
 * Similar products on the product screen. The list is the listing's products without the one at
 * position, so a tap passes the tapped product's index in the listing on to the next screen.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    private final Activity activity;
    private final List<q.i9> items;
    private final String categoryId;
    private final int position;
    private final String currencyCode;

    public ProductAdapter(Activity activity, List<q.i9> items, String categoryId, int position) {
        this.activity = activity;
        this.items = items;
        this.categoryId = categoryId;
        this.position = position;
        currencyCode = new CartManager(activity).getCurrencyCode();
    }

    /**
     * One product card of layout product_adapter_item.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView price;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            title = view.findViewById(R.id.item_title);
            price = view.findViewById(R.id.item_price);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int index) {
        final q.d9 product = items.get(index).k();
        holder.title.setText(product.q());
        // The price lookup takes get(0) on both lists it walks, so it needs at least one entry in
        // each of them.
        holder.price.setText(PriceFormatter.format(product.r().j().get(0).j().n(), currencyCode));
        // When the image list is empty, Glide gets an empty string instead, so get(0) is never
        // reached on that list.
        Glide.with(activity).load(product.n().j().isEmpty() ? "" : product.n().j().get(0).j().k()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductView.class);
                intent.putExtra("id", product.m().toString());
                // The whole list element goes along as extra "object", next to its id as a string.
                intent.putExtra("object", items.get(index));
                intent.putExtra("catID", categoryId);
                // Maps the index back to the listing, which still holds the product shown here.
                // With position 3, indexes 0 to 2 pass unchanged and index 3 becomes 4, skipping
                // the current product.
                intent.putExtra("position", index < position ? index : index + 1);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
