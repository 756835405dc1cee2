/*
 * Holds the server settings as static state. The platform server ip and port are loaded from one
 * config file when the class initializes. A list of "ip:port" login addresses is kept in a second
 * file. Setting the ip and port updates the static fields and moves that address to the front of
 * the saved list. Read and write failures are swallowed and show up only as boolean results or an
 * empty list.
 */
package com.galvolor.content;

import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;

// 服务器配置信息类
public class YxrServerContent {
	private static final String LOGIN_IPPORT = "./config/serveraddr.yxr"; // 登录使用的服务器ip和端口列表
	private static final String SERVER_IPPORT = "./config/serverport.yxr"; // 服务的端口
	public static final boolean TABLE_NAME_UPPER = false; // 是否将表名转换成大写
	private static final YxrPermanentMap SERVER_CONFIG_MAP = new YxrPermanentMap();// 配置项

	/** 平台服务的IP地址 **/
	public static String PLATE_SERVER_IP = "127.0.0.1";
	/** 平台服务的端口 **/
	public static int PLATE_SERVER_PORT = 16902;
	
	// 初始化一些信息
	static{
		// In the saved record the key holds the port as text and the text holds the ip; if the
		// file cannot be read, the defaults are written out so the next start finds it.
		YxrPermanentKeyText keyTxt = null;
		try{
			keyTxt = (YxrPermanentKeyText)YxrInputStream.readObjectFromFile(SERVER_IPPORT);
		}catch(Exception e){}
		if(keyTxt!=null){
			PLATE_SERVER_IP = keyTxt.txt.toString();
			PLATE_SERVER_PORT = Integer.parseInt(keyTxt.key.toString());
		}else{
			try{
				YxrPermanentKeyText newKeyTxt = new YxrPermanentKeyText(""+PLATE_SERVER_PORT,PLATE_SERVER_IP);
				YxrOutputStream.sendObjectToFile(SERVER_IPPORT, newKeyTxt);
			}catch(Exception e){}
		}
	}
	
	// 保存服务端口信息
	public static boolean saveServerPortValue(int portValue){
		// Only the file changes here: PLATE_SERVER_PORT keeps its value until the class is loaded
		// again, and the ip written is the current field.
		YxrPermanentKeyText keyTxt = new YxrPermanentKeyText(""+portValue,PLATE_SERVER_IP);
		boolean saved = false;
		try{
			YxrOutputStream.sendObjectToFile(SERVER_IPPORT, keyTxt);
			saved = true;
		}catch(Exception e){}
		return saved;
	}
	
	// 保存服务端的ip和端口信息
	public static void setServerIpAndPort(String ipAddr,int port){
		PLATE_SERVER_IP = ipAddr;
		PLATE_SERVER_PORT = port;
		// An existing equal entry is removed and re-added at index 0, so the list runs most recent
		// first; for example, setting h1:80 on [h2:80, h1:80] gives [h1:80, h2:80].
		YxrPermanentList ipPortList = getServerIpAndPort();
		String ipPortStr = ipAddr+":"+port;
		for(int i = 0;i<ipPortList.elementValue.size();i++){
			YxrPermanentString ipPortPer = (YxrPermanentString)ipPortList.elementValue.get(i);
			if(ipPortPer!=null&&ipPortPer.elementValue.equals(ipPortStr)){
				ipPortList.elementValue.remove(i);
				break;
			}
		}
		ipPortList.elementValue.add(0,new YxrPermanentString(ipPortStr));
		saveServerIpAndPort(ipPortList);
	}
	
	public static void delServerIpAndPort(String ipAddrAndPort){
		YxrPermanentList ipPortList = getServerIpAndPort();
		// Only the first matching entry is removed; the list is saved even when nothing matched.
		for(int i = 0;i<ipPortList.elementValue.size();i++){
			YxrPermanentString ipPortPer = (YxrPermanentString)ipPortList.elementValue.get(i);
			if(ipPortPer!=null&&ipPortPer.elementValue.equals(ipAddrAndPort)){
				ipPortList.elementValue.remove(i);
				break;
			}
		}
		saveServerIpAndPort(ipPortList);
	}
	
	public static YxrPermanentList getServerIpAndPort(){
		YxrPermanentList ipPortList = null;
		try{
			ipPortList = (YxrPermanentList)YxrInputStream.readObjectFromFile(LOGIN_IPPORT);
		}catch(Exception e){}
		// A missing or unreadable file yields an empty list rather than null.
		if(ipPortList==null) ipPortList = new YxrPermanentList();
		return ipPortList;
	}
	
	public static boolean saveServerIpAndPort(YxrPermanentList ipPortList){
		boolean saved = false;
		try{
			YxrOutputStream.sendObjectToFile(LOGIN_IPPORT, ipPortList);
			saved = true;
		}catch(Exception e){}
		return saved;
	}
}
