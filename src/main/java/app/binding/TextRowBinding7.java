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

/**
 * 视图绑定类：持有布局根视图与其中的文本控件。
 */
public final class TextRowBinding7 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private TextRowBinding7(@NonNull LinearLayout root, @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * 函数用途：把 LayoutInflater 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static TextRowBinding7 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * 函数用途：把 LayoutInflater 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static TextRowBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the view is added just
    // below. A true attachToParent needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.text_row7_18a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 函数用途：把 View 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static TextRowBinding7 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TextRowBinding7((LinearLayout) rootView, tvText);
    }
    // Reached only through the break, so id still holds the id whose lookup returned null, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
