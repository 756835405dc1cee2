/*
 * Converts between author objects and "type=uuid" strings in both directions, using the type codes
 * of IYxrAuthorInstance (0 company, 1 dept, 2 role, 3 user). Running getAuthorToUuidList and then
 * getUuidToAuthorList rebuilds objects of the same classes, but only the uuid field survives the
 * round trip.
 */
package com.galvolor.author.server;

import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthor;
import com.galvolor.permanent.YxrPermanentTableAuthorCompany;
import com.galvolor.permanent.YxrPermanentTableAuthorDept;
import com.galvolor.permanent.YxrPermanentTableAuthorRole;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

import java.util.ArrayList;
import java.util.List;

// 权限信息之间的转换工具
public class YxrAuthorTransferTool {

	// 将UUID类型权限信息转换为权限对象，以=号分隔，第一是权限类型，第二是权限UUID
	public static List getUuidToAuthorList(List authorUuidList) {
		// authorUuidList must be non-null and hold only YxrPermanentString items, or the loop or
		// the cast throws.
		List authorList = new ArrayList();
		for (int i = 0; i < authorUuidList.size(); i++) {
			YxrPermanentString authorPer = (YxrPermanentString) authorUuidList.get(i);
			String authorStr = authorPer.toString();
			// Splits at the first "=", so the uuid part may itself contain "=": "2=ab=c" gives
			// type "2" and uuid "ab=c"; entries with no "=" are skipped.
			int index = authorStr.indexOf("=");
			if (index != -1) {
				String authorType = authorStr.substring(0, index);
				String authorUuid = authorStr.substring(index + 1);
				YxrPermanentTableAuthor author = null;
				if (authorType.equals("0")) {
					author = new YxrPermanentTableAuthorCompany();
				} else if (authorType.equals("1")) {
					author = new YxrPermanentTableAuthorDept();
				} else if (authorType.equals("2")) {
					author = new YxrPermanentTableAuthorRole();
				} else {
					// Any prefix other than 0, 1 or 2, including "3" and an unknown one such as
					// "9", becomes a user.
					author = new YxrPermanentTableAuthorUser();
				}
				if (author != null) {
					author.uuid.elementValue = authorUuid;
					authorList.add(author);
				}
			}
		}
		return authorList;
	}

	// 将用户权限信息转换为UUID数据，以=号分隔，第一是权限类型，第二是权限UUID
	public static List getAuthorToUuidList(List authorList) {
		List authorUuidList = new ArrayList();
		// A null list yields an empty result instead of an exception.
		for (int i = 0; authorList != null && i < authorList.size(); i++) {
			YxrPermanentTableAuthor author = (YxrPermanentTableAuthor) authorList.get(i);
			Class authorClass = author.getClass();
			String authorType;
			// Compares the exact runtime class, so a subclass of company, dept or role falls
			// through to "3".
			if (authorClass == YxrPermanentTableAuthorCompany.class) {
				authorType = "0";
			} else if (authorClass == YxrPermanentTableAuthorDept.class) {
				authorType = "1";
			} else if (authorClass == YxrPermanentTableAuthorRole.class) {
				authorType = "2";
			} else {
				authorType = "3";
			}
			String authorStr = authorType + "=" + author.uuid;
			authorUuidList.add(new YxrPermanentString(authorStr));
		}
		return authorUuidList;
	}

}
