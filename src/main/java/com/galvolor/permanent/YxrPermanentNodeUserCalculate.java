/*
 * Finds a node's executors from a value that yields a comma-separated list of user ids. A base
 * value reads one field of the flow instance's table row; other value types are evaluated against
 * the instance parameters. Each id is then resolved through the author service, and ids that
 * resolve to nothing are dropped.
 */
package com.galvolor.permanent;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.connect.server.YxrBaseOperateServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据值获取执行人员
 *
 */
public class YxrPermanentNodeUserCalculate extends AYxrPermanentNodeUser {

	public YxrPermanentWhereValue		executerValue		= new YxrPermanentWhereValueBase();	/* 执行人员	*/

	@Override
	public String toString(){
		return "根据值获取人员";
	}

	@Override
	public String getShowExecuter(){
		return executerValue.toString();
	}

	@Override
	public List getNodeExecuter(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentNode actionNode,
			YxrPermanentList allUserList,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		// Instance map entries plus the current and start users under CURRENTUSER and STARTUSER,
		// used only by getWhereValue.
		Map paraMap							= new HashMap();
		YxrPermanentMap instanceMap			= flowInstance.getPermanentMap();
		paraMap.putAll(instanceMap.elementValue);
		paraMap.put(new YxrPermanentString("CURRENTUSER"),currentUser);
		paraMap.put(new YxrPermanentString("STARTUSER"),startUser);
		
		List exeUserList	= new ArrayList();
		String userUuid		= null;
		
		if(executerValue instanceof YxrPermanentWhereValueBase){
			
			YxrPermanentWhereValueBase baseWhere	= (YxrPermanentWhereValueBase)executerValue;
			YxrPermanentTableTableMgr tableModel	= baseWhere.getTableModel();
			
			if(tableModel != null){
				
				YxrPermanentTableFieldMgr fieldModel	= tableModel.getFieldModelByUuid(baseWhere.fieldUuid);
				
				if(fieldModel != null){
					
					// Matches the row whose FLOWINSTANCE column equals this instance's uuid, built
					// by string concatenation.
					YxrPermanentString wherePer	= new YxrPermanentString("FLOWINSTANCE='"+flowInstance.uuid+"'");
					
					AYxrPermanentObject userUuidObj	= YxrBaseOperateServer.getInstance().selectFieldValue(
							tableModel.tableName,
							fieldModel.fieldName,
							wherePer,
							tableModel.connectUuid
							);
					
					userUuid	= (userUuidObj==null)?null:userUuidObj.toString();
					
				}
				
			}
			
		}else{
			userUuid	= executerValue.getWhereValue(paraMap);
		}
		
		// A null or empty value leaves the list empty.
		if(userUuid != null && userUuid.length() > 0){
			
			YxrAuthorServer authorServer	= YxrAuthorServer.getInstance();
			// Each part is trimmed and blank parts are skipped. Example: "u1, ,u2" gives lookups
			// for u1 and u2 only.
			String[] userUuidArr			= userUuid.split(",");
			
			YxrPermanentString authorUuid;
			YxrPermanentTableAuthor author;
			
			for(int i=0;i<userUuidArr.length;i++){
				
				userUuidArr[i]	= userUuidArr[i].trim();
				
				if(userUuidArr[i].length() != 0){
					
					authorUuid	= new YxrPermanentString(userUuidArr[i]);
					
					author		= authorServer.getAuthorByUuid(new YxrPermanentNumber(3),authorUuid);
					
					// Ids with no matching author are silently dropped.
					if(author != null){
						exeUserList.add(author);
					}
					
				}
				
			}
			
		}
		
		// Never null but may be empty, in which case YxrPermanentNodeAction.getNodeAuthUser falls
		// back to the start user.
		return exeUserList;
		
	}

	@Override
	public String getEditorPaneClass(){
		return "com.galvolor.work.swing.nodeuser.YxrNodeUserEditorPaneCalculate";
	}

	@Override
	public boolean hasSetNodeUser(){
		// False when executerValue is null or reports no value set.
		return (executerValue!=null && executerValue.hasSetWhereValue());
	}

}
