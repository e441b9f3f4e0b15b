/*
 * Inflates regions_limit, or wraps a view inflated from it, and holds the ConstraintLayout root
 * with its icon and two text views. Only the three-argument inflate exists, so callers always pass
 * a parent, possibly null, and an attach flag. bind looks up the children once, in a fixed order,
 * and passes them to the private constructor.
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

import com.syvavia.net.R;

/**
 * The region-limit notice (`regions_limit`): its icon, the notice text (option1) and the VIP button
 * (option2), found once in bind.
 */
public final class RegionsLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView option1;

  @NonNull
  public final AppCompatTextView option2;

  private RegionsLimitBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView option1, @NonNull AppCompatTextView option2) {
    this.rootView = rootView;
    this.icon = icon;
    this.option1 = option1;
    this.option2 = option2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. addView does the attach
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.regions_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsLimitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order is icon, option1, then option2. A break leaves id at the first missing view: a
    // layout lacking option1 reports option1, and option2 is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.option1;
      AppCompatTextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      id = R.id.option2;
      AppCompatTextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or the cast throws.
      return new RegionsLimitBinding((ConstraintLayout) rootView, icon, option1, option2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
