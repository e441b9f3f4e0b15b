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

/**
 * Binds ten required views under a LinearLayout root; every field is non-null once bind() returns,
 * since any missing view makes it throw.
 */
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
   * The parameter order differs from the field order, with appBar passed eighth, so callers must
   * follow this signature rather than the field list.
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
    // Inflates without attaching so layout params come from parent while the caller controls
    // attachment.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // the error names only the earliest one in this sequence.
    missingId: {
      id = 2131296595;
      // The generic lookup infers the target type from the variable, so a view of another class
      // under this id fails with ClassCastException, not the missing-view error.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296781;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }

      id = 2131296783;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131296784;
      AppCompatImageView repairButton = ViewBindings.findChildViewById(rootView, id);
      if (repairButton == null) {
        break missingId;
      }

      id = 2131296785;
      ImageView requestLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationButton == null) {
        break missingId;
      }

      id = 2131296786;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296874;
      AppCompatImageView speedTestButton = ViewBindings.findChildViewById(rootView, id);
      if (speedTestButton == null) {
        break missingId;
      }

      id = 2131296953;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131297066;
      LinearLayout upgradeVipButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVipButton == null) {
        break missingId;
      }

      id = 2131297084;
      AppCompatImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's order; swapping two of the same type, such
      // as the image buttons, would compile but bind the wrong views.
      return new RegionsBinding((LinearLayout) rootView, backButton, serverList,
          refreshLayout, repairButton, requestLocationButton, toolbar, speedTestButton,
          appBar, upgradeVipButton, vipButton);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
