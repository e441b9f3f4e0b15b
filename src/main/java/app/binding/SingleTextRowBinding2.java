/*
 * Gives typed access to the single_text_row2 layout, a LinearLayout root holding one TextView with
 * id tv_text. inflate and bind both produce a binding only after tv_text is found, so tvText is
 * always set on a returned instance.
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

public final class SingleTextRowBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return SingleTextRowBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextRowBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the row2 root as the return value and
    // still applies its layout_* attributes. attachToParent true requires a non-null parent.
    var root = inflater.inflate(R.layout.single_text_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextRowBinding2 bind(@NonNull View rootView) {

    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    // Only one child is required, so this is the sole point where bind can fail on a missing view.
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextRowBinding2((LinearLayout) rootView, tvText);
  }
}
