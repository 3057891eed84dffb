/*
 * Shows one collection's products in a grid, ten per request, and lets the user re-sort them.
 * onCreate reads the collection id, picks the starting order and requests the first page through
 * loadProducts. ProductsCallback and UiResponseRunnable bring each response back to handleProducts
 * on the UI thread. handleProducts adds the page to products, keeps the last item's j() value as
 * the cursor and calls onResume, which rebuilds the grid adapter over products. Scrolling to the
 * end requests the next page while hasNextPage is set, and picking a sort row clears the list and
 * the cursor so the reload starts again from the first page.
 */
package com.app.uptownief.productlistingsection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import c.d.a.g_2;
import c.d.a.j_2;
import c.d.a.q;

import core.shop.base.api.ServiceProvider;
import core.app.common.dialogs.LoadingDialog;
import core.shop.base.requests.RequestExecutor;
import core.app.shop.queries.CollectionQuery;
import core.app.shop.storage.CartManager;
import core.app.common.sorting.SortOptions;

import com.app.uptownief.R;
import com.app.uptownief.adaptersection.Product_Adapter;
import com.app.uptownief.adaptersection.Sort_Adapter;
import com.app.uptownief.maincontainer.MainActivity;
import com.app.uptownief.productviewsection.ProductView;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductListing extends MainActivity {
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.MageNative_sortsection)
    RelativeLayout MageNative_sortsection = null;
    g_2 apiClient = null;
    /**
     * "nocursor" asks for the first page; a sort change puts it back, and each non-empty page
     * replaces it with the last loaded item's j() value.
     */
    String cursor = "nocursor";
    /**
     * Gates the scroll listener: it stays false until a response reports another page, and it is
     * cleared just before each scroll request.
     */
    boolean hasNextPage = false;
    boolean reverse;
    /**
     * sortOrder and reverse go together into every loadProducts call; onCreate sets them first and
     * only the sort dialog changes them.
     */
    q.e9 sortOrder;
    /**
     * The row shown as selected in the sort dialog. None is until the user picks one, since the
     * first pages come in the collection's own order, which no row names.
     */
    int sortIndex = -1;
    String categoryId = "";
    LoadingDialog loadingDialog;
    CartManager storage = null;
     /**
      * Stays empty when the CartManager holds no currency code.
      */
     String currencyCode = "";
     String categoryImage = "";
     @BindView(R.id.MageNative_main)
    RelativeLayout MageNative_main;
    /**
     * This screen's own list. It is null after a sort change, so the next page replaces it instead
     * of appending.
     */
    public List<q.i9> products = null;
    /**
     * Static, so it outlives the listing: the list of the listing whose product was tapped last.
     * ProductView takes its similar products from it.
     */
    public static List<q.i9> listedProducts = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
            LayoutInflater inflater = getLayoutInflater();
            inflater.inflate(R.layout.magenative_gridview, contentFrameLayout, true);
            storage = new CartManager(this);
            loadingDialog = new LoadingDialog(this);
            if (storage.getCurrencyCode() != null) {
                currencyCode = storage.getCurrencyCode();
            }
            products = new ArrayList<>();
            ButterKnife.bind(this);
            setupToolbar();
            // The cat_id extra is required: if it is missing, equals below throws and the outer
            // catch ends setup before any listener is set or any request is sent.
            categoryId = getIntent().getStringExtra("cat_id");
            // This one collection id starts in CREATED order, reversed; every other collection
            // starts in MANUAL order, not reversed.
            if (categoryId.equals("Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzMzNzYwNjQ3NQ==")) {
                sortOrder = q.e9.CREATED;
                reverse = true;
            } else {
                sortOrder = q.e9.MANUAL;
                reverse = false;
            }
             categoryImage = getIntent().getStringExtra("cat_image");
            Log.i("category_id", "" + categoryId);
            setToolbarTitle(getIntent().getStringExtra("cat_name") != null ? getIntent().getStringExtra("cat_name") : " ");
            // The banner is shown only when the intent carries cat_image; otherwise it is removed
            // from the layout.
            if (getIntent().hasExtra("cat_image")) {
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(categoryImage);
                thumbnailRequest.thumbnail(0.5f);
                thumbnailRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(banner);
                banner.setVisibility(View.VISIBLE);
            } else if (!getIntent().hasExtra("cat_image")) {
                banner.setVisibility(View.GONE);
            }
            apiClient = ServiceProvider.getApiClient(this, true);
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }


                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires once the last cell is on screen. For example, with 10 loaded, a first
                    // visible cell of 6 and 4 visible gives 6 + 4 == 10. The non-zero check keeps
                    // an empty grid, where 0 + 0 == 0, from matching.
                    if (firstVisibleItem + visibleItemCount != 0 && firstVisibleItem + visibleItemCount == totalItemCount && hasNextPage) {
                        loadingDialog.show();
                        // Cleared before the request because onScroll keeps firing while the
                        // bottom stays visible; handleProducts sets it again from the response.
                        hasNextPage = false;
                        loadProducts(categoryId, cursor, sortOrder, reverse, "scroll");
                    }
                }
            });
            MageNative_sortsection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSortDialog();
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // After a sort change the old cells stay until the new first page arrives.
                    if (products == null) {
                        return;
                    }
                    TextView productId = view.findViewById(R.id.product_id);
                    Intent intent = new Intent(ProductListing.this, ProductView.class);
                    intent.putExtra("id", productId.getText().toString());
                    // The position indexes products directly, so the adapter must show the same
                    // list in the same order.
                    intent.putExtra("object", products.get(position));
                    intent.putExtra("catID", categoryId);
                    intent.putExtra("position", position);
                    // This stores the same list reference, so later pages appended to products
                    // also show in listedProducts until a sort change replaces products.
                    listedProducts = products;
                    startActivity(intent);
                    overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                }
            });

            // The "firsttime" mode makes handleProducts close the screen if this first page is
            // empty.
            loadProducts(categoryId, cursor, sortOrder, reverse, "firsttime");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the system resumes the activity and again from handleProducts after each page. It
     * builds a new Product_Adapter over products and restores the scroll one past the old first
     * visible cell: with cell 4 at the top, the selection goes to 5. Nothing is rebuilt while
     * products is null after a sort change.
     */
    @Override
    public void onResume() {
        try {
            if (products != null) {
                BaseAdapter adapter = new Product_Adapter(ProductListing.this, products, currencyCode, grid, getApplicationContext());
                int index = grid.getFirstVisiblePosition();
                grid.setAdapter(adapter);
                grid.setSelection(index + 1);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


    public void showSortDialog() {
        try {
            final Dialog dialog = new Dialog(ProductListing.this, R.style.PauseDialog);
            ViewGroup decorView = (ViewGroup) Objects.requireNonNull(dialog.getWindow()).getDecorView();
            ((ViewGroup) decorView.getChildAt(0)).getChildAt(1).setBackgroundColor(getResources().getColor(R.color.black));
            dialog.setTitle(Html.fromHtml("<center><font color='#ffffff'>" + getResources().getString(R.string.sortbyitems) + "</font></center>"));
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = Objects.requireNonNull(inflater).inflate(R.layout.magenative_sortitemlist, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            ListView listView = dialog.findViewById(R.id.MageNative_sortlistview);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.cancel();
                    dialog.dismiss();
                    // sortIndex is stored before the switch so the dialog marks this row the next
                    // time it opens. A position past 5 leaves sortOrder and reverse as they were
                    // but still reloads.
                    sortIndex = position;
                    switch (position) {
                        case 0:
                            sortOrder = q.e9.PRICE;
                            reverse = true;
                            break;
                        case 1:
                            sortOrder = q.e9.PRICE;
                            reverse = false;
                            break;
                        case 2:
                            sortOrder = q.e9.BEST_SELLING;
                            reverse = false;
                            break;
                        case 3:
                            sortOrder = q.e9.CREATED;
                            reverse = false;
                            break;
                        case 4:
                            sortOrder = q.e9.TITLE;
                            reverse = false;
                            break;
                        case 5:
                            sortOrder = q.e9.TITLE;
                            reverse = true;
                            break;
                    }
                    // Together these restart paging: the cursor goes back to the first page,
                    // scrolling waits for the new response, and handleProducts replaces products
                    // instead of appending to it.
                    cursor = "nocursor";
                    hasNextPage = false;
                    products = null;
                    loadProducts(categoryId, cursor, sortOrder, reverse, "firsttime");
                }
            });
            // The click switch above maps positions 0 to 5, so these rows must come in that order.
            JSONArray sorts = SortOptions.getOptions(this);
            Sort_Adapter sortAdapter = new Sort_Adapter(this, sorts, sortIndex);
            listView.setAdapter(sortAdapter);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only its parameters, not the fields of the same names. It asks for up to 10 products
     * after cursor in the given order and passes a ProductsCallback that carries mode through to
     * handleProducts.
     */
    public void loadProducts(String categoryId, String cursor, q.e9 sortOrder, boolean reverse, String mode) {
        try {
            Log.i("Cursor", "" + cursor);
            RequestExecutor.execute(apiClient.b(CollectionQuery.collectionProductsQuery(categoryId, cursor, sortOrder, reverse, 10)),
                    new ProductsCallback(this, mode), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     void handleProducts(j_2<q.ea> apiResponse, String mode) {
        try {
            q.l2 productsPayload;
            // Ids containing "*#*" read the payload through j() of the response value; all others
            // go through l() with a cast.
            if(categoryId.contains("*#*")){
                Log.i("Inhandle","2");
                 productsPayload = apiResponse.a().j();
            } else {
                Log.i("Inhandle","1");
                productsPayload = (q.l2) apiResponse.a().l();
            }
             // Set from the response, so a false value stops scroll loading until a sort change
             // starts a new first page.
             hasNextPage = productsPayload.l().k().j();
            Log.i("hasNextPage", "" + hasNextPage);
            Log.i("Inhandlelisting", ""+extractCategoryId(productsPayload.j().toString()));
            Log.i("Inhandlelisting", ""+ productsPayload.m());
            List<q.i9> currentList = productsPayload.l().j();
            if (currentList.size() > 0) {
                // products is null only after a sort change, so the new order's first page
                // replaces the list. Every other page, including the first one into onCreate's
                // empty list, is appended.
                if (products == null) {
                    products = currentList;
                } else {
                    products.addAll(currentList);
                }
                q.i9 lastobj = products.get(products.size() - 1);
                // The next scroll request starts after this last item.
                cursor = lastobj.j();
                try {
                    // Rebuilds the grid adapter so the new items show.
                    onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mode.equals("firsttime")) {
                Toast.makeText(this, getResources().getString(R.string.noproducts), Toast.LENGTH_LONG).show();
                finish();
            }
            // Hides the dialog the scroll listener showed; when no dialog is showing, this is a
            // no-op.
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decodes the Base64 id and returns its last path segment, cut before "key".
    private String extractCategoryId(String collectionId) {
        byte[] decodedBytes = Base64.decode(collectionId, Base64.DEFAULT);
        String decodedId = new String(decodedBytes, StandardCharsets.UTF_8);
        String[] parts = decodedId.split("/");
        String categoryIdWithKey = parts[parts.length - 1];
        // For example, a decoded value of "a/b/42keyX" gives "42"; if there is no "key", the whole
        // last segment comes back.
        String[] keyParts = categoryIdWithKey.split("key");
        return keyParts[0];
    }
}
