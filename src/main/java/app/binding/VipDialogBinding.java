/*
 * Binds the ConstraintLayout root of R.layout.vip_dialog to seven child views: one TextView, one
 * ByteTextView, two ImageViews, one LinearLayout and two views typed only as View. Creation goes
 * from inflate to bind, which fetches each child in a fixed order and constructs the holder only
 * once all seven are non-null. All fields are final, so an instance's references never change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ui.ByteTextView;

public final class VipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView defaultVideoButton;

  @NonNull
  public final ImageView dialogResultCloseBtn;

  /**
   * This field is typed only as View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View dialogWatchVideoNowAgainDesc;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final LinearLayout loadingAdView;

  @NonNull
  public final ByteTextView tvVipPreConnectInfo;

  /**
   * Like dialogWatchVideoNowAgainDesc, this is a plain View, and bind accepts any view class under
   * this id.
   */
  @NonNull
  public final View vipButton;

  private VipDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView defaultVideoButton,
      @NonNull ImageView dialogResultCloseBtn, @NonNull View dialogWatchVideoNowAgainDesc,
      @NonNull ImageView ivPointBg, @NonNull LinearLayout loadingAdView,
      @NonNull ByteTextView tvVipPreConnectInfo, @NonNull View vipButton) {
    this.root = root;
    this.defaultVideoButton = defaultVideoButton;
    this.dialogResultCloseBtn = dialogResultCloseBtn;
    this.dialogWatchVideoNowAgainDesc = dialogWatchVideoNowAgainDesc;
    this.ivPointBg = ivPointBg;
    this.loadingAdView = loadingAdView;
    this.tvVipPreConnectInfo = tvVipPreConnectInfo;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only provides layout params, and attach is always false here. The manual addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is default_video_button, dialog_result_close_btn,
   * dialog_watch_video_now_again_desc, iv_point_bg, loading_ad_view, tv_vip_preConnectInfo,
   * vip_button. With both iv_point_bg and vip_button absent, id still holds iv_point_bg at the
   * break, so only that name appears in the error.
   */
  @NonNull
  public static VipDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.default_video_button;
      TextView defaultVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultVideoButton == null) {
        break missingId;
      }

      id = R.id.dialog_result_close_btn;
      ImageView dialogResultCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_watch_video_now_again_desc;
      View dialogWatchVideoNowAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogWatchVideoNowAgainDesc == null) {
        break missingId;
      }

      id = R.id.iv_point_bg;
      ImageView ivPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBg == null) {
        break missingId;
      }

      id = R.id.loading_ad_view;
      LinearLayout loadingAdView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdView == null) {
        break missingId;
      }

      id = R.id.tv_vip_preConnectInfo;
      ByteTextView tvVipPreConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      id = R.id.vip_button;
      View vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new VipDialogBinding((ConstraintLayout) rootView, defaultVideoButton,
          dialogResultCloseBtn, dialogWatchVideoNowAgainDesc, ivPointBg, loadingAdView,
          tvVipPreConnectInfo, vipButton);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
