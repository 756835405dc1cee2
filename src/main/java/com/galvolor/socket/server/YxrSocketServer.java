/*
 * Runs a single TCP listener whose port defaults to YxrServerContent.PLATE_SERVER_PORT.
 * startServer binds the port and starts a background thread that accepts connections forever,
 * giving each one to a new YxrRequestThread. A static flag holds a debug setting.
 */
package com.galvolor.socket.server;

import com.galvolor.content.YxrServerContent;

import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;

public class YxrSocketServer {
	/**
	 * Used as the receive buffer size of each accepted socket.
	 */
	public static final int BUFFER_SIZE = 8 * 1024;
	private static YxrSocketServer Instance = new YxrSocketServer();

	public static YxrSocketServer getInstance() {
		return Instance;
	}

	private static boolean isDebugMode = false;
	private static SimpleDateFormat plateDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * setServerPort only takes effect if it is called before startServer, which reads this value
	 * when binding.
	 */
	private int serverPort = YxrServerContent.PLATE_SERVER_PORT;

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public int getServerPort() {
		return this.serverPort;
	}

	public static void setHttpDebugMode(boolean isDm) {
		isDebugMode = isDm;
	}

	public static boolean plateIsDebugMode() {
		return isDebugMode;
	}

	private YxrSocketServer() {
	}

	public void startServer() throws Exception {
		// Binding happens on the caller's thread, so a bind failure (for example, the port in use)
		// is thrown out of startServer, while accepting runs on the new thread.
		final ServerSocket socketServer = new ServerSocket(this.serverPort);

		Thread tempThread = new Thread() {
			@Override
			public void run() {
				// The loop has no exit, and a failed accept or socket setup is ignored before the
				// next accept.
				while (true) {
					try {
						Socket socket = socketServer.accept();
						// Disables Nagle batching so small replies go out at once.
						socket.setTcpNoDelay(true);
						socket.setReceiveBufferSize(BUFFER_SIZE);
						new YxrRequestThread(socket).start();
					} catch (Exception err) {
					}
				}
			}
		};
		tempThread.start();
	}
}
