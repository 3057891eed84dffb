/*
 * Binds every view field of HomeFragment to its widget inside an inflated layout, and later clears
 * those fields again. The constructor looks up each id under the given root view and assigns the
 * result directly into the fragment's fields, so the fragment can use them only after this object
 * is built. unbind must run once, when the views go away. It drops its own fragment reference
 * first and then sets each field back to null, so a second call fails instead of acting twice. No
 * listeners are attached here.
 */
package com.app.uptownief.homesection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.uptownief.R;
import com.app.uptownief.productviewsection.CirclePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as already cleared,
   * and unbind checks this to reject a repeated call.
   */
  private HomeFragment target;

  /**
   * source must be a root that contains every id below. Each lookup is required, so a missing id
   * or a widget of another type makes ButterKnife throw IllegalStateException naming the quoted
   * field. Fields assigned before the failing lookup stay set.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The top banner pager and its two page indicators come first. The indicators use the
    // project's own CirclePageIndicator type, so the layout must place that class or a subclass at
    // these ids.
    target.MageNative_homepagebanner = Utils.findRequiredViewAsType(source, R.id.MageNative_homepagebanner, "field 'MageNative_homepagebanner'", ViewPager.class);
    target.MageNative_indicator2 = Utils.findRequiredViewAsType(source, R.id.MageNative_indicator2, "field 'MageNative_indicator2'", CirclePageIndicator.class);
    target.MageNative_indicator3 = Utils.findRequiredViewAsType(source, R.id.MageNative_indicator3, "field 'MageNative_indicator3'", CirclePageIndicator.class);
    target.grid9imagesection = Utils.findRequiredViewAsType(source, R.id.grid9imagesection, "field 'grid9imagesection'", RelativeLayout.class);
    // The field and id names differ here: grid9tittle reads R.id.tittle and catviewallcard reads
    // R.id.viewcats. When renaming, follow the layout id, not the field name.
    target.grid9tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'grid9tittle'", TextView.class);
    target.catid = Utils.findRequiredViewAsType(source, R.id.catid, "field 'catid'", TextView.class);
    target.catviewallcard = Utils.findRequiredViewAsType(source, R.id.viewcats, "field 'catviewallcard'", ImageView.class);
    target.gridrecycler = Utils.findRequiredViewAsType(source, R.id.gridrecycler, "field 'gridrecycler'", RecyclerView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ScrollView.class);
    // From here the sections repeat one shape: a RelativeLayout container, a name TextView, an id
    // TextView, a product RecyclerView and a view-all ImageView. The shape is used for the
    // staggered grid and then for the third to sixth collections.
    target.staggaredgridsection = Utils.findRequiredViewAsType(source, R.id.staggaredgridsection, "field 'staggaredgridsection'", RelativeLayout.class);
    target.staggeredcatname = Utils.findRequiredViewAsType(source, R.id.staggeredcatname, "field 'staggeredcatname'", TextView.class);
    target.staggeredcatid = Utils.findRequiredViewAsType(source, R.id.staggeredcatid, "field 'staggeredcatid'", TextView.class);
    target.staggeredproducts = Utils.findRequiredViewAsType(source, R.id.staggeredproducts, "field 'staggeredproducts'", RecyclerView.class);
    target.sectionviewall = Utils.findRequiredViewAsType(source, R.id.sectionviewall, "field 'sectionviewall'", ImageView.class);
    target.thirdcollections = Utils.findRequiredViewAsType(source, R.id.thirdcollections, "field 'thirdcollections'", RelativeLayout.class);
    target.thirdcatname = Utils.findRequiredViewAsType(source, R.id.thirdcatname, "field 'thirdcatname'", TextView.class);
    target.thirdcatid = Utils.findRequiredViewAsType(source, R.id.thirdcatid, "field 'thirdcatid'", TextView.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", RecyclerView.class);
    target.viewall = Utils.findRequiredViewAsType(source, R.id.viewall, "field 'viewall'", ImageView.class);
    target.fourthcollections = Utils.findRequiredViewAsType(source, R.id.fourthcollections, "field 'fourthcollections'", RelativeLayout.class);
    target.fourthcatname = Utils.findRequiredViewAsType(source, R.id.fourthcatname, "field 'fourthcatname'", TextView.class);
    target.fourthcatid = Utils.findRequiredViewAsType(source, R.id.fourthcatid, "field 'fourthcatid'", TextView.class);
    target.fourthproducts = Utils.findRequiredViewAsType(source, R.id.fourthproducts, "field 'fourthproducts'", RecyclerView.class);
    target.fourthviewall = Utils.findRequiredViewAsType(source, R.id.fourthviewall, "field 'fourthviewall'", ImageView.class);
    target.fivecollections = Utils.findRequiredViewAsType(source, R.id.fivecollections, "field 'fivecollections'", RelativeLayout.class);
    target.fivecatname = Utils.findRequiredViewAsType(source, R.id.fivecatname, "field 'fivecatname'", TextView.class);
    target.fivecatid = Utils.findRequiredViewAsType(source, R.id.fivecatid, "field 'fivecatid'", TextView.class);
    target.fiveproducts = Utils.findRequiredViewAsType(source, R.id.fiveproducts, "field 'fiveproducts'", RecyclerView.class);
    target.fiveviewall = Utils.findRequiredViewAsType(source, R.id.fiveviewall, "field 'fiveviewall'", ImageView.class);
    target.sixcollections = Utils.findRequiredViewAsType(source, R.id.sixcollections, "field 'sixcollections'", RelativeLayout.class);
    target.sixcatname = Utils.findRequiredViewAsType(source, R.id.sixcatname, "field 'sixcatname'", TextView.class);
    target.sixcatid = Utils.findRequiredViewAsType(source, R.id.sixcatid, "field 'sixcatid'", TextView.class);
    target.sixproducts = Utils.findRequiredViewAsType(source, R.id.sixproducts, "field 'sixproducts'", RecyclerView.class);
    target.sixviewall = Utils.findRequiredViewAsType(source, R.id.sixviewall, "field 'sixviewall'", ImageView.class);
    // Two more pagers follow, then the recently viewed container and its RecyclerView. That
    // section has no name, id or view-all widget bound here.
    target.middlebanner = Utils.findRequiredViewAsType(source, R.id.middlebanner, "field 'middlebanner'", ViewPager.class);
    target.bannersection = Utils.findRequiredViewAsType(source, R.id.bannersection, "field 'bannersection'", ViewPager.class);
    target.recentlyviewedsection = Utils.findRequiredViewAsType(source, R.id.recentlyviewedsection, "field 'recentlyviewedsection'", RelativeLayout.class);
    target.recentsproducts = Utils.findRequiredViewAsType(source, R.id.recentsproducts, "field 'recentsproducts'", RecyclerView.class);
    // Eight category image tiles follow. vacationWear is the only one whose field name differs
    // from its id, which is the lower-case vacationwear.
    target.vacationWear = Utils.findRequiredViewAsType(source, R.id.vacationwear, "field 'vacationWear'", ImageView.class);
    target.skaterdresses = Utils.findRequiredViewAsType(source, R.id.skaterdresses, "field 'skaterdresses'", ImageView.class);
    target.plussize = Utils.findRequiredViewAsType(source, R.id.plussize, "field 'plussize'", ImageView.class);
    target.allblack = Utils.findRequiredViewAsType(source, R.id.allblack, "field 'allblack'", ImageView.class);
    target.maternitywear = Utils.findRequiredViewAsType(source, R.id.maternitywear, "field 'maternitywear'", ImageView.class);
    target.clearancesale = Utils.findRequiredViewAsType(source, R.id.clearancesale, "field 'clearancesale'", ImageView.class);
    target.bellsleeves = Utils.findRequiredViewAsType(source, R.id.bellsleeves, "field 'bellsleeves'", ImageView.class);
    target.ethnicwear = Utils.findRequiredViewAsType(source, R.id.ethnicwear, "field 'ethnicwear'", ImageView.class);
    // Eight bottom banner images are numbered 1 to 8 in both field and id, followed by one
    // view-all TextView.
    target.bottombanner1 = Utils.findRequiredViewAsType(source, R.id.bottombanner1, "field 'bottombanner1'", ImageView.class);
    target.bottombanner2 = Utils.findRequiredViewAsType(source, R.id.bottombanner2, "field 'bottombanner2'", ImageView.class);
    target.bottombanner3 = Utils.findRequiredViewAsType(source, R.id.bottombanner3, "field 'bottombanner3'", ImageView.class);
    target.bottombanner4 = Utils.findRequiredViewAsType(source, R.id.bottombanner4, "field 'bottombanner4'", ImageView.class);
    target.bottombanner5 = Utils.findRequiredViewAsType(source, R.id.bottombanner5, "field 'bottombanner5'", ImageView.class);
    target.bottombanner6 = Utils.findRequiredViewAsType(source, R.id.bottombanner6, "field 'bottombanner6'", ImageView.class);
    target.bottombanner7 = Utils.findRequiredViewAsType(source, R.id.bottombanner7, "field 'bottombanner7'", ImageView.class);
    target.bottombanner8 = Utils.findRequiredViewAsType(source, R.id.bottombanner8, "field 'bottombanner8'", ImageView.class);
    target.viewallbutton = Utils.findRequiredViewAsType(source, R.id.viewallbutton, "field 'viewallbutton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method still reach the
    // fragment after this object has let go of it.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old view tree be freed while the fragment instance lives on.
    // Any later read of these fields sees null.
    target.MageNative_homepagebanner = null;
    target.MageNative_indicator2 = null;
    target.MageNative_indicator3 = null;
    target.grid9imagesection = null;
    target.grid9tittle = null;
    target.catid = null;
    target.catviewallcard = null;
    target.gridrecycler = null;
    target.main = null;
    target.staggaredgridsection = null;
    target.staggeredcatname = null;
    target.staggeredcatid = null;
    target.staggeredproducts = null;
    target.sectionviewall = null;
    target.thirdcollections = null;
    target.thirdcatname = null;
    target.thirdcatid = null;
    target.products = null;
    target.viewall = null;
    target.fourthcollections = null;
    target.fourthcatname = null;
    target.fourthcatid = null;
    target.fourthproducts = null;
    target.fourthviewall = null;
    target.fivecollections = null;
    target.fivecatname = null;
    target.fivecatid = null;
    target.fiveproducts = null;
    target.fiveviewall = null;
    target.sixcollections = null;
    target.sixcatname = null;
    target.sixcatid = null;
    target.sixproducts = null;
    target.sixviewall = null;
    target.middlebanner = null;
    target.bannersection = null;
    target.recentlyviewedsection = null;
    target.recentsproducts = null;
    target.vacationWear = null;
    target.skaterdresses = null;
    target.plussize = null;
    target.allblack = null;
    target.maternitywear = null;
    target.clearancesale = null;
    target.bellsleeves = null;
    target.ethnicwear = null;
    target.bottombanner1 = null;
    target.bottombanner2 = null;
    target.bottombanner3 = null;
    target.bottombanner4 = null;
    target.bottombanner5 = null;
    target.bottombanner6 = null;
    target.bottombanner7 = null;
    target.bottombanner8 = null;
    target.viewallbutton = null;
  }
}
