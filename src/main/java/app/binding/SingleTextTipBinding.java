/*
 * Binds the single_text_tip layout, exposing its LinearLayout root through getRoot and its
 * TextView with id tv_text as a final field. Either inflate overload ends in bind, which throws
 * NullPointerException naming tv_text if that child is missing below the root.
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

public final class SingleTextTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvText;

  private SingleTextTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params in the tip root's XML are not applied until
    // the view is added to a container.
    return SingleTextTipBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    var root = inflater.inflate(R.layout.single_text_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextTipBinding bind(@NonNull View rootView) {

    var tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast to LinearLayout runs after the child check, so a different root type throws
    // ClassCastException here.
    return new SingleTextTipBinding((LinearLayout) rootView, tvText);
  }
}
