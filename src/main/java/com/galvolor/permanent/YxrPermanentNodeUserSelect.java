/*
 * Resolves a fixed list of node executors kept in authorList as strings of the form type=uuid,
 * looking each one up through the YxrAuthorServer singleton. getShowExecuter turns the entries
 * into a comma-separated list of author names. getNodeExecuter expands each author it finds into
 * users with getAbsoluteUser, passing the user list, current user and start user through
 * unchanged. Both methods parse entries the same way, so a change to the entry format must be made
 * in both places.
 */
package com.galvolor.permanent;

import com.galvolor.author.server.YxrAuthorServer;

import java.util.ArrayList;
import java.util.List;

/*
 * 定义一个固定值的执行人员集合
 */
public class YxrPermanentNodeUserSelect extends AYxrPermanentNodeUser {
	public YxrPermanentList authorList = new YxrPermanentList();

	public String toString() {
		return "直接选择执行人员";
	}

	/**
	 * 获取显示的权限执行人
	 * 
	 * @return
	 */
	public String getShowExecuter() {
		StringBuffer sb = new StringBuffer();
		// 这里只展示固定值的权限人员
		YxrAuthorServer authorServer = YxrAuthorServer.getInstance();
		for (int i = 0; i < authorList.elementValue.size(); i++) {
			YxrPermanentString authorPer = (YxrPermanentString) authorList.elementValue
					.get(i);
			String authorStr = authorPer.toString();
			int index = authorStr.indexOf("=");
			if (index != -1) {
				String authorType = authorStr.substring(0, index);
				// A prefix that is not an integer leaves the type at 3; an empty prefix, as in
				// =abc, also fails to parse and does the same.
				int authorTypeInt = 3;
				try {
					authorTypeInt = Integer.parseInt(authorType);
				} catch (Exception exx) {
				}
				// Only the first = splits the entry, so 2=a=b looks up uuid a=b with type 2.
				String authorUuid = authorStr.substring(index + 1);
				YxrPermanentTableAuthor author = authorServer.getAuthorByUuid(
						new YxrPermanentNumber(authorTypeInt),
						new YxrPermanentString(authorUuid));
				// A comma goes before every resolved entry except the first; entries without = add
				// nothing, not even a separator.
				if (sb.length() > 0) {
					sb.append(",");
				}
				if (author == null) {
					sb.append("未知");
				} else {
					sb.append(author.authorName.elementValue);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 获取节点执行人集合
	 * 
	 * @param flowInstance
	 * @param workFlow
	 * @param actionNode
	 * @param allUserList
	 * @param currentUser
	 * @param startUser
	 * @return
	 */
	public List getNodeExecuter(YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow, YxrPermanentNode actionNode,
			YxrPermanentList allUserList,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser) {
		// 这里只取固定值的权限人员
		List exeUserList = new ArrayList();
		YxrAuthorServer authorServer = YxrAuthorServer.getInstance();
		for (int i = 0; i < authorList.elementValue.size(); i++) {
			YxrPermanentString authorPer = (YxrPermanentString) authorList.elementValue
					.get(i);
			String authorStr = authorPer.toString();
			int index = authorStr.indexOf("=");
			if (index != -1) {
				String authorType = authorStr.substring(0, index);
				int authorTypeInt = 3;
				try {
					authorTypeInt = Integer.parseInt(authorType);
				} catch (Exception exx) {
				}
				String authorUuid = authorStr.substring(index + 1);
				YxrPermanentTableAuthor author = authorServer.getAuthorByUuid(
						new YxrPermanentNumber(authorTypeInt),
						new YxrPermanentString(authorUuid));
				// Unlike the display method, an unknown author adds no users here instead of a
				// placeholder.
				if (author == null) {
					continue;
				}
				List tmpUserList = author.getAbsoluteUser(allUserList,
						currentUser, startUser);
				// Users are appended in entry order with no de-duplication, so a user reached
				// through two authors appears twice.
				if (tmpUserList != null) {
					exeUserList.addAll(tmpUserList);
				}
			}
		}
		return exeUserList;
	}

	/**
	 * 获取编辑界面
	 * 
	 * @return
	 */
	public String getEditorPaneClass() {
		return "com.galvolor.work.swing.nodeuser.YxrNodeUserEditorPaneSelect";
	}

	/**
	 * 是否有选择节点执行人员
	 * 
	 * @return
	 */
	public boolean hasSetNodeUser() {
		return authorList.elementValue.size() > 0;
	}
}
