/*
 * Binds the seven required child views of the photo_ad_item layout to final fields, so callers
 * reach them without doing their own lookups. The inflate overloads build the hierarchy from
 * R.layout.photo_ad_item and pass it to bind. bind resolves each child by ID and either returns a
 * fully populated binding or throws. Every field is set once, so an instance holds non-null views
 * from a single root.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView adFlag;

  @NonNull
  public final ImageFilterView photo;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final AppCompatTextView unblurButton;

  private PhotoAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatTextView ivAdFlag, @NonNull ImageFilterView ivPhoto,
      @NonNull AppCompatImageView ivPlaceholder,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull AppCompatImageView reloadButton,
      @NonNull AppCompatTextView unblurButton) {
    this.root = rootView;
    this.background = bgView;
    this.adFlag = ivAdFlag;
    this.photo = ivPhoto;
    this.placeholder = ivPlaceholder;
    this.loadingBar = loadingBar;
    this.reloadButton = reloadButton;
    this.unblurButton = unblurButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoAdItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the first child that was not found. It is read only after a break out of the
    // labeled block, and each break assigns it first.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the error names only that view.
    // For example, with both photo and reloadButton absent, the break after the photo lookup fires
    // and the message names photo.
    missingId: {
      View background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        id = R.id.background;
        break missingId;
      }
      AppCompatTextView adFlag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.adFlag);
      if (adFlag == null) {
        id = R.id.adFlag;
        break missingId;
      }
      ImageFilterView photo = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }
      AppCompatImageView placeholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder);
      if (placeholder == null) {
        id = R.id.placeholder;
        break missingId;
      }
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      if (loadingBar == null) {
        id = R.id.loadingBar;
        break missingId;
      }
      AppCompatImageView reloadButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.reloadButton);
      if (reloadButton == null) {
        id = R.id.reloadButton;
        break missingId;
      }
      AppCompatTextView unblurButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.unblurButton);
      if (unblurButton == null) {
        id = R.id.unblurButton;
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all seven children are present.
      return new PhotoAdItemBinding((ConstraintLayout) rootView, background, adFlag, photo,
          placeholder, loadingBar, reloadButton, unblurButton);
    }
    // Turns the numeric ID into its full resource name, so the message shows the ID as it is
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent.
    // Attaching is done separately with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
