package com.galvolor.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取与反射类相关的信息
 */
public class YxrClassUtil {
	/**
	 * 缺省保存对象的Map表
	 */
	private static Map INSTANCE_MAP = new HashMap();
	
	/**
	 * 获取类的名称，没有包括包名的
	 * @param clsObj
	 * @return
	 */
	public static String getClassName(Class clsObj){
		if(clsObj==null)
			return null;
		String className = clsObj.getName();
		int index = className.lastIndexOf(".");
		if(index!=-1){
			className = className.substring(index+1);
		}
		return className;
	}
	
	/**
	 * 添加对象到系统的实例池中，根据对象的实际类进行添加
	 * @param clsObj
	 */
	public static void addInstanceToPool(Object clsObj){
		if(clsObj!=null){
			INSTANCE_MAP.put(clsObj.getClass(), clsObj);
			INSTANCE_MAP.put(clsObj.getClass().getName(), clsObj);
		}
	}
	
	/**
	 * 获取缺省的对象信息
	 * @param clsName 带包前缀路径名称
	 */
	public static Object getInstanceFromPool(String clsName){
		// The pool mixes keys: addInstanceToPool stores by Class and by the name String, so
		// those entries are also found here.
		Object instance = INSTANCE_MAP.get(clsName);
		if(instance==null){
			instance = getInstanceForName(clsName);
			if(instance!=null){
				INSTANCE_MAP.put(clsName, instance);
			}
		}
		return instance;
	}
	
	/**
	 * 根据类的名称，获取类的实例对象，优先使用getInstance方法，否则使用空构建函数
	 * @param clsName 带包前缀路径名称
	 */
	public static Object getInstanceForName(String clsName){
		Object instance = null;
		if(clsName!=null && (clsName=clsName.trim()).length()>0){
			Class clsObj = null;
			try{
				clsObj = Class.forName(clsName);
			}catch(Exception err){
				err.printStackTrace();
				System.out.println("load class failure: " + err.getMessage());
				return null;
			}
			//看看类是否有获取单体的方法
			try{
				Method method = clsObj.getMethod("getInstance");
				Class rClsObj = method.getReturnType();
				// getInstance is used only when its declared return type is exactly the named
				// class; a supertype return falls back to the constructor.
				if(rClsObj!=null && rClsObj.getName().equals(clsName)){
					// A static method is invoked here; invoke ignores its target object for static
					// methods.
					instance = method.invoke(clsObj);
				}
			}catch(Exception e){
			}
			
			//没法使用单体方法再次调用
			if(instance==null){
				try{
					// Failures of the no-argument constructor are swallowed, so the caller just
					// receives null.
					instance = clsObj.newInstance();
				}catch(Exception e){
				}
			}
		}
		return instance;
	}
	
	/**
	 * 判断某个类是否是另一个类的子类
	 * @param subCls
	 * @param pntCls
	 */
	public static boolean isKindOfClass(Class subCls, Class pntCls){
		// The superclass chain is followed and implemented interfaces also match. A null subCls, or
		// an interface or primitive that does not match pntCls, reaches a null superclass and returns false.
		Class cldCls = subCls;
		while(true){
			if(cldCls==pntCls || (pntCls!=null && cldCls!=null && pntCls.isAssignableFrom(cldCls))){
				return true;
			}
			if(cldCls==null || cldCls==Object.class){
				return false;
			}
			cldCls = cldCls.getSuperclass();
		}
	}
}
