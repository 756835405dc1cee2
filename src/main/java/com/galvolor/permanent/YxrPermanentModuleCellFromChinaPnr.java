/*
 * Builds a data page for a module cell by posting configured parameters to a remote HTTP endpoint
 * and turning its JSON reply into rows of string maps. getModuleCellDataList walks the parallel
 * parameter lists in configured order. For each enabled entry it resolves the value against the
 * caller's input, encodes the MerPriv value and signs the flagged values into ChkValue, then hands
 * the map to submitDataFromHttp. The reply's CmdId picks which nested list becomes the rows, and
 * changeStringToPermanent converts each row. getResultKeyNameList supplies the output column keys
 * for the selected command index.
 */
package com.galvolor.permanent;

import com.galvolor.opensrc.YxrOpenSourceChinaPnr;
import com.galvolor.opensrc.server.YxrOpenSourceServer;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.util.YxrEncodeUtil;
import com.galvolor.util.YxrJsonUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 汇付天下接口数据来源
 */
public class YxrPermanentModuleCellFromChinaPnr extends YxrPermanentModuleCell
{
	/**
	 * Computed once when the class loads and sent as a request header on every request this class
	 * makes.
	 */
	private static final String CHINAPNR_SESSION = "YXRSESSIONNAME="+AYxrPermanentObject.getPermanentUuid();
	public YxrPermanentString chinaPnrServer = new YxrPermanentString();
	public YxrPermanentNumber chinaPnrCommand = new YxrPermanentNumber();
	/**
	 * Parameter names; chinaPnrValue, chinaPnrFill and chinaPnrCheck are read at the same index,
	 * so each must be at least as long as this list or the loop throws IndexOutOfBoundsException.
	 */
	public YxrPermanentList chinaPnrParam = new YxrPermanentList();
	public YxrPermanentList chinaPnrMemo = new YxrPermanentList();
	public YxrPermanentList chinaPnrValue = new YxrPermanentList();
	/**
	 * An entry of "1" includes the parameter at that index in the request; any other value, or
	 * null, skips it entirely, so it also adds nothing to the signed text.
	 */
	public YxrPermanentList chinaPnrFill = new YxrPermanentList();
	/**
	 * An entry of "1" appends that parameter's resolved value to the text that ChkValue signs.
	 */
	public YxrPermanentList chinaPnrCheck = new YxrPermanentList();
	/**
	 * 构造方法
	 */
	public YxrPermanentModuleCellFromChinaPnr()
	{
		this.cellName.elementValue = "汇付天下接口获取数据";
		this.chinaPnrServer.elementValue = "http://mertest.chinapnr.com/muser/publicRequests";
		this.editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneChinaPnr";
	}
	
	/**
	 * 获取模块单元数据列表
	 * 
	 * @param parameter 输入数据值 
	 * @param dataPageNo 数据页数
	 * @param dataPageSize 每页数据条数
	 * @return 模块单元数据列表
	 */
	@Override
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize)
	{
		List tmpPnrParam = this.chinaPnrParam.elementValue;
		List tmpPnrValue = this.chinaPnrValue.elementValue;
		List tmpPnrCheck = this.chinaPnrCheck.elementValue;
		List tmpPnrFill = this.chinaPnrFill.elementValue;
		// The parameter list sets the loop length, and entries are handled strictly in configured
		// order because the signature depends on that order.
		int tmpPnrSize = tmpPnrParam.size();
		StringBuffer checkString = new StringBuffer();
		Map paraMap = new HashMap();
		int i;
		for(i=0;i<tmpPnrSize;i++)
		{
			YxrPermanentString pnrFillVal = (YxrPermanentString) tmpPnrFill.get(i);
			if(pnrFillVal!=null && pnrFillVal.toString().equals("1"))
			{
				YxrPermanentString pnrParaKey = (YxrPermanentString) tmpPnrParam.get(i);
				YxrPermanentString pnrParaVal = (YxrPermanentString) tmpPnrValue.get(i);
				YxrPermanentString pnrCheckVal = (YxrPermanentString) tmpPnrCheck.get(i);
				// Resolves the configured value against the caller's input map before any encoding
				// or signing, so both work on the resolved text.
				pnrParaVal = YxrActionUtil.getOperatorString(pnrParaVal,parameter.elementValue);
				// MerPriv is sent encoded: its text is turned into UTF-8 bytes and passed through
				// encodeBasePlate, and the platform charset is used only if the UTF-8 lookup
				// throws.
				if(pnrParaKey.toString().equals("MerPriv"))
				{
					String valString = pnrParaVal.toString();
					byte [] valInfo;
					try
					{
						valInfo = valString.getBytes("UTF-8");
					}
					catch(Exception e)
					{
						valInfo = valString.getBytes();
					}
					pnrParaVal.elementValue = YxrEncodeUtil.encodeBasePlate(valInfo);
				}
				// 需要参与签名的参数值按顺序拼接
				if(pnrCheckVal.toString().equals("1"))
				{
					checkString.append(pnrParaVal.toString());
				}
				// ChkValue is signed over only the flagged values seen before it, so it must come
				// after every signed parameter. For example, with A=1 and then B=2, both flagged,
				// followed by ChkValue, the signed text is "12". If ChkValue itself is flagged,
				// its unsigned value is appended before signing.
				if(pnrParaKey.toString().equals("ChkValue"))
				{
					pnrParaVal.elementValue = YxrOpenSourceServer.signCheckValue(checkString.toString());
				}
				// A later entry with the same key replaces an earlier one in the map.
				paraMap.put(pnrParaKey.toString(),pnrParaVal.toString());
			}
		}
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		String urls = this.chinaPnrServer.toString();
		// A failed request returns null, which leaves the page empty with a count of 0.
		String htmlStr = this.submitDataFromHttp(paraMap,urls);
		if(htmlStr!=null)
		{
			htmlStr = htmlStr.trim();
			// Only a body starting with a brace is parsed; any other reply yields an empty page.
			if(htmlStr.startsWith("{"))
			{
				Map jsonMap = (Map) YxrJsonUtil.analyseJsonObject(htmlStr,':');
				if(jsonMap!=null)
				{
					String cmdId = (String) jsonMap.get("CmdId");
					// Known commands take their rows from a named nested list, and a missing or
					// non-list entry gives no rows. An unknown command becomes a single row
					// holding the whole object.
					if(cmdId!=null)
					{
						List dataList = new ArrayList();
						if(cmdId.equals("QueryAccts"))
						{
							Object detailsObj = jsonMap.get("AcctDetails");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("Reconciliation"))
						{
							Object detailsObj = jsonMap.get("ReconciliationDtoList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("TrfReconciliation"))
						{
							Object detailsObj = jsonMap.get("TrfReconciliationDtoList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("CashReconciliation"))
						{
							Object detailsObj = jsonMap.get("CashReconciliationDtoList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("SaveReconciliation"))
						{
							Object detailsObj = jsonMap.get("SaveReconciliationDtoList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("QueryReturnDzFee"))
						{
							Object detailsObj = jsonMap.get("DatedBatchList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("QueryCardInfo"))
						{
							Object detailsObj = jsonMap.get("UsrCardInfolist");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("CreditAssignReconciliation"))
						{
							Object detailsObj = jsonMap.get("BidCaReconciliationList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("FssPurchaseReconciliation"))
						{
							Object detailsObj = jsonMap.get("FssReconciliationList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else if(cmdId.equals("FssRedeemReconciliation"))
						{
							Object detailsObj = jsonMap.get("FssReconciliationList");
							if(detailsObj!=null && detailsObj instanceof List)
							{
								dataList.addAll((List) detailsObj);
							}
						}
						else
						{
							dataList.add(jsonMap);
						}
						// Each row must be a Map whose values are strings, or the casts here and
						// in changeStringToPermanent throw ClassCastException, which nothing here
						// catches.
						for(i=0;i<dataList.size();i++)
						{
							Map subMap = (Map) dataList.get(i);
							YxrPermanentMap dataMap = this.changeStringToPermanent(subMap);
							pageData.dataList.elementValue.add(dataMap);
						}
					}
					else
					{
						// A reply without CmdId is returned as one row.
						YxrPermanentMap dataMap = this.changeStringToPermanent(jsonMap);
						pageData.dataList.elementValue.add(dataMap);
					}
				}
			}
		}
		// The count is the number of rows actually built and the page number is fixed at 0, so one
		// call returns everything the endpoint sent.
		int dataCount = pageData.dataList.elementValue.size();
		pageData.dataCount.elementValue = new Long(dataCount);
		pageData.pageNo.elementValue = new Long(0);
		return pageData;
	}
	
	/**
	 * 获取结果键值关键字列表
	 * 
	 * @return 结果键值关键字列表
	 */
	@Override
	public List getResultKeyNameList()
	{
		List resultKeyList = new ArrayList();
		// Uses 0 as the index when no command number is set; the key/text entries are copied into
		// a new list before returning.
		int commandIndex = this.chinaPnrCommand.getNumberIntValue(0);
		List outerList = YxrOpenSourceChinaPnr.getChinaPnrOuter(commandIndex);
		for(int i=0;i<outerList.size();i++)
		{
			YxrPermanentKeyText keyTxtObj = (YxrPermanentKeyText) outerList.get(i);
			resultKeyList.add(keyTxtObj);
		}
		return resultKeyList;
	}
	
	/**
	 * Sends the map as a URL-encoded form body by POST and reads the whole reply as UTF-8 text.
	 * Any exception is printed and null is returned instead.
	 */
	private String submitDataFromHttp(Map httpMap,String urls)
	{
		String htmlStr = null;
		try
		{
			URL httpUrls = new URL(urls);
			HttpURLConnection httpConn = (HttpURLConnection)httpUrls.openConnection();
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setRequestMethod("POST");
			httpConn.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
			httpConn.setRequestProperty("Accept","*/*");
			httpConn.setRequestProperty("Accept-Charset","gzip, deflate");
			httpConn.setRequestProperty("Set-Cookie",CHINAPNR_SESSION);
			StringBuffer parasb = new StringBuffer();
			Set keySet = httpMap.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext())
			{
				String paraKey = (String) keyIte.next();
				String paraVal = (String) httpMap.get(paraKey);
				if(parasb.length()>0)
				{
					parasb.append("&");
				}
				// Keys and values are URL encoded as UTF-8 and joined in HashMap order, not
				// configured order.
				parasb.append(URLEncoder.encode(paraKey,"UTF-8")+"="+URLEncoder.encode(paraVal,"UTF-8"));
			}
			String paraStr = parasb.toString();
			httpConn.getOutputStream().write(paraStr.getBytes());
			InputStream stream = httpConn.getInputStream();
			byte [] htmlInfo = YxrInputStream.readInfoFromStream(stream);
			htmlStr = new String(htmlInfo,"UTF-8");
			httpConn.disconnect();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return htmlStr;
	}
	
	/**
	 * Wraps each key and string value in a new permanent string; a null map gives an empty map.
	 */
	private YxrPermanentMap changeStringToPermanent(Map jsonMap)
	{
		YxrPermanentMap dataMap = new YxrPermanentMap();
		if(jsonMap!=null)
		{
			Set keySet = jsonMap.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext())
			{
				String key = (String) keyIte.next();
				String val = (String) jsonMap.get(key);
				dataMap.elementValue.put(new YxrPermanentString(key), new YxrPermanentString(val));
			}
		}
		return dataMap;
	}
	
	private List getDataListFromJson(Map jsonMap,String listName)
	{
		Object detailsObj = jsonMap.get("AcctDetails");
		if(detailsObj!=null && detailsObj instanceof List)
		{
			return (List) detailsObj;
		}
		return null;
	}
}
