/*
 * Defines the contract of the author cache: numeric author type codes, queries for whole lists,
 * for users filtered by company, dept or role, login by account and password, and resolution of
 * reference lists relative to a current and a start user.
 */
package com.galvolor.author.server.inter;

import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthor;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

/**
 * Implemented by YxrAuthorInstancePlate, the instance YxrAuthorServer creates and forwards to.
 */
public interface IYxrAuthorInstance {

	// 用户权限分类定义
	public static final int AUTHOR_COMPANY = 0;
	/**
	 * These codes select which cache getAuthorByUuid searches and which flag setAuthorCacheUpdate
	 * raises, and they equal the string prefixes YxrAuthorTransferTool writes and reads.
	 */
	public static final int AUTHOR_DEPT = 1;
	public static final int AUTHOR_ROLE = 2;
	/**
	 * Also the type used when getAuthorByUuid receives a null type.
	 */
	public static final int AUTHOR_USER = 3;

	// 获取指定类型及关键字的用户
	public YxrPermanentTableAuthor getAuthorByUuid(YxrPermanentNumber authorType, YxrPermanentString authorUuid);

	// 按账号密码获取用户
	public YxrPermanentTableAuthorUser getAuthorByAccount(YxrPermanentString userAccount, YxrPermanentString userPass);

	// 设置对应用户或用户组需要刷新的标记
	public void setAuthorCacheUpdate(int authorType);

	// 获取所有公司
	public YxrPermanentList getAuthorCompanyList();

	// 获取所有部门
	public YxrPermanentList getAuthorDeptList();

	// 获取所有角色
	public YxrPermanentList getAuthorRoleList();

	// 获取所有用户
	public YxrPermanentList getAuthorUserList();

	// 获取指定公司内的部门信息
	public YxrPermanentList getAuthorDeptInCompany(YxrPermanentString companyUuid);

	// 获取指定公司内的角色信息
	public YxrPermanentList getAuthorRoleInCompany(YxrPermanentString companyUuid);

	// 获取指定公司内的用户信息
	public YxrPermanentList getAuthorUserInCompany(YxrPermanentString companyUuid);

	// 获取指定部门内的用户信息
	public YxrPermanentList getAuthorUserInDept(YxrPermanentString deptUuid);

	// 获取指定角色内的用户信息
	public YxrPermanentList getAuthorUserInRole(YxrPermanentString roleUuid);

	// 获取指定公司和角色内的用户信息
	public YxrPermanentList getAuthorUserInCompanyRole(YxrPermanentString companyUuid, YxrPermanentString roleUuid);

	// 获取指定部门和角色内的用户信息
	public YxrPermanentList getAuthorUserInDeptRole(YxrPermanentString deptUuid, YxrPermanentString roleUuid);

	// 获取指定权限类型范围内的具体用户（在指定用户上）
	public YxrPermanentList getReferUser(YxrPermanentList referList, YxrPermanentString currentUserUuid, YxrPermanentString startUserUuid);

	// 判断指定的用户是否属于指定权限类型内（在指定用户上）
	public YxrPermanentBoolean includeAuthor(YxrPermanentList referList, YxrPermanentString currentUserUuid, YxrPermanentString startUserUuid);
}
