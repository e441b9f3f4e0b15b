/*
 * Binds the vip_connect_dialog layout, whose ConstraintLayout root holds five required views: an
 * AppCompatImageView, an ImageFilterView, two TextViews and a RelativeLayout. inflate creates the
 * tree and always hands it to bind, which looks the views up one at a time and builds the binding
 * only when all five are found. The first missing view ends the search and raises an exception
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class VipConnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RelativeLayout dialogResult;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final TextView tvVipPreConnectInfo;

  private VipConnectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView confirmButton,
      @NonNull RelativeLayout dialogResult, @NonNull ImageFilterView ivLogo,
      @NonNull TextView tvVipPreConnectInfo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dialogResult = dialogResult;
    this.ivLogo = ivLogo;
    this.tvVipPreConnectInfo = tvVipPreConnectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog's own root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.vip_connect_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipConnectDialogBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break it names the view that failed; for
    // example, if dialog_result is absent, close_button and confirm_button were found and the
    // message reports dialog_result.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_result;
      RelativeLayout dialogResult = ViewBindings.findChildViewById(rootView, id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_connect_info;
      TextView tvVipPreConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new VipConnectDialogBinding((ConstraintLayout) rootView, closeButton, confirmButton,
          dialogResult, ivLogo, tvVipPreConnectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
