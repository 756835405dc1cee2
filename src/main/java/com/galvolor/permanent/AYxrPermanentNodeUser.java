package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录节点派与人员的关系
 * 1 类型
 * 1.1选人节点
 * 1.2计算节点
 *
 */
public abstract class AYxrPermanentNodeUser extends YxrPermanentPlate{
	@Override
	public String toString() {
		return "节点执行者";
	}
	/**
	 * 获取节点执行者列表 以后有新的节点执行者按此方法增加
	 * @return
	 */
	public static List getNodeExecuterList(){
		// Each call builds a new list; a new executor type is listed only after it is added here.
		List exeList = new ArrayList();
		exeList.add(new YxrPermanentNodeUserSelect());
		exeList.add(new YxrPermanentNodeUserCalculate());
		return exeList;
	}
	
	/**
	 * 实现editor pane类名 获取editorPane实例名称 如：PermanentNodeUserCalculateEditorPane.class.getName()
	 * @return
	 */
	public abstract String getEditorPaneClass();
	
	/**
	 * 获取节点执行者
	 * @param tableFlowInstance
	 * @param tableFlow
	 * @param tableNode
	 * @param formExecuterList
	 * @return 
	 */
	public abstract List getNodeExecuter(YxrPermanentTableFlowInstance tableFlowInstance,YxrPermanentTableFlow tableFlow,YxrPermanentNode tableNode,YxrPermanentList formExecuterList,
			YxrPermanentTableAuthorUser user,YxrPermanentTableAuthorUser lauchUser);
	
	/**
	 * 判断是否已经设置了节点执行者
	 * @return
	 */
	public abstract boolean hasSetNodeUser();

	/**
	 * 显示节点执行者
	 * @return
	 */
	public abstract String getShowExecuter();
}
