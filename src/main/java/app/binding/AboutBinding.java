/*
 * Binds the about layout's ConstraintLayout root and fourteen required child views into final
 * fields, so screens can use each view without their own lookups. Callers either inflate the
 * layout, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks the views up by id in a fixed order and builds the object only when every one is
 * found. The first missing view stops the lookups and throws a NullPointerException naming its
 * resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Each instance pairs one root with the children found under it, and each bind call returns a new
 * instance.
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView contactUsButton;

  @NonNull
  public final AppCompatTextView emailButton;

  @NonNull
  public final LinearLayout ipLocationButton;

  @NonNull
  public final ImageFilterView ivUserAvatar;

  @NonNull
  public final LinearLayout networkButton;

  @NonNull
  public final AppCompatTextView privacyButton;

  @NonNull
  public final AppCompatTextView rateUsButton;

  @NonNull
  public final AppCompatTextView termUseButton;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVipTip;

  @NonNull
  public final AppCompatTextView tvVipTip1;

  @NonNull
  public final LinearLayout vipCardView;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found under
   * rootView.
   */
  private AboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView contactUsButton, @NonNull AppCompatTextView emailButton,
      @NonNull LinearLayout ipLocationButton, @NonNull ImageFilterView ivUserAvatar,
      @NonNull LinearLayout networkButton, @NonNull AppCompatTextView privacyButton,
      @NonNull AppCompatTextView rateUsButton, @NonNull AppCompatTextView termUseButton,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvVipTip, @NonNull AppCompatTextView tvVipTip1,
      @NonNull LinearLayout vipCardView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactUsButton = contactUsButton;
    this.emailButton = emailButton;
    this.ipLocationButton = ipLocationButton;
    this.ivUserAvatar = ivUserAvatar;
    this.networkButton = networkButton;
    this.privacyButton = privacyButton;
    this.rateUsButton = rateUsButton;
    this.termUseButton = termUseButton;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVipTip = tvVipTip;
    this.tvVipTip1 = tvVipTip1;
    this.vipCardView = vipCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without attaching.
    // If true were passed, inflate would return the parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.about, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root is still left inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id after leaving the block.
    int id;
    // Each step stores the id before its lookup and breaks out on null, so the code after the
    // block knows which view failed. For example, if backButton through tvId are found but tvName
    // is not, id is R.id.tvName at the break, tvVipTip, tvVipTip1 and vipCardView are never looked
    // up, and the message names tvName.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      AppCompatTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      AppCompatTextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.ipLocationButton;
      LinearLayout ipLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ipLocationButton == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageFilterView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.networkButton;
      LinearLayout networkButton = ViewBindings.findChildViewById(rootView, id);
      if (networkButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      AppCompatTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.rateUsButton;
      AppCompatTextView rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.termUseButton;
      AppCompatTextView termUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termUseButton == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tvVipTip1;
      AppCompatTextView tvVipTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip1 == null) {
        break missingId;
      }

      id = R.id.vipCardView;
      LinearLayout vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AboutBinding((ConstraintLayout) rootView, backButton, contactUsButton, emailButton,
          ipLocationButton, ivUserAvatar, networkButton, privacyButton, rateUsButton,
          termUseButton, tvId, tvName, tvVipTip, tvVipTip1, vipCardView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps the @NonNull promise on its return
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
