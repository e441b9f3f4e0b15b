/*
 * Binds the item_imge_info layout: a ConstraintLayout root with an ImageView and two
 * ByteTextViews. Both inflate overloads end in bind. bind finds each child by id under the root,
 * in the order image, content, title. It either returns the filled binding or throws with the
 * resource name of the first child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.ui.ByteTextView;

public final class ItemImageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ByteTextView tvContent;

  @NonNull
  public final ByteTextView tvTitle;

  private ItemImageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ByteTextView tvContent, @NonNull ByteTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflated root gets no layout parameters from a container. Passing the
    // eventual container gives it those parameters even when attachToParent is false.
    View root = inflater.inflate(ResourceIds.LayoutRes.item_imge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, at a break, it identifies exactly the lookup
      // that failed.
      id = ResourceIds.IdRes.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_content;
      ByteTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tv_title;
      ByteTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null, which keeps every public field
      // non-null as annotated.
      return new ItemImageInfoBinding((ConstraintLayout) rootView, ivImage, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
