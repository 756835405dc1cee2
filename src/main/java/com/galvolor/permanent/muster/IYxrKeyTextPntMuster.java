package com.galvolor.permanent.muster;

import java.util.List;
import java.util.Map;

/**
 * 枚举组件实现接口
 */
public interface IYxrKeyTextPntMuster {

	//枚举类型
	String[] MUSTER_TYPE_NAME = {"用户相关", "国家地区", "资源状态", "图书资源", "日期时间"};
	
	/**
	 * 枚举名称
	 */
	String getMusterName();
	
	/**
	 * 枚举类型
	 */
	String getMusterType();
	
	/**
	 * 取枚举数据
	 */
	List getMusterData(Map paraMap);
}
