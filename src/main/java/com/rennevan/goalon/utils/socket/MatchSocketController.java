/*
 * Gives BaseSocketController a SocketClient whose host and port come from preferences, defaulting
 * to string resources, and a load request built from a room id and since-ids.
 */
package com.rennevan.goalon.utils.socket;

import android.util.Log;

import com.google.gson.JsonElement;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;

public class MatchSocketController extends BaseSocketController {
    /**
     * Static, so every MatchSocketController instance sends and posts through the same client.
     */
    private static SocketClient sSocketClient = null;

    public MatchSocketController(int roomId, JsonElement sinceIds) {
        super(new SocketClient.ClientRequest(roomId, sinceIds));
    }


    @Override
    protected SocketClient initSocketClient() {
        String ip = BaseApplication.getSpUtil().getString("MATCH_SOCKET_HOST_KEY", ResourceUtils.hcString(R.string.world_cup_socket_host));
        int port = BaseApplication.getSpUtil().getInt("MATCH_SOCKET_PORT_KEY", Integer.parseInt(ResourceUtils.hcString(R.string.world_cup_socket_port)));
        boolean update =  BaseApplication.getSpUtil().getBoolean("UPDATE_SOCKET_MATCH_KEY",true);
        Log.i("mytest","ip = " + ip + " , port  = " + port + " , updateInfo = " + update);
        // A new client is made on first use or whenever the update flag is true, its default, and
        // the flag is then cleared so later controllers reuse this one.
        if (sSocketClient == null || update) {
            BaseApplication.getSpUtil().putBoolean("UPDATE_SOCKET_MATCH_KEY",false);
            sSocketClient = new SocketClient(ip, port);
        }
        return sSocketClient;
    }
}
