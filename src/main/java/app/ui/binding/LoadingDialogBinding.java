/*
 * Binds the loading_dialog layout, a FrameLayout root with a single required TextView. inflate
 * builds the root and passes it to bind. bind finds that TextView by id and returns the binding,
 * or throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLoadingVideoAds;

  private LoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLoadingVideoAds) {
    this.rootView = rootView;
    this.tvLoadingVideoAds = tvLoadingVideoAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.LayoutRes.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still set, so the error can give
    // the view's resource name.
    missingId: {
      id = ResourceIds.IdRes.tv_loading_video_ads;
      TextView tvLoadingVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingVideoAds == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. With only one child, the error path can only ever
      // name tv_loading_video_ads.
      return new LoadingDialogBinding((FrameLayout) rootView, tvLoadingVideoAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
