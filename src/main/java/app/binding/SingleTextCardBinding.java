/*
 * Binds the single_text_card layout, a LinearLayout holding one TextView with id tv_text, so
 * callers get the text view without searching for it. inflate produces the view tree and passes
 * its root to bind, which throws if tv_text is absent beneath the root.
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

public final class SingleTextCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private SingleTextCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return SingleTextCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so this call returns the card root for bind. When attachToParent is
    // true, parent must be non-null before addView.
    var root = inflater.inflate(R.layout.single_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextCardBinding bind(@NonNull View rootView) {

    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast follows the child check, so a root that is not a LinearLayout raises
    // ClassCastException only after tv_text was found.
    return new SingleTextCardBinding((LinearLayout) rootView, tvText);
  }
}
