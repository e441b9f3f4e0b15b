/*
 * Wraps the single_text10 layout: a LinearLayout root holding one TextView with id tv_text.
 * inflate creates the view tree, and bind resolves tv_text and stores both views in final fields
 * that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SingleTextBinding10 implements ViewBinding {
  private SingleTextBinding10(@androidx.annotation.NonNull LinearLayout linearLayout,
      @androidx.annotation.NonNull TextView textView) {
    this.rootView = linearLayout;
    this.tvText = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast. A missing tv_text throws NullPointerException naming that id, and a root of
   * another type throws ClassCastException at the cast.
   */
  @androidx.annotation.NonNull
  public static SingleTextBinding10 bind(@androidx.annotation.NonNull View view) {
    TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text);
    // The check happens before construction, so no instance can exist with a null tvText.
    if (textView == null) {
      String missingId = view.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SingleTextBinding10((LinearLayout) view, textView);
  }

  @androidx.annotation.NonNull
  public static SingleTextBinding10 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SingleTextBinding10 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup,
      boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root and not viewGroup, so bind gets
    // the right view. The optional addView below needs a non-null viewGroup.
    View root = layoutInflater.inflate(R.layout.single_text10, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvText;
}
