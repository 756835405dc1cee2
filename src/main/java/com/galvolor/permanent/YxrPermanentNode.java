package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程节点基类
 *
 */
public abstract class YxrPermanentNode extends YxrPermanentDrawTopo {

	public YxrPermanentString		nodeName			= new YxrPermanentString();							/* 节点显示名称		*/
	public YxrPermanentString		nodeMemo			= new YxrPermanentString();							/* 节点备忘说明		*/

	public YxrPermanentBoolean		prevNodeSyn			= new YxrPermanentBoolean(true);					/* 是否上一节点同步	*/

	public YxrPermanentNode(){
		
		topoWidth.elementValue	= new Long(90);
		topoHeight.elementValue	= new Long(40);
		
	}

	@Override
	public String toString(){
		return nodeName.toString();
	}
	
	/**
	 * Returns the outline vertices in drawing order, inside the given rectangle.
	 */
	public abstract YxrPermanentPoint[] getNodeShapePoint(YxrRectangle topoRectangle);

	
	/**
	 * 
	 * 获取用户列表
	 * @param flowInstance		流程实例
	 * @param workFlow			工作流程	
	 * @param allUserList		本流程所有用户列表
	 * @param currentUser		当前的用户
	 * @param startUser			流程开始时的用户
	 * @return
	 * 
	 */
	public List getNodeAuthUser(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentList allUserList,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){

		return null;

	}
	
	
	/**
	 *
	 * 获取表单id
	 * @param flowInstance		流程实例
	 * @param workFlow			工作流程	
	 * @param currentUser		当前的用户
	 * @param startUser			流程开始时的用户
	 * @return
	 *
	 */
	public YxrPermanentString getWorkFormUuid(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		return null;
		
	}


	/**
	 * 
	 * 获取节点列表
	 * @return
	 * 
	 */
	public static List getNodeList(){

		List nodeList	= new ArrayList();
		
		nodeList.add(new YxrPermanentNodeAction());		// 处理节点
		nodeList.add(new YxrPermanentNodeWhere());		// 条件节点
		nodeList.add(new YxrPermanentNodeCode());		// 程序节点
		

		nodeList.add(new YxrPermanentNodeEnd());		// 结束节点

		return nodeList;
		
	}
	
	
	/**
	 * 
	 * 获取扩展节点列表
	 * @return
	 * 
	 */
	public static List getExtendNodeList(){
		
		List nodeList	= new ArrayList();
		
		nodeList.add(new YxrPermanentNodeProgram());
		nodeList.add(new YxrPermanentNodeSystem());
		
		return nodeList;
		
	}
	
}
