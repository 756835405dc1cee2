/*
 * Holds one data group: its cells in dataGroup, the relations between them in relateGroup, and
 * settings for paging, caching, print orientation and the code run before and after.
 * getResultKeyNameList picks a main cell, adds the cells reached through the relations, and merges
 * their result keys with repeats removed. getPreferredSize measures the area the cells cover.
 * getTableModuleData copies the identifying fields into a table record.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrPermanentModuleData extends YxrPermanentPlate {

	public YxrPermanentString		dataName		= new YxrPermanentString();										/* 数据组名称	*/
	public YxrPermanentString		moduleUuid		= new YxrPermanentString();										/* 所属模组id	*/

	public YxrPermanentString		dataMemo		= new YxrPermanentString();										/* 注释			*/
	public YxrPermanentBoolean		shareData		= new YxrPermanentBoolean(false);								/* 共享数据		*/

	/**
	 * Every element is cast to YxrPermanentModuleCell, and relateGroup elements to
	 * YxrPermanentRelate, so any other element type throws ClassCastException in the methods
	 * below.
	 */
	public YxrPermanentList			dataGroup		= new YxrPermanentList();										/* 细胞列表		*/
	public YxrPermanentList			relateGroup		= new YxrPermanentList();										/* 关系列表		*/

	public YxrPermanentBoolean		isLandscape		= new YxrPermanentBoolean(true);								/* 横向打印纸	*/
	public YxrPermanentAction		codeBefore		= new YxrPermanentAction();										/* 执行前代码	*/
	public YxrPermanentAction		codeAfter		= new YxrPermanentAction();										/* 执行后代码	*/
	

	public YxrPermanentNumber		dataPageNo		= new YxrPermanentNumber(0);									/* 数据当前页	*/
	public YxrPermanentNumber		dataPageSize	= new YxrPermanentNumber(10);									/* 数据每页条数	*/
	public YxrPermanentNumber		dataCount		= new YxrPermanentNumber(0);									/* 数据总条数	*/

	public YxrPermanentBoolean		assembleCache	= new YxrPermanentBoolean(false);								/* 数据组结果存入缓存				*/
	public YxrPermanentNumber		saveDataType	= new YxrPermanentNumber(0);									/* 数据组保存方式	*/
	public YxrPermanentString		assembleKeyName	= new YxrPermanentString("YXR_CACHE");							/* 数据组缓存的键名	*/
	

	public YxrPermanentModuleData(){

		codeBefore.actionName.elementValue	= "参数处理";
		codeAfter.actionName.elementValue	= "结果处理";

	}

	@Override
	public String toString(){
		return dataName.toString();
	}

	public YxrPermanentTableModuleData getTableModuleData(){

		YxrPermanentTableModuleData tableModuleData	= new YxrPermanentTableModuleData();

		// The record gets references to these same field objects, so a later change to one field
		// object is seen from both sides; paging, cache and code fields are not carried over.
		tableModuleData.uuid			= uuid;
		tableModuleData.dataName		= dataName;
		tableModuleData.moduleUuid		= moduleUuid;
		tableModuleData.dataMemo		= dataMemo;
		tableModuleData.shareData		= shareData;
		tableModuleData.landscape		= isLandscape;

		return tableModuleData;

	}
	
	
	/**
	 * Scans in list order and returns the first cell whose isMainCell is true, or null when no
	 * cell is flagged or the group is empty.
	 */
	public YxrPermanentModuleCell getMainModuleCell(){
		
		YxrPermanentModuleCell moduleCell;
		
		for(int ci=0;ci<dataGroup.elementValue.size();ci++){
			
			moduleCell	= (YxrPermanentModuleCell)dataGroup.elementValue.get(ci);
			
			if(moduleCell.isMainCell.getBooleanValue()){
				return moduleCell;
			}
			
		}

		return null;
		
	}
	
	
	/**
	 * A cell matches when its uuid equals the argument; a null argument returns null without
	 * scanning.
	 */
	public YxrPermanentModuleCell getModuleCell(YxrPermanentString cellUuid){

		YxrPermanentModuleCell moduleCell;
		
		if(cellUuid != null){
			
			for(int ci=0;ci<dataGroup.elementValue.size();ci++){
				
				moduleCell	= (YxrPermanentModuleCell)dataGroup.elementValue.get(ci);
				
				if(moduleCell.uuid.equals(cellUuid)){
					return moduleCell;
				}
				
			}
			
		}
		
		return null;
		
	}
	
	
	public List getResultKeyNameList(){
			
		List keyList	= new ArrayList();
		
		// An empty group gives an empty list, not null.
		if(dataGroup.elementValue.size() > 0){
			
			List keyDataCell				= new ArrayList();
			YxrPermanentModuleCell mainCell	= getMainModuleCell();
			
			// With no flagged main cell, the first cell in the group stands in as the main cell.
			if(mainCell == null){
				mainCell	= (YxrPermanentModuleCell)dataGroup.elementValue.get(0);
			}
			
			keyDataCell.add(mainCell);
			
			YxrPermanentRelate relate;
			YxrPermanentModuleCell subCell;
			
			for(int ri=0;ri<relateGroup.elementValue.size();ri++){
				
				relate	= (YxrPermanentRelate)relateGroup.elementValue.get(ri);
				
				// When the relation's head is the main cell the tail end is taken; otherwise the
				// head end is taken.
				if(relate.relateHead.equals(mainCell.uuid)){
					subCell	= getModuleCell((YxrPermanentString)relate.relateTail);
				}else{
					subCell	= getModuleCell((YxrPermanentString)relate.relateHead);
				}
				
				// A relation whose chosen end matches no cell adds nothing; one cell may be added
				// more than once, which the key check below absorbs.
				if(subCell != null){
					keyDataCell.add(subCell);
				}
				
			}
			
			// keyMap records key texts already emitted, so the first occurrence wins, in the order
			// main cell then relations. Example: main keys A,B and sub-cell keys B,C give A,B,C,
			// with B taken from the main cell.
			Map keyMap	= new HashMap();
			
			YxrPermanentModuleCell moduleCell;
			List cellKeyList;
			YxrPermanentKeyText keyTxtObj;
			String keyStr;
			
			for(int ci=0;ci<keyDataCell.size();ci++){
				
				moduleCell	= (YxrPermanentModuleCell)keyDataCell.get(ci);
				cellKeyList		= moduleCell.getResultKeyNameList();
				
				// A cell that returns a null key list adds no keys.
				for(int ki=0;cellKeyList!=null&&ki<cellKeyList.size();ki++){
					
					keyTxtObj	= (YxrPermanentKeyText)cellKeyList.get(ki);
					keyStr		= keyTxtObj.key.toString();
					
					if(keyMap.get(keyStr) == null){
						
						keyMap.put(keyStr, keyStr);
						keyList.add(keyTxtObj);
						
					}
					
				}
				
			}
			
		}
		
		return keyList;
		
	}
	
	
	/**
	 * Takes the largest right and bottom edges of all cell rectangles and adds 30 to each.
	 * Example: cells at (10,20,90,40) and (150,5,90,40) give width max(100,240)+30=270 and height
	 * max(60,45)+30=90; an empty group gives 30x30.
	 */
	public YxrDimension getPreferredSize(){
		
		int width	= 0;
		int height	= 0;
		
		YxrRectangle cellRect;
		YxrPermanentModuleCell moduleCell;
		
		for(int ci=0;ci<dataGroup.elementValue.size();ci++){
			
			moduleCell	= (YxrPermanentModuleCell)dataGroup.elementValue.get(ci);
			cellRect	= moduleCell.getTopoRectangle();
			
			if(cellRect.x + cellRect.width > width){
				width	= cellRect.x + cellRect.width;
			}
			
			if(cellRect.y + cellRect.height > height){
				height	= cellRect.y + cellRect.height;
			}
			
		}
		
		width	= width + 30;
		height	= height + 30;
		
		return new YxrDimension(width,height);
		
	}
	
}
