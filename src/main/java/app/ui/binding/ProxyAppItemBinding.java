/*
 * Binds the proxy_app_item layout, a LinearLayout root with an ImageView, a TextView and a plain
 * View. The inflate overloads create the root and call bind. bind resolves the three ids beneath
 * it in field order and returns a binding holding them, or throws a NullPointerException with the
 * resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class ProxyAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appProxyAppIconIv;

  @NonNull
  public final TextView appProxyAppNameTv;

  /**
   * Typed as View, so bind accepts an element of any class at app_proxy_switch_dot.
   */
  @NonNull
  public final View appProxySwitchDot;

  private ProxyAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appProxyAppIconIv,
      @NonNull TextView appProxyAppNameTv, @NonNull View appProxySwitchDot) {
    this.rootView = rootView;
    this.appProxyAppIconIv = appProxyAppIconIv;
    this.appProxyAppNameTv = appProxyAppNameTv;
    this.appProxySwitchDot = appProxySwitchDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only. A true attachToParent adds the root
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(ResourceIds.LayoutRes.proxy_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyAppItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The icon is checked first, then the name, then the dot, so a missing icon reports
      // app_proxy_app_icon_iv even if the others are also absent.
      id = ResourceIds.IdRes.app_proxy_app_icon_iv;
      ImageView appProxyAppIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appProxyAppIconIv == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.app_proxy_app_name_tv;
      TextView appProxyAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appProxyAppNameTv == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.app_proxy_switch_dot;
      View appProxySwitchDot = ViewBindings.findChildViewById(rootView, id);
      if (appProxySwitchDot == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The LinearLayout cast fails with a
      // ClassCastException for any other root class.
      return new ProxyAppItemBinding((LinearLayout) rootView, appProxyAppIconIv, appProxyAppNameTv,
          appProxySwitchDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
