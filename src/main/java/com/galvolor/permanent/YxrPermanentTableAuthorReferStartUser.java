/*
 * Represents the start-user reference as an authorization entry with a fixed identifier and
 * display name. Resolving it returns a new list that holds only the supplied start user, or an
 * empty list when that user is null.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableAuthorReferStartUser extends YxrPermanentTableAuthorRefer{

	public YxrPermanentTableAuthorReferStartUser() {
		this.uuid.elementValue="YXRREFERSTARTUSER";
		this.authorName.elementValue="发起人";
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
		if ( startUser != null )userList.add(startUser);
		return userList;
	}

}
