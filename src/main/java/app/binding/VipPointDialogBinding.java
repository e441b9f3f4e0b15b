/*
 * Binds the vip_point_dialog layout, whose root must be a ConstraintLayout holding five child
 * views, and exposes them as final fields. Both inflate overloads create the view and hand it to
 * bind. bind looks the children up in a fixed order and builds the binding only when all five are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ui.ByteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class VipPointDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ImageView pointBackground;

  @NonNull
  public final ByteTextView pointDesc;

  @NonNull
  public final TextView pointDoButton;

  @NonNull
  public final TextView pointOnceDesc;

  /**
   * Views arrive by layout ID and are stored under other names: iv_close as closeImage,
   * iv_point_bg as pointBackground, tv_get_time as pointDesc, tv_point_btn as pointDoButton and
   * tv_vip_reward_desc as pointOnceDesc.
   */
  private VipPointDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivPointBg,
      @NonNull ByteTextView tvGetTime, @NonNull TextView tvPointBtn,
      @NonNull TextView tvVipRewardDesc) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.pointBackground = ivPointBg;
    this.pointDesc = tvGetTime;
    this.pointDoButton = tvPointBtn;
    this.pointOnceDesc = tvVipRewardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params; it is
    // added only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPointDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first miss breaks out with that id and the exception names
    // it; for example, with iv_close present but iv_point_bg absent, the message names iv_point_bg
    // and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_point_bg;
      ImageView pointBackground = ViewBindings.findChildViewById(rootView, id);
      if (pointBackground == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      ByteTextView pointDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_btn;
      TextView pointDoButton = ViewBindings.findChildViewById(rootView, id);
      if (pointDoButton == null) {
        break missingId;
      }

      id = R.id.tv_vip_reward_desc;
      TextView pointOnceDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointOnceDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VipPointDialogBinding((ConstraintLayout) rootView, closeImage, pointBackground,
          pointDesc, pointDoButton, pointOnceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
