/*
 * Company permission entity with a parent company id. getAbsoluteUser keeps the users whose
 * company check matches this company's uuid. getInitDataList seeds one default company, built by
 * getDefaultCompany with a fixed uuid, name and order 1.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableAuthorCompany extends YxrPermanentTableAuthor
{
	public static final String PLATE_COMPANY = "SAMPLEORGCOMPANY";
	public YxrPermanentString pntCompany;
	
	public YxrPermanentTableAuthorCompany()
	{
		super();
		this.pntCompany = new YxrPermanentString();
	}
	
	public String getTableMemo()
	{
		return "记录系统公司信息";
	}
	
	public String getAuthorType()
	{
		return "公司";
	}
	
	public List getAbsoluteUser(YxrPermanentList allUserList, YxrPermanentTableAuthorUser currentUser, YxrPermanentTableAuthorUser startUser)
	{
		List userList = new ArrayList();
		for(int i=0;i<allUserList.elementValue.size();i++)
		{
			YxrPermanentTableAuthorUser tmpUser = (YxrPermanentTableAuthorUser)(allUserList.elementValue.get(i));
			if(tmpUser.isOneOfCompany(this.uuid))
			{
				userList.add(tmpUser);
			}
		}
		return userList;
	}
	
	public List getInitDataList()
	{
		List authorList = new ArrayList();
		YxrPermanentTableAuthorCompany company = getDefaultCompany();
		authorList.add(company);
		return authorList;
	}
	
	/**
	 * Returns a new instance on each call, so callers may change it freely; its uuid,
	 * PLATE_COMPANY, is what the default departments store as their company.
	 */
	public static final YxrPermanentTableAuthorCompany getDefaultCompany()
	{
		YxrPermanentTableAuthorCompany company = new YxrPermanentTableAuthorCompany();
		company.uuid.elementValue = PLATE_COMPANY;
		company.authorName.elementValue = "示例科技";
		company.authorLocate.elementValue = new Long(1);
		return company;
	}
}
