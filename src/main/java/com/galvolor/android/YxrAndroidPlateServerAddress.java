/*
 * Picks the plate server address at startup through one of three dialogs, chosen by
 * SELECT_IPADDR_TYPE: typed input, a fixed list of LAN addresses, or a demo list fetched from a
 * server. Each path splits the chosen "host:port" text and stores host and port as single-element
 * arrays in YxrAndroidPlateConfig. It then calls enterLoadParater to load parameters. Cancelling
 * any dialog posts exitSystem to the handler, and an empty choice shows an exit message. The demo
 * path briefly rewrites the shared serverIp/serverPort of YxrAndroidCallServer and restores them
 * in both the success and failure callbacks.
 */
package com.galvolor.android;

import android.app.Activity;
import android.text.InputType;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogInput;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogMessageExit;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.content.YxrServerContent;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentTableDemoList;

import java.util.ArrayList;
import java.util.List;

/** 地址选择
 */
public class YxrAndroidPlateServerAddress {

	public static final int SELECT_IPADDR_INPUT = 0; //输入
	public static final int SELECT_IPADDR_SELECT = 1; //手工选择
	public static final int SELECT_IPADDR_DEMO = 2; //演示
	/**
	 * Compile-time constant, so only the input branch of selectServerAddress runs; set it to
	 * SELECT or DEMO to switch paths.
	 */
	public static final int SELECT_IPADDR_TYPE = SELECT_IPADDR_INPUT; //选择的类型
	
	public static void selectServerAddress() {
		if (SELECT_IPADDR_TYPE == SELECT_IPADDR_INPUT) {
			enterPlateByInputAddr();
		} else if (SELECT_IPADDR_TYPE == SELECT_IPADDR_SELECT){
			enterPlateBySelectAddr();
		} else {
			enterPlateBySelectDemo();
		}
	}
	/**
	 * Cache key for the last confirmed address, which is read back as the dialog default next
	 * time.
	 */
	public static final String INPUT_IP_ADDR = "INPUT_IP_ADDR";
	private static void enterPlateByInputAddr() {
		String title = "输入地址";
		String defaultStrValue = "192.168.1.190:16902";
		Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
		// The cached value replaces the hard-coded default only when it is non-null and non-empty.
		String savedAddress = YxrAndroidCacheShare.readCacheShare(activity, INPUT_IP_ADDR);
		if (savedAddress != null && savedAddress.length() != 0) {
			defaultStrValue = savedAddress;
		}
		String value = defaultStrValue;
		String okLabel = "输入";
		
		int inputType = InputType.TYPE_CLASS_TEXT;
		YxrAndroidDialogInput dialogInput = new  YxrAndroidDialogInput(value, title, okLabel, inputType) {
			@Override
			protected void pressOkButton() {
				// Trimmed, so input made only of whitespace is treated as empty and leads to the
				// exit message.
				String inputStrValue = field.getText().toString().trim();
				if (inputStrValue.length() == 0) {
					YxrAndroidDialogMessageExit tmpDialog = new YxrAndroidDialogMessageExit("没有输入服务地址，退出","退出");
					YxrAndroidHandler.getInstance().toldMessage(tmpDialog);
				} else {
					String ip = inputStrValue;
					int port = YxrServerContent.PLATE_SERVER_PORT;
					int index = inputStrValue.indexOf(":");
					if (index != -1) {
						ip = inputStrValue.substring(0, index);
						try {
						String portString = inputStrValue.substring(index + 1);
						port = Integer.parseInt(portString);
						} catch (Exception e) {}
					}
					YxrAndroidPlateConfig.SELECT_IP_ADDR = new String[] {ip};
					YxrAndroidPlateConfig.SELECT_PORT = new int[] {port};
					
					Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
					// Caches the normalised ip:port, so port text that failed to parse is saved
					// with the default port.
					String address = ip + ":" + port;
					YxrAndroidCacheShare.saveCacheShare(activity, INPUT_IP_ADDR, address);
					
					enterLoadParater();
				}
			}
			@Override
			protected void pressNoButton() {
				YxrAndroidHandler handler = YxrAndroidHandler.getInstance();
				// exitSystem runs from the handler's queue rather than directly inside the button
				// callback.
				handler.post(new Thread() {
					public void run() {
						YxrAndroidUIManager.getInstance().exitSystem();
					}
				});
			}

			
		};
		YxrAndroidHandler.getInstance().toldMessage(dialogInput);
		
	}
	
	private static void enterPlateBySelectAddr() {
		//设置显示的ipaddr
		List<String> valueList = new ArrayList<String>();
		List<String> nameList = new ArrayList<String>();
		// Builds 73 entries, .100 through .172; values carry port 16902, while display names show
		// only the host.
		for (int i = 100; i < 173; ++i) {
			valueList.add(("192.168.1." + i + ":16902"));
			nameList.add(("192.168.1." + i));
		}
		String[] value = new String[valueList.size()];
		String[] name = new String[nameList.size()];
		for (int i = 0; i < value.length; ++i) {
			value[i] = valueList.get(i);
			name[i] = nameList.get(i);
		}
		String title = "选择";
		// The preselected entry is passed as a value string from the list built above.
		String defaultValue = "192.168.1.169:16902";
		YxrAndroidDialogSingle dialogSingle = new YxrAndroidDialogSingle(title, name, value, defaultValue) {
			@Override
			protected void pressOkButton() {
				// this.value is the dialog's own value field, not the outer local array of the
				// same name.
				doneAfterSelectIpAddr(selectItemIndex, this.value);

			}
			@Override
			protected void pressNoButton() {
				YxrAndroidHandler handler = YxrAndroidHandler.getInstance();
				handler.post(new Thread() {
					public void run() {
						YxrAndroidUIManager.getInstance().exitSystem();
					}
				});

			}
		};
		YxrAndroidHandler.getInstance().toldMessage(dialogSingle);
		
	}
	private static void enterPlateBySelectDemo() {
		YxrAndroidCallServer callServerInfo = YxrAndroidCallServer.getInstance();
		
		// Saved before the overwrite below so that both callbacks can put the shared connection
		// target back.
		final String serverIpAddr = callServerInfo.serverIp;
		final int serverPortInt = callServerInfo.serverPort;
		
		// The demo-list request goes to this fixed host and port; without the restores in the
		// callbacks, later calls would keep using it.
		callServerInfo.serverIp = "203.0.113.10";
		callServerInfo.serverPort = 80;
		
		//请求数据
		String showMessage = "正在请求数据.........";
		String title = "请求中";
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getProductDemoList";
		// getProductDemoList is called with no parameters.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[0];
		YxrAndroidCallServerFront callServerDialog = new YxrAndroidCallServerFront(showMessage, title, className, methodName, paraObj) {
			@Override
			protected void callServerSuccess(AYxrPermanentObject resultObj) {
				YxrAndroidCallServer callServerInfo = YxrAndroidCallServer.getInstance();
				callServerInfo.serverIp = serverIpAddr;
				callServerInfo.serverPort = serverPortInt;
				// A null result or an empty list goes to the "no demo data" exit message.
				YxrPermanentList demoListDataObj = (YxrPermanentList)resultObj;
				if (demoListDataObj != null && demoListDataObj.elementValue.size() != 0) {
					List demoDataList = demoListDataObj.elementValue;
					int demoSize = demoDataList.size();
					String[] value = new String[demoSize];
					String[] name = new String[demoSize];
					// A single object is refilled for each row by setPermanentMap, so its fields
					// are read right after each fill.
					YxrPermanentTableDemoList permanentObj = new YxrPermanentTableDemoList();
					for (int i = 0; i < demoSize; ++i) {
						YxrPermanentMap dataObj = (YxrPermanentMap)demoDataList.get(i);
						permanentObj.setPermanentMap(dataObj);
						value[i] = permanentObj.demoIpAddress + ":" + permanentObj.demoPortNum;
						name[i] = permanentObj.demoAppName.toString();
					}
					//处理显示
					String title = "选择";
					// The first demo entry is preselected.
					String defaultValue = value[0];
					YxrAndroidDialogSingle dialogSingle = new YxrAndroidDialogSingle(title, name, value, defaultValue) {
						@Override
						protected void pressOkButton() {
							doneAfterSelectIpAddr(selectItemIndex, this.value);

						}
						@Override
						protected void pressNoButton() {
							YxrAndroidHandler handler = YxrAndroidHandler.getInstance();
							handler.post(new Thread() {
								public void run() {
									YxrAndroidUIManager.getInstance().exitSystem();
								}
							});

						}
					};
					YxrAndroidHandler.getInstance().toldMessage(dialogSingle);
				} else {
					String message = "暂无案例数据";
					String label = "提示";
					YxrAndroidDialogMessageExit dialog = new YxrAndroidDialogMessageExit(message, label);
					YxrAndroidHandler.getInstance().toldMessage(dialog);
				}
			}
			@Override
			protected void callServerFailure(AYxrPermanentObject resultObj) {
				YxrAndroidCallServer callServerInfo = YxrAndroidCallServer.getInstance();
				callServerInfo.serverIp = serverIpAddr;
				callServerInfo.serverPort = serverPortInt;
				
				String message = "出现错误，没有获取到数据";
				String label = "提示";
				YxrAndroidDialogMessageExit dialog = new YxrAndroidDialogMessageExit(message, label);
				YxrAndroidHandler.getInstance().toldMessage(dialog);
			}
		};
		// Showing the dialog starts the request, and the result arrives only in the callbacks
		// above.
		YxrAndroidHandler.getInstance().toldMessage(callServerDialog);
		
	}

	/**
	 * Shared by the list and demo paths; a negative index means nothing was selected and ends in
	 * the exit message.
	 */
	static void doneAfterSelectIpAddr(int selectItemIndex, String[] value) {
		//处理选择的ipaddr
		String actualIPAddrStr;
		if (selectItemIndex < 0) {
			actualIPAddrStr = null;
		} else {
			actualIPAddrStr = value[selectItemIndex];
		}
		
		if (actualIPAddrStr == null || actualIPAddrStr.length() == 0) {
			YxrAndroidDialogMessageExit tmpDialog = new YxrAndroidDialogMessageExit("没有选择服务地址，退出","退出");
			YxrAndroidHandler.getInstance().toldMessage(tmpDialog);
		} else {
			String ip = actualIPAddrStr;
			int port = YxrServerContent.PLATE_SERVER_PORT;
			// Splits the text the same way as the input path, but the chosen address is not
			// written to the cache.
			int index = actualIPAddrStr.indexOf(":");
			if (index != -1) {
				ip = actualIPAddrStr.substring(0, index);
				try {
				String portString = actualIPAddrStr.substring(index + 1);
				port = Integer.parseInt(portString);
				} catch (Exception e) {}
			}
			YxrAndroidPlateConfig.SELECT_IP_ADDR = new String[] {ip};
			YxrAndroidPlateConfig.SELECT_PORT = new int[] {port};
			
			enterLoadParater();
		}
	}
	/**
	 * Next step once the address is set; it relies on SELECT_IP_ADDR and SELECT_PORT having been
	 * assigned first.
	 */
	static void enterLoadParater() {
		YxrAndroidPlateLoadParameter.loadPlateParameter();
	}
}
