/*
 * Holds the text_panel layout's LinearLayout root and its tv_text TextView. Either inflate
 * overload builds the tree and defers to bind, which checks for the child and casts the root
 * before constructing the instance.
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

public final class TextPanelBinding implements ViewBinding {
  @NonNull
  public static TextPanelBinding bind(@NonNull final View rootView) {
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    // Both views are non-null at this point: rootView by its annotation and text by the check
    // above.
    return new TextPanelBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextPanelBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated without attaching so the return is the panel's own root; when
    // attachToParent is true it is added after.
    final View root = inflater.inflate(R.layout.text_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextPanelBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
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
