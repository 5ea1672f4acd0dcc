/*
 * Supplies the base controller with a socket client for the simulated cup connection, and passes
 * it a game-in request. The host and port come from shared preferences, falling back to resource
 * defaults, and a preference flag decides when the shared client is rebuilt.
 */
package com.rennevan.goalon.utils.socket;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;

/**
 * @Description: 模拟世界杯socket数据的连接
 */
public class SimulateCupSocketController extends BaseSocketController {
	/**
	 * Static, so every instance reuses one client until a rebuild is flagged.
	 */
	private static SocketClient sSocketClient;

	public SimulateCupSocketController() {
		super(new SocketClient.ClientRequest(SocketClient.SOCKET_COMMAND.SOCKET_COMMAND_GAME_IN, null));
	}

	@Override
	protected SocketClient initSocketClient() {
		// 读取连接网址端口，未设置时使用资源中的默认值
		String host = BaseApplication.getSpUtil().getString("WORLD_CUP_SOCKET_HOST_KEY", ResourceUtils.hcString(R.string.world_cup_socket_host));
		int port = BaseApplication.getSpUtil().getInt("WORLD_CUP_SOCKET_PORT_KEY",
				Integer.parseInt(ResourceUtils.hcString(R.string.world_cup_socket_port)));

		// The flag defaults to true, so the first call builds a client. It is cleared before
		// building, so later calls reuse that client until something sets the flag again.
		boolean changeSocket = BaseApplication.getSpUtil().getBoolean("UPDATE_SOCKET_SIMULATE_CUP_KEY", true);
		if (sSocketClient == null || changeSocket){
			// 连接网址端口有变更或尚未创建时，重新创建客户端
			BaseApplication.getSpUtil().putBoolean("UPDATE_SOCKET_SIMULATE_CUP_KEY", false);
			sSocketClient = new SocketClient(host, port);
		}

		return sSocketClient;
	}

	@Override
	public void End() {
		// Leave runs before the base End, while the base state is still in place.
		Leave();
		super.End();
	}
}
