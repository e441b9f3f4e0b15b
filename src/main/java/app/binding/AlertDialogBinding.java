/*
 * Binds the alert_dialog layout, a FrameLayout root holding an icon, a ConstraintLayout and three
 * text views, to final fields that are looked up once. Both inflate overloads funnel into bind.
 * bind resolves each child by id in a fixed order, fails fast on the first one absent, and only
 * then builds the instance, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.R;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final ConstraintLayout layoutAlert;

  @NonNull public final TextView singleOk;

  @NonNull public final TextView tvSubTitle;

  @NonNull public final TextView tvTitle;

  private AlertDialogBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutAlert,
      @NonNull TextView singleOk,
      @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutAlert = layoutAlert;
    this.singleOk = singleOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so the root's layout_*
    // attributes are ignored until a container adds it.
    return AlertDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // forced off here and done by hand below. That way inflate returns the layout's own root
    // rather than the parent, and bind gets the right view. When attachToParent is true, parent
    // must be non-null or addView throws.
    var root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {

    // Both the lookup and the error message must use the same id, so changing one without the
    // other would report the wrong name.
    var icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
    // A missing icon is reported as the message text followed by the package:type/entry resource
    // name, for example one ending in ':id/icon'. A view with this id that is not an ImageView
    // fails earlier, at the cast, with ClassCastException.
    if (icon == null) {
      var missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var layoutAlert = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_alert);
    if (layoutAlert == null) {
      var missingId = rootView.getResources().getResourceName(R.id.layout_alert);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var singleOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.single_ok);
    if (singleOk == null) {
      var missingId = rootView.getResources().getResourceName(R.id.single_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
    if (tvSubTitle == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_sub_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after every child is found, so a missing child is reported before a
    // root that is not a FrameLayout can raise ClassCastException.
    return new AlertDialogBinding(
        (FrameLayout) rootView, icon, layoutAlert, singleOk, tvSubTitle, tvTitle);
  }
}
