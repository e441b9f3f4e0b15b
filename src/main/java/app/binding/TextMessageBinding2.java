/*
 * Wraps the LinearLayout root of R.layout.text_message2 with its single TextView, id tv_text.
 * Creation goes inflate, then bind. bind also works alone on an existing root and either returns
 * the holder or throws with the missing id's name.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextMessageBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private TextMessageBinding2(@NonNull LinearLayout root, @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout_ attributes on the layout's root
    // element have no parent to resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMessageBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // A null here means no view under rootView has id tv_text. The break skips construction
        // and reaches the throw.
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a LinearLayout.
      return new TextMessageBinding2((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
