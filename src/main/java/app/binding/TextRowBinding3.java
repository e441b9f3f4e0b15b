/*
 * Binds the text_row3_04e layout, exposing its LinearLayout root and tv_text TextView as fields.
 * Callers inflate via either overload or bind an existing view, and then read text or getRoot.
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

public final class TextRowBinding3 implements ViewBinding {
  @NonNull
  public static TextRowBinding3 bind(@NonNull final View rootView) {
    // tv_text is searched among the root's descendants; a null result leads to the exception
    // naming the ID.
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    return new TextRowBinding3((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextRowBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation is unattached so bind gets the layout root; the optional addView afterwards needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.text_row3_04e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextRowBinding3(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the root cast in bind, so its type is LinearLayout rather than View.
    return root;
  }

  @NonNull
  private final LinearLayout root;
}
