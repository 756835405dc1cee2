/*
 * Department permission entity linked to a company and optionally to a parent department.
 * getAbsoluteUser filters users whose department check matches this uuid, and isOneOfCompany
 * compares the company id. getInitDataList seeds a top department plus six sub-departments, all
 * belonging to the default company. Each static factory builds one fixed department with its own
 * uuid, name and order number.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableAuthorDept extends YxrPermanentTableAuthor
{
	public YxrPermanentString attachUuid;
	public YxrPermanentString pntDept;
	public YxrPermanentString company;
	public YxrPermanentString deptType;
	
	public YxrPermanentTableAuthorDept()
	{
		super();
		this.attachUuid = new YxrPermanentString();
		this.pntDept = new YxrPermanentString();
		this.company = new YxrPermanentString();
		this.deptType = new YxrPermanentString();
	}
	
	public String getTableMemo()
	{
		return "记录系统部门信息";
	}
	
	public String getAuthorType()
	{
		return "部门";
	}
	
	public List getAbsoluteUser(YxrPermanentList allUserList, YxrPermanentTableAuthorUser currentUser, YxrPermanentTableAuthorUser startUser)
	{
		// Keeps the order of allUserList; each element must be a YxrPermanentTableAuthorUser or
		// the cast throws, and currentUser and startUser are ignored.
		List userList = new ArrayList();
		for(int i=0;i<allUserList.elementValue.size();i++)
		{
			YxrPermanentTableAuthorUser tmpUser = (YxrPermanentTableAuthorUser)(allUserList.elementValue.get(i));
			if(tmpUser.isOneOfDept(this.uuid))
			{
				userList.add(tmpUser);
			}
		}
		return userList;
	}
	
	public boolean isOneOfCompany(YxrPermanentString compUuid)
	{
		return company.equals(compUuid);
	}
	
	public List getInitDataList()
	{
		List authorList = new ArrayList();
		YxrPermanentTableAuthorCompany company = YxrPermanentTableAuthorCompany.getDefaultCompany();
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		// This is the top department, with order 1 and no parent set.
		authDept.uuid.elementValue = "SAMPLEORGDEPTQYB";
		authDept.authorName.elementValue = "中小企业";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(1);
		authorList.add(authDept);
		
		// Each call builds fresh departments, so setting the parent here changes only this list;
		// every sub-department gets the top department's uuid as pntDept.
		List cooperationList = getLimitCooperationDept();
		for(int i=0;i<cooperationList.size();i++)
		{
			YxrPermanentTableAuthorDept childDept = (YxrPermanentTableAuthorDept)cooperationList.get(i);
			childDept.pntDept.elementValue = "SAMPLEORGDEPTQYB";
		}
		// Result order is the top department first, then the six sub-departments with orders 1 to
		// 6, so the top department and the first sub-department share order 1.
		authorList.addAll(cooperationList);
		return authorList;
	}
	
	/**
	 * Builds the six sub-departments with no parent set, and getInitDataList fills the parent
	 * afterwards. Each call also creates a new default company only to read its uuid.
	 */
	public static List getLimitCooperationDept()
	{
		List authorList = new ArrayList();
		YxrPermanentTableAuthorCompany company = YxrPermanentTableAuthorCompany.getDefaultCompany();
		authorList.add(getLindaoshiDept(company));
		authorList.add(getCaiwubuDept(company));
		authorList.add(getCangchubuDept(company));
		authorList.add(getXiaoshoubuDept(company));
		authorList.add(getShichangbuDept(company));
		authorList.add(getXingxibuDept(company));
		return authorList;
	}
	
	/**
	 * Each factory sets the uuid, the name, the given company's uuid and a fixed order, so company
	 * must not be null.
	 */
	public static YxrPermanentTableAuthorDept getLindaoshiDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTZJB";
		authDept.authorName.elementValue = "总经办";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(1);
		return authDept;
	}
	
	/**
	 * Same pattern as getLindaoshiDept, with order 2.
	 */
	public static YxrPermanentTableAuthorDept getCaiwubuDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTCWB";
		authDept.authorName.elementValue = "财务部";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(2);
		return authDept;
	}
	
	/**
	 * Same pattern as getLindaoshiDept, with order 3.
	 */
	public static YxrPermanentTableAuthorDept getCangchubuDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTCCB";
		authDept.authorName.elementValue = "仓储部";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(3);
		return authDept;
	}
	
	/**
	 * Same pattern as getLindaoshiDept, with order 4.
	 */
	public static YxrPermanentTableAuthorDept getXiaoshoubuDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTXSB";
		authDept.authorName.elementValue = "销售部";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(4);
		return authDept;
	}
	
	/**
	 * Same pattern as getLindaoshiDept, with order 5.
	 */
	public static YxrPermanentTableAuthorDept getShichangbuDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTSCB";
		authDept.authorName.elementValue = "市场部";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(5);
		return authDept;
	}
	
	/**
	 * Same pattern as getLindaoshiDept, with order 6.
	 */
	public static YxrPermanentTableAuthorDept getXingxibuDept(YxrPermanentTableAuthorCompany company)
	{
		YxrPermanentTableAuthorDept authDept = new YxrPermanentTableAuthorDept();
		authDept.uuid.elementValue = "SAMPLEORGDEPTXXB";
		authDept.authorName.elementValue = "信息部";
		authDept.company.elementValue = company.uuid.elementValue;
		authDept.authorLocate.elementValue = new Long(6);
		return authDept;
	}
}
