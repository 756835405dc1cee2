/*
 * Manages a JDBC connection pool together with the per-database SQL that concrete subclasses
 * supply, such as the URL format, DDL statements, paging and the validity check. Settings come
 * from connectModel: driver class, address, database, user, password, minimum and maximum pool
 * size, and a timeout in seconds. initConnectPool opens the minimum number of connections.
 * refineConnetion hands out a free connection, or blocks until returnConnection marks one free and
 * wakes waiters; both synchronize on this object. clearConnection closes every pooled connection.
 * getFieldType and getFieldValue map JDBC column types and values onto the three field kinds
 * NUMBER, DOUBLE and DATE.
 */
package com.galvolor.connect;

import com.galvolor.permanent.YxrPermanentConnect;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AYxrBaseConnect{
	protected YxrPermanentConnect connectModel;
	/**
	 * Each entry tracks its connection, an id, a used flag and a connection time.
	 */
	protected List poolList;	//YxrBaseConnectUnit
	protected SimpleDateFormat fieldDateFormat;
	/**
	 * Starts true and becomes false only when initConnectPool fails to open a connection; while
	 * false, refineConnetion returns null at once.
	 */
	private boolean initConnectOk;
	public AYxrBaseConnect(){
		connectModel=new YxrPermanentConnect();
		poolList=new ArrayList();
		fieldDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		initConnectOk=true;
		// Stores the concrete subclass name so the model records which dialect created it.
		connectModel.baseClass.elementValue=getClass().getName();
		connectModel.baseIpAddr.elementValue="127.0.0.1:16902";
	}
//	基本变化方法
	public abstract boolean checkConnectionValid(Connection conn);
	public abstract boolean isSupportPaging();
	public abstract String getQuoteTransChar();
	public abstract String getBaseDriverUrl(String ipAddr,String base);
	public abstract String getPagingRecordSql(String selectSql,int startIndex,int endIndex);
	public abstract String getRenameTableNameSql(String srcName,String dicName);
	public abstract String getRenameFieldNameSql(String tableName,YxrPermanentTableFieldMgr srcModel,YxrPermanentTableFieldMgr dicModel);
	public abstract String getCreateOnlyConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract String getDropOnlyConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract String getCreateIndexConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract String getDropIndexConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract String getSqlCreate(YxrPermanentTableFieldMgr fieldModel);
	public abstract String getInsertFieldSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract List getUpdateFieldSql(String tableName,YxrPermanentTableFieldMgr srcModel,YxrPermanentTableFieldMgr dicModel);
	public abstract String getDeleteFieldSql(String tableName,YxrPermanentTableFieldMgr fieldModel);
	public abstract String getDateFieldSql(Date date);
//	基本不变化方法
	public final static int getFieldType(int type,int scale){
		// JDBC types not listed, such as VARCHAR, fall through and give 0.
		int result=0;
		switch(type){
		case Types.BIT:
		case Types.TINYINT:
		case Types.BIGINT:
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.BOOLEAN:
			result=YxrPermanentTableFieldMgr.NUMBER;
			break;
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
			result=YxrPermanentTableFieldMgr.DOUBLE;
			break;
		case Types.NUMERIC:
		case Types.DECIMAL:
			// A NUMERIC or DECIMAL type with scale 0 counts as an integer, e.g. DECIMAL(10,0) gives 1 and
			// DECIMAL(10,2) gives 2.
			result=scale==0?YxrPermanentTableFieldMgr.NUMBER:YxrPermanentTableFieldMgr.DOUBLE;
			break;
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
			result=YxrPermanentTableFieldMgr.DATE;
			break;
		}
		return result;
	}
	/**
	 * Converts a raw JDBC value to a Long, Double or String for the given field kind; null stays
	 * null. Dates always become epoch milliseconds.
	 */
	public Object getFieldValue(Object value,int type,int scale){
		Object result;
		if(value==null){
			result=null;
		}else if(type==YxrPermanentTableFieldMgr.NUMBER){
			if(value instanceof Date){
				Date dateValue=(Date)value;
				result=new Long(dateValue.getTime());
			}else if(value instanceof Long){
				result=value;
			}else{
				String valStr=value.toString();
				// Booleans arrive as "true" or "false" and map to 1 and 0, e.g. a BigDecimal of 3
				// gives 3L. A text such as "12.5" makes new Long throw NumberFormatException,
				// which propagates to the caller.
				result=valStr.equals("false")?new Long(0):valStr.equals("true")?new Long(1):new Long(valStr);
			}
		}else if(type==YxrPermanentTableFieldMgr.DOUBLE){
			if(value instanceof Date){
				Date dateValue=(Date)value;
				result=new Double(dateValue.getTime());
			}else if(value instanceof Double){
				result=value;
			}else{
				String valStr=value.toString();
				result=new Double(valStr);
			}
		}else if(type==YxrPermanentTableFieldMgr.DATE){
			if(value instanceof Date){
				Date dateValue=(Date)value;
				result=new Long(dateValue.getTime());
			}else{
				result=value.toString();
			}
		}else{
			result=value.toString();
		}
		return result;
	}
	/**
	 * Returns one new instance of each supported dialect in a fixed order; toString on each gives
	 * its display name.
	 */
	public static List getBaseConnectList(){
		//描述：返回数据库连接选项列表
		//参数：无
		//返回：连接选项列表
		List baseList=new ArrayList();
		baseList.add(new YxrBaseConnectYxrBase());
		baseList.add(new YxrBaseConnectMssql2000());
		baseList.add(new YxrBaseConnectMysql());
		baseList.add(new YxrBaseConnectOracle());
		return baseList;
	}
	public String getJDBCDriver(){
		//描述：返回当前数据库连接使用的JDBC驱动串
		//参数：无
		//返回：JDBC驱动串
		return connectModel.baseDriver.toString();
	}
	public String toString(){
		//描述：返回用于显示数据库连接的名称
		//参数：无
		//返回：数据库连接名称
		return getBaseConnectName();
	}
	public void setConnectModel(YxrPermanentConnect connectModel){this.connectModel=connectModel;}
	public YxrPermanentConnect getConnectModel(){return connectModel;}
	public boolean checkConnectionTimeout(long connTime){
		//描述：检测连接是否超时
		//参数：连接池中连接的生成时间
		//返回：true:超时;false:不超时
		return System.currentTimeMillis()-connTime>connectModel.exceedTime.elementValue*1000L;
	}
	public String getBaseConnectName(){
		//描述：返回用于显示数据库连接的名称
		//参数：无
		//返回：数据库连接名称
		return connectModel==null?"":connectModel.toString();
	}
	public synchronized YxrBaseConnectUnit refineConnetion(){
		//描述：返回连接池中的一个可用连接
		//参数：无
		//返回：可用的连接
		//      如果创建连接失败的话,返回null
		while(initConnectOk){
			//检测连接是否被使用，同时检测连接是否有效
			Connection conn=null;
			YxrBaseConnectUnit connModel;
			// Scans from the end so that removing index i does not shift entries that have not
			// been visited yet.
			for(int i=poolList.size()-1;i>=0;i--){
				connModel=(YxrBaseConnectUnit)poolList.get(i);
				if(!connModel.used){
					conn=connModel.conn;
					boolean connValid=checkConnectionValid(conn);
					boolean timeout=checkConnectionTimeout(connModel.connTime);
					boolean checkValid=connValid&&!timeout;
					if(checkValid){
						//如果没有使用且有效,直接返回该连接
						connModel.used=true;
						return connModel;
					}else{
						//删除该连接，继续检测
						poolList.remove(i);
						closeConnection(conn);
						conn=createConnection();
						if(conn!=null){
							connModel=new YxrBaseConnectUnit(conn);
							connModel.used=true;
							poolList.add(connModel);
							return connModel;
						}
					}
				}
			}
			//如果连接数未达到最大数,创建新的连接
			if(poolList.size()<connectModel.maxSize.elementValue){
				conn=createConnection();
				if(conn!=null){
					connModel=new YxrBaseConnectUnit(conn);
					connModel.used=true;
					poolList.add(connModel);
					return connModel;
				}
			}
			//没有可用连接,等待释放连接
			if(poolList.size()==0&&conn==null) break;
			try{
				// wait() releases the monitor until returnConnection calls notifyAll, after which
				// the whole scan runs again.
				wait();
			}catch(Exception err){
				//do nothing
			}
		}
		return null;
	}
	public synchronized void returnConnection(YxrBaseConnectUnit connModel){
		//描述：归还一个连接池连接
		//参数：待归还的连接
		//返回：无
		int connIndex=-1;
		for(int i=0;i<poolList.size();i++){
			YxrBaseConnectUnit tempModel=(YxrBaseConnectUnit)poolList.get(i);
			// Entries are matched by connId, not by object identity.
			if(tempModel.connId==connModel.connId){
				connIndex=i;
				connModel.updateConnTime();
				connModel.used=false;
				break;
			}
		}
		if(connIndex!=-1){
			notifyAll();
		}else{
			// A unit no longer in the pool, for example one removed as stale, is closed instead of
			// being put back.
			closeConnection(connModel.conn);
		}
	}
	/**
	 * Opens connections until minSize is reached. The first failure stops the loop and disables
	 * the pool, e.g. with minSize 3 and a failure on the second attempt, one connection stays and
	 * initConnectOk becomes false.
	 */
	public void initConnectPool(){
		//描述：创建SQL连接池
		//参数：无
		//返回：无
		//      在这个工程中，一次创建最小数目的连接，其他连接在使用过程中创造
		while(poolList.size()<connectModel.minSize.elementValue){
			Connection conn=createConnection();
			if(conn==null){
				initConnectOk=false;
				break;
			}
			YxrBaseConnectUnit connModel=new YxrBaseConnectUnit(conn);
			poolList.add(connModel);
		}
	}
	public boolean initConnectStatus(){
		return initConnectOk;
	}
	public int getConnectCount(){
		return poolList.size();
	}
	public Connection createConnection(){
		//描述：创建一个连接
		//参数：无
		//返回：创建的SQL连接
		Connection conn=null;
		String driver=connectModel.baseDriver.elementValue;
		String ipStr=connectModel.baseIpAddr.elementValue;
		String baseStr=connectModel.baseBase.elementValue;
		String user=connectModel.baseUser.elementValue;
		String pass=connectModel.basePass.elementValue;
		String url=getBaseDriverUrl(ipStr,baseStr);
		try{
			//装入JDBC驱动
			Class.forName(driver);
			//创建连接
			conn=DriverManager.getConnection(url,user,pass);
			System.out.println("create connection success, url: "+url);
		}catch(Exception err){
			System.out.println(">>>>base urls is "+url);
			System.out.println("can not create connection: "+err.getMessage());
		}
		// Returns null on any failure; callers check for null instead of catching an exception.
		return conn;
	}
	public void closeConnection(Connection conn){
		//描述：关闭连接
		//参数：要关闭的连接
		//返回：无
		try{
			// Errors from close, including a null connection, are ignored.
			conn.close();
		}catch(Exception e){}
		System.out.println("close one connection");
	}
	public void clearConnection(){
		//描述：关闭所有连接
		//参数：无
		//返回：无
		for(int i=0;i<poolList.size();i++){
			YxrBaseConnectUnit connModel=(YxrBaseConnectUnit)poolList.get(i);
			closeConnection(connModel.conn);
		}
	}
}
