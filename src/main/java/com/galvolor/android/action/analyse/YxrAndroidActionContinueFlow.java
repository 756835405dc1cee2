package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitContinueFlow;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * Dispatches workflow continue, back, stop and delegate actions on the current task instance. The
 * numeric exeParameter selects which one runs.
 */
public class YxrAndroidActionContinueFlow extends AYxrAndroidActionAnalyseAsyn {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
                                       Map paraMap, List remainActionList, YxrPermanentView actView) {
        // 组件继续流程业务执行动作
        YxrPermanentActionUnitContinueFlow continueFlow = (YxrPermanentActionUnitContinueFlow)actionUnit;
        // 流程执行类型
        String continueFlowType = continueFlow.exeParameter.toString();
        // If exeParameter is not an integer, the code stays 0, which means plain continue.
        int flowTypeInt = 0;
        try{
            flowTypeInt = Integer.parseInt(continueFlowType);
        }catch(Exception e){}
        // 任务实例UUID
        YxrPermanentString taskInstanceUuid = (YxrPermanentString) paraMap.get(new YxrPermanentString("YXR_WORK_TASK_UUID"));
        // With no task ID, an error toast is shown and no flow action runs. The method still
        // returns success.
        if(null == taskInstanceUuid || taskInstanceUuid.toString().length() == 0){
            YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有找到任务实例ID", "E"));
        }else{
            String taskUuidStr = taskInstanceUuid.toString();
            // Wraps the ID in a new string object so that later work does not share the parameter
            // map's instance.
            taskInstanceUuid = new YxrPermanentString(taskUuidStr);
            // 继续流程执行
            if(flowTypeInt == 0){
                // A plain continue starts with empty next-user and next-node lists.
                YxrPermanentList nextUserList = new YxrPermanentList();
                YxrPermanentList nextNodeList = new YxrPermanentList();
                continueFlowAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, nextUserList, nextNodeList, actView);
                // 选择范围节点
            }else if(flowTypeInt == 1){
                selectScopeNodeAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 选择下一节点
            }else if(flowTypeInt == 2){
                selectNextNodeAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 选择范围节点的处理人
            }else if(flowTypeInt == 3){
                selectScopeUserAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 选择下一节点的处理人
            }else if(flowTypeInt == 4){
                selectNextNodeUserAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 选择下一节点及处理人
            }else if(flowTypeInt == 5){
                selectNodeAndUserAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 回退到申请人或继续节点执行
            }else if(flowTypeInt == 6){
                // Codes 6 to 9 all go back. They pass back types "0" to "3", in the same order as
                // the branch comments.
                backFlowInstance(continueFlow, remainActionList, taskInstanceUuid, new YxrPermanentString("0"), paraMap, actView);
                // 回退到任务申请人
            }else if(flowTypeInt == 7){
                backFlowInstance(continueFlow, remainActionList, taskInstanceUuid, new YxrPermanentString("1"), paraMap, actView);
                // 回退到任务上一节点
            }else if(flowTypeInt == 8){
                backFlowInstance(continueFlow, remainActionList, taskInstanceUuid, new YxrPermanentString("2"), paraMap, actView);
                // 回退到任务开始节点
            }else if(flowTypeInt == 9){
                backFlowInstance(continueFlow, remainActionList, taskInstanceUuid, new YxrPermanentString("3"), paraMap, actView);
                // 终止流程实例
            }else if(flowTypeInt == 10){
                stopFlowInstance(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
                // 委托某用户处理流程实例
            }else if(flowTypeInt == 11){
                agentUserToExecute(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
            }
        }
        // The same result is returned whatever the flow code, including unknown codes that match
        // no branch.
        return "EXECUTE_SUCCESS";
    }

    // 继续流程执行
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void continueFlowAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                    YxrPermanentString taskInstanceUuid, Map paraMap,
                                    YxrPermanentList nextUserList, YxrPermanentList nextNodeList,
                                    YxrPermanentView actView){
    }

    // 选择范围节点
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectScopeNodeAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                       YxrPermanentString taskInstanceUuid, Map paraMap,
                                       YxrPermanentView actView){

    }

    // 选择下一节点
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNextNodeAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                      YxrPermanentString taskInstanceUuid, Map paraMap,
                                      YxrPermanentView actView){

    }

    // 选择范围节点的处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectScopeUserAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                       YxrPermanentString taskInstanceUuid, Map paraMap,
                                       YxrPermanentView actView){

    }

    // 选择下一节点的处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNextNodeUserAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                          YxrPermanentString taskInstanceUuid, Map paraMap,
                                          YxrPermanentView actView){

    }

    // 选择下一节点及处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNodeAndUserAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                          YxrPermanentString taskInstanceUuid, Map paraMap,
                                          YxrPermanentView actView){

    }

    // 回退到申请人或继续节点执行
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void backFlowInstance(YxrPermanentActionUnitContinueFlow continueFlow,
                                 List remainActionList,
                                 YxrPermanentString taskInstanceUuid,
                                 YxrPermanentString backTypePer,
                                 Map paraMap,
                                 YxrPermanentView actView){

    }

    // 终止流程实例
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void stopFlowInstance(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                 YxrPermanentString taskInstanceUuid, Map paraMap,
                                 YxrPermanentView actView){

    }

    // 委托某用户处理流程实例
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void agentUserToExecute(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                   YxrPermanentString taskInstanceUuid, Map paraMap,
                                   YxrPermanentView actView){

    }
}
