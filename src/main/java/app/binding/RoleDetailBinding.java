/*
 * Holds the views of the role_detail layout: a ConstraintLayout root with back and more buttons, a
 * FrameLayout container, an image and a name for a next role, and a role name text view. An
 * instance comes from either inflate overload, which inflates the layout and passes the root to
 * bind, or from bind on an existing view tree. bind looks up the six children in a fixed order and
 * stops at the first absent one, so only that id is named in the exception. The fields are final
 * and set once in the private constructor.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoleDetailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final AppCompatImageView backButton;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final LinearLayout moreButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView nextRoleAvatar;

  @androidx.annotation.NonNull
  public final AppCompatTextView nextRoleName;

  @androidx.annotation.NonNull
  public final AppCompatTextView roleName;

  private RoleDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView backButton,
      @androidx.annotation.NonNull FrameLayout container,
      @androidx.annotation.NonNull LinearLayout moreButton,
      @androidx.annotation.NonNull AppCompatImageView nextRoleAvatar,
      @androidx.annotation.NonNull AppCompatTextView tvNextRoleName,
      @androidx.annotation.NonNull AppCompatTextView tvRoleName) {
    this.root = rootView;
    this.backButton = backButton;
    this.container = container;
    this.moreButton = moreButton;
    this.nextRoleAvatar = nextRoleAvatar;
    this.nextRoleName = tvNextRoleName;
    this.roleName = tvRoleName;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RoleDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RoleDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, while a non-null parent still gives it
    // matching layout params; addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.role_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RoleDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The generic lookup takes its type from this variable, so the more_button view must be a
      // LinearLayout in the layout file, or the assignment throws ClassCastException.
      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.next_role_avatar;
      AppCompatImageView nextRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nextRoleAvatar == null) {
        break missingId;
      }

      id = R.id.next_role_name;
      AppCompatTextView nextRoleName = ViewBindings.findChildViewById(rootView, id);
      if (nextRoleName == null) {
        break missingId;
      }

      // The id is updated before each lookup so the exit below names the right view; for example,
      // if the first five views are found but role_name is absent, id holds R.id.role_name and the
      // message ends in id/role_name.
      id = R.id.role_name;
      AppCompatTextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above; the root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RoleDetailBinding((ConstraintLayout) rootView, backButton, container, moreButton,
          nextRoleAvatar, nextRoleName, roleName);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
