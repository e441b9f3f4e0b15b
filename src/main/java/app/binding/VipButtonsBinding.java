/*
 * Binds the vip_buttons layout to a holder with a FrameLayout root and two LinearLayout children,
 * found by ids get_vip_button and vip_now_button. inflate creates and optionally attaches the
 * view; bind looks the children up in a fixed order and throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class VipButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vipButton;

  @NonNull
  public final LinearLayout vipNowButton;

  private VipButtonsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout getVipButton,
      @NonNull LinearLayout vipNowButton) {
    this.rootView = rootView;
    this.vipButton = getVipButton;
    this.vipNowButton = vipNowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; false keeps the returned view the FrameLayout root,
    // and attaching happens below when asked.
    View root = inflater.inflate(R.layout.vip_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipButtonsBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on failure it names the child that was missing; if both
      // are absent, get_vip_button is reported because it is checked first.
      id = R.id.get_vip_button;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // Reached only after get_vip_button was found; id is overwritten so a missing vip_now_button
      // is the one reported.
      id = R.id.vip_now_button;
      LinearLayout vipNowButton = ViewBindings.findChildViewById(rootView, id);
      if (vipNowButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws; get_vip_button's view is stored in the
      // vipButton field.
      return new VipButtonsBinding((FrameLayout) rootView, vipButton, vipNowButton);
    }
    // Turns the id left in place by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
