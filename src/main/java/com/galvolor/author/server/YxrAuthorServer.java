/*
 * Gives the rest of the program one process-wide entry point for author lookups: every public
 * method forwards unchanged to a single YxrAuthorInstancePlate, so all callers share its cached
 * company, dept, role and user lists and their reload flags. Callers obtain the object through
 * getInstance, since the constructor is private.
 */
package com.galvolor.author.server;

import com.galvolor.author.server.inter.IYxrAuthorInstance;
import com.galvolor.author.server.inter.YxrAuthorInstancePlate;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthor;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

public class YxrAuthorServer {

	/**
	 * Created on the first getInstance call and then kept for the life of the class.
	 */
	private static YxrAuthorServer instance;

	/**
	 * Built once in the constructor; because the server is a singleton, this one instance holds
	 * the only copy of the cached lists.
	 */
	private IYxrAuthorInstance authorInstance;

	private YxrAuthorServer() {
		authorInstance = new YxrAuthorInstancePlate();
	}

	public static YxrAuthorServer getInstance() {
		// Nothing is built until a caller first asks for the instance, so the cache starts empty
		// and loads on the first query.
		if (YxrAuthorServer.instance == null) {
			YxrAuthorServer.instance = new YxrAuthorServer();
		}
		return YxrAuthorServer.instance;
	}

	// 获取指定类型及关键字的用户
	public YxrPermanentTableAuthor getAuthorByUuid(YxrPermanentNumber authorType, YxrPermanentString authorUuid) {
		return authorInstance.getAuthorByUuid(authorType, authorUuid);
	}

	// 按账号密码获取用户
	public YxrPermanentTableAuthorUser getAuthorByAccount(YxrPermanentString userAccount, YxrPermanentString userPass) {
		return authorInstance.getAuthorByAccount(userAccount, userPass);
	}

	// 设置对应用户或用户组需要刷新的标记
	public void setAuthorCacheUpdate(int authorType) {
		// Marks one cache stale using the type codes 0 to 3 from IYxrAuthorInstance; the reload
		// itself happens on the next read of that list, not here.
		authorInstance.setAuthorCacheUpdate(authorType);
	}

	// 获取所有公司
	public YxrPermanentList getAuthorCompanyList() {
		return authorInstance.getAuthorCompanyList();
	}

	// 获取所有部门
	public YxrPermanentList getAuthorDeptList() {
		return authorInstance.getAuthorDeptList();
	}

	// 获取所有角色
	public YxrPermanentList getAuthorRoleList() {
		return authorInstance.getAuthorRoleList();
	}

	// 获取所有用户
	public YxrPermanentList getAuthorUserList() {
		return authorInstance.getAuthorUserList();
	}

	// 获取指定公司内的用户信息
	public YxrPermanentList getAuthorUserInCompany(YxrPermanentString companyUuid) {
		return authorInstance.getAuthorUserInCompany(companyUuid);
	}

	// 获取指定部门内的用户信息
	public YxrPermanentList getAuthorUserInDept(YxrPermanentString deptUuid) {
		return authorInstance.getAuthorUserInDept(deptUuid);
	}

	// 获取指定角色内的用户信息
	public YxrPermanentList getAuthorUserInRole(YxrPermanentString roleUuid) {
		return authorInstance.getAuthorUserInRole(roleUuid);
	}

	// 获取指定公司和角色内的用户信息
	public YxrPermanentList getAuthorUserInCompanyRole(YxrPermanentString companyUuid, YxrPermanentString roleUuid) {
		return authorInstance.getAuthorUserInCompanyRole(companyUuid, roleUuid);
	}

	// 获取指定部门和角色内的用户信息
	public YxrPermanentList getAuthorUserInDeptRole(YxrPermanentString deptUuid, YxrPermanentString roleUuid) {
		return authorInstance.getAuthorUserInDeptRole(deptUuid, roleUuid);
	}

	// 获取指定权限类型范围内的具体用户（在指定用户上）
	public YxrPermanentList getReferUser(YxrPermanentList referList, YxrPermanentString currentUserUuid,
			YxrPermanentString startUserUuid) {
		// Results for each entry in referList are concatenated, so a user matched by two entries
		// can appear twice.
		return authorInstance.getReferUser(referList, currentUserUuid, startUserUuid);
	}

	// 判断指定的用户是否属于指定权限类型内（在指定用户上）
	public YxrPermanentBoolean includeAuthor(YxrPermanentList referList, YxrPermanentString currentUserUuid,
			YxrPermanentString startUserUuid) {
		return authorInstance.includeAuthor(referList, currentUserUuid, startUserUuid);
	}

}
