/*
 * Inflates network_report, or wraps a view inflated from it, and keeps its LinearLayout root plus
 * nine child views for the report screen. bind does no lookups itself: it only casts the root. The
 * constructor then finds each child with findViewById and stores what it returns. The fields are
 * filled once and never change.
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

import com.syvavia.net.R;

/**
 * The views of {@code network_report.xml}: the network type, and one result and spinner per
 * checked site.
 */
public final class NetworkReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View toolbarBackIv;
  @NonNull
  public final View ivNetworkCheck;
  @NonNull
  public final TextView tvNetwork;
  @NonNull
  public final TextView tvGoogle;
  @NonNull
  public final TextView tvFacebook;
  @NonNull
  public final TextView tvTiktok;
  @NonNull
  public final View loadGoogle;
  @NonNull
  public final View loadFacebook;
  @NonNull
  public final View loadTiktok;

  private NetworkReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches rootView and all its descendants. The children are held as plain View
    // or TextView, so the layout may use any subclass of those for them.
    this.toolbarBackIv = rootView.findViewById(R.id.toolbar_back_iv);
    this.ivNetworkCheck = rootView.findViewById(R.id.iv_network_check);
    this.tvNetwork = rootView.findViewById(R.id.tv_network);
    this.tvGoogle = rootView.findViewById(R.id.tv_google);
    this.tvFacebook = rootView.findViewById(R.id.tv_facebook);
    this.tvTiktok = rootView.findViewById(R.id.tv_tiktok);
    this.loadGoogle = rootView.findViewById(R.id.load_google);
    this.loadFacebook = rootView.findViewById(R.id.load_facebook);
    this.loadTiktok = rootView.findViewById(R.id.load_tiktok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, reaches bind. With attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.network_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkReportBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new NetworkReportBinding((LinearLayout) rootView);
  }
}
