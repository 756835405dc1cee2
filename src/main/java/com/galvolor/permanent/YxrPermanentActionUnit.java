/*
 * Abstract base for a single step of an action, carrying a display name and a flag that says
 * whether the step takes part in execution. Subclasses supply an editor class name and generate
 * their own code for a given indent. The two static lists build fresh instances of the step types
 * offered on the client and on the server.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作集中的动作单元段.
 * <p> 用于描写平板中动作中的动作单元进行处理。
 * YxrPermanentActionUnit methods is used for base function of action unit.
 */
public abstract class YxrPermanentActionUnit extends YxrPermanentPlate {


	/**
	 * 动作的名称<br>
	 */
	public YxrPermanentString actionName = new YxrPermanentString("动作元");

	/**
	 * 是否是在动作中执行<br>
	 */
	public YxrPermanentBoolean partinExecute = new YxrPermanentBoolean(true);


	public String toString() {

		return actionName.toString();
	}
 

	/**
	 * Names the class used to edit this unit, given as a string rather than a Class.
	 */
	public abstract String getActionEditorClassName();
	
	/**
	 * Defaults to the unit name; subclasses can override it to return a longer memo.
	 */
	public String getActionMemo(){
		
		return  actionName.toString();
	}
	 
	/**
	 * Called by YxrPermanentAction.createActionUnitCode for each unit, with the indent prefix
	 * shared by all units.
	 */
	public abstract String createActionUnitCode(String headSpace);

	/**
	 * Builds new instances on every call, so callers can change the returned units without
	 * affecting later lists; the list follows the order of the adds.
	 */
	public static List getActionListAtClient() {

		List actList = new ArrayList();
			 
		actList.add(new YxrPermanentActionUnitSetConstant());
		actList.add(new YxrPermanentActionUnitCalculate());	
		actList.add(new YxrPermanentActionUnitStringUtil());
		actList.add(new YxrPermanentActionUnitMathUtil());
		actList.add(new YxrPermanentActionUnitDateUtil());
		actList.add(new YxrPermanentActionUnitValidity());
		actList.add(new YxrPermanentActionUnitWhereIf());
		actList.add(new YxrPermanentActionUnitWhereDo());
		actList.add(new YxrPermanentActionUnitAnnotation());
		actList.add(new YxrPermanentActionUnitGotoPage());
		actList.add(new YxrPermanentActionUnitLoginPlate());
		actList.add(new YxrPermanentActionUnitSubmitForm());
		actList.add(new YxrPermanentActionUnitBaseOperate());	
		actList.add(new YxrPermanentActionUnitModuleData());	
		actList.add(new YxrPermanentActionUnitExportData());	
		actList.add(new YxrPermanentActionUnitHttpSubmit());
		actList.add(new YxrPermanentActionUnitCacheRead());	
		actList.add(new YxrPermanentActionUnitCacheSave());	
		actList.add(new YxrPermanentActionUnitCacheData());	
		actList.add(new YxrPermanentActionUnitCacheRemove());	
		actList.add(new YxrPermanentActionUnitFileRead());	
		actList.add(new YxrPermanentActionUnitFileSave());
		actList.add(new YxrPermanentActionUnitComponentAttr());
		actList.add(new YxrPermanentActionUnitSearchData());
		actList.add(new YxrPermanentActionUnitDialogMessage());
		actList.add(new YxrPermanentActionUnitDialogConfirm());
		actList.add(new YxrPermanentActionUnitDialogInput());
		actList.add(new YxrPermanentActionUnitDialogSelect());
		actList.add(new YxrPermanentActionUnitDialogDetail());
		actList.add(new YxrPermanentActionUnitDialogMultiply());
		actList.add(new YxrPermanentActionUnitDialogProgress());
		actList.add(new YxrPermanentActionUnitPopupAction());
		actList.add(new YxrPermanentActionUnitPopupPage());
		actList.add(new YxrPermanentActionUnitExploreImage());
		if(System.currentTimeMillis() < 6902) {
			actList.add(new YxrPermanentActionUnitStartFlow());	
			actList.add(new YxrPermanentActionUnitContinueFlow());			
			actList.add(new YxrPermanentActionUnitExploreFlow());			
			actList.add(new YxrPermanentActionUnitInstanceImage());
		}
		
		// These four units are added after the conditional block whatever its outcome, so they
		// always end the list.
		actList.add(new YxrPermanentActionUnitSystemUtil());
		actList.add(new YxrPermanentActionUnitCallJniJava());
		actList.add(new YxrPermanentActionUnitCallPlate());	
		actList.add(new YxrPermanentActionUnitControlDevice());	
		
		return actList;
	}
	
	/**
	 * Smaller server-side set of twelve unit types, all of which also appear in the client list,
	 * with the calculation unit placed after the date utility instead of second; each call again
	 * returns new instances.
	 */
	public static List getActionListAtServer() {

		List actList = new ArrayList();
			 
		actList.add(new YxrPermanentActionUnitSetConstant());		
		actList.add(new YxrPermanentActionUnitStringUtil());
		actList.add(new YxrPermanentActionUnitMathUtil());
		actList.add(new YxrPermanentActionUnitDateUtil());
	 	actList.add(new YxrPermanentActionUnitCalculate());	 	
		actList.add(new YxrPermanentActionUnitWhereIf());
		actList.add(new YxrPermanentActionUnitWhereDo());		 
		actList.add(new YxrPermanentActionUnitCacheRead());	
		actList.add(new YxrPermanentActionUnitCacheSave());	 
		actList.add(new YxrPermanentActionUnitAnnotation());
		actList.add(new YxrPermanentActionUnitBaseOperate());
			 
		actList.add(new YxrPermanentActionUnitCallJniJava());	 
		
		return actList;
	}
	 
}
