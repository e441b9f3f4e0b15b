/*
 * Gives typed access to sixteen views inside the network_status layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, which can
 * also take a view inflated elsewhere. bind looks up every id in field order. Only when all
 * sixteen are present does it pass them positionally to the private constructor, which stores them
 * in public final fields; at the first missing id it throws instead.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetworkStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind, so it is
   * non-null for the life of the object.
   */
  @NonNull
  public final View fixNetworkBg;

  @NonNull
  public final AppCompatImageView imgFixNetwork;

  @NonNull
  public final AppCompatImageView ivDownSpeed;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final AppCompatImageView ivUpSpeed;

  @NonNull
  public final LinearLayout llCotAction;

  @NonNull
  public final ConstraintLayout llFixNetwork;

  @NonNull
  public final ConstraintLayout llHomeProxy;

  @NonNull
  public final LinearLayout llInfoTime;

  @NonNull
  public final View proxyBg;

  @NonNull
  public final AppCompatImageView proxyIcon;

  @NonNull
  public final LinearLayout rlCotInfo;

  @NonNull
  public final TextView tvFixNetwork;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final TextView tvMainDownload;

  @NonNull
  public final TextView tvMainUpload;

  /**
   * Arguments are matched by position only, and several share a type, such as ivDownSpeed,
   * ivUpSpeed and proxyIcon as AppCompatImageView; reordering them here or in the call from bind
   * would swap views without any compile error.
   */
  private NetworkStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View fixNetworkBg,
      @NonNull AppCompatImageView imgFixNetwork, @NonNull AppCompatImageView ivDownSpeed,
      @NonNull ImageView ivSpeed, @NonNull AppCompatImageView ivUpSpeed,
      @NonNull LinearLayout llCotAction, @NonNull ConstraintLayout llFixNetwork,
      @NonNull ConstraintLayout llHomeProxy, @NonNull LinearLayout llInfoTime,
      @NonNull View proxyBg, @NonNull AppCompatImageView proxyIcon,
      @NonNull LinearLayout rlCotInfo, @NonNull TextView tvFixNetwork,
      @NonNull TextView tvInfoTime, @NonNull TextView tvMainDownload,
      @NonNull TextView tvMainUpload) {
    this.root = rootView;
    this.fixNetworkBg = fixNetworkBg;
    this.imgFixNetwork = imgFixNetwork;
    this.ivDownSpeed = ivDownSpeed;
    this.ivSpeed = ivSpeed;
    this.ivUpSpeed = ivUpSpeed;
    this.llCotAction = llCotAction;
    this.llFixNetwork = llFixNetwork;
    this.llHomeProxy = llHomeProxy;
    this.llInfoTime = llInfoTime;
    this.proxyBg = proxyBg;
    this.proxyIcon = proxyIcon;
    this.rlCotInfo = rlCotInfo;
    this.tvFixNetwork = tvFixNetwork;
    this.tvInfoTime = tvInfoTime;
    this.tvMainDownload = tvMainDownload;
    this.tvMainUpload = tvMainUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, when given, only supplies layout parameters, and the
    // view is attached on the next line, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.network_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only one id is ever reported:
      // with both iv_speed and tv_info_time absent, the break at iv_speed skips every later lookup
      // and the message names iv_speed alone.
      id = R.id.fix_network_bg;
      View fixNetworkBg = ViewBindings.findChildViewById(rootView, id);
      if (fixNetworkBg == null) {
        break missingId;
      }

      id = R.id.img_fix_network;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not an AppCompatImageView throws ClassCastException rather than taking the break.
      AppCompatImageView imgFixNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgFixNetwork == null) {
        break missingId;
      }

      id = R.id.iv_down_speed;
      AppCompatImageView ivDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSpeed == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_up_speed;
      AppCompatImageView ivUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSpeed == null) {
        break missingId;
      }

      id = R.id.ll_cot_action;
      LinearLayout llCotAction = ViewBindings.findChildViewById(rootView, id);
      if (llCotAction == null) {
        break missingId;
      }

      id = R.id.ll_fix_network;
      ConstraintLayout llFixNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llFixNetwork == null) {
        break missingId;
      }

      id = R.id.ll_home_proxy;
      ConstraintLayout llHomeProxy = ViewBindings.findChildViewById(rootView, id);
      if (llHomeProxy == null) {
        break missingId;
      }

      id = R.id.ll_info_time;
      LinearLayout llInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTime == null) {
        break missingId;
      }

      id = R.id.proxy_bg;
      View proxyBg = ViewBindings.findChildViewById(rootView, id);
      if (proxyBg == null) {
        break missingId;
      }

      id = R.id.proxy_icon;
      AppCompatImageView proxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (proxyIcon == null) {
        break missingId;
      }

      id = R.id.rl_cot_info;
      LinearLayout rlCotInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCotInfo == null) {
        break missingId;
      }

      id = R.id.tv_fix_network;
      TextView tvFixNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvFixNetwork == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      TextView tvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_main_download;
      TextView tvMainDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDownload == null) {
        break missingId;
      }

      id = R.id.tv_main_upload;
      TextView tvMainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUpload == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout, after all sixteen lookups have succeeded.
      return new NetworkStatusBinding((ConstraintLayout) rootView, fixNetworkBg, imgFixNetwork,
          ivDownSpeed, ivSpeed, ivUpSpeed, llCotAction, llFixNetwork, llHomeProxy, llInfoTime,
          proxyBg, proxyIcon, rlCotInfo, tvFixNetwork, tvInfoTime, tvMainDownload, tvMainUpload);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/entry name, ending in id/tv_main_upload when that last view is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
