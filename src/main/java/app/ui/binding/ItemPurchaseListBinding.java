/*
 * Binds the item_purchase_list layout, a ConstraintLayout root with a generic View and three
 * AppCompatTextViews. The inflate overloads create the root and pass it to bind. bind looks up the
 * four ids beneath the root in field order and returns a binding, or stops at the first missing
 * one and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class ItemPurchaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from getRoot: this is a child found by the item_view id, not the root
   * ConstraintLayout.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final AppCompatTextView tvDiscountStr;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPurchaseListBinding(@NonNull ConstraintLayout rootView, @NonNull View itemView,
      @NonNull AppCompatTextView tvDiscountStr, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvDiscountStr = tvDiscountStr;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned binding's root is the new row
    // itself, even when attachToParent is true.
    View root = inflater.inflate(ResourceIds.LayoutRes.item_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ResourceIds.IdRes.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_discount_str;
      AppCompatTextView tvDiscountStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountStr == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // ItemImageInfoBinding also looks up tv_title, as a ByteTextView; here the element must be
      // an AppCompatTextView or a subclass.
      id = ResourceIds.IdRes.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPurchaseListBinding((ConstraintLayout) rootView, itemView, tvDiscountStr,
          tvPrice, tvTitle);
    }
    // Example: a row that has item_view and tv_discount_str but lacks tv_price ends here with id
    // set to tv_price, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
