/*
 * Wraps the login_methods layout, a LinearLayout root whose descendants include three sections,
 * each with a loading bar and text, plus a title bar and several text and image views. Both
 * inflate overloads pass the new root to bind. bind looks up all seventeen child views by id in a
 * fixed order and gives them to the private constructor. The resulting object exposes each view as
 * a final public field tied to the root returned by getRoot. Every field is non-null, because bind
 * throws rather than building a partial binding.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.syvavia.net.common.ui.ByteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetworkCheck;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * The three ContentLoadingProgressBar fields loadFacebook, loadGoogle and loadTiktok each sit
   * beside a matching text view further down, such as tvFacebook, and each is found by its own id
   * in bind.
   */
  @NonNull
  public final ContentLoadingProgressBar loadFacebook;

  @NonNull
  public final ContentLoadingProgressBar loadGoogle;

  @NonNull
  public final ContentLoadingProgressBar loadTiktok;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatImageView toolbarBackIv;

  @NonNull
  public final ByteTextView toolbarTitleTv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvGoogle;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvTiktok;

  /**
   * Only bind calls this constructor, after it has checked that every argument is non-null, so it
   * stores the values without checking them again.
   */
  private LoginMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNetworkCheck, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull ContentLoadingProgressBar loadFacebook,
      @NonNull ContentLoadingProgressBar loadGoogle,
      @NonNull ContentLoadingProgressBar loadTiktok, @NonNull LinearLayout titleBar,
      @NonNull AppCompatImageView toolbarBackIv, @NonNull ByteTextView toolbarTitleTv,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvFacebook,
      @NonNull AppCompatTextView tvGoogle, @NonNull AppCompatTextView tvNetwork,
      @NonNull AppCompatTextView tvTiktok) {
    this.rootView = rootView;
    this.ivNetworkCheck = ivNetworkCheck;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.loadFacebook = loadFacebook;
    this.loadGoogle = loadGoogle;
    this.loadTiktok = loadTiktok;
    this.titleBar = titleBar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvNetwork = tvNetwork;
    this.tvTiktok = tvTiktok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return the
    // parent and bind would then search the wrong view. The parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.login_methods, parent, false);
    if (attachToParent) {
      // This addView needs a non-null parent, so callers that pass attachToParent true must also
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching. The id therefore always names the current view, so a
      // jump to the end reports exactly the view that failed.
      id = R.id.iv_network_check;
      AppCompatImageView ivNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkCheck == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first failure. For example, if the layout
      // has ivNetworkCheck and layout_1 but lacks layout_2, id holds R.id.layout_2, the rest are
      // never searched, and the exception names layout_2.
      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.loadFacebook;
      ContentLoadingProgressBar loadFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loadFacebook == null) {
        break missingId;
      }

      id = R.id.loadGoogle;
      ContentLoadingProgressBar loadGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loadGoogle == null) {
        break missingId;
      }

      id = R.id.loadTiktok;
      ContentLoadingProgressBar loadTiktok = ViewBindings.findChildViewById(rootView, id);
      if (loadTiktok == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      AppCompatImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      // The typed assignment casts the result. A view with this id that is not a ByteTextView
      // therefore throws ClassCastException, not the missing-view exception.
      ByteTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_google;
      AppCompatTextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_network;
      AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_tiktok;
      AppCompatTextView tvTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktok == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null. The cast then requires the
      // layout root itself to be a LinearLayout.
      return new LoginMethodsBinding((LinearLayout) rootView, ivNetworkCheck, layout1, layout2,
          layout3, loadFacebook, loadGoogle, loadTiktok, titleBar, toolbarBackIv, toolbarTitleTv,
          tv1, tv2, tv3, tvFacebook, tvGoogle, tvNetwork, tvTiktok);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
