package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the four required views of one inflated row; bind throws unless all of them exist under
 * the root.
 */
public final class ServerItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView statusView;

  private ServerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serverHeaderCountryName, @NonNull AppCompatImageView serverHeaderExpandBtn,
      @NonNull ImageView serverHeaderFlag, @NonNull ImageView serverItemStatusView) {
    this.root = rootView;
    this.countryName = serverHeaderCountryName;
    this.expandButton = serverHeaderExpandBtn;
    this.flag = serverHeaderFlag;
    this.statusView = serverItemStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the row's own root; attaching happens
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.server_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are looked up in constructor order, so the exception names the first missing id from
    // this sequence, not every missing one.
    missingId: {
      id = R.id.server_header_country_name;
      TextView serverHeaderCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderCountryName == null) {
        break missingId;
      }

      id = R.id.server_header_expand_btn;
      AppCompatImageView serverHeaderExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderExpandBtn == null) {
        break missingId;
      }

      id = R.id.server_header_flag;
      ImageView serverHeaderFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderFlag == null) {
        break missingId;
      }

      id = R.id.server_item_status_view;
      ImageView serverItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatusView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row's root is a ConstraintLayout.
      return new ServerItemBinding((ConstraintLayout) rootView, serverHeaderCountryName,
          serverHeaderExpandBtn, serverHeaderFlag, serverItemStatusView);
    }
    // Turns the recorded numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
