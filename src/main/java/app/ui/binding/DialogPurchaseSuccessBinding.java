/*
 * Binds the dialog_purchase_success layout, a ConstraintLayout root holding five required
 * children: two ImageViews, a plain View and two ByteTextViews. inflate creates the root from the
 * layout resource and hands it to bind. bind resolves each id in turn under the root and either
 * returns an instance holding all five or throws, naming the missing id. The public fields are
 * final references to the views that were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.ui.ByteTextView;

public final class DialogPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogResultCloseBtn;

  /**
   * Typed only as View, so an element of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View dialogWatchVideoNowAgainDesc;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final ByteTextView tvVipPreConnectInfo;

  @NonNull
  public final ByteTextView tvVipPreConnectTip;

  private DialogPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogResultCloseBtn, @NonNull View dialogWatchVideoNowAgainDesc,
      @NonNull ImageView ivPointBg, @NonNull ByteTextView tvVipPreConnectInfo,
      @NonNull ByteTextView tvVipPreConnectTip) {
    this.rootView = rootView;
    this.dialogResultCloseBtn = dialogResultCloseBtn;
    this.dialogWatchVideoNowAgainDesc = dialogWatchVideoNowAgainDesc;
    this.ivPointBg = ivPointBg;
    this.tvVipPreConnectInfo = tvVipPreConnectInfo;
    this.tvVipPreConnectTip = tvVipPreConnectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. For example, inflate(inflater, container, true) inflates with
    // container's layout parameters, then adds the root to container, and returns a binding over
    // the root, not over container.
    View root = inflater.inflate(ResourceIds.LayoutRes.dialog_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Five lookups run in order. If dialog_result_close_btn is present but iv_point_bg is
      // missing, id ends at iv_point_bg and the lookups for the two text views never run.
      id = ResourceIds.IdRes.dialog_result_close_btn;
      ImageView dialogResultCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultCloseBtn == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.dialog_watch_video_now_again_desc;
      View dialogWatchVideoNowAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogWatchVideoNowAgainDesc == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.iv_point_bg;
      ImageView ivPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBg == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_vip_pre_connect_info;
      // The lookup's result is assigned as a ByteTextView, so the element at this id must be that
      // class or a subclass.
      ByteTextView tvVipPreConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_vip_pre_connect_tip;
      ByteTextView tvVipPreConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectTip == null) {
        break missingId;
      }

      return new DialogPurchaseSuccessBinding((ConstraintLayout) rootView, dialogResultCloseBtn,
          dialogWatchVideoNowAgainDesc, ivPointBg, tvVipPreConnectInfo, tvVipPreConnectTip);
    }
    // Only reached through a break, so when the message is built id is always the resource id of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
