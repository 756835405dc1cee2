/*
 * Describes a developer company record and seeds two companies: the platform developer and a
 * holder company for users who register the simple way. The static constants supply the uuid, name
 * and introduction for both seeds. getInitDataList calls the two factories in order.
 * getFieldLength widens only the introduction column, and toString shows the company name.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableDevelopCompany extends  YxrPermanentTableStatic{
	/**
	 * COMPANY_UUID and REGISTERE_UUID become the uuids of the two seeded records, so other records
	 * that refer to these companies depend on the exact text.
	 */
	public final static String COMPANY_UUID="YONGQINGKEJI";
	public final static String COMPANY_MEMO="    公司自主研发业务开发平台--样例平台，打破以往局限。该平台设计思路先进，以基本的语法为设计元，集成业务流程与展现，实现一次定制开发，可在PC、ANDROID、IOS、WINPHONE等直接运行，其性能与效果均优于同成本的HTML5";
	public final static String COMPANY_NAME="示例开发商";
	public final static String REGISTERE_UUID="SIMPLEREGISTER";
	public final static String REGISTERE_MEMO="仅用于简易注册的用户的公司";
	public final static String REGISTERE_NAME="仅用于简易注册的用户的公司";
	/**
	 * The type, user count and balance start at 0 on every new instance. The seeds leave the type
	 * and balance at that default.
	 */
	public YxrPermanentNumber orgnizeType=new YxrPermanentNumber(0);//机构类型
	public YxrPermanentString companyName=new YxrPermanentString();//公司名称
	public YxrPermanentString companyProvice=new YxrPermanentString();//公司所在省份
	public YxrPermanentString companyCity=new YxrPermanentString();//公司所在城市
	public YxrPermanentString companyAddress=new YxrPermanentString();//公司地址
	public YxrPermanentString companyPhone=new YxrPermanentString();//公司服务热线
	public YxrPermanentString companyMail=new YxrPermanentString();//公司邮箱
	public YxrPermanentString companyWeb=new YxrPermanentString();//公司网站
	public YxrPermanentNumber companyScaleUsers=new YxrPermanentNumber(0);//公司用户数量
	public YxrPermanentString companyMemo=new YxrPermanentString();//公司简介
	public YxrPermanentNumber userBalance=new YxrPermanentNumber(0);//用户余额
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "记录公司信息";
	}
	/**
	 * 重写toString
	 */
	public String toString(){
		// This returns only the name, so two companies with the same name display the same.
		return this.companyName.toString();
	}
	/**
	 * 得到初始记录列表
	 * @return
	 */
	public List getInitDataList(){
		// The platform company is always added first and the simple-register company second.
		List dataList=new ArrayList();
		dataList.add( getPlateDevelopCompany() );
		dataList.add( getSimpleRegisterCompany() );
		return dataList;
	}
	/**
	 * 得到字段预留长度
	 */
	protected int getFieldLength(String fieldName){
		// Name comparison is case-insensitive; only a field named COMPANYMEMO gets 2000, all
		// others use the parent length.
		if( fieldName.toUpperCase().equals("COMPANYMEMO") ){
			return 2000;
		}
		return super.getFieldLength(fieldName);
	}
	/**
	 * 得到平台开发公司
	 * @return
	 */
	public final static YxrPermanentTableDevelopCompany getPlateDevelopCompany(){
		// A new instance is built on each call, so changing one returned record does not affect
		// later seeds.
		YxrPermanentTableDevelopCompany companyObj=new YxrPermanentTableDevelopCompany();
		companyObj.uuid.elementValue=YxrPermanentTableDevelopCompany.COMPANY_UUID;
		companyObj.companyName.elementValue=YxrPermanentTableDevelopCompany.COMPANY_NAME;
		companyObj.companyMemo.elementValue=YxrPermanentTableDevelopCompany.COMPANY_MEMO;
		companyObj.companyAddress.elementValue="示例市示例区示例路1号";
		companyObj.companyScaleUsers.elementValue=new Long(0);
		companyObj.companyPhone.elementValue="13800000000";
		return companyObj;
	}
	/**
	 * 得到简易注册平台
	 * @return
	 */
	public final static YxrPermanentTableDevelopCompany getSimpleRegisterCompany(){
		// This uses the same layout as the platform seed and changes only the uuid, name and memo.
		// The address, phone and zero user count are shared.
		YxrPermanentTableDevelopCompany companyObj=new YxrPermanentTableDevelopCompany();
		companyObj.uuid.elementValue=YxrPermanentTableDevelopCompany.REGISTERE_UUID;
		companyObj.companyName.elementValue=YxrPermanentTableDevelopCompany.REGISTERE_NAME;
		companyObj.companyMemo.elementValue=YxrPermanentTableDevelopCompany.REGISTERE_MEMO;
		companyObj.companyAddress.elementValue="示例市示例区示例路1号";
		companyObj.companyScaleUsers.elementValue=new Long(0);
		companyObj.companyPhone.elementValue="13800000000";
		return companyObj;
	}
}
