/*
 * Base for records stored as table rows. A subclass supplies its table model and its field values,
 * and the insert, update and delete helpers pass these to the model's SQL builders.
 * getSystemTableList names the system table record classes, one fresh instance each.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 表纪录对象的基类. <br>
 * 每个纪录对象由表模型(getPermanentTable)和字段值(getPermanentMap)得到SQL语句，
 * 由查询得到的字段值(setPermanentMap)还原纪录对象。字段值以大写字段名为键。
 */
public abstract class YxrPermanentTableObject extends YxrPermanentPlate {

	/**
	 * <b>function:</b> 得到纪录对应的表模型
	 */
	public abstract YxrPermanentTableTableMgr getPermanentTable();

	/**
	 * <b>function:</b> 得到纪录的字段值，键为字段名
	 */
	public abstract YxrPermanentMap getPermanentMap();

	/**
	 * <b>function:</b> 由字段值设置纪录
	 */
	public abstract void setPermanentMap(YxrPermanentMap dataMap);

	/**
	 * <b>function:</b> 表名：类名去掉YxrPermanent前缀后的大写形式，如YxrPermanentTableForm为TABLEFORM
	 */
	public String getTableName() {
		return getPermanentClassName().toUpperCase();
	}

	/**
	 * <b>function:</b> 表的备注
	 */
	public String getTableMemo() {
		// The memo falls back to the table name unless a subclass overrides it.
		return getTableName();
	}

	/**
	 * <b>function:</b> 表的初始纪录，默认为空
	 */
	public List getInitDataList() {
		return new ArrayList();
	}

	/**
	 * <b>function:</b> 由纪录的UUID得到纪录条件
	 */
	public String getUuidWhere() {
		// A record whose uuid is null produces the condition for the empty string.
		return YxrPermanentTableTableMgr.getUuidWhere(uuid == null ? "" : uuid.toString());
	}

	/**
	 * The model and field values are fetched at call time, so the SQL reflects the record as it is
	 * at that moment.
	 */
	public String getInsertSql() {
		return getPermanentTable().getInsertSql(getPermanentMap());
	}

	public String getUpdateSql(String whereStr) {
		return getPermanentTable().getUpdateSql(getPermanentMap(), whereStr);
	}

	public String getDeleteSql(String whereStr) {
		return getPermanentTable().getDeleteSql(whereStr);
	}

	/**
	 * <b>function:</b> 系统表清单，每个系统表一个纪录对象
	 */
	public static List getSystemTableList() {
		// New instances are created on every call. YxrPermanentManage registers their models in
		// this order, so a later entry with the same table name replaces an earlier one.
		List tableList = new ArrayList();
		tableList.add(new YxrPermanentTableTableMgr());
		tableList.add(new YxrPermanentTableFieldMgr());
		tableList.add(new YxrPermanentTableAuthorCompany());
		tableList.add(new YxrPermanentTableAuthorDept());
		tableList.add(new YxrPermanentTableAuthorRole());
		tableList.add(new YxrPermanentTableAuthorUser());
		tableList.add(new YxrPermanentTableModuleType());
		tableList.add(new YxrPermanentTableModuleSort());
		tableList.add(new YxrPermanentTableModuleInfo());
		tableList.add(new YxrPermanentTableModuleData());
		tableList.add(new YxrPermanentTableForm());
		tableList.add(new YxrPermanentTableFlow());
		tableList.add(new YxrPermanentTableFlowInstance());
		tableList.add(new YxrPermanentTableNodeInstance());
		tableList.add(new YxrPermanentTableTaskInstance());
		tableList.add(new YxrPermanentTableFlowNotice());
		tableList.add(new YxrPermanentTableNodeNotice());
		tableList.add(new YxrPermanentTableTaskNotice());
		tableList.add(new YxrPermanentTableTaskAgent());
		tableList.add(new YxrPermanentTableAutoAgent());
		tableList.add(new YxrPermanentTableTimerTask());
		tableList.add(new YxrPermanentTableCallQuartz());
		tableList.add(new YxrPermanentTableUserMessage());
		tableList.add(new YxrPermanentTableVaryManage());
		tableList.add(new YxrPermanentTableYesOrNo());
		tableList.add(new YxrPermanentTableDemoList());
		tableList.add(new YxrPermanentTableCooperate());
		tableList.add(new YxrPermanentTableCashList());
		tableList.add(new YxrPermanentTableDeveloper());
		tableList.add(new YxrPermanentTableDevelopCompany());
		tableList.add(new YxrPermanentTableAccessIpAddr());
		tableList.add(new YxrPermanentTableAccessPlate());
		tableList.add(new YxrPermanentObjectRelate());
		tableList.add(new YxrPermanentTableResource());
		tableList.add(new YxrPermanentTableSecure());
		return tableList;
	}
}
