/*
 * Timer task that resumes a flow after a delay node. It acts only if the node is a system node
 * flagged toKeepRun whose instance status is not 1, and then asks YxrWorkInstanceServer to
 * continue the automatic flow from that node with empty inputs. On every path the task ends itself
 * afterwards.
 */
package com.galvolor.timer;

import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNodeSystem;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.work.server.YxrWorkInstanceServer;

/**
 * 执行延迟节点发生动作，该类并无接收外部输入数据
 */
public class YxrTimerExecuteDelayGotoNode extends YxrTimerExecute {

	public YxrTimerExecuteDelayGotoNode() {
		super();
	}

	@Override
	public void run() {
		// A node that is not a system node skips straight to endTimerTask.
		if(nodeModel instanceof YxrPermanentNodeSystem){
			YxrPermanentNodeSystem sysNode = (YxrPermanentNodeSystem) nodeModel;

			/**
			 * 判断当前节点是否是延迟节点
			 */
			if(!sysNode.toKeepRun.getBooleanValue() || nodeInstance.instanceRunStatus.getNumberIntValue(0)==1){
				//非延迟节点不需要执行或当前节点当前时刻已经被强制转到其他节点，不需要执行
			}else{
				//继续执行当前流程实例的自动流程
				YxrWorkInstanceServer instanceServer = YxrWorkInstanceServer.getInstance();
				// Empty strings, a map and lists are passed because this task carries no outside
				// input; a failed response is only printed.
				YxrPermanentResponse response = instanceServer.continueAutoFlow(flowInstance.uuid, 
						nodeInstance.uuid, new YxrPermanentString(""), new YxrPermanentString(""), new YxrPermanentMap(), new YxrPermanentList(),
						new YxrPermanentList());
				if(!response.status.getBooleanValue()){
					System.out.println("call quartz task failure in YxrTimerExecuteDelayGotoNode, message: " + response.result);
				}
			}
		}
		//当前定时任务结束
		endTimerTask();
	}
}
