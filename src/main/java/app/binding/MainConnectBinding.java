/*
 * Binds the fragment_main_connect layout: a ConstraintLayout root plus thirty required descendant
 * views, each exposed as a public final field. inflate creates the tree and passes it to bind.
 * bind looks the views up in a fixed order and either builds the binding in one constructor call
 * or throws, naming the first id it could not find. The root is exposed twice, through getRoot and
 * through clRoot, and both refer to the same object.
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

import com.syvavia.net.common.ui.ByteTextView;
import com.syvavia.net.gottime.AddConnectTimeItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same instance in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id connect_time_item, whose name differs from this field's name.
   */
  @NonNull
  public final AddConnectTimeItemView addConnectTimeItemView;

  @NonNull
  public final ConstraintLayout clConnectText;

  /**
   * Not looked up by id. bind assigns the cast root here, because findChildViewById never matches
   * the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flConnectedContent;

  @NonNull
  public final FrameLayout flDisconnectContent;

  /**
   * A field holding a LinearLayout, not a getter method, despite its name.
   */
  @NonNull
  public final LinearLayout getVipButton;

  @NonNull
  public final ImageView imgRegionVipTag;

  @NonNull
  public final ImageView ivConnectBtn;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivConnectedBg;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final AppCompatImageView ivDownSpeed;

  @NonNull
  public final AppCompatImageView ivServerNext;

  @NonNull
  public final AppCompatImageView ivUpSpeed;

  @NonNull
  public final LinearLayout llRemainTime;

  @NonNull
  public final LinearLayout locationButton;

  @NonNull
  public final ImageView regionsCurrentRegionsIcon;

  @NonNull
  public final LinearLayout rlCotInfo;

  @NonNull
  public final ConstraintLayout rlMainSelectRegion;

  @NonNull
  public final ByteTextView tvConnectText;

  @NonNull
  public final ByteTextView tvConnectTextInfo;

  @NonNull
  public final ByteTextView tvConnected;

  @NonNull
  public final TextView tvMainCurrentRegionsName;

  @NonNull
  public final TextView tvMainDownload;

  @NonNull
  public final TextView tvMainUpload;

  @NonNull
  public final ByteTextView tvNotConnect;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvRemainTime;

  @NonNull
  public final TextView tvRemainTimeText;

  @NonNull
  public final ByteTextView tvTitleName;

  /**
   * Typed as plain View, so any view class carrying the view_ripple id binds without a cast
   * failure.
   */
  @NonNull
  public final View viewRipple;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Parameter order must
   * match the argument list in bind: many adjacent parameters share a type, such as ivConnected
   * and ivConnectedBg, so a swap would still compile and bind the wrong views.
   */
  private MainConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddConnectTimeItemView addConnectTimeItemView, @NonNull ConstraintLayout clConnectText,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flConnectedContent,
      @NonNull FrameLayout flDisconnectContent, @NonNull LinearLayout getVipButton,
      @NonNull ImageView imgRegionVipTag, @NonNull ImageView ivConnectBtn,
      @NonNull ImageView ivConnected, @NonNull ImageView ivConnectedBg,
      @NonNull ImageView ivConnecting, @NonNull AppCompatImageView ivDownSpeed,
      @NonNull AppCompatImageView ivServerNext, @NonNull AppCompatImageView ivUpSpeed,
      @NonNull LinearLayout llRemainTime, @NonNull LinearLayout locationButton,
      @NonNull ImageView regionsCurrentRegionsIcon, @NonNull LinearLayout rlCotInfo,
      @NonNull ConstraintLayout rlMainSelectRegion, @NonNull ByteTextView tvConnectText,
      @NonNull ByteTextView tvConnectTextInfo, @NonNull ByteTextView tvConnected,
      @NonNull TextView tvMainCurrentRegionsName, @NonNull TextView tvMainDownload,
      @NonNull TextView tvMainUpload, @NonNull ByteTextView tvNotConnect,
      @NonNull TextView tvPrivacy, @NonNull AppCompatTextView tvRemainTime,
      @NonNull TextView tvRemainTimeText, @NonNull ByteTextView tvTitleName,
      @NonNull View viewRipple) {
    this.rootView = rootView;
    this.addConnectTimeItemView = addConnectTimeItemView;
    this.clConnectText = clConnectText;
    this.clRoot = clRoot;
    this.flConnectedContent = flConnectedContent;
    this.flDisconnectContent = flDisconnectContent;
    this.getVipButton = getVipButton;
    this.imgRegionVipTag = imgRegionVipTag;
    this.ivConnectBtn = ivConnectBtn;
    this.ivConnected = ivConnected;
    this.ivConnectedBg = ivConnectedBg;
    this.ivConnecting = ivConnecting;
    this.ivDownSpeed = ivDownSpeed;
    this.ivServerNext = ivServerNext;
    this.ivUpSpeed = ivUpSpeed;
    this.llRemainTime = llRemainTime;
    this.locationButton = locationButton;
    this.regionsCurrentRegionsIcon = regionsCurrentRegionsIcon;
    this.rlCotInfo = rlCotInfo;
    this.rlMainSelectRegion = rlMainSelectRegion;
    this.tvConnectText = tvConnectText;
    this.tvConnectTextInfo = tvConnectTextInfo;
    this.tvConnected = tvConnected;
    this.tvMainCurrentRegionsName = tvMainCurrentRegionsName;
    this.tvMainDownload = tvMainDownload;
    this.tvMainUpload = tvMainUpload;
    this.tvNotConnect = tvNotConnect;
    this.tvPrivacy = tvPrivacy;
    this.tvRemainTime = tvRemainTime;
    this.tvRemainTimeText = tvRemainTimeText;
    this.tvTitleName = tvTitleName;
    this.viewRipple = viewRipple;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree whose root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; passing parent only lets it build the root's
    // layout params. Attachment follows below when requested, and that needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainConnectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Every null result breaks to the throw after this block, so the return inside it runs only
    // when all thirty lookups succeed. Lookup order decides which id is reported when several are
    // absent: if both tv_privacy and view_ripple are missing, tv_privacy is named, because it is
    // checked first.
    missingId: {
      id = R.id.connect_time_item;
      // findChildViewById infers its target type from this variable. A view with this id but
      // another class therefore fails here with ClassCastException rather than returning null.
      AddConnectTimeItemView addConnectTimeItemView = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeItemView == null) {
        break missingId;
      }

      id = R.id.cl_connect_text;
      ConstraintLayout clConnectText = ViewBindings.findChildViewById(rootView, id);
      if (clConnectText == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException, which
      // does not go through the missing-id path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_connected_content;
      FrameLayout flConnectedContent = ViewBindings.findChildViewById(rootView, id);
      if (flConnectedContent == null) {
        break missingId;
      }

      // Both FrameLayouts are required, and either one missing aborts the bind.
      id = R.id.fl_disconnect_content;
      FrameLayout flDisconnectContent = ViewBindings.findChildViewById(rootView, id);
      if (flDisconnectContent == null) {
        break missingId;
      }

      id = R.id.get_vip_button;
      LinearLayout getVipButton = ViewBindings.findChildViewById(rootView, id);
      if (getVipButton == null) {
        break missingId;
      }

      id = R.id.img_region_vip_tag;
      ImageView imgRegionVipTag = ViewBindings.findChildViewById(rootView, id);
      if (imgRegionVipTag == null) {
        break missingId;
      }

      id = R.id.iv_connect_btn;
      ImageView ivConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectBtn == null) {
        break missingId;
      }

      id = R.id.iv_connected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.iv_connected_bg;
      ImageView ivConnectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedBg == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_down_speed;
      // ivDownSpeed, ivServerNext and ivUpSpeed are typed AppCompatImageView, so the views
      // inflated for those ids must be that class or a subclass for the assignment to pass.
      AppCompatImageView ivDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSpeed == null) {
        break missingId;
      }

      id = R.id.iv_server_next;
      AppCompatImageView ivServerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivServerNext == null) {
        break missingId;
      }

      id = R.id.iv_up_speed;
      AppCompatImageView ivUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSpeed == null) {
        break missingId;
      }

      id = R.id.ll_remain_time;
      LinearLayout llRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemainTime == null) {
        break missingId;
      }

      id = R.id.location_button;
      LinearLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.regions_current_regions_icon;
      ImageView regionsCurrentRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionsCurrentRegionsIcon == null) {
        break missingId;
      }

      id = R.id.rl_cot_info;
      LinearLayout rlCotInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCotInfo == null) {
        break missingId;
      }

      id = R.id.rl_main_select_region;
      ConstraintLayout rlMainSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlMainSelectRegion == null) {
        break missingId;
      }

      id = R.id.tv_connect_text;
      ByteTextView tvConnectText = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_info;
      ByteTextView tvConnectTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTextInfo == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      ByteTextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_main_current_regions_name;
      TextView tvMainCurrentRegionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCurrentRegionsName == null) {
        break missingId;
      }

      id = R.id.tv_main_download;
      TextView tvMainDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDownload == null) {
        break missingId;
      }

      id = R.id.tv_main_upload;
      TextView tvMainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUpload == null) {
        break missingId;
      }

      id = R.id.tv_not_connect;
      ByteTextView tvNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvNotConnect == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      // tvRemainTime requires an AppCompatTextView, while tvRemainTimeText just below accepts any
      // TextView.
      AppCompatTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_remain_time_text;
      TextView tvRemainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      ByteTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_ripple;
      // This is the last lookup, so reaching the return below means every id resolved.
      View viewRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      // The first argument and clRoot are the same object, so the root is passed twice.
      return new MainConnectBinding((ConstraintLayout) rootView, addConnectTimeItemView, clConnectText,
          clRoot, flConnectedContent, flDisconnectContent, getVipButton, imgRegionVipTag,
          ivConnectBtn, ivConnected, ivConnectedBg, ivConnecting, ivDownSpeed, ivServerNext,
          ivUpSpeed, llRemainTime, locationButton, regionsCurrentRegionsIcon, rlCotInfo,
          rlMainSelectRegion, tvConnectText, tvConnectTextInfo, tvConnected, tvMainCurrentRegionsName,
          tvMainDownload, tvMainUpload, tvNotConnect, tvPrivacy, tvRemainTime, tvRemainTimeText,
          tvTitleName, viewRipple);
    }
    // id still holds the value of the failed lookup, because each assignment comes before its
    // search. getResourceName turns it into the full resource name (package, type and entry) for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
