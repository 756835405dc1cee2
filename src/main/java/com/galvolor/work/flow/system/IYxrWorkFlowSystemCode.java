package com.galvolor.work.flow.system;

import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;

/**
 * 工作流程自带功能代码接口
 */
public interface IYxrWorkFlowSystemCode 
{
	/**
	 * 获取功能名称
	 * @return
	 */
	public String getCodeName();
	/**
	 * 获取参数格式
	 * @return
	 */
	public String getParameterFormat();
	/**
	 * 获取功能描述
	 * @return
	 */
	public String getCodeMemo();
	/**
	 * 获取编辑面板类
	 * @return
	 */
	public String getEditorPaneClass();
	/**
	 * 返回是否成功;SUCCESS-成功;其他-失败
	 * @param exeParameter 执行参数[要更改的值]
	 * @param flowInstance 流程实例对象
	 * @param flowModel    流程模板对象
	 * @param nodeInstance 节点实例对象
	 * @param nodeModel    节点模板对象
	 * @param currentUser  当前用户（其实是上一层节点的执行用户）
	 * @param startUser    开始执行用户
	 * @return String 成功与否
	 */
	public String executeCode(YxrPermanentString exeParameter, 
							  YxrPermanentTableFlowInstance flowInstance,
							  YxrPermanentTableFlow flowModel, 
							  YxrPermanentTableNodeInstance nodeInstance, 
							  YxrPermanentNode nodeModel, 	
							  YxrPermanentTableAuthorUser currentUser, 
							  YxrPermanentTableAuthorUser startUser);
}
