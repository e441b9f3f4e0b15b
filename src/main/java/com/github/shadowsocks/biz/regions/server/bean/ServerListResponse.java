/*
 * Gson target for a server list reply. The four special fields stay as plain string lists, and
 * server_list becomes ServerGroup objects whose profiles come from each group's servers key.
 */
package com.github.shadowsocks.biz.regions.server.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerListResponse {
    @SerializedName("special_lang")
    public List<String> specialLangs;
    @SerializedName("special_language")
    public List<String> specialLanguages;
    @SerializedName("special_region")
    public List<String> specialRegions;
    @SerializedName("special_mcc")
    public List<String> specialMccs;
    @SerializedName("server_list")
    public List<ServerGroup> serverList;
}
