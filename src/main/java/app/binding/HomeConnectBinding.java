/*
 * Holds typed references to twenty views of R.layout.activity_connecting so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every id in a fixed order, stops at the first one that is missing, and
 * throws naming that id. Only when all twenty are found does it call the private constructor, so a
 * returned binding always has every field set. The binding keeps no other state: it only stores
 * the views it was given.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.gottime.AddConnectTimeItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeConnectBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; it is typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor, which runs only after bind
   * has found every view, so callers can use these fields without null checks.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView backButton;

  @androidx.annotation.NonNull
  public final ConstraintLayout cardView;

  @androidx.annotation.NonNull
  public final FrameLayout chatContainer;

  @androidx.annotation.NonNull
  public final AppCompatImageView closeErrorTip;

  @androidx.annotation.NonNull
  public final ConstraintLayout connectErrorLayout;

  @androidx.annotation.NonNull
  public final ImageView ivSummaryRegionsIcon;

  @androidx.annotation.NonNull
  public final ImageView ivSummaryVipIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView locationButton;

  @androidx.annotation.NonNull
  public final LinearLayout protectView;

  @androidx.annotation.NonNull
  public final LinearLayout speedView;

  @androidx.annotation.NonNull
  public final AddConnectTimeItemView summaryAddTimeViewContainer;

  @androidx.annotation.NonNull
  public final AppCompatImageView switchButton;

  @androidx.annotation.NonNull
  public final LinearLayout switchOtherButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvConnectErrorTip;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvSummaryConnectedTime;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvSummaryConnectedTimeDesc;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvSummaryRegionsName;

  @androidx.annotation.NonNull
  public final TextView tvSummaryTotalDownload;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvSummaryTotalUpload;

  @androidx.annotation.NonNull
  public final FrameLayout websiteView;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind; several parameters share a type (for example the AppCompatTextView ones), so swapping
   * two of them would still compile but would store the wrong views.
   */
  private HomeConnectBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView backButton,
      @androidx.annotation.NonNull ConstraintLayout cardView,
      @androidx.annotation.NonNull FrameLayout chatContainer,
      @androidx.annotation.NonNull AppCompatImageView closeErrorTip,
      @androidx.annotation.NonNull ConstraintLayout connectErrorLayout,
      @androidx.annotation.NonNull ImageView ivSummaryRegionsIcon,
      @androidx.annotation.NonNull ImageView ivSummaryVipIcon,
      @androidx.annotation.NonNull AppCompatTextView locationButton,
      @androidx.annotation.NonNull LinearLayout protectView, @androidx.annotation.NonNull LinearLayout speedView,
      @androidx.annotation.NonNull AddConnectTimeItemView summaryAddTimeViewContainer,
      @androidx.annotation.NonNull AppCompatImageView switchButton,
      @androidx.annotation.NonNull LinearLayout switchOtherButton,
      @androidx.annotation.NonNull AppCompatTextView tvConnectErrorTip,
      @androidx.annotation.NonNull AppCompatTextView tvSummaryConnectedTime,
      @androidx.annotation.NonNull AppCompatTextView tvSummaryConnectedTimeDesc,
      @androidx.annotation.NonNull AppCompatTextView tvSummaryRegionsName,
      @androidx.annotation.NonNull TextView tvSummaryTotalDownload,
      @androidx.annotation.NonNull AppCompatTextView tvSummaryTotalUpload,
      @androidx.annotation.NonNull FrameLayout websiteView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.chatContainer = chatContainer;
    this.closeErrorTip = closeErrorTip;
    this.connectErrorLayout = connectErrorLayout;
    this.ivSummaryRegionsIcon = ivSummaryRegionsIcon;
    this.ivSummaryVipIcon = ivSummaryVipIcon;
    this.locationButton = locationButton;
    this.protectView = protectView;
    this.speedView = speedView;
    this.summaryAddTimeViewContainer = summaryAddTimeViewContainer;
    this.switchButton = switchButton;
    this.switchOtherButton = switchOtherButton;
    this.tvConnectErrorTip = tvConnectErrorTip;
    this.tvSummaryConnectedTime = tvSummaryConnectedTime;
    this.tvSummaryConnectedTimeDesc = tvSummaryConnectedTimeDesc;
    this.tvSummaryRegionsName = tvSummaryRegionsName;
    this.tvSummaryTotalDownload = tvSummaryTotalDownload;
    this.tvSummaryTotalUpload = tvSummaryTotalUpload;
    this.websiteView = websiteView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; it is the view to hand to setContentView or to
    // add to a container.
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no layout params derived from a container and is not
   * attached anywhere; the caller places it.
   */
  @androidx.annotation.NonNull
  public static HomeConnectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeConnectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only shapes the root's layout params;
    // because of that, root here is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_connecting, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks any required id fail here, at
    // creation, rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on a view tree that has already been inflated. rootView must be a ConstraintLayout, and
   * every id looked up below must exist among its descendants.
   */
  @androidx.annotation.NonNull
  public static HomeConnectBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any break leaves this block early and skips the return, so control reaches the error code
    // after the block with id still holding the id that failed.
    missingId: {
      id = R.id.back_button;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. For example, if both
      // card_view and chat_container are absent, the error names only card_view.
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.close_error_tip;
      AppCompatImageView closeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (closeErrorTip == null) {
        break missingId;
      }

      id = R.id.connectErrorLayout;
      ConstraintLayout connectErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorLayout == null) {
        break missingId;
      }

      id = R.id.ivSummaryRegionsIcon;
      ImageView ivSummaryRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryRegionsIcon == null) {
        break missingId;
      }

      id = R.id.ivSummaryVipIcon;
      ImageView ivSummaryVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryVipIcon == null) {
        break missingId;
      }

      id = R.id.location_button;
      AppCompatTextView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.protect_view;
      LinearLayout protectView = ViewBindings.findChildViewById(rootView, id);
      if (protectView == null) {
        break missingId;
      }

      id = R.id.speed_view;
      LinearLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.summaryAddTimeViewContainer;
      AddConnectTimeItemView summaryAddTimeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddTimeViewContainer == null) {
        break missingId;
      }

      id = R.id.switch_button;
      AppCompatImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_other_button;
      LinearLayout switchOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherButton == null) {
        break missingId;
      }

      id = R.id.tvConnectErrorTip;
      AppCompatTextView tvConnectErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectErrorTip == null) {
        break missingId;
      }

      id = R.id.tvSummaryConnectedTime;
      AppCompatTextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryConnectedTime == null) {
        break missingId;
      }

      id = R.id.tvSummaryConnectedTimeDesc;
      AppCompatTextView tvSummaryConnectedTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryConnectedTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvSummaryRegionsName;
      AppCompatTextView tvSummaryRegionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRegionsName == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalDownload;
      TextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalDownload == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalUpload;
      AppCompatTextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalUpload == null) {
        break missingId;
      }

      id = R.id.website_view;
      FrameLayout websiteView = ViewBindings.findChildViewById(rootView, id);
      if (websiteView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of any other type
      // that does contain every id therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new HomeConnectBinding((ConstraintLayout) rootView, backButton, cardView, chatContainer,
          closeErrorTip, connectErrorLayout, ivSummaryRegionsIcon, ivSummaryVipIcon, locationButton,
          protectView, speedView, summaryAddTimeViewContainer, switchButton, switchOtherButton,
          tvConnectErrorTip, tvSummaryConnectedTime, tvSummaryConnectedTimeDesc, tvSummaryRegionsName,
          tvSummaryTotalDownload, tvSummaryTotalUpload, websiteView);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing card_view yields a name ending in id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
