/*
 * Inflates or takes the layout R.layout.photo_item, finds six required child views by id, and
 * keeps them as public final fields beside the ConstraintLayout root. Both inflate overloads end
 * in bind, which also accepts an already inflated view. bind either returns a fully populated
 * instance or throws, so a constructed binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PhotoItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final View bgView;

  @androidx.annotation.NonNull
  public final AppCompatImageView photoView;

  @androidx.annotation.NonNull
  public final AppCompatImageView placeholderView;

  @androidx.annotation.NonNull
  public final ContentLoadingProgressBar loadingBar;

  @androidx.annotation.NonNull
  public final AppCompatImageView playIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView reloadButton;

  /**
   * Private, so bind is the only caller, and it calls this only after all six lookups have
   * returned a view.
   */
  private PhotoItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View bgView, @androidx.annotation.NonNull AppCompatImageView photoView,
      @androidx.annotation.NonNull AppCompatImageView placeholderView,
      @androidx.annotation.NonNull ContentLoadingProgressBar loadingBar,
      @androidx.annotation.NonNull AppCompatImageView playIcon,
      @androidx.annotation.NonNull AppCompatImageView reloadButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.photoView = photoView;
    this.placeholderView = placeholderView;
    this.loadingBar = loadingBar;
    this.playIcon = playIcon;
    this.reloadButton = reloadButton;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PhotoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PhotoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PhotoItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; for
    // example, if bg_view and photo_view are found but placeholder_view and play_icon are both
    // absent, the break at placeholder_view leaves id as R.id.placeholder_view, and only that name
    // reaches the message.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      AppCompatImageView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.reload_button;
      AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new PhotoItemBinding((ConstraintLayout) rootView, bgView, photoView, placeholderView,
          loadingBar, playIcon, reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
