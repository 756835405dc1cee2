/*
 * Keeps a map of persistent objects to persistent objects and converts it to and from text.
 * getPermanentXml/setPermanentXml and getPermanentTransfer/setPermanentTransfer are two round
 * trips, while getPermanentJson and toString only write. Writers ask each key and value for its
 * own text, so nested maps and lists serialise recursively. Both parsers clear the map, cut out
 * each child's text by counting matching tags, and pass it to the AYxrPermanentObject factory
 * methods.
 */
package com.galvolor.permanent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class YxrPermanentMap extends AYxrPermanentObject{
	/**
	 * Keys and values must all be AYxrPermanentObject instances, since every method casts them;
	 * all writers except toString skip a null key or value.
	 */
	public Map elementValue = new HashMap();
	
	public YxrPermanentMap(){
	}
	/**
	 * A non-null argument becomes the backing map itself, not a copy, so later changes through
	 * either reference are shared.
	 */
	public YxrPermanentMap(Map map){
		this.elementValue.clear();
		if(map != null){
			this.elementValue = map;
		}
	}
	
	public Object getEqualObject(){
		return this.elementValue;
	}
	
	/**
	 * Each entry becomes <MM><MK>key</MK><MV>value</MV></MM>, placed between the inherited head
	 * and tail in the map's iteration order.
	 */
	public String getPermanentXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(this.getPermanentXmlHead());
		
		// 内容
		if(this.elementValue != null){
			Set keySet = this.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()){
				AYxrPermanentObject key = (AYxrPermanentObject)keyIte.next();
				if(key == null){
					continue;
				}
				AYxrPermanentObject val = (AYxrPermanentObject)this.elementValue.get(key);
				if(val == null){
					continue;
				}
				sb.append("<MM>");
				sb.append("<MK>");
				sb.append(key.getPermanentXml());
				sb.append("</MK>");
				sb.append("<MV>");
				sb.append(val.getPermanentXml());
				sb.append("</MV>");
				sb.append("</MM>");
			}
		}
		
		sb.append(this.getPermanentXmlTail());
		
		return sb.toString();
	}

	/**
	 * Expects key and value tags alternately: only <MK> counts while no key is pending, then only
	 * <MV>, so <MM> wrappers are stepped over. Nested tags of the same kind are tracked as a depth
	 * in valueCount. An empty string leaves the map empty.
	 */
	public void setPermanentXml(String valueXml) {
		this.elementValue.clear();
		
		// 检测数据有效性
		int valueLen = valueXml.length();
		if(valueLen <= 0 ){
			return ;
		}
		
		// 循环遍历,进行数据解析
		int valueCount = 0;
		int valueIndex = -1;
		AYxrPermanentObject keyPer = null;
		for(int i=0; i<valueLen; i++){
			char ch = valueXml.charAt(i);
			// 检测标签开始
			if(ch != '<'){
				continue ;
			}
			
			// 第一个标签标识
			ch = valueXml.charAt(++i);
			int valueInc = 1;
			// 检测结束标签
			if( ch == '/' ){
				ch = valueXml.charAt(++i);
				valueInc = -1;
			}
			
			// 检测标识是否正确
			if(ch != 'M'){
				continue ;
			}
			
			// 检测头尾标签
			ch = valueXml.charAt(++i);
			if(keyPer == null) {
				if(ch != 'K'){
					continue ;
				}
			}else{
				if(ch != 'V'){
					continue ;
				}
			}
			
			// 检测标签结束
			if(valueXml.charAt(++i) != '>'){
				continue ;
			}
			
			// 读取标签
			if(valueIndex == -1 && valueInc == 1){
				// i is at the closing '>', so this outermost opening tag's '<' lies three
				// characters back.
				valueIndex = i-3;
			}
			
			// 更新value标签统计数
			valueCount += valueInc;
			if(valueCount>0){
				continue;
			}
			
			// 获取有效的键或值的xml
			String childXml = valueXml.substring(valueIndex + 4, i - 4);
			valueIndex = -1;
			
			// 获取子键值
			if(keyPer == null) {
				keyPer = AYxrPermanentObject.getPermanentObjectByXml(childXml);
			}else{
				AYxrPermanentObject valPer = AYxrPermanentObject.getPermanentObjectByXml(childXml);
				elementValue.put(keyPer, valPer);
				keyPer = null;
			}
		}
	}

	/**
	 * Renders an object literal such as {'a':'1'} and escapes single quotes. Values starting with
	 * [ or { are inserted unquoted. The comma test uses length above 1 because the brace is
	 * already in the buffer.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Set keySet = this.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()){
			if(sb.length() > 1){
				sb.append(",");
			}
			AYxrPermanentObject key = (AYxrPermanentObject)keyIte.next();
			String keyStr = (key==null) ? "" : key.toString();
			keyStr = keyStr.replace("'","\\'");
			
			AYxrPermanentObject val = (AYxrPermanentObject)this.elementValue.get(key);
			String valStr = (val==null) ? "" : val.toString();
			valStr = valStr.replace("'","\\'");
			if(valStr.startsWith("[") || valStr.startsWith("{")){
				sb.append("'"+keyStr+"':"+valStr);
			}else{
				sb.append("'"+keyStr+"':'"+valStr+"'");
			}
		}
		
		sb.append("}");
		
		return sb.toString();
	}
	
	public String getPermanentJson(){
		StringBuffer sb = new StringBuffer();
		Set keySet = this.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		
		// 循环键值列表
		while(keyIte.hasNext()){
			AYxrPermanentObject keyPer = (AYxrPermanentObject)keyIte.next();
			if(keyPer == null){
				continue;
			}
			AYxrPermanentObject valPer = (AYxrPermanentObject)this.elementValue.get(keyPer);
			if(valPer == null){
				continue;
			}
			
			// 添加数据
			if(sb.length() > 0){
				sb.append(",");
			}
			sb.append("{");
			sb.append("\"MK\":"+keyPer.getPermanentJson());
			sb.append(",\"MV\":"+valPer.getPermanentJson());
			sb.append("}");
		}
		
		return "[" + sb.toString() + "]";
	}
	
	/**
	 * Key and value transfer texts are written back to back inside <KV> with no separating tags,
	 * so the reader must split them itself.
	 */
	public String getPermanentTransfer(){
		StringBuffer sb = new StringBuffer();
		sb.append("<M>");
		
		if(this.elementValue != null){
			Set keySet = this.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()){
				AYxrPermanentObject keyPer = (AYxrPermanentObject)keyIte.next();
				if(keyPer == null){
					continue;
				}
				AYxrPermanentObject valPer = (AYxrPermanentObject)this.elementValue.get(keyPer);
				if(valPer == null){
					continue;
				}
				sb.append("<KV>");
				sb.append(keyPer.getPermanentTransfer());
				sb.append(valPer.getPermanentTransfer());
				sb.append("</KV>");
			}
		}
		
		sb.append("</M>");
		
		return sb.toString();
	}
	
	/**
	 * Takes the first opening tag it meets, finds its matching close by counting same-named tags,
	 * and parses the content as a list. Only a list of exactly two elements becomes a key and
	 * value pair. Scanning then resumes after the close tag; null or empty input leaves the map
	 * empty.
	 */
	public void setPermanentTransfer(String xml){
		this.elementValue.clear();
		
		if(xml==null || xml.length()==0){
			return;
		}
		
		// 分析xml中的内容
		int xmlLen = xml.length();
		StringBuffer fieldBuffer = new StringBuffer();
		boolean fieldBool = false;
		int fieldIndex = -1;
		for(int i=0; i<xmlLen; i++){
			char ch = xml.charAt(i);
			
			// 检测是否获取到标签
			if(ch == '<'){
				ch = xml.charAt(i+1);
				if(ch != '/' && fieldBuffer.length() == 0){
					fieldIndex = i;
					fieldBool = true;
				}
			}else if(ch == '>') {
				if(fieldBool == false){
					continue;
				}
				// 获取到标签,进一步判断标签内容是否合法
				fieldBool = false;
				String fieldName = fieldBuffer.toString();
				fieldBuffer.delete(0, fieldBuffer.length());
				// 进一步对内容进行筛选获取
				int fieldCount = 1;
				int fieldLen = fieldName.length();
				char fieldChar = fieldName.charAt(0);
				// 查找子节点信息
				for(int j=i+1; j<xmlLen; j++){
					char tmpCh = xml.charAt(j);
					if(tmpCh != '<'){
						continue ;
					}
					// 进入下一个节点
					tmpCh = xml.charAt(++j);
					// 检测结束标签
					if(tmpCh == '/' ){
						tmpCh = xml.charAt(++j);
					}
					// 检测标识是否相同
					if(tmpCh != fieldChar){
						continue;
					}
					
					// 检测内容是否匹配
					boolean isMatch = true;
					for(int k=0; k<fieldLen; k++){
						tmpCh = xml.charAt(j+k);
						if(tmpCh != fieldName.charAt(k)){
							isMatch = false;
							break;
						}
					}
					if(isMatch == false){
						continue;
					}
					
					// 检测结束标签是否相同
					char preChar = xml.charAt(j-1);
					if(preChar == '<'){
						fieldCount++;
					}else if(preChar == '/') {
						fieldCount--;
					}else{
						continue;
					}
					
					// 当检测到0时,添加元素,否则,继续循环
					if(fieldCount != 0){
						continue;
					}
					// 找到字段,获取字段信息
					String fieldAttrXml = xml.substring(fieldIndex, j+fieldLen+1);
					// 更新循环下标
					i = j+fieldLen;
					// 给数据赋值
					int fieldAttrLen = fieldAttrXml.length();
					// Cutting 4 characters in front and 5 behind removes <KV> and </KV> for a
					// two-letter tag; wrapping the rest in <L></L> parses the back-to-back key and
					// value as one list.
					AYxrPermanentObject fieldObject = AYxrPermanentObject.getPermanentObjectByTransfer("<L>"+fieldAttrXml.substring(4,fieldAttrLen-5)+"</L>");
					if(fieldObject instanceof YxrPermanentList){
						YxrPermanentList listPer = (YxrPermanentList)fieldObject;
						if(listPer.elementValue.size() == 2){
							AYxrPermanentObject keyPer = (AYxrPermanentObject)(listPer.elementValue.get(0));
							AYxrPermanentObject valPer = (AYxrPermanentObject)(listPer.elementValue.get(1));
							this.elementValue.put(keyPer,valPer);
						}
					}
					
					break;
				}
			}else if(fieldBool){
				// 字符收集过程
				fieldBuffer.append(ch);
			}
		}
	}
}
