package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点表单展现类
 * 有两种场景要展现节点表单
 * 1）提单那里展现节点表单
 * 2）节点操作界面展现节点表单
 * 两种场景展现的节点表单应该是一样的
 * 此类功能就是为了确定表单展现的方式
 *
 */
public abstract class AYxrPermanentNodeForm extends YxrPermanentPlate {
	@Override
	public String toString() {
		return "节点展现";
	}
	
	/**
	 * 获取节点展现列表 以后有新的节点展现按此方法增加
	 * @return
	 */
	public static List getNodeExplorerList(){
		// Each call returns new instances; a new node form type shows up only after it is added
		// here.
		List explorerList = new ArrayList();
		explorerList.add(new YxrPermanentNodeFormSelect());
		explorerList.add(new YxrPermanentNodeFormCalculate());
		return explorerList;
	}
	
	/**
	 * 获取此类表单关联的界面
	 * @return
	 */
	public abstract String getNodeEditPaneName();
	
	/**
	 * 
	 * @param tableFlowInstance 流程实例
	 * @param tableFlow 调用节点的流程
	 * @param nodeAction 节点动作
	 * @param user 节点操作者
	 * @param lauchUser 发起节点的人
	 * @return
	 */
	public abstract YxrPermanentString getNodeExplorer(YxrPermanentTableFlowInstance tableFlowInstance,YxrPermanentTableFlow tableFlow,
			YxrPermanentNodeAction nodeAction,YxrPermanentTableAuthorUser user,YxrPermanentTableAuthorUser lauchUser);
}
