/*
 * Binds the text_row_alt_3 layout, a LinearLayout root with one required TextView, tvText. inflate
 * builds the tree and passes it to bind, optionally adding it to parent first. bind returns the
 * holder, or throws a NullPointerException naming tvText when that child is missing.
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

public final class TextRowAltBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TextRowAltBinding3(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowAltBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowAltBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which is what bind expects. Attaching then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_row_alt_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowAltBinding3 bind(@NonNull View rootView) {
    // There is only one required child, so its id is checked directly.
    TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new TextRowAltBinding3((LinearLayout) rootView, tvText);
  }
}
