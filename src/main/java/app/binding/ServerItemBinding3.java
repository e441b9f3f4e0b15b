/*
 * Wraps a view tree built from R.layout.server_item3 and exposes its ConstraintLayout root, two
 * image views and one text view as final fields. An instance comes either from inflate, which
 * builds the tree and passes it to bind, or from bind called directly on an existing tree. Both
 * paths reach the private constructor only after every lookup has succeeded, so a returned binding
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ServerItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView serverCountryImg;

  @NonNull
  public final ImageView serverItemStatusView;

  @NonNull
  public final TextView serverSmartCountryName;

  private ServerItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView serverCountryImg,
      @NonNull ImageView serverItemStatusView, @NonNull TextView serverSmartCountryName) {
    this.rootView = rootView;
    this.serverCountryImg = serverCountryImg;
    this.serverItemStatusView = serverItemStatusView;
    this.serverSmartCountryName = serverSmartCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout parameters. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.server_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block. id keeps the last ID tried, so the
    // message names the first missing view. For example, if server_item_status_view is absent, the
    // text view lookup never runs and that ID is the one reported.
    missingId: {
      id = R.id.server_country_img;
      ImageView serverCountryImg = ViewBindings.findChildViewById(rootView, id);
      if (serverCountryImg == null) {
        break missingId;
      }

      id = R.id.server_item_status_view;
      ImageView serverItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatusView == null) {
        break missingId;
      }

      id = R.id.server_smart_country_name;
      TextView serverSmartCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverSmartCountryName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ServerItemBinding3((ConstraintLayout) rootView, serverCountryImg, serverItemStatusView, serverSmartCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
