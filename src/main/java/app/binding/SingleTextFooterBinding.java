/*
 * Exposes the one TextView of the single_text_footer layout through a binding whose LinearLayout
 * root is returned by getRoot. Construction goes through inflate or bind, and the private
 * constructor runs only after tv_text is found, so tvText is never null in a returned binding.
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

public final class SingleTextFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_* attributes; callers that need them use
    // the three-argument overload.
    return SingleTextFooterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    var root = inflater.inflate(R.layout.single_text_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextFooterBinding bind(@NonNull View rootView) {

    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      // The message is the fixed prefix plus the package:type/entry name, for example one ending
      // in ':id/tv_text'.
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextFooterBinding((LinearLayout) rootView, tvText);
  }
}
