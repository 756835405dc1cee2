/*
 * Keeps one process-wide registry of database connection models and their pool managers, both
 * keyed by uuid. The singleton constructor reads the saved model list from the config file. For
 * each model it creates the manager class named in the model, initializes its pool, and records a
 * model flagged as system base as the main connection. Add and delete first rewrite the whole
 * config file from the in-memory models, with the main model first, and only then update the maps.
 * Callers get a manager by uuid, with a null or empty uuid falling back to the main manager, then
 * borrow and return connection units through it.
 */
package com.galvolor.connect.server;

import com.galvolor.connect.AYxrBaseConnect;
import com.galvolor.connect.YxrBaseConnectUnit;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentConnect;
import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.YxrClassUtil;

import java.sql.Connection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public class YxrBaseConnectServer {
	/**
	 * The file holds the complete model list; the constructor reads it, and add and delete
	 * overwrite it in full.
	 */
	public static final String BASE_CONFIG_FILE = "./config/baseconfig.yxr";
	/**
	 * 基本连接主要是用来记录不同数据库连接模型的配置，通过基本连接模型可以获得基本连接管理器
	 * 最好将主连接占据基本连接表的第一行
	 * 基本连接用来获取业务连接
	 */
	private static YxrBaseConnectServer instance = new YxrBaseConnectServer();
	// 基本连接模型表，uuid为索引
	// 同时将连接模型转换成连接存在下面的连接池
	private YxrPermanentMap connectModelMap = new YxrPermanentMap(); 
	// 基本连接管理表，uuid为索引
	private YxrPermanentMap connectMgrMap = new YxrPermanentMap();
	/**
	 * Null when no registered model is flagged as system base; getConnectServertStatus then
	 * reports false and main-connection lookups return null.
	 */
	private AYxrBaseConnect systemConnectMgr;
	private YxrPermanentConnect systemConnectModel;
	
	/**
	 * A read failure only prints a message and continues with an empty list, so the server still
	 * starts, just with no connections.
	 */
	private YxrBaseConnectServer(){
		YxrPermanentList connectModelList = null;
		try{
			connectModelList = (YxrPermanentList)YxrInputStream.readObjectFromFile(BASE_CONFIG_FILE);
		}catch(Exception e){
			System.out.println("load base-config-file failure");
		}
		if(connectModelList==null){
			connectModelList = new YxrPermanentList();
		}
		int i;
		for(i = 0;i<connectModelList.elementValue.size();i++){
			YxrPermanentConnect connectModel = (YxrPermanentConnect)connectModelList.elementValue.get(i);
			if(connectModel==null) continue;
			System.out.println("base information: "+connectModel.name);
			System.out.println("    name: "+connectModel.name);
			System.out.println("    uuid: "+connectModel.uuid);
			System.out.println("    class: "+connectModel.baseClass);
			System.out.println("    driver: "+connectModel.baseDriver);
			System.out.println("    ipAddress: "+connectModel.baseIpAddr);
			System.out.println("    base: "+connectModel.baseBase);
			System.out.println("    account: "+connectModel.baseUser);
		}
		for(i = 0;i<connectModelList.elementValue.size();i++){
			YxrPermanentConnect connectModel = (YxrPermanentConnect)connectModelList.elementValue.get(i);
			// The manager is created by reflection from the class name stored in the model; if
			// that yields null, the model goes into neither map.
			AYxrBaseConnect connectMgr = (AYxrBaseConnect)YxrClassUtil.getInstanceForName(connectModel.baseClass.elementValue);
			if(connectMgr==null){
				System.out.println("create pool of connection failure: "+connectModel.baseClass.elementValue);
				continue;
			}
			connectMgr.setConnectModel(connectModel);
			connectMgr.initConnectPool();
			this.connectModelMap.elementValue.put(connectModel.uuid, connectModel);
			this.connectMgrMap.elementValue.put(connectModel.uuid, connectMgr);
			// If several models are flagged, the last one in file order becomes the main
			// connection.
			if(connectModel.isSystemBase.getBooleanValue()){
				systemConnectMgr = connectMgr;
				systemConnectModel = connectModel;
			}
		}
	}
	
	public static YxrBaseConnectServer getInstance(){
		return instance;
	}

	public boolean getConnectServertStatus(){
		return systemConnectMgr==null?false:systemConnectMgr.initConnectStatus();
	}

	public YxrPermanentString testBaseDefineServer(){
		return new YxrPermanentString("Test Base Model Server");
	}

	public String getDateFieldTypeSql(Date date,YxrPermanentString connectUuid){
		AYxrBaseConnect connectMgr = (AYxrBaseConnect)this.connectMgrMap.elementValue.get(connectUuid);
		// An unknown uuid falls back to the formatted date wrapped in single quotes instead of
		// asking a manager for its own SQL form.
		return connectMgr==null?"'"+YxrPermanentDate.formatDateTime(date)+"'":connectMgr.getDateFieldSql(date);
	}

	// 测试数据库连接是否可以正常使用
	public YxrPermanentBoolean testBaseConnect(YxrPermanentConnect connectModel){
		// The manager created here is never initialized or registered; the test opens one
		// connection and closes it again, so only a successful open counts as true.
		AYxrBaseConnect connectMgr = (AYxrBaseConnect)YxrClassUtil.getInstanceForName(connectModel.baseClass.elementValue);
		if(connectMgr!=null){
			connectMgr.setConnectModel(connectModel);
			Connection connect = connectMgr.createConnection();
			if(connect!=null){
				connectMgr.closeConnection(connect);
				return new YxrPermanentBoolean(true);
			}
		}
		return new YxrPermanentBoolean(false);
	}

	// 返回连接模型的列表，将系统连接放置列表的第一行
	public YxrPermanentList getConnectModelSource(){
		YxrPermanentList connectList = new YxrPermanentList();
		Set keySet = this.connectModelMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		YxrPermanentConnect mainModel = null;
		while(keyIte.hasNext()){
			Object key = keyIte.next();
			Object val = this.connectModelMap.elementValue.get(key);
			if(val==null) continue;
			YxrPermanentConnect connectModel = (YxrPermanentConnect)val;
			// Only the first flagged model found is moved to index 0; any further flagged model
			// stays among the others.
			if(mainModel==null&&connectModel.isSystemBase.getBooleanValue()){
				mainModel = connectModel;
			}else{
				connectList.elementValue.add(connectModel);
			}
		}
		if(mainModel!=null) connectList.elementValue.add(0,mainModel);
		return connectList;
	}
	
	public YxrPermanentConnect getConnectModel(YxrPermanentString baseUuid){
		return (YxrPermanentConnect)this.connectModelMap.elementValue.get(baseUuid);
	}
	
	public YxrPermanentBoolean addConnectModel(YxrPermanentConnect connectModel){
		// 先判断修改还是新增
		YxrPermanentConnect tmpModel = (YxrPermanentConnect)this.connectModelMap.elementValue.get(connectModel.uuid);
		boolean modelExist = tmpModel!=null;
		YxrPermanentList connectListPer = getConnectModelSource();
		if(!modelExist){
			connectListPer.elementValue.add(connectModel);
		}else{
			// The list built by getConnectModelSource holds the same model objects as the map, so
			// the old model can be located there and replaced in place.
			int index = connectListPer.elementValue.indexOf(tmpModel);
			connectListPer.elementValue.set(index, connectModel);
		}

		boolean isOk = true;
		AYxrBaseConnect connectMgr = null;
		if(isOk){
			// 清除已存在的连接管理器中的连接
			if(modelExist){
				AYxrBaseConnect existingMgr = (AYxrBaseConnect)this.connectMgrMap.elementValue.get(connectModel.uuid);
				if(existingMgr!=null) existingMgr.clearConnection();
			}
			// 创建连接池信息
			connectMgr = (AYxrBaseConnect)YxrClassUtil.getInstanceForName(connectModel.baseClass.elementValue);
			if(connectMgr==null){
				System.out.println("create pool of connection failure: "+connectModel.baseClass.elementValue);
			}else{
				connectMgr.setConnectModel(connectModel);
				connectMgr.initConnectPool();
			}
		}
		// The file is written before the maps change, so a failed write returns false and leaves
		// the in-memory maps as they were.
		if(isOk){
			try{
				YxrOutputStream.sendObjectToFile(BASE_CONFIG_FILE, connectListPer);
			}catch(Exception e){
				isOk = false;
			}
		}
		if(isOk){
			this.connectModelMap.elementValue.put(connectModel.uuid, connectModel);
			this.connectMgrMap.elementValue.put(connectModel.uuid, connectMgr);
			if(connectModel.isSystemBase.getBooleanValue()){
				systemConnectMgr = connectMgr;
				systemConnectModel = connectModel;
			}else if(systemConnectModel!=null&&systemConnectModel.uuid.equals(connectModel.uuid)){
				systemConnectMgr = null;
				systemConnectModel = null;
			}
		}
		return new YxrPermanentBoolean(isOk);
	}

	public YxrPermanentBoolean delConnectModel(YxrPermanentString baseUuid){
		YxrPermanentConnect tempModel =  (YxrPermanentConnect)this.connectModelMap.elementValue.get(baseUuid);
		YxrPermanentBoolean ypb;
		if(tempModel==null){
			ypb = new YxrPermanentBoolean(false);
		}else{
			boolean isOk = false;
			YxrPermanentList connectListPer = getConnectModelSource();
			// Like add, delete rebuilds the file from the current models, minus this one, and
			// touches the maps only after the write succeeds.
			connectListPer.elementValue.remove(tempModel);
			try{
				YxrOutputStream.sendObjectToFile(BASE_CONFIG_FILE, connectListPer);
				isOk = true;
			}catch(Exception e){}
			if(isOk){
				AYxrBaseConnect connectMgr = (AYxrBaseConnect)this.connectMgrMap.elementValue.get(baseUuid);
				if(connectMgr!=null){
					connectMgr.clearConnection();
					this.connectMgrMap.elementValue.remove(baseUuid);
				}
				this.connectModelMap.elementValue.remove(baseUuid);
				// Deleting the main model leaves no main connection until another flagged model is
				// added.
				if(tempModel.isSystemBase.getBooleanValue()){
					systemConnectMgr = null;
					systemConnectModel = null;
				}
			}
			ypb = new YxrPermanentBoolean(isOk);
		}
		return ypb;
	}

	public AYxrBaseConnect getSystemConnectManager(){
		return systemConnectMgr;
	}
	
	public YxrPermanentConnect getSystemConnectModel(){
		return systemConnectModel;
	}
	
	// connectUuid为传入的标识，为空或主连接不存在时返回true，因为此时采用主连接
	// connectUuid不为空且不等于主连接时返回false
	public YxrPermanentBoolean isSystemConnect(YxrPermanentString connectUuid){
		YxrPermanentBoolean ypb;
		// A null uuid, an empty one, or the absence of any main model all count as the main
		// connection, so such callers get the main manager.
		if(connectUuid==null){
			ypb = new YxrPermanentBoolean(true);
		}else{
			String connectUuidStr = connectUuid.toString();
			if(connectUuidStr.length()==0){
				ypb = new YxrPermanentBoolean(true);
			}else if(this.systemConnectModel==null){
				ypb = new YxrPermanentBoolean(true);
			}else{
				// Otherwise the result is true only when the given uuid equals the main model's
				// uuid.
				boolean isSystem = this.systemConnectModel==null||!this.systemConnectModel.uuid.equals(connectUuid)?false:true;
				ypb = new YxrPermanentBoolean(isSystem);
			}
		}
		return ypb;
	}
	
	// 如果connectUuid为空或等于主连接获得主连接管理器
	public AYxrBaseConnect getConnectManager(YxrPermanentString connectUuid){
		YxrPermanentBoolean isSysBool = this.isSystemConnect(connectUuid);
		AYxrBaseConnect connectMgr;
		// For uuids treated as main, systemConnectMgr is used even when it is null, and the
		// message below is printed as well.
		if(isSysBool.getBooleanValue()){
			connectMgr = systemConnectMgr;
			if(systemConnectMgr==null) System.out.println("no main connection with database");
		}else{
			connectMgr = (AYxrBaseConnect)this.connectMgrMap.elementValue.get(connectUuid);
		}
		if(connectMgr==null) System.out.println("the connect["+connectUuid+"] of database is not found");
		return connectMgr;
	}

	// 如果connectUuid为空或等于主连接获得基本连接
	public YxrBaseConnectUnit refineBaseConnection(YxrPermanentString connectUuid){
		AYxrBaseConnect connectMgr = this.getConnectManager(connectUuid);
		// Returns null when no manager is found, so callers must check before using the unit.
		return connectMgr!=null?connectMgr.refineConnetion():null;
	}
	
	// 如果connectUuid为空或等于主连接获得基本连接，归还基本连接
	public void returnBaseConnection(YxrPermanentString connectUuid,YxrBaseConnectUnit connectUnit){
		// A null unit is ignored; the same uuid used to borrow the unit must be passed here so it
		// goes back to the manager it came from.
		if(connectUnit!=null){
			AYxrBaseConnect connectMgr = this.getConnectManager(connectUuid);
			if(connectMgr!=null) connectMgr.returnConnection(connectUnit);
		}
	}
}
