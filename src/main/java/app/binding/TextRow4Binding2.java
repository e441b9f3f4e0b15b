/*
 * Binds R.layout.text_row42, whose LinearLayout root must hold a TextView with id tv_text, stored
 * in text. All creation paths end in bind, which returns a populated instance or throws, so text
 * is never null on a built binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TextRow4Binding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView text;

  /**
   * Only bind calls this, passing a text view its lookup has just returned.
   */
  private TextRow4Binding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TextRow4Binding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextRow4Binding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView does the attaching afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.text_row42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextRow4Binding2 bind(@androidx.annotation.NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextRow4Binding2((LinearLayout) rootView, text);
    }
    // Reached only via the break, with id still R.id.tv_text, so the message names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
