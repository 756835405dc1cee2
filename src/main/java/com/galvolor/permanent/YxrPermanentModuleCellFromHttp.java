/*
 * Builds an HTTP request from stored parameter pairs, caller parameters and paging values, fetches
 * an HTML page, cuts it down to a tag range, wraps that range in a root tag and parses it as XML
 * into a page of row maps. All configuration sits in the public persistent fields, which
 * getModuleCellDataList reads in one pass. It uses indexOfIgnore and lastIndexOfIgnore to find the
 * scope range and getNodeAttrValue to read each column from a repeated node. getResultKeyNameList
 * exposes httpDataKey, whose entries are the same objects used as keys in each row map.
 */
package com.galvolor.permanent;

import com.galvolor.content.YxrServerContent;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.xml.YxrAnalyseXmlHtml;
import com.galvolor.xml.YxrAnalyseXmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrPermanentModuleCellFromHttp extends YxrPermanentModuleCell {

	//HTTP测试参数所需数据
	public YxrPermanentString httpTestUrls = new YxrPermanentString();//HTTP测试提交请求地址
	/**
	 * Passed unchanged as HTTP_METHOD_KEY in the request map.
	 */
	public YxrPermanentString httpTestMethod = new YxrPermanentString();

	//HTTP协议参数所需数据
	public YxrPermanentList httpParaKey = new YxrPermanentList();//HTTP提交请求所需参数列表keys
	/**
	 * Read at every index of httpParaKey, so it needs at least as many entries; a pair is dropped
	 * when either side is null.
	 */
	public YxrPermanentList httpParaVal = new YxrPermanentList();//HTTP提交请求所需参数列表vals

	//HTML解析所需数据
	public YxrPermanentString httpScopeNode = new YxrPermanentString();//目标数据可能的范围节点，用于缩小目标数据可能范围
	/**
	 * Any "[n]" suffix is cut off before matching, so only the tag name decides which child nodes
	 * become rows.
	 */
	public YxrPermanentString httpMoreNode = new YxrPermanentString();//循环取出目标数据时的重复标记
	public YxrPermanentList httpDataKey = new YxrPermanentList();//目标实际数据的键名描述
	/**
	 * Paired by index with httpDataKey; each entry is a path such as "td[1],title" that
	 * getNodeAttrValue resolves.
	 */
	public YxrPermanentList httpDataVal = new YxrPermanentList();//目标实际数据的取值描述
	public YxrPermanentString httpPageNoName = new YxrPermanentString();//HTTP提交请求所需页号参数
	public YxrPermanentString httpPageSizeName = new YxrPermanentString();//HTTP提交请求所需页大小参数
	public YxrPermanentList httpDataCount = new YxrPermanentList();//查询所得的记录总数所在的NODE节点路径和名称
	/**
	 * Added to the zero-based page number before it is sent, e.g. page 0 with a start of 1 is sent
	 * as 1.
	 */
	public YxrPermanentNumber httpStartPageNo = new YxrPermanentNumber(0);//分页查询起始页号

	/**
	 * Sets the display name and editor class, and points the test URL at the platform server's
	 * HTTP developer endpoint.
	 */
	public YxrPermanentModuleCellFromHttp() {
		cellName.elementValue = "HTTP协议HTML对象";
		editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneFromHttp";
		httpTestUrls.elementValue = "http://"+YxrServerContent.PLATE_SERVER_IP+":"
			+YxrServerContent.PLATE_SERVER_PORT+"/yxrdevelop/YxrHttpDeveloperModuleHttp";
	}

	/**
	 * Parameters are merged in order: stored pairs, then caller parameters, then paging values, so
	 * a later source replaces an earlier value with the same name.
	 */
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
		for(i=0;i<httpParaKey.elementValue.size();i++){
			Object keyObj = httpParaKey.elementValue.get(i);
			if(keyObj==null)continue;
			Object valObj = httpParaVal.elementValue.get(i);
			if(valObj==null)continue;
			paraMap.put(keyObj.toString(), valObj.toString());
		}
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
		//加入分页查询所需的页号和页大小
		String pageNoName = httpPageNoName.toString();
		String pageNoValue = dataPageNo.toString();
		// Page number is added only when a parameter name is configured and the value is all
		// digits.
		if(pageNoName.length()>0&&pageNoValue.matches("\\d{1,}")){
			//页号本身是从0开始的，但因为有些分页查询的起始页号是从1开始，
			//所以在这里添加了一个起始页号（默认是0），主要反向使用，如果
			//起始页号从1开始的时候，在这里自动修正
			int pageNoInt = Integer.parseInt(pageNoValue);
			pageNoInt = pageNoInt + httpStartPageNo.getNumberIntValue(0);
			paraMap.put(pageNoName, ""+pageNoInt);
		}
		String pageSizeName = httpPageSizeName.toString();
		String pageSizeValue = dataPageSize.toString();
		if(pageSizeName.length()>0&&pageNoValue.matches("\\d{1,}")){
			paraMap.put(pageSizeName, pageSizeValue);
		}
		//添加测试所需的参数
		String tmpHttpUrls = (String)paraMap.get("HTTP_URLS_KEY");
		if(tmpHttpUrls==null||tmpHttpUrls.length()==0)
			tmpHttpUrls = httpTestUrls.toString();
		requestMap.put("HTTP_URLS_KEY", tmpHttpUrls);
		requestMap.put("HTTP_METHOD_KEY", httpTestMethod.toString());
		requestMap.put("PARA_INFO_KEY", paraMap);

		//合成实现本对象所需完成的数据内容形式
		YxrPermanentPageData httpPageData = new YxrPermanentPageData();
		// The requested page number and size are copied into the result so the caller can see
		// which page it holds.
		httpPageData.pageNo.elementValue = dataPageNo.elementValue;
		httpPageData.pageSize.elementValue = dataPageSize.elementValue;

		//请求HTTP方服务服务器发送数据
		YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
		String httpHtml = clientRequest.requestHttpServer(requestMap);
		httpHtml = httpHtml.trim();

		//指定节点路字符串的结果，定义定位目标数据的范围
		int startIndex = 0;
		// Without a scope, the range covers the whole trimmed response.
		int endIndex = httpHtml.length();
		//HTTP数据定位时所需要添加的根节点名
		String rootTag = "";
		//指定节点路，包括标注和序号
		String httpScope = httpScopeNode.toString();
		if(httpScope.length()>0){
			// Scope entries look like "tag[n]". Each entry moves the start past the (n+1)-th
			// "<tag" and moves the end back to the (n+1)-th "</tag" from the end, searching from
			// the previous indexes, so later entries nest inside earlier ones. Example:
			// "table[0],tr[1]" finds the first table, then the second row inside it.
			String[] scopeArray = httpScope.split(",");
			for(i=0;i<scopeArray.length;i++){
				int tmpStartIndex = scopeArray[i].indexOf("[");
				int tmpEndIndex = scopeArray[i].indexOf("]");
				String httpTag = scopeArray[i].substring(0, tmpStartIndex);
				String httpNum = scopeArray[i].substring(tmpStartIndex+1,tmpEndIndex);
				//这里取出最后一个节点，就是追加到html的根节点名
				if(i==scopeArray.length-1){
					// The last entry's tag becomes the wrapper root, even when its index is not
					// numeric and the entry is skipped.
					rootTag = httpTag;
				}
				if(!httpNum.matches("\\d{1,}"))continue;
				int httpInt = Integer.parseInt(httpNum);
				int j;
				for(j=0;j<=httpInt;j++){
					startIndex = this.indexOfIgnore(httpHtml, "<"+httpTag, startIndex);
					if(startIndex==-1)break;
					// Stepping past "<"+tag means the next search cannot find the same opening tag
					// again.
					startIndex = startIndex+httpTag.length()+1;
				}
				for(j=0;j<=httpInt;j++){
					endIndex = this.lastIndexOfIgnore(httpHtml, "</"+httpTag, endIndex);
					// lastIndexOfIgnore returns the match's first character and the next call
					// searches before it, so each pass steps back over one more closing tag.
					if(endIndex==-1)break;
				}
			}
		}
		//跳过开始标记的剩余部分，定位到第一个>之后
		if(startIndex>=0){
			for(i=startIndex;i<endIndex;i++){
				char ch = httpHtml.charAt(i);
				if(ch=='>'){
					startIndex = i+1;
					break;
				}
			}
		}

		//截取定位到的数据范围
		if(startIndex>=0&&endIndex>startIndex){
			//取出了完整数据
			httpHtml = httpHtml.substring(startIndex, endIndex);
			//去除前后空格
			httpHtml = httpHtml.trim();
			//在HTTP数据的前后添加一个根节点，把HTTP数据进行ＸＭＬ处理
			if(rootTag.length()>0)
				httpHtml = "<"+rootTag+">"+httpHtml+"</"+rootTag+">";
		}

		//循环取出所定数据的对象标注，去掉[]中的序号部分
		String httpMore = httpMoreNode.toString();
		int tmpStartIndex = httpMore.indexOf("[");
		int tmpEndIndex = httpMore.indexOf("]");
		if(tmpStartIndex>=0&&tmpEndIndex>tmpStartIndex)
			httpMore = httpMore.substring(0,tmpStartIndex);

		//HTML解析
		YxrAnalyseXmlHtml xmlObj = new YxrAnalyseXmlHtml();

		xmlObj.setAnalyseXml(httpHtml);
		xmlObj.setNodeAttrCase(1);
		xmlObj.setNodeAttrCase(1);
		xmlObj.analyseXmlString();
		YxrAnalyseXmlNode xmlRoot = xmlObj.getXmlRoot();
		// Only direct children of the root are checked, and each child whose tag matches becomes
		// one row.
		List nodeList = xmlRoot.getChildNodeList();
		for(i=0;i<nodeList.size();i++){
			YxrAnalyseXmlNode subNode = (YxrAnalyseXmlNode)nodeList.get(i);
			if(subNode.tagId.equalsIgnoreCase(httpMore)){
				YxrPermanentMap dataMap = new YxrPermanentMap();
				httpPageData.dataList.elementValue.add(dataMap);
				List dataKeyList = httpDataKey.elementValue;
				List dataValList = httpDataVal.elementValue;
				// Loops over the value paths, so httpDataKey needs at least as many entries as
				// httpDataVal.
				for(int j=0;j<dataValList.size();j++){
					YxrPermanentString dataKeyPer = (YxrPermanentString)dataKeyList.get(j);
					YxrPermanentString dataValPer = (YxrPermanentString)dataValList.get(j);
					String dataValStr = dataValPer.toString();
					String nodeDataVal = this.getNodeAttrValue(subNode, dataValStr);
					dataMap.elementValue.put(dataKeyPer, new YxrPermanentString(nodeDataVal));
				}
			}
		}

		// Only pageNo, pageSize and dataList are filled in; dataCount is left untouched.
		return httpPageData;
	}

	//获取查询结果集中键名列表，这个键名相当于列名称
	public List getResultKeyNameList(){
		// Each configured key serves as both key and display text.
		List keyList = new ArrayList();
		int keyCount = httpDataKey.elementValue.size();
		for(int i=0;i<keyCount;i++){
			YxrPermanentString keyPer = (YxrPermanentString)httpDataKey.elementValue.get(i);
			YxrPermanentKeyText keyTxt = new YxrPermanentKeyText(keyPer,keyPer);
			keyList.add(keyTxt);
		}
		return keyList;
	}

	//查找不分大小写的指定字符位置
	private int indexOfIgnore(String srcStr,String dicStr,int startIndex){
		if(srcStr==null||srcStr.length()==0)return -1;
		if(dicStr==null||dicStr.length()==0)return startIndex;
		if(startIndex<0)startIndex = 0;
		int length = srcStr.length();
		int dicLen = dicStr.length();
		String uppStr = dicStr.toUpperCase();
		char uppCh = uppStr.charAt(0);
		String lowStr = dicStr.toLowerCase();
		char lowCh = lowStr.charAt(0);
		for(int i=startIndex;i<length;i++){
			char curCh = srcStr.charAt(i);
			// A cheap first-character test before comparing the whole pattern.
			if(curCh!=uppCh&&curCh!=lowCh)continue;
			//检查剩余部分是否相同
			boolean allIsSame = true;
			for(int j=0;j<dicLen;j++){
				char srcCh = srcStr.charAt(i+j);
				char uppDicCh = uppStr.charAt(j);
				char lowDicCh = lowStr.charAt(j);
				if(srcCh!=uppDicCh&&srcCh!=lowDicCh){
					allIsSame = false;
					break;
				}
			}
			//找到相同字符
			if(allIsSame==true)return i;
		}
		return -1;
	}

	//查找不分大小写的指定字符位置,找到后放回的位置为找到字符段的首字符位置
	//这个方法一般用于反向查询，如果从逆向查询中需要找到的字段才返回
	private int lastIndexOfIgnore(String srcStr,String dicStr,int startIndex){
		if(srcStr==null||srcStr.length()==0)return -1;
		if(dicStr==null||dicStr.length()==0)return startIndex;
		// Unlike indexOfIgnore, a negative start returns -1 instead of being clamped, which stops
		// the closing-tag loop.
		if(startIndex<0)return -1;
		int dicLen = dicStr.length();
		String uppStr = dicStr.toUpperCase();
		char uppCh = uppStr.charAt(dicLen-1);
		String lowStr = dicStr.toLowerCase();
		char lowCh = lowStr.charAt(dicLen-1);
		for(int i=startIndex-1;i>=0;i--){
			char curCh = srcStr.charAt(i);
			if(curCh!=uppCh&&curCh!=lowCh)continue;
			//检查剩余部分是否相同
			boolean allIsSame = true;
			for(int j=0;j<dicLen;j++){
				char srcCh = srcStr.charAt(i-j);
				char uppDicCh = uppStr.charAt(dicLen-j-1);
				char lowDicCh = lowStr.charAt(dicLen-j-1);
				if(srcCh!=uppDicCh&&srcCh!=lowDicCh){
					allIsSame = false;
					break;
				}
			}
			//找到相同字符,这里放回的是第一个字符的位置
			if(allIsSame==true)return i-dicLen+1;
		}
		return -1;
	}

	/**
	 * Every path part except the last steps down to the (n+1)-th child whose tag matches without
	 * regard to case; the last part names the attribute. Example: "td[1],title" reads the title
	 * attribute of the second td child. A one-part path reads the attribute from the node itself,
	 * and a missing step or attribute gives "".
	 */
	private String getNodeAttrValue(YxrAnalyseXmlNode xmlNode,String nodePath){
		String[] nodeArray = nodePath.split(",");
		YxrAnalyseXmlNode curNode = xmlNode;
		//查找到数据节点
		if(nodeArray.length>1){
			for(int i=0;i<nodeArray.length-1;i++){
				int startIndex = nodeArray[i].indexOf("[");
				int endIndex = nodeArray[i].indexOf("]");
				String nodeTag = nodeArray[i].substring(0, startIndex);
				String nodeNum = nodeArray[i].substring(startIndex+1,endIndex);
				int nodeInt = Integer.parseInt(nodeNum);
				List nodeList = curNode.nodeList;
				curNode = null;
				int nodeIndex = 0;
				for(int j=0;j<nodeList.size();j++){
					YxrAnalyseXmlNode tmpNode = (YxrAnalyseXmlNode)nodeList.get(j);
					if(tmpNode.tagId.equalsIgnoreCase(nodeTag)){
						nodeIndex ++;
						// The counter is one-based, so "[0]" selects the first matching child.
						if(nodeIndex==nodeInt+1){
							curNode = tmpNode;
							break;
						}
					}
				}
				if(curNode==null)break;
			}
			//没有找到子一级节点
			if(curNode==null)return "";
		}
		//查找属性名
		String nodeAttr = nodeArray[nodeArray.length-1];
		String nodeVal = (String)curNode.attrMap.get(nodeAttr);
		if(nodeVal==null)nodeVal="";
		return nodeVal;
	}

}
