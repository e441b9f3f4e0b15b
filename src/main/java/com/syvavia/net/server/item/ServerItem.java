/*
 * Shows one server profile as a selectable row with a VIP badge, a selection mark and a latency
 * icon. A tap wraps the profile in a SINGLE_SERVER group for the ServerSelectListener. For
 * latency, bind first reads the value LatencyProbe has cached under the profile's formatted
 * address. When that value is not used and the device is online, bind measures on the ThreadPool,
 * stores the result with saveScore and draws it through setSignalIcon. setSignalIcon drops any
 * result whose view now shows another position.
 */
package com.syvavia.net.server.item;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cloud.ServerLatencyTester;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.utils.NetworkStatusUtils;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.ServerSelectListener;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.github.shadowsocks.optimizer.connection.ScoreTester;
import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.ServerItemBinding2;

import java.util.ArrayList;

public class ServerItem extends BindableItem<ServerItemBinding2> {
  /**
   * Upper bound of the fastest signal bucket and also the cache threshold in bind: a cached
   * latency above it is drawn without measuring, while one at or below it is measured again.
   */
  private static final int FAST_PING_LIMIT = 500;
  /**
   * Kept per item; it blocks a second measurement while one is pending and is cleared by both
   * callbacks.
   */
  private boolean isPinging = false;
  /**
   * Set only by enableSelectedStyle and read only by bind, so it must be set before the item is
   * bound or bound again.
   */
  private boolean selectedStyle = false;


  private final boolean isSubscribeVip;
  private ServerGroup serverGroup;
  private Profile profile;
  private ServerSelectListener serverListener;

  public ServerItem(ServerGroup serverGroup, Profile server, ServerSelectListener onServerListener, boolean subscribeVip) {
    this.serverGroup = serverGroup;
    this.profile = server;
    this.serverListener = onServerListener;
    this.isSubscribeVip = subscribeVip;
  }

  private boolean isSelected() {
    ServerGroup server = CurrentServer.get();
    if (server.groupType != ServerGroup.GroupType.SINGLE_SERVER) {
      return false;
    }
    // Only a selection holding exactly this one profile counts, compared with Profile.equals.
    if (server.servers == null || server.servers.size() != 1) {
      return false;
    }
    return server.servers.get(0).equals(this.profile);
  }

  private void onItemClicked(View view) {
    ServerGroup group = new ServerGroup();
    group.isoCode = this.serverGroup.isoCode;
    group.groupId = this.serverGroup.groupId;
    // For example, desc "Japan" and profile name "Tokyo 1" give "Japan (Tokyo 1)".
    group.desc = this.serverGroup.desc + " (" + this.profile.getName() + ")";
    group.groupType = ServerGroup.GroupType.SINGLE_SERVER;
    ArrayList<Profile> l = new ArrayList<>();
    l.add(this.profile);
    group.servers = l;
    serverListener.onServerSelected(group);
  }

  private Long measurePing() throws Exception {
    // Android 12 (API 31) and later use ServerLatencyTester, older versions ScoreTester; any
    // exception goes to the async callback's onFailed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return ServerLatencyTester.testMultipleConnections(AppContext.context, this.profile);
    } else {
      return ScoreTester.testServerScore(AppContext.context, this.profile);
    }
  }

  @Override
  public void bind(@NonNull ServerItemBinding2 viewBinding, int position) {
    if (this.profile.isVip()) {
      viewBinding.serverItemVipInfo.setVisibility(View.VISIBLE);
    } else {
      viewBinding.serverItemVipInfo.setVisibility(View.GONE);
    }
    if (this.selectedStyle) {
      viewBinding.getRoot().setBackgroundResource(R.drawable.shape_bg_item);
      viewBinding.getRoot().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10263B")));

      viewBinding.viewLine.setVisibility(View.GONE);
    } else {
      viewBinding.getRoot().setBackgroundColor(Color.parseColor("#10263B"));
      viewBinding.viewLine.setVisibility(View.VISIBLE);
    }
    if (isSelected()) {
      viewBinding.serverItemCountryName.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R.color.blue_primary));
      viewBinding.serverItemStatusView.setImageResource(R.drawable.ic_circle_yes);
      viewBinding.viewSelectBg.setVisibility(View.VISIBLE);
    } else {
      viewBinding.serverItemCountryName.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R.color.white));
      viewBinding.serverItemStatusView.setImageResource(R.drawable.ic_circle_no);
      viewBinding.viewSelectBg.setVisibility(View.GONE);
    }
    viewBinding.serverItemCountryName.setText(this.profile.getName());
    viewBinding.getRoot().setOnClickListener(this::onItemClicked);
    // The placeholder and the position tag are set before any result can arrive, so setSignalIcon
    // can tell whether a late result still belongs to this view.
    viewBinding.serverItemSignalView.setImageResource(R.drawable.ic_popup_ping_n_a);
    viewBinding.serverItemSignalView.setTag(position);
    String address = this.profile.getFormattedAddress();
    long latency = LatencyProbe.getLatency(address);
    // For example, a cached 800 ms draws ic_ping_2 at once, while a cached 200 ms falls through to
    // the offline check and then to a new measurement.
    if (latency > FAST_PING_LIMIT) {
      setSignalIcon(viewBinding.serverItemSignalView, position, latency);
    } else if (NetworkStatusUtils.isOffline()) {
      // Offline shows 0, which draws the no-answer icon rather than a measured value.
      setSignalIcon(viewBinding.serverItemSignalView, position, 0);
    } else {
      // A measurement started by an earlier bind is still running; its callback draws only if the
      // view it captured still carries that bind's position.
      if (isPinging) {
        return;
      }
      isPinging = true;
      ThreadPool.getExecutor().async(this::measurePing, new com.lzh.easythread.AsyncCallback<Long>() {
        @Override
        public void onSuccess(Long ping) {
          isPinging = false;
          setSignalIcon(viewBinding.serverItemSignalView, position, ping);
          // Only successful measurements are cached; a failure leaves the cache untouched, so a
          // later bind measures again.
          LatencyProbe.saveScore(address, ping);
        }

        @Override
        public void onFailed(Throwable t) {
          isPinging = false;
          setSignalIcon(viewBinding.serverItemSignalView, position, 0);
        }
      });
    }
  }

  @Override
  protected @NonNull ServerItemBinding2 initializeViewBinding(@NonNull View view) {
    return ServerItemBinding2.bind(view);
  }

  /**
   * Buckets: 1 to 500 ms gives ping_1, 501 to 1000 ping_2, 1001 to 3000 ping_3, and anything above
   * 3000, 0 (no answer) or negative ping_4.
   */
  public void setSignalIcon(@NonNull ImageView imageView, int pos, long ping) {
    // The view may have been rebound to another position meanwhile
    if ((int) imageView.getTag() != pos) {
      return;
    }
    if (ping > 0 && ping <= FAST_PING_LIMIT) {
      imageView.setImageResource(R.drawable.ic_ping_1);
    } else if (ping > FAST_PING_LIMIT && ping <= 1000) {
      imageView.setImageResource(R.drawable.ic_ping_2);
    } else if (ping > 1000 && ping <= 3000) {
      imageView.setImageResource(R.drawable.ic_ping_3);
    } else {
      imageView.setImageResource(R.drawable.ic_ping_4);
    }
  }

  /**
   * Nothing turns this style off again on the same item.
   */
  public void enableSelectedStyle() {
    this.selectedStyle = true;
  }

  @Override
  public int getLayout() {
    return R.layout.server_item2;
  }
}
