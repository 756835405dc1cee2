package com.galvolor.socket;

import com.galvolor.connect.YxrBaseConnectMysql;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentConnect;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.socket.client.YxrSocketClient;

/**
 * First run of a plate server: registers MariaDB as the system base and creates the system
 * tables, both through the plate RPC.
 * <pre>
 * java -cp target/classes:target/test-classes:&lt;dependencies&gt; com.galvolor.socket.YxrPlateFirstRun [host] [port] [base]
 * </pre>
 * Defaults: 127.0.0.1 16902 yxrplate. MariaDB is reached at 127.0.0.1:3306 as root with an empty
 * password; the database must exist.
 */
public class YxrPlateFirstRun {

	/**
	 * The class and method are named as strings and resolved by the server; a failure shows in the
	 * response status, not as an exception.
	 */
	public static YxrPermanentResponse call(String host, int port, String className, String methodName,
			AYxrPermanentObject... paras) {
		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(className, methodName, paras);
		return YxrSocketClient.getInstance().callRemoteServer(request, host, port);
	}

	/** YxrBaseConnectServer.addConnectModel with a MariaDB model flagged as system base */
	public static YxrPermanentResponse registerSystemBase(String host, int port, String base) {
		YxrPermanentConnect connectModel = new YxrPermanentConnect();
		connectModel.name.elementValue = "system base";
		// The connect class and JDBC driver are named by string, so the server must have both on
		// its class path.
		connectModel.baseClass.elementValue = YxrBaseConnectMysql.class.getName();
		connectModel.baseDriver.elementValue = "org.gjt.mm.mysql.Driver";
		connectModel.isSystemBase.elementValue = Boolean.TRUE;
		connectModel.baseIpAddr.elementValue = "127.0.0.1:3306";
		connectModel.baseBase.elementValue = base;
		connectModel.baseUser.elementValue = "root";
		connectModel.basePass.elementValue = "";
		return call(host, port, "com.galvolor.connect.server.YxrBaseConnectServer", "addConnectModel", connectModel);
	}

	public static void main(String[] args) {
		// Arguments are taken by position, so giving a base also means giving host and port.
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 16902;
		String base = args.length > 2 ? args[2] : "yxrplate";

		YxrPermanentResponse response = registerSystemBase(host, port, base);
		System.out.println("addConnectModel: " + response);
		// The result is compared as text, so any non-boolean result counts as failure.
		if (!response.checkResponseStatus() || !"true".equals(String.valueOf(response.result))) {
			System.exit(1);
		}
		// Runs only after registration succeeded, because the system tables are built in that
		// base.
		response = call(host, port, "com.galvolor.plate.server.YxrPlateServerInit", "forceInitSystemModel");
		System.out.println("forceInitSystemModel: " + response);
		System.exit(response.checkResponseStatus() ? 0 : 1);
	}
}
