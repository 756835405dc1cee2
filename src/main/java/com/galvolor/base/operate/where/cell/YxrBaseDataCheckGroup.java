/*
 * Holds a list of child checks joined all by AND or all by OR, and may nest other groups. The
 * single-record check evaluates the children in order and stops at the first deciding result. The
 * multi-table pass runs every child's row filter in list order. refineTableFieldCheck walks the
 * nested groups to collect checks of a given class.
 */
package com.galvolor.base.operate.where.cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 对条件成组的类比较类。</br> 
 * 主要解决(n1 and n2 and n2...)or也是同理.在内部有一个列表.沿用了and or相关的规则 
 */
public class YxrBaseDataCheckGroup extends AYxrBaseDataCheck {

	private List					checkList	= new ArrayList();	//检查条件的总体列表

	/**
	 * True joins the children with AND, false with OR; set by setCheckAndOr.
	 */
	private boolean					checkAnd	= true;

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("(");
		for (int i = 0; i < checkList.size(); i++) {
			if (i > 0)
				sb.append(checkAnd ? " AND " : " OR ");

			Object obj = checkList.get(i);
			sb.append(obj);
		}
		sb.append(")");

		return sb.toString();
	}

	/** 设置是and/or */
	public void setCheckAndOr(boolean checkAnd) {
		this.checkAnd = checkAnd;
	}

	/** 添加检查数据 */
	public void addCheckData(AYxrBaseDataCheck checkData) {
		checkList.add(checkData);
	}
	
	/** 去掉所有检查数据 */
	public void removeAllCheck(){
		checkList.clear();
	}
	
	/** 得到检查的数目 */
	public int getCheckCount(){
		return checkList.size();		
	}
	
	/** 得到指定index的AYxrBaseDataCheck对象 */
	public AYxrBaseDataCheck getCheckAtIndex(int index){
		return (AYxrBaseDataCheck)checkList.get(index);		
	}
	
	@Override
	public boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName) {
		// An empty group passes every record.
		boolean checkOk = checkList.size() > 0 ? false : true;

		for (int i = 0; i < checkList.size(); i++) {
			AYxrBaseDataCheck checkData = (AYxrBaseDataCheck) checkList.get(i);

			// The result is that of the last child evaluated: with AND and all children true it
			// ends true, with OR and all children false it ends false.
			checkOk = checkData.checkSingleTableRecordValid(recordInfo, tableName);
			if (checkOk && !checkAnd) { //or的情况有一个对了就OK
				checkOk = true;
				break;
			} else if (!checkOk && checkAnd) { //and的情况有一个不对面就NG
				checkOk = false;
				break;
			}
		}

		return checkOk;
	}

	/**
	 * Children run in order, and each may replace the lists in dataListMap, so a later join sees
	 * the rows an earlier one produced.
	 */
	public void checkMultiTableRecordValid(Map dataListMap) {
		for (int i = 0; i < checkList.size(); i++) {
			AYxrBaseDataCheck checkData = (AYxrBaseDataCheck) checkList.get(i);
			checkData.checkMultiTableRecordValid(dataListMap);
		}
	}
	
	/** 精炼过的多表关联的字段检查，类的必须为空(null)或对象的类。 */
	public void refineTableFieldCheck(AYxrBaseDataCheck dataCheck, List checkList, Class checkClass) {
		//只是处理YxrBaseDataCheckGroup
		if(dataCheck instanceof YxrBaseDataCheckGroup){
			// Depth-first walk that appends to the checkList argument, not the field. A nested
			// group is added when the class matches, and its own children are then visited. The
			// match is exact class equality, so subclasses are not collected.
			YxrBaseDataCheckGroup groupCheck = (YxrBaseDataCheckGroup)dataCheck;
			
			for(int i=0; i<groupCheck.getCheckCount(); i++){				
				AYxrBaseDataCheck subDataCheck = groupCheck.getCheckAtIndex(i);
				
				if(checkClass==null ||subDataCheck.getClass() == checkClass)
					checkList.add(subDataCheck);
				
				if(subDataCheck instanceof YxrBaseDataCheckGroup){
					refineTableFieldCheck(subDataCheck,checkList, checkClass);					
				}
			}
		}
	}
}
