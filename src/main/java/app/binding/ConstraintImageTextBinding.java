/*
 * Gives typed access to four views inside the constraint_image_text layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up the four ids in a fixed order and
 * builds the object only when every one is found; otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ui.ByteTextView;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View watchVideoDesc;

  @NonNull
  public final ImageView pointBackground;

  @NonNull
  public final ByteTextView vipPreConnectInfo;

  private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogResultCloseBtn, @NonNull View dialogWatchVideoNowAgainDesc,
      @NonNull ImageView ivPointBg, @NonNull ByteTextView tvVipPreConnectInfo) {
    this.root = rootView;
    this.closeButton = dialogResultCloseBtn;
    this.watchVideoDesc = dialogWatchVideoNowAgainDesc;
    this.pointBackground = ivPointBg;
    this.vipPreConnectInfo = tvVipPreConnectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; the next lines attach it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.constraint_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tv_vip_pre_connect_info;
      // The declared type fixes the cast on the generic result, so a view under
      // tv_vip_pre_connect_info that is not a ByteTextView throws ClassCastException here instead
      // of breaking out.
      ByteTextView tvVipPreConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even if all four
      // children were found.
      return new ConstraintImageTextBinding((ConstraintLayout) rootView, dialogResultCloseBtn,
          dialogWatchVideoNowAgainDesc, ivPointBg, tvVipPreConnectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
