/*
 * Holds the views of the drawer_user_header layout: a ConstraintLayout root with an avatar image,
 * a RecyclerView list, two text views and a plain header view. An instance comes from either
 * inflate overload, which inflates the layout and hands its root to bind, or from bind called
 * directly on a view tree that already exists. bind fetches the five children by id in a fixed
 * order and stops at the first one that is absent, so only that id is reported. All fields are
 * final and set once in the private constructor.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerUserHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageFilterView userAvatar;

  @androidx.annotation.NonNull
  public final RecyclerView drawerList;

  @androidx.annotation.NonNull
  public final AppCompatTextView userId;

  @androidx.annotation.NonNull
  public final AppCompatTextView userName;

  @androidx.annotation.NonNull
  public final View headView;

  private DrawerUserHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageFilterView ivUserAvatar,
      @androidx.annotation.NonNull RecyclerView rlDrawerList,
      @androidx.annotation.NonNull AppCompatTextView tvId,
      @androidx.annotation.NonNull AppCompatTextView tvName,
      @androidx.annotation.NonNull View userHeadView) {
    this.root = rootView;
    this.userAvatar = ivUserAvatar;
    this.drawerList = rlDrawerList;
    this.userId = tvId;
    this.userName = tvName;
    this.headView = userHeadView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DrawerUserHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DrawerUserHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies matching layout params; attaching is then done by addView, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.drawer_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DrawerUserHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.user_avatar;
      ImageFilterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.drawer_list;
      RecyclerView drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      // The id is set before each lookup so the exit below reports the right one; for example, if
      // the avatar and the list are found but user_id is not, id still holds R.id.user_id and the
      // message ends in id/user_id.
      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_head_view;
      View userHeadView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout file, or this cast throws
      // ClassCastException even when all five children were found.
      return new DrawerUserHeaderBinding((ConstraintLayout) rootView, userAvatar, drawerList, userId,
          userName, userHeadView);
    }
    // This is reached only through a break, never after a successful lookup of all five views;
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
