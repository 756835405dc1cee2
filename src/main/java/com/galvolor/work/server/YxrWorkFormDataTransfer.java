/*
 * Moves form values in a data map between two key schemes: the uuid of each view on a workflow
 * form, and the result key of the module cell that view is bound to. Both methods choose the
 * form's view list by whether the given view is the form's upper view. They skip views lacking a
 * cell uuid or key, find the module cell and the first result key equal to the view's key, and
 * then relocate the value. Toward the model, the value is moved and the view entry removed. Toward
 * display, it is copied back under the view uuid as a string.
 */
package com.galvolor.work.server;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCell;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;

public class YxrWorkFormDataTransfer
{
	//从Swing的显示数据控制数据模型的操作方法
	/**
	 * 将Swing显示的值转到模型中
	 * @param workForm	流程处理界面
	 * @param workView	在流程处理界面显示的视图
	 * @param moduleData	模块变量定义
	 * @param dataMap	数据的Map结构
	 */
	public static void changeValueSwingToBase(YxrPermanentTableForm workForm,
	                                          YxrPermanentView workView,
	                                          YxrPermanentModuleData moduleData,
	                                          YxrPermanentMap dataMap)
	{
		//获取显示视图中存在的视图
		boolean isUpperView = false;
		// This is a reference comparison, not equals: only the very same upper view object selects
		// the upper list.
		if (workForm.upperView == workView)
		{
			isUpperView = true;
		}
		List allViewList = workForm.getAllViewList(isUpperView);
		// A null module definition leaves the map unchanged.
		if (moduleData != null)
		{
			for (int i = 0; i < allViewList.size(); i++)
			{
				YxrPermanentView formView =
					(YxrPermanentView)allViewList.get(i);
				String moduleCellUuid =
					formView.moduleCellUuid.toString();
				if (moduleCellUuid.length() == 0)
				{
					continue;
				}
				String resultCellUuid = formView.cellKeyValue.toString();
				if (resultCellUuid.length() == 0)
				{
					continue;
				}
				YxrPermanentModuleCell moduleCell =
					moduleData.getModuleCell(formView.moduleCellUuid);
				if (moduleCell != null)
				{
					List cellKeyValueList =
						moduleCell.getResultKeyNameList();
					for (int j = 0; j < cellKeyValueList.size(); j++)
					{
						YxrPermanentKeyText keyValue =
							(YxrPermanentKeyText)cellKeyValueList.get(j);
						if (keyValue.key.equals(formView.cellKeyValue))
						{
							//找到了，则开始复制该值到KEY中
							//先获得视图所对应的值，再移动到KEY下
							AYxrPermanentObject viewValue =
								(AYxrPermanentObject)dataMap.elementValue.get(formView.uuid);
							dataMap.elementValue.remove(formView.uuid);
							dataMap.elementValue.put(keyValue.key,
							                         viewValue);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * 将模型中的值转到Swing显示中
	 * @param workForm	流程处理界面
	 * @param workView	在流程处理界面显示的视图
	 * @param moduleData	模块变量定义
	 * @param dataMap	数据的Map结构
	 */
	public static void changeValueBaseToSwing(YxrPermanentTableForm workForm,
	                                          YxrPermanentView workView,
	                                          YxrPermanentModuleData moduleData,
	                                          YxrPermanentMap dataMap)
	{
		//获取显示视图中存在的视图
		boolean isUpperView = false;
		if (workForm.upperView == workView)
		{
			isUpperView = true;
		}
		List allViewList = workForm.getAllViewList(isUpperView);
		if (moduleData != null)
		{
			for (int i = 0; i < allViewList.size(); i++)
			{
				YxrPermanentView formView =
					(YxrPermanentView)allViewList.get(i);
				if (formView != null)
				{
					String moduleCellUuid =
						formView.moduleCellUuid.toString();
					if (moduleCellUuid.length() == 0)
					{
						continue;
					}
					String resultCellUuid = formView.cellKeyValue.toString();
					if (resultCellUuid.length() == 0)
					{
						continue;
					}
					YxrPermanentModuleCell moduleCell =
						moduleData.getModuleCell(formView.moduleCellUuid);
					if (moduleCell != null)
					{
						List cellKeyValueList =
							moduleCell.getResultKeyNameList();
						for (int j = 0; j < cellKeyValueList.size(); j++)
						{
							YxrPermanentKeyText keyValue =
								(YxrPermanentKeyText)cellKeyValueList.get(j);
							if (keyValue.key.equals(formView.cellKeyValue))
							{
								//找到了，则开始复制该值到View中
								//先获得KEY所对应的值
								AYxrPermanentObject viewValue =
									(AYxrPermanentObject)dataMap.elementValue.get(keyValue.key);
								if (viewValue != null)
								{
									// Non-string values are rewritten through toString, so a value
									// printing 12 becomes the string 12. A missing value stays
									// null and is put under the view uuid as is.
									if (!(viewValue instanceof YxrPermanentString))
									{
										viewValue =
											new YxrPermanentString(viewValue.toString());
									}
								}
								dataMap.elementValue.put(formView.uuid,
								                         viewValue);
								break;
							}
						}
					}
				}
			}
		}
	}
}
