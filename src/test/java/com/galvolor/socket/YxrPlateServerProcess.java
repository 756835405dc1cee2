package com.galvolor.socket;

import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentResponse;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plate server for the tests: YxrPlateServer in a JVM of its own on a free loopback port, with a
 * temporary working directory and a MariaDB database of its own (127.0.0.1:3306, root, empty
 * password), both removed by {@link #close()}. The yxr.xunjian.* system properties of the test JVM
 * are handed on to the server's JVM.
 */
public class YxrPlateServerProcess {
	public static final String HOST = "127.0.0.1";

	public final String base;
	public final File workDir;
	public int port;
	private Process process;

	public YxrPlateServerProcess(String name) throws Exception {
		// A base-36 millisecond suffix keeps repeated runs apart; CREATE without IF NOT EXISTS
		// fails if the name already exists.
		base = name + "_" + Long.toString(System.currentTimeMillis(), 36);
		execute("CREATE DATABASE " + base + " DEFAULT CHARACTER SET utf8");
		workDir = Files.createTempDirectory(name).toFile();
		// addConnectModel writes its config below config in the working directory.
		new File(workDir, "config").mkdirs();
		start();
	}

	/** the README's first run: MariaDB registered as system base, then the system tables */
	public void firstRun() {
		YxrPermanentResponse response = YxrPlateFirstRun.registerSystemBase(HOST, port, base);
		assertTrue(response.toString(), response.checkResponseStatus());
		response = call("com.galvolor.plate.server.YxrPlateServerInit", "forceInitSystemModel");
		assertTrue(response.toString(), response.checkResponseStatus());
	}

	public void start() throws Exception {
		// Port 0 asks for a free port; the socket is closed so the server can bind that port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		StringBuilder classPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// Class path entries are made absolute because the server runs in another working
			// directory.
			classPath.append(new File(entry).getAbsolutePath()).append(File.pathSeparator);
		}
		List<String> command = new ArrayList<String>();
		command.add(java);
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("yxr.xunjian.")) {
				command.add("-D" + name + "=" + System.getProperty(name));
			}
		}
		command.addAll(Arrays.asList("-cp", classPath.toString(), "com.galvolor.server.YxrPlateServer", "-port" + port));
		ProcessBuilder builder = new ProcessBuilder(command);
		// Files the server writes, uploads and config among them, land in the temporary directory.
		builder.directory(workDir);
		builder.redirectErrorStream(true);
		// Appended, so the output of a restart follows the earlier log.
		builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(workDir, "server.log")));
		process = builder.start();
		// A connect attempt every 200 ms for up to 30 s; a dead process ends the wait at once.
		long deadline = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket probe = new Socket(HOST, port)) {
				break;
			} catch (Exception err) {
				if (System.currentTimeMillis() > deadline || !process.isAlive()) {
					throw new AssertionError("server did not start, see " + workDir + "/server.log");
				}
				Thread.sleep(200);
			}
		}
	}

	public void stop() throws Exception {
		if (process != null) {
			// waitFor makes sure the port and files are released before the database is dropped
			// and the directory deleted.
			process.destroy();
			process.waitFor();
		}
	}

	public void close() throws Exception {
		stop();
		execute("DROP DATABASE IF EXISTS " + base);
		// Reverse order deletes children before their directories, since File.delete fails on a
		// non-empty directory.
		Files.walk(workDir.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
				.forEach(File::delete);
	}

	public YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return YxrPlateFirstRun.call(HOST, port, className, methodName, paras);
	}

	/** A JDBC connection to this server's own MariaDB database */
	public Connection connectBase() throws Exception {
		return connect(base);
	}

	private static Connection connect(String database) throws Exception {
		java.util.Properties login = new java.util.Properties();
		login.put("user", "root");
		login.put("password", "");
		// the driver asked directly: DriverManager refuses a driver that an earlier Robolectric sandbox loaded
		return new com.mysql.jdbc.Driver().connect("jdbc:mysql://" + HOST + ":3306/" + database
				+ "?useSSL=false&useUnicode=true&characterEncoding=UTF-8", login);
	}

	private static void execute(String sql) throws Exception {
		try (Connection conn = connect("")) {
			conn.createStatement().executeUpdate(sql);
		}
	}
}
