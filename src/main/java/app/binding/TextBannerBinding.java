/*
 * Wraps the text_banner layout, exposing its root LinearLayout and the tv_text TextView inside it.
 * Callers inflate through either overload, or call bind on an existing view, then read text and
 * getRoot.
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

public final class TextBannerBinding implements ViewBinding {
  @NonNull
  public static TextBannerBinding bind(@NonNull final View rootView) {
    // findChildViewById searches the root's descendants for tv_text and yields null when no such
    // view exists, which triggers the exception below.
    final TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }
    return new TextBannerBinding((LinearLayout) rootView, text);
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.text_banner, parent, false);
    if (attachToParent) {
      // Adding the view here, after an unattached inflate, keeps root as the value passed to bind;
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView text;

  private TextBannerBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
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
