/*
 * Gives typed access to the user_message layout: a ConstraintLayout root holding an avatar
 * ImageFilterView and message and name AppCompatTextViews. Both inflate overloads end in bind,
 * which looks up the three children in a fixed order and throws on the first one missing, so the
 * constructor only receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class UserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView name;

  private UserMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivUserAvatar,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.avatar = ivUserAvatar;
    this.message = tvMessage;
    this.name = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters. The addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the lookup in progress, so the break reports the view that failed. For
    // example, if avatar and tv_message are found but tv_name is absent, id is R.id.tv_name on
    // exit. When several views are missing, only the first in order is named.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserMessageBinding((ConstraintLayout) rootView, avatar, message, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
