/*
 * Binds the loading_ads layout, a FrameLayout root with two required children: a
 * ContentLoadingProgressBar and a TextView. inflate builds the root, attaches it to parent only on
 * request, then calls bind. bind finds both children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LoadingAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingAnimation;

  @NonNull
  public final TextView tvLoadingVideoAds;

  private LoadingAdsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loadingAnimation, @NonNull TextView tvLoadingVideoAds) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.tvLoadingVideoAds = tvLoadingVideoAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to resolve against until
    // the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root and not the parent. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id after leaving the block.
    int id;
    // loadingAnimation is looked up first. If it is missing, id is R.id.loadingAnimation and
    // tvLoadingVideoAds is never searched for. If only tvLoadingVideoAds is missing, id has moved
    // on to that view's id before the break.
    missingId: {
      id = R.id.loadingAnimation;
      ContentLoadingProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.tvLoadingVideoAds;
      TextView tvLoadingVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingVideoAds == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new LoadingAdsBinding((FrameLayout) rootView, loadingAnimation, tvLoadingVideoAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
