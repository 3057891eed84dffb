/*
 * Builds the store's home screen from a bound layout, a home page request and a set of fixed
 * collection links. onCreateView binds the views, builds a four-entry top banner list from local
 * drawables, starts the request and wires each banner image to open a product listing. On success,
 * fetchHomePage passes the response text to showHomeData, which parses it, sizes images on wide
 * screens, attaches the pager adapters and starts their auto-advance timers. onResume rebuilds the
 * recently viewed grid and requests the third collection's products once collectionItems is set.
 * BannerTask and MiddleBannerTask advance the pagers on the UI thread until onDestroyView cancels
 * their timers.
 */
package com.app.uptownief.homesection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.shop.base.loader.LoadingDialogHolder;
import core.shop.base.api.HomeDataService;
import core.shop.base.api.ServiceProvider;
import core.app.shop.storage.CartManager;
import core.app.shop.queries.CollectionQuery;
import core.shop.base.requests.RequestExecutor;
import core.shop.base.requests.ResponseCallback;
import c.d.a.f_2;
import c.d.a.g_2;
import c.d.a.q;

import com.app.uptownief.R;
import com.app.uptownief.adaptersection.RecentProductsAdapter;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.productlistingsection.ProductListing2;
import com.app.uptownief.productviewsection.CirclePageIndicator;

import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    @BindView(R.id.MageNative_homepagebanner)
    ViewPager MageNative_homepagebanner;
    @BindView(R.id.MageNative_indicator2)
    CirclePageIndicator MageNative_indicator2;

    @BindView(R.id.bannersection)
    ViewPager bannersection;

    @BindView(R.id.middlebanner)
    ViewPager middlebanner;

    @BindView(R.id.MageNative_indicator3)
    CirclePageIndicator MageNative_indicator3;

    @BindView(R.id.vacationwear)
    ImageView vacationWear;

    @BindView(R.id.bottombanner1)
    ImageView bottombanner1;

    @BindView(R.id.bottombanner2)
    ImageView bottombanner2;

    @BindView(R.id.bottombanner3)
    ImageView bottombanner3;

    @BindView(R.id.bottombanner4)
    ImageView bottombanner4;

    @BindView(R.id.bottombanner5)
    ImageView bottombanner5;

    @BindView(R.id.bottombanner6)
    ImageView bottombanner6;

    @BindView(R.id.bottombanner7)
    ImageView bottombanner7;

    @BindView(R.id.bottombanner8)
    ImageView bottombanner8;

    @BindView(R.id.skaterdresses)
    ImageView skaterdresses;

    @BindView(R.id.plussize)
    ImageView plussize;

    @BindView(R.id.allblack)
    ImageView allblack;

    @BindView(R.id.maternitywear)
    ImageView maternitywear;

    @BindView(R.id.clearancesale)
    ImageView clearancesale;

    @BindView(R.id.bellsleeves)
    ImageView bellsleeves;

    @BindView(R.id.ethnicwear)
    ImageView ethnicwear;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    /**
     * Created in onCreateView, where it supplies the home page Call passed to fetchHomePage.
     */
    HomeDataService homeDataService;
    /**
     * Created in onCreateView; loadCollectionProducts passes the collection query to it before
     * handing the result to RequestExecutor.execute.
     */
    g_2 apiClient;
    /**
     * Each timer is created only by its start method, so each stays null until showHomeData
     * reaches that point; onDestroyView checks for null before cancelling.
     */
    Timer bannerTimer;
    Timer middleBannerTimer;
    /**
     * Set from the response's "banners" array by showHomeData.
     */
    JSONArray bannerItems;
    /**
     * topBannerItems is built in onCreateView and feeds the top pager and BannerTask's wrap bound;
     * middleBannerItems comes from "bannersAdditional"."middle" and bounds MiddleBannerTask.
     */
    JSONArray topBannerItems,middleBannerItems,bottomBannerItems;
    /**
     * Stays null until showHomeData has parsed a response whose "success" is "true". onResume checks for
     * null before using it.
     */
    JSONArray collectionItems = null;
    /**
     * Created in onCreateView; onResume reads the recently viewed list from it.
     */
    CartManager recentlyViewedStore = null;

    @BindView(R.id.grid9imagesection)
    RelativeLayout grid9imagesection;

    @BindView(R.id.tittle)
    TextView grid9tittle;

    @BindView(R.id.catid)
    TextView catid;

    @BindView(R.id.gridrecycler)
    RecyclerView gridrecycler;

    @BindView(R.id.viewall)
    ImageView viewall;

    @BindView(R.id.staggaredgridsection)
    RelativeLayout staggaredgridsection;

    @BindView(R.id.staggeredcatname)
    TextView staggeredcatname;

    @BindView(R.id.staggeredcatid)
    TextView staggeredcatid;

    @BindView(R.id.staggeredproducts)
    RecyclerView staggeredproducts;

    @BindView(R.id.sectionviewall)
    ImageView sectionviewall;

    @BindView(R.id.thirdcollections)
    RelativeLayout thirdcollections;

    @BindView(R.id.thirdcatname)
    TextView thirdcatname;

    @BindView(R.id.thirdcatid)
    TextView thirdcatid;

    @BindView(R.id.fourthcollections)
    RelativeLayout fourthcollections;

    @BindView(R.id.fourthcatname)
    TextView fourthcatname;

    @BindView(R.id.fourthcatid)
    TextView fourthcatid;

    @BindView(R.id.fivecollections)
    RelativeLayout fivecollections;

    @BindView(R.id.fivecatname)
    TextView fivecatname;

    @BindView(R.id.fivecatid)
    TextView fivecatid;

    @BindView(R.id.sixcollections)
    RelativeLayout sixcollections;

    @BindView(R.id.sixcatname)
    TextView sixcatname;

    @BindView(R.id.sixcatid)
    TextView sixcatid;

    @BindView(R.id.viewcats)
    ImageView catviewallcard;


    @BindView(R.id.recentsproducts)
    RecyclerView recentsproducts;

    @BindView(R.id.recentlyviewedsection)
    RelativeLayout recentlyviewedsection;

    @BindView(R.id.products)
    RecyclerView products;

    @BindView(R.id.viewallbutton)
    TextView viewallbutton;

    @BindView(R.id.fourthviewall)
    ImageView fourthviewall;

    @BindView(R.id.sixviewall)
    ImageView sixviewall;

    @BindView(R.id.fiveviewall)
    ImageView fiveviewall;

    @BindView(R.id.sixproducts)
    RecyclerView sixproducts;

    @BindView(R.id.fiveproducts)
    RecyclerView fiveproducts;

    @BindView(R.id.fourthproducts)
    RecyclerView fourthproducts;

    @BindView(R.id.main)
    ScrollView main;

    /**
     * The whole body sits in one try, so malformed JSON or a missing "success", "banners" or
     * "collections" key prints the stack trace and leaves every view as it was.
     */
    private void showHomeData(final String homejson)
    {
        try {
            JSONObject obj = new JSONObject(homejson);
            // The value is compared as a string, so only the text "true" proceeds; any other value
            // does nothing.
            if (obj.getString("success").equals("true")) {
                bannerItems = obj.getJSONArray("banners");
                collectionItems = obj.getJSONArray("collections");
                Log.i("collection_widget",""+obj.getJSONArray("collections"));
                Log.i("toparraybann",""+topBannerItems);
                // Screen size in pixels from the default display, used only for the wide-screen
                // check below.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                // On displays wider than 600 px the top pager and four banner images get height/2
                // + 100; a 1200x1920 screen gives 1920/2 + 100 = 1060 px each.
                if (width > 600) {
                    Log.i("width: " + width, "height: " + height);
                    ViewGroup.LayoutParams params = MageNative_homepagebanner.getLayoutParams();
                    ViewGroup.LayoutParams params1 = vacationWear.getLayoutParams();
                    ViewGroup.LayoutParams params2 = skaterdresses.getLayoutParams();
                    ViewGroup.LayoutParams params3 = plussize.getLayoutParams();
                    ViewGroup.LayoutParams params4 = allblack.getLayoutParams();
                    params.height = height / 2 + 100;
                    params1.height = height / 2 + 100;
                    params2.height = height / 2 + 100;
                    params3.height = height / 2 + 100;
                    params4.height = height / 2 + 100;
                    MageNative_homepagebanner.setLayoutParams(params);
                    vacationWear.setLayoutParams(params1);
                    skaterdresses.setLayoutParams(params2);
                    plussize.setLayoutParams(params3);
                    allblack.setLayoutParams(params4);
                }
                // Collection pager section
                DebugBannerPagerAdapter bannerPagerAdapter = new DebugBannerPagerAdapter(getActivity().getSupportFragmentManager(), getActivity(), topBannerItems);
                // The top pager shows topBannerItems, the list built in onCreateView, not the
                // "banners" array just parsed.
                MageNative_homepagebanner.setAdapter(bannerPagerAdapter);
                // 10 seconds becomes a 10000 ms period; each successful response creates a new
                // Timer and stores it in bannerTimer.
                startBannerTimer(10);
                // The indicator is attached after the adapter is set so it reads the pager's page
                // count.
                MageNative_indicator2.setViewPager(MageNative_homepagebanner);
                if (obj.getJSONArray("collections").length() == 4) {
                }else if (obj.getJSONArray("collections").length() == 5) {
                } else if (obj.getJSONArray("collections").length() > 6) {
                }

                // The middle pager is set up only when "bannersAdditional" is a JSON object that
                // has a "middle" key; otherwise it keeps its existing adapter and visibility.
                if(obj.has("bannersAdditional")){
                    if(obj.get("bannersAdditional") instanceof JSONObject){
                        if(obj.getJSONObject("bannersAdditional").has("middle")){
                            // Stored before startMiddleBannerTimer because MiddleBannerTask reads
                            // its length on every tick.
                            middleBannerItems = obj.getJSONObject("bannersAdditional").getJSONArray("middle");
                            BannerPagerAdapter bannerPagerAdapter2 = new BannerPagerAdapter(getActivity().getSupportFragmentManager(), getActivity(), obj.getJSONObject("bannersAdditional").getJSONArray("middle"));
                            middlebanner.setAdapter(bannerPagerAdapter2);
                            startMiddleBannerTimer(10);
                            MageNative_indicator3.setViewPager(middlebanner);
                            Log.i("middlearraybann",""+obj.getJSONObject("bannersAdditional").getJSONArray("middle"));
                            // Shown only here, after its adapter, timer and indicator are in
                            // place.
                            middlebanner.setVisibility(View.VISIBLE);
                        }
                        // When a "bottom" key is present, bannersection is hidden.
                        if(obj.getJSONObject("bannersAdditional").has("bottom")){
                            obj.getJSONObject("bannersAdditional").getJSONArray("bottom");
                            Log.i("bottomarraybann",""+bottomBannerItems);
                            bannersection.setVisibility(View.GONE);
                        }
                    }
                }
                // main is made visible here, after every section above has been set.
                main.setVisibility(View.VISIBLE);
                // Posted with a 100 ms delay so the scroll back to the top runs after this pass
                // has finished changing the views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        main.scrollTo(0, 0);
                    }
                }, 100);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a collection global ID from cat_id, base64-encodes it and runs a collection products
     * query with "nocursor", MANUAL, false and productcount, then handles the answer in a
     * ResponseCallback on the activity. On success the only visible effect is dismissing the
     * shared loading dialog for a known section name.
     */
    private void loadCollectionProducts(String cat_id,final String section,int productcount,String cat_name)
    {
        try {
            // The raw id is prefixed with the collection global-ID scheme and then encoded; for
            // cat_id "42", the prefix followed by "42" is what encodeBase64 receives.
            String name = "gid://shopify/Collection/" + cat_id;
            RequestExecutor.execute(apiClient.b(CollectionQuery.collectionProductsQuery((encodeBase64(name)), "nocursor", q.e9.MANUAL, false, productcount)), new ResponseCallback(){
                @Override
                public void onResponse(Object responseObject, boolean isSuccess) {
                    if(isSuccess)
                    {
                        f_2.b_2 responseObj = (f_2.b_2)responseObject;
                        responseObj.a();

                        // The user may have left the screen before the response arrived; then
                        // there is nothing to update.
                        Activity activity = getActivity();
                        // getActivity returns null once the fragment is detached, so the callback
                        // stops before touching any UI.
                        if (activity == null) {
                            return;
                        }
                        // The dialog is dismissed on the UI thread, which Android requires for
                        // dialog changes.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // All six section names do the same thing: dismiss the shared
                                // dialog and clear LoadingDialogHolder.dialog so a later callback
                                // does not dismiss it twice; any other name changes nothing.
                                if(section.equals("9grid"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                                if(section.equals("staggeredgrid"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                                if(section.equals("thirdcollection"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                                if(section.equals("fourthcollection"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                                if(section.equals("fifthcollection"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                                if(section.equals("sixthcollection"))
                                {
                                    if (LoadingDialogHolder.dialog != null) {
                                        LoadingDialogHolder.dialog.dismiss();
                                        LoadingDialogHolder.dialog = null;
                                    }
                                }

                            }
                        });

                    }else
                    {
                        // On failure the response is only logged; no dialog is dismissed on this
                        // path.
                        Log.i("ResponseError",""+responseObject.toString());
                    }
                }
            }, getActivity());
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Enqueues the home page call through RequestExecutor. On success it dismisses and clears the
     * shared loading dialog before calling showHomeData with the response's string form. On
     * failure it only logs, so main stays as it was. Exceptions raised while enqueueing are
     * printed and swallowed.
     */
    private void fetchHomePage(Call<ResponseBody> call)
    {
        try {
            RequestExecutor.enqueue(call, new ResponseCallback() {
                @Override
                public void onResponse(Object responseObject, boolean isSuccess) {
                    if (isSuccess) {
                        if (LoadingDialogHolder.dialog != null) {
                            LoadingDialogHolder.dialog.dismiss();
                            LoadingDialogHolder.dialog = null;
                        }
                        showHomeData(responseObject.toString());
                    } else {
                        Log.i("ErrorHomePage", "" + responseObject.toString());
                    }
                }
            }, getActivity());
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Starts ProductListing2 with cat_id and cat_name extras; callers pass the base64-encoded
     * collection ID as cat_id. The slide animation is applied right after startActivity.
     * Exceptions, such as getActivity returning null when detached, are printed and swallowed.
     */
    private void openProductListing2(String cat_id,String cat_name)
    {
        try {
            Intent i = new Intent(getActivity(), ProductListing2.class);
            i.putExtra("cat_id", cat_id);
            i.putExtra("cat_name", cat_name);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same as openProductListing2 but starts ProductListing; only viewallbutton uses it.
     */
    private void openProductListing(String cat_id,String cat_name)
    {
        try {
            Intent i = new Intent(getActivity(), ProductListing.class);
            i.putExtra("cat_id", cat_id);
            i.putExtra("cat_name", cat_name);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Steps run in order: bind views, create the service and client, build the home Call from
     * R.string.mid, create the recently viewed store and the banner arrays, start the request,
     * fill topBannerItems, then attach the click listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.new_layout_hompage, container, false);
        // Binding comes first because every listener and field access below needs the bound views.
        unbinder = ButterKnife.bind(this, v);
        homeDataService = ServiceProvider.getInstance(getActivity()).getService(HomeDataService.class);
        apiClient = ServiceProvider.getApiClient(getActivity(), true);
        Call<ResponseBody> call = homeDataService.getHomePage(getResources().getString(R.string.mid));
        recentlyViewedStore  = new CartManager(getActivity());
        // Both arrays are created before fetchHomePage, because showHomeData and BannerTask read
        // topBannerItems.
        topBannerItems = new JSONArray();
        bottomBannerItems = new JSONArray();

        // Three parallel arrays: entry i of each becomes one top banner object, so index 0 pairs
        // "collection", the first id string and the top1 drawable resource id.
        JSONArray collectionimages =  new JSONArray();
        collectionimages.put(R.drawable.top1);
        collectionimages.put(R.drawable.top2);
        collectionimages.put(R.drawable.top3);
        collectionimages.put(R.drawable.top4);


        JSONArray collectionids = new JSONArray();
        collectionids.put("397797621989");
        collectionids.put("336384907");
        collectionids.put("61827907667");
        collectionids.put("160936427603");
        JSONArray collectiontype = new JSONArray();
        collectiontype.put("collection");
        collectiontype.put("collection");
        collectiontype.put("collection");
        collectiontype.put("collection");
        fetchHomePage(call);
        JSONObject obj = null;
        try {
            // The loop is bound by collectionids; if either other array were shorter, get would
            // throw a JSONException, caught below, leaving topBannerItems with only the entries
            // built so far.
            for (int i = 0; i < collectionids.length(); i++) {
                obj = new JSONObject();
                obj.put("link_to", collectiontype.get(i));
                obj.put("id", collectionids.get(i));
                obj.put("url", collectionimages.get(i));
                // Each object carries "link_to", "id" and "url" keys; "url" holds an int drawable
                // resource id, not a web address.
                topBannerItems.put( obj );
            }
            Log.i("toparray",""+topBannerItems);
            Log.i("toparrayobj",""+obj);
        }catch (Exception ex)
        {ex.printStackTrace(); }

        // Every listener below opens a listing for a fixed collection global ID, base64-encoded
        // the same way as in loadCollectionProducts, with a fixed title.
        viewallbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing(encodeBase64("gid://shopify/Collection/324423975112"),"View All");
            }
        });

        // The bottom banners, the category images and the remaining tiles all go to
        // ProductListing2.
        bottombanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/336384907"),"Tops");
            }
        });

        bottombanner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/333478411"),"Tops");
            }
        });

        bottombanner3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/333467083"),"Jumpsuits");
            }
        });

        bottombanner4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/333511755"),"Bottoms");
            }
        });

        bottombanner5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/333511563"),"Kurtis");
            }
        });

        bottombanner6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/155244626003"),"SKIRTS");
            }
        });

        bottombanner7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/386703130853"),"DENIM");
            }
        });

        bottombanner8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/160936427603"),"Sleep Wear");
            }
        });

        vacationWear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/161049018451"),"T-Shirts");
            }
        });

        skaterdresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/156390817875"),"Kids Wear");
            }
        });

        plussize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/337606731"),"Plus Size");
            }
        });

        allblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/242465472712"),"Kaftans");
            }
        });

        maternitywear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/95745867859"),"Maternity Wear");
            }
        });

        clearancesale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/467694731"),"Clearance Sale");
            }
        });

        bellsleeves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/2625306635"), "All Black");
            }
        });

        ethnicwear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductListing2(encodeBase64("gid://shopify/Collection/386200240357"), "T-shirts");
            }
        });


        // The returned view is the one passed to ButterKnife.bind, so all bound fields point into
        // it.
        return v;
    }
    /**
     * Calls the superclass first, then stops the banner timers and releases the ButterKnife
     * bindings made in onCreateView; a new view starts its timers again once its home data
     * arrives. Any exception is printed and swallowed.
     */
    @Override
    public void  onDestroyView() {
        try {
            super.onDestroyView();
            // The null checks cover a view destroyed before any response arrived, or a response
            // without a middle banner list, when the timer was never created.
            if (bannerTimer != null) {
                bannerTimer.cancel();
            }
            if (middleBannerTimer != null) {
                middleBannerTimer.cancel();
            }
            unbinder.unbind();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Rebuilds the recently viewed grid from CartManager each time this runs. The section is
     * hidden when getRecentlyViewed returns null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("Recent","IN10");
        Log.i("Recent","IN10"+recentlyViewedStore.getRecentlyViewed());
        // getRecentlyViewed is called again in each use below rather than stored.
        if(recentlyViewedStore.getRecentlyViewed() != null)
        {
            recentsproducts.setHasFixedSize(true);
            // Two-column grid.
            LinearLayoutManager gridManager = new GridLayoutManager(getActivity(),2);
            gridManager.setReverseLayout(false);
            recentsproducts.setLayoutManager(gridManager);
            // Nested scrolling is turned off so the grid scrolls with the outer ScrollView main
            // instead of on its own.
            recentsproducts.setNestedScrollingEnabled(false);
            RecentProductsAdapter recentProductsAdapter = new RecentProductsAdapter(getActivity(), recentlyViewedStore.getRecentlyViewed());
            recentsproducts.setAdapter(recentProductsAdapter);
            recentProductsAdapter.notifyDataSetChanged();
            recentlyviewedsection.setVisibility(View.VISIBLE);
        }else{
            Log.i("Recent","IN");
            recentlyviewedsection.setVisibility(View.GONE);
        }

        // Reads index 2, so at least three collections must be present; fewer throws a
        // JSONException, which is printed. The request repeats on every resume.
        if(collectionItems != null)
        {
            try {
                loadCollectionProducts(collectionItems.getJSONObject(2).getString("id"), "thirdcollection", 10,collectionItems.getJSONObject(2).getString("title"));
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * input.getBytes() uses the platform default charset. Base64.DEFAULT ends the output with a
     * newline, which trim removes; "abc" encodes to "YWJj\n" and returns "YWJj". DEFAULT also
     * wraps lines every 76 output characters, and trim strips only the ends.
     */
    public String encodeBase64(String input)
    {
        byte[] data = android.util.Base64.encode(input.getBytes(), android.util.Base64.DEFAULT);
        String base64 = new String(data, StandardCharsets.UTF_8).trim();
        return base64;
    }

    /**
     * Initial delay 0, so the first tick fires at once; the period is delaySecond * 1000 ms, for
     * example 10 gives 10000 ms.
     */
    public void startBannerTimer(int delaySecond){
        bannerTimer = new Timer();
        bannerTimer.scheduleAtFixedRate(new HomeFragment.BannerTask(), 0, delaySecond * 1000);
    }

    /**
     * Read and changed only inside the UI-thread Runnable below, so the timer thread never touches
     * it directly.
     */
    int bannerIndex = 0;
    /**
     * Each tick posts one page change to the UI thread and skips it when the fragment is detached.
     * With four top banners the shown pages run 0, 1, 2, 3; on the fifth tick bannerIndex is 4, so
     * it resets, shows page 0 and becomes 1.
     */
    class BannerTask extends TimerTask {
        @Override
        public void run() {
            if(getActivity() == null)
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check runs before the post-increment, so the index shown is always
                    // between 0 and length - 1.
                    if (bannerIndex >= topBannerItems.length()) {
                        bannerIndex = 0;
                        MageNative_homepagebanner.setCurrentItem(bannerIndex++);
                    } else {
                        MageNative_homepagebanner.setCurrentItem(bannerIndex++);
                    }
                }
            });

        }
    }

    /**
     * Same schedule as startBannerTimer: first tick at once, then every delaySecond * 1000 ms.
     * Exceptions from creating or scheduling the Timer are printed and swallowed.
     */
    private void startMiddleBannerTimer(int delaySecond){
        try {
            middleBannerTimer = new Timer();
            middleBannerTimer.scheduleAtFixedRate(new MiddleBannerTask(), 0, delaySecond * 1000);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Changed only on the UI thread inside MiddleBannerTask.
     */
    int middleBannerIndex = 0;
    /**
     * Works like BannerTask but moves middlebanner and wraps on middleBannerItems.length(), which
     * showHomeData sets before starting this timer.
     */
    class MiddleBannerTask extends TimerTask {
        @Override
        public void run() {
            if(getActivity() == null)
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (middleBannerIndex >= middleBannerItems.length()) {
                        middleBannerIndex = 0;
                        middlebanner.setCurrentItem(middleBannerIndex++);
                    } else {
                        middlebanner.setCurrentItem(middleBannerIndex++);
                    }
                }
            });

        }
    }
}
