/*
 * Shows one product's detail screen: product data comes either from an object passed in the
 * launching intent or from a network query, and bindProduct then fills the image pager, prices,
 * variant option spinners, the description web view and a grid of similar products. bindProduct
 * also records the product in a recently viewed store kept in CartManager. Spinner selections
 * write option1 to option3 and rebuild selectedVariantKey, which the add-to-cart and buy-now
 * handlers look up in variantMap to find the variant id whose cart quantity they raise. The cart
 * badge text is cached in cartCountText and redrawn through invalidateOptionsMenu. onCreate must
 * inflate the layout and bind the views before any listener is set or bindProduct runs.
 */
package com.app.uptownief.productviewsection;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.shop.base.api.ServiceProvider;
import core.app.shop.pricing.PriceFormatter;
import core.app.shop.queries.CollectionQuery;
import core.shop.base.requests.RequestExecutor;
import core.shop.base.requests.ResponseCallback;
import core.app.shop.settings.SettingsApplier;
import core.app.shop.storage.CartManager;
import c.d.a.f_2;
import c.d.a.g_2;
import c.d.a.j_2;
import c.d.a.q;

import com.app.uptownief.R;
import com.app.uptownief.adaptersection.ProductAdapter;
import com.app.uptownief.checkoutsection.CartHelper;
import com.app.uptownief.checkoutsection.CartListing;
import com.app.uptownief.maincontainer.MainActivity;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.searchsection.AutoSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ProductView extends MainActivity {
    /**
     * Text for the cart badge. refreshCartCount and onResume set it, and onCreateOptionsMenu reads
     * it when the menu is rebuilt.
     */
    String cartCountText = "0";


    @BindView(R.id.MageNative_wishlist)
    ImageView MageNative_wishlist;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.sizechart)
    TextView sizechart;
    @BindView(R.id.head)
    TextView head;
    /**
     * Keeps "noid" when the intent has no "id" extra. It is the key for the recently viewed and
     * wishlist entries, is appended to the share text, and its "*#*" marker decides how
     * bindProduct unwraps a network response.
     */
    String productId = "noid";
    /**
     * Stays empty unless the intent carries "catID". When it is empty, bindProduct takes the
     * product's first collection and fetches similar products for it.
     */
    String categoryId = "";
    /**
     * Index of this product in the listing it was opened from. It is read only with "catID" and
     * defaults to 0. The entry at this index is removed from the similar-products list.
     */
    int position;
    /**
     * Filled from product.o() in bindProduct. Until then, sharing sends an empty prefix before
     * "pid=".
     */
    String shareUrl = "";
    @BindView(R.id.MageNative_productname)
    TextView MageNative_productname;
    @BindView(R.id.MageNative_normalprice)
    TextView MageNative_normalprice;
    @BindView(R.id.MageNative_specialprice)
    TextView MageNative_specialprice;

    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.product_id)
    TextView product_id;

    @BindView(R.id.products_details)
    WebView products_details;

    @BindView(R.id.dynamic_fields_section)
    LinearLayout dynamic_fields_section;

    @BindView(R.id.addtocart)
    TextView addtocart;
    @BindView(R.id.buynowsection)
    TextView buynowsection;

    @BindView(R.id.MageNative_sharesection)
    RelativeLayout MageNative_sharesection;

    @BindView(R.id.MageNative_wishlistsection)
    RelativeLayout MageNative_wishlistsection;

    @BindView(R.id.horizontal)
    RelativeLayout horizontal;

    @BindView(R.id.scrollmain)
    ScrollView scrollmain;

    /**
     * Pager image list. bindProduct appends the product's images, and selecting a variant whose
     * image is not yet present appends that image. toggleWishlist stores entry 0.
     */
    ArrayList<String> imageUrls;
    /**
     * Both are created in onCreate before any request or storage call is made.
     */
    g_2 apiService = null;
    CartManager sessionStore = null;

    String variantId = "";

    @BindView(R.id.MageNative_indicator)
    CirclePageIndicator MageNative_indicator;
    @BindView(R.id.MageNative_productimages)
    ViewPager MageNative_productimages;
    @BindView(R.id.similarsection)
    RelativeLayout similarsection;
    @BindView(R.id.products)
    RecyclerView products;
    /**
     * Supplies the cart item count for the badge.
     */
    CartHelper cartHelper = null;
    /**
     * Either of these comes from an intent extra. When either is set, bindProduct uses it instead
     * of a network query, and productObject takes precedence.
     */
    q.i9 listedProduct = null;
    q.d9 productObject = null;
    /**
     * Number of variant edges. When it is exactly 1 and that variant fails the availability test,
     * add-to-cart is disabled. It is also saved with wishlist entries.
     */
    int variantCount;
    /**
     * Variant entry in variantMap. Only the id and the image URL are kept, and the sku and price
     * arguments are accepted and dropped. The id is the key under which the cart stores
     * quantities.
     */
    public static class VariantInfo {
        public String id;
        public String imageUrl;

        public VariantInfo(String id, String sku, String price, String imageUrl) {
            this.id = id;
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
    /**
     * Keyed by the trimmed p() string of each variant that passes the availability test. A spinner
     * selection matches only when selectedVariantKey equals one of these keys exactly.
     */
    HashMap<String, VariantInfo> variantMap;
    /**
     * Unlike the two maps around it, this one is keyed by the untrimmed p() string.
     */
    HashMap<String, String> variantImages;
    HashMap<String, String> variantPrices;
    /**
     * Number of option groups, set in bindProduct. It decides how many of option1 to option3 are
     * joined into the key.
     */
    int optionCount = 0;
    /**
     * Combination currently chosen in the spinners, such as "Red / M". The buy buttons look it up
     * in variantMap.
     */
    String selectedVariantKey = "";
    String option1 = "";
    String option2 = "";
    String option3 = "";
    /**
     * Stores the value for option slot index, where 0 to 2 are used and other indexes change
     * nothing. It then rejoins the first optionCount slots with " / ". Example: optionCount 2,
     * option1 "Red" and option2 "M" give "Red / M". While a slot is still empty the key is like
     * "Red / " and matches no variant. An optionCount of 0 or above 3 leaves the previous key in
     * place.
     */
    private void updateSelectedOption(String option, int index) {
        Log.i("option", "opt : " + option + " i : " + index);
        if (index == 0) {
            option1 = option;
        } else if (index == 1) {
            option2 = option;
        } else if (index == 2) {
            option3 = option;
        }
        if (optionCount == 1) {
            selectedVariantKey = option1;
        } else if (optionCount == 2) {
            selectedVariantKey = option1 + " / " + option2;
        } else if (optionCount == 3) {
            selectedVariantKey = option1 + " / " + option2 + " / " + option3;
        }
        if (variantMap.containsKey(selectedVariantKey)) {
            Log.i("option", "variant-available : " + selectedVariantKey);
        }
    }


    /**
     * Queries one product by id and passes the response to bindProduct with isFromObject false. A
     * failed response is only logged, and an exception while sending is printed, so the screen
     * stays unfilled in both cases.
     */
    private void loadProduct(String productId) {
        try {
            RequestExecutor.execute(apiService.b(CollectionQuery.productQuery(productId)), new ResponseCallback() {
                @Override
                public void onResponse(final Object result, final boolean succeeded) {
                    if (succeeded) {
                        final j_2<q.ea> res = ((f_2.b_2) result).a();
                        // bindProduct changes views, so it is posted to the UI thread whichever
                        // thread delivers the callback.
                        ProductView.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindProduct(res, false);

                            }
                        });

                    } else {
                        Log.i("ResponseError", "" + result.toString());
                    }
                }
            }, ProductView.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Requests up to 20 products of a collection, using the given cursor, sort key and direction.
     * bindProduct passes "nocursor", q.e9.CREATED and true. A successful result goes to
     * bindSimilarProducts on the UI thread, and a failed one is only logged.
     */
    private void loadSimilarProducts(String categoryId, String cursor, q.e9 sortKey, boolean reverse) {
        try {

            Log.i("similarsection", "catid4 " + this.categoryId);
            Log.i("Cursor", "" + cursor);
            RequestExecutor.execute(apiService.b(CollectionQuery.collectionProductsQuery(categoryId, cursor, sortKey, reverse, 20)), new ResponseCallback() {
                @Override
                public void onResponse(Object result, boolean succeeded) {
                    if (succeeded) {
                        final j_2<q.ea> res = ((f_2.b_2) result).a();
                        ProductView.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindSimilarProducts(res);
                            }
                        });

                    } else {

                        Log.i("ResponseError", "" + result.toString());

                    }
                }
            }, ProductView.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the whole screen from one product. With isFromObject set, res is ignored and the
     * product is productObject or, failing that, listedProduct.k(). Otherwise it is unwrapped from
     * res, through m() when productId contains "*#*" and through a cast of l() otherwise. Any
     * exception along the way is printed and ends binding there, so main is not made visible.
     */
    private void bindProduct(final j_2<q.ea> res, boolean isFromObject) {
        final q.d9 product ;

        try {
            if(isFromObject){
                if(productObject != null){
                    product = productObject;
                }else{
                    product = listedProduct.k();
                }
            }else {
                if (productId.contains("*#*")) {
                    product = res.a().m();
                } else {
                    product = (q.d9) res.a().l();
                }
            }

            // A product may have no images; its record then stores an empty image.
            String firstImage = product.n().j().isEmpty() ? "" : product.n().j().get(0).j().k();

            // Recently viewed entries are keyed by productId, so viewing a stored product again
            // replaces its entry instead of adding a second one.
            JSONObject cart = sessionStore.getRecentlyViewed();

            if (cart == null) {
                JSONObject cartItem = new JSONObject();
                cartItem.put("id", productId);
                cartItem.put("name", product.q());
                cartItem.put("image", firstImage);
                // Each entry's "price" first takes the formatted n() of variant 0. If k() compares
                // greater (compareTo returning 1), "price" becomes k() and "special_price" n().
                // Example: k 50 and n 40 give price 50 and special_price 40. When k is not
                // greater, "special_price" is "nospecial". When k() is null, this branch writes no
                // "special_price" at all.
                cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                if (product.r().j().get(0).j().k() != null) {
                    if (product.r().j().get(0).j().k().compareTo(product.r().j().get(0).j().n()) == 1) {
                        cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().k(), sessionStore.getCurrencyCode()));
                        cartItem.put("special_price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                    } else {
                        cartItem.put("special_price", "nospecial");
                    }
                }
                // The first entry starts a new JSON object keyed by productId.
                JSONObject itemObject = new JSONObject();
                itemObject.put(productId, cartItem);
                sessionStore.saveRecentlyViewed(itemObject, productId);
            } else {
                JSONObject cartItems = sessionStore.getRecentlyViewed();
                // Below 50 stored names, the entry is simply added. At 50 or more, the other
                // branch first removes ten names.
                if (cartItems.names().length() < 50) {
                    JSONObject cartItem = new JSONObject();
                    cartItem.put("id", productId);
                    cartItem.put("name", product.q());
                    cartItem.put("image", firstImage);
                    cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                    if (product.r().j().get(0).j().k() != null) {
                        if (product.r().j().get(0).j().k().compareTo(product.r().j().get(0).j().n()) == 1) {
                            cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().k(), sessionStore.getCurrencyCode()));
                            cartItem.put("special_price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                        } else {
                            cartItem.put("special_price", "nospecial");
                        }
                    }
                    cartItems.put(productId, cartItem);
                    sessionStore.saveRecentlyViewed(cartItems, productId);
                } else {

                    // Keeps the recently viewed list bounded by dropping its first ten entries.
                    for (int i = 0; i < 10; i++) {
                        cartItems.remove(cartItems.names().getString(0));
                    }
                    JSONObject cartItem = new JSONObject();
                    cartItem.put("id", productId);
                    cartItem.put("name", product.q());
                    cartItem.put("image", firstImage);
                    cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                    if (product.r().j().get(0).j().k() != null) {
                        if (product.r().j().get(0).j().k().compareTo(product.r().j().get(0).j().n()) == 1) {
                            cartItem.put("price", PriceFormatter.format(product.r().j().get(0).j().k(), sessionStore.getCurrencyCode()));
                            cartItem.put("special_price", PriceFormatter.format(product.r().j().get(0).j().n(), sessionStore.getCurrencyCode()));
                        } else {
                            cartItem.put("special_price", "nospecial");
                        }

                    } else {
                        // Unlike the two branches above, a null k() here still records
                        // "nospecial".
                        cartItem.put("special_price", "nospecial");
                    }
                    cartItems.put(productId, cartItem);
                    sessionStore.saveRecentlyViewed(cartItems, productId);
                }
            }
            // Every image edge of the product is appended, so the pager starts with the product's
            // own images in the order returned.
            for (q.x5 photoedge : product.n().j()) {
                imageUrls.add(photoedge.j().j());
                Log.i("ALLIMAGEURLS", "" + imageUrls);
            }
            // The indicator is attached after the pager has its adapter, so it follows the pages
            // of that adapter.
            ProductImageAdapter productImageAdapter = new ProductImageAdapter(getSupportFragmentManager(), imageUrls);
            MageNative_productimages.setAdapter(productImageAdapter);
            MageNative_indicator.setViewPager(MageNative_productimages);

            List<q.y9> variantEdges = product.r().j();
            variantCount = variantEdges.size();
            if (variantEdges != null) {

                // Option groups that the spinners are built from below. Their count becomes
                // optionCount.
                List<q.n9> options = product.p();
                boolean isFirstVariant = true;
                for (q.y9 variantEntry : variantEdges) {
                    // Only the first variant sets the initial prices. A non-null k() is shown
                    // struck through with n() beside it, without the greater-than test used later.
                    // Otherwise n() is the only price shown. Example: k 50 and n 40 show 50 struck
                    // through and 40 beside it.
                    if (isFirstVariant) {
                        if (variantEntry.j().k() != null) {
                            // This call replaces all paint flags of the view with the
                            // strike-through flag alone.
                            MageNative_normalprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            MageNative_specialprice.setText(PriceFormatter.format(variantEntry.j().n(), sessionStore.getCurrencyCode()));
                            MageNative_normalprice.setText(PriceFormatter.format(variantEntry.j().k(), sessionStore.getCurrencyCode()));


                        } else {
                            MageNative_normalprice.setText(PriceFormatter.format(variantEntry.j().n(), sessionStore.getCurrencyCode()));
                            MageNative_specialprice.setVisibility(View.GONE);
                        }
                        isFirstVariant = false;
                    }

                    Log.i("productvariantedge", "" + variantEntry.j().p());
                    variantEntry.j().o();
                    // Only variants for which j().j() is true go into variantMap. Choosing the
                    // combination of any other variant therefore finds no entry, and the buy
                    // buttons show the out-of-stock toast.
                    if (variantEntry.j().j()) {
                        // Null when the variant has no image.
                        String variantImage = variantEntry.j().m() == null ? null : variantEntry.j().m().j();
                        if (variantEdges.size() > 1) {
                            variantPrices.put(variantEntry.j().p().trim(), variantEntry.j().n().toString());
                            // The variant id stored here, l() as a string, is what the cart later
                            // uses as its key.
                            variantMap.put(variantEntry.j().p().trim(), new VariantInfo(variantEntry.j().l()
                                    .toString(), variantEntry.j().p().trim(), variantEntry.j().n().toString(), variantImage));
                            variantImages.put(variantEntry.j().p(), variantImage);
                        } else {
                            variantPrices.put(variantEntry.j().p().trim(), variantEntry.j().n().toString());
                            variantMap.put(variantEntry.j().p().trim(), new VariantInfo(variantEntry.j().l()
                                    .toString(), variantEntry.j().p().trim(), variantEntry.j().n().toString(), variantImage));
                            variantImages.put(variantEntry.j().p(), variantImage);
                        }
                    } else {
                        // The out-of-stock state is set only for a product with exactly one
                        // variant. With several, the other variants stay selectable.
                        if (variantCount == 1) {
                            addtocart.setText(getResources().getString(R.string.outofstock));
                            Toast.makeText(ProductView.this, getResources().getString(R.string.outofstock), Toast.LENGTH_SHORT).show();
                            addtocart.setEnabled(false);
                        }
                    }
                }

                final ArrayList<String> variantKeys = new ArrayList();
                // Builds one labelled spinner row for each option group, and these rows are the
                // only children added to dynamic_fields_section here.
                optionCount = options.size();
                for (int i = 0; i < options.size(); i++) {
                    Log.i("REpo", "Variants" + options.get(i).j());
                    final View variantfield = View.inflate(getApplicationContext(), R.layout.variantoption, null);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the 10 px gaps keep the same pixel size on every
                    // screen density.
                    params1.setMargins(10, 0, 10, 10);
                    variantfield.setLayoutParams(params1);
                    TextView optionname = variantfield.findViewById(R.id.opt_text);
                    optionname.setText(options.get(i).j());
                    if (i < variantEdges.size()) {
                        variantKeys.add(variantEdges.get(i).j().p());
                    }
                    final Spinner spinner = variantfield.findViewById(R.id.pallet);
                    dynamic_fields_section.addView(variantfield);
                    List<String> optionvalues = new ArrayList<String>();
                    // Spinner values follow the order of the option's k() list.
                    for (int k = 0; k < options.get(i).k().size(); k++) {
                        Log.i("PROD_OPTS", "" + options.get(i).k().size());
                        String val = options.get(i).k().get(k);
                        optionvalues.add(val);
                    }

                    ArrayAdapter<String> attAdptre = new ArrayAdapter<String>(getApplicationContext(),
                            android.R.layout.simple_list_item_1, optionvalues);

                    spinner.setAdapter(attAdptre);
                    final TextView variantimaage = variantfield.findViewById(R.id.variantimage);
                    // The listener outlives the loop and needs a fixed copy of the loop index to
                    // know which option slot it updates.
                    final int optionIndex = i;
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            String selectedOptionValue = spinner.getSelectedItem().toString();
                            Log.i("v_name", selectedOptionValue);
                            updateSelectedOption(selectedOptionValue, optionIndex);
                            if (variantMap.containsKey(selectedVariantKey)) {
                                VariantInfo variantInfo = variantMap.get(selectedVariantKey);
                                if (imageUrls.contains(variantInfo.getImageUrl())) {
                                    MageNative_productimages.setCurrentItem(imageUrls.indexOf(variantInfo.getImageUrl()), true);
                                } else {
                                    imageUrls.add(variantInfo.getImageUrl());
                                    ProductImageAdapter productImageAdapter = new ProductImageAdapter(getSupportFragmentManager(), imageUrls);
                                    MageNative_productimages.setAdapter(productImageAdapter);
                                    MageNative_indicator.setViewPager(MageNative_productimages);
                                }
                                MageNative_productimages.requestFocus();
                                scrollmain.scrollTo(0, 0);
                            }




                            // The prices shown are those of the selected variant; until the key
                            // names one, they stay as they are.
                            q.y9 finalVariantEntry = null;
                            // Linear search over all edges for the trimmed p() value that equals
                            // the key. If several match, the last one wins.
                            for (q.y9 edge : variantEdges) {
                                if (edge.j().p().trim().equals(selectedVariantKey)) {
                                    finalVariantEntry = edge;
                                }
                            }
                            if (finalVariantEntry == null) {
                                return;
                            }
                            // Here the old price is struck through only when k() compares greater
                            // than n(). Example: k 40 and n 40 show a single plain 40.
                            if(finalVariantEntry.j().k() != null) {
                                if(finalVariantEntry.j().k().compareTo(finalVariantEntry.j().n()) == 1){
                                    MageNative_normalprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    MageNative_specialprice.setVisibility(View.VISIBLE);
                                    MageNative_specialprice.setText(PriceFormatter.format(finalVariantEntry.j()
                                            .n(), sessionStore.getCurrencyCode()));
                                    MageNative_normalprice.setText(PriceFormatter.format(finalVariantEntry.j().k(),
                                            sessionStore.getCurrencyCode()));
                                }else{
                                    MageNative_normalprice.setText(PriceFormatter.format(finalVariantEntry.j()
                                            .n(), sessionStore.getCurrencyCode()));
                                    // Clears only the strike-through bit and keeps other paint
                                    // flags, so switching from a discounted variant to a plain one
                                    // drops the strike.
                                    MageNative_normalprice.setPaintFlags(MageNative_normalprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    MageNative_specialprice.setVisibility(View.GONE);
                                }
                            }else{
                                MageNative_normalprice.setText(PriceFormatter.format(finalVariantEntry.j()
                                        .n(), sessionStore.getCurrencyCode()));
                                MageNative_normalprice.setPaintFlags(MageNative_normalprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                MageNative_specialprice.setVisibility(View.GONE);
                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                // The options area stays hidden when the product has no option groups.
                if (dynamic_fields_section.getChildCount() > 0) {
                    horizontal.setVisibility(View.VISIBLE);
                }

            }

            MageNative_productname.setText(product.q());
            product_id.setText(productId);
            Log.i("Description", "" + product.l());
            // The description label and web view stay hidden unless both checks pass.
            if (product.l() != null && !product.k().isEmpty()) {
                description.setVisibility(View.VISIBLE);

                products_details.setVisibility(View.VISIBLE);
                WebSettings settings = products_details.getSettings();
                settings.setLoadsImagesAutomatically(true);
                products_details.getSettings().setJavaScriptEnabled(true);
                products_details.getSettings().setDomStorageEnabled(true);
                String styledHtml = "<style>img{width:100%;margin-top:10px;}.bull1{display: none;}</style>" + product.l().replace("//cdn", "https://cdn");

                products_details.loadData(styledHtml.trim(), "text/html", "utf-8");

                products_details.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The value returned by the evaluation is only logged.
                        products_details.evaluateJavascript(styledHtml , new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.d("test1","onReceiveValue: s"+s);
                                Log.d("test1","view: "+view.getUrl());
                            }
                        });

                    }
                });




                Log.i("gettingDescription", "" + styledHtml);
            }

            // Share text appends "pid=" and the id directly after this value.
            shareUrl = product.o();
            Log.i("similarsection", "catid " + categoryId);
            // When no category came with the intent, the product's first collection id becomes
            // categoryId and its products are fetched as similar items.
            if (!categoryId.isEmpty()) {
                Log.i("similarsection", "catid1 " + categoryId);
                // When ProductListing.listedProducts is set, similar products come from a copy of
                // it with the entry at position removed, which leaves the listing's list unchanged.
                // Otherwise they are fetched from the product's first collection.
                if (ProductListing.listedProducts!=null) {
                    similarsection.setVisibility(View.VISIBLE);
                    head.setVisibility(View.VISIBLE);
                    products.setHasFixedSize(true);
                    products.setLayoutManager(new GridLayoutManager(this, 2));
                    products.setNestedScrollingEnabled(false);
                    List<q.i9> similarlist = new ArrayList<>(ProductListing.listedProducts);
                    // position is an int, so remove(int) drops the entry at that index, and an
                    // index out of range throws into the outer catch.
                    similarlist.remove(position);
                    ProductAdapter similar = new ProductAdapter(ProductView.this, similarlist,categoryId,position);
                    products.setAdapter(similar);
                    similar.notifyDataSetChanged();
                }else{
                    // categoryId is reassigned so that bindSimilarProducts and its adapter receive
                    // the collection actually queried.
                    categoryId = product.j().j().get(0).j().j().toString();
                    loadSimilarProducts(categoryId, "nocursor", q.e9.CREATED, true);
                    Log.i("similarsection", "catid2 " + categoryId);
                }


            } else {
                categoryId = product.j().j().get(0).j().j().toString();
                loadSimilarProducts(categoryId, "nocursor", q.e9.CREATED, true);

                Log.i("similarsection", "catid3 " + categoryId);

            }
            // Reached only when nothing above threw, so a product that fails to bind leaves main
            // as it is.
            main.setVisibility(View.VISIBLE);
            // Scrolls back to the top and focuses the image pager 100 ms after binding, after the
            // views added above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MageNative_productimages.requestFocus();
                    scrollmain.scrollTo(0, 0);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the product list of the collection response through a cast to q.l2. An empty list
     * leaves the section hidden. Otherwise the entry at position is removed and the rest is shown
     * in a two-column grid.
     */
    private void bindSimilarProducts(j_2<q.ea> res) {
        try {
            Log.i("similarsection", "catid5 " + categoryId);
            List<q.i9> relateditems = ((q.l2) res.a().l()).l().j();
            Log.i("similarsection", "" + relateditems);
            if (relateditems.size() > 0) {

                similarsection.setVisibility(View.VISIBLE);
                products.setHasFixedSize(true);
                products.setLayoutManager(new GridLayoutManager(this, 2));
                // With nested scrolling off, the grid scrolls with the outer ScrollView instead of
                // on its own.
                products.setNestedScrollingEnabled(false);
                relateditems.remove(position);
                ProductAdapter similar = new ProductAdapter(ProductView.this, relateditems,categoryId,position);
                products.setAdapter(similar);
                similar.notifyDataSetChanged();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The wishlist is a stored JSON string keyed by product id. An id already present is removed
     * and the icon set to wishlike. Otherwise an entry is added and the icon set to wishred. The
     * only caller passes this.productId, so the checked key and the added key are the same.
     */
    private void toggleWishlist(ImageView wishlist, String productId) {
        try {
            if (sessionStore.getWishlist() != null) {
                JSONObject wishlistitems = new JSONObject(sessionStore.getWishlist());
                if (wishlistitems.has(productId)) {
                    Log.i("InRemoval", "In");
                    wishlistitems.remove(productId);
                    sessionStore.saveWishlist(wishlistitems);
                    wishlist.setImageResource(R.drawable.wishlike);

                } else {
                    JSONObject wishlistitem = new JSONObject();
                    wishlistitem.put("product_id", this.productId);
                    wishlistitem.put("product_name", MageNative_productname.getText().toString());
                    // An empty imageUrls makes get(0) throw before saveWishlist, so the wishlist
                    // stays unchanged and the exception is only printed.
                    wishlistitem.put("image", imageUrls.get(0));
                    wishlistitem.put("varinats", variantCount);
                    wishlistitem.put("varinatid", variantId);
                    wishlistitems.put(this.productId, wishlistitem);
                    sessionStore.saveWishlist(wishlistitems);
                    wishlist.setImageResource(R.drawable.wishred);

                }
            } else {
                JSONObject wishlistitems = new JSONObject();
                JSONObject wishlistitem = new JSONObject();
                wishlistitem.put("product_id", this.productId);
                wishlistitem.put("product_name", MageNative_productname.getText().toString());
                wishlistitem.put("varinats", variantCount);
                wishlistitem.put("varinatid", variantId);
                wishlistitem.put("image", imageUrls.get(0));
                wishlistitems.put(this.productId, wishlistitem);
                sessionStore.saveWishlist(wishlistitems);
                wishlist.setImageResource(R.drawable.wishred);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses cartHelper's count only when cart items are stored, and "0" otherwise.
     * invalidateOptionsMenu then rebuilds the menu so the badge shows the new text.
     */
    public void refreshCartCount()
    {
        cartCountText = (sessionStore.getCartItems() != null ? String.valueOf(cartHelper.getCartCount()) : "0");

        invalidateOptionsMenu();
    }

    /**
     * Order matters here. The product layout is inflated into the container first, ButterKnife
     * binds its views next, and only then are listeners set and bindProduct or loadProduct called.
     * The maps and imageUrls are created before any binding, because bindProduct writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
        getLayoutInflater().inflate(R.layout.magenative_productview, contentFrameLayout, true);

        imageUrls = new ArrayList<>();
        sessionStore = new CartManager(this);
        cartHelper = new CartHelper(ProductView.this);
        variantMap = new HashMap<String, VariantInfo>();
        HashMap<String, String> productColors = new HashMap<String, String>();
        variantImages = new HashMap<String, String>();
        variantPrices = new HashMap<String, String>();
        setupToolbar();
        // "productobject" and "object" select local binding. "id" names the product to query, and
        // "catID" with "position" tie the screen to a listing.
        if (getIntent().getSerializableExtra("productobject") != null) {
            productObject = (q.d9) getIntent().getSerializableExtra("productobject");
        }
        if (getIntent().getSerializableExtra("object") != null) {
            listedProduct = (q.i9) getIntent().getSerializableExtra("object");
        }
        if (getIntent().getStringExtra("id") != null) {
            productId = getIntent().getStringExtra("id");
            Log.i("Product_id", "" + productId);
        }
        if (getIntent().getStringExtra("catID") != null) {
            categoryId =  getIntent().getStringExtra("catID");
            position =  getIntent().getIntExtra("position",0);
        }
        apiService = ServiceProvider.getApiClient(this, true);
        setToolbarTitle(" ");
        ButterKnife.bind(this);
        // With no stored wishlist the icon keeps the layout's default.
        if (sessionStore.getWishlist() != null) {
            try {
                JSONObject wishlistitems = new JSONObject(sessionStore.getWishlist());
                if (wishlistitems.has(productId)) {
                    Log.i("INproduct", "IN");
                    MageNative_wishlist.setImageResource(R.drawable.wishred);

                } else {
                    MageNative_wishlist.setImageResource(R.drawable.wishlike);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MageNative_sharesection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                // The message joins localized text, the product name and the app name, then a new
                // line with shareUrl, "pid=" and productId.
                String sharebody = getResources().getString(R.string.hey) + "  " + MageNative_productname.getText().toString() + "  " +
                        getResources().getString(R.string.on) + "  " + getResources().getString(R.string.app_name) + "\n" + shareUrl + "pid=" + productId;
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, sharebody);
                startActivity(Intent.createChooser(i, getResources().getString(R.string.shareproduct)));
            }
        });


        MageNative_wishlistsection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleWishlist(MageNative_wishlist, productId);
            }
        });

        sizechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the size chart also finishes this screen.
                Intent sizechart = new Intent(ProductView.this, SizeChart.class);
                overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                startActivity(sizechart);
                finish();
            }
        });


        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A combination missing from variantMap gives a null here, and reading its id
                    // throws. The catch then shows the outofstocks toast, and the cart is not
                    // changed.
                    VariantInfo variantInfo = variantMap.get(selectedVariantKey);
                    if (variantInfo.id.isEmpty()) {
                        Toast.makeText(ProductView.this,getResources().getString(R.string.selectvariant), Toast.LENGTH_LONG).show();
                    } else {
                        // Adding to the cart removes the product from the wishlist.
                        if (sessionStore.getWishlist() != null) {
                            JSONObject wishlistitem = new JSONObject(sessionStore.getWishlist());
                            if (wishlistitem.has(productId)) {
                                wishlistitem.remove(productId);
                                sessionStore.saveWishlist(wishlistitem);
                            }
                        }
                        // The cart contents are about to change, so any stored checkout id and its
                        // details are discarded.
                        if (sessionStore.getCheckoutId() != null) {
                            sessionStore.removeCheckoutId();
                            sessionStore.removeCheckoutDetails();
                        }

                        if (sessionStore.getCartItems() != null) {
                            int qty;
                            JSONObject cartItemsObject = new JSONObject(sessionStore.getCartItems());
                            if (cartItemsObject.has(variantInfo.id)) {
                                // The stored quantity is read as a string and raised by one.
                                // Example: a stored 2 becomes 3. A new cart stores "1" as a string
                                // while increments store an int, and getString reads both forms.
                                qty = (Integer.parseInt(cartItemsObject.getString(variantInfo.id)))+1;
                            } else {
                                qty = 1;
                            }
                            cartItemsObject.put(variantInfo.id, qty);
                            sessionStore.saveCartItems(cartItemsObject);

                        } else {
                            JSONObject cartItemsObject = new JSONObject();
                            cartItemsObject.put(variantInfo.id, "1");
                            sessionStore.saveCartItems(cartItemsObject);

                        }


                        String message = MageNative_productname.getText().toString() + " " +getResources().getString(R.string
                                .addedtocart);

                        // Confirmation uses a Snackbar on the activity's content view, and the
                        // badge is refreshed next.
                        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();


                        refreshCartCount();

                    }


                } catch (Exception e) {
                    Toast.makeText(ProductView.this, getResources().getString(R.string.outofstocks), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Updates the wishlist, checkout and cart exactly as add-to-cart does, then opens
        // CartListing instead of showing a message.
        buynowsection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    VariantInfo variantInfo = variantMap.get(selectedVariantKey);
                    if (variantInfo.id.isEmpty()) {
                        Toast.makeText(ProductView.this,getResources().getString(R.string.selectvariant), Toast.LENGTH_LONG).show();
                    } else {
                        if (sessionStore.getWishlist() != null) {
                            JSONObject wishlistitem = new JSONObject(sessionStore.getWishlist());
                            if (wishlistitem.has(productId)) {
                                wishlistitem.remove(productId);
                                sessionStore.saveWishlist(wishlistitem);
                            }
                        }

                        if (sessionStore.getCheckoutId() != null) {
                            sessionStore.removeCheckoutId();
                            sessionStore.removeCheckoutDetails();

                        }


                        if (sessionStore.getCartItems() != null) {
                            JSONObject cartItemsObject = new JSONObject(sessionStore.getCartItems());
                            int qty;
                            if (cartItemsObject.has(variantInfo.id)) {
                                qty = (Integer.parseInt(cartItemsObject.getString(variantInfo.id)))+1;
                            } else {
                                qty = 1;
                            }
                            cartItemsObject.put(variantInfo.id, qty);
                            sessionStore.saveCartItems(cartItemsObject);

                        } else {
                            JSONObject cartItemsObject = new JSONObject();
                            cartItemsObject.put(variantInfo.id, "1");
                            sessionStore.saveCartItems(cartItemsObject);

                        }
                        refreshCartCount();
                        Intent customerIntent = new Intent(getApplicationContext(), CartListing.class);
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a CartListing instance already at the
                        // top of the stack instead of starting another.
                        customerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(customerIntent);
                        overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);

                    }


                } catch (Exception e) {
                    Toast.makeText(ProductView.this, getResources().getString(R.string.outofstocks), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Local product data skips the network query entirely.
        if (listedProduct != null || productObject!= null) {
            bindProduct(null, true);
        } else {
            loadProduct(productId);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product, menu);
        // The cart item uses a custom action view, so its badge shows cartCountText and tapping it
        // opens CartListing.
        final MenuItem menuItem = menu.findItem(R.id.MageNative_action_cart);
        menuItem.setActionView(R.layout.magenative_feed_update_count);
        View actionView = menuItem.getActionView();
        TextView cartBadgeText = actionView.findViewById(R.id.MageNative_hotlist_hot);
        cartBadgeText.setText(cartCountText);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent customerIntent = new Intent(getApplicationContext(), CartListing.class);
                customerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(customerIntent);
                overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home button finishes this screen. The search item opens AutoSearch, and other items
        // go to the parent class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.MageNative_action_search) {
            Intent search = new Intent(this, AutoSearch.class);
            search.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(search);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reapplies stored app settings and refreshes the badge text before super.onResume, so a
        // cart changed on another screen shows its count on return.
        SettingsApplier.apply(sessionStore.getAppSettings(), ProductView.this);
        cartCountText = (sessionStore.getCartItems() != null ? String.valueOf(cartHelper.getCartCount()) : "0");
        invalidateOptionsMenu();
        super.onResume();
    }


}
