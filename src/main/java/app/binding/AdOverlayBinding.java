/*
 * Gives typed access to the views of the ad_overlay layout. Callers either call inflate, which
 * inflates the layout and then runs bind, or pass an already inflated tree to bind. Both paths end
 * in the private constructor, so every instance holds the root and all five child views, and none
 * of these references change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AdOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ContentLoadingProgressBar adLoading;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout confirmButton;

  /**
   * Bound from the view with id iv_ad_flag even though it is a text view, so search for that id
   * rather than the field name when editing the layout.
   */
  @NonNull
  public final AppCompatTextView adFlag;

  /**
   * Bound from the view with id tv_title_319.
   */
  @NonNull
  public final AppCompatTextView title;

  private AdOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar adLoading, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout confirmButton, @NonNull AppCompatTextView ivAdFlag,
      @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.adLoading = adLoading;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.adFlag = ivAdFlag;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. If the
   * layout lacks several views, only the earliest in this order is reported. The root itself must
   * be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AdOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports that view's resource name.
    int id;
    missingId: {
      id = R.id.ad_loading;
      ContentLoadingProgressBar adLoading = ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      FrameLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_ad_flag;
      AppCompatTextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.tv_title_319;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdOverlayBinding((ConstraintLayout) rootView, adLoading, closeButton, confirmButton,
          adFlag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params, and the
   * view is added by hand afterwards. Passing attachToParent as true with a null parent fails at
   * addView.
   */
  @NonNull
  public static AdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
