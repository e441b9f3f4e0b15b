/*
 * Inflates the chat_exit_tip layout, or wraps a view already inflated from it, and holds its root
 * and three text views for direct access. Both inflate overloads end in bind, which looks up each
 * child by ID once, checks them in a fixed order and builds the instance through the private
 * constructor. The object holds no other state, and the views stay owned by the hierarchy they
 * came from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.R;

/**
 * The chat's exit tip: a ConstraintLayout root with its three buttons, found once in bind.
 */
public final class ChatExitTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstButton;

  @NonNull
  public final AppCompatTextView secondButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  private ChatExitTipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstButton,
      @NonNull AppCompatTextView secondButton, @NonNull AppCompatTextView confirmButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatExitTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatExitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies LayoutParams and the value
    // handed to bind is the layout's own root rather than the parent. Attaching is a separate
    // addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_exit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatExitTipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing. For example, with no second_button the message names second_button, even though
    // first_button was found.
    missingId: {
      id = R.id.first_button;
      AppCompatTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      AppCompatTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ChatExitTipBinding((ConstraintLayout) rootView, firstButton, secondButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
