/*
 * Describes one server group from the server-list response; Gson fills it by its SerializedName
 * keys, and groupType is set locally. The accessors split servers into VIP and non-VIP subsets,
 * and each one sorts the shared servers list in place and stamps every profile with the group's
 * iso code and group id, so the profiles callers hold are modified. The smart variants narrow a
 * subset to servers for which LatencyProbe reports a positive latency, falling back to the whole
 * subset when none do. groupType selects the label, the key and the VIP rule. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.syvavia.net.common.regions.server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.syvavia.net.common.vip.VipManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务器列表实体类
 */
public class ServerGroup implements Parcelable {

    // 编程注释： 分组类型
    public class GroupType {
        // 0：单服，1：地区智能, 2: 智能全集，3: 前排壹域， 4: video smart 5: game smart
        public static final int SINGLE_SERVER = 0;
        public static final int GROUP_SMART = 1;
        public static final int ALL_SMART = 2;
        public static final int TOP_GROUP = 3;
        public static final int VIDEO_SMART = 4;
        public static final int GAME_SMART = 5;
    }

    /**
     * 后台需要配置：后台需要配置iso_code字段
     */
    @SerializedName("iso_code")
    public String isoCode;

    /**
     * 后台需要配置：groupID
     */
    @SerializedName("group_id")
    public String groupId;

    /**
     * 后台需要配置：分组的描述
     */
    @SerializedName("desc")
    public String desc;

    /**
     * 后台需要配置：正常显示的服务器数量
     */
    @SerializedName("normal_show_cnt")
    public int normalShowCount;

    /**
     * 后台需要配置：vip显示的服务器数量
     */
    @SerializedName("vip_show_cnt")
    public int vipShowCount;

    /**
     * 后台需要配置：分组的服务器列表
     */
    @SerializedName("servers")
    public ArrayList<Profile> servers;

    /**
     * 自己本地配置：本地区分是什么分组的标志位
     * --> getGroupTypeLabel() ---> GroupType 字段
     */
    public int groupType;

    /**
     * Gson uses this constructor when it is present; fields keep their defaults (null or 0) until
     * filled, and groupType is 0 unless set locally.
     */
    public ServerGroup() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected ServerGroup(Parcel in) {
        isoCode = in.readString();
        groupId = in.readString();
        desc = in.readString();
        normalShowCount = in.readInt();
        vipShowCount = in.readInt();
        servers = in.createTypedArrayList(Profile.CREATOR);
        groupType = in.readInt();
    }

    /**
     * 获取自动的服务器列表信息
     * @return 自动的服务器列表信息
     */
    @NonNull
    public List<Profile> getAutoProfiles() {
        List<Profile> auto = new ArrayList<>();
        // A null list yields an empty list, never null, matching @NonNull.
        if ( servers == null ) return auto;
        // Sorts the field itself using Profile's natural ordering, so the result and the group's
        // own list share that order.
        Collections.sort(servers);
        for ( Profile profile : servers ) {
            profile.setIsoCode(this.isoCode);
            profile.setGroupId(this.groupId);
            if ( profile.isAuto() ) {
                auto.add(profile);
            }
        }
        return auto;
    }

    public static final Creator<ServerGroup> CREATOR = new Creator<ServerGroup>() {
        @Override
        public ServerGroup createFromParcel(Parcel in) {
            return new ServerGroup(in);
        }

        @Override
        public ServerGroup[] newArray(int size) {
            return new ServerGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 获取正常的服务器列表信息
     * @return 正常的服务器列表信息
     */
    @NonNull
    public ArrayList<Profile> getNormalServers() {
        ArrayList<Profile> normal = new ArrayList<>();
        if ( servers == null ) return normal;
        Collections.sort(servers);
        for ( Profile profile : servers ) {
            profile.setIsoCode(this.isoCode);
            profile.setGroupId(this.groupId);
            // Exactly the complement of getVipServers, so the two lists together cover every
            // profile in the group.
            if ( !profile.isVip() ) {
                normal.add(profile);
            }
        }
        return normal;
    }

    /**
     * 获取vip的服务器列表信息
     * @return vip的服务器列表信息
     */
    @NonNull
    public ArrayList<Profile> getVipServers() {
        ArrayList<Profile> vip = new ArrayList<>();
        if ( servers == null ) return vip;
        Collections.sort(servers);
        for ( Profile profile : servers ) {
            profile.setIsoCode(this.isoCode);
            profile.setGroupId(this.groupId);
            if ( profile.isVip() ) {
                vip.add(profile);
            }
        }
        return vip;
    }

    /**
     * 获取智能选择的正常服务器列表信息
     * @return 智能选择的正常服务器列表信息
     */
    @NonNull
    public List<Profile> getNormalSmartServers() {
        // This local list shadows the field; it is a fresh sorted copy of the non-VIP servers.
        List<Profile> servers = getNormalServers();

        // 只有一个服务器的话，直接返回
        if ( servers.size() == 1 ) return servers;

        // A single server has already been returned without probing; for an empty list the loop
        // adds nothing and the empty list is returned as is.
        List<Profile> normalSmartServers = new ArrayList<>(); // 正常的服务器列表
        for ( Profile server : servers ) {
            // 有时延的嘛：有时延的说明该服务器可用
            long value = LatencyProbe.getLatency(server.getFormattedAddress());
            // Only strictly positive probe results count; zero and negative values leave a server
            // out.
            if ( value > 0 ) {
                normalSmartServers.add(server);
            }
        }

        // 如果没有可用的服务器列表的时候，所有服务器都返回，或者可用的服务器大于0，返回可用的服务器列表
        if ( normalSmartServers.size() > 0 ) {
            // Example: three servers probing 80, 0 and 120 return two; if all three probe 0, all
            // three are returned.
            return normalSmartServers;
        } else {
            return servers;
        }
    }

    /**
     * 获取智能选择的vip服务器列表信息
     * @return 智能选择的vip服务器列表信息
     */
    @NonNull
    public List<Profile> getVipSmartServers() {
        // Same rule as getNormalSmartServers, applied to the VIP subset.
        List<Profile> servers = getVipServers();

        // 只有一个服务器的话，直接返回
        if ( servers.size() == 1 ) return servers;

        List<Profile> vipSmartServers = new ArrayList<>(); // vip的服务器列表
        for ( Profile server : servers ) {
            // 有时延的嘛：有时延的说明该服务器可用
            long value = LatencyProbe.getLatency(server.getFormattedAddress());
            if ( value > 0 ) {
                vipSmartServers.add(server);
            }
        }

        // 如果没有可用的服务器列表的时候，所有服务器都返回，或者可用的服务器大于0，返回可用的服务器列表
        if ( vipSmartServers.size() > 0 ) {
            return vipSmartServers;
        } else {
            return servers;
        }
    }

    /**
     * 分组的类型标签
     * @return 分组类型标签
     */
    public String getGroupTypeLabel() {
        // Every path assigns a label, since default shares a branch with ALL_SMART.
        String result = "";
        switch (groupType) {
            case GroupType.SINGLE_SERVER:
                result = "single-server";
                break;

            case GroupType.GROUP_SMART:
                result = "group-smart";
                break;

            case GroupType.ALL_SMART:
            // Unknown types such as 9 fall into this branch and are labelled "all-smart".
            default:
                result = "all-smart";
                break;

            case GroupType.TOP_GROUP:
                result = "top-group";
                break;

            case GroupType.VIDEO_SMART:
                result = "video-smart";
                break;

            case GroupType.GAME_SMART:
                result = "game-smart";
                break;

        }
        return result;
    }

    /**
     * 获取该分组的key
     */
    public String getGroupKey() {
        // Example: groupId "jp" gives "jp_single" for SINGLE_SERVER and "jp_smart" for
        // GROUP_SMART; every other type ignores groupId and returns the same key "smart".
        String result = "";
        switch (groupType) {
            case GroupType.SINGLE_SERVER:
                result = groupId + "_" + "single";
                break;

            case GroupType.GROUP_SMART:
                result = groupId + "_" + "smart";
                break;

            default:
                result = "smart";
        }
        return result;
    }

    /**
     * 判断该分组是否是vip分组
     */
    public boolean isAllVip() {
        // 异常情况判断
        if ( servers == null ) return false;

        // TOP_GROUP, VIDEO_SMART, GAME_SMART and unknown types keep false.
        boolean result = false;
        switch (groupType) {

            case GroupType.SINGLE_SERVER:
                // A single-server group counts as VIP only when it holds exactly one server and
                // that server is VIP.
                result = servers.size() == 1 ? servers.get(0).isVip() : false;
                break;

            // With an empty list the loop never runs, so a smart group with no servers reports
            // true.
            case GroupType.GROUP_SMART:
            case GroupType.ALL_SMART:
                result = true;
                for ( Profile profile : servers ) {
                    if ( !profile.isVip() ) {
                        result = false;
                        break;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Whether picking this group keeps only its non-VIP servers: the user holds no subscription.
     */
    public boolean shouldFilterVip() {
        // Decided by the current subscription state in VipManager, not by anything stored in this
        // group.
        return !VipManager.INSTANCE.isVip();
    }

    /**
     * Whether the summary suggests another location: none of this group's servers answered the
     * last probe.
     */
    public boolean shouldShowTryOther() {
        // A null list means no suggestion; an empty list returns true because no server answered.
        if ( servers == null ) return false;
        for ( Profile profile : servers ) {
            if ( LatencyProbe.getLatency(profile.getFormattedAddress()) > 0 ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeString(desc);
        dest.writeInt(normalShowCount);
        dest.writeInt(vipShowCount);
        dest.writeTypedList(servers);
        dest.writeInt(groupType);
    }
}
