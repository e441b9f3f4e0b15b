/*
 * Wraps the single_text_header layout, a LinearLayout root with a TextView child whose id is
 * tv_text. inflate hands the inflated root to bind, which looks for that child below the root and
 * throws NullPointerException naming the id if it is absent.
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

public final class SingleTextHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return SingleTextHeaderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching, so bind
    // receives the header root rather than the parent.
    var root = inflater.inflate(R.layout.single_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextHeaderBinding bind(@NonNull View rootView) {

    // findChildViewById searches the root's children and their subtrees, not the root itself, so
    // tv_text must sit below the LinearLayout.
    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextHeaderBinding((LinearLayout) rootView, tvText);
  }
}
