/*
 * Holds the views of the regions layout, whose root is a LinearLayout: an AppBarLayout, a Toolbar,
 * a SwipeRefreshLayout, a RecyclerView and several image and layout buttons. Both inflate
 * overloads inflate R.layout.regions and hand the root to bind. bind resolves all ten views by id
 * once and stores them in final fields, and it can also be called on a view inflated elsewhere. If
 * any one id is absent, no binding is created and a NullPointerException names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

public final class RegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView repairButton;

  @NonNull
  public final ImageView requestLocationButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView speedTestButton;

  @NonNull
  public final LinearLayout upgradeVipButton;

  @NonNull
  public final AppCompatImageView vipButton;

  /**
   * Parameters come in lookup order, not field order. Several share the type AppCompatImageView,
   * so swapping arguments in the call inside bind still compiles but stores the wrong view in a
   * field.
   */
  private RegionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView serverList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatImageView repairButton,
      @NonNull ImageView requestLocationButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView speedTestButton, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout upgradeVipButton, @NonNull AppCompatImageView vipButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.serverList = serverList;
    this.refreshLayout = refreshLayout;
    this.repairButton = repairButton;
    this.requestLocationButton = requestLocationButton;
    this.toolbar = toolbar;
    this.speedTestButton = speedTestButton;
    this.upgradeVipButton = upgradeVipButton;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters from it, while false holds off attaching
    // until the attachToParent check that follows.
    View root = inflater.inflate(R.layout.regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is reassigned before each one, so the exception
      // names the first absent view in this order. For example, if both server_list and toolbar
      // are missing, server_list is reported.
      id = R.id.back_button_153;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.server_list;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.repair_button;
      AppCompatImageView repairButton = ViewBindings.findChildViewById(rootView, id);
      if (repairButton == null) {
        break missingId;
      }

      id = R.id.request_location_button;
      ImageView requestLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.speed_test_button;
      AppCompatImageView speedTestButton = ViewBindings.findChildViewById(rootView, id);
      if (speedTestButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.upgrade_vip_button;
      LinearLayout upgradeVipButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVipButton == null) {
        break missingId;
      }

      id = R.id.vip_button;
      AppCompatImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // Arguments follow the order of the lookups above. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new RegionsBinding((LinearLayout) rootView, backButton, serverList,
          refreshLayout, repairButton, requestLocationButton, toolbar, speedTestButton,
          appBar, upgradeVipButton, vipButton);
    }
    // id still holds the view that failed its lookup, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
