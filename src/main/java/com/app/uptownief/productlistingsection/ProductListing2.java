/*
 * Shows one category's products in a grid, loading them page by page and reloading from the first
 * page when the user picks a sort order. onCreate reads the category id, name and image from the
 * intent, chooses a starting sort, wires the scroll, sort and item listeners and asks for the
 * first page. loadProducts sends each request with a ProductPageCallback. handleProductPage, run
 * on the UI thread, adds the page, moves cursor to the last product and rebuilds the grid through
 * onResume. The fields cursor, hasNextPage and products hold the paging state that the listeners,
 * the request and the response handler share. Tapping a cell opens ProductView with that product
 * and hands the current list on through ProductListing.listedProducts.
 */
package com.app.uptownief.productlistingsection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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

import core.app.common.dialogs.LoadingDialog;
import core.shop.base.requests.RequestExecutor;
import core.app.shop.queries.CollectionQuery;
import core.shop.base.api.ServiceProvider;
import core.app.common.sorting.SortOptions;
import core.app.shop.storage.CartManager;
import c.d.a.g_2;
import c.d.a.j_2;
import c.d.a.q;

import com.app.uptownief.R;
import com.app.uptownief.adaptersection.Product_Adapter;
import com.app.uptownief.adaptersection.Sort_Adapter;
import com.app.uptownief.maincontainer.MainActivity;
import com.app.uptownief.productviewsection.ProductView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductListing2 extends MainActivity {

    /**
     * This screen's own list. onCreate rebuilds it empty; a sort change sets it to null, which
     * makes the next page replace the list instead of appending to it.
     */
    public List<q.i9> products;
    /**
     * Direction paired with sortKey; every loadProducts call in this class passes both fields, so
     * later pages keep the same order as the first.
     */
    boolean sortDescending;
    q.e9 sortKey;
    LoadingDialog loadingDialog;
    @BindView(R.id.MageNative_main)
    RelativeLayout MageNative_main;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.MageNative_sortsection)
    RelativeLayout MageNative_sortsection = null;
    /**
     * Set in onCreate before the first request; if loadProducts runs while it is null, the
     * exception is caught there and only printed.
     */
    g_2 apiClient = null;
    /**
     * Paging position sent with each request: "nocursor" for a first page, afterwards the value
     * handleProductPage reads from the last loaded product.
     */
    String cursor = "nocursor";
    /**
     * Stays false until a page response reports more products, and ProductPageCallback clears it
     * on a failed request; the scroll listener only loads while it is true.
     */
    boolean hasNextPage = false;
    /**
     * Selected row of the sort dialog, passed to Sort_Adapter so the current choice is shown. It
     * starts at -1, no row, since the first pages come in an order that no row names.
     */
    int sortIndex = -1;
    String categoryId = "";
    CartManager prefs = null;
    String currencyCode = "";
    /**
     * Starts as the intent's "cat_image" extra and is replaced by the URL taken from each page
     * response before the banner loads.
     */
    String bannerUrl = "";

    /**
     * Opens a cancelable dialog over the SortOptions rows; picking a row sets the sort key and
     * direction, clears the paging state and requests the first page again.
     */
    public void showSortDialog() {
        try {
            final Dialog openDialog = new Dialog(ProductListing2.this, R.style.PauseDialog);
            ((ViewGroup) ((ViewGroup) Objects.requireNonNull(openDialog.getWindow()).getDecorView()).getChildAt(0)).getChildAt(1).setBackgroundColor(getResources().getColor(R.color.black));
            openDialog.setTitle(Html.fromHtml("<center><font color='#ffffff'>" + getResources().getString(R.string.sortbyitems) + "</font></center>"));
            openDialog.setContentView(Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.magenative_sortitemlist, null, false));
            openDialog.setCancelable(true);
            ListView sortList = openDialog.findViewById(R.id.MageNative_sortlistview);
            sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentview, View view,
                                        int position, long id) {
                    openDialog.cancel();
                    openDialog.dismiss();
                    sortIndex = position;
                    // Example: row 0 gives PRICE descending, row 1 PRICE ascending, row 5 TITLE
                    // descending; any other position keeps the previous key and direction but
                    // still reloads.
                    switch (position) {
                        case (0):
                            sortKey = q.e9.PRICE;
                            sortDescending = true;
                            break;
                        case (1):
                            sortKey = q.e9.PRICE;
                            sortDescending = false;
                            break;
                        case (2):
                            sortKey = q.e9.BEST_SELLING;
                            sortDescending = false;
                            break;
                        case (3):
                            sortKey = q.e9.CREATED;
                            sortDescending = false;
                            break;
                        case (4):
                            sortKey = q.e9.TITLE;
                            sortDescending = false;
                            break;
                        case (5):
                            sortKey = q.e9.TITLE;
                            sortDescending = true;
                            break;
                    }
                    // Clearing hasNextPage here also stops scroll-triggered loads until the new
                    // first page reports whether more exist.
                    cursor = "nocursor";
                    hasNextPage = false;
                    products = null;
                    loadProducts(categoryId, cursor, sortKey, sortDescending, "firsttime");
                }
            });
            sortList.setAdapter(new Sort_Adapter(ProductListing2.this, SortOptions.getOptions(ProductListing2.this), sortIndex));
            openDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for up to pageSize products of catId after cursor in the given order; source travels
     * with the callback so handleProductPage can tell a first page from a scroll page. Errors
     * while building or sending the request are only printed.
     */
    public void loadProducts(String catId, String cursor, q.e9 sortKey, boolean sortDescending, String source) {
        try {
            Log.i("Cursor", "" + cursor);
            int pageSize = 10;
            RequestExecutor.execute(apiClient.b(CollectionQuery.collectionProductsQuery(catId, cursor, sortKey, sortDescending, pageSize)),new ProductPageCallback(ProductListing2.this, source), ProductListing2.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            ViewGroup viewGroup = findViewById(R.id.MageNative_frame_container);
            // The layout goes into MainActivity's frame container, and it must be inflated before
            // ButterKnife.bind so the bound views can be found.
            getLayoutInflater().inflate(R.layout.productlisting2, viewGroup, true);
            prefs = new CartManager(ProductListing2.this);
            loadingDialog = new LoadingDialog(ProductListing2.this);
            // currencyCode stays "" when none is stored; it is passed to every Product_Adapter
            // built in onResume.
            if (prefs.getCurrencyCode() != null) {
                currencyCode = prefs.getCurrencyCode();
            }
            products = new ArrayList<>();
            ButterKnife.bind(this);
            setupToolbar();
            // A missing "cat_id" extra makes the equals call below throw; the catch then leaves
            // the screen with no listeners and no first load.
            categoryId = getIntent().getStringExtra("cat_id");
            // This one category id starts newest first (CREATED, descending); every other category
            // starts in MANUAL order, ascending.
            if (categoryId.equals("Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzMzNzYwNjQ3NQ==")) {
                sortKey = q.e9.CREATED;
                sortDescending = true;
            } else {
                sortKey = q.e9.MANUAL;
                sortDescending = false;
            }
            bannerUrl = getIntent().getStringExtra("cat_image");
            Log.i("category_id", "" + categoryId);
            setToolbarTitle(getIntent().getStringExtra("cat_name") != null ? getIntent().getStringExtra("cat_name") : " ");
            apiClient = ServiceProvider.getApiClient(ProductListing2.this, true);

            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {

                    // Example: first visible 20 plus 10 visible gives 30; with 30 items in total
                    // the bottom is reached. The nonzero check skips an empty grid.
                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem != 0 && lastItem == totalItemCount && hasNextPage) {
                        loadingDialog.show();
                        // Clearing the flag before the request stops the repeated onScroll calls
                        // from asking for the same page again; handleProductPage sets it again
                        // from the response.
                        hasNextPage = false;
                        loadProducts(categoryId, cursor, sortKey, sortDescending, "scroll");
                    }
                }
            });
            MageNative_sortsection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSortDialog();
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // After a sort change the old cells stay until the new first page arrives.
                    if (products == null) {
                        return;
                    }

                    TextView productId = view
                            .findViewById(R.id.product_id);
                    // use intent for passing values to next activity
                    Intent intent = new Intent(ProductListing2.this,
                            ProductView.class);
                    intent.putExtra("id", productId.getText().toString());
                    // position indexes products directly, since onResume builds the adapter over
                    // this same list.
                    intent.putExtra("object", products.get(position));
                    intent.putExtra("catID", categoryId);
                    intent.putExtra("position", position);
                    // ProductView takes its similar products from the list handed on here.
                    ProductListing.listedProducts = products;
                    startActivity(intent);
                    ProductListing2.this.overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                }

            });
            loadProducts(categoryId, cursor, sortKey, sortDescending, "firsttime");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter over this screen's list whenever the screen resumes and after each
     * loaded page, keeping the grid near the row that was first visible.
     */
    @Override
    public void onResume() {
        try {
            // products is null only between a sort change and its first page; the grid then keeps
            // its old adapter.
            if (products != null) {
                BaseAdapter adapter = new Product_Adapter(ProductListing2.this,
                        products, currencyCode, grid);
                int currentPosition = grid.getFirstVisiblePosition();
                grid.setAdapter(adapter);
                // Selection lands one row past the row that was first visible before the adapter
                // was swapped.
                grid.setSelection(currentPosition + 1);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onResume();
    }
    /**
     * Ids containing "*#*" take the category data from response.a().j(), others from a cast of
     * response.a().l(); the banner URL, the next-page flag and the product nodes all come from
     * that object. A non-empty page is added and onResume rebuilds the grid; an empty "firsttime"
     * page shows a message and closes the screen, while an empty scroll page only hides the
     * loading dialog.
     */
    final void handleProductPage(j_2<q.ea> response, String source){
        try {
            q.l2 categoryInfo;
            if(categoryId.contains("*#*")) {
                Log.i("Inhandle","2");
                categoryInfo = (response.a().j());
            }
            else {Log.i("Inhandle","1");
                categoryInfo = (q.l2) (response.a().l());
            }
            bannerUrl = categoryInfo.k().k();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RequestBuilder<Drawable> thumbnailRequest = Glide
                            .with(ProductListing2.this).load(bannerUrl);
                    thumbnailRequest.thumbnail(0.5F);
                    thumbnailRequest.into(banner);
                    banner.setVisibility(View.VISIBLE);
                }
            });
            hasNextPage = categoryInfo.l().k().j();
            Log.i("hasNextPage",""+hasNextPage);
            List<q.i9> productNodes = categoryInfo.l().j();

            if (productNodes.size() > 0) {
                if (products == null) {
                    // After a sort change, the list becomes the page's own list object, so later
                    // pages are added to that object.
                    products = productNodes;
                } else {
                    products.addAll(productNodes);
                }
                // The next request starts after the last product now held, whichever page it came
                // from.
                cursor = products.get(products.size() - 1).j();

                onResume();
            } else {
                if (source.equals("firsttime")) {
                    Toast.makeText(ProductListing2.this,
                            getResources().getString(R.string.noproducts),
                            Toast.LENGTH_LONG).show();
                    ProductListing2.this.finish();
                }
            }
            // The dialog is shown only before scroll loads, but it is dismissed after every
            // handled page.
            loadingDialog.dismiss();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
