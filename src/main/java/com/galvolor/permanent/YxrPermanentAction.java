/*
 * Plate holding a named, ordered list of action units plus image and validation settings, with
 * helpers that check, render and search those units. Code generation and the recursive search walk
 * the same unit list, and the search also descends into the branch lists of conditional and loop
 * units.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrClassUtil;

import java.util.List;

/**
 * 用于处理展示逻辑的永久类，一般用于平板中。
 * YxrPermanentAction methods is used for a process logical.
 */
public class YxrPermanentAction extends YxrPermanentPlate{
 
 
	public static final String	ACTION_EXECUTE_SUCCESS = "EXECUTE_SUCCESS";	 
	 
	/**
	 * 动作的名称 <br>
	 */
	public YxrPermanentString actionName = new YxrPermanentString("动作");

	/**
	 * 动作的单元清单<br>
	 */
	public YxrPermanentList actionUnitList = new YxrPermanentList();
	  
	/**
	 * 是否验证数据<br>
	 */
	public YxrPermanentBoolean checkDataValid = new YxrPermanentBoolean(false);

	/**
	 * 动作的图像名称<br>
	 */
	public YxrPermanentString actionImageName = new YxrPermanentString();
		
	/**
	 * 动作的图像尺寸<br>
	 */
	public YxrPermanentNumber actionImageSize = new YxrPermanentNumber();
	 	
	
	public String toString() {
		
		return actionName.toString();
	}
	 
	/**
	 * Returns true as soon as one unit has partinExecute set, and false for an empty list. Every
	 * list element must be a YxrPermanentActionUnit or the cast fails.
	 */
	public boolean defineActionUnit() {
		
		boolean result = false;
		
		if(actionUnitList.elementValue.size() != 0) {
			for(int i=0;i<actionUnitList.elementValue.size();i++){
				YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)actionUnitList.elementValue.get(i);
				if(actionUnit.partinExecute.getBooleanValue()) {
					result = true;
					break;
				}
			}		 		 
		}
		
		return result;
	}
 
	
	/**
	 * Concatenates each unit's generated code in list order, each followed by a newline, passing
	 * the same indent prefix to every unit.
	 */
	public String createActionUnitCode(String headSpace){
		
		StringBuffer sb = new StringBuffer();
		
		int unitCount = actionUnitList.elementValue.size();
		for(int i=0;i<unitCount;i++){
			YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)actionUnitList.elementValue.get(i);						
			sb.append(actionUnit.createActionUnitCode(headSpace));			 
			sb.append("\n");
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Appends to tmpUnitList, depth first, each unit whose class passes YxrClassUtil.isKindOfClass
	 * against actionUnitClass; a matching unit is added before its children, and a WhereIf's false
	 * branch is visited before its true branch.
	 */
	public void getActionUnitList(Class actionUnitClass,List allUnitList,List tmpUnitList){
		
		for(int i=0;i<allUnitList.size();i++){					
			YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)allUnitList.get(i);
			if(YxrClassUtil.isKindOfClass(actionUnit.getClass(),actionUnitClass)) {
				tmpUnitList.add(actionUnit);
			}
			if(actionUnit instanceof YxrPermanentActionUnitWhereIf){
				YxrPermanentActionUnitWhereIf whereIfAction = (YxrPermanentActionUnitWhereIf)actionUnit;
				getActionUnitList(actionUnitClass,whereIfAction.ifFalseList.elementValue,tmpUnitList);
				getActionUnitList(actionUnitClass,whereIfAction.ifTrueList.elementValue,tmpUnitList);				
			}
			else if(actionUnit instanceof YxrPermanentActionUnitWhereDo){
				YxrPermanentActionUnitWhereDo whereDoAction = (YxrPermanentActionUnitWhereDo)actionUnit;
				getActionUnitList(actionUnitClass,whereDoAction.ifTrueList.elementValue,tmpUnitList);				
			}
		}	
		
	}
		
	
	
}
