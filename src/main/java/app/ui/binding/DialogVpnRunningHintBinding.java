/*
 * Binds the dialog_vpn_running_hint layout to two required TextView children; its root is a
 * RelativeLayout rather than a ConstraintLayout. The inflate overloads produce the root and
 * forward it to bind. bind looks up both ids under the root and returns a binding, or throws a
 * NullPointerException carrying the name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class DialogVpnRunningHintBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot can return that type directly, with no cast needed by
   * the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogVpnRunningStatusStartBtn;

  @NonNull
  public final TextView dialogVpnRunningStatusStartMsg;

  private DialogVpnRunningHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogVpnRunningStatusStartBtn,
      @NonNull TextView dialogVpnRunningStatusStartMsg) {
    this.rootView = rootView;
    this.dialogVpnRunningStatusStartBtn = dialogVpnRunningStatusStartBtn;
    this.dialogVpnRunningStatusStartMsg = dialogVpnRunningStatusStartMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnRunningHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnRunningHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because parent.addView below is called
    // without a null check.
    View root = inflater.inflate(ResourceIds.LayoutRes.dialog_vpn_running_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnRunningHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ResourceIds.IdRes.dialog_vpn_running_status_start_btn;
      TextView dialogVpnRunningStatusStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpnRunningStatusStartBtn == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.dialog_vpn_running_status_start_msg;
      TextView dialogVpnRunningStatusStartMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpnRunningStatusStartMsg == null) {
        break missingId;
      }

      // Both views have been found by this point. The cast requires the root passed to bind to be
      // a RelativeLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogVpnRunningHintBinding((RelativeLayout) rootView,
          dialogVpnRunningStatusStartBtn, dialogVpnRunningStatusStartMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
