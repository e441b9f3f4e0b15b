/*
 * Inflates conversation_tip, or wraps an inflated copy, and exposes its FrameLayout root and its
 * one TextView, found once by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.R;

/**
 * The separator row between two conversations of a chat: a FrameLayout root around one tip text.
 */
public final class ConversationTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tip;

  private ConversationTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for LayoutParams. Attaching, when asked, is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationTipBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block, so a missing tip throws at once,
    // named through its resource name. A root that is not a FrameLayout fails the cast below.
    TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
    if (tip == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tip)));
    }
    return new ConversationTipBinding((FrameLayout) rootView, tip);
  }
}
