/*
 * Dispatches designed actions to their Android executors. A static registry maps each action-unit
 * class to one shared executor instance. exeAndroidViewAction drops quick repeats of the same
 * action and gathers values from the screen and the clicked view's tag into one map. It then adds
 * platform parameters and hands a copy of the unit list to exeActionGroup. exeActionGroup pops
 * units from the front, runs each through its executor, and recurses on success unless the
 * executor is asynchronous. The repeat-check fields are static and shared by every action.
 */
package com.galvolor.android.action;

import android.view.View;

import com.galvolor.android.action.analyse.YxrAndroidActionAnnotation;
import com.galvolor.android.action.analyse.YxrAndroidActionBaseOperate;
import com.galvolor.android.action.analyse.YxrAndroidActionCacheData;
import com.galvolor.android.action.analyse.YxrAndroidActionCacheRead;
import com.galvolor.android.action.analyse.YxrAndroidActionCacheRemove;
import com.galvolor.android.action.analyse.YxrAndroidActionCacheSave;
import com.galvolor.android.action.analyse.YxrAndroidActionCalculate;
import com.galvolor.android.action.analyse.YxrAndroidActionCallJniJava;
import com.galvolor.android.action.analyse.YxrAndroidActionCallPlate;
import com.galvolor.android.action.analyse.YxrAndroidActionComponentAttr;
import com.galvolor.android.action.analyse.YxrAndroidActionContinueFlow;
import com.galvolor.android.action.analyse.YxrAndroidActionControlDevice;
import com.galvolor.android.action.analyse.YxrAndroidActionDateUtil;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogConfirm;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogDetail;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogInput;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogMessage;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogMultiply;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogProgress;
import com.galvolor.android.action.analyse.YxrAndroidActionDialogSelect;
import com.galvolor.android.action.analyse.YxrAndroidActionExploreFlow;
import com.galvolor.android.action.analyse.YxrAndroidActionExploreImage;
import com.galvolor.android.action.analyse.YxrAndroidActionExportData;
import com.galvolor.android.action.analyse.YxrAndroidActionFileRead;
import com.galvolor.android.action.analyse.YxrAndroidActionFileSave;
import com.galvolor.android.action.analyse.YxrAndroidActionGotoPage;
import com.galvolor.android.action.analyse.YxrAndroidActionHttpSubmit;
import com.galvolor.android.action.analyse.YxrAndroidActionImportData;
import com.galvolor.android.action.analyse.YxrAndroidActionInstanceImage;
import com.galvolor.android.action.analyse.YxrAndroidActionLoginPlate;
import com.galvolor.android.action.analyse.YxrAndroidActionMathUtil;
import com.galvolor.android.action.analyse.YxrAndroidActionModuleData;
import com.galvolor.android.action.analyse.YxrAndroidActionPopupAction;
import com.galvolor.android.action.analyse.YxrAndroidActionPopupPage;
import com.galvolor.android.action.analyse.YxrAndroidActionSearchData;
import com.galvolor.android.action.analyse.YxrAndroidActionSetConstant;
import com.galvolor.android.action.analyse.YxrAndroidActionStartFlow;
import com.galvolor.android.action.analyse.YxrAndroidActionStringUtil;
import com.galvolor.android.action.analyse.YxrAndroidActionSubmitForm;
import com.galvolor.android.action.analyse.YxrAndroidActionSystemUtil;
import com.galvolor.android.action.analyse.YxrAndroidActionValidity;
import com.galvolor.android.action.analyse.YxrAndroidActionWhereDo;
import com.galvolor.android.action.analyse.YxrAndroidActionWhereIf;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitAnnotation;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentActionUnitCacheData;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRead;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRemove;
import com.galvolor.permanent.YxrPermanentActionUnitCacheSave;
import com.galvolor.permanent.YxrPermanentActionUnitCalculate;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentActionUnitComponentAttr;
import com.galvolor.permanent.YxrPermanentActionUnitContinueFlow;
import com.galvolor.permanent.YxrPermanentActionUnitControlDevice;
import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.permanent.YxrPermanentActionUnitDialogConfirm;
import com.galvolor.permanent.YxrPermanentActionUnitDialogDetail;
import com.galvolor.permanent.YxrPermanentActionUnitDialogInput;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMessage;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMultiply;
import com.galvolor.permanent.YxrPermanentActionUnitDialogProgress;
import com.galvolor.permanent.YxrPermanentActionUnitDialogSelect;
import com.galvolor.permanent.YxrPermanentActionUnitExploreFlow;
import com.galvolor.permanent.YxrPermanentActionUnitExploreImage;
import com.galvolor.permanent.YxrPermanentActionUnitExportData;
import com.galvolor.permanent.YxrPermanentActionUnitFileRead;
import com.galvolor.permanent.YxrPermanentActionUnitFileSave;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitHttpSubmit;
import com.galvolor.permanent.YxrPermanentActionUnitImportData;
import com.galvolor.permanent.YxrPermanentActionUnitInstanceImage;
import com.galvolor.permanent.YxrPermanentActionUnitLoginPlate;
import com.galvolor.permanent.YxrPermanentActionUnitMathUtil;
import com.galvolor.permanent.YxrPermanentActionUnitModuleData;
import com.galvolor.permanent.YxrPermanentActionUnitPopupAction;
import com.galvolor.permanent.YxrPermanentActionUnitPopupPage;
import com.galvolor.permanent.YxrPermanentActionUnitSearchData;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentActionUnitStartFlow;
import com.galvolor.permanent.YxrPermanentActionUnitStringUtil;
import com.galvolor.permanent.YxrPermanentActionUnitSubmitForm;
import com.galvolor.permanent.YxrPermanentActionUnitSystemUtil;
import com.galvolor.permanent.YxrPermanentActionUnitValidity;
import com.galvolor.permanent.YxrPermanentActionUnitWhereDo;
import com.galvolor.permanent.YxrPermanentActionUnitWhereIf;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android的动作单元容器和执行者
 */
public class YxrAndroidActionContent
{ // KEY 为动作单元的类型，因为动作单元和其执行者是一一对应的关系
	/**
	 * Lookup uses the unit's exact runtime class, so a subclass of a registered unit type finds no
	 * executor. Each executor instance is reused for every unit of its type.
	 */
	private static final Map ANDROID_ACTION_MAP = new HashMap();
	/**
	 * Registration runs once when the class loads, with each executor built by its no-argument
	 * constructor.
	 */
	static
	{
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitAnnotation.class, new YxrAndroidActionAnnotation());	// 注释动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitBaseOperate.class, new YxrAndroidActionBaseOperate());	// 基础操作动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCacheData.class, new YxrAndroidActionCacheData());	// 缓存数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCacheRead.class, new YxrAndroidActionCacheRead());	// 读取缓存动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCacheRemove.class, new YxrAndroidActionCacheRemove());	// 清除缓存动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCacheSave.class, new YxrAndroidActionCacheSave());	// 保存缓存动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCalculate.class, new YxrAndroidActionCalculate());	// 计算动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCallJniJava.class, new YxrAndroidActionCallJniJava());	// 调用JNI Java动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitCallPlate.class, new YxrAndroidActionCallPlate());	// 调用平台动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitComponentAttr.class, new YxrAndroidActionComponentAttr());	// 设置控件属性值动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitContinueFlow.class, new YxrAndroidActionContinueFlow());	// 接续流程动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitControlDevice.class, new YxrAndroidActionControlDevice());	// 控制设备动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDateUtil.class, new YxrAndroidActionDateUtil());	// 日期函数动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogConfirm.class, new YxrAndroidActionDialogConfirm());	// Dialog确认动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogDetail.class, new YxrAndroidActionDialogDetail());	// Dialog详情动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogInput.class, new YxrAndroidActionDialogInput());	// Dialog输入动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogMessage.class, new YxrAndroidActionDialogMessage());	// Dialog消息对话框动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogMultiply.class, new YxrAndroidActionDialogMultiply());	// Dialog多选确认动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogProgress.class, new YxrAndroidActionDialogProgress());	// Dialog进度动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitDialogSelect.class, new YxrAndroidActionDialogSelect());	// Dialog列表选择动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitExportData.class, new YxrAndroidActionExportData());	// 导出数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitExploreFlow.class, new YxrAndroidActionExploreFlow());	// 浏览流程动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitExploreImage.class, new YxrAndroidActionExploreImage());	// 浏览图片动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitFileRead.class, new YxrAndroidActionFileRead());	// 读取文件动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitFileSave.class, new YxrAndroidActionFileSave());	// 保存文件动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitGotoPage.class, new YxrAndroidActionGotoPage());	// 跳转页面动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitHttpSubmit.class, new YxrAndroidActionHttpSubmit());	// HTTP提交动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitImportData.class, new YxrAndroidActionImportData());	// 导入数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitInstanceImage.class, new YxrAndroidActionInstanceImage());	// 实例图片动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitLoginPlate.class, new YxrAndroidActionLoginPlate());	// 登录平台动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitMathUtil.class, new YxrAndroidActionMathUtil());	// 数学函数动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitModuleData.class, new YxrAndroidActionModuleData());	// 模块数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitPopupAction.class, new YxrAndroidActionPopupAction());	// 弹出动作动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitPopupPage.class, new YxrAndroidActionPopupPage());	// 弹出页面动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitSearchData.class, new YxrAndroidActionSearchData());	// 查询数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitSetConstant.class, new YxrAndroidActionSetConstant());	// 设置常量动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitStartFlow.class, new YxrAndroidActionStartFlow());	// 开始流程动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitStringUtil.class, new YxrAndroidActionStringUtil());	// 字符串函数动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitSubmitForm.class, new YxrAndroidActionSubmitForm());	// 提交表单数据动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitSystemUtil.class, new YxrAndroidActionSystemUtil());	// 系统信息动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitValidity.class, new YxrAndroidActionValidity());	// 校验合法动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitWhereDo.class, new YxrAndroidActionWhereDo());	// 循环动作单元
        ANDROID_ACTION_MAP.put(YxrPermanentActionUnitWhereIf.class, new YxrAndroidActionWhereIf());	// 判断动作单元
	}
	/**
	 * Returns null for a null unit or an unregistered class; exeActionGroup treats that null as a
	 * stop with an error toast.
	 */
	private static IYxrAndroidActionAnalyse getAndroidActionAnalyse(YxrPermanentActionUnit actionUnit)
	{
		IYxrAndroidActionAnalyse analyse = null;
		if(actionUnit != null)
		{
			Class actClass = actionUnit.getClass();
			analyse = (IYxrAndroidActionAnalyse) ANDROID_ACTION_MAP.get(actClass);
		}
		return analyse;
	}
	
	/**
	 * 執行Android動作
	 * @param action 平台设计的动作实体
	 * @param actView 激发动作事件的View
	 */
	public static void exeAndroidViewAction(YxrPermanentAction action, YxrPermanentView actView)
	{ exeAndroidViewAction(action, actView, null); }
	
	/**
	 * 執行Android動作
	 * @param action 平台设计的动作实体
	 * @param actView 激发动作事件的View
	 * @param clickView 被点击的View，其Tag中可带有"uuid-YXR-值"形式的值
	 */
	public static void exeAndroidViewAction(YxrPermanentAction action, YxrPermanentView actView, View clickView)
	{
		// A null action does nothing and leaves the repeat-check state unchanged.
		if(action == null) { return;} // 无动作
		// 同一动作在间隔时间内不重复执行，防止连续操作
		String curActionUuid = action.uuid.toString();
		long curActionTime = System.currentTimeMillis();
		long disActionTime = curActionTime - LAST_ACTION_EXEC;
		// A trigger runs when it is the first, comes from a different action, or arrives at least
		// DELAY_BETWEEN_ACTION ms after the last run. With the default 500, action X at 1000 and
		// again at 1300 gives 300 and is dropped, while at 1500 it gives 500 and runs. Only the
		// latest action is remembered, so X, Y, X within 500 ms all run.
		if(LAST_ACTION_UUID == null || !curActionUuid.equals(LAST_ACTION_UUID) || disActionTime >= DELAY_BETWEEN_ACTION)
		{
			// The uuid and time are recorded before the screen values are checked, so a trigger
			// rejected by validation still starts a new window for the same action.
			LAST_ACTION_UUID = curActionUuid;
			LAST_ACTION_EXEC = curActionTime;
			// 初始化待传递的值Map
			Map valueMap = new HashMap();
			// 获取当前界面上的值
			String errorInfo = YxrAndroidViewUtil.getFillViewValue(valueMap, action.checkDataValid.getBooleanValue());
			// A non-empty error text from the view layer is shown as a toast and no unit runs. A
			// null or empty text lets execution continue.
			if(errorInfo != null && errorInfo.length() > 0)
			{ YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast(errorInfo)); } else 
			{// 存入点击View的值
				if(clickView != null)
				{
					Object clickTag = clickView.getTag();
					if(clickTag != null)
					{
						String clickStr = clickTag.toString();
						// A tag like "abc-YXR-hello" gives index 3, uuid "abc" and text "hello",
						// since 5 is the length of "-YXR-". The split happens at the first marker,
						// and a tag without it adds nothing. This put comes after the screen
						// values, so it replaces a screen value under an equal key.
						int index = clickStr.indexOf("-YXR-");
						if(index != -1)
						{
							String clickUuid = clickStr.substring(0, index);
							String clickText = clickStr.substring(index+5);
							valueMap.put(new YxrPermanentString(clickUuid), new YxrPermanentString(clickText));
						}
					}
				}
				// 获取执行内容
				List<YxrPermanentActionUnit> actionUnitList = new ArrayList<YxrPermanentActionUnit>();
				// The units go into a new list because exeActionGroup removes entries as it runs,
				// and the action's own list must keep all its units for the next trigger.
				actionUnitList.addAll(action.actionUnitList.elementValue);
				// With no units, platform parameters are not added and nothing runs.
				if(actionUnitList != null && actionUnitList.size() != 0)
				{
					// 增加平台参数
					YxrAndroidViewUtil.addPlateParameter(valueMap);
					// 执行动作链
					exeActionGroup(valueMap, actionUnitList, actView);
				}
			}
		}
	}
	
	/** 两次动作触发之间的间隔时间，防止连续操作（毫秒） */
	private static long DELAY_BETWEEN_ACTION = 500;
	/** 最后触发动作的UUID */
	private static String LAST_ACTION_UUID = null;
	/** 最后执行动作的时间 */
	private static long LAST_ACTION_EXEC = 0;
	
	/**
	 * 逐个执行动作组
	 * @param valueMap 动作执行时需要的Key-Value
	 * @param unitList 待执行的动作组
	 * @param actView 执行动作的View
	 */
	public static void exeActionGroup(Map valueMap, List  unitList, YxrPermanentView actView)
	{
		// A null or empty list ends the chain; a recursive call also finishes here after the last
		// unit.
		if(unitList == null || unitList.size() == 0) { return; } // 无后续动作
		// 取第一个待执行的动作
		YxrPermanentActionUnit actionUnit = null;
		// Units are taken from the front and removed even when skipped. With [A off, B on, C], A
		// is dropped, B is chosen and [C] is left. If no unit takes part, the list ends empty and
		// nothing runs.
		while(unitList.size() > 0)
		{
			// The list is raw, so each element is cast; executors get this same list, not a copy.
			actionUnit = (YxrPermanentActionUnit) unitList.get(0);
			unitList.remove(0);
			// 跳过不参与执行的动作单元
			if(actionUnit.partinExecute.getBooleanValue()) { break; } else { actionUnit = null; }
		}
		if(actionUnit != null)
		{ // 获取解析动作
			// An unregistered unit type stops the chain with an error toast. The units still in
			// the list do not run.
			IYxrAndroidActionAnalyse actionAnalyse = getAndroidActionAnalyse(actionUnit);
			if(actionAnalyse == null)
			{	// 有未能解析的动作，停止后面所有的动作执行，并弹出动作信息
				String showMsg = "无法解析动作：" + actionUnit;
				YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast(showMsg, "E"));
				return; 
			}
			String successFlag = null;
			// An exception from an executor becomes a failure text, so it stops the chain the same
			// way a returned failure does.
			try
			{	// 执行动作，返回成功与否标识
				// valueMap and unitList are passed by reference, so an executor can add values for
				// later units and change which units remain.
				successFlag = actionAnalyse.executeAndroidAction(actionUnit, valueMap, unitList, actView);
			} catch(Exception ex) 
			{
				ex.printStackTrace();
				successFlag = "执行异常：" + ex.getMessage();
			}
			// 判断动作是否执行成功，如果成功就继续执行，否则停止后面的动作
			if (executeActionSuccess(successFlag)) 
			{	// 如果是异步动作，则不再继续执行后续动作，由执行动作的逻辑中决定是否继续执行。
				// After success, a synchronous executor leads straight to the next unit with the
				// same valueMap and the shortened list, one recursion level per unit. An
				// asynchronous executor already holds unitList and is left to resume the chain
				// itself.
				boolean asyFlag = actionAnalyse.actionIsAsyn();
				if( !asyFlag ) { exeActionGroup(valueMap, unitList, actView); }
			} else
			{	// 执行失败则输出动作标识和执行结果
				// Any other result, including null, ends the chain; the unit and its result are
				// only printed to standard output.
				System.out.println("[" + actionUnit + "]：" + successFlag);
			}
		}
	}
	
	/** 判断动作是否执行成功 */
	public static boolean executeActionSuccess(String successFlag)
	{
		// Only the exact text "EXECUTE_SUCCESS" counts as success. Null and anything else, such as
		// an exception text, count as failure.
		if (successFlag != null && successFlag.equals("EXECUTE_SUCCESS"))
		{ return true; }
		return false;
	}
}
