package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves to the user doing the current action; the uuid is fixed as "YXRREFERCURRENTUSER".
 */
public class YxrPermanentTableAuthorReferCurrentUser extends YxrPermanentTableAuthorRefer
{
	public YxrPermanentTableAuthorReferCurrentUser()
	{
		super();
		this.uuid.elementValue = "YXRREFERCURRENTUSER";
		this.authorName.elementValue = "当前人";
	}
	
	/**
	 * Returns a one-item list holding only currentUser, or an empty list when currentUser is null.
	 * allUserList and startUser are not used.
	 */
	public List getAbsoluteUser(YxrPermanentList allUserList, YxrPermanentTableAuthorUser currentUser, YxrPermanentTableAuthorUser startUser)
	{
		List userList = new ArrayList();
		if (currentUser != null)
			userList.add(currentUser);
		return userList;
	}
}
