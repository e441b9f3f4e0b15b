/*
 * Shows one server group as an expandable row and turns a tap into a selection. The constructor
 * keeps a GROUP_SMART copy of the group. A tap on the row passes createFilteredGroup's result to
 * the ServerSelectListener, while the expand button toggles the ExpandableGroup handed in through
 * setExpandableGroup. That group must be set before bind, which reads its expanded state to rotate
 * the arrow.
 */
package com.syvavia.net.server.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.tool.ServerViewBinder;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.ServerSelectListener;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.ServerItemBinding;

import org.jetbrains.annotations.NotNull;

public class ServerGroupItem extends BindableItem<ServerItemBinding> implements ExpandableItem {

  private ServerGroup serverGroup;
  /**
   * Set by setExpandableGroup; bind and toggleExpanded both call it without a null check.
   */
  private ExpandableGroup toggleListener;
  private ServerSelectListener serverListener;

  public ServerGroupItem(ServerGroup serverGroup, ServerSelectListener onServerListener) {
    // Shallow copy: the new group shares the original servers list, but its type is forced to
    // GROUP_SMART, the only type isCurrentGroup accepts.
    this.serverGroup = copyGroup(serverGroup);
    this.serverListener = onServerListener;
  }

  private boolean isCurrentGroup() {
    ServerGroup server = CurrentServer.get();
    if (server.groupType != ServerGroup.GroupType.GROUP_SMART) {
      return false;
    }
    // TextUtils.equals also treats two null groupIds as equal.
    return TextUtils.equals(server.groupId, this.serverGroup.groupId);
  }

  @NotNull
  private static ServerGroup copyGroup(ServerGroup targetServerGroup) {
    ServerGroup group = new ServerGroup();
    group.isoCode = targetServerGroup.isoCode;
    group.groupId = targetServerGroup.groupId;
    group.desc = targetServerGroup.desc;
    group.groupType = ServerGroup.GroupType.GROUP_SMART;
    group.servers = targetServerGroup.servers;
    return group;
  }

  @NotNull
  public static ServerGroup createFilteredGroup(ServerGroup targetServerGroup, boolean filterVipServer) {
    ServerGroup group = new ServerGroup();
    group.isoCode = targetServerGroup.isoCode;
    group.groupId = targetServerGroup.groupId;
    // For example, a desc of "Japan" becomes "Japan - " followed by the expired_default string.
    group.desc = targetServerGroup.desc + " - " + AppContext.context.getString(R.string.expired_default);
    group.groupType = ServerGroup.GroupType.GROUP_SMART;
    // When filtering, only getNormalServers is kept; with filterVipServer false the group keeps
    // every server.
    group.servers = filterVipServer ? targetServerGroup.getNormalServers() : targetServerGroup.servers;
    // Fall back to every server when the filter leaves nothing
    if (group.servers.size() == 0) {
      group.servers = targetServerGroup.servers;
    }
    return group;
  }

  private void toggleExpanded(ServerItemBinding viewBinding, View view) {
    // The toggle runs first so that isExpanded below reports the new state: expanded gives
    // rotation 0 and server_group_bg, collapsed gives -180 and server_group_bg_expand.
    toggleListener.onToggleExpanded();
    viewBinding.expandButton.setRotation(toggleListener.isExpanded() ? 0 : -180);
    if (toggleListener.isExpanded()) {
      viewBinding.getRoot().setBackgroundResource(R.drawable.server_group_bg);
    } else {
      viewBinding.getRoot().setBackgroundResource(R.drawable.server_group_bg_expand);
    }
  }

  private void onGroupClicked(View view) {
    // Whether VIP servers are dropped is decided by the group itself each time the row is tapped.
    ServerGroup group = createFilteredGroup(this.serverGroup, this.serverGroup.shouldFilterVip());
    serverListener.onServerSelected(group);
  }

  @Override
  public void bind(@NonNull ServerItemBinding viewBinding, int position) {

    // Listeners are attached again on each bind so that they capture the binding currently showing
    // this item.
    viewBinding.expandButton.setOnClickListener(v -> toggleExpanded(viewBinding, v));
    viewBinding.getRoot().setOnClickListener(this::onGroupClicked);

    viewBinding.expandButton.setRotation(toggleListener.isExpanded() ? 0 : -180);

    ServerViewBinder.setFlagImage(viewBinding.flag, this.serverGroup.isoCode);
    viewBinding.countryName.setText(this.serverGroup.desc);
    viewBinding.statusView.setImageResource(isCurrentGroup() ? R.drawable.ic_circle_yes : R.drawable.ic_circle_no);
  }

  @Override
  protected @NonNull ServerItemBinding initializeViewBinding(@NonNull View view) {
    return ServerItemBinding.bind(view);
  }

  @Override
  public void setExpandableGroup(@NonNull ExpandableGroup toggleable) {
    toggleListener = toggleable;
  }

  @Override
  public int getLayout() {
    return R.layout.server_item;
  }
}
