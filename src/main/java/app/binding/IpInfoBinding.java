/*
 * Holds direct references to the views of the ip_info layout: a title bar row, a back icon, a
 * title view and six text views. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by id and creates the instance only when all nine are
 * found; otherwise it throws naming the first absent id. getRoot returns the ConstraintLayout
 * root, which callers set as content or place in a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ui.ByteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Instances come only from bind through the private constructor, so every public view field is
 * non-null and never reassigned.
 */
public final class IpInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatImageView toolbarBackIv;

  @NonNull
  public final ByteTextView toolbarTitleTv;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLat;

  @NonNull
  public final AppCompatTextView tvLon;

  @NonNull
  public final AppCompatTextView tvRegion;

  private IpInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar,
      @NonNull AppCompatImageView toolbarBackIv, @NonNull ByteTextView toolbarTitleTv,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvLat,
      @NonNull AppCompatTextView tvLon, @NonNull AppCompatTextView tvRegion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvIp = tvIp;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container; use the
    // three-argument form when the view will sit in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets it supply LayoutParams while inflate still returns the
    // layout's own root, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.ip_info, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error can name the missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first one checked is
    // reported.
    missingId: {
      id = R.id.title_bar;
      // A null result means no view with this id exists below the root; the label break then skips
      // straight to the throw.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      AppCompatImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      ByteTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      AppCompatTextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      AppCompatTextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root of another class fails here with
      // ClassCastException.
      return new IpInfoBinding((ConstraintLayout) rootView, titleBar, toolbarBackIv, toolbarTitleTv,
          tvCity, tvCountry, tvIp, tvLat, tvLon, tvRegion);
    }
    // Example: if tv_city is absent, the three earlier lookups pass, id still holds R.id.tv_city,
    // and getResourceName gives its full package:id/tv_city name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
