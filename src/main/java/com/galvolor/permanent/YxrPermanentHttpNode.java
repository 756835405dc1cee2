/*
 * Holds one path step: a tag name plus a position text such as "1,2,3-5". The step can print
 * itself as "name(positions)". It can also read that text as its smallest position or as the full
 * list of positions.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

//是节点，就是（节点名称，节点位置），即是第几个位置。
public class YxrPermanentHttpNode extends AYxrPermanentObject{

	public YxrPermanentString nodeTagId =new YxrPermanentString();//节点名称
	public YxrPermanentString nodeLocate =new YxrPermanentString("0");//节点位置   如：1,2,3-5 
	
	/**
	 * Gives "tagId(locate)"; for example, tag "div" with locate "0-2" prints as "div(0-2)".
	 */
	public String toString(){
		return this.nodeTagId.toString()+"("+this.nodeLocate.toString()+")";
	}

	/**
	 * Returns the smallest single value or range start. An empty text or any "*" gives 0. For
	 * example, "3-5,2" checks 3 and then 2, and returns 2.
	 */
	public int getMinLocate(){
		int minLocate =0;
		{
		String locateStr =this.nodeLocate.toString();
		if(locateStr.length()==0 || locateStr.indexOf("*")!=-1){
			return minLocate;
		}
		// Starts at MAX_VALUE so the first parsed number always replaces it. If nothing parses,
		// the check after the loop turns it back into 0.
		minLocate =Integer.MAX_VALUE;
		// Pieces are not trimmed, so a piece like " 2" fails Integer.parseInt and is skipped
		// silently; a piece like "-3" has an empty start and is skipped too.
		String[]locateArr =locateStr.split(",");
		for(int i=0;i<locateArr.length;i++){
			int dashIndex =locateArr[i].indexOf("-");
			if(dashIndex==-1){
				try{
					int curLocate =Integer.parseInt(locateArr[i]);
					if(curLocate < minLocate){
						minLocate =curLocate;
					}
				}catch(Exception excp){
					//无动作
				}
			}else{
				try{
					int curLocate =Integer.parseInt(locateArr[i].substring(0, dashIndex));
					if(curLocate<minLocate){
						minLocate =curLocate;
					}
				}catch(Exception excp){
					//无动作
				}
			}
		}
		if(minLocate==Integer.MAX_VALUE){
			minLocate =0;
		}
		}
		return minLocate;
	}

	//因为节点位置   如：1,2,3-5  ，而这里释放出的数组 要展开。
	public int[] getNodeLocate(){
		int[] locateInt;
		String locateStr =this.nodeLocate.toString();
		// An empty text yields a one-element array holding 0, matching getMinLocate's 0 for the
		// same case.
		if(locateStr.length()==0){
			locateInt =new int[1];
			return locateInt;
		}
		if(locateStr.indexOf("*")!=-1){
			//代表可能是任意一个，不限位置。就存 0 - 99 这100个位置。
			locateInt =new int[100];
			for(int i=0;i<locateInt.length;i++){
				locateInt[i] =i;
			}
			return locateInt;
		}
		// Values keep their text order and duplicates are kept. For example, "1,3-5,3" gives
		// [1,3,4,5,3].
		List locateList =new ArrayList();
		String[]locateArr =locateStr.split(",");
		for(int i=0;i<locateArr.length;i++){
			int dashIndex =locateArr[i].indexOf("-");
			if(dashIndex==-1){
				//是一个具体值
				try{
					locateList.add(new Integer(locateArr[i]));
				}catch(Exception excp){
					//无动作
				}
			}else{
				//表示是一个范围
				try{
					int startIndex =Integer.parseInt(locateArr[i].substring(0, dashIndex));//开始位置
					int endIndex   =Integer.parseInt(locateArr[i].substring(dashIndex+1));//结束位置
					// A range whose end is below its start adds nothing. A range with either end
					// unparsable is dropped whole.
					for(int j=startIndex;j<=endIndex;j++){
						locateList.add(new Integer(j));
					}
				}catch(Exception excp){
					//无动作
				}
			}
		}
		locateInt =new int[locateList.size()];
		for(int i=0;i<locateInt.length;i++){
			Integer numInt =(Integer)locateList.get(i);
			locateInt[i] =numInt.intValue();
		}
		return locateInt;
	}
}
