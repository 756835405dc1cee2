/*
 * Builds an HTTP request the same way as the HTML variant, adding an upload-type flag, then parses
 * the response as JSON instead of HTML. After the fetch, a missing final bracket is appended, the
 * text is optionally Unicode-decoded, and it is parsed with the configured map separator.
 * searchJsonObjectFromPath walks jsonNodeList to the data node, and getAllDataMapFromJson flattens
 * each record into a row through getDataMapFromJson. The record total comes from the jsonDataCount
 * path, or is estimated from the page size when the path is absent or gives no positive value.
 */
package com.galvolor.permanent;

import com.galvolor.content.YxrServerContent;
import com.galvolor.data.server.YxrModuleDataServer;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.util.YxrEncodeUtil;
import com.galvolor.util.YxrJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrPermanentModuleCellHttpJson extends YxrPermanentModuleCell {

	//HTTP测试参数所需数据
	public YxrPermanentString jsonTestUrls = new YxrPermanentString();//HTTP测试提交请求地址
	public YxrPermanentString jsonTestMethod = new YxrPermanentString();

	//HTTP协议参数所需数据
	public YxrPermanentList jsonParaKey = new YxrPermanentList();//HTTP提交请求所需参数列表keys
	public YxrPermanentList jsonParaVal = new YxrPermanentList();//HTTP提交请求所需参数列表vals
	/**
	 * Sent as the POST_PARAMETER_UPLOAD parameter in integer form.
	 */
	public YxrPermanentNumber jsonParaType = new YxrPermanentNumber(0);
	public YxrPermanentString jsonParaMemo = new YxrPermanentString();
	/**
	 * searchJsonObjectFromPath skips the first entry, so only the second and later names are
	 * walked.
	 */
	public YxrPermanentList jsonNodeList = new YxrPermanentList();//JSON解析数据增加的前路节点，即JSON值所在的前路名
	public YxrPermanentList jsonCellKey = new YxrPermanentList();//查询结果集中键名，相当于列明
	public YxrPermanentString jsonPageNoName = new YxrPermanentString();//分页查询所需的参数名
	public YxrPermanentString jsonPageSizeName = new YxrPermanentString();//分页查询所需的参数名
	/**
	 * Uses the same path format as jsonNodeList, and its first entry is skipped too.
	 */
	public YxrPermanentList jsonDataCount = new YxrPermanentList();//查询所得的记录总数所在的NODE节点路径和名称
	public YxrPermanentNumber jsonStartPageNo = new YxrPermanentNumber(0);//分页查询起始页号
	/**
	 * Used only when it is exactly one character; any other length falls back to ':'.
	 */
	public YxrPermanentString jsonMapSeparator = new YxrPermanentString(":");//JSON二级Map模式下的分隔符，默认为冒号
	//解析JSON前页面内容的编码转换，默认为空，可以指定值为UNICODE解码
	public YxrPermanentString jsonHtmlEncode = new YxrPermanentString();

	public YxrPermanentModuleCellHttpJson() {
		cellName.elementValue = "HTTP协议JSON对象";
		editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneHttpJson";
		jsonTestUrls.elementValue = "http://"+YxrServerContent.PLATE_SERVER_IP+":"
			+YxrServerContent.PLATE_SERVER_PORT+"/yxrdevelop/YxrHttpDeveloperModuleJson";
	}

	public YxrPermanentPageData getModuleCellDataList(
			YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize){

		//合成HTTP请求所需的参数集名称与本对象定义的参数名一致，如需要其它参数可
		//在本方法前面自行添加，相反不需要的删除
		//HTTP请求相关参数的Map
		Map requestMap = new HashMap();

		//参数集名称与本对象中指定的参数名一致
		Map paraMap = new HashMap();
		//定义在模块信息中的查询条件参数集的定义，这些参数是可以支持动态
		//填入定义，也就是说presetPara的keyName是静态的，但val的取值是
		//可以支持动态填入的
		int i;
		for(i=0;i<jsonParaKey.elementValue.size();i++){
			Object keyObj = jsonParaKey.elementValue.get(i);
			if(keyObj==null)continue;
			Object valObj = jsonParaVal.elementValue.get(i);
			if(valObj==null)continue;
			paraMap.put(keyObj.toString(), valObj.toString());
		}
		if(System.currentTimeMillis()>16902){
			//从系统附加的查询条件参数集
			Set keySet = parameter.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()){
				Object keyObj = keyIte.next();
				if(keyObj==null)continue;
				Object valObj = parameter.elementValue.get(keyObj);
				if(valObj==null)continue;
				paraMap.put(keyObj.toString(), valObj.toString());
			}
		}
		//数据的POST提交类型
		paraMap.put("POST_PARAMETER_UPLOAD",jsonParaType.getNumberIntValue(0)+"");
		//加入分页查询所需的页号和页大小
		String pageNoName = jsonPageNoName.toString();
		String pageNoValue = dataPageNo.toString();
		if(pageNoName.length()>0&&pageNoValue.matches("\\d{1,}")){
			//页号本身是从0开始的，但因为有些分页查询的起始页号是从1开始，
			//所以在这里添加了一个起始页号（默认是0），主要反向使用，如果
			//起始页号从1开始的时候，在这里自动修正
			int pageNoInt = Integer.parseInt(pageNoValue);
			pageNoInt = pageNoInt + jsonStartPageNo.getNumberIntValue(0);
			paraMap.put(pageNoName, ""+pageNoInt);
		}
		String pageSizeName = jsonPageSizeName.toString();
		String pageSizeValue = dataPageSize.toString();
		if(pageSizeName.length()>0&&pageNoValue.matches("\\d{1,}")){
			paraMap.put(pageSizeName, pageSizeValue);
		}
		//添加测试所需的参数
		String tmpHttpUrls = (String)paraMap.get("HTTP_URLS_KEY");
		if(tmpHttpUrls==null||tmpHttpUrls.length()==0)
			tmpHttpUrls = jsonTestUrls.toString();

		// Prints the module cell id, URL and parameters when the server's JSON request flag is on.
		if(YxrModuleDataServer.PRINT_JSON_REQUEST){
			System.out.println(">>>>module cell uuid: "+uuid);
			System.out.println(">>>>module cell urls: "+tmpHttpUrls);
			System.out.println(">>>>module cell data: "+paraMap);
		}

		requestMap.put("HTTP_URLS_KEY", tmpHttpUrls);
		requestMap.put("HTTP_METHOD_KEY", jsonTestMethod.toString());
		requestMap.put("PARA_INFO_KEY", paraMap);

		//合成实现本对象所需完成的数据内容形式
		YxrPermanentPageData jsonPageData = new YxrPermanentPageData();
		jsonPageData.pageNo.elementValue = dataPageNo.elementValue;
		jsonPageData.pageSize.elementValue = dataPageSize.elementValue;

		//请求HTTP方服务服务器发送数据
		YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
		String jsonHtml = clientRequest.requestHttpServer(requestMap);

		//数据为空
		if(jsonHtml==null){
			System.out.println(">>>no json requested");
			return jsonPageData;
		}

		//去掉前后空格
		jsonHtml = jsonHtml.trim();
		if(jsonHtml.length()<2){
			System.out.println(">>>no json data");
			return jsonPageData;
		}

		//首尾字符
		char firstChar = jsonHtml.charAt(0);
		char lastChar = jsonHtml.charAt(jsonHtml.length()-1);
		//如果以{开头，但没有以}结尾，则可添加结束句
		if(firstChar=='{'&&lastChar!='}'){
			//json文本最后增加一个}，闭合Map
			jsonHtml = jsonHtml+"}";
		}
		//如果以[开头，但没有以]结尾，则可添加结束句
		if(firstChar=='['&&lastChar!=']'){
			//json文本最后增加一个]，闭合List
			jsonHtml = jsonHtml+"]";
		}
		//二级Map模式下的分隔符，默认为冒号
		String mapSepStr = jsonMapSeparator.toString();
		char mapSepChar = ':';
		if(mapSepStr.length()==1)
			mapSepChar = mapSepStr.charAt(0);

		//解析前进行页面内容的编码转换，默认为空
		String jsonEncode = jsonHtmlEncode.toString();
		if(jsonEncode.equals("UNICODE")){
			jsonHtml = YxrEncodeUtil.decodeUnicode(jsonHtml);
		}

		//解析文本
		Object jsonObject = YxrJsonUtil.analyseJsonObject(jsonHtml, mapSepChar);
		//从第二个JSON对象开始读取数据
		Object curJsonObject = this.searchJsonObjectFromPath(jsonObject, jsonNodeList.elementValue);
		// Only a Map or List produces rows; a scalar or missing node leaves the list empty.
		if(curJsonObject!=null&&
		  (curJsonObject instanceof Map||curJsonObject instanceof List)){
			this.getAllDataMapFromJson(curJsonObject,jsonPageData.dataList.elementValue);
		}

		//读取数据的总数
		int pageListCount = -1;
		// A count that is missing or cannot be parsed leaves -1, which triggers the estimate
		// below.
		if(jsonDataCount.elementValue.size()>0){
			Object countJsonObject = this.searchJsonObjectFromPath(jsonObject, jsonDataCount.elementValue);
			try{if(countJsonObject!=null)
				pageListCount = Integer.parseInt(countJsonObject.toString());
			}catch(Exception ex){}
		}

		//通用JSON中没有给出查询数据的总数
		if(pageListCount<=0){
			//当前获取到的查询记录数
			int currSizeInt = jsonPageData.dataList.elementValue.size();
			//当前的页码
			int pageNoInt = dataPageNo.getNumberIntValue(0);
			//当前的页大小
			int pageSizeInt = dataPageSize.getNumberIntValue(12);
			//当前页码之前的记录数
			int prevSizeInt = pageNoInt*pageSizeInt;
			//当前页码的数据量与当前页大小相同，假设有下一页
			if(currSizeInt==pageSizeInt){
				pageListCount = prevSizeInt + pageSizeInt + 1;
			}else{
				pageListCount = prevSizeInt + currSizeInt;
			}
		}

		jsonPageData.dataCount.elementValue = new Long(pageListCount);

		return jsonPageData;
	}

	//获取查询结果集中键名列表，这个键名相当于列名称
	public List getResultKeyNameList(){
		// Each configured key serves as both key and display text.
		List keyNameList = new ArrayList();
		for(int i=0;i<jsonCellKey.elementValue.size();i++){
			YxrPermanentString cellKeyPer = (YxrPermanentString)jsonCellKey.elementValue.get(i);
			YxrPermanentKeyText keyTxt = new YxrPermanentKeyText(cellKeyPer,cellKeyPer);
			keyNameList.add(keyTxt);
		}
		return keyNameList;
	}

	//从JSON数据中，查找所有的MAP组成的MAP列表
	protected void getAllDataMapFromJson(Object curJsonObject,List dataMapList){
		if(curJsonObject instanceof Map){
			Map curJsonMap = (Map)curJsonObject;
			YxrPermanentMap jsonDataMap = this.getDataMapFromJson("", curJsonMap);
			dataMapList.add(jsonDataMap);
		}
		else if(curJsonObject instanceof List){
			List curJsonList = (List)curJsonObject;
			//既不是Map也不是String的数据记录，不做处理
			for(int i=0;i<curJsonList.size();i++){
				//从数据记录中提取分行数据，且子对象不能为空
				Object subJsonObject = curJsonList.get(i);
				if(subJsonObject==null)continue;
				//子对象是嵌套对象
				if(subJsonObject instanceof Map){
					Map curJsonMap = (Map)subJsonObject;
					YxrPermanentMap jsonDataMap = this.getDataMapFromJson("", curJsonMap);
					dataMapList.add(jsonDataMap);
				}
				//数据记录保存在列表中
				else if(subJsonObject instanceof String){
					YxrPermanentMap jsonDataMap = new YxrPermanentMap();
					jsonDataMap.elementValue.put(new YxrPermanentString("ListDataString"),new YxrPermanentString(subJsonObject.toString()));
					dataMapList.add(jsonDataMap);
				}
			}
		}
	}

	//从JSON数据中，组成的数据MAP
	protected YxrPermanentMap getDataMapFromJson(String headStr,Map curJsonMap){
		YxrPermanentMap jsonDataMap = new YxrPermanentMap();
		Set keySet = curJsonMap.keySet();
		Iterator keyIte = keySet.iterator();
		//逐个Node检查，如果子项是List，不应该在这里检查了
		while(keyIte.hasNext()){
			Object keyObj = keyIte.next();
			if(keyObj==null)continue;
			Object valObj = curJsonMap.get(keyObj);
			if(valObj==null)continue;
			//去除名字前后空格
			String keyStr = keyObj.toString().trim();
			//逐层获取
			if(valObj instanceof Map){
				Map subJsonMap = (Map)valObj;
				YxrPermanentMap subJsonDataMap = this.getDataMapFromJson(keyStr+".", subJsonMap);
				//将Map中的数据都添加进来，都放在一个Map中
				jsonDataMap.elementValue.putAll(subJsonDataMap.elementValue);
			}else{
				YxrPermanentString keyPer = new YxrPermanentString(headStr+keyStr);
				YxrPermanentString valPer = new YxrPermanentString(valObj.toString());
				jsonDataMap.elementValue.put(keyPer, valPer);
			}
		}
		return jsonDataMap;
	}

	//根据JSON值路径获取到JSON值节点
	protected Object searchJsonObjectFromPath(Object jsonObject,List pathList){
		int jsonNodeCount = pathList.size();
		//只查询一级JSON名，就是本身
		if(jsonNodeCount<=1)return jsonObject;
		Object curJsonObject = jsonObject;
		for(int i=1;i<jsonNodeCount;i++){
			YxrPermanentString jsonNamePer = (YxrPermanentString)pathList.get(i);
			String jsonNameStr = jsonNamePer.toString();
			//节点名后可能带有[]，如：list[0]，此时取[]内部的字符
			int startIndex = jsonNameStr.indexOf("[");
			int endIndex = jsonNameStr.indexOf("]");
			//截取[]内部的字符
			if(startIndex>0&&endIndex>startIndex){
				jsonNameStr = jsonNameStr.substring(startIndex+1, endIndex);
			}
			if(curJsonObject instanceof Map){
				Map curJsonMap = (Map)curJsonObject;
				curJsonObject = curJsonMap.get(jsonNameStr);
			}
			//一般来说JSON中的节点是不会出现同名的，但支持Map中List的嵌套
			else if(curJsonObject instanceof List){
				List curJsonList = (List)curJsonObject;
				try{
					int curJsonIndex = Integer.parseInt(jsonNameStr);
					curJsonObject = curJsonList.get(curJsonIndex);
				}catch(Exception ex){}
			}
			//没有子一级节点
			if(curJsonObject==null)break;
		}
		return curJsonObject;
	}

}
