/*
 * Gives typed access to the chat_input layout: a ConstraintLayout root whose fourteen required
 * children cover the message field, several buttons, two lists, shadows, a background image and an
 * unread counter. inflate builds the view tree and hands its root to bind. bind resolves every
 * child by id in a fixed order, throws on the first one absent, and only then constructs the
 * binding, so a returned instance never holds a null field. The binding only caches references; it
 * sets no listeners or content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.widget.ShadowGradientView;

import app.R;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout. It is distinct from inputView,
   * which is another ConstraintLayout found among the root's descendants.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout actionMenuButton;

  @NonNull public final ShadowGradientView bottomShadow;

  @NonNull public final AppCompatImageView chatBackground;

  @NonNull public final LinearLayout clearHistoryButton;

  @NonNull public final LinearLayout inputLayout;

  @NonNull public final ConstraintLayout inputView;

  @NonNull public final AppCompatEditText messageInput;

  @NonNull public final RecyclerView recommendTipList;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout resetButton;

  @NonNull public final AppCompatImageView sendButton;

  /**
   * Declared as plain View, so whatever widget carries the tip_shadow id is accepted, and bind
   * performs no type check for it.
   */
  @NonNull public final View tipShadow;

  @NonNull public final AppCompatImageView topicButton;

  @NonNull public final AppCompatTextView tvUnreadCount;

  /**
   * Arguments are positional and several share a type, such as the four LinearLayouts, three
   * AppCompatImageViews and two RecyclerViews. Reordering parameters here or at the call in bind
   * would therefore swap fields silently, with no compile error.
   */
  private ChatInputBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionMenuButton,
      @NonNull ShadowGradientView bottomShadow,
      @NonNull AppCompatImageView chatBackground,
      @NonNull LinearLayout clearHistoryButton,
      @NonNull LinearLayout inputLayout,
      @NonNull ConstraintLayout inputView,
      @NonNull AppCompatEditText messageInput,
      @NonNull RecyclerView recommendTipList,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout resetButton,
      @NonNull AppCompatImageView sendButton,
      @NonNull View tipShadow,
      @NonNull AppCompatImageView topicButton,
      @NonNull AppCompatTextView tvUnreadCount) {
    this.rootView = rootView;
    this.actionMenuButton = actionMenuButton;
    this.bottomShadow = bottomShadow;
    this.chatBackground = chatBackground;
    this.clearHistoryButton = clearHistoryButton;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.messageInput = messageInput;
    this.recommendTipList = recommendTipList;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.sendButton = sendButton;
    this.tipShadow = tipShadow;
    this.topicButton = topicButton;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params until some
    // container adds it.
    return ChatInputBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the branch below so that inflate
    // returns the chat_input root, not the parent, and bind sees the right view. parent must be
    // non-null whenever attachToParent is true.
    var root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {

    // Each lookup is cast to its field's declared type. If the id exists but holds another widget
    // type, the cast throws ClassCastException rather than the NullPointerException used for a
    // missing id.
    var actionMenuButton =
        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.action_menu_button);
    // Checks run top to bottom and the first miss ends bind, so with both action_menu_button and
    // send_button absent, only action_menu_button is named in the message.
    if (actionMenuButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.action_menu_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var bottomShadow =
        (ShadowGradientView) ViewBindings.findChildViewById(rootView, R.id.bottom_shadow);
    if (bottomShadow == null) {
      var missingId = rootView.getResources().getResourceName(R.id.bottom_shadow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var chatBackground =
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.chat_background);
    if (chatBackground == null) {
      var missingId = rootView.getResources().getResourceName(R.id.chat_background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var clearHistoryButton =
        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.clear_history_button);
    if (clearHistoryButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.clear_history_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (inputLayout == null) {
      var missingId = rootView.getResources().getResourceName(R.id.input_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var inputView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.input_view);
    if (inputView == null) {
      var missingId = rootView.getResources().getResourceName(R.id.input_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var messageInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.message_input);
    if (messageInput == null) {
      var missingId = rootView.getResources().getResourceName(R.id.message_input);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var recommendTipList =
        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recommend_tip_list);
    if (recommendTipList == null) {
      var missingId = rootView.getResources().getResourceName(R.id.recommend_tip_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // recycler_view is also looked up by back_recycler's binding, but findChildViewById searches
    // only under the given root, so the shared id never reaches across layouts.
    var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      var missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var resetButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reset_button);
    if (resetButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.reset_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var sendButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.send_button);
    if (sendButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.send_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike its siblings this lookup has no cast, matching the View-typed field.
    var tipShadow = ViewBindings.findChildViewById(rootView, R.id.tip_shadow);
    if (tipShadow == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tip_shadow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var topicButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topic_button);
    if (topicButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.topic_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var tvUnreadCount =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
    if (tvUnreadCount == null) {
      var missingId = rootView.getResources().getResourceName(R.id.tv_unread_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all fourteen lookups succeed. The root cast to ConstraintLayout comes
    // last, so a wrong root type surfaces only after every child check has passed.
    return new ChatInputBinding(
        (ConstraintLayout) rootView,
        actionMenuButton,
        bottomShadow,
        chatBackground,
        clearHistoryButton,
        inputLayout,
        inputView,
        messageInput,
        recommendTipList,
        recyclerView,
        resetButton,
        sendButton,
        tipShadow,
        topicButton,
        tvUnreadCount);
  }
}
