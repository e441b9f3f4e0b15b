/*
 * Inflates chat_role_photo, or wraps a view inflated from it, and exposes the close icon, the
 * PhotoView and the ProgressBar as fields. Both inflate paths go through bind, which finds the
 * three children by ID in a set order and hands them to the private constructor. No other state is
 * kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.R;
import com.syvavia.net.widget.PhotoView;

/**
 * The role photo viewer: a ConstraintLayout root with the photo, its progress and a close button.
 */
public final class ChatRolePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progress;

  private ChatRolePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull PhotoView photoView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.photoView = photoView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so bind always gets the inflated root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_role_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRolePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run close icon, photo view, then progress. The first null breaks here with id still
    // holding that view's ID, which getResourceName turns into the name in the exception message.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ChatRolePhotoBinding((ConstraintLayout) rootView, ivClose, photoView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
