/*
 * Holds direct references to the views of the connect_summary layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes the new root
 * to bind. bind looks up nine child views by id and throws at the first one that is absent; if all
 * are found, it builds an instance through the private constructor. The root must be a
 * ConstraintLayout because bind casts it, and every field is final, so a binding always reflects
 * the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.gottime.AddConnectTimeItemView;

import app.R;

public final class ConnectSummaryBinding implements ViewBinding {
  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ConnectSummaryBinding(@androidx.annotation.NonNull ConstraintLayout constraintLayout,
      @androidx.annotation.NonNull AppCompatImageView appCompatImageView,
      @androidx.annotation.NonNull ConstraintLayout constraintLayout2,
      @androidx.annotation.NonNull ImageView imageView,
      @androidx.annotation.NonNull AddConnectTimeItemView addConnectTimeItemView,
      @androidx.annotation.NonNull TextView textView,
      @androidx.annotation.NonNull TextView textView2,
      @androidx.annotation.NonNull TextView textView3,
      @androidx.annotation.NonNull TextView textView4,
      @androidx.annotation.NonNull TextView textView5) {
    this.rootView = constraintLayout;
    this.backButton = appCompatImageView;
    this.layoutConnectInfo = constraintLayout2;
    this.regionsCurrentRegionsIcon = imageView;
    this.summaryAddTimeViewContainer = addConnectTimeItemView;
    this.tvSummaryConnectedTime = textView;
    this.tvSummaryConnectedTimeDesc = textView2;
    this.tvSummaryRegionsName = textView3;
    this.tvSummaryTotalDownload = textView4;
    this.tvSummaryTotalUpload = textView5;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in a fixed order: back_button, constraint_layout2, image_view,
   * add_connect_time_item_view, tv_summary_connected_time, text_view2, tv_summary_regions_name,
   * tv_summary_total_download, tv_summary_total_upload. The first absent id decides the exception,
   * so if image_view and text_view2 are both absent, the message names only image_view.
   */
  @androidx.annotation.NonNull
  public static ConnectSummaryBinding bind(@androidx.annotation.NonNull View view) {
    // The lookup searches the children of the passed view, so the root itself is not matched by
    // id.
    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.back_button);
    if (appCompatImageView != null) {
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.constraint_layout2);
      if (constraintLayout != null) {
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
          AddConnectTimeItemView addConnectTimeItemView = ViewBindings.findChildViewById(view, R.id.add_connect_time_item_view);
          if (addConnectTimeItemView != null) {
            TextView textView = ViewBindings.findChildViewById(view, R.id.tv_summary_connected_time);
            if (textView != null) {
              TextView textView2 = ViewBindings.findChildViewById(view, R.id.text_view2);
              if (textView2 != null) {
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_summary_regions_name);
                if (textView3 != null) {
                  TextView textView4 = ViewBindings.findChildViewById(view, R.id.tv_summary_total_download);
                  if (textView4 != null) {
                    TextView textView5 = ViewBindings.findChildViewById(view, R.id.tv_summary_total_upload);
                    if (textView5 != null) {
                      // The unchecked cast means a root of another type fails with
                      // ClassCastException, but only after all nine lookups have succeeded.
                      return new ConnectSummaryBinding((ConstraintLayout) view, appCompatImageView,
                          constraintLayout, imageView, addConnectTimeItemView, textView, textView2,
                          textView3, textView4, textView5);
                    }
                  } else {
                    // getResourceName turns the numeric id into its readable package:type/name
                    // form for the message.
                    String missingId = view.getResources().getResourceName(R.id.tv_summary_total_download);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }
                } else {
                  String missingId = view.getResources().getResourceName(R.id.tv_summary_regions_name);
                  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
              } else {
                String missingId = view.getResources().getResourceName(R.id.text_view2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
            } else {
              String missingId = view.getResources().getResourceName(R.id.tv_summary_connected_time);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
          } else {
            String missingId = view.getResources().getResourceName(R.id.add_connect_time_item_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        } else {
          String missingId = view.getResources().getResourceName(R.id.image_view);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      } else {
        String missingId = view.getResources().getResourceName(R.id.constraint_layout2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    } else {
      String missingId = view.getResources().getResourceName(R.id.back_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when tv_summary_total_upload is missing. Every other failed check throws in its
    // own else branch and the success path returns, so falling out of the nested ifs means the
    // innermost test failed.
    String missingId = view.getResources().getResourceName(R.id.tv_summary_total_upload);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ConnectSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static ConnectSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup,
      boolean attachToParent) {
    // Passing viewGroup with false lets the inflater take layout params from the parent while
    // still returning the inflated root, not the parent, which is what bind needs.
    View root = layoutInflater.inflate(R.layout.connect_summary, viewGroup, false);
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to viewGroup.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView backButton;

  /**
   * Bound to R.id.constraint_layout2, not to an id matching this field's name.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout layoutConnectInfo;

  /**
   * Bound to R.id.image_view.
   */
  @androidx.annotation.NonNull
  public final ImageView regionsCurrentRegionsIcon;

  /**
   * Bound to R.id.add_connect_time_item_view.
   */
  @androidx.annotation.NonNull
  public final AddConnectTimeItemView summaryAddTimeViewContainer;

  @androidx.annotation.NonNull
  public final TextView tvSummaryConnectedTime;

  /**
   * Bound to R.id.text_view2.
   */
  @androidx.annotation.NonNull
  public final TextView tvSummaryConnectedTimeDesc;

  @androidx.annotation.NonNull
  public final TextView tvSummaryRegionsName;

  @androidx.annotation.NonNull
  public final TextView tvSummaryTotalDownload;

  @androidx.annotation.NonNull
  public final TextView tvSummaryTotalUpload;
}
