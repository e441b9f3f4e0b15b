/*
 * Wraps a row that holds three image views, caiButton, retryButton and zanButton, under a
 * ConstraintLayout root. Both inflate overloads build the tree from R.layout.image_row and pass it
 * to bind. bind finds each child once and keeps it in a final field, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView caiButton;

  @NonNull
  public final AppCompatImageView retryButton;

  @NonNull
  public final AppCompatImageView zanButton;

  private ImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView caiButton, @NonNull AppCompatImageView retryButton,
      @NonNull AppCompatImageView zanButton) {
    this.root = rootView;
    this.caiButton = caiButton;
    this.retryButton = retryButton;
    this.zanButton = zanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing view. The
    // checks run in the order caiButton, retryButton, zanButton.
    missingId: {
      id = R.id.caiButton;
      AppCompatImageView caiButton = ViewBindings.findChildViewById(rootView, id);
      if (caiButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.zanButton;
      AppCompatImageView zanButton = ViewBindings.findChildViewById(rootView, id);
      if (zanButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ImageRowBinding((ConstraintLayout) rootView, caiButton, retryButton, zanButton);
    }
    // getResourceName turns the int ID into its full name, such as package:id/retryButton, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from parent, and it returns the row
    // itself rather than parent. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
