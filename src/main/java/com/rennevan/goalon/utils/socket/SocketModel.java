package com.rennevan.goalon.utils.socket;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a server reply: the command, result code, message and raw retData element, bound
 * by their JSON keys.
 */
public class SocketModel {
    @SerializedName("cmd")
    public int mCmd;

    @SerializedName("retCode")
    public int mRetCode;

    @SerializedName("retMsg")
    public String mMessage;

    @SerializedName("retData")
    public JsonElement mData;
}
