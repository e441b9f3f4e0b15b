/*
 * Holds references to the views of the server_item2 layout: a country-name text, signal, status
 * and VIP images, and two plain views for a line and a selection background. inflate creates the
 * layout and sends its root to bind. bind resolves all six children by id before building the
 * instance, and throws for the first one it cannot find. getRoot exposes the ConstraintLayout
 * root, for example to serve as an item view.
 */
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
 * Fields are final and filled only by bind, so a held instance always refers to the same views.
 */
public final class ServerItemBinding2 implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, which makes that class a requirement on the
   * layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serverItemCountryName;

  @NonNull
  public final ImageView serverItemSignalView;

  @NonNull
  public final ImageView serverItemStatusView;

  @NonNull
  public final AppCompatImageView serverItemVipInfo;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSelectBg;

  private ServerItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView serverItemCountryName, @NonNull ImageView serverItemSignalView,
      @NonNull ImageView serverItemStatusView, @NonNull AppCompatImageView serverItemVipInfo,
      @NonNull View viewLine, @NonNull View viewSelectBg) {
    this.rootView = rootView;
    this.serverItemCountryName = serverItemCountryName;
    this.serverItemSignalView = serverItemSignalView;
    this.serverItemStatusView = serverItemStatusView;
    this.serverItemVipInfo = serverItemVipInfo;
    this.viewLine = viewLine;
    this.viewSelectBg = viewSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item's own root, and the parent only supplies LayoutParams;
    // attaching, when asked, happens just after.
    View root = inflater.inflate(R.layout.server_item2, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, since the parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding2 bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error can name the missing view.
    int id;
    // Each break leaves id at the lookup that failed; nothing after that lookup runs.
    missingId: {
      id = R.id.server_item_country_name;
      TextView serverItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverItemCountryName == null) {
        break missingId;
      }

      id = R.id.server_item_signal_view;
      ImageView serverItemSignalView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemSignalView == null) {
        break missingId;
      }

      // Example: if both server_item_status_view and server_item_vip_info are missing, this check
      // fails first and the error names the status view.
      id = R.id.server_item_status_view;
      ImageView serverItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatusView == null) {
        break missingId;
      }

      id = R.id.server_item_vip_info;
      AppCompatImageView serverItemVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (serverItemVipInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_select_bg;
      View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBg == null) {
        break missingId;
      }

      // Runs only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ServerItemBinding2((ConstraintLayout) rootView, serverItemCountryName,
          serverItemSignalView, serverItemStatusView, serverItemVipInfo, viewLine, viewSelectBg);
    }
    // The numeric id becomes a readable package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
