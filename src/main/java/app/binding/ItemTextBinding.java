/*
 * Holds typed references to the views of the item_text layout: a LinearLayout root and its tv_text
 * TextView. Each inflate overload builds the view tree and passes it to bind, which resolves the
 * child once.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public static ItemTextBinding bind(@NonNull final View rootView) {
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      // The message names the missing ID, so a layout lacking tv_text fails at bind time rather
      // than on first use of text.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    return new ItemTextBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the result, which bind needs,
    // while a non-null parent still supplies layout parameters.
    final View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private ItemTextBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;
}
