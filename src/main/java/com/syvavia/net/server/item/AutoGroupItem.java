/*
 * Builds the "auto" rows of the server list and the ServerGroup each row selects. Each row is
 * configured by groupType: bind picks its label and icon from that type, and a click calls
 * createTypedAutoGroup to merge the auto profiles of every held group into a fresh group, which
 * goes to the ServerSelectListener. The row's selection mark compares only groupType against
 * CurrentServer, so it changes only when bind runs again.
 */
package com.syvavia.net.server.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.ServerSelectListener;
import com.github.shadowsocks.database.Profile;
import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.ServerItemBinding3;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AutoGroupItem extends BindableItem<ServerItemBinding3> {

  /**
   * Held by reference, not copied, so a click merges whatever this list contains at that moment.
   */
  private List<ServerGroup> serverGroups;
  private ServerSelectListener serverListener;
  /**
   * Drives the label, the icon, the group built on click and the selection check; bind shows any
   * value other than the video and game types as the expired_vip row.
   */
  private int groupType;

  public AutoGroupItem(List<ServerGroup> serverGroups, int groupType, ServerSelectListener onServerListener) {
    this.serverGroups = serverGroups;
    this.serverListener = onServerListener;
    this.groupType = groupType;
  }

  /**
   * groupType is set to 2 here, which bind shows as the expired_vip row.
   */
  public AutoGroupItem(List<ServerGroup> serverGroups, ServerSelectListener onServerListener) {
    this.serverGroups = serverGroups;
    this.serverListener = onServerListener;
    this.groupType = ServerGroup.GroupType.ALL_SMART;
  }

  /**
   * True for any current selection of the same type, whatever its groupId or servers, so two rows
   * with the same type would both show as selected.
   */
  private boolean isSelected() {
    ServerGroup server = CurrentServer.get();
    return server.groupType == groupType;
  }

  @NotNull
  public static ServerGroup createAutoGroup(List<ServerGroup> targetServerGroups) {
    ServerGroup group = new ServerGroup();
    group.isoCode = "AUTO";
    group.groupId = "auto";
    group.desc = AppContext.context.getResources().getString(R.string.expired_vip);
    group.groupType = ServerGroup.GroupType.ALL_SMART;
    ArrayList<Profile> l = new ArrayList<>();
    for (ServerGroup serverGroup : targetServerGroups) {
      List<Profile> profileList = serverGroup.getAutoProfiles();
      l.addAll(profileList);
    }
    group.servers = l;
    return group;
  }

  @NotNull
  public static ServerGroup createTypedAutoGroup(List<ServerGroup> targetServerGroups, int groupType) {
    ServerGroup group = new ServerGroup();
    group.isoCode = "AUTO";
    group.groupId = "auto";
    // Types other than 2, 4 and 5 leave desc unset.
    if (groupType == ServerGroup.GroupType.ALL_SMART) {
      group.desc = AppContext.context.getResources().getString(R.string.expired_vip);
    } else if (groupType == ServerGroup.GroupType.VIDEO_SMART){
      group.desc = AppContext.context.getResources().getString(R.string.server_mode_direct);
    } else if (groupType == ServerGroup.GroupType.GAME_SMART) {
      group.desc = AppContext.context.getResources().getString(R.string.free);
    }

    group.groupType = groupType;
    ArrayList<Profile> l = new ArrayList<>();
    for (ServerGroup serverGroup : targetServerGroups) {
      // Profiles are concatenated without removing duplicates; for example, groups returning 3 and
      // 2 auto profiles give a servers list of 5 entries.
      l.addAll(serverGroup.getAutoProfiles());
    }
    group.servers = l;
    return group;
  }

  private void onItemClicked(View view) {
    // A new group is built on every click rather than kept between clicks.
    serverListener.onServerSelected(createTypedAutoGroup(serverGroups, groupType));
  }

  @Override
  public void bind(@NonNull ServerItemBinding3 viewBinding, int position) {
    viewBinding.getRoot().setOnClickListener(this::onItemClicked);
    Context context = AppContext.context;
    if (groupType == ServerGroup.GroupType.VIDEO_SMART) {
      viewBinding.serverSmartCountryName.setText(context.getString(R.string.server_mode_direct));
      viewBinding.serverCountryImg.setImageResource(R.drawable.ic_server_direct);
    } else if (groupType == ServerGroup.GroupType.GAME_SMART) {
      viewBinding.serverSmartCountryName.setText(context.getString(R.string.free));
      viewBinding.serverCountryImg.setImageResource(R.drawable.server_factor_free);
    } else {
      viewBinding.serverSmartCountryName.setText(context.getString(R.string.expired_vip));
      viewBinding.serverCountryImg.setImageResource(R.drawable.ic_global);
    }
    // Read at bind time only; selecting another server does not update this icon until the item is
    // bound again.
    viewBinding.serverItemStatusView.setImageResource(isSelected() ? R.drawable.ic_circle_yes : R.drawable.ic_circle_no);
  }

  @Override
  protected @NonNull ServerItemBinding3 initializeViewBinding(@NonNull View view) {
    return ServerItemBinding3.bind(view);
  }

  @Override
  public int getLayout() {
    return R.layout.server_item3;
  }
}
