/*
 * Base class for action executors. It reports synchronous execution by default. It gives
 * subclasses helpers that test a condition value, find a view or its parent container by uuid, and
 * resolve action parameters against a parameter map. The helpers keep no state of their own. The
 * view searches read the current root from YxrAndroidViewUtil on every call, so results follow
 * whatever screen is shown at that moment.
 */
package com.galvolor.android.action;

import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 动作单元抽象的基类
 */
public abstract class AYxrAndroidActionAnalyse implements IYxrAndroidActionAnalyse
{
	/**
	 * Synchronous by default, so after a successful run YxrAndroidActionContent.exeActionGroup
	 * goes straight on to the next unit.
	 */
	@Override
	public boolean actionIsAsyn() { return false; }
	
	/**
	 * 判断对值是否有效，逻辑运算
	 * @param elementValue 可编辑值
	 * @param checkFlag 比照方式
	 * @param outsideValue 比照值
	 * @return true有效，false无效
	 */
	protected boolean checkWhereValue(String elementValue, String checkFlag, String outsideValue) 
	{
		// Result stays false for any flag not handled below, including unknown flags and a numeric
		// operator with a null side.
		boolean result = false;
		// Both null counts as a match for EQUAL and LIKE only. checkFlag must be non-null, and it
		// is compared untrimmed in both null branches.
		if((elementValue == null && outsideValue == null) ) // 两者都无值
		{	// 只有EQUAL或LIKE比较返回true
			if(checkFlag.equals("EQUAL") || checkFlag.equals("LIKE"))
				{ result = true; }  
		} else if((elementValue == null && outsideValue != null) || (elementValue != null && outsideValue == null) ) 
		{	// 只有一个有值
			// Exactly one null side counts as a mismatch, so only NOT EQUAL and NOT LIKE succeed.
			if(checkFlag.equals("NOT EQUAL") || checkFlag.equals("NOT LIKE"))
				{ result = true; }
		}  else 
		{	// 两个都有值
			// The flag is trimmed only when both values are present.
			checkFlag = checkFlag.trim();
			if(checkFlag.equals("EQUAL") || checkFlag.equals("NOT EQUAL") || checkFlag.equals("LIKE") || checkFlag.equals("NOT LIKE"))
			{
				// LIKE tests whether elementValue contains outsideValue: "abcd" LIKE "bc" is true
				// and "bc" LIKE "abcd" is false. EQUAL compares text, so "1.0" EQUAL "1" is false.
				if(checkFlag.equals("EQUAL") ) { result = elementValue.equals(outsideValue);} 
				else if(checkFlag.equals("NOT EQUAL") ) { if(!elementValue.equals(outsideValue)) {result = true;} }
				else if(checkFlag.equals("LIKE") ) { if(elementValue.indexOf(outsideValue) !=-1) { result = true;} }
				else if(checkFlag.equals("NOT LIKE") ) { if(elementValue.indexOf(outsideValue) ==-1) {result = true;} }
			} else 
			{
				try
				{
					// Symbolic operators compare as numbers: "10" > "9.5" is true and "1.0" = "1"
					// is true. If either side fails to parse, control moves to the catch.
					double elementDbl = Double.parseDouble(elementValue);
					double outsideDbl = Double.parseDouble(outsideValue);
					if(checkFlag.equals(">")) {if(elementDbl > outsideDbl) {result = true;}}
					else if(checkFlag.equals(">=")) {if(elementDbl >= outsideDbl) {result = true;}}
					else if(checkFlag.equals("<")) {if(elementDbl < outsideDbl) {result = true;}}
					else if(checkFlag.equals("<=")) {if(elementDbl <= outsideDbl) {result = true;}}
					else if(checkFlag.equals("=")) {if(elementDbl == outsideDbl) {result = true;}}
					else if(checkFlag.equals("!=")) {if(elementDbl != outsideDbl) {result = true;}}
				}catch(Exception ex)
				{
					// Unparseable values fall back to text comparison for = and != only, so "abc"
					// = "abc" is true while "abc" > "abb" stays false.
					if(checkFlag.equals("=")) {result = elementValue.equals(outsideValue);}
					else if(checkFlag.equals("!=")) {if(!elementValue.equals(outsideValue)) {result = true;}}
				}
			}
		}
		return result;
	}
	
	/**
	 * 查找指定的View，先在当前View的范围内查找，再在隐藏的View中查找
	 * @param viewUuid 指定的View的uuid
	 * @return View的信息
	 */
	protected IYxrAndroidView searchAndroidView(String viewUuid)
	{
		IYxrAndroidView viewInfo = null;
		IYxrAndroidView rootViewInfo = YxrAndroidViewUtil.getAndroidCurrentRootView();
		if(rootViewInfo != null)
		{
			// 遍历所有View，查找View
			List<IYxrAndroidView> viewInfoList = new ArrayList<IYxrAndroidView>();
			viewInfoList.add(rootViewInfo);
			// Breadth-first walk: the list works as a FIFO queue, taking index 0 and appending
			// children at the end, so shallower views match before deeper ones.
			while(viewInfoList.size() > 0)
			{
				viewInfo = viewInfoList.get(0);
				viewInfoList.remove(0);
				YxrPermanentView viewModel = viewInfo.getViewModel();
				if(viewModel != null)
				{
					// A view without a model is not matched, but its children are still queued.
					if(viewModel.uuid.toString().equals(viewUuid))
						{ return viewInfo; }
				}
				List<IYxrAndroidView> subViewInfoList = viewInfo.getChildrenView();
				// 把子View存入容器中
				if(subViewInfoList != null)
					{ viewInfoList.addAll(subViewInfoList); }
			}
		}
		// 判断是否在隐藏的View里
		List<IYxrAndroidView> hideInfoList = YxrAndroidViewUtil.HIDE_ANDROID_VIEW;
		// Hidden views are searched only after the visible tree, and also when there is no current
		// root. A uuid present in both resolves to the visible view, and null comes back when
		// neither has it.
		for(int i=0; i<hideInfoList.size();i++)
		{
			IYxrAndroidView tempInfo = hideInfoList.get(i);
			YxrPermanentView tempModel = tempInfo.getViewModel();
			if(tempModel != null)
			{
				if(tempModel.uuid.toString().equals(viewUuid))
					{ return tempInfo; }
			}
		}
		return null;
	}
	
	/**
	 * 查找指定的View的父View，只在容器View中查找
	 * @param viewUuid 指定的View的uuid
	 * @return View的信息
	 */
	protected IYxrAndroidView searchAndroidParent(String viewUuid)
	{
		IYxrAndroidView viewInfo = null;
		IYxrAndroidView rootViewInfo = YxrAndroidViewUtil.getAndroidCurrentRootView();
		if(rootViewInfo != null)
		{
			Map<String, IYxrAndroidView> parentsMap = new HashMap<String, IYxrAndroidView>();
			// 遍历所有View，查找View
			List<IYxrAndroidView> viewInfoList = new ArrayList<IYxrAndroidView>();
			viewInfoList.add(rootViewInfo);
			// Walks container views only and never compares the root's own uuid. Non-container
			// children are tested as matches but not queued, so any result is a container that
			// directly holds the view. Hidden views are not searched, and null comes back when
			// nothing matches.
			while(viewInfoList.size() > 0)
			{
				viewInfo = viewInfoList.get(0);
				viewInfoList.remove(0);
				YxrPermanentView viewModel = viewInfo.getViewModel();
				if(viewModel instanceof YxrPermanentViewContainer)
				{
					YxrPermanentViewContainer container = (YxrPermanentViewContainer) viewModel;
					List<IYxrAndroidView> subViewInfoList = viewInfo.getChildrenView();
					if(subViewInfoList != null)
					{
						for(int i=0; i<subViewInfoList.size(); i++)
						{
							IYxrAndroidView subViewInfo = subViewInfoList.get(i);
							YxrPermanentView subViewModel = subViewInfo.getViewModel();
							if(subViewModel.uuid.toString().equals(viewUuid))
								{ return viewInfo; }
							// 存入子容器View
							if(subViewModel instanceof YxrPermanentViewContainer)
							{ viewInfoList.add(subViewInfo); }
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 动作Map，合并已有的参数
	 * @param actionMap 初始Map
	 * @param sumMap 结果Map
	 * @param paraMap 合并参数Map
	 */
	protected void mergeActiontoParamMap(Map<YxrPermanentString, YxrPermanentString> actionMap, 
			Map<YxrPermanentString, YxrPermanentString> sumMap, Map<YxrPermanentString, YxrPermanentString> paraMap)
	{
		// Each non-null value of actionMap is resolved through YxrActionUtil.getOperatorString
		// against paraMap and written to sumMap under the same key, replacing any entry already
		// there. Keys with null values leave sumMap untouched, and actionMap is only read.
		Set<YxrPermanentString> keySet = actionMap.keySet();
		Iterator<YxrPermanentString> keyIte = keySet.iterator();
		while(keyIte.hasNext())
		{
			YxrPermanentString key = keyIte.next();
			YxrPermanentString val = actionMap.get(key);
			if(val == null) {continue;}
			val = YxrActionUtil.getOperatorString(val, paraMap);
			sumMap.put(key, val);
		}
	}
}
