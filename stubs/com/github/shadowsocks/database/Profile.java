// Replacement for the shadowsocks core's Profile (com.github.shadowsocks.database), which no
// registry serves: one server of the cloud server list (Gson), parcelled inside server groups,
// ordered best first by the score the testers measure (then by weight), equal by address.
package com.github.shadowsocks.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Profile implements Parcelable, Comparable<Profile> {
    @SerializedName("name")
    private String name;
    @SerializedName("host")
    private String host;
    @SerializedName("remote_port")
    private int remotePort;
    @SerializedName("password")
    private String password;
    @SerializedName("method")
    private String method;
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("is_vip")
    private boolean vip;
    @SerializedName("is_auto")
    private boolean auto;
    @SerializedName("weight")
    private int weight;
    /** Reply bytes per second that the latest probe measured; kept in memory only. */
    private transient long score;

    public Profile() {
    }

    protected Profile(Parcel in) {
        name = in.readString();
        host = in.readString();
        remotePort = in.readInt();
        password = in.readString();
        method = in.readString();
        isoCode = in.readString();
        groupId = in.readString();
        vip = in.readInt() != 0;
        auto = in.readInt() != 0;
        weight = in.readInt();
        score = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(remotePort);
        dest.writeString(password);
        dest.writeString(method);
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(auto ? 1 : 0);
        dest.writeInt(weight);
        dest.writeLong(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getPassword() {
        return password;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isAuto() {
        return auto;
    }

    public int getWeight() {
        return weight;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /** host:port, the key of the latency probe's results. */
    public String getFormattedAddress() {
        return host + ":" + remotePort;
    }

    /** Higher score first; equal scores by higher weight first. */
    @Override
    public int compareTo(@NonNull Profile other) {
        int byScore = Long.compare(other.score, score);
        return byScore != 0 ? byScore : Integer.compare(other.weight, weight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Profile)) return false;
        Profile profile = (Profile) o;
        return remotePort == profile.remotePort && Objects.equals(host, profile.host);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, remotePort);
    }
}
