/*
 * Holds one workflow instance as a persistent row. It records the owning flow, title, start and
 * end times, status codes, lock fields and parent links used when it runs as a sub-flow, and keeps
 * its node instances in nodeInstanceList. The lookup methods scan that list in order and cast each
 * element to YxrPermanentTableNodeInstance, so the list must hold only node instances.
 * stopFlowInstance ends this instance, then calls stopNodeInstance on each node that is still
 * running, and gathers every changed row for the caller to save. A run status of 0 means running
 * throughout.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//记录流程实例信息
public class YxrPermanentTableFlowInstance extends YxrPermanentTableStatic{		

	//实例标题
	public YxrPermanentString instanceTitle = new YxrPermanentString();
	public YxrPermanentString flowUuid = new YxrPermanentString();//记录所属流程UUID
	public YxrPermanentDate startFlowDate = new YxrPermanentDate();//记录开始流程时间
	public YxrPermanentString startUserUuid = new YxrPermanentString();//记录启动流程用户UUID
	public YxrPermanentString flowFormUuid = new YxrPermanentString();//记录流程表单数据UUID
	public YxrPermanentDate endFlowDate = new YxrPermanentDate();//记录结束流程时间
	//运行状况标记：0=运行中
	public YxrPermanentNumber instanceRunStatus = new YxrPermanentNumber();
	/**
	 * stopFlowInstance writes 1 here when it ends the instance.
	 */
	public YxrPermanentNumber instanceEndStatus = new YxrPermanentNumber();//记录流程结束方式
	//子节点实例
	public YxrPermanentList nodeInstanceList = new YxrPermanentList();
	//子流程专用
	public YxrPermanentString parentFlowUuid = new YxrPermanentString();//当前流程对应父流程UUID
	public YxrPermanentString parentNodeUuid = new YxrPermanentString();//当前流程对应父流程节点UUID
	public YxrPermanentString parentTaskUuid = new YxrPermanentString();//当前流程对应父流程任务UUID
	//记录流程
	public YxrPermanentString lockUserUuid = new YxrPermanentString();//记录锁定用户
	public YxrPermanentString lockPassWork = new YxrPermanentString();//记录锁定密码
	
	
	@Override
	public String getTableMemo() {
		return "记录流程实例信息";
	}
	
	@Override
	public String toString(){
		// The field is public and can be set to null, so toString falls back to the superclass
		// text instead of failing.
		if(this.instanceTitle==null){
			return super.toString();
		}else{
			return this.instanceTitle.toString();
		}
	}
	/**
	 * 返回指定UUID的节点实例，找不到时返回null
	 * @param nodeInstanceUuid
	 * @return
	 */
	public YxrPermanentTableNodeInstance getNodeInstance(YxrPermanentString nodeInstanceUuid){
		// Linear scan that returns the first node instance with an equal uuid, so a later
		// duplicate is never returned.
		for(int i=0;i<nodeInstanceList.elementValue.size();i++){
			YxrPermanentTableNodeInstance tmpNodeModel = (YxrPermanentTableNodeInstance)nodeInstanceList.elementValue.get(i);
			if(tmpNodeModel.uuid.equals(nodeInstanceUuid)){
				return tmpNodeModel;
			}
		}
		return null;
	}
	
	/**
	 * 返回指定节点下的所有节点实例
	 * @param nodeUuid
	 * @return
	 */	
	public List getNodeInstanceList(YxrPermanentString nodeUuid){
		// Always returns a new list, empty when nothing matches and never null; all instances of
		// the same node are kept in list order.
		List onNodeList = new ArrayList();
		for(int i=0;i<nodeInstanceList.elementValue.size();i++){
			YxrPermanentTableNodeInstance tmpNodeModel = (YxrPermanentTableNodeInstance)nodeInstanceList.elementValue.get(i);
			if(tmpNodeModel.nodeUuid.equals(nodeUuid)){
				onNodeList.add(tmpNodeModel);
			}
		}
		return onNodeList;
	}
	
	/**
	 * 检测所有子节点是否都结束运行
	 * @return
	 */
	public boolean allNodeInstanceIsOver() {
		for(int i=0;i<nodeInstanceList.elementValue.size();i++){
			YxrPermanentTableNodeInstance tmpNodeModel = (YxrPermanentTableNodeInstance)nodeInstanceList.elementValue.get(i);
			int nodeStatusInt = tmpNodeModel.instanceRunStatus.getNumberIntValue(0);
			// One running node is enough to answer false; an empty list gives true.
			if(nodeStatusInt==0){
				return false;
			}
		}
		return true;
	}

	/**
	 * 结束流程实例及其运行中的节点实例，返回需要更新的对象列表
	 */
	public List stopFlowInstance(){
		List updateList = new ArrayList();
		
		// An instance already ended (status other than 0) gets an empty list back, so a second
		// call changes nothing.
		int runStatus = this.instanceRunStatus.getNumberIntValue(0);
		if(runStatus==0){
			this.endFlowDate = new YxrPermanentDate(new Date());
			this.instanceRunStatus.elementValue = new Long(1);
			// instanceEndStatus is public and may have been set to null, so a new number is
			// created rather than writing through a null field.
			if(this.instanceEndStatus==null){
				this.instanceEndStatus = new YxrPermanentNumber(1L);				
			}else{
				this.instanceEndStatus.elementValue = new Long(1);
			}
			// Order of the result is this instance, then each running node followed by the tasks
			// that its stopNodeInstance ended.
			updateList.add(this);
			for(int i=0;i<nodeInstanceList.elementValue.size();i++){
				YxrPermanentTableNodeInstance tmpNode = (YxrPermanentTableNodeInstance)nodeInstanceList.elementValue.get(i);
				int blockRunStatus = tmpNode.instanceRunStatus.getNumberIntValue(0);
				// Nodes already ended are skipped, so their end date and end code stay unchanged.
				if(blockRunStatus==0){
					List nodeUpdateList = tmpNode.stopNodeInstance();
					if(nodeUpdateList!=null){
						updateList.addAll(nodeUpdateList);
					}
				}
			}
			return updateList;
		}else{
			return updateList;
		}
	}
	
}
