/*
 * Gives typed access to the TextView with id tv_text inside the single_text_hint layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which checks the child before the
 * private constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SingleTextHintBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    return SingleTextHintBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view as the hint root. Attaching afterwards with
    // addView requires a non-null parent.
    var root = inflater.inflate(R.layout.single_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextHintBinding bind(@NonNull View rootView) {

    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    // A view with id tv_text that is not a TextView fails at the cast above with
    // ClassCastException, before this null check runs.
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextHintBinding((LinearLayout) rootView, tvText);
  }
}
