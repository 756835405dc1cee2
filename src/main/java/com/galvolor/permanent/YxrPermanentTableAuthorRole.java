/*
 * Describes a company-bound role record and builds the six default roles. getAbsoluteUser resolves
 * a role to every user in the supplied list whose comma-separated role ids include this role's
 * uuid; the user class does that membership test. getInitDataList returns the defaults from
 * getLimitCooperationRole. That method fetches the default company once and passes it to each
 * static factory, so every seeded role carries that company's uuid and a fixed authorLocate from 1
 * to 6.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableAuthorRole extends  YxrPermanentTableAuthor{	
	public YxrPermanentString attachUuid=new YxrPermanentString();//活动标识	
	public YxrPermanentString company=new YxrPermanentString();//法人单位标识
	public YxrPermanentString roleType=new YxrPermanentString();//角色类型标识
	/**
	 * 构造函数
	 */
	public YxrPermanentTableAuthorRole() {
	}
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "记录系统角色信息";
	}
	/**
	 * 授权类型
	 * @return
	 */
	public String getAuthorType(){
		return "角色";
	}
	/**
	 * 得到指定用户所参照的指定的权限信息所有的用户列表
	 * @param allUserList 所有用户列表，用于选择，或者检视，或者遍历
	 * @param currentUser　　当前用户
	 * @param startUser 发起人
	 * @return
	 */
	public List getAbsoluteUser(YxrPermanentList allUserList,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser) {
		List userList=new ArrayList(); 
		// The scan keeps the order of allUserList and casts every element to a user, so the list
		// must hold only user records. A user whose roleUuid is "A,SAMPLEORGROLEGLY" matches the
		// administrator role here.
		for(int i=0;i<allUserList.elementValue.size();i++){
			YxrPermanentTableAuthorUser tmpUser=(YxrPermanentTableAuthorUser)allUserList.elementValue.get(i);
			if( tmpUser.isOneOfRole(this.uuid)==false )continue;			
			userList.add(tmpUser);
		}
		return userList;
	}
	/**
	 * 是否是公司的用户列表
	 * @return
	 */
	public boolean isOneOfCompany( YxrPermanentString compUuid ){
		// This is a whole-value comparison of the single company id, unlike the user class, which
		// accepts a comma-separated list.
		return this.company.equals( compUuid );
	}
	/**
	 * 得到初始记录列表
	 * @return
	 */
	public List getInitDataList(){
		List authorList=new ArrayList();
		// The result is a fresh list, so callers may add to it without changing what later calls
		// return.
		List cooperationList=getLimitCooperationRole();
		authorList.addAll(cooperationList);
		return authorList;
	}	
	/**
	 * 设置最基本的角色
	 * @return
	 */
	public static List getLimitCooperationRole(){
		List authorList=new ArrayList();
		// The company is looked up once, and the same instance is shared by all six factory calls
		// below.
		YxrPermanentTableAuthorCompany company=YxrPermanentTableAuthorCompany.getDefaultCompany();
		authorList.add(getLingdaoRole(company) );
		authorList.add(getFuLingdaoRole(company) );
		authorList.add(getJingliRole(company) );
		// This role has authorLocate 5 and is added before the locate-4 role, so list position and
		// authorLocate do not line up for these two entries.
		authorList.add(getGuangliyuanRole(company) );
		authorList.add(getFuJingliRole(company));
		authorList.add(getYuangongRole(company) );
		return authorList;
	}	
	/**
	 * 得到默认公司领导
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getLingdaoRole( YxrPermanentTableAuthorCompany company){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		// Each factory builds a new instance on every call. Its uuid is the fixed key that users
		// point to through roleUuid, so renaming it cuts that link.
		authRole.uuid.elementValue="SAMPLEORGROLEDWL";
		authRole.authorName.elementValue="总经理";
		authRole.company.elementValue=company.uuid.toString();
		// authorLocate runs 1 to 6 across the six factories, from the top leadership role to the
		// staff role.
		authRole.authorLocate.elementValue=new Long(1);
		return authRole;
	}
	/**
	 * 得到默认公司副领导
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getFuLingdaoRole(YxrPermanentTableAuthorCompany company ){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		authRole.uuid.elementValue="SAMPLEORGROLEFLD";
		authRole.authorName.elementValue="副总经理";
		authRole.company.elementValue=company.uuid.toString();
		authRole.authorLocate.elementValue=new Long(2);
		return authRole;
	}
	/**
	 * 得到默认部门领导
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getJingliRole(YxrPermanentTableAuthorCompany company ){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		authRole.uuid.elementValue="SAMPLEORGROLEJLJ";
		authRole.authorName.elementValue="经理";
		authRole.company.elementValue=company.uuid.toString();
		authRole.authorLocate.elementValue=new Long(3);
		return authRole;
	}
	/*
	 * 得到默认副部门领导
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getFuJingliRole(YxrPermanentTableAuthorCompany company){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		authRole.uuid.elementValue="SAMPLEORGROLEFJL";
		authRole.authorName.elementValue="副经理";
		authRole.company.elementValue=company.uuid.toString();
		authRole.authorLocate.elementValue=new Long(4);
		return authRole;
	}
	/**
	 * 得到默认管理员
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getGuangliyuanRole(YxrPermanentTableAuthorCompany company){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		authRole.uuid.elementValue="SAMPLEORGROLEGLY";
		authRole.authorName.elementValue="管理员";
		authRole.company.elementValue=company.uuid.toString();
		authRole.authorLocate.elementValue=new Long(5);
		return authRole;
	}
	/**
	 * 得到员工角色
	 * @return
	 */
	public static YxrPermanentTableAuthorRole getYuangongRole(YxrPermanentTableAuthorCompany company){
		YxrPermanentTableAuthorRole authRole=new YxrPermanentTableAuthorRole();
		authRole.uuid.elementValue="SAMPLEORGROLEYGJ";
		authRole.authorName.elementValue="员工";
		authRole.company.elementValue=company.uuid.toString();
		authRole.authorLocate.elementValue=new Long(6);
		return authRole;
	}	
}
