/*
 * Wraps one JDBC connection with a sequential id taken from a static counter at construction, a
 * timestamp that updateConnTime refreshes, and a used flag.
 */
package com.galvolor.connect;

import java.io.Serializable;
import java.sql.Connection;

/**
 * 链接的基本单元类
 *
 */
public class YxrBaseConnectUnit implements Serializable
{
	/**
	 * Next id to hand out, shared by every instance of the class.
	 */
	static private long			CONNECT_INDEX		= 0;

	public long					connId				= 0;
	public long					connTime			= System.currentTimeMillis();
	public boolean 				used				= false;
	public Connection			conn				= null;

	public YxrBaseConnectUnit(Connection conn)
	{
		this.conn = conn;
		setConnectIndex();
	}

	public void setConnectIndex()
	{
		// 计数器是静态的，需在类上加锁
		synchronized (YxrBaseConnectUnit.class)
		{
			connId = CONNECT_INDEX++;
		}
	}

	public void updateConnTime()
	{
		connTime = System.currentTimeMillis();
	}
}
