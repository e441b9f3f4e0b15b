/*
 * Holds one server group that Gson fills from the annotated JSON keys and that travels between
 * Android components as a Parcelable. The profile accessors sort the stored profiles list in place
 * and write this group's isoCode and groupId onto every profile before filtering, so each call
 * changes the stored profiles. The available variants narrow those lists by probed latency. type
 * drives getTypeName, getGroupKey and isAllVip.
 */
package com.github.shadowsocks.biz.regions.server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerGroup implements Parcelable {
    @SerializedName("iso_code")
    public String isoCode;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("desc")
    public String description;
    @SerializedName("normal_show_cnt")
    public int normalShowCount;
    @SerializedName("vip_show_cnt")
    public int vipShowCount;
    @SerializedName("servers")
    public ArrayList<Profile> profiles;

    /**
     * Without a SerializedName, Gson reads this under the key type. Values outside the Type
     * constants fall to the default branches below.
     */
    public int type;

    public ServerGroup() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side alone
     * shifts every later value.
     */
    protected ServerGroup(Parcel in) {
        isoCode = in.readString();
        groupId = in.readString();
        description = in.readString();
        normalShowCount = in.readInt();
        vipShowCount = in.readInt();
        // Rebuilds each profile through Profile.CREATOR, matching writeTypedList on the write
        // side.
        profiles = in.createTypedArrayList(Profile.CREATOR);
        type = in.readInt();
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

    /**
     * 返回自动的 profile 列表
     *
     * @return profile
     */
    public
    @NonNull
    List<Profile> getAutoProfiles() {
        List<Profile> profileList = new ArrayList<>();

        // A null list yields a fresh empty list rather than null, keeping the NonNull contract.
        if (profiles == null) {
            return profileList;
        }

        // Sorts the stored list itself by Profile's natural ordering, so the result keeps that
        // order and the field stays sorted afterwards.
        Collections.sort(profiles);

        for (Profile profile : profiles) {
            // Every profile gets this group's codes, whether or not it is kept.
            profile.setIsoCode(isoCode);
            profile.setGroupId(groupId);

            if (profile.isAuto()) {
                profileList.add(profile);
            }
        }

        return profileList;
    }

    /**
     * 返回普通的 profile 列表
     *
     * @return profile
     */
    public
    @NonNull
    ArrayList<Profile> getNormalProfiles() {
        ArrayList<Profile> normalProfiles = new ArrayList<>();

        if (profiles == null) {
            return normalProfiles;
        }

        // Uses the same in-place sort and stamping as getAutoProfiles; only the filter differs,
        // keeping profiles that are not VIP.
        Collections.sort(profiles);

        for (Profile profile : profiles) {
            profile.setIsoCode(isoCode);
            profile.setGroupId(groupId);

            if (!profile.isVip()) {
                normalProfiles.add(profile);
            }
        }

        return normalProfiles;
    }

    /**
     * 返回 VIP profile 列表
     *
     * @return profile
     */
    public
    @NonNull
    ArrayList<Profile> getVipProfiles() {
        ArrayList<Profile> vipProfiles = new ArrayList<>();

        if (profiles == null) {
            return vipProfiles;
        }

        // Mirrors getNormalProfiles with the VIP test reversed, so each profile lands in exactly
        // one of the two lists.
        Collections.sort(profiles);

        for (Profile profile : profiles) {
            profile.setIsoCode(isoCode);
            profile.setGroupId(groupId);

            if (profile.isVip()) {
                vipProfiles.add(profile);
            }
        }

        return vipProfiles;
    }

    /**
     * 根据 normalProfiles 的测速结果, 只返回有延迟的
     *
     * @return profile
     */
    public
    @NonNull
    List<Profile> getNormalAvailableProfiles() {
        List<Profile> normalProfiles = getNormalProfiles();
        // A lone profile comes back without probing, even if it would report no latency.
        if (normalProfiles.size() == 1) {
            return normalProfiles;
        }

        List<Profile> availableProfiles = new ArrayList<>();

        // 测试可用性, 不可用的不考虑
        for (Profile one : normalProfiles) {
            // Example: latencies 0, 120 and -1 keep only the second profile, because a latency
            // must be above zero to count.
            if (LatencyProbe.getLatency(one.getFormattedAddress()) > 0) {
                availableProfiles.add(one);
            }
        }

        // 如果没有一个可用, 那就返回全部
        if (availableProfiles.size() > 0) {
            return availableProfiles;
        }

        // Reached when no probe reports a latency above zero or the list is empty; an empty list
        // then comes back as is.
        return normalProfiles;
    }

    /**
     * 根据 vipProfiles 的测速结果, 只返回有延迟的
     *
     * @return profile
     */
    public
    @NonNull
    List<Profile> getVipAvailableProfiles() {
        List<Profile> vipProfiles = getVipProfiles();
        // Applies the same rules as getNormalAvailableProfiles to the VIP list.
        if (vipProfiles.size() == 1) {
            return vipProfiles;
        }

        List<Profile> availableProfiles = new ArrayList<>();

        // 测试可用性, 不可用的不考虑
        for (Profile seven : vipProfiles) {
            if (LatencyProbe.getLatency(seven.getFormattedAddress()) > 0) {
                availableProfiles.add(seven);
            }
        }

        // 如果没有一个可用, 那就返回全部
        if (availableProfiles.size() > 0) {
            return availableProfiles;
        }

        return vipProfiles;
    }

    /**
     * 返回类型名称
     *
     * @return name
     */
    public String getTypeName() {
        switch (type) {
            case Type.SINGLE:
                return "single-server";
            case Type.GROUP_SMART:
                return "group-smart";
            case Type.TOP_GROUP:
                return "top-group";
            case Type.VIDEO_SMART:
                return "video-smart";
            case Type.GAME_SMART:
                return "game-smart";
            // Covers ALL_SMART as well as any unknown type value.
            default:
                return "all-smart";
        }
    }

    /**
     * 返回按类型区分的分组 key
     *
     * @return key
     */
    public String getGroupKey() {
        switch (type) {
            case Type.GROUP_SMART:
                return groupId + "_smart";
            case Type.SINGLE:
                return groupId + "_single";
            // ALL_SMART, TOP_GROUP, VIDEO_SMART, GAME_SMART and unknown values all share the key
            // smart.
            default:
                return "smart";
        }
    }

    public boolean isAllVip() {
        // A null list counts as not all VIP, whatever the type.
        if (profiles == null) {
            return false;
        }

        // 全部服务器都是 VIP 的情况
        // 只要有一个不是, 那就跳出
        if (type == Type.ALL_SMART || type == Type.GROUP_SMART) {
            for (Profile profile : profiles) {
                if (!profile.isVip()) {
                    return false;
                }
            }
            return true;
        } else {
            // 单台的情况
            if (type == Type.SINGLE && profiles.size() == 1) {
                return profiles.get(0).isVip();
            }
        }

        return false;
    }

    /**
     * These are the codes stored in type and matched by getTypeName, getGroupKey and isAllVip.
     */
    public class Type {
        // 单台
        public static final int SINGLE = 0;
        // 一组
        public static final int GROUP_SMART = 1;
        // 全智能
        public static final int ALL_SMART = 2;
        // 置顶服务器组
        public static final int TOP_GROUP = 3;
        // 视频智能
        public static final int VIDEO_SMART = 4;
        // 游戏智能
        public static final int GAME_SMART = 5;
    }

    /**
     * type goes last, after the profile list, so the Parcel constructor must also read it last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeString(description);
        dest.writeInt(normalShowCount);
        dest.writeInt(vipShowCount);
        dest.writeTypedList(profiles);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
