/*
 * Binds the view tree of R.layout.time_remind, rooted in a ConstraintLayout, to eleven typed
 * fields: two AppCompatImageViews, two LinearLayouts, three TextViews, two RelativeLayouts and two
 * plain Views. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up the eleven IDs in a fixed order and throws on the first one
 * missing. Only when all eleven are found does it call the private constructor, so a returned
 * binding holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TimeRemindBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgCotTimeRemindClose;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgTimeGetIt;

  @androidx.annotation.NonNull
  public final LinearLayout llTimeRemainDivider;

  /**
   * This field is typed and looked up as a TextView even though its name and its ID start with ll.
   */
  @androidx.annotation.NonNull
  public final TextView llUpdateInfo;

  @androidx.annotation.NonNull
  public final LinearLayout llVipGetMoreTime;

  @androidx.annotation.NonNull
  public final RelativeLayout rlGetTimeBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTomeCotBottomContainer;

  @androidx.annotation.NonNull
  public final TextView tvCreditRemindTitle;

  @androidx.annotation.NonNull
  public final TextView tvTimeGetIt;

  /**
   * This field and viewTop are plain Views, so any view type found under their IDs is accepted.
   */
  @androidx.annotation.NonNull
  public final View viewDivider;

  @androidx.annotation.NonNull
  public final View viewTop;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The argument order matches
   * both the field declarations and the order of the lookups in bind.
   */
  private TimeRemindBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView imgCotTimeRemindClose,
      @androidx.annotation.NonNull AppCompatImageView imgTimeGetIt,
      @androidx.annotation.NonNull LinearLayout llTimeRemainDivider,
      @androidx.annotation.NonNull TextView llUpdateInfo,
      @androidx.annotation.NonNull LinearLayout llVipGetMoreTime,
      @androidx.annotation.NonNull RelativeLayout rlGetTimeBtn,
      @androidx.annotation.NonNull RelativeLayout rlTomeCotBottomContainer,
      @androidx.annotation.NonNull TextView tvCreditRemindTitle, @androidx.annotation.NonNull TextView tvTimeGetIt,
      @androidx.annotation.NonNull View viewDivider, @androidx.annotation.NonNull View viewTop) {
    this.rootView = rootView;
    this.imgCotTimeRemindClose = imgCotTimeRemindClose;
    this.imgTimeGetIt = imgTimeGetIt;
    this.llTimeRemainDivider = llTimeRemainDivider;
    this.llUpdateInfo = llUpdateInfo;
    this.llVipGetMoreTime = llVipGetMoreTime;
    this.rlGetTimeBtn = rlGetTimeBtn;
    this.rlTomeCotBottomContainer = rlTomeCotBottomContainer;
    this.tvCreditRemindTitle = tvCreditRemindTitle;
    this.tvTimeGetIt = tvTimeGetIt;
    this.viewDivider = viewDivider;
    this.viewTop = viewTop;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TimeRemindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TimeRemindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.time_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TimeRemindBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // not found. For example, if view_divider is missing, the first nine lookups succeed, the
    // break happens at the tenth, view_top is never searched for, and the message reports
    // view_divider.
    missingId: {
      id = R.id.img_cot_time_remind_close;
      AppCompatImageView imgCotTimeRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCotTimeRemindClose == null) {
        break missingId;
      }

      id = R.id.img_time_get_it;
      AppCompatImageView imgTimeGetIt = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeGetIt == null) {
        break missingId;
      }

      id = R.id.ll_time_remain_divider;
      LinearLayout llTimeRemainDivider = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRemainDivider == null) {
        break missingId;
      }

      id = R.id.ll_update_info;
      // The lookup result is cast to TextView on assignment. If the view under ll_update_info is
      // of an unrelated type, a ClassCastException is thrown here instead of the missing-view
      // exception.
      TextView llUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip_get_more_time;
      LinearLayout llVipGetMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (llVipGetMoreTime == null) {
        break missingId;
      }

      id = R.id.rl_get_time_btn;
      RelativeLayout rlGetTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlGetTimeBtn == null) {
        break missingId;
      }

      id = R.id.rl_tome_cot_bottom_container;
      RelativeLayout rlTomeCotBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTomeCotBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_credit_remind_title;
      TextView tvCreditRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_get_it;
      TextView tvTimeGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGetIt == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException, even after
      // all eleven child lookups have succeeded.
      return new TimeRemindBinding((ConstraintLayout) rootView, imgCotTimeRemindClose,
          imgTimeGetIt, llTimeRemainDivider, llUpdateInfo, llVipGetMoreTime, rlGetTimeBtn,
          rlTomeCotBottomContainer, tvCreditRemindTitle, tvTimeGetIt, viewDivider, viewTop);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message points
    // to the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
