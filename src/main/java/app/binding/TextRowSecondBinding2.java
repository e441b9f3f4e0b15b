/*
 * Builds or wraps a view tree from R.layout.text_row_second2 and returns its root with the
 * TextView registered under R.id.tv_text. inflate creates the tree and delegates to bind. bind can
 * also wrap a tree inflated elsewhere, and it reaches the constructor only after the text view is
 * found, so neither field is null.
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

/**
 * View binding for a layout whose {@link LinearLayout} root holds a single text view.
 */
public final class TextRowSecondBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView text;

  private TextRowSecondBinding2(@androidx.annotation.NonNull LinearLayout rootView,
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
  public static TextRowSecondBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextRowSecondBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters. The addView below
    // performs the attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_row_second2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextRowSecondBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A miss breaks out of the block. id keeps R.id.tv_text, so the exception below reports that
    // ID by its resource name.
    missingId: {
      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new TextRowSecondBinding2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
