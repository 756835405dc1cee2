/*
 * Data cell that builds one SQL SELECT from its configured tables, result fields and condition
 * group, then runs it with paging through YxrBaseOperateServer. Table models come from
 * YxrTableModelServer by uuid, and the result cells then pick fields out of those tables.
 * getResultKeyNameList exposes the same cells as key and name pairs, with each key being the uuid
 * used as the column alias in the query.
 */
package com.galvolor.permanent;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.table.server.YxrTableModelServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrPermanentModuleCellFromBase extends YxrPermanentModuleCell {
	// 表格uuid列表
	public YxrPermanentList tableList = new YxrPermanentList();
	// 条件组
	public YxrPermanentWhereGroup whereGroup = new YxrPermanentWhereGroup();
	// 提取结果组
	public YxrPermanentList resultList = new YxrPermanentList();
	
	public YxrPermanentModuleCellFromBase(){
		this.cellName.elementValue = "数据服务中提取数据";
		this.editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneFromBase";
	}
	
	/**
	 * 获取表格数据
	 * @param parameter 参数Map
	 * @param dataPageNo 当前查询中的页号
	 * @param dataPageSize 当前数据分页的大小
	 * @return 表格数据信息
	 */
	public com.galvolor.permanent.YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize){
		// 获取相关表格
		YxrPermanentString connectUuid = null;
		StringBuffer tableSb = new StringBuffer();
		Map tableMap = new HashMap();
		YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
		// Tables unknown to the model server are skipped. The connection of the first table found
		// serves the whole query, and if no table is found an empty page is returned.
		for(int i=0;i<this.tableList.elementValue.size(); i++){
			YxrPermanentString tableUuid = (YxrPermanentString)(this.tableList.elementValue.get(i));
			YxrPermanentTableTableMgr tableModel = tableServer.getTableModel(tableUuid);
			if(tableModel == null){
				continue ;
			}
			// 放入缓存以备以后使用
			tableMap.put(tableUuid, tableModel);
			// 获取表格名称
			if(tableSb.length() > 0){
				tableSb.append(",");
			}
			tableSb.append(tableModel.getTableName());
			// 获取连接设置
			if(connectUuid == null){
				connectUuid = tableModel.connectUuid;
			}
		}
		if(tableSb.length() == 0){
			return new YxrPermanentPageData(); // 没找到相关表格,直接退出
		}
		
		// 获取相关字段组
		boolean hasStatic = false;
		StringBuffer resultSb = new StringBuffer();
		StringBuffer groupSb = new StringBuffer();
		StringBuffer orderSb = new StringBuffer();
		for(int i=0;i<this.resultList.elementValue.size(); i++){
			YxrPermanentResultCell resultCell = (YxrPermanentResultCell)(this.resultList.elementValue.get(i));
			// 获取表格模型
			YxrPermanentTableTableMgr tableModel = (YxrPermanentTableTableMgr)tableMap.get(resultCell.tableUuid);
			if(tableModel == null){
				System.out.println("not find table struct: "+resultCell.tableUuid);
				continue ;
			}
			// 获取字段模型
			YxrPermanentTableFieldMgr fieldModel = tableModel.getFieldModelByUuid(resultCell.fieldUuid);
			if(fieldModel == null){
				System.out.println("not find field in table["+tableModel.tableName+"]: "+resultCell.fieldUuid);
				continue ;
			}
			// 获取字段字符串
			String tableName = tableModel.tableName.toString().toLowerCase();
			String staticField = tableName + "." + fieldModel.fieldName;
			String staticTypeStr = resultCell.staticsType.toString();
			String orderField = resultCell.dataSortAsc.toString();
			// 添加到搜索字符中
			if(resultSb.length()>0){
				resultSb.append(",");
			}
			// A non-empty statistics type wraps the field as an aggregate, while plain fields go
			// to GROUP BY. For user.name with alias a and user.id with type count and alias b,
			// this gives user.name a,count(user.id) b grouped by user.name. GROUP BY is emitted
			// only when at least one aggregate exists.
			if(staticTypeStr.length()>0){
				hasStatic = true;
				resultSb.append(staticTypeStr+"("+staticField+") "+resultCell.uuid);
			}else{
				resultSb.append(staticField+" "+resultCell.uuid);
				// 添加分组字符
				if(groupSb.length()>0){
					groupSb.append(",");
				}
				groupSb.append(staticField);
			}
			// 添加排序
			if(orderField.length()>0){
				if(orderSb.length() > 0){
					orderSb.append(",");
				}
				orderSb.append(staticField+" "+orderField);
			}
		}
		
		// 获取完整搜索
		String whereStr = this.whereGroup.getWhereGroupSql(parameter.elementValue);
		
		// 生成分步sql
		StringBuffer selectSb = new StringBuffer();
		selectSb.append("SELECT ");					// 固定头信息
		selectSb.append(resultSb.toString());		// 结果字段组
		selectSb.append(" FROM ");					// 过程连接词语
		String tableNameStr = tableSb.toString();
		tableNameStr = tableNameStr.toLowerCase();
		selectSb.append(tableNameStr);				// 相关表格,多表格由逗号分隔符相连
		if(whereStr != null && whereStr.length()>0){
			selectSb.append(" WHERE ");				// 过程连接词语
			selectSb.append(whereStr);				// where字句
		}
		if(hasStatic && groupSb.length()>0){
			selectSb.append(" GROUP BY ");			// 分组字句连接
			selectSb.append(groupSb);				// 分组字段
		}
		if(orderSb.length() > 0){
			selectSb.append(" ORDER BY ");			// 排序语句连接
			selectSb.append(orderSb);				// 具体排序字段
		}
		
		// 连接数据库,获得数据列表
		YxrPermanentString selectSql = new YxrPermanentString(selectSb.toString());
		// 检测分页信息
		if(dataPageNo == null){
			dataPageNo = new YxrPermanentNumber(0L);
		}
		if(dataPageNo.elementValue == null){
			dataPageNo.elementValue = new Long(0L);
		}
		if(dataPageSize == null){
			dataPageSize = new YxrPermanentNumber(-1L);
		}
		if(dataPageSize.elementValue == null){
			dataPageSize.elementValue = new Long(-1L);
		}
		// 查询表格数据信息
		YxrBaseOperateServer dmlServer = YxrBaseOperateServer.getInstance();
		YxrPermanentPageData pageData = dmlServer.selectDataList(selectSql,dataPageNo,dataPageSize,connectUuid);
		// A null result becomes an empty page, so callers never receive null.
		if(pageData == null){
			pageData = new YxrPermanentPageData();
		}
		
		return pageData;
	}
	
	/**
	 * 获取结果字段列表
	 * @return 关键字与名称对列表
	 */
	public List getResultKeyNameList(){
		List keyList = new ArrayList();
		for(int i=0; i<this.resultList.elementValue.size(); i++){
			YxrPermanentResultCell resultCell = (YxrPermanentResultCell)(this.resultList.elementValue.get(i));
			if(resultCell != null){
				YxrPermanentKeyText keyText = new YxrPermanentKeyText(resultCell.uuid,resultCell.cellName);
				// The key text's own uuid is set to the result cell's uuid as a string.
				keyText.uuid.elementValue = resultCell.uuid.toString();
				keyList.add(keyText);
			}
		}
		return keyList;
	}
}
