/*
 * Wraps the single_text_panel layout: a LinearLayout root and one TextView found by id tv_text.
 * inflate creates the tree without attaching, optionally adds it to parent, and passes the root to
 * bind, which rejects a tree that lacks tv_text.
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

public final class SingleTextPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use layout-specific methods without
   * casting.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return SingleTextPanelBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    var root = inflater.inflate(R.layout.single_text_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextPanelBinding bind(@NonNull View rootView) {

    // If tv_text is absent, the exception text ends with its resource name, for example one ending
    // in ':id/tv_text', so the failing id can be read from the stack trace.
    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextPanelBinding((LinearLayout) rootView, tvText);
  }
}
