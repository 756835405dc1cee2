/*
 * Issues increasing sequence numbers per orderUuid. The next number is cached in a static map
 * shared by all instances and saved to a file under ./coderule/ named by that uuid. The first use
 * of a uuid loads the number from that file, or from orderIndex if none can be read. Each call
 * returns the current number zero-padded to orderLength and stores the next one in both file and
 * cache.
 */
package com.galvolor.permanent;

import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取本地缓存序号编码规则类
 */
public class YxrPermanentViewCodeRuleOrder extends YxrPermanentViewCodeRule {

	public static final String CODE_RULE_PATH = "./coderule/";

	public YxrPermanentString orderUuid = new YxrPermanentString();
	public YxrPermanentNumber orderLength = new YxrPermanentNumber((long) 4);
	public YxrPermanentNumber orderIndex = new YxrPermanentNumber((long) 1);

	// 本地序号缓存，用于累加
	private static final Map ORDER_INDEX_MAP = new HashMap();

	public YxrPermanentViewCodeRuleOrder() {
		orderUuid.elementValue = getPermanentUuid();

		ruleName.elementValue = "顺序编码规则";
		ruleMemo.elementValue = "顺序号：开始号、序号长度";
	}

	public String createServerCodeRule(int startIndex, List ruleList) {
		Integer orderInt;
		// The lock covers reading the cache, writing the file and updating the cache, so
		// concurrent calls within one process get distinct numbers. A failed file write is
		// ignored, and the cache still advances.
		synchronized (ORDER_INDEX_MAP) {
		orderInt = (Integer) ORDER_INDEX_MAP.get(orderUuid.toString());

		// 读取文件，填入缓存
		String keyFile = CODE_RULE_PATH + orderUuid.toString();
		if (orderInt == null) {
			YxrPermanentNumber orderNumber = null;

			try {
				orderNumber = (YxrPermanentNumber) YxrInputStream.readObjectFromFile(keyFile);
			} catch (Exception e) {
				// 排除文件不存在
			}
			// A missing or unreadable file means the sequence begins at the configured orderIndex.
			if (orderNumber == null) {
				orderNumber = orderIndex;
			}

			orderInt = new Integer(orderNumber.getNumberIntValue(1));
		}

		// 写入文件
		try {
			YxrOutputStream.sendObjectToFile(keyFile, new YxrPermanentNumber(orderInt.intValue() + 1));
		} catch (Exception e) {
			// 排除不能写入
		}

		// 写入序列号缓冲
		ORDER_INDEX_MAP.put(orderUuid.toString(), new Integer(orderInt.intValue() + 1));
		}

		// 生成输出结果
		String orderStr = "" + orderInt;
		int orderLen = orderLength.getNumberIntValue(4);

		// Example: number 7 with length 4 becomes 0007; numbers longer than the length are left as
		// they are.
		while (orderStr.length() < orderLen) {
			orderStr = "0" + orderStr;
		}

		return orderStr;
	}

	public int getCodeRuleLength() {
		return orderLength.getNumberIntValue(4);
	}

	public String getRuleScript() {
		return "key=" + orderUuid + "; start=" + orderIndex + "; length=" + orderLength;
	}

}
