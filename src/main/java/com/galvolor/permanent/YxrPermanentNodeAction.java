/*
 * User-handled flow node, drawn as a plain rectangle. The executor list comes from the nodeUser
 * strategy and the form id from the nodeForm strategy, which start as the selection-based
 * implementations and can be swapped for others such as the calculated ones.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户处理节点
 *
 */
public class YxrPermanentNodeAction extends YxrPermanentNode {

	/**
	 * If set to null, getNodeAuthUser skips the lookup and falls back to the start user.
	 */
	public AYxrPermanentNodeUser	nodeUser		= new YxrPermanentNodeUserSelect();		/* 节点执行人员	*/
	public YxrPermanentString		executorName	= new YxrPermanentString();				/* 执行人名称	*/
	public YxrPermanentBoolean		exeUserSyn		= new YxrPermanentBoolean(true);		/* 执行人是否同步	*/
	public YxrPermanentNumber		synUserNum		= new YxrPermanentNumber(1);			/* 同步执行人数	*/
	public YxrPermanentBoolean		userPercent		= new YxrPermanentBoolean(false);		/* 执行人是否按百分比	*/
	
	public AYxrPermanentNodeForm	nodeForm		= new YxrPermanentNodeFormSelect();		/* 节点表单		*/

	public YxrPermanentNumber		performTime		= new YxrPermanentNumber();				/* 执行时限		*/
	
	
	public YxrPermanentNodeAction(){
		nodeName.elementValue	= "处理节点";
	}

	@Override
	public YxrPermanentPoint[] getNodeShapePoint(YxrRectangle topoRectangle){

		// The four corners, starting top left and going clockwise.
		return new YxrPermanentPoint[]{
				new YxrPermanentPoint(topoRectangle.x,topoRectangle.y),
				new YxrPermanentPoint(topoRectangle.x + topoRectangle.width,topoRectangle.y),
				new YxrPermanentPoint(topoRectangle.x + topoRectangle.width,topoRectangle.y + topoRectangle.height),
				new YxrPermanentPoint(topoRectangle.x,topoRectangle.y + topoRectangle.height)
		};

	}
	
	
	@Override
	public List getNodeAuthUser(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentList allUserList,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		List userList	= null;
		
		if(nodeUser != null){
			userList	= nodeUser.getNodeExecuter(flowInstance,workFlow,this,allUserList,currentUser,startUser);
		}
		
		// A null result from the strategy becomes an empty list, so the result is never null.
		if(userList == null){
			userList	= new ArrayList();
		}
		
		// With no executor found, the user who started the flow is used; if startUser is also
		// null, an empty list is returned.
		if(userList.size() == 0 && startUser != null){
			userList.add(startUser);
		}
		
		return userList;
		
	}
	
	
	@Override
	public YxrPermanentString getWorkFormUuid(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		// Null only when nodeForm is null; otherwise the strategy's result is returned as is.
		return (nodeForm != null)?nodeForm.getNodeExplorer(flowInstance,workFlow,this,currentUser,startUser):null;
		
	}
	
}
