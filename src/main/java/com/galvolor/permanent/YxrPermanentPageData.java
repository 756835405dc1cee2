/*
 * Carries one page of map rows together with the paging numbers, and computes page counts and
 * page-number bars from them. getPageCount is the base for both bar methods. getJsonObject emits
 * the counters, a head-center-tail bar and every row as flat string fields. In the bars, -1 marks
 * a gap between runs of page numbers.
 */
package com.galvolor.permanent;

import java.util.Iterator;
import java.util.Set;

/*
 * 定义一个数据分页的对象------封装格式
 */
public class YxrPermanentPageData extends AYxrPermanentObject {
	/*
	 * Map数据的集合对象
	 */
	public YxrPermanentList dataList = new YxrPermanentList();
	/*
	 * 需要获取的页码
	 */
	public YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
	/*
	 * 每页显示的记录条数
	 */
	public YxrPermanentNumber pageSize = new YxrPermanentNumber(10);
	/*
	 * 数据的总条数
	 */
	public YxrPermanentNumber dataCount = new YxrPermanentNumber(0);
	/*
	 * 是否需要缓存Map
	 */
	public YxrPermanentBoolean assembleCache = new YxrPermanentBoolean(false);
	/*
	 * 数据保存类型
	 */
	public YxrPermanentNumber saveDataType = new YxrPermanentNumber(0);
	/*
	 * 缓存标识
	 */
	public YxrPermanentString assembleKeyName = new YxrPermanentString(
			"YXR_CACHE");

	/**
	 * 获取页面的总数
	 */
	public int getPageCount() {
		// The result is at least 1: a missing or non-positive pageSize or dataCount gives one
		// page, otherwise the count rounds up, so 1238 rows at 10 per page give 124 pages.
		int pageCount = 1;
		int dataCountInt = -1;
		int pageSizeInt = (pageSize.elementValue != null ? pageSize.elementValue
				.intValue()
				: -1);
		if (pageSizeInt > 0) {
			dataCountInt = (dataCount.elementValue != null ? dataCount.elementValue
					.intValue()
					: -1);
			if (dataCountInt > 0) {
				pageCount = (dataCountInt + pageSizeInt - 1) / pageSizeInt;
			}
		}
		return pageCount;
	}

	/**
	 * 根据本页分配各头部 中部以及尾部的个数--返回对应的数字序列数组
	 */
	public int[] getHeadCenterTailN(int headN, int centerN, int tailN) {
		int curCount = getPageCount();
		// 判断总页是否够分配比如:总页10，头部5，中部3，尾部5
		int hctCount = headN + centerN + tailN;
		// The two extra slots hold the -1 gap markers; when the full bar would not be shorter than
		// listing every page, all pages from 1 to pageCount are returned.
		if ((hctCount + 2) >= curCount) {// 需要加2其中的-1标识
			int[] intArr = new int[curCount];
			for (int i = 0; i < intArr.length; i++) {
				intArr[i] = i + 1;
			}
			return intArr;
		}
		int[] intArr = new int[hctCount + 2];
		int i = 0;
		for (i = 0; i < headN; i++) {
			intArr[i] = i + 1;
		}
		intArr[headN] = -1;
		// 获取中间的值 思路 得到当前页码值，获取-中间：centerN/2
		int curPageNo = pageNo.getNumberIntValue((curCount / 2));
		int midPageNo = curPageNo - (centerN / 2) + 1;
		if (midPageNo <= headN + 1) {
			midPageNo = headN + 1;
		}
		// This clamp keeps the center run ending just before the tail; for example, pageNo 124
		// gives start 115 and the run 115-119.
		if (midPageNo > (curCount - tailN - centerN)) {
			midPageNo = curCount - tailN - centerN + 1;
		}
		for (i = 0; i < centerN; i++) {
			intArr[headN + 1 + i] = midPageNo + i;
		}
		intArr[headN + centerN + 1] = -1;
		// 最后的数字
		int arrLen = intArr.length;
		// The tail is filled from the end backwards, so the last slot holds pageCount.
		for (i = 0; i < tailN; i++) {
			intArr[arrLen - i - 1] = curCount - i;
		}
		return intArr;
	}

	/**
	 * 获取中间部分的数字列表
	 * 
	 * @param centerN
	 * @return
	 */
	public int[] getCenterN(int centerN) {
		int curCount = getPageCount();
		if (curCount <= (centerN + 1)) {
			int[] intArr = new int[curCount];
			for (int i = 0; i < curCount; i++) {
				intArr[i] = i + 1;
			}
			return intArr;
		}
		int[] intArr = new int[centerN + 2];
		intArr[0] = -1;
		// The window is centered on the page count alone, not on pageNo: 124 pages with centerN 5
		// give -1,60,61,62,63,64,-1.
		int startIndex = ((curCount - centerN) / 2) + 1;
		for (int i = 0; i < centerN; i++) {
			intArr[i + 1] = startIndex + i;
		}
		intArr[intArr.length - 1] = -1;
		return intArr;
	}

	/**
	 * 获取分页对象的JSON对象
	 * 
	 * @return
	 */
	
	public String getJsonObject() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"pageNo\":\"" + pageNo.getNumberIntValue(0) + "\"");
		// A missing pageSize prints as 12 here, while getPageCount treats it as a single page.
		sb.append(",\"pageSize\":\"" + pageSize.getNumberIntValue(12) + "\"");
		sb.append(",\"dataCount\":\"" + dataCount.getNumberIntValue(0) + "\"");
		sb.append(",\"pageCount\":\"" + getPageCount() + "\"");
		int[] intArr = getHeadCenterTailN(5, 5, 5);
		StringBuffer intSb = new StringBuffer();
		for (int i = 0; i < intArr.length; i++) {
			if (i > 0) {
				intSb.append(",");
			}
			intSb.append("\"" + intArr[i] + "\"");
		}
		sb.append(",\"pageNoList\":[" + intSb.toString() + "]");
		sb.append(",\"dataList\":[");
		for (int i = 0; i < dataList.elementValue.size(); i++) {
			YxrPermanentMap dataMap = (YxrPermanentMap) dataList.elementValue
					.get(i);
			if (i > 0) {
				sb.append(",");
			}
			sb.append("{");
			Set keySet = dataMap.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			int j = 0;
			while (keyIte.hasNext()) {
				Object key = keyIte.next();
				String keyStr = (key == null ? "" : key.toString())
						.trim();
				// Keys and values are trimmed, have their quotes removed and backslashes doubled,
				// then lose form feed, backspace, tab, newline and carriage return, so each stays
				// one JSON string. Quotes are dropped rather than escaped.
				keyStr = keyStr.replaceAll("\'", "");
				keyStr = keyStr.replaceAll("\"", "");
				keyStr = keyStr.replace("\\", "\\\\");
				Object val = dataMap.elementValue.get(key);
				String valStr = (val == null ? "" : val.toString())
						.trim();
				valStr = valStr.replaceAll("\'", "");
				valStr = valStr.replaceAll("\"", "");
				valStr = valStr.replace("\\", "\\\\");
				keyStr = keyStr.replaceAll("\f", ""); // 去掉页面换行
				keyStr = keyStr.replaceAll("\b", "");
				keyStr = keyStr.replaceAll("	", ""); // 去掉页面换行
				keyStr = keyStr.replaceAll("\n", "");
				keyStr = keyStr.replaceAll("\r", "");
				valStr = valStr.replaceAll("\f", "");
				valStr = valStr.replaceAll("\b", "");
				valStr = valStr.replaceAll("	", "");
				valStr = valStr.replaceAll("\n", "");
				valStr = valStr.replaceAll("\r", "");
				if (j > 0) {
					sb.append(",");
				}
				// Every value is written as a string, and fields follow the map's own iteration
				// order.
				sb.append("\"" + keyStr + "\":\"" + valStr + "\"");
				j++;
			}
			sb.append("}");
		}
		sb.append("]");
		sb.append("}");
		return sb.toString();
	}

	// 测试入口
	public static void main(String[] args) {
		// Sets up the 124-page case traced in getHeadCenterTailN.
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		pageData.pageNo.elementValue = new Long(6);
		pageData.pageSize.elementValue = new Long(10);
		pageData.dataCount.elementValue = new Long(1238);
		int[] intArr = pageData.getHeadCenterTailN(5, 5, 5);
		System.out.println("" + intArr);
	}

}
