/*
 * Starts the platform server: main applies an optional -port argument, then startServer checks the
 * data connection, loads authorization and scheduled quartz timers if that check passes, and
 * always tries to start the socket server. Results are recorded in startErrorCode and
 * startErrorMsg for callers to read through the getters. loadTaskQuartzInfo reads enabled
 * server-side quartz records, adds a built-in check that runs every 24 hours, and schedules each
 * entry on its own java.util.Timer.
 */
package com.galvolor.server;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.author.server.inter.IYxrAuthorInstance;
import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.content.YxrServerContent;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentManage;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTimerTask;
import com.galvolor.plate.server.call.YxrPlateQuartzCallValidDeveloper;
import com.galvolor.quartz.server.YxrCallQuartzServer;
import com.galvolor.quartz.server.YxrCallQuartzTimer;
import com.galvolor.socket.server.YxrSocketServer;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.timer.YxrTimerExecute;
import com.galvolor.timer.YxrTimerManager;
import com.galvolor.work.server.YxrWorkFlowServer;
import com.galvolor.work.server.YxrWorkInstanceServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 平台服务器：初始化数据并启动socket服务。
 * @see com.galvolor.socket.server.YxrSocketServer
 */
public class YxrPlateServer
{
    /**
     * Null after a clean start; holds a message for the last failure that was recorded.
     */
    private String startErrorMsg;
    /**
     * main sets the port on YxrSocketServer.getInstance() before this object is created, and this
     * field obtains the server through the same getInstance call.
     */
    private YxrSocketServer server = YxrSocketServer.getInstance();
    /**
     * 0 means started, 1 means the data connection check failed and 2 means the socket server
     * failed to start; 2 overwrites 1 when both happen.
     */
    private int startErrorCode = 0;

    public void startServer()
    {
        boolean connectServerStatus = YxrBaseConnectServer.getInstance().getConnectServertStatus();
        if (!connectServerStatus)
        {
            System.out.println(">>>>init system connect failure.");
            startErrorCode = 1;
            startErrorMsg = "数据初始化失败";
        }
        if (connectServerStatus)
        {
            initAndLoad();
        }
        // The socket server is started even when the connection check failed, so clients can
        // connect while no timers are loaded.
        try
        {
            server.startServer();
            System.out.println(">>>>server start success: " + server.getServerPort());
        }
        catch (Exception e)
        {
            // Any exception from startServer is reported as a probable port conflict, whatever its
            // actual cause.
            System.out.println(">>>>server start failure, perhaps " + server.getServerPort() + " is used");
            startErrorMsg = "服务端口可能已经被占用";
            startErrorCode = 2;
        }
    }

    public int getServerPort()
    {
        return server.getServerPort();
    }

    /**
     * Read after startServer returns; the values follow startErrorCode.
     */
    public int getStartStatus()
    {
        return startErrorCode;
    }

    public String getStartErrorMsg()
    {
        return startErrorMsg;
    }

    public void initAndLoad()
    {
        // The returned instance is discarded; the call only obtains the authorization server
        // singleton before the timers are loaded.
        YxrAuthorServer.getInstance();
        loadTaskQuartzInfo();
    }

    /**
     * 重新加载定时任务信息。(弃用)
     */
    private void loadFlowQuartzInfo()
    {
        System.out.println("start to load tasks......");
        YxrPermanentTableTimerTask timerTaskObj = new YxrPermanentTableTimerTask();
        YxrPermanentString wherePer = new YxrPermanentString("TIMERTASKSTATUS=0");
        YxrPermanentList timerList = YxrTableModelServer.getInstance().selectTableObjectList(timerTaskObj,wherePer,new YxrPermanentString());
        long currentTime = System.currentTimeMillis();
        List sqlList = new ArrayList();
        String tableNameStr = "TABLETIMERTASK".toLowerCase();
        for (int i=0;timerList != null && i<timerList.elementValue.size();i++)
        {
            YxrPermanentTableTimerTask timerTask = (YxrPermanentTableTimerTask) timerList.elementValue.get(i);
            if ((timerTask.endTaskTime == null) || (timerTask.endTaskTime.elementValue == null))
            {
                sqlList.add(new YxrPermanentString("UPDATE " + tableNameStr + " SET TIMERTASKSTATUS=1 WHERE UUID='" + timerTask.uuid + "'"));
                continue;
            }
            if (timerTask.endTaskTime.elementValue.getTime() < currentTime)
            {
                sqlList.add(new YxrPermanentString("UPDATE " + tableNameStr + " SET TIMERTASKSTATUS=1 WHERE UUID='" + timerTask.uuid + "'"));
                continue;
            }
            YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance().getFlowInstance(timerTask.flowInstanceUuid);
            YxrPermanentTableFlow workFlow = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
            YxrPermanentTableNodeInstance nodeInstance = null;
            if (flowInstance != null)
            {
                nodeInstance = flowInstance.getNodeInstance(timerTask.nodeInstanceUuid);
            }
            YxrPermanentNode nodeModel = null;
            if (workFlow != null)
            {
                nodeModel = workFlow.getFlowNode(nodeInstance.nodeUuid);
            }
            YxrPermanentTableAuthorUser currentUser = (YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().
                                                             getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),timerTask.currentUserUuid);
            if (currentUser == null)
            {
                currentUser = YxrPermanentTableAuthorUser.getDefaultUser();
            }
            YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().
                                                             getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),flowInstance.startUserUuid);
            if (startUser == null)
            {
                startUser = YxrPermanentTableAuthorUser.getDefaultUser();
            }
            try
            {
                YxrTimerExecute exeTimerTask = (YxrTimerExecute) Class.forName(timerTask.taskTimerName.elementValue).newInstance();
                Timer timer = new Timer();
                exeTimerTask.flowInstance = flowInstance;
                exeTimerTask.flowModel = workFlow;
                exeTimerTask.nodeInstance = nodeInstance;
                exeTimerTask.nodeModel = nodeModel;
                exeTimerTask.currentUser = currentUser;
                exeTimerTask.startUser = startUser;
                exeTimerTask.exeParameter = timerTask.exeParameter;
                timer.schedule(exeTimerTask,timerTask.endTaskTime.elementValue);
                YxrTimerManager.getInstance().addTimerTask(exeTimerTask);
            }
            catch (Exception e)
            {
                sqlList.add(new YxrPermanentString("UPDATE " + tableNameStr + " SET TIMERTASKSTATUS=1 WHERE UUID='" + timerTask.uuid + "'"));
            }
        }
        if (sqlList.size() > 0)
        {
            YxrBaseOperateServer.getInstance().executeSqlList(new YxrPermanentList(sqlList));
        }
        System.out.println("has loaded tasks");
    }

    /**
     * 重新加载所有的具有周期性（或延迟）执行的线程信息。
     */
    private void loadTaskQuartzInfo()
    {
        YxrPermanentTableCallQuartz callQuartz = new YxrPermanentTableCallQuartz();
        // Only records that are allowed to start and are not marked to run at the client are
        // scheduled here.
        YxrPermanentString wherePer = new YxrPermanentString("QUARTZCANSTART=1 AND RUNATCLIENT=0");
        YxrPermanentList callQuartzList =
            YxrTableModelServer.getInstance().selectTableObjectList(
                callQuartz,wherePer,new YxrPermanentString());
        if (callQuartzList == null)
        {
            // A null query result is replaced by an empty list so that the built-in entry below is
            // still scheduled.
            callQuartzList = new YxrPermanentList();
        }
        //强制加入动态设计开发者的过期校验结果线程
        //24小时=86400秒
        String quartzName = "CheckDeveloperValid";
        // This fixed uuid marks the built-in entry; the loop uses it to skip the reload and the
        // log line for that entry.
        String quartzUuid = "YXRCHECKDEVELOP";
        YxrPermanentTableCallQuartz checkDeveloperQuartz = new YxrPermanentTableCallQuartz();
        checkDeveloperQuartz.uuid.elementValue = quartzUuid;
        checkDeveloperQuartz.quartzName.elementValue = quartzName;
        // Both values are seconds: 86400 delay and period mean the first check runs 24 hours after
        // start and then every 24 hours.
        checkDeveloperQuartz.quartzDelayTime.elementValue = new Long(1*60*60*24);
        checkDeveloperQuartz.quartzPeriod.elementValue = new Long(1*60*60*24);
        checkDeveloperQuartz.runAtClient.elementValue = new Boolean(false);
        // The single action unit names YxrPlateQuartzCallValidDeveloper by class name and uses the
        // quartz name as both its save key and its return key.
        YxrPermanentActionUnitCallPlate callPlate = new YxrPermanentActionUnitCallPlate();
        callPlate.saveKeyValue.elementValue = quartzName;
        callPlate.callReturnKey.elementValue = quartzName;
        callPlate.callClassName.elementValue = YxrPlateQuartzCallValidDeveloper.class.getName();
        checkDeveloperQuartz.quartzAction.actionUnitList.elementValue.add(callPlate);
        callQuartzList.elementValue.add(checkDeveloperQuartz);
        for (int i=0;i<callQuartzList.elementValue.size();i++)
        {
            YxrPermanentTableCallQuartz curQuartz = (YxrPermanentTableCallQuartz) callQuartzList.elementValue.get(i);
            if (curQuartz == null)
            {
                continue;
            }
            // Rows from the table query are replaced by the object YxrCallQuartzServer returns for
            // the same uuid; the built-in entry is built above rather than read from the table, so
            // it is used as is.
            if (!curQuartz.uuid.toString().equals(quartzUuid))
            {
                curQuartz = YxrCallQuartzServer.getInstance().getCallQuartz(curQuartz.uuid);
            }
            if (curQuartz == null)
            {
                continue;
            }
            // The stored values are seconds, with 3600 passed as the default argument for delay
            // and period and 0 for the execution count.
            int delayTime = curQuartz.quartzDelayTime.getNumberIntValue(3600);
            int periodTime = curQuartz.quartzPeriod.getNumberIntValue(3600);
            int exeCount = curQuartz.quartzExeCount.getNumberIntValue(0);
            if (!curQuartz.uuid.toString().equals(quartzUuid))
            {
                System.out.println(">>>>quartz schedule: " + curQuartz.quartzName +
                                   ";\n        delay: " + delayTime + " seconds;" +
                                   "\n        period: " + periodTime + " seconds;" +
                                   "\n        action unit count: " + exeCount + ";" +
                                   "\n        first execute delay: " + delayTime + ";");
            }
            // Each quartz gets its own Timer, which is also handed to the task, so one entry's
            // timer can be reached without affecting the others.
            Timer timer = new Timer();
            YxrCallQuartzTimer timerTask = new YxrCallQuartzTimer(curQuartz.quartzAction,exeCount,timer);
            // Seconds are converted to milliseconds, e.g. delay 60 and period 300 give a first run
            // after 60000 ms and then one every 300000 ms.
            timer.schedule(timerTask,delayTime*1000,periodTime*1000);
        }
        // Called only after all timers have been scheduled.
        YxrPermanentManage.getInstance();//初始化永久对象
    }

    /**
     * @param args java com.galvolor.server.YxrPlateServer [-port3389]
     */
    public static void main(String[] args)
    {
        if ((args != null) && (args.length > 0))
        {
            for (int i=0;i<args.length;i++)
            {
                if (args[i].startsWith("-port"))
                {
                    // For "-port3389", substring(5) yields "3389"; every -port argument is applied
                    // in turn, so the last valid one wins.
                    String portStr = args[i].substring(5);
                    try
                    {
                        // A value that is not a number is ignored and the server keeps its
                        // existing port.
                        int portValue = Integer.parseInt(portStr);
                        // The port is both saved through YxrServerContent and set on the socket
                        // server that startServer will use.
                        YxrServerContent.saveServerPortValue(portValue);
                        YxrSocketServer server = YxrSocketServer.getInstance();
                        server.setServerPort(portValue);
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        YxrPlateServer plateServer = new YxrPlateServer();
        // main does not read the start status afterwards; failures appear only in the console
        // output.
        plateServer.startServer();
    }
}
