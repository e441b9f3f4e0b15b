/*
 * Binds the home_ad_banner_container layout, a ConstraintLayout root holding two LinearLayout
 * containers. The inflate overloads create the root and call bind. bind looks up both containers
 * by id beneath the root and returns a binding holding them, or throws a NullPointerException
 * naming whichever id was missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class HomeAdBannerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element at fl_ad_banner_normal_container must be a LinearLayout or a subclass, because
   * bind assigns it to this type.
   */
  @NonNull
  public final LinearLayout flAdBannerNormalContainer;

  @NonNull
  public final LinearLayout flAdBannerSpecialContainer;

  private HomeAdBannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flAdBannerNormalContainer,
      @NonNull LinearLayout flAdBannerSpecialContainer) {
    this.rootView = rootView;
    this.flAdBannerNormalContainer = flAdBannerNormalContainer;
    this.flAdBannerSpecialContainer = flAdBannerSpecialContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is the layout's own top element. With
    // attachToParent true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(ResourceIds.LayoutRes.home_ad_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdBannerContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The normal container is checked first, so if both containers are absent the error names
      // fl_ad_banner_normal_container.
      id = ResourceIds.IdRes.fl_ad_banner_normal_container;
      LinearLayout flAdBannerNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdBannerNormalContainer == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.fl_ad_banner_special_container;
      LinearLayout flAdBannerSpecialContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdBannerSpecialContainer == null) {
        break missingId;
      }

      return new HomeAdBannerContainerBinding((ConstraintLayout) rootView,
          flAdBannerNormalContainer, flAdBannerSpecialContainer);
    }
    // getResourceName resolves the id against rootView's resources to the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
