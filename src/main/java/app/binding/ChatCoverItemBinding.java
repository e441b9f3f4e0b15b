/*
 * Wraps the chat_cover_item layout so callers get its root ConstraintLayout and four child views
 * as typed fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by ID and builds the holder only when all four are found; otherwise it throws an
 * exception naming the missing ID.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类：持有封面条目布局的根视图及其子控件。
 */
public final class ChatCoverItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView chatButton;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final View lineDot;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ChatCoverItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView chatButton, @NonNull AppCompatImageView cover,
      @NonNull View lineDot, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.chatButton = chatButton;
    this.cover = cover;
    this.lineDot = lineDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * 函数用途：把 LayoutInflater 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static ChatCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root that takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * 函数用途：把 LayoutInflater 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static ChatCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so bind always gets the
    // layout's own root and never the parent. parent must be non-null whenever attachToParent is
    // true.
    @NonNull View root = inflater.inflate(R.layout.chat_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 函数用途：把 View 绑定成 XML 生成的 binding 对象。
   */
  @NonNull
  public static ChatCoverItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id holding the
    // first missing view's ID. Lookups run in the order chat_button, cover, line_dot, tv_name.
    missingId: {
      id = R.id.chat_button;
      AppCompatImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.line_dot;
      View lineDot = ViewBindings.findChildViewById(rootView, id);
      if (lineDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatCoverItemBinding((ConstraintLayout) rootView, chatButton, cover, lineDot,
          tvName);
    }
    // Turns the numeric ID into its resource name, so a missing tv_name gives a message ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
