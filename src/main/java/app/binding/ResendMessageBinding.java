/*
 * Gives typed access to the two child views of the resend_message layout. inflate creates the view
 * tree and hands it to bind. bind, whether reached that way or called directly on an existing
 * tree, checks that both children exist before building the instance. A returned binding therefore
 * never holds a null view, and its root is the same view object that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ResendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView resendButton;

  @NonNull
  public final AppCompatTextView message;

  private ResendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView resendButton, @NonNull AppCompatTextView tvMessage) {
    this.root = rootView;
    this.resendButton = resendButton;
    this.message = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The resend button is checked before tv_message, so a layout missing both reports only
   * resend_button. The root must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ResendMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports that view's resource name.
    int id;
    missingId: {
      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // The field is named message, but the lookup uses tv_message.
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ResendMessageBinding((ConstraintLayout) rootView, resendButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ResendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives the root the parent's layout params while
   * leaving the attach step to this method. Passing true here with a null parent throws at
   * addView.
   */
  @NonNull
  public static ResendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
