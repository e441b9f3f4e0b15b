/*
 * Fills server-list rows with a label, a flag or category icon and an optional pro badge, taken
 * from either a Profile or a ServerGroup. Flag icons resolve by name to mipmap resources called
 * flag_ plus the lower-cased iso code. The code auto and failed lookups map to fixed drawables.
 * Null views are skipped, except that bindProfile needs both of its views.
 */
package com.syvavia.net.common.tool;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.github.shadowsocks.database.Profile;

public class ServerViewBinder {

    private static void setTextIfNotNull(@Nullable TextView textView, String text) {
        if (textView != null)
            textView.setText(text);
    }

    //Profile
    public static void bindProfile(TextView tvLabel, ImageView ivFlag, Profile profile) {
        if (tvLabel == null || ivFlag == null)
            return;
        // Shows the smart icon and the fastest-server string when the profile is null or its iso
        // code or name is empty.
        if (profile == null || TextUtils.isEmpty(profile.getIsoCode()) || TextUtils.isEmpty(profile.getName())) {
            ivFlag.setImageResource(ResourceIds.DrawableRes.byte_ic_server_smart);
            tvLabel.setText(tvLabel.getContext().getString(ResourceIds.StringRes.regions_smart_connect_fastest_server_str));
        } else {
            String isoCode = profile.getIsoCode();
            String name = profile.getName();
            tvLabel.setText(name);
            setFlagImage(ivFlag, isoCode);
        }
    }

    /**
     * serverGroup is dereferenced directly, so unlike the three views it must not be null.
     */
    public static void bindServerGroup(@Nullable TextView tvLabel, @Nullable ImageView ivFlag, @Nullable ImageView ivPro, ServerGroup serverGroup) {
        setServerImage(ivFlag, serverGroup.isoCode, serverGroup.groupType);
        setTextIfNotNull(tvLabel, serverGroup.desc);
        setVisible(ivPro, serverGroup.isAllVip());
    }

    public static void setFlagImage(ImageView ivFlag, String isoCode) {
        if (ivFlag == null || TextUtils.isEmpty(isoCode))
            return;
        // getIdentifier returns 0 when nothing matches; for example, iso code DE looks up mipmap
        // flag_de.
        int drawableId = ivFlag.getResources().getIdentifier("flag_" + isoCode.toLowerCase(), "mipmap", ivFlag.getContext().getPackageName());
        // Checked after the lookup, so auto overrides any resource found.
        if (TextUtils.equals(isoCode.toLowerCase(), "auto")) {
            drawableId = ResourceIds.DrawableRes.byte_ic_server_smart;
        }
        // Unknown codes fall back to flag_auto here, whereas setServerImage falls back to the
        // smart icon.
        ivFlag.setImageResource(drawableId == 0 ? ResourceIds.DrawableRes.flag_auto : drawableId);
    }

    // 类型：2=智能，4=视频，5=游戏，其余按国家旗帜显示
    public static void setServerImage(ImageView ivFlag, String isoCode, int type) {
        // The empty-code check comes first, so a group type alone never sets an icon when isoCode
        // is empty.
        if (ivFlag == null || TextUtils.isEmpty(isoCode))
            return;
        // Group-type icons take priority over the country flag.
        if (type == ServerGroup.GroupType.GAME_SMART) {
            ivFlag.setImageResource(ResourceIds.DrawableRes.byte_ic_game);
            return;
        }
        if (type == ServerGroup.GroupType.VIDEO_SMART) {
            ivFlag.setImageResource(ResourceIds.DrawableRes.server_ic_video);
            return;
        }
        if (type == ServerGroup.GroupType.ALL_SMART) {
            ivFlag.setImageResource(ResourceIds.DrawableRes.byte_ic_server_smart);
            return;
        }
        int drawableId = ivFlag.getResources().getIdentifier("flag_" + isoCode.toLowerCase(), "mipmap", ivFlag.getContext().getPackageName());
        if (TextUtils.equals(isoCode.toLowerCase(), "auto")) {
            drawableId = ResourceIds.DrawableRes.byte_ic_server_smart;
        }
        ivFlag.setImageResource(drawableId == 0 ? ResourceIds.DrawableRes.byte_ic_server_smart : drawableId);

    }

    private static void setVisible(ImageView imageView, boolean visible) {
        if (imageView == null)
            return;
        if (visible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
            imageView.setVisibility(View.GONE);
        }
    }
}
