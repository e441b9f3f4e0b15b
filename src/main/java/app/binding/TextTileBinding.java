/*
 * Wraps the text_tile layout: a LinearLayout root containing a TextView with id tv_text. bind
 * finds and checks that child, casts the root and stores both; each inflate overload creates the
 * tree and then calls bind.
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

public final class TextTileBinding implements ViewBinding {
  @NonNull
  public static TextTileBinding bind(@NonNull final View rootView) {
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    // Throws ClassCastException if the tile layout's root is any type other than LinearLayout.
    return new TextTileBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextTileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, giving a detached view
    // with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.text_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextTileBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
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
