/*
 * Binds the region_name layout, whose LinearLayout root holds one TextView looked up by the id
 * request_new_location_item_region_name_tv and exposed as regionNameTv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RegionNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionNameTv;

  /**
   * The parameter name follows the full view id, while the field uses the shorter name.
   */
  private RegionNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestNewLocationItemRegionNameTv) {
    this.rootView = rootView;
    this.regionNameTv = requestNewLocationItemRegionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.region_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id differs from the field name, so error messages will show
      // request_new_location_item_region_name_tv, not regionNameTv.
      id = R.id.request_new_location_item_region_name_tv;
      TextView regionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTv == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast.
      return new RegionNameBinding((LinearLayout) rootView, regionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
