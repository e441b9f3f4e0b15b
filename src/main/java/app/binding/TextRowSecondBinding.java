/*
 * Binds the text_row_second layout, whose LinearLayout root holds a TextView with id tv_text
 * exposed as text; every inflate call ends in bind, which also accepts a view inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  /**
   * Private, so an instance exists only after bind has found tv_text and cast the root.
   */
  private TextRowSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.root = rootView;
    this.text = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextRowSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent shape layout parameters; addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_row_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowSecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new TextRowSecondBinding((LinearLayout) rootView, tvText);
    }
    // Only the break reaches here; the message carries the full resource name of tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
