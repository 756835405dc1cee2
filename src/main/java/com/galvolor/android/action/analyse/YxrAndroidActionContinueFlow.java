/*
 * Moves the current workflow task one step. It reads a type code from the unit's exeParameter and
 * the task instance UUID from the parameter map. Depending on the code, it either calls a flow
 * server at once (continue, back, stop, delegate) or first fetches a node or user list, shows a
 * single-choice dialog and continues with the chosen item. Every server call is wrapped in a
 * YxrAndroidCallServerFront handed to YxrAndroidHandler. Its callbacks store an outcome under the
 * unit's saveKeyValue and resume the remaining actions through
 * YxrAndroidActionContent.exeActionGroup. executeAndroidAction returns before any server answers;
 * when the task UUID is missing or the code is above 11, nothing here resumes the remaining
 * actions.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.business.YxrPlateFlowNodeServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitContinueFlow;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionContinueFlow extends AYxrAndroidActionAnalyseAsyn {

    /**
     * The return value signals only that the request was dispatched; the flow outcome reaches
     * later actions through saveKeyValue.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
                                       Map paraMap, List remainActionList, YxrPermanentView actView) {
        // 组件继续流程业务执行动作
        YxrPermanentActionUnitContinueFlow continueFlow = (YxrPermanentActionUnitContinueFlow)actionUnit;
        // 流程执行类型
        String continueFlowType = continueFlow.exeParameter.toString();
        // The code is the first comma-separated field of exeParameter (as getActionMemo reads it);
        // if it is not an integer, the code stays 0, which means plain continue.
        int flowTypeInt = 0;
        try{
            // For "1,n1,n2" the code is 1, and getSelectNodeUuid later hands "n1,n2" to the scope
            // queries.
            flowTypeInt = Integer.parseInt(continueFlowType.split(",")[0]);
        }catch(Exception e){}
        // 任务实例UUID
        YxrPermanentString taskInstanceUuid = (YxrPermanentString) paraMap.get(new YxrPermanentString("YXR_WORK_TASK_UUID"));
        // A missing or empty task UUID only raises an error toast (type "E"); no server call is
        // made.
        if(null == taskInstanceUuid || taskInstanceUuid.toString().length() == 0){
            YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有找到任务实例ID", "E"));
        }else{
            String taskUuidStr = taskInstanceUuid.toString();
            // A new string object is built, so later calls receive a separate instance rather than
            // the entry held in the map.
            taskInstanceUuid = new YxrPermanentString(taskUuidStr);
            // 继续流程执行
            if(flowTypeInt == 0){
                // Empty next-user and next-node lists pass no explicit choice to the continue
                // call.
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
                // Codes 6 to 9 become back types "0" to "3" (code minus 6), all sent through the
                // same rollback call.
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
        return "EXECUTE_SUCCESS";
    }

    // 继续流程执行
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void continueFlowAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                    YxrPermanentString taskInstanceUuid, Map paraMap,
                                    YxrPermanentList nextUserList, YxrPermanentList nextNodeList,
                                    YxrPermanentView actView){
        // 当前用户继续任务；服务端成功时返回空串
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{taskInstanceUuid, getCurrentUser(paraMap),
                new YxrPermanentMap(paraMap), nextUserList, nextNodeList};
        // Plain continuing goes to YxrPlateBusinessServer, while every other call here targets
        // YxrPlateFlowNodeServer. The argument order is task, current user, parameter map, users,
        // nodes.
        callFlowServer(continueFlow, remainActionList, paraMap, actView, "正在流转流程......",
                YxrPlateBusinessServer.class.getName(), "continueAutoFlow", paraObj);
    }

    // 选择范围节点
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectScopeNodeAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                       YxrPermanentString taskInstanceUuid, Map paraMap,
                                       YxrPermanentView actView){
        // Keys missing from the map are sent as empty strings. The third argument is the node list
        // written after the first comma of exeParameter.
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{getParaString(paraMap, "YXR_WORK_FLOW_UUID"),
                getParaString(paraMap, "YXR_WORK_NODE_UUID"), getSelectNodeUuid(continueFlow)};
        // true makes the answer be read as flow nodes and the pick be sent as the next node.
        selectAndContinue(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView,
                "getScopeNodeList", paraObj, true);
    }

    // 选择下一节点
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNextNodeAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                      YxrPermanentString taskInstanceUuid, Map paraMap,
                                      YxrPermanentView actView){
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{getParaString(paraMap, "YXR_WORK_FLOW_UUID"),
                getParaString(paraMap, "YXR_WORK_NODE_UUID")};
        selectAndContinue(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView,
                "getNextNodeList", paraObj, true);
    }

    // 选择范围节点的处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectScopeUserAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                       YxrPermanentString taskInstanceUuid, Map paraMap,
                                       YxrPermanentView actView){
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{getParaString(paraMap, "YXR_WORK_FLOW_UUID"),
                getParaString(paraMap, "YXR_WORK_NODE_UUID"), getSelectNodeUuid(continueFlow)};
        // false makes the answer be read as users and the pick be sent as the next handler.
        selectAndContinue(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView,
                "getScopeNodeUserList", paraObj, false);
    }

    // 选择下一节点的处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNextNodeUserAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                          YxrPermanentString taskInstanceUuid, Map paraMap,
                                          YxrPermanentView actView){
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{getParaString(paraMap, "YXR_WORK_FLOW_UUID"),
                getParaString(paraMap, "YXR_WORK_NODE_UUID")};
        selectAndContinue(continueFlow, remainActionList, taskInstanceUuid, paraMap, actView,
                "getNextNodeUserList", paraObj, false);
    }

    // 选择下一节点及处理人
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectNodeAndUserAction(final YxrPermanentActionUnitContinueFlow continueFlow, final List remainActionList,
                                          final YxrPermanentString taskInstanceUuid, final Map paraMap,
                                          final YxrPermanentView actView){
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{getParaString(paraMap, "YXR_WORK_FLOW_UUID"),
                getParaString(paraMap, "YXR_WORK_NODE_UUID")};
        // The server answers with a map from flow node to that node's user list, so node and
        // handler are chosen in one dialog.
        YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("正在请求节点......", "提示",
                YxrPlateFlowNodeServer.class.getName(), "getNextNodeAndUserMap", paraObj){
            @Override
            protected void callServerSuccess(AYxrPermanentObject result) {
                // 每个“节点：处理人”为一个选项，值为“节点UUID,用户UUID”
                List nameList = new ArrayList();
                List valueList = new ArrayList();
                if(result instanceof YxrPermanentMap){
                    // The map is flattened to one option per node-user pair: a node "Review" with
                    // users A and B gives two options, "Review：A" with value "nodeUuid,A-uuid",
                    // and the same for B.
                    Iterator nodeIter = ((YxrPermanentMap)result).elementValue.entrySet().iterator();
                    while(nodeIter.hasNext()){
                        Map.Entry nodeEntry = (Map.Entry)nodeIter.next();
                        YxrPermanentNode flowNode = (YxrPermanentNode)nodeEntry.getKey();
                        List nodeUserList = ((YxrPermanentList)nodeEntry.getValue()).elementValue;
                        for(int i=0;i<nodeUserList.size();i++){
                            YxrPermanentTableAuthorUser nodeUser = (YxrPermanentTableAuthorUser)nodeUserList.get(i);
                            nameList.add(flowNode.nodeName+"："+nodeUser.authorName);
                            valueList.add(flowNode.uuid+","+nodeUser.uuid);
                        }
                    }
                }
                // Both flags are true, so the first field of the pick becomes the node and the
                // last field the user.
                chooseAndContinue("选择节点及处理人", (String[])nameList.toArray(new String[nameList.size()]),
                        (String[])valueList.toArray(new String[valueList.size()]), true, true,
                        continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
            }
            @Override
            protected void callServerFailure(AYxrPermanentObject result) {
                super.callServerFailure(result);
                // On failure the base handling runs first, then the outcome is saved as an empty
                // string and the remaining actions resume.
                cancelFlowAction(continueFlow, remainActionList, paraMap, actView);
            }
        };
        YxrAndroidHandler.getInstance().toldMessage(callServer);
    }

    // 回退到申请人或继续节点执行
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void backFlowInstance(YxrPermanentActionUnitContinueFlow continueFlow,
                                 List remainActionList,
                                 YxrPermanentString taskInstanceUuid,
                                 YxrPermanentString backTypePer,
                                 Map paraMap,
                                 YxrPermanentView actView){
        // 指定退回的用户可为空，由流程决定处理人
        YxrPermanentString backUserUuid = YxrActionUtil.getOperatorString(continueFlow.nextUserUuid, paraMap);
        // The argument order is task, current user, target user (empty lets the flow choose), back
        // type and parameter map.
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{taskInstanceUuid, getCurrentUser(paraMap),
                backUserUuid, backTypePer, new YxrPermanentMap(paraMap)};
        callFlowServer(continueFlow, remainActionList, paraMap, actView, "正在回退流程......",
                YxrPlateFlowNodeServer.class.getName(), "rebackFlowInstance", paraObj);
    }

    // 终止流程实例
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void stopFlowInstance(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                 YxrPermanentString taskInstanceUuid, Map paraMap,
                                 YxrPermanentView actView){
        // Stopping sends only the task, the current user and the parameter map.
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{taskInstanceUuid, getCurrentUser(paraMap),
                new YxrPermanentMap(paraMap)};
        callFlowServer(continueFlow, remainActionList, paraMap, actView, "正在终止流程......",
                YxrPlateFlowNodeServer.class.getName(), "stopFlowInstance", paraObj);
    }

    // 委托某用户处理流程实例
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void agentUserToExecute(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                   YxrPermanentString taskInstanceUuid, Map paraMap,
                                   YxrPermanentView actView){
        // 委托的处理人为动作单元指定的唯一处理人
        YxrPermanentString executeUserUuid = YxrActionUtil.getOperatorString(continueFlow.nextUserUuid, paraMap);
        // Delegation sends the task, the current user and the resolved delegate UUID.
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{taskInstanceUuid, getCurrentUser(paraMap),
                executeUserUuid};
        callFlowServer(continueFlow, remainActionList, paraMap, actView, "正在委托处理......",
                YxrPlateFlowNodeServer.class.getName(), "agentUserToExecute", paraObj);
    }

    // 当前登录用户
    @SuppressWarnings({"rawtypes"})
    private YxrPermanentString getCurrentUser(Map paraMap){
        // The current user is whatever the map holds under "CREATEUSER", or an empty string when
        // the key is absent.
        return getParaString(paraMap, "CREATEUSER");
    }

    // 参数表中的字符串值，没有时为空串
    @SuppressWarnings({"rawtypes"})
    private YxrPermanentString getParaString(Map paraMap, String keyName){
        // Keys are wrapped as YxrPermanentString, so lookups depend on that type's equality. A
        // value of another type is turned into text with toString.
        Object keyValue = paraMap.get(new YxrPermanentString(keyName));
        return new YxrPermanentString(keyValue == null ? "" : keyValue.toString());
    }

    // 执行参数逗号后的部分：选择范围的节点UUID，逗号分隔
    private YxrPermanentString getSelectNodeUuid(YxrPermanentActionUnitContinueFlow continueFlow){
        String exeParameter = continueFlow.exeParameter.toString();
        // "1,n1,n2" yields "n1,n2", and "1" with no comma yields an empty string.
        int commaIndex = exeParameter.indexOf(",");
        return new YxrPermanentString(commaIndex == -1 ? "" : exeParameter.substring(commaIndex + 1));
    }

    // 调用流程服务，结果保存到saveKeyValue后继续执行后续动作；成功时保存“1”
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void callFlowServer(final YxrPermanentActionUnitContinueFlow continueFlow, final List remainActionList,
                                final Map paraMap, final YxrPermanentView actView, String message,
                                String className, String methodName, AYxrPermanentObject[] paraObj){
        YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, "提示", className, methodName, paraObj){
            @Override
            protected void callServerSuccess(AYxrPermanentObject result) {
                // A null or empty answer is stored as "1". Any non-empty answer is stored as it
                // is, so later actions can tell success only by checking for "1".
                String resultStr = (result == null ? "" : result.toString());
                paraMap.put(continueFlow.saveKeyValue, new YxrPermanentString(resultStr.length() == 0 ? "1" : resultStr));
                YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
            }
            @Override
            protected void callServerFailure(AYxrPermanentObject result) {
                // Failure stores a fixed failure text; both callbacks resume the remaining
                // actions, so the saved value is the only way to tell the outcomes apart.
                paraMap.put(continueFlow.saveKeyValue, new YxrPermanentString("流程流转失败"));
                YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
            }
        };
        YxrAndroidHandler.getInstance().toldMessage(callServer);
    }

    // 请求节点或处理人列表，选择一项后继续流程
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void selectAndContinue(final YxrPermanentActionUnitContinueFlow continueFlow, final List remainActionList,
                                   final YxrPermanentString taskInstanceUuid, final Map paraMap,
                                   final YxrPermanentView actView, String methodName, AYxrPermanentObject[] paraObj,
                                   final boolean selectNode){
        YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("正在请求数据......", "提示",
                YxrPlateFlowNodeServer.class.getName(), methodName, paraObj){
            @Override
            protected void callServerSuccess(AYxrPermanentObject result) {
                // A null answer produces an empty list, which shows a dialog with no options.
                List dataList = (result == null ? new ArrayList() : ((YxrPermanentList)result).elementValue);
                String[] nameArray = new String[dataList.size()];
                String[] valueArray = new String[dataList.size()];
                for(int i=0;i<dataList.size();i++){
                    if(selectNode){
                        YxrPermanentNode flowNode = (YxrPermanentNode)dataList.get(i);
                        nameArray[i] = flowNode.nodeName.toString();
                        valueArray[i] = flowNode.uuid.toString();
                    }else{
                        YxrPermanentTableAuthorUser nodeUser = (YxrPermanentTableAuthorUser)dataList.get(i);
                        nameArray[i] = nodeUser.authorName.toString();
                        valueArray[i] = nodeUser.uuid.toString();
                    }
                }
                // A node query sets only the node flag and a user query only the user flag, so a
                // single-UUID value is routed to the right list.
                chooseAndContinue(selectNode ? "选择节点" : "选择处理人", nameArray, valueArray, selectNode, !selectNode,
                        continueFlow, remainActionList, taskInstanceUuid, paraMap, actView);
            }
            @Override
            protected void callServerFailure(AYxrPermanentObject result) {
                super.callServerFailure(result);
                cancelFlowAction(continueFlow, remainActionList, paraMap, actView);
            }
        };
        YxrAndroidHandler.getInstance().toldMessage(callServer);
    }

    // 选择一项后以所选节点、处理人继续流程（两者都选时值为“节点UUID,用户UUID”）；取消则不流转
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void chooseAndContinue(String title, String[] nameArray, String[] valueArray,
                                   final boolean withNode, final boolean withUser,
                                   final YxrPermanentActionUnitContinueFlow continueFlow, final List remainActionList,
                                   final YxrPermanentString taskInstanceUuid, final Map paraMap,
                                   final YxrPermanentView actView){
        YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidDialogSingle(title, nameArray, valueArray){
            protected void pressOkButton() {
                YxrPermanentList nextUserList = new YxrPermanentList();
                YxrPermanentList nextNodeList = new YxrPermanentList();
                // Pressing OK with nothing selected (index -1) still continues the flow, with both
                // lists empty.
                if(selectItemIndex!=-1){
                    String[] pickArr = value[selectItemIndex].split(",");
                    if(withNode) nextNodeList.elementValue.add(new YxrPermanentString(pickArr[0]));
                    // The user comes from the last comma field, so "n1,u1" gives u1 while a plain
                    // "u1" gives u1 itself.
                    if(withUser) nextUserList.elementValue.add(new YxrPermanentString(pickArr[pickArr.length - 1]));
                }
                // This issues a second server call; that call's callbacks resume the remaining
                // actions, not this dialog.
                continueFlowAction(continueFlow, remainActionList, taskInstanceUuid, paraMap, nextUserList, nextNodeList, actView);
            }
            protected void pressNoButton() {
                // Cancelling the dialog skips the flow call but still resumes the remaining
                // actions.
                cancelFlowAction(continueFlow, remainActionList, paraMap, actView);
            }
        });
    }

    // 取消选择：结果保存为空串，继续执行后续动作
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void cancelFlowAction(YxrPermanentActionUnitContinueFlow continueFlow, List remainActionList,
                                  Map paraMap, YxrPermanentView actView){
        // The empty string keeps a cancel apart from success ("1" or the server's text) and from
        // the failure text.
        paraMap.put(continueFlow.saveKeyValue, new YxrPermanentString(""));
        YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
    }
}
