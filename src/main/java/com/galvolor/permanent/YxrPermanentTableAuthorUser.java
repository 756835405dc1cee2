/*
 * Holds a user record with account, dept, role and company references. Dept, role and company may
 * each list several ids separated by commas. The isOneOf checks wrap both sides in commas to match
 * whole ids. getAuthDeptList and getAuthRoleList split the same strings and look each id up
 * through the shared YxrAuthorServer instance. getAbsoluteUser resolves a user reference to the
 * matching user in a supplied list. getInitDataList returns a default user and a test user, both
 * assigned to the seeded administrator role.
 */
package com.galvolor.permanent;

import com.galvolor.author.server.YxrAuthorServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录系统用户表
 *
 */
public class YxrPermanentTableAuthorUser extends  YxrPermanentTableAuthor{
	public YxrPermanentString userAccount=new YxrPermanentString();//用户账户
	public YxrPermanentString userPassword=new YxrPermanentString();//用户密码表
	public YxrPermanentString deptUuid=new YxrPermanentString();//部门表、标识
	public YxrPermanentString roleUuid=new YxrPermanentString();//角色表、标识
	public YxrPermanentString company=new YxrPermanentString();//法人单位表、标识
	public YxrPermanentBoolean userSex=new YxrPermanentBoolean(true);//用户性别
	/**
	 * New users start with userSex true and userStatus 1 unless the caller sets them.
	 */
	public YxrPermanentNumber userStatus=new YxrPermanentNumber(1);//用户状态
	/**
	 * 构造函数
	 */
	public YxrPermanentTableAuthorUser(){}
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "记录系统人员信息";
	}
	/**
	 * 授权类型
	 * @return
	 */
	public String getAuthorType(){
		return "用户";
	}
	/**
	 * 用户名字段名
	 */
	public String getUserAccoundFieldName(){ return "USERACCOUNT"; }
	/**
	 * 用户部门字段名
	 */
	public String getUserDeptFieldName(){ return "DEPTUUID"; }
	/**
	 * 用户角色字段名
	 */
	public String getUserRoleFieldName(){ return "ROLEUUID"; }
	/**
	 * 得到指定用户所参照的指定的权限信息所有的用户列表
	 * @param allUserList 所有用户列表，用于选择，或者检视，或者遍历
	 * @param currentUser　　当前用户
	 * @param startUser 发起人
	 * @return
	 */
	public List getAbsoluteUser(YxrPermanentList allUserList,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser) {
		List userList=new ArrayList(); 
		// Matching is by uuid, so the result has at most one element. It is empty when no user in
		// the list carries this record's uuid.
		for(int i=0;i<allUserList.elementValue.size();i++){
			YxrPermanentTableAuthorUser tmpUser=(YxrPermanentTableAuthorUser)allUserList.elementValue.get(i);
			if( tmpUser.uuid.equals(this.uuid)==false )continue;			
			userList.add(tmpUser);
			// The loop stops at the first match, so duplicate uuids later in the list are never
			// added.
			break;//进入循环一次就够了，无目的的再次循环浪费资源
		}
		return userList;
	}	
	/**
	 * 是否是该部门的用户列表
	 * @return
	 */
	public boolean isOneOfDept( YxrPermanentString curDeptUuid ){
		// With deptUuid "D1,D2" and curDeptUuid "D2", the test is whether ",D1,D2," contains
		// ",D2,", which is true. A query of "D" builds ",D," and is not found, so one id never
		// matches as the prefix of another.
		String userDeptUuid=","+this.deptUuid+",";
		return userDeptUuid.indexOf( ","+curDeptUuid.toString()+"," ) != -1;
	}
	/**
	 * 是否是该角色的用户列表
	 * @return
	 */
	public boolean isOneOfRole(YxrPermanentString curRoleUuid ){
		// This uses the same comma-wrapping as the dept check, applied to roleUuid. The role class
		// relies on it in its getAbsoluteUser.
		String userRoleUuid=","+this.roleUuid+",";
		return userRoleUuid.indexOf( ","+curRoleUuid.toString()+"," ) != -1;
	}
	/**
	 * 是否是公司的用户列表
	 * @return
	 */
	public boolean isOneOfCompany(YxrPermanentString curCompanyUuid ){
		// This uses the same comma-wrapping applied to company, so a user may belong to several
		// companies.
		String userCompanyUuid=","+this.company+",";
		return userCompanyUuid.indexOf( ","+curCompanyUuid.toString()+"," ) != -1;
	}
	/**
	 * 得到初始记录列表
	 * @return
	 */
	public List getInitDataList(){
		List authorList=new ArrayList();
		authorList.add( getDefaultUser() );
		authorList.add( getTestSysUser() );
		return authorList;
	}
	/**
	 * 得到该用户的权限部门列表
	 * @return
	 */
	public List getAuthDeptList(){
		List deptList=new ArrayList();
		String deptStr=this.deptUuid.toString();
		// An empty dept string skips the server lookup completely and returns an empty list.
		if( deptStr.length()>0 ){
			YxrAuthorServer authorServer=YxrAuthorServer.getInstance();
			String[] deptArr=deptStr.split(",");
			for(int i=0;i<deptArr.length;i++){
				// Each id goes to the server separately. An id that yields null is skipped, so the
				// result can be shorter than the number of ids and keeps their order.
				YxrPermanentTableAuthorDept authorDept=((YxrPermanentTableAuthorDept)authorServer.getAuthorByUuid( new YxrPermanentNumber(1), new YxrPermanentString(deptArr[i]) ));
				if( authorDept != null ){
					deptList.add( authorDept );
				}
			}
			return deptList;
		}else{
			return deptList;
		}
	}
	/**
	 * 得到该用户的权限角色列表
	 * @return
	 */
	public List getAuthRoleList(){
		List roleList=new ArrayList();
		String roleStr=this.roleUuid.toString();
		// This mirrors getAuthDeptList for roleUuid. Ids with no matching record are dropped
		// rather than failing the call.
		if( roleStr.length()>0 ){
			YxrAuthorServer authorServer=YxrAuthorServer.getInstance();
			String[] roleArr=roleStr.split(",");
			for(int i=0;i<roleArr.length;i++){
				YxrPermanentTableAuthorRole authorRole=((YxrPermanentTableAuthorRole)authorServer.getAuthorByUuid( new YxrPermanentNumber(1), new YxrPermanentString(roleArr[i]) ));
				if( authorRole != null ){
					roleList.add( authorRole );
				}
			}
			return roleList;
		}else{
			return roleList;
		}
	}
	/**
	 * 得到该用户的公司
	 * @return
	 */
	public YxrPermanentTableAuthorCompany getAuthCompany(){
		YxrAuthorServer authorServer=YxrAuthorServer.getInstance();
		// The single company field is passed to the server as it is, with no comma splitting, and
		// the result is cast to the company type.
		return (YxrPermanentTableAuthorCompany)authorServer.getAuthorByUuid( new YxrPermanentNumber(0), company );
	}
	/**
	 * 得到默认用户
	 * @return
	 */
	public final static YxrPermanentTableAuthorUser getDefaultUser(){
		YxrPermanentTableAuthorUser authUser=new YxrPermanentTableAuthorUser();
		authUser.uuid.elementValue="SAMPLEORGUSERGLY";
		authUser.authorLocate.elementValue=new Long(1);
		authUser.authorName.elementValue="示例管理员";
		authUser.deptUuid.elementValue="SAMPLEORGDEPTXXB";
		// This role id equals the uuid built by getGuangliyuanRole, which links the seeded user to
		// the seeded administrator role.
		authUser.roleUuid.elementValue="SAMPLEORGROLEGLY";
		authUser.company.elementValue="SAMPLEORGCOMPANY";
		authUser.userAccount.elementValue="sampleorg";
		authUser.userPassword.elementValue="CHANGE_ME_PASSWORD";
		return authUser;
	}
	/**
	 * 得到测试用户
	 * @return
	 */
	public final static YxrPermanentTableAuthorUser getTestSysUser(){
		YxrPermanentTableAuthorUser authUser=new YxrPermanentTableAuthorUser();
		authUser.uuid.elementValue="EXAMPLETESTMZFUR";
		authUser.authorLocate.elementValue=new Long(2);
		authUser.authorName.elementValue="示例测试员";
		// The test user shares dept, role and company with the default user. It differs only in
		// uuid, locate, name and account.
		authUser.deptUuid.elementValue="SAMPLEORGDEPTXXB";
		authUser.roleUuid.elementValue="SAMPLEORGROLEGLY";
		authUser.company.elementValue="SAMPLEORGCOMPANY";
		authUser.userAccount.elementValue="exampletest";
		authUser.userPassword.elementValue="CHANGE_ME_PASSWORD";
		return authUser;
	}
}
