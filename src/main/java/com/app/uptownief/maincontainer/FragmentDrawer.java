package com.app.uptownief.maincontainer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.app.lib.language.LanguageChooser;
import core.app.shop.storage.CartManager;

import com.app.uptownief.R;
import com.app.uptownief.checkoutsection.CartListing;
import com.app.uptownief.dashboardsection.AccountDashboard;
import com.app.uptownief.homesection.HomePage;
import com.app.uptownief.homesection.HomeWeblink;
import com.app.uptownief.loginandregistrationsection.Login;
import com.app.uptownief.orderssection.OrderListing;
import com.app.uptownief.productlistingsection.ProductListing;
import com.app.uptownief.productviewsection.ProductView;
import com.app.uptownief.wishlistsection.WishListing;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentDrawer extends Fragment {
    @BindView(R.id.extramenus)
    LinearLayout extramenus;
    @BindView(R.id.sidemenus)
    LinearLayout menus;
    @BindView(R.id.MageNative_signin)
    TextView MageNative_signin;
    @BindView(R.id.home_section)
    RelativeLayout home_section;
    @BindView(R.id.order_section)
    RelativeLayout order_section;
    @BindView(R.id.myaccount_section)
    RelativeLayout myaccount_section;
    @BindView(R.id.wish_section)
    RelativeLayout wish_section;
    @BindView(R.id.language_section)
    RelativeLayout language_section;
    @BindView(R.id.bag_section)
    RelativeLayout bag_section;
    /**
     * buildMenuTree sets section2 and section3 visible once the top-level dynamic containers hold
     * rows, and nothing here hides them again.
     */
    @BindView(R.id.section1)
    RelativeLayout section1;
    @BindView(R.id.section2)
    RelativeLayout section2;
    @BindView(R.id.section3)
    RelativeLayout section3;
    @BindView(R.id.contactus)
    TextView contactus;
    @BindView(R.id.aboutus)
    TextView aboutus;
    @BindView(R.id.myreturns)
    TextView myreturns;
    @BindView(R.id.shipping)
    TextView shipping;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.terms)
    TextView terms;
    @BindView(R.id.invitesection)
    RelativeLayout invitesection;
    @BindView(R.id.facebooktext)
    RelativeLayout facebooktext;
    @BindView(R.id.instgramtext)
    RelativeLayout instagramtext;
    @BindView(R.id.copyright)
    TextView copyright;
    @BindView(R.id.appversion)
    TextView appversion;
    Unbinder unbinder;


    /**
     * Created in onCreateView before any listener is attached and before loadMenus runs. Every
     * listener, loadMenus and onResume read it, so they all depend on that step.
     */
    CartManager session = null;
    /**
     * Set by setupDrawerToggle, which looks this view up in the activity by the id passed to it.
     * closeDrawer needs both this and drawerLayout.
     */
    private View drawerView;
    /**
     * Each setupDrawerToggle call replaces this fragment's toggle, and the posted runnable reads
     * whichever toggle is current when it runs.
     */
    ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;


    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process restart.
     */
    public FragmentDrawer() {
    }


    /**
     * Every navigation entry calls this after starting its activity, so the drawer is already shut
     * when the user comes back.
     */
    private void closeDrawer() {
        drawerLayout.closeDrawer(drawerView);
    }

    /**
     * Expects cached JSON shaped like {"success":true,"data":[...]}. Only when success is true and
     * data is a non-empty array does it build rows into the menus and extramenus containers.
     */
    private void loadMenus() {
        try {
            if (session.getMenuData() != null) {
                JSONObject jsonObject = new JSONObject(session.getMenuData());
                // getBoolean throws JSONException when "success" is missing or not a boolean, and
                // the catch below handles it.
                if (jsonObject.getBoolean("success")) {
                    if (jsonObject.has("data")) {
                        JSONArray menuEntries = jsonObject.getJSONArray("data");
                        // An empty data array builds nothing, so section2 and section3 keep
                        // whatever visibility the layout gives them.
                        if (menuEntries.length() > 0) {
                            buildMenuTree(menuEntries, menus, extramenus);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed cache only logs here, and the drawer shows just its fixed entries.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws, and then null is what gets returned.
        View view = null;
        // One try covers every setup step, so an exception in any step skips all the listeners
        // after it and the final loadMenus call.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_drawer, container, false);
            unbinder = ButterKnife.bind(this, view);

            // With versionName "1.2" and versionCode 5, the label reads "App Version 1.2(5)".
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // get version name and version code
            String version = "App Version " + pInfo.versionName + "(" + pInfo.versionCode + ")";
            appversion.setText(version);
            copyright.setText(getResources().getString(R.string.copyright) + " " + getResources().getString(R.string.app_name));
            // This must come before loadMenus and before any click, because those paths read the
            // session.
            session = new CartManager(getActivity());
            section1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener does nothing once the label stops showing the sign-in text. onResume
                    // replaces the label with a greeting whenever a first name is stored, so this
                    // section only acts for users with no stored first name.
                    if (MageNative_signin.getText().toString().equals(getResources().getString(R.string.signin_drawer))) {
                        Intent intent = new Intent(getActivity(), Login.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                R.anim.magenative_slide_out);
                        closeDrawer();
                    }
                }
            });
            order_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When logged out, only a toast is shown. No activity starts and closeDrawer
                    // is not called.
                    if (session.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), OrderListing.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                R.anim.magenative_slide_out);
                    } else {
                        Toast.makeText(getActivity(), "Please Login First", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            myaccount_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Logged-in users go to the dashboard, reusing it if it is already on top.
                    // Everyone else goes to Login, and the drawer closes either way.
                    if (session.isLoggedIn()) {
                        intent = new Intent(getActivity(), AccountDashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else
                        intent = new Intent(getActivity(), Login.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            language_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).showLanguageChooser(LanguageChooser.newInstance());
                    closeDrawer();
                }
            });
            home_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomePage.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // HomePage becomes the only screen on the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            bag_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CartListing.class);
                    // SINGLE_TOP reuses the cart screen when it is already on top instead of
                    // stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            wish_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WishListing.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] termslink = session.getTermsLink().split("#");
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", termslink[0]);
                    intent.putExtra("link", termslink[1]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same name#link format as the terms entry, read from the stored
                    // privacy value.
                    String[] privacylinked = session.getPrivacyLink().split("#");
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", privacylinked[0]);
                    intent.putExtra("link", privacylinked[1]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same name#link format, read from the stored refund value.
                    String[] refundLink = session.getRefundLink().split("#");
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", refundLink[0]);
                    intent.putExtra("link", refundLink[1]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            invitesection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store listing link is built from the running package name, so it follows
                    // whatever application id is installed.
                    final String appPackageName = getActivity().getPackageName();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBodyText = "https://play.google.com/store/apps/details?id=" + appPackageName;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    // The chooser asks the user for a target every time. This entry does not close
                    // the drawer.
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.shareproduct)));
                }
            });
            aboutus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fixed pages below open in HomeWeblink with a hard-coded title and link,
                    // not with values from the session.
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", "About Us");
                    intent.putExtra("link", " https://examplestore.example/pages/about-us");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            myreturns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", "My Returns");
                    intent.putExtra("link", "https://examplestore.example/pages/my-returns");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });

            shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", "shipping And Return");
                    intent.putExtra("link", " https://examplestore.example/pages/shipping-returns");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("name", "Payment And Order");
                    intent.putExtra("link", "https://examplestore.example/pages/payment-order");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            contactus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ContactUs gets only a title extra and no link.
                    Intent intent = new Intent(getActivity(), ContactUs.class);
                    intent.putExtra("name", "Contact Us");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });


            facebooktext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a social page in HomeWeblink with only a link extra, so no "name"
                    // extra is passed.
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("link", "https://www.facebook.com/examplestore/");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });

            instagramtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                    intent.putExtra("link", "https://www.instagram.com/examplestore/");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                            R.anim.magenative_slide_out);
                    closeDrawer();
                }
            });
            // Runs last, after session exists and the fixed listeners are attached.
            loadMenus();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references ButterKnife bound in onCreateView. A new onCreateView binds
        // them again.
        unbinder.unbind();
    }

    /**
     * For each JSON entry this inflates a row, stores the entry's fields in the row's hidden text
     * views and decides whether to add the row to menuitems. Entries with a "menus" array recurse
     * into the row's own submenus and extra_menus containers, so nesting depth follows the JSON. A
     * click listener on each row either toggles its child container or starts the activity that
     * matches the stored type.
     */
    void buildMenuTree(JSONArray menuEntries, LinearLayout menuitems, LinearLayout extramenuItem) {
        try {
            // Declared outside the loop, so an entry with no "type" key is filtered by the
            // previous entry's type. Its type text view stays empty, though, so click dispatch
            // sees no type for it.
            String resourceType = "notype";
            for (int j = 0; j < menuEntries.length(); j++) {
                // Inflated with a null root, so the row is not attached until addView below
                // decides to show it.
                View Customviewtoload = View.inflate(getActivity(), R.layout.magenative_maincategorysection, null);
                TextView catname = Customviewtoload.findViewById(R.id.catname);
                final ImageView arrowIcon = Customviewtoload.findViewById(R.id.expand_collapse);
                // These text views act as per-row storage: id, handle, title, type and url are
                // written here and read back by the click listener when the row is tapped.
                final TextView catid = Customviewtoload.findViewById(R.id.id);
                final TextView handle = Customviewtoload.findViewById(R.id.handle);
                final TextView title = Customviewtoload.findViewById(R.id.title);
                final TextView type = Customviewtoload.findViewById(R.id.type);
                final TextView url = Customviewtoload.findViewById(R.id.url);
                final LinearLayout submenus = Customviewtoload.findViewById(R.id.submenus);
                final LinearLayout extramenusitem = Customviewtoload.findViewById(R.id.extra_menus);
                // One-element arrays let the anonymous listener flip state it captured as a final
                // local, and each row gets its own pair. Inside the loop the name extramenus means
                // this flag array, not the field of the same name.
                final boolean[] submenuIsClicked = {false};
                final boolean[] extramenus = {false};

                JSONObject tempobj = menuEntries.getJSONObject(j);
                if (tempobj.has("type")) {
                    resourceType = tempobj.getString("type");
                    type.setText(resourceType);
                }
                if (tempobj.has("title") && !tempobj.getString("title").isEmpty()) {
                    // This capitalises only the first character, so "catalog" shows as "Catalog".
                    catname.setText(((tempobj.getString("title")).substring(0, 1).toUpperCase() + tempobj.getString("title").substring(1)));
                }
                if (tempobj.has("id")) {
                    catid.setText(tempobj.getString("id"));
                }
                if (tempobj.has("handle")) {
                    handle.setText(tempobj.getString("handle"));
                }
                // Holds the raw title without the capitalisation applied to catname, and the
                // "Home" check below compares against it.
                if (tempobj.has("title")) {
                    title.setText(tempobj.getString("title"));
                }
                if (tempobj.has("url")) {
                    url.setText(tempobj.getString("url"));
                }

                // The nested call fills this row's own containers. The row is added to the parent
                // only if the recursion produced children, so a submenu with no visible entries
                // hides its parent.
                if (tempobj.has("menus")) {
                    buildMenuTree(tempobj.getJSONArray("menus"), submenus, extramenusitem);
                    if (submenus.getChildCount() > 0) {
                        menuitems.addView(Customviewtoload);
                    }
                    if (extramenusitem.getChildCount() > 0) {
                        menuitems.addView(Customviewtoload);
                    }
                } else {
                    // Leaf rows of the four listing types are always shown without an expand
                    // arrow.
                    if ((resourceType.equals("collection")) || (resourceType.equals("product")) || (resourceType.equals("collection-all")) || (resourceType.equals("product-all"))) {
                        arrowIcon.setVisibility(View.GONE);
                        menuitems.addView(Customviewtoload);
                    } else if (!title.getText().toString().equals("Home")) {
                        arrowIcon.setVisibility(View.GONE);
                        menuitems.addView(Customviewtoload);
                    } else {
                        arrowIcon.setVisibility(View.GONE);
                    }
                }

                Customviewtoload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked in a fixed order: child submenus toggle first, then extra menus,
                        // and only a row with neither navigates. The first tap makes the children
                        // visible and the second hides them.
                        if (submenus.getChildCount() > 0) {
                            if (submenuIsClicked[0]) {
                                submenuIsClicked[0] = false;
                                submenus.setVisibility(View.GONE);
                            } else {
                                submenuIsClicked[0] = true;
                                submenus.setVisibility(View.VISIBLE);
                            }
                        } else if (extramenusitem.getChildCount() > 0) {
                            if (extramenus[0]) {
                                extramenus[0] = false;
                                extramenusitem.setVisibility(View.GONE);
                            } else {
                                extramenus[0] = true;
                                extramenusitem.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A collection row opens ProductListing with the resolved id and the
                            // capitalised title as cat_name.
                            if (type.getText().toString().equals("collection")) {
                                try {
                                    String collid = "";
                                    // With no id, the handle plus the marker "*#*" is passed
                                    // instead. Handle "summer" gives "summer*#*".
                                    if (catid.getText().toString().isEmpty()) {
                                        collid = handle.getText().toString() + "*#*";
                                    } else {
                                        // Prefixes the numeric id with a global-id path and
                                        // Base64-encodes it. Base64.DEFAULT appends a newline, and
                                        // trim removes it.
                                        byte[] data = Base64.encode(("gid://shopify/Collection/" + catid.getText().toString()).getBytes(), Base64.DEFAULT);
                                        collid = new String(data, "UTF-8");
                                        collid = collid.trim();
                                    }
                                    Intent intent = new Intent(getActivity(), ProductListing.class);
                                    intent.putExtra("cat_id", collid);
                                    intent.putExtra("cat_name", catname.getText().toString());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.getText().toString().equals("product")) {
                                try {
                                    String coll_id = "";
                                    // Product rows use the same id-or-handle rule as collections
                                    // but with the product prefix, and the id goes to ProductView
                                    // under "id".
                                    if (catid.getText().toString().isEmpty()) {
                                        coll_id = handle.getText().toString() + "*#*";
                                    } else {
                                        byte[] data = Base64.encode(("gid://shopify/Product/" + catid.getText().toString()).getBytes(), Base64.DEFAULT);
                                        coll_id = new String(data, "UTF-8");
                                        coll_id = coll_id.trim();
                                    }
                                    Intent proview = new Intent(getActivity(), ProductView.class);
                                    proview.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    proview.putExtra("id", coll_id);
                                    startActivity(proview);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (catname.getText().toString().equals("Catalog")) {
                                try {
                                    Intent proview = new Intent(getActivity(), HomePage.class);
                                    proview.putExtra("product-all", catname.getText().toString());
                                    proview.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    proview.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    proview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(proview);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.getText().toString().equals("collection-all")) {
                                try {
                                    Intent proview = new Intent(getActivity(), HomePage.class);
                                    proview.putExtra("collection-all", catname.getText().toString());
                                    proview.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    proview.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    proview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(proview);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.getText().toString().equals("product-all")) {
                                try {
                                    Intent proview = new Intent(getActivity(), HomePage.class);
                                    proview.putExtra("product-all", catname.getText().toString());
                                    proview.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(proview);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.getText().toString().equals("page")) {
                                try {
                                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                                    intent.putExtra("name", catname.getText().toString());
                                    intent.putExtra("link", url.getText().toString());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.getText().toString().equals("blog")) {
                                try {
                                    Intent intent = new Intent(getActivity(), HomeWeblink.class);
                                    intent.putExtra("name", catname.getText().toString());
                                    intent.putExtra("link", url.getText().toString());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.magenative_slide_in,
                                            R.anim.magenative_slide_out);
                                    closeDrawer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getActivity(), catname.getText().toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
            // Checks the fragment's top-level containers, not the parameters, so every nested call
            // repeats this same test. After the loop, extramenus refers to the field again.
            if (menus.getChildCount() > 0) {
                section2.setVisibility(View.VISIBLE);
            }
            if (extramenus.getChildCount() > 0) {
                section3.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This must be called before any entry that closes the drawer. It stores the layout and the
     * drawer view, and it registers its toggle.
     */
    public void setupDrawerToggle(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looks up the drawer's own view by the id passed in, so that id must be in the activity's
        // current layout.
        this.drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        // The toggle links the toolbar's navigation icon to the drawer, using the two strings as
        // accessibility descriptions for the open and closed states.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Makes the activity rebuild its options menu on each open and close, so menu
                // items can depend on the drawer state.
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }
        };
        // Registered as a listener so the toggle's icon follows drags and opens or closes made by
        // code.
        this.drawerLayout.addDrawerListener(drawerToggle);
        // syncState is posted so it runs after the layout has restored its open or closed state,
        // which keeps the icon in step with the drawer.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    @Override
    public void onResume() {
        // Needs the session created in onCreateView. With first name X and last name Y, the label
        // becomes "Hey! X Y", which also makes the sign-in entry stop responding.
        if (session.getFirstName() != null) {
            String fname = "Hey! " + session.getFirstName() + " " + session.getLastName();
            MageNative_signin.setText(fname);
        }
        super.onResume();
    }

}
