/*
 * Wraps the linear_root layout, whose root has no child views looked up by id, so the holder keeps
 * only its LinearLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which does no lookups.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  private LinearRootBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LinearRootBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LinearRootBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a given parent only supplies layout params, and
    // addView attaches the view when asked.
    View root = inflater.inflate(R.layout.linear_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LinearRootBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups to fail, this null check is the only explicit error path; a
    // non-LinearLayout root instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearRootBinding((LinearLayout) rootView);
  }
}
