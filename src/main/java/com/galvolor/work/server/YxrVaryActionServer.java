/*
 * Keeps one global action and one action per module. Each is stored as a serialized file under the
 * action directory and cached in a static map after the first successful read or write. Getters
 * look in the map first, fall back to the file, and cache only non-null results, so a missing or
 * unreadable file is retried on every call. Setters write the file first and update the map only
 * when that write succeeded. Every file name passes through getActionFilePath, which rejects names
 * that resolve outside the directory.
 */
package com.galvolor.work.server;

import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 动作服务，用于描述后续的工作动作
 * 包括两种动作：当前模块的动作和全局的动作，
 * 动作保存在文件中，并在内存中缓存
 */
public class YxrVaryActionServer
{
	//定义特殊动作的文件目录
	private static final String ACTION_FILE_PATH = "./acitonpath/";
	//定义全局动作的文件名字
	private static final String GLOBAL_ACTION_NAME = "GLOBAL_ACTION_NAME";
	//实例对象
	private static YxrVaryActionServer instance = new YxrVaryActionServer();
	//定义特殊动作的Map集合
	private static final Map SERVER_ACTION_MAP =
		new HashMap();
	//定义获取实例的方法
	public static YxrVaryActionServer getInstance()
	{
		return instance;
	}
	//私有构造方法
	private YxrVaryActionServer()
	{
	}
	//从动作文件获取全局的动作
	//如果没有文件或者文件错误，需要调用者主动更新
	public YxrPermanentAction getGlobalAction()
	{
		// The global entry is looked up with a fresh YxrPermanentString, so it is found only if
		// that type matches keys by value.
		YxrPermanentAction action =
			(YxrPermanentAction)SERVER_ACTION_MAP.get(new YxrPermanentString(
			    GLOBAL_ACTION_NAME));
		if (action == null)
		{
			action = readActionFromFile(GLOBAL_ACTION_NAME);
			if (action != null)
			{
				SERVER_ACTION_MAP.put(new YxrPermanentString(GLOBAL_ACTION_NAME),
				                      action);
			}
		}
		return action;
	}
	//服务器修改全局的特殊动作，并且保存当前文件
	public YxrPermanentBoolean setGlobalAction(YxrPermanentAction action)
	{
		boolean setOk = saveActionToFile(GLOBAL_ACTION_NAME, action);
		if (setOk)
		{
			//如果文件已经变化，则变化内存
			SERVER_ACTION_MAP.put(new YxrPermanentString(GLOBAL_ACTION_NAME),
			                      action);
		}
		return new YxrPermanentBoolean(setOk);
	}
	//获取当前模块的特殊动作，如果缓存中没有则从文件读取，获取失败，返回null
	public YxrPermanentAction getModuleAction(YxrPermanentString moduleUuid)
	{
		YxrPermanentAction action = (YxrPermanentAction)SERVER_ACTION_MAP.get(
		    moduleUuid);
		if (action == null)
		{
			action = readActionFromFile(moduleUuid.toString());
			if (action != null)
			{
				SERVER_ACTION_MAP.put(moduleUuid, action);
			}
		}
		return action;
	}
	//服务器修改当前模块的特殊动作，并且保存当前文件
	public YxrPermanentBoolean setModuleAction(YxrPermanentString moduleUuid,
	                                           YxrPermanentAction action)
	{
		boolean setOk = saveActionToFile(moduleUuid.toString(), action);
		if (setOk)
		{
			//如果文件已经变化，则变化内存
			SERVER_ACTION_MAP.put(moduleUuid, action);
		}
		return new YxrPermanentBoolean(setOk);
	}
	//获取动作文件路径，文件必须位于动作文件目录之内，否则返回null
	private static String getActionFilePath(String fileName)
	{
		// Canonical paths resolve .. segments and links, so a name such as ../other gives a path
		// outside the base and null is returned. The separator appended to the base stops a
		// sibling folder whose name merely starts with the directory name from passing.
		String filePath = ACTION_FILE_PATH + fileName;
		try
		{
			String basePath = new File(ACTION_FILE_PATH).getCanonicalPath() + File.separator;
			String fullPath = new File(filePath).getCanonicalPath();
			if (fullPath.startsWith(basePath))
			{
				return filePath;
			}
		}
		catch (IOException e)
		{
		}
		return null;
	}
	//从文件中获取动作对象
	private YxrPermanentAction readActionFromFile(String fileName)
	{
		YxrPermanentAction action = null;
		String filePath = getActionFilePath(fileName);
		if (filePath == null)
		{
			return null;
		}
		try
		{
			// Any read or cast failure is swallowed and leaves null, which callers treat as no
			// action.
			action = (YxrPermanentAction)YxrInputStream.readObjectFromFile(filePath);
		}
		catch (Exception e)
		{
		}
		return action;
	}
	//保存动作到文件中
	private boolean saveActionToFile(String fileName, YxrPermanentAction action)
	{
		String filePath = getActionFilePath(fileName);
		boolean saved = false;
		if (filePath == null)
		{
			return saved;
		}
		try
		{
			YxrOutputStream.sendObjectToFile(filePath, action);
			saved = true;
		}
		catch (Exception e)
		{
		}
		return saved;
	}
}
