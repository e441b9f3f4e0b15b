/*
 * Binds the list_shadow layout, a LinearLayout root holding a RecyclerView and a view with id
 * shadow, and exposes both children as final fields. bind resolves them in order, and both inflate
 * overloads route through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListShadowBinding implements ViewBinding {
  @NonNull
  public static ListShadowBinding bind(@NonNull final View rootView) {
    // i always holds the ID being looked up, so the exception names the first missing child; with
    // recycler_view found but shadow absent, i is shadow when the throw is reached.
    int i = R.id.recycler_view;
    final RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (list != null) {
      i = R.id.shadow;
      final View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
      if (shadow != null) {
        return new ListShadowBinding((LinearLayout) rootView, list, shadow);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  @NonNull
  public static ListShadowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListShadowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and then added, so bind receives the LinearLayout root
    // rather than parent; attaching needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View shadow;

  private ListShadowBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView list,
      @NonNull final View shadow) {
    this.root = rootView;
    this.list = list;
    this.shadow = shadow;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;
}
