/*
 * Gives typed access to the text_badge layout, whose LinearLayout root must contain a TextView
 * with id tv_text. Inflation and binding are split, so an already inflated view can be wrapped
 * through bind alone.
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

public final class TextBadgeBinding implements ViewBinding {
  @NonNull
  public static TextBadgeBinding bind(@NonNull final View rootView) {
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new TextBadgeBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextBadgeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBadgeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.text_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextBadgeBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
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
