/*
 * Turns the connect_view layout into an object holding its ConstraintLayout root and three
 * required children, two ImageViews and one TextView. Either inflate overload passes the new root
 * to bind, which looks the children up by id and builds the instance only when all three are
 * present. Callers can also hand an already inflated view straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class ConnectViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnectBtn;

  @NonNull
  public final ImageView ivConnectStation;

  @NonNull
  public final TextView tvConnectStation;

  private ConnectViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConnectBtn,
      @NonNull ImageView ivConnectStation, @NonNull TextView tvConnectStation) {
    this.rootView = rootView;
    this.ivConnectBtn = ivConnectBtn;
    this.ivConnectStation = ivConnectStation;
    this.tvConnectStation = tvConnectStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // adding the view. The add happens on the next line only when asked, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(ResourceIds.LayoutRes.connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // iv_connect_btn if it is absent.
      id = ResourceIds.IdRes.iv_connect_btn;
      ImageView ivConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectBtn == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.iv_connect_station;
      ImageView ivConnectStation = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStation == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_connect_station;
      TextView tvConnectStation = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStation == null) {
        break missingId;
      }

      return new ConnectViewBinding((ConstraintLayout) rootView, ivConnectBtn, ivConnectStation,
          tvConnectStation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception thrown is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
