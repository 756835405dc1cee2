/*
 * Shared base for key-text enumeration providers. Each concrete class gets its musterType from a
 * group superclass constructor and its musterName from its own constructor. getSupportMusterList
 * gathers one instance of every listed provider for callers to choose from.
 */
package com.galvolor.permanent.muster;

import java.util.ArrayList;
import java.util.List;

/**
 * 枚举项目的通用方法
 */
public abstract class AYxrKeyTextPntMuster implements IYxrKeyTextPntMuster {

	protected String musterType;						//枚举所属类型
	/**
	 * This default is assigned before any constructor body runs, so a subclass constructor that
	 * sets musterName replaces it.
	 */
	protected String musterName = "枚举数据";
	
	public String getMusterName() {
		return musterName;
	}
	
	public String getMusterType() {
		return musterType;
	}
	
	public String toString() {
		// A null name prints as an empty string.
		return (musterName==null?"":musterName);
	}

	/**
	 * 取支持的表达式内容
	 */
	public static List getSupportMusterList() {
		// Each call builds 25 new instances in a fixed grouped order: user, area, status, book,
		// time. Unlike the function list, nothing sorts this list.
		List musterList = new ArrayList();
		//用户分析相关
		musterList.add(new YxrKeyTextPntMusterUserSex());
		musterList.add(new YxrKeyTextPntMusterUserRelative());
		musterList.add(new YxrKeyTextPntMusterUserEducation());
		musterList.add(new YxrKeyTextPntMusterUserMarry());
		musterList.add(new YxrKeyTextPntMusterUserHome());
		//地区划分相关
		musterList.add(new YxrKeyTextPntMusterAreaPlanet());
		musterList.add(new YxrKeyTextPntMusterAreaAsia());
		musterList.add(new YxrKeyTextPntMusterAreaCountry());
		musterList.add(new YxrKeyTextPntMusterAreaProvince());
		musterList.add(new YxrKeyTextPntMusterAreaCity());
		musterList.add(new YxrKeyTextPntMusterAreaType());
		musterList.add(new YxrKeyTextPntMusterAreaXian());
		//状态相关
		musterList.add(new YxrKeyTextPntMusterStatusApprove());
		musterList.add(new YxrKeyTextPntMusterStatusLevel());
		//图书资源相关
		musterList.add(new YxrKeyTextPntMusterBookType());
		musterList.add(new YxrKeyTextPntMusterBookSort());
		musterList.add(new YxrKeyTextPntMusterBookAge());
		musterList.add(new YxrKeyTextPntMusterBookLevel());
		//时间枚举相关
		musterList.add(new YxrKeyTextPntMusterTimeSecond());
		musterList.add(new YxrKeyTextPntMusterTimeMinute());
		musterList.add(new YxrKeyTextPntMusterTimeHour());
		musterList.add(new YxrKeyTextPntMusterTimeDate());
		musterList.add(new YxrKeyTextPntMusterTimeWeek());
		musterList.add(new YxrKeyTextPntMusterTimeMonth());
		musterList.add(new YxrKeyTextPntMusterTimeYear());
		return musterList;
	}
}
