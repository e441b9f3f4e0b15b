/*
 * Binds the three required descendant views of the layout_add_connect_time_buttons layout to typed
 * public final fields. Both inflate overloads build the view tree and pass it to bind. bind looks
 * each view up by id under the root and constructs the binding only when every view is present;
 * otherwise it throws before any binding exists.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ui.ByteTextView;
import com.syvavia.net.gottime.widget.VpnVideoAdRewardHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AddConnectTimeButtonsBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the inflated root to ConstraintLayout, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addConnectTimeNormalBtn;

  @NonNull
  public final VpnVideoAdRewardHomeView addConnectTimePremiumBtn;

  @NonNull
  public final ByteTextView tvNormalConnectTime;

  private AddConnectTimeButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addConnectTimeNormalBtn,
      @NonNull VpnVideoAdRewardHomeView addConnectTimePremiumBtn,
      @NonNull ByteTextView tvNormalConnectTime) {
    this.rootView = rootView;
    this.addConnectTimeNormalBtn = addConnectTimeNormalBtn;
    this.addConnectTimePremiumBtn = addConnectTimePremiumBtn;
    this.tvNormalConnectTime = tvNormalConnectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddConnectTimeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddConnectTimeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout params without attaching it. Attachment
    // happens below only when asked, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_add_connect_time_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddConnectTimeButtonsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, so the constructor is
    // reached only when all three views were found. The first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.add_connect_time_normal_btn;
      // findChildViewById searches only the root's descendants. Its generic result is cast on
      // assignment, so a view with this id but another class throws ClassCastException rather than
      // yielding null.
      ConstraintLayout addConnectTimeNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeNormalBtn == null) {
        break missingId;
      }

      id = R.id.add_connect_time_premium_btn;
      VpnVideoAdRewardHomeView addConnectTimePremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimePremiumBtn == null) {
        break missingId;
      }

      id = R.id.tv_normal_connect_time;
      ByteTextView tvNormalConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalConnectTime == null) {
        break missingId;
      }

      return new AddConnectTimeButtonsBinding((ConstraintLayout) rootView,
          addConnectTimeNormalBtn, addConnectTimePremiumBtn, tvNormalConnectTime);
    }
    // id holds the lookup that failed. For example, if the normal button was found but the premium
    // one was not, the premium button's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
