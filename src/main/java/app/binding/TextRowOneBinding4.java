/*
 * Gives typed access to the text_row_one layout: its LinearLayout root and the TextView with ID
 * tvText. inflate builds the views and bind either fills both fields or throws.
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

public final class TextRowOneBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  private TextRowOneBinding4(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    root = rootView;
    text = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextRowOneBinding4 bind(@NonNull View rootView) {
    // Searches below rootView for tvText. A missing view leads to a NullPointerException that
    // names the resource, so the layout must keep that ID.
    TextView view = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
    if (view == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tvText);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new TextRowOneBinding4((LinearLayout) rootView, view);
  }

  @NonNull
  public static TextRowOneBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowOneBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the root gets matching layout params. Attaching happens below with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.text_row_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
