/*
 * Wraps a LinearLayout row from R.layout.drawer_item and exposes four of its child views as public
 * final fields: two AppCompatImageViews, an AppCompatTextView and a TextView. Both inflate
 * overloads end in bind, which looks up every child once so callers never repeat the lookups. A
 * holder is built only when all four are found; otherwise bind throws a NullPointerException
 * naming the first absent id.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivDrawerItem;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvDrawerItem;

  private DrawerItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivDrawerItem,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvDrawerItem) {
    this.root = root;
    this.ivDrawerItem = ivDrawerItem;
    this.ivRightArrow = ivRightArrow;
    this.tvDesc = tvDesc;
    this.tvDrawerItem = tvDrawerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it, and false keeps the inflater
    // from attaching. Attaching happens by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are looked up in the order iv_drawer_item, iv_right_arrow, tv_desc, tv_drawer_item. If
   * tv_desc and tv_drawer_item were both absent, id still holds tv_desc at the break, so the
   * message names only tv_desc.
   */
  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_drawer_item;
      AppCompatImageView ivDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerItem == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_drawer_item;
      TextView tvDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new DrawerItemBinding((LinearLayout) rootView, ivDrawerItem, ivRightArrow, tvDesc,
          tvDrawerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
