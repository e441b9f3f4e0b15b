/*
 * Holds references to the views of the rating_dialog layout: five image views, the LinearLayout
 * that holds them and a close text view, all under a RelativeLayout root. inflate creates the
 * layout and passes its root to bind. bind resolves each child by id and builds the instance only
 * when every lookup finds a view. If any is missing, it throws with that view's resource name.
 * Callers reach the dialog's content through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The constructor is private, so bind is the one way in and every field is set to a found,
 * non-null view.
 */
public final class RatingDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a layout whose top element differs
   * breaks binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiveCallResultImageView;

  @NonNull
  public final ImageView fourCallResultImageView;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final ImageView oneCallResultImageView;

  @NonNull
  public final TextView starCloseBtn;

  @NonNull
  public final ImageView threeCallResultImageView;

  @NonNull
  public final ImageView twoCallResultImageView;

  private RatingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fiveCallResultImageView, @NonNull ImageView fourCallResultImageView,
      @NonNull LinearLayout llStars, @NonNull ImageView oneCallResultImageView,
      @NonNull TextView starCloseBtn, @NonNull ImageView threeCallResultImageView,
      @NonNull ImageView twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.llStars = llStars;
    this.oneCallResultImageView = oneCallResultImageView;
    this.starCloseBtn = starCloseBtn;
    this.threeCallResultImageView = threeCallResultImageView;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout params from the XML are not applied, which suits a dialog
    // given its own window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, so callers must pass both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error can name the missing view.
    int id;
    // id is set before each lookup, so at a break it names exactly the view that was not found.
    missingId: {
      // Checks go in the order written, not one to five. Example: if one_call_result_image_view
      // and two_call_result_image_view are both missing, the error names
      // one_call_result_image_view, since it is looked up first.
      id = R.id.five_call_result_image_view;
      ImageView fiveCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_image_view;
      ImageView fourCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.one_call_result_image_view;
      ImageView oneCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneCallResultImageView == null) {
        break missingId;
      }

      id = R.id.star_close_btn;
      TextView starCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (starCloseBtn == null) {
        break missingId;
      }

      id = R.id.three_call_result_image_view;
      ImageView threeCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (threeCallResultImageView == null) {
        break missingId;
      }

      id = R.id.two_call_result_image_view;
      ImageView twoCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the cast throws ClassCastException for
      // a non-RelativeLayout root.
      return new RatingDialogBinding((RelativeLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, llStars, oneCallResultImageView, starCloseBtn,
          threeCallResultImageView, twoCallResultImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
