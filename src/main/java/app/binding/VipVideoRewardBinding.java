/*
 * Binds the vip_video_reward layout, whose RelativeLayout root holds three LinearLayout children
 * and a ByteTextView, and exposes each as a final field. bind looks the four children up in a
 * fixed order and constructs the instance only when all are found; the inflate overloads create
 * the tree and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ui.ByteTextView;

import app.R;

public final class VipVideoRewardBinding implements ViewBinding {
  @NonNull
  public static VipVideoRewardBinding bind(@NonNull final View rootView) {
    // i tracks the ID currently being searched, so the exception names the first missing child.
    // Example: vip_video and vip_video_loading found but vip_video_retry absent leaves i at
    // vip_video_retry, and the later checks never run.
    int i = R.id.vip_video;
    final LinearLayout vipVideo = ViewBindings.findChildViewById(rootView, R.id.vip_video);
    if (vipVideo != null) {
      i = R.id.vip_video_loading;
      final LinearLayout vipVideoLoading = ViewBindings.findChildViewById(rootView, R.id.vip_video_loading);
      if (vipVideoLoading != null) {
        i = R.id.vip_video_retry;
        final LinearLayout vipVideoRetry = ViewBindings.findChildViewById(rootView, R.id.vip_video_retry);
        if (vipVideoRetry != null) {
          i = R.id.reward_text;
          final ByteTextView rewardText = ViewBindings.findChildViewById(rootView, R.id.reward_text);
          if (rewardText != null) {
            // Requires the layout's root to be a RelativeLayout; another type throws
            // ClassCastException here.
            return new VipVideoRewardBinding((RelativeLayout) rootView, vipVideo, vipVideoLoading, vipVideoRetry, rewardText);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  @NonNull
  public static VipVideoRewardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipVideoRewardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout itself; with attachToParent true the
    // view is then added to parent, which must be non-null.
    final View root = inflater.inflate(R.layout.vip_video_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final LinearLayout vipVideo;

  @NonNull
  public final LinearLayout vipVideoLoading;

  @NonNull
  public final LinearLayout vipVideoRetry;

  @NonNull
  public final ByteTextView rewardText;

  private VipVideoRewardBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout vipVideo, @NonNull final LinearLayout vipVideoLoading,
      @NonNull final LinearLayout vipVideoRetry, @NonNull final ByteTextView rewardText) {
    this.root = rootView;
    this.vipVideo = vipVideo;
    this.vipVideoLoading = vipVideoLoading;
    this.vipVideoRetry = vipVideoRetry;
    this.rewardText = rewardText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout narrowed from the View type that ViewBinding declares.
    return root;
  }

  @NonNull
  private final RelativeLayout root;
}
