/*
 * Binds the vip_unsubscribe layout: a ConstraintLayout root with an AppCompatImageView, a
 * ByteTextView, an AppCompatTextView and a LinearLayout, all required. Both inflate overloads
 * route through bind, which resolves the four views in order and returns a binding only if every
 * one exists; otherwise it throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ui.ByteTextView;

import app.R;

public final class VipUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Typed as ByteTextView, so the view found under tv_vip_pre_connect_tip must be that class or a
   * subclass.
   */
  @NonNull
  public final ByteTextView tvVipPreConnectTip;

  @NonNull
  public final AppCompatTextView unsubscribeButton;

  @NonNull
  public final LinearLayout vipNowView;

  private VipUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ByteTextView tvVipPreConnectTip,
      @NonNull AppCompatTextView unsubscribeButton, @NonNull LinearLayout vipNowView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvVipPreConnectTip = tvVipPreConnectTip;
    this.unsubscribeButton = unsubscribeButton;
    this.vipNowView = vipNowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout's root rather than parent.
    View root = inflater.inflate(R.layout.vip_unsubscribe, parent, false);
    if (attachToParent) {
      // Only on the attachToParent path; parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUnsubscribeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; because the order is close_button,
    // tv_vip_pre_connect_tip, unsubscribe_button, vip_now_view, a layout lacking both of the last
    // two reports unsubscribe_button.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_connect_tip;
      ByteTextView tvVipPreConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectTip == null) {
        break missingId;
      }

      id = R.id.unsubscribe_button;
      AppCompatTextView unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      id = R.id.vip_now_view;
      LinearLayout vipNowView = ViewBindings.findChildViewById(rootView, id);
      if (vipNowView == null) {
        break missingId;
      }

      // Every argument here passed its null check, so all public fields of the result are
      // non-null.
      return new VipUnsubscribeBinding((ConstraintLayout) rootView, closeButton, tvVipPreConnectTip,
          unsubscribeButton, vipNowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
