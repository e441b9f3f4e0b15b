/*
 * Top-level server-list response mapped by Gson: the server groups, plus string lists under four
 * special_* keys.
 */
package com.syvavia.net.common.regions.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器列表响应
 */
public class ServerResponse implements Serializable {
    @SerializedName("server_list")
    public List<ServerGroup> serverGroups;

    @SerializedName("special_region")
    public List<String> specialRegion;

    @SerializedName("special_mcc")
    public List<String> specialMcc;

    @SerializedName("special_lang")
    public List<String> specialLang;

    @SerializedName("special_language")
    public List<String> specialLanguage;
}
