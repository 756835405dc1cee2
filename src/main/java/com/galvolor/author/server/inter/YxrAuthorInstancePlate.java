/*
 * Caches the four author tables in memory and answers every lookup from those copies. Each list
 * has a needLoad flag that starts true; the matching get*List method reloads the list from
 * YxrTableModelServer only while its flag is set, clears the flag, and otherwise returns the
 * cached list. setAuthorCacheUpdate raises a flag so that the next read reloads that list. The
 * other queries first call the relevant get*List to fill the cache, then filter it with a linear
 * scan; most methods are synchronized on the instance, and their nested calls work because Java
 * monitors are reentrant.
 */
package com.galvolor.author.server.inter;

import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthor;
import com.galvolor.permanent.YxrPermanentTableAuthorCompany;
import com.galvolor.permanent.YxrPermanentTableAuthorDept;
import com.galvolor.permanent.YxrPermanentTableAuthorRole;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.util.YxrEncodeUtil;

import java.util.List;

// 用户权限管理，缓存公司、部门、角色和用户信息
public class YxrAuthorInstancePlate implements IYxrAuthorInstance {

	/**
	 * Taken from a user record but used as the order field for all four table queries below.
	 */
	private static String locateFieldName;
	private static String companyFieldName;
	static {
		// 查询对应的表模型时用于排序的字段
		locateFieldName = new YxrPermanentTableAuthorUser().getAuthorLocateFieldName();
		companyFieldName = new YxrPermanentTableAuthorUser().getAuthorCompanyFieldName();
	}

	// 定义不同用户权限信息存储内容及其是否需要重新加载的标记
	private YxrPermanentList companyList;
	/**
	 * True means the list must be reloaded before its next read; the constructor starts all four
	 * flags true, so nothing is queried until first use.
	 */
	private boolean needLoadCompany;
	private YxrPermanentList deptList;
	private boolean needLoadDept;
	private YxrPermanentList roleList;
	private boolean needLoadRole;
	private YxrPermanentList userList;
	private boolean needLoadUser;

	public YxrAuthorInstancePlate() {
		// The list objects are created once and never replaced; reloads clear and refill them in
		// place, so a list returned earlier to a caller changes when the cache reloads.
		companyList = new YxrPermanentList();
		needLoadCompany = true;
		deptList = new YxrPermanentList();
		needLoadDept = true;
		roleList = new YxrPermanentList();
		needLoadRole = true;
		userList = new YxrPermanentList();
		needLoadUser = true;
	}

	// 获取指定类型及关键字的用户
	@Override
	synchronized public YxrPermanentTableAuthor getAuthorByUuid(YxrPermanentNumber authorType, YxrPermanentString authorUuid) {
		int authorTypeInt;
		// A null type means a user lookup; a type outside 0 to 3 leaves authorList null, so the
		// method returns null without searching.
		if (authorType == null) {
			authorTypeInt = AUTHOR_USER;
		} else {
			authorTypeInt = authorType.getNumberIntValue(AUTHOR_USER);
		}
		List authorList = null;
		if (authorTypeInt == AUTHOR_COMPANY) {
			// Called to make sure the cache is loaded; the field is then read directly because the
			// method returns that same object.
			getAuthorCompanyList();
			authorList = companyList.elementValue;
		} else if (authorTypeInt == AUTHOR_DEPT) {
			getAuthorDeptList();
			authorList = deptList.elementValue;
		} else if (authorTypeInt == AUTHOR_ROLE) {
			getAuthorRoleList();
			authorList = roleList.elementValue;
		} else if (authorTypeInt == AUTHOR_USER) {
			getAuthorUserList();
			authorList = userList.elementValue;
		}
		YxrPermanentTableAuthor author = null;
		// Linear scan that returns the first record whose uuid equals authorUuid, or null if none
		// does.
		for (int i = 0; authorList != null && i < authorList.size(); i++) {
			YxrPermanentTableAuthor tmpAuthUser = (YxrPermanentTableAuthor) authorList.get(i);
			if (tmpAuthUser.uuid.equals(authorUuid)) {
				author = tmpAuthUser;
				break;
			}
		}
		return author;
	}

	// 按账号密码获取用户，存储的密码长度为32时按MD5比较
	@Override
	synchronized public YxrPermanentTableAuthorUser getAuthorByAccount(YxrPermanentString userAccount, YxrPermanentString userPass) {
		// A null account or password returns null without touching the cache.
		if (userAccount == null || userPass == null) {
			return null;
		}
		getAuthorUserList();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			// Records are checked in list order and the first one whose account and password both
			// match wins; a wrong password on one record does not end the scan, so each record
			// with that account is tried.
			if (authorUser.userAccount.equals(userAccount)) {
				String userPassStr = authorUser.userPassword.toString();
				String inputPassStr = userPass.toString();
				// Any other stored length is compared with the raw input as plain text, e.g. a
				// stored "abc" matches only the input "abc".
				if (userPassStr.length() == 32) {
					inputPassStr = YxrEncodeUtil.encodeMd5(inputPassStr);
				}
				if (inputPassStr.equals(userPassStr)) {
					return authorUser;
				}
			}
		}
		return null;
	}

	// 设置对应用户或用户组需要刷新的标记
	@Override
	public void setAuthorCacheUpdate(int authorType) {
		// Only raises a flag, and codes outside 0 to 3 are ignored.
		if (authorType == AUTHOR_COMPANY) {
			needLoadCompany = true;
		} else if (authorType == AUTHOR_DEPT) {
			needLoadDept = true;
		} else if (authorType == AUTHOR_ROLE) {
			needLoadRole = true;
		} else if (authorType == AUTHOR_USER) {
			needLoadUser = true;
		}
	}

	// 获取所有公司
	@Override
	synchronized public YxrPermanentList getAuthorCompanyList() {
		if (needLoadCompany) {
			System.out.println(">>>loading company info......");
			// Cleared before the query, so one setAuthorCacheUpdate call leads to at most one
			// reload.
			needLoadCompany = false;
			companyList.elementValue.clear();
			YxrPermanentTableAuthorCompany authorCompany = new YxrPermanentTableAuthorCompany();
			// Empty condition string and the locate field as order; a null result or a null
			// element list leaves the cache empty instead of failing.
			YxrPermanentList tmpCompanyList = YxrTableModelServer.getInstance().selectTableObjectList(authorCompany, new YxrPermanentString(),
					new YxrPermanentString(locateFieldName));
			if (tmpCompanyList != null && tmpCompanyList.elementValue != null) {
				companyList.elementValue.addAll(tmpCompanyList.elementValue);
			}
		}
		return companyList;
	}

	// 获取所有部门
	@Override
	synchronized public YxrPermanentList getAuthorDeptList() {
		if (needLoadDept) {
			System.out.println(">>>loading dept info......");
			needLoadDept = false;
			deptList.elementValue.clear();
			YxrPermanentTableAuthorDept authorDept = new YxrPermanentTableAuthorDept();
			YxrPermanentList tmpDeptList = YxrTableModelServer.getInstance().selectTableObjectList(authorDept, new YxrPermanentString(),
					new YxrPermanentString(locateFieldName));
			if (tmpDeptList != null && tmpDeptList.elementValue != null) {
				deptList.elementValue.addAll(tmpDeptList.elementValue);
			}
		}
		return deptList;
	}

	// 获取所有角色
	@Override
	synchronized public YxrPermanentList getAuthorRoleList() {
		if (needLoadRole) {
			System.out.println(">>>loading role info......");
			needLoadRole = false;
			roleList.elementValue.clear();
			YxrPermanentTableAuthorRole authorRole = new YxrPermanentTableAuthorRole();
			YxrPermanentList tmpRoleList = YxrTableModelServer.getInstance().selectTableObjectList(authorRole, new YxrPermanentString(),
					new YxrPermanentString(locateFieldName));
			if (tmpRoleList != null && tmpRoleList.elementValue != null) {
				roleList.elementValue.addAll(tmpRoleList.elementValue);
			}
		}
		return roleList;
	}

	// 获取所有用户
	@Override
	synchronized public YxrPermanentList getAuthorUserList() {
		// Same reload steps as for companies; this list backs login, every user filter and both
		// reference methods.
		if (needLoadUser) {
			System.out.println(">>>loading user info......");
			needLoadUser = false;
			userList.elementValue.clear();
			YxrPermanentTableAuthorUser authorUser = new YxrPermanentTableAuthorUser();
			YxrPermanentList tmpUserList = YxrTableModelServer.getInstance().selectTableObjectList(authorUser, new YxrPermanentString(),
					new YxrPermanentString(locateFieldName));
			if (tmpUserList != null && tmpUserList.elementValue != null) {
				userList.elementValue.addAll(tmpUserList.elementValue);
			}
		}
		return userList;
	}

	// 获取指定公司内的部门信息
	@Override
	synchronized public YxrPermanentList getAuthorDeptInCompany(YxrPermanentString companyUuid) {
		getAuthorDeptList();
		// A new list is built on each call, so callers can change it without touching the cache,
		// though the records inside are the cached objects.
		YxrPermanentList deptInCompanyList = new YxrPermanentList();
		for (int i = 0; i < deptList.elementValue.size(); i++) {
			YxrPermanentTableAuthorDept authorDept = (YxrPermanentTableAuthorDept) deptList.elementValue.get(i);
			// Company is matched by equality, unlike dept and role below, which use substring
			// containment.
			if (authorDept.company != null && authorDept.company.equals(companyUuid)) {
				deptInCompanyList.elementValue.add(authorDept);
			}
		}
		return deptInCompanyList;
	}

	// 获取指定公司内的角色信息
	@Override
	synchronized public YxrPermanentList getAuthorRoleInCompany(YxrPermanentString companyUuid) {
		getAuthorRoleList();
		YxrPermanentList roleInCompanyList = new YxrPermanentList();
		for (int i = 0; i < roleList.elementValue.size(); i++) {
			YxrPermanentTableAuthorRole authorRole = (YxrPermanentTableAuthorRole) roleList.elementValue.get(i);
			if (authorRole.company != null && authorRole.company.equals(companyUuid)) {
				roleInCompanyList.elementValue.add(authorRole);
			}
		}
		return roleInCompanyList;
	}

	// 获取指定公司内的用户信息
	@Override
	synchronized public YxrPermanentList getAuthorUserInCompany(YxrPermanentString companyUuid) {
		getAuthorUserList();
		YxrPermanentList userInCompanyList = new YxrPermanentList();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			if (authorUser.company != null && authorUser.company.equals(companyUuid)) {
				userInCompanyList.elementValue.add(authorUser);
			}
		}
		return userInCompanyList;
	}

	// 获取指定部门内的用户信息
	@Override
	synchronized public YxrPermanentList getAuthorUserInDept(YxrPermanentString deptUuid) {
		getAuthorUserList();
		YxrPermanentList userInDeptList = new YxrPermanentList();
		// deptUuid must not be null. A user matches when its deptUuid text contains the argument
		// anywhere, e.g. a value "x-d2-y" matches "d2".
		String deptUuidStr = deptUuid.toString();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			if (authorUser.deptUuid != null && authorUser.deptUuid.toString().indexOf(deptUuidStr) != -1) {
				userInDeptList.elementValue.add(authorUser);
			}
		}
		return userInDeptList;
	}

	// 获取指定角色内的用户信息
	@Override
	synchronized public YxrPermanentList getAuthorUserInRole(YxrPermanentString roleUuid) {
		getAuthorUserList();
		YxrPermanentList userInRoleList = new YxrPermanentList();
		// roleUuid must not be null; uses the same containment match as for depts, on roleUuid.
		String roleUuidStr = roleUuid.toString();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			if (authorUser.roleUuid != null && authorUser.roleUuid.toString().indexOf(roleUuidStr) != -1) {
				userInRoleList.elementValue.add(authorUser);
			}
		}
		return userInRoleList;
	}

	// 获取指定公司和角色内的用户信息
	@Override
	synchronized public YxrPermanentList getAuthorUserInCompanyRole(YxrPermanentString companyUuid, YxrPermanentString roleUuid) {
		getAuthorUserList();
		YxrPermanentList userInRoleList = new YxrPermanentList();
		String roleUuidStr = roleUuid.toString();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			// Role is matched by containment and company by equality, and both must hold.
			if (authorUser.roleUuid != null && authorUser.roleUuid.toString().indexOf(roleUuidStr) != -1 && authorUser.company != null && authorUser.company.equals(companyUuid)) {
				userInRoleList.elementValue.add(authorUser);
			}
		}
		return userInRoleList;
	}

	// 获取指定部门和角色内的用户信息
	@Override
	synchronized public YxrPermanentList getAuthorUserInDeptRole(YxrPermanentString deptUuid, YxrPermanentString roleUuid) {
		getAuthorUserList();
		YxrPermanentList userInRoleList = new YxrPermanentList();
		String deptUuidStr = deptUuid.toString();
		String roleUuidStr = roleUuid.toString();
		for (int i = 0; i < userList.elementValue.size(); i++) {
			YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) userList.elementValue.get(i);
			// Both dept and role are matched by containment, and both values must be non-null on
			// the user.
			if (authorUser.roleUuid != null && authorUser.roleUuid.toString().indexOf(roleUuidStr) != -1 && authorUser.deptUuid != null
					&& authorUser.deptUuid.toString().indexOf(deptUuidStr) != -1) {
				userInRoleList.elementValue.add(authorUser);
			}
		}
		return userInRoleList;
	}

	// 获取指定权限类型范围内的具体用户（在指定用户上）
	@Override
	synchronized public YxrPermanentList getReferUser(YxrPermanentList referList, YxrPermanentString currentUserUuid, YxrPermanentString startUserUuid) {
		YxrPermanentList referUserList = new YxrPermanentList();
		// Loaded first so that getAbsoluteUser receives the full cached user list.
		YxrPermanentList allUserList = this.getAuthorUserList();
		// Resolved from the cache; an unknown uuid gives null, which is passed on as is.
		YxrPermanentTableAuthorUser currentUser = (YxrPermanentTableAuthorUser) this.getAuthorByUuid(new YxrPermanentNumber(AUTHOR_USER), currentUserUuid);
		YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser) this.getAuthorByUuid(new YxrPermanentNumber(AUTHOR_USER), startUserUuid);
		for (int i = 0; i < referList.elementValue.size(); i++) {
			YxrPermanentTableAuthor author = (YxrPermanentTableAuthor) referList.elementValue.get(i);
			// Each entry, whatever its type, picks its own users through getAbsoluteUser; results
			// are appended without removing duplicates.
			List userInAuthoerList = author.getAbsoluteUser(allUserList, currentUser, startUser);
			if (userInAuthoerList != null) {
				referUserList.elementValue.addAll(userInAuthoerList);
			}
		}
		return referUserList;
	}

	// 判断指定的用户是否属于指定权限类型内（在指定用户上）
	@Override
	synchronized public YxrPermanentBoolean includeAuthor(YxrPermanentList referList, YxrPermanentString currentUserUuid, YxrPermanentString startUserUuid) {
		YxrPermanentList allUserList = this.getAuthorUserList();
		// Unlike getReferUser, the users passed on are new objects given only the uuid, not the
		// cached records.
		YxrPermanentTableAuthorUser currentUser = new YxrPermanentTableAuthorUser();
		currentUser.uuid = currentUserUuid;
		YxrPermanentTableAuthorUser startUser = new YxrPermanentTableAuthorUser();
		startUser.uuid = startUserUuid;
		// currentUserUuid must not be null. The first user from any entry whose uuid text equals
		// it returns true at once; false comes only after every entry has been checked.
		String curUserUuidStr = currentUserUuid.toString();
		for (int i = 0; i < referList.elementValue.size(); i++) {
			YxrPermanentTableAuthor author = (YxrPermanentTableAuthor) referList.elementValue.get(i);
			List userInAuthoerList = author.getAbsoluteUser(allUserList, currentUser, startUser);
			if (userInAuthoerList != null) {
				for (int j = 0; j < userInAuthoerList.size(); j++) {
					YxrPermanentTableAuthorUser tmpUser = (YxrPermanentTableAuthorUser) userInAuthoerList.get(j);
					boolean sameAsAuthor = tmpUser.uuid.toString().equals(curUserUuidStr);
					if (sameAsAuthor) {
						return new YxrPermanentBoolean(true);
					}
				}
			}
		}
		return new YxrPermanentBoolean(false);
	}

}
