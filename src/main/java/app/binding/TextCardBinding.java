/*
 * Binds the text_card layout to a class holding its LinearLayout root and the tv_text child. bind
 * validates the child and both inflate paths end there, so a returned instance always has both
 * views set.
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

public final class TextCardBinding implements ViewBinding {
  @NonNull
  public static TextCardBinding bind(@NonNull final View rootView) {
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      // getResourceName turns the numeric ID into its resource name, so the failure message is
      // readable.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    return new TextCardBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach false makes inflate return the layout root itself; with true it would return parent,
    // which bind would then wrap instead.
    final View root = inflater.inflate(R.layout.text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextCardBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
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
