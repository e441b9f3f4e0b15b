/*
 * Wraps the dialog_proxy_option layout: a ConstraintLayout root with two LinearLayout children and
 * one RelativeLayout child, found by id. The single-argument inflate delegates to the
 * three-argument one with no parent. That overload inflates, optionally adds the root to the
 * parent and passes it to bind. bind either returns the filled binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ResourceIds;

public final class DialogProxyOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rlProxyOptionCancel;

  @NonNull
  public final LinearLayout rlProxyOptionImport;

  /**
   * Unlike the other two rows this one is a RelativeLayout, so the element with this id must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlProxyOptionOutput;

  private DialogProxyOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rlProxyOptionCancel, @NonNull LinearLayout rlProxyOptionImport,
      @NonNull RelativeLayout rlProxyOptionOutput) {
    this.rootView = rootView;
    this.rlProxyOptionCancel = rlProxyOptionCancel;
    this.rlProxyOptionImport = rlProxyOptionImport;
    this.rlProxyOptionOutput = rlProxyOptionOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProxyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root, and the caller is responsible for placing it
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProxyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. Attaching is done separately so
    // that the value passed to bind is always the inflated view rather than the parent.
    View root = inflater.inflate(ResourceIds.LayoutRes.dialog_proxy_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProxyOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ResourceIds.IdRes.rl_proxy_option_cancel;
      LinearLayout rlProxyOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionCancel == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.rl_proxy_option_import;
      LinearLayout rlProxyOptionImport = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionImport == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.rl_proxy_option_output;
      RelativeLayout rlProxyOptionOutput = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionOutput == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root class throws a
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogProxyOptionBinding((ConstraintLayout) rootView, rlProxyOptionCancel,
          rlProxyOptionImport, rlProxyOptionOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
