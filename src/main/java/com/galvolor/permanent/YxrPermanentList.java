/*
 * Wraps a java List of persistent objects. It writes the list out as XML, JSON, display text and a
 * tag-based transfer text. It rebuilds itself from XML or transfer text by cutting out each
 * child's text and handing it to AYxrPermanentObject's factory methods.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentList extends AYxrPermanentObject{
	public List elementValue =new ArrayList();
	
	public YxrPermanentList(){
	}
	/**
	 * Copies the element references, so later changes to the argument list do not affect this one,
	 * but the elements themselves are shared.
	 */
	public YxrPermanentList(List list){
		this.elementValue.clear();
		if(list!=null){
			this.elementValue.addAll(list);
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public Object getEqualObject(){
		return(this.elementValue);
	}
	
	public String getPermanentXml(){
		StringBuffer sb =new StringBuffer();
		sb.append(this.getPermanentXmlHead());
		if(this.elementValue!=null){
			int size =this.elementValue.size();
			for(int i=0;i<size;i++){
				// Null elements are skipped, so they disappear after a write and read.
				AYxrPermanentObject subObj =(AYxrPermanentObject)this.elementValue.get(i);
				if(subObj!=null){
					sb.append(subObj.getPermanentXml());
				}
			}
		}
		sb.append(this.getPermanentXmlTail());
		return(sb.toString());
	}
	
	/**
	 * Only exact "<E>" and "</E>" tags are counted, giving a depth. When the depth drops back to
	 * 0, the text from the outermost "<E>" through its closing ">" is parsed. For example,
	 * "<E>a<E>b</E></E>" yields one child.
	 */
	public void setPermanentXml(String valueXml){
		this.elementValue.clear();
		final int valueLen =valueXml.length();
		if(valueLen>0){
			int valueCount =0;//XML 标签层级 初始  0，如果处于子类，必须不等于 0 ，如果父类，就应该仍然 为  0
			int valueIndex =-1;
			for(int i=0;i<valueLen;i++){
				if(valueXml.charAt(i)=='<'){
					i++;
					char ch =valueXml.charAt(i);
					int valueInc =1;
					if(ch=='/'){
						i++;
						ch =valueXml.charAt(i);
						valueInc =-1;
					}
					if(ch=='E'){
						i++;
						if(valueXml.charAt(i)=='>'){
							//遇到一个 E 标签
							if(valueIndex==-1 && valueInc==1){
								// At the ">" of an opening "<E>", the "<" sits two characters
								// back.
								valueIndex =i-2;//取到开始标签
							}
							valueCount +=valueInc;
							if(valueCount<=0){
								//无误后直接在这里解析对象
								String childXml =valueXml.substring(valueIndex,i+1);
								valueIndex =-1;//还原
								AYxrPermanentObject childPer =AYxrPermanentObject.getPermanentObjectByXml(childXml);
								if(childPer!=null){
									this.elementValue.add(childPer);
								}
							}
						}
					}
				}
			}
		}
		return;
	}
	
	public String toString(){
		StringBuffer sb =new StringBuffer();
		sb.append("[");
		for(int i=0;i<this.elementValue.size();i++){
			if(i>0){
				sb.append(",");
			}
			AYxrPermanentObject perObj =(AYxrPermanentObject)this.elementValue.get(i);
			String perStr =perObj==null?"":perObj.toString();
			// Single quotes become \' ; for example, "it's" prints as "it\'s". Null elements print
			// as empty text.
			perStr =perStr.replaceAll("'","\\\\'");
			sb.append(perStr);
		}
		sb.append("]");
		
		return(sb.toString());
	}
	
	public String getPermanentJson(){
		StringBuffer sb =new StringBuffer();
		// Commas go only between non-null elements, so nulls leave no empty slot.
		for(int i=0;i<this.elementValue.size();i++){
			AYxrPermanentObject perObj =(AYxrPermanentObject)this.elementValue.get(i);
			if(perObj!=null){
				if(sb.length()>0){
					sb.append(",");
				}
				sb.append(perObj.getPermanentJson());
			}
		}
		return("["+sb.toString()+"]");
	}

	public String getPermanentTransfer(){
		StringBuffer sb =new StringBuffer();
		sb.append("<L>");
		if(this.elementValue!=null){
			for(int i=0;i<this.elementValue.size();i++){
				AYxrPermanentObject perObj =(AYxrPermanentObject)this.elementValue.get(i);
				sb.append(perObj.getPermanentTransfer());
			}
		}
		sb.append("</L>");
		return(sb.toString());
	}
	
	/**
	 * Reads an opening tag name, then scans ahead for matching tags with the same name, counting
	 * nesting. At the matching close, the text from "<" to its ">" is parsed, and scanning resumes
	 * after it. For example, "<S>x</S><S>y</S>" yields two objects.
	 */
	public void setPermanentTransfer(String xml){
		this.elementValue.clear();
		if(xml==null){
			return;
		}
		int xmlLen =xml.length();
		if(xmlLen==0){
			return;
		}
		
		StringBuffer fieldBuffer =new StringBuffer();
		boolean fieldBool =false;
		int fieldIndex =-1;
		for(int i=0;i<xmlLen;i++){
			char ch =xml.charAt(i);
			if(ch=='<'){
				ch =xml.charAt(i+1);
				if(ch!='/'){
					if(fieldBuffer.length()==0){
						fieldIndex =i;//包含开始<也会保存
						fieldBool =true;//已保存一个有效的类名,(有可能递归)
					}
				}
			}else if(ch=='>'){
				if(fieldBool==true){
					fieldBool =false;//开关需要在这关起来
					//检索出一对儿
					String fieldName =fieldBuffer.toString();
					fieldBuffer.delete(0,fieldBuffer.length());
					int fieldCount =1;//递归需要
					int fieldLen =fieldName.length();
					// The first letter of the name is a quick filter before the full name compare.
					char fieldChar =fieldName.charAt(0);
					for(int j=i+1;j<xmlLen;j++){
						char tmpCh =xml.charAt(j);
						if(tmpCh=='<'){
							j++;
							tmpCh =xml.charAt(j);
							if(tmpCh=='/'){
								j++;
								tmpCh =xml.charAt(j);
							}
							if(tmpCh==fieldChar){
								boolean isMatch =true;
								for(int k=0;k<fieldLen;k++){
									tmpCh =xml.charAt(j+k);
									if(tmpCh!=fieldName.charAt(k)){
										isMatch =false;
										break;
									}
								}
								if(isMatch){
									//isMatch ==true 代表标签名 == fieldName
									char preChar =xml.charAt(j-1);
									if(preChar=='<'){
										fieldCount++;
										continue;
									}else if(preChar=='/'){
										fieldCount--;
										if(fieldCount!=0){
											continue;
										}
										String fieldAttrXml =xml.substring(fieldIndex,j+fieldLen+1);
										//*** 恰在此时 i 点为 >
										i =j+fieldLen;
										AYxrPermanentObject fieldObject =AYxrPermanentObject.getPermanentObjectByTransfer(fieldAttrXml);
										if(fieldObject!=null){
											this.elementValue.add(fieldObject);
										}
										break;
									}
								}
							}
						}
					}
				}
			}else{
				// Name characters are collected only while inside an opening tag; text between
				// tags is ignored.
				if(fieldBool==true){
					fieldBuffer.append(ch);
				}
			}
		}
	}
}
