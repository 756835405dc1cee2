/*
 * Describes one column of a run-time table: its name, owning table uuid, memo, length, scale,
 * flags and two type codes. Static factories build string, integer and decimal columns with
 * explicit flag values, and the system-column factories reuse them with the fixed names below.
 * getFieldType and getReflectType turn the type codes into display text, checkObjectValid checks
 * the column name, and isSystemFieldName tells system columns from user ones by case-insensitive
 * name.
 */
package com.galvolor.permanent;

// 表字段信息持久对象
public class YxrPermanentTableFieldMgr extends YxrPermanentTableStatic {

	/**
	 * The seven reserved column names checked by isSystemFieldName; each has a matching
	 * get...Field factory below.
	 */
	public static final String UUID_FIELD_NAME = "UUID";

	public static final String USER_FIELD_NAME = "CREATEUSER";

	public static final String COMPANY_FIELD_NAME = "CREATECOMPANY";

	public static final String DATE_FIELD_NAME = "CREATEDATE";

	public static final String RELATE_FIELD_NAME = "PARENTRELATE";

	public static final String STATUS_FIELD_NAME = "FLOWSTATUS";

	public static final String INSTANCE_FIELD_NAME = "FLOWINSTANCE";

	/**
	 * 字段和java对应关系
	 */

	public static final int UNKNOWN = -1;

	/**
	 * The type codes double as indexes into TYPE_NAME, so STRING, NUMBER and DOUBLE must stay 0, 1
	 * and 2.
	 */
	public static final int STRING = 0;

	public static final int NUMBER = 1;

	public static final int DOUBLE = 2;

	public static final int DATE = 3;

	/**
	 * Has three labels only. DATE has no entry, which is why getReflectType writes its label
	 * inline, and UNKNOWN is never used as an index here.
	 */
	public static final String[] TYPE_NAME = {"字符型", "整数型", "小数型"};

	/*
	 * 字段名
	 */
	public YxrPermanentString fieldName = new YxrPermanentString();

	/*
	 * 字段所在表UUID
	 */
	public YxrPermanentString tableUuid = new YxrPermanentString();

	/*
	 * 字段说明
	 */
	public YxrPermanentString fieldMemo = new YxrPermanentString();

	/*
	 * 字段长度
	 */
	public YxrPermanentNumber fieldLength = new YxrPermanentNumber(255L);

	/*
	 * 字段小数点
	 */
	public YxrPermanentNumber fieldScale = new YxrPermanentNumber();

	/*
	 * 唯一键标记
	 */
	public YxrPermanentBoolean isOnly = new YxrPermanentBoolean(false);

	/*
	 * 是否允许为空
	 */
	public YxrPermanentBoolean isNull = new YxrPermanentBoolean(true);

	/*
	 * 索引标记
	 */
	public YxrPermanentBoolean isIndex = new YxrPermanentBoolean(false);

	/*
	 * 字段类型
	 */
	public YxrPermanentNumber fieldType = new YxrPermanentNumber(0L);

	/*
	 * 真实对应的java类型
	 */
	public YxrPermanentNumber reflectType = new YxrPermanentNumber(0L);

	/**
	 * <b>function:</b> 获得UUID系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getUuidField() {
		// The only factory here that makes a column non-null, unique and indexed. Its length comes
		// from the inherited UUID_LENGTH, like the other uuid-valued system columns.
		YxrPermanentTableFieldMgr UUID_FIELD = getStringField(UUID_FIELD_NAME, "唯一标识", UUID_LENGTH);
		UUID_FIELD.isNull.elementValue = new Boolean(false);
		UUID_FIELD.isOnly.elementValue = new Boolean(true);
		UUID_FIELD.isIndex.elementValue = new Boolean(true);
		return UUID_FIELD;
	}

	/**
	 * <b>function:</b> 获得创建人员系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getCreateUserField() {
		return getStringField(USER_FIELD_NAME, "创建者", UUID_LENGTH);
	}

	/**
	 * <b>function:</b> 获得创建单位系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getCreateCompanyField() {
		return getStringField(COMPANY_FIELD_NAME, "创建公司", UUID_LENGTH);
	}

	/**
	 * <b>function:</b> 获得创建时间系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getCreateDateField() {
		// Creation time is stored as an integer column of length 8, not as a date type.
		return getNumberField(DATE_FIELD_NAME, "创建时间");
	}

	/**
	 * <b>function:</b> 获得关联系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getRelateField() {
		return getStringField(RELATE_FIELD_NAME, "关联字段", UUID_LENGTH);
	}

	/**
	 * <b>function:</b> 获得流程状态系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getFlowStatusField() {
		return getNumberField(STATUS_FIELD_NAME, "流转状态");
	}

	/**
	 * <b>function:</b> 获得流程实例系统字段
	 * @return
	 */
	public static final YxrPermanentTableFieldMgr getFlowInstanceField() {
		return getStringField(INSTANCE_FIELD_NAME, "流转实例UUID", UUID_LENGTH);
	}

	public String getTableMemo() {
		return "记录表字段";
	}

	public String toString() {
		return fieldName.toString();
	}

	/**
	 * The column name is the value returned for comparison, so field objects with the same name
	 * yield equal values here.
	 */
	public Object getEqualObject() {
		return fieldName.toString();
	}

	/**
	 * <b>function:</b> 得到字段类型和长度
	 * @return
	 */
	public String getFieldType() {
		StringBuffer sb = new StringBuffer();
		// A code with no branch, such as UNKNOWN or DATE, yields an empty string. Example: type 2,
		// length 18, scale 4 gives 小数型(18,4).
		int typeInt = fieldType.elementValue.intValue();
		if (typeInt == STRING) {
			sb.append(TYPE_NAME[STRING] + "(");
			sb.append(fieldLength.toString());
			sb.append(")");
		} else if (typeInt == NUMBER) {
			sb.append(TYPE_NAME[NUMBER] + "(");
			sb.append(fieldLength.toString());
			sb.append(")");
		} else if (typeInt == DOUBLE) {
			sb.append(TYPE_NAME[DOUBLE] + "(");
			sb.append(fieldLength.toString());
			sb.append(",");
			sb.append(fieldScale.toString());
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * <b>function:</b> 得到真实类型和长度
	 * @return
	 */
	public String getReflectType() {
		StringBuffer sb = new StringBuffer();
		// Same formatting as getFieldType, but reads reflectType and also handles DATE. The number
		// shown is fieldLength for every type.
		int typeInt = reflectType.elementValue.intValue();
		if (typeInt == STRING) {
			sb.append(TYPE_NAME[STRING] + "(");
			sb.append(fieldLength.toString());
			sb.append(")");
		} else if (typeInt == NUMBER) {
			sb.append(TYPE_NAME[NUMBER] + "(");
			sb.append(fieldLength.toString());
			sb.append(")");
		} else if (typeInt == DOUBLE) {
			sb.append(TYPE_NAME[DOUBLE] + "(");
			sb.append(fieldLength.toString());
			sb.append(",");
			sb.append(fieldScale.toString());
			sb.append(")");
		} else if (typeInt == DATE) {
			sb.append("日期型(");
			sb.append(fieldLength.toString());
			sb.append(")");
		}
		return sb.toString();
	}

	public String checkObjectValid() {
		String fieldNameStr = fieldName.toString();
		// An empty name is rejected first, since the character loop would pass it.
		if (fieldNameStr.length() == 0) {
			return "字段名不能为空";
		}
		for (int i = 0; i < fieldNameStr.length(); i ++) {
			char ch = fieldNameStr.charAt(i);
            // 65–90 and 97–122 are ASCII A–Z and a–z, so only letters and underscore pass. For
            // example, user_1 is rejected at the digit, and a non-ASCII name at its first
            // character.
            if (ch != '_' && (ch < 65 || ch > 90) && (ch < 97 || ch > 122)) {
				return "用字符与下划线字段名作字段名";
			}
		}
		
		// Null means the name is valid; otherwise the first problem found is returned as a
		// message.
		return null;
	}

	public boolean isSystemField() {
		return isSystemFieldName(fieldName.toString());
	}

	/**
	 * <b>function:</b> 字符型表字段
	 * @param fieldName
	 * @param fieldMemo
	 * @param length
	 * @return
	 */
	public static YxrPermanentTableFieldMgr getStringField(String fieldName, String fieldMemo, int length) {
		YxrPermanentTableFieldMgr field = new YxrPermanentTableFieldMgr();
		field.fieldName.elementValue = fieldName;
		field.fieldMemo.elementValue = fieldMemo;
		// Each factory sets every flag explicitly instead of relying on the field defaults, so
		// changing a default above does not change factory-built columns.
		field.fieldLength.elementValue = new Long(length);
		field.fieldType.elementValue = new Long(STRING);
		field.isOnly.elementValue = new Boolean(false);
		field.isNull.elementValue = new Boolean(true);
		field.isIndex.elementValue = new Boolean(false);
		return field;
	}

	/**
	 * <b>function:</b> 整数型表字段
	 * @param fieldName
	 * @param fieldMemo
	 * @return
	 */
	public static YxrPermanentTableFieldMgr getNumberField(String fieldName, String fieldMemo) {
		YxrPermanentTableFieldMgr field = new YxrPermanentTableFieldMgr();
		field.fieldName.elementValue = fieldName;
		field.fieldMemo.elementValue = fieldMemo;
		// Integer columns get length 8 whatever the caller needs.
		field.fieldLength.elementValue = new Long(8);
		field.fieldType.elementValue = new Long(NUMBER);
		field.isOnly.elementValue = new Boolean(false);
		field.isNull.elementValue = new Boolean(true);
		field.isIndex.elementValue = new Boolean(false);
		return field;
	}

	/**
	 * <b>function:</b> 小数型表字段
	 * @param fieldName
	 * @param fieldMemo
	 * @param scale
	 * @return
	 */
	public static YxrPermanentTableFieldMgr getDoubleField(String fieldName, String fieldMemo, int scale) {
		YxrPermanentTableFieldMgr field = new YxrPermanentTableFieldMgr();
		field.fieldName.elementValue = fieldName;
		field.fieldMemo.elementValue = fieldMemo;
		// Decimal columns are fixed at length 18; only the scale comes from the caller, so scale 2
		// displays as 小数型(18,2).
		field.fieldLength.elementValue = new Long(18);
		field.fieldScale.elementValue = new Long(scale);
		field.fieldType.elementValue = new Long(DOUBLE);
		field.isOnly.elementValue = new Boolean(false);
		field.isNull.elementValue = new Boolean(true);
		field.isIndex.elementValue = new Boolean(false);
		return field;
	}

	/**
	 * <b>function:</b> 检查是否为系统字段
	 * @param checkName
	 * @return
	 */
	public static boolean isSystemFieldName(String checkName) {
		// Case is ignored, so uuid or CreateDate also count as system names. A null checkName
		// throws NullPointerException.
		return checkName.equalsIgnoreCase(UUID_FIELD_NAME) || checkName.equalsIgnoreCase(USER_FIELD_NAME) || checkName.equalsIgnoreCase(COMPANY_FIELD_NAME)
			|| checkName.equalsIgnoreCase(DATE_FIELD_NAME) || checkName.equalsIgnoreCase(RELATE_FIELD_NAME) || checkName.equalsIgnoreCase(STATUS_FIELD_NAME)
			|| checkName.equalsIgnoreCase(INSTANCE_FIELD_NAME);
	}
}
