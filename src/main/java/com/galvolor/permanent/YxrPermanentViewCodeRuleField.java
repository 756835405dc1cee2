/*
 * Produces the next sequence number for a code segment from a chosen table column. It reads the
 * largest stored value and increments the digits at this segment's offset. The table and field are
 * resolved through the table model server, and the row is fetched through the base operate server.
 * The result is zero-padded to orderLength. With withTime set, the date segment found in ruleList
 * is compared with today's date, and numbering restarts at orderIndex when they differ.
 */
package com.galvolor.permanent;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.table.server.YxrTableModelServer;

import java.util.List;

/**
 * 数据编码规则类
 *
 */
public class YxrPermanentViewCodeRuleField extends YxrPermanentViewCodeRule {

	public YxrPermanentString tableUuid = new YxrPermanentString();
	public YxrPermanentString tableName = new YxrPermanentString();
	public YxrPermanentString fieldUuid = new YxrPermanentString();
	public YxrPermanentString fieldName = new YxrPermanentString();
	public YxrPermanentNumber orderLength = new YxrPermanentNumber((long) 6);
	public YxrPermanentNumber orderIndex = new YxrPermanentNumber((long) 1);
	public YxrPermanentBoolean withTime = new YxrPermanentBoolean(false);

	public YxrPermanentViewCodeRuleField() {
		ruleName.elementValue = "数据编码规则";
		ruleMemo.elementValue = "表UUID，字段UUID，长度";
	}

	public String createServerCodeRule(int startIndex, List ruleList) {
		String resultCode = null;

		// 查找表数据
		YxrPermanentTableTableMgr tableMgr = YxrTableModelServer.getInstance().getTableModel(tableUuid);
		// Missing table, missing field and missing query result each return a fixed marker word
		// instead of a number; these markers are not padded.
		if (tableMgr == null) {
			resultCode = "notable";
			return resultCode;
		}

		// 查找字段数据
		YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(fieldUuid);
		if (fieldMgr == null) {
			resultCode = "nofield";
			return resultCode;
		}

		// 查找表中数据，并且排序取最大值
		String tableNameStr = tableMgr.tableName.toString();
		tableNameStr = tableNameStr.toLowerCase();

		// The column is sorted in descending order and only the first returned row is read, so the
		// value used is the one that sorts highest in the column's own ordering.
		YxrPermanentString selectSql = new YxrPermanentString("SELECT " + fieldMgr.fieldName + " FIELDORDER FROM "
				+ tableNameStr + " ORDER BY " + fieldMgr.fieldName + " DESC");
		YxrPermanentPageData pageData = YxrBaseOperateServer.getInstance().selectDataList(selectSql,
				new YxrPermanentNumber((long) 0), new YxrPermanentNumber((long) 1), tableMgr.connectUuid);

		if (pageData == null) {
			resultCode = "novalue";
			return resultCode;
		}

		// 计算已经取得的日期和最大编号
		String curTimeCode = null;
		int dateStartIndex = 0;
		int dateEndIndex = 0;
		boolean withTimeOk = false;
		YxrPermanentViewCodeRuleDate codeRuleDate = null;

		withTimeOk = withTime.getBooleanValue();
		// Walks ruleList adding up getCodeRuleLength to find where the first date rule's segment
		// starts and ends. For example, a 2-character constant followed by a yyyyMMdd date gives
		// indexes 2 to 10. Without a date rule, codeRuleDate stays null and the time check is
		// skipped.
		if (withTimeOk) {
			for (int i = 0; i < ruleList.size(); i++) {
				YxrPermanentViewCodeRule codeRule = (YxrPermanentViewCodeRule) ruleList.get(i);

				int ruleLength = codeRule.getCodeRuleLength();

				dateStartIndex = dateEndIndex;
				dateEndIndex = dateStartIndex + ruleLength;

				if (codeRule instanceof YxrPermanentViewCodeRuleDate) {
					codeRuleDate = (YxrPermanentViewCodeRuleDate) codeRule;
					break;
				}

			}
		}

		// 序列会自动长度补充
		int orderLen = orderLength.getNumberIntValue(6);
		int orderInd = orderIndex.getNumberIntValue(1);

		if (pageData.dataList.elementValue.size() > 0) {
			YxrPermanentMap rowData = (YxrPermanentMap) pageData.dataList.elementValue.get(0);

			Object valueObj = rowData.elementValue.get(new YxrPermanentString("FIELDORDER"));
			if (valueObj != null) {
				String valueStr = valueObj.toString();

				// 取相同日期值
				if (withTimeOk && codeRuleDate != null) {
					// A stored value shorter than the date rule's end offset restarts the sequence.
					if (valueStr.length() >= dateEndIndex) {
						curTimeCode = valueStr.substring(dateStartIndex, dateEndIndex);
					} else {
						curTimeCode = "";
					}
				}

				// Example: stored value XY000041 with startIndex 2 and length 6 gives 000041,
				// parsed as 41, so the result is 42. A value that is too short or not numeric
				// leaves resultCode null, and numbering starts over.
				if (valueStr.length() >= (startIndex + orderLen)) {
					String orderPart = valueStr.substring(startIndex, startIndex + orderLen);

					try {
						int maxValue = Integer.parseInt(orderPart) + 1;
						resultCode = "" + maxValue;
					} catch (Exception e) {
						// 当做数字出错处理
					}

				}
			}
		}

		// 比较时间戳，不匹配时时间戳以前达成的最大编号会重归为起始序号
		if (withTimeOk && codeRuleDate != null) {
			// Today's date is formatted by the date rule itself. A stored date segment that
			// differs, including an empty one cut from a short value, drops the incremented
			// number. A null curTimeCode (no stored value) leaves resultCode as it is.
			String codeDateStr = codeRuleDate.createServerCodeRule(dateStartIndex, ruleList);
			if (curTimeCode != null && curTimeCode.equals(codeDateStr) == false) {
				resultCode = null;
			}
		}

		// Falls back to orderIndex, which defaults to 1, when no usable stored value exists.
		if (resultCode == null) {
			resultCode = orderInd + "";
		}

		// Pads with leading zeros up to orderLen; a longer number is not truncated, so 1000000
		// with length 6 stays 7 characters.
		while (resultCode.length() < orderLen) {
			resultCode = "0" + resultCode;
		}

		return resultCode;
	}

	public int getCodeRuleLength() {
		return orderLength.getNumberIntValue(6);
	}

	public String getRuleScript() {
		return tableName + "." + fieldName + "(" + orderLength + ")";
	}

	/**
	 * The client side shows a table.field placeholder instead of querying, so its text length
	 * differs from getCodeRuleLength.
	 */
	public String createClientCodeRule(int startIndex, List ruleList) {
		return tableName + "." + fieldName;
	}

}
