/*
 * Holds one run of a flow node inside a flow instance: owning flow, node definition, previous node
 * instance, times, status codes, lock fields and its task instances. getTaskInstance finds a task
 * by uuid. allTaskInstanceIsOver decides whether the node may finish, using the node's sync
 * settings. stopNodeInstance ends this node and its running tasks and returns the rows to save.
 * Status 0 means running, and stopping writes run status 1 and end status 1.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//记录节点实例信息
public class YxrPermanentTableNodeInstance extends YxrPermanentTableStatic{		

	//所属流程信息
	public YxrPermanentString flowInstance = new YxrPermanentString();
	//代表此流程中的节点
	public YxrPermanentString nodeUuid = new YxrPermanentString();
	//前一节点实例
	public YxrPermanentString prevNodeInstance = new YxrPermanentString();
	//开始时间
	public YxrPermanentDate startNodeDate = new YxrPermanentDate();
	//节点表单UUID
	public YxrPermanentString nodeFormUuid = new YxrPermanentString();
	//结束时间
	public YxrPermanentDate endNodeDate = new YxrPermanentDate();
	//运行状态：0=运行中
	public YxrPermanentNumber instanceRunStatus = new YxrPermanentNumber();
	//结束方式编码
	public YxrPermanentNumber instanceEndStatus = new YxrPermanentNumber();
	//子任务实例
	public YxrPermanentList taskInstanceList = new YxrPermanentList();
	//用户锁定
	public YxrPermanentString lockUserUuid = new YxrPermanentString();//记录锁定用户
	public YxrPermanentString lockPassWork = new YxrPermanentString();//记录锁定密码
	
	
	@Override
	public String getTableMemo() {
		return "记录节点实例信息";
	}
	
	/**
	 * 返回当前节点下指定UUID的任务实例，找不到时返回null
	 * @param taskInstanceUuid
	 * @return
	 */
	public YxrPermanentTableTaskInstance getTaskInstance(YxrPermanentString taskInstanceUuid){
		// Linear scan that returns the first task with an equal uuid, or null.
		for(int i=0;i<taskInstanceList.elementValue.size();i++){
			YxrPermanentTableTaskInstance tmpTaskInstance = (YxrPermanentTableTaskInstance)taskInstanceList.elementValue.get(i);
			if(tmpTaskInstance.uuid.equals(taskInstanceUuid)){
				return tmpTaskInstance;
			}
		}
		return null;
	}
	
	/**
	 * 检测所有子任务是否都结束运行
	 * @return
	 */
	public boolean allTaskInstanceIsOver(YxrPermanentNode nodeModel) {
		// Tasks with status 0 count as running and all others as ended.
		int runCount = 0;
		int endCount = 0;
		for(int i=0;i<taskInstanceList.elementValue.size();i++){
			YxrPermanentTableTaskInstance tmpTaskInstance = (YxrPermanentTableTaskInstance)taskInstanceList.elementValue.get(i);
			int taskStatusInt = tmpTaskInstance.instanceRunStatus.getNumberIntValue(0);
			if(taskStatusInt==0){
				runCount++;
			}else{
				endCount++;
			}
		}
		// With no running task, including an empty list, the answer is true without looking at
		// nodeModel.
		if(runCount==0)
			return true;
		//检测同步条件
		if(nodeModel instanceof YxrPermanentNodeAction){
			YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction)nodeModel;
			boolean exeUserSyn = actionNode.exeUserSyn.getBooleanValue();
			if(exeUserSyn==false){
				boolean userPercent = actionNode.userPercent.getBooleanValue();
				int synUserNum = actionNode.synUserNum.getNumberIntValue(1);
				if(userPercent==true){
					// Integer percentage of ended tasks, rounded down: 2 ended out of 3 gives
					// 200/3 = 66, so a threshold of 67 still returns false. runCount is at least 1
					// here, so the divisor is never zero.
					int runPercent = endCount*100/(runCount+endCount);
					if(runPercent<synUserNum)
						return false;
					else
						return true;
				}else{
					// Count mode: with synUserNum 2, two ended tasks let the node finish even
					// while others still run.
					if(endCount<synUserNum)
						return false;
					else
						return true;
				}
			}
		}
		// Reached only with runCount above 0, so this returns false.
		if(runCount==0)
			return true;
		else
			return false;
	}

	/**
	 * 结束节点实例及其运行中的任务实例，返回需要更新的对象列表
	 */
	public List stopNodeInstance(){
		List updateList = new ArrayList();
		
		// A node already ended returns an empty list and keeps its end date.
		int runStatus = this.instanceRunStatus.getNumberIntValue(0);
		if(runStatus==0){
			this.endNodeDate = new YxrPermanentDate(new Date());
			this.instanceRunStatus.elementValue = new Long(1);
			if(this.instanceEndStatus==null){
				this.instanceEndStatus = new YxrPermanentNumber(1L);				
			}else{
				this.instanceEndStatus.elementValue = new Long(1);
			}
			// This node comes first in the result, followed by each task it ends.
			updateList.add(this);
			for(int i=0;i<taskInstanceList.elementValue.size();i++){
				YxrPermanentTableTaskInstance tmpTask = (YxrPermanentTableTaskInstance)taskInstanceList.elementValue.get(i);
				int blockRunStatus = tmpTask.instanceRunStatus.getNumberIntValue(0);
				if(blockRunStatus==0){
					// Running tasks are ended in place here, setting the end date, run status 1
					// and end status 1; tasks already ended are left as they are.
					tmpTask.endTaskDate = new YxrPermanentDate(new Date());
					tmpTask.instanceRunStatus.elementValue = new Long(1);
					if(tmpTask.instanceEndStatus==null){
						tmpTask.instanceEndStatus = new YxrPermanentNumber(1L);				
					}else{
						tmpTask.instanceEndStatus.elementValue = new Long(1);
					}
					updateList.add(tmpTask);
				}
			}
			return updateList;
		}else{
			return updateList;
		}
	}
}
