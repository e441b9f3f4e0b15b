/*
 * Binds the faq_list_item layout: a LinearLayout root with an ImageView and two TextViews found by
 * id. The static inflate methods build the root from the layout resource and hand it to bind,
 * which also accepts an existing root. bind returns an instance only when all three children
 * exist; otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class FaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFaqForward;

  @NonNull
  public final TextView tvFaqAnswer;

  @NonNull
  public final TextView tvFaqQuestion;

  private FaqListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFaqForward,
      @NonNull TextView tvFaqAnswer, @NonNull TextView tvFaqQuestion) {
    this.rootView = rootView;
    this.ivFaqForward = ivFaqForward;
    this.tvFaqAnswer = tvFaqAnswer;
    this.tvFaqQuestion = tvFaqQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is the inflated root itself.
    // Attaching, when requested, is left to the addView step that follows.
    View root = inflater.inflate(ResourceIds.LayoutRes.faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so the three ids must sit
      // below rootView, not on it.
      id = ResourceIds.IdRes.iv_faq_forward;
      ImageView ivFaqForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqForward == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_faq_answer;
      TextView tvFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqAnswer == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_faq_question;
      TextView tvFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqQuestion == null) {
        break missingId;
      }

      return new FaqListItemBinding((LinearLayout) rootView, ivFaqForward, tvFaqAnswer,
          tvFaqQuestion);
    }
    // Reached only when a lookup broke out. The message ends with the resource name of id, for
    // example the tv_faq_answer entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
