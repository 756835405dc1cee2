/*
 * Base for relative permissions: by default it resolves to an empty user list, and
 * getReferAuthorList returns new current-user and start-user entries, in that order.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableAuthorRefer extends YxrPermanentTableAuthor
{
	public YxrPermanentTableAuthorRefer()
	{
		super();
		this.authorName.elementValue = "相对权限";
	}
	
	public static List getReferAuthorList()
	{
		List referList = new ArrayList();
		referList.add(new YxrPermanentTableAuthorReferCurrentUser());
		referList.add(new YxrPermanentTableAuthorReferStartUser());
		return referList;
	}
	
	public List getAbsoluteUser(YxrPermanentList allUserList, YxrPermanentTableAuthorUser currentUser, YxrPermanentTableAuthorUser startUser)
	{
		return new ArrayList();
	}
}
