/*
 * Timer task that runs a system node again on each schedule cycle. It continues the automatic flow
 * from the node. If that succeeds and the flow status is not 1, it resets the node instance to not
 * started and saves it. It then ends itself and, while the flow is still not at status 1, runs the
 * node's code through YxrWorkFlowSystemCodeTask.
 */
package com.galvolor.timer;

import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNodeSystem;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.work.flow.system.YxrWorkFlowSystemCodeTask;
import com.galvolor.work.server.YxrWorkInstanceServer;

/**
 * 该类以定时调度方式重复执行需要执行的节点
 */
public class YxrTimerExecuteTimerScheduleTask extends YxrTimerExecute {

	@Override
	public void run() {
		/**
		 * 1、当前节点状态是否为执行，如果不是执行状态，则不用执行
		 * 2、如果实体节点为系统节点时，则执行节点；否则不用执行
		 * 3、执行节点时，要将节点当前执行状态改为不执行，待正式完成后，再标志为完成状态；
		 * 4、如果流程状态已经完成，则不在执行当前节点了
		 */
		int nodeInstanceStatus = nodeInstance.instanceRunStatus.getNumberIntValue(0);
		// A non-system node has no code to run, and node status 1 means it must not run, so either
		// case just ends the timer.
		if(!(nodeModel instanceof YxrPermanentNodeSystem) || nodeInstanceStatus==1){
			//没有单一实体节点执行，或不是执行状态，则不需要执行，直接结束当前定时器
			this.endTimerTask();
		}else{
			//继续执行当前流程实例的自动流程
			YxrWorkInstanceServer instanceServer = YxrWorkInstanceServer.getInstance();
			YxrPermanentResponse response = instanceServer.continueAutoFlow(flowInstance.uuid, 
					nodeInstance.uuid, new YxrPermanentString(""), new YxrPermanentString(""), new YxrPermanentMap(), new YxrPermanentList(),
					new YxrPermanentList());
			// The reset below happens only when continueAutoFlow succeeded; a failure leaves
			// nodeInstance untouched here.
			if(!response.status.getBooleanValue()){
				System.out.println("call quartz task failure in YxrTimerExecuteTimerScheduleTask, message: " + response.result);
			}else{
				//判断流程是否结束，未结束时调整节点的状态为未开始执行，等待下次周期继续
				if(flowInstance.instanceRunStatus.getNumberIntValue(0)==1){
				}else{
					//还未结束，那么将这个节点的执行状态调整为未开始在进行下次调动
					nodeInstance.instanceRunStatus.elementValue = new java.lang.Long(0);
					nodeInstance.instanceEndStatus.elementValue = null;
					nodeInstance.endNodeDate.elementValue = null;
					// Saving run status 0 with the end fields cleared lets the next cycle treat
					// this node as not yet started.
					YxrTableModelServer.getInstance().updateTableObject(nodeInstance);
				}
			}
			
			//重复调用时删除当前的定时器
			this.endTimerTask();
			
			//执行一次当前任务
			YxrPermanentNodeSystem sysNode = (YxrPermanentNodeSystem) nodeModel;
			YxrWorkFlowSystemCodeTask scheduleTask = new YxrWorkFlowSystemCodeTask();
			// The flow status is read again here, so the code runs only while the flow is open,
			// after endTimerTask has already cancelled this task.
			if(flowInstance.instanceRunStatus.getNumberIntValue(0)!=1){
				scheduleTask.executeCode(sysNode.exeCodeParam, flowInstance, flowModel, nodeInstance, sysNode, currentUser, startUser);
			}
		}
	}

}
