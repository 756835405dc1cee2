/*
 * Uploads a base-station record with its photo to a remote endpoint and reports the outcome as a
 * single row holding result and error_msg. The row is preset to "failure", so each early return (a
 * missing parameter or no stored image) still reports failure with a message. After validation,
 * the image bytes are loaded through the plate business server and sent with the text fields in
 * one file request. Only a response containing "0000" switches the row to "success".
 */
package com.galvolor.develop.xunjian;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.develop.AYxrModuleCellDataFrom;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrModuleCellDataOrderUpload extends AYxrModuleCellDataFrom {
	
	/**
	 * Key names of the single result row, exposed through getCellKeyValList.
	 */
	private String [] keyValArray = {"result", "error_msg"};

	@Override
	public YxrPermanentPageData getModuleCellDataList(
			YxrPermanentMap parameter, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize) {
		YxrPermanentPageData taskPageData = new YxrPermanentPageData();
		
		YxrPermanentMap dataMap = new YxrPermanentMap();
		// The row is added before its values are filled, so every return path yields exactly one
		// row and a count of 1.
		taskPageData.dataList.elementValue.add(dataMap);
		taskPageData.dataCount.elementValue = new Long(1);
		dataMap.elementValue.put(new YxrPermanentString("result"), new YxrPermanentString("failure"));
		
		YxrPermanentString loginname = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("loginname")));
		YxrPermanentString BSname = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BSname")));
		YxrPermanentString BStype = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BStype")));
		YxrPermanentString BSdescription = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BSdescription")));
		YxrPermanentString BSlatitude = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BSlatitude")));
		YxrPermanentString BSlongitude = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BSlongitude")));
		YxrPermanentString BSphoto = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("BSphoto")));
		// paraArray and nameArray are parallel; the photo is reported under "imageUrl". The first
		// missing field in this order is named, e.g. missing BStype and BSphoto reports BStype.
		YxrPermanentString [] paraArray = {loginname, BSname, BStype, BSdescription, BSlatitude, BSlongitude, BSphoto};
		String [] nameArray = {"loginname", "BSname", "BStype", "BSdescription", "BSlatitude", "BSlongitude", "imageUrl"};
		
		for(int i = 0; i < paraArray.length; i++){
			if(paraArray[i] == null){
				dataMap.elementValue.put(new YxrPermanentString("error_msg"),
						new YxrPermanentString(nameArray[i] + "不能为空"));
				return taskPageData;
			}
		}
		
		// In debug mode a fixed placeholder is uploaded instead of the stored image
		int debug = 0;
		YxrPermanentByteArray imageInfo;
		if(debug == 1){
			imageInfo = new YxrPermanentByteArray("YxrPlate".getBytes());
		}else{
			YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
			// The BSphoto parameter is the key passed to getUploadFileInfo; a null result or
			// zero-length bytes ends with failure.
			imageInfo = plateServer.getUploadFileInfo(BSphoto);
			if(imageInfo == null || imageInfo.elementValue == null || imageInfo.elementValue.length == 0){
				dataMap.elementValue.put(new YxrPermanentString("error_msg"),
						new YxrPermanentString("没有获取到图片信息"));
				return taskPageData;
			}
		}
		
		// The endpoint can be set with the yxr.xunjian.upload system property.
		String urls = System.getProperty("yxr.xunjian.upload", "http://203.0.113.10/xjmng/tt.upload");
		Map headMap = new HashMap();
		Map paraMap = new HashMap();
		paraMap.put("funCode", "infoupload");
		paraMap.put("loginname", loginname.toString());
		paraMap.put("BSname", BSname.toString());
		paraMap.put("BStype", BStype.toString());
		paraMap.put("BSdescription", BSdescription.toString());
		paraMap.put("BSlatitude", BSlatitude.toString());
		paraMap.put("BSlongitude", BSlongitude.toString());
		// The BSphoto form field holds the literal name of the file part, the stored key travels
		// as imageUrl, and the bytes go in the file part named BSphoto.
		paraMap.put("BSphoto", "BSphoto");
		paraMap.put("imageUrl", BSphoto.toString());
		Map fileMap = new HashMap();
		fileMap.put("BSphoto", imageInfo.elementValue);
		YxrHttpClientRequest request = new YxrHttpClientRequest();
		String htmlString = request.requestFileHttpServer(urls, headMap, paraMap, fileMap);
		// Success is judged only by "0000" appearing anywhere in the body; on success error_msg is
		// set to an empty string.
		if(htmlString != null && htmlString.indexOf("0000") != -1){
			dataMap.elementValue.put(new YxrPermanentString("result"), new YxrPermanentString("success"));
			dataMap.elementValue.put(new YxrPermanentString("error_msg"), new YxrPermanentString(""));
		}else{
			dataMap.elementValue.put(new YxrPermanentString("error_msg"),
					new YxrPermanentString("提交数据失败"));
		}
		
		return taskPageData;
	}
	
	@Override
	public List getCellKeyValList(){
		// Key, text and uuid of each entry are all the result key name.
		List keyValList = new ArrayList();
		for(int i = 0; i < keyValArray.length; i++){
			YxrPermanentKeyText keyTxtObj = new YxrPermanentKeyText(keyValArray[i], keyValArray[i]);
			keyTxtObj.uuid.elementValue = keyValArray[i];
			keyValList.add(keyTxtObj);
		}
		return keyValList;
	}
	
	public static void main(String [] args){
		// Runs one upload with sample values for every required parameter and discards the result.
		YxrPermanentMap parameter = new YxrPermanentMap();
		parameter.elementValue.put(new YxrPermanentString("loginname"), new YxrPermanentString("testuser"));
		parameter.elementValue.put(new YxrPermanentString("BSname"), new YxrPermanentString("BSname-Test"));
		parameter.elementValue.put(new YxrPermanentString("BStype"), new YxrPermanentString("BStype"));
		parameter.elementValue.put(new YxrPermanentString("BSdescription"), new YxrPermanentString("BSdescription-Test"));
		parameter.elementValue.put(new YxrPermanentString("BSlatitude"), new YxrPermanentString("37.07077"));
		parameter.elementValue.put(new YxrPermanentString("BSlongitude"), new YxrPermanentString("114.43324"));
		parameter.elementValue.put(new YxrPermanentString("BSphoto"), new YxrPermanentString("BSphoto-Test"));
		
		YxrModuleCellDataOrderUpload orderUpload = new YxrModuleCellDataOrderUpload();
		orderUpload.getModuleCellDataList(parameter, new YxrPermanentNumber(0L), new YxrPermanentNumber(1L));
	}
}
