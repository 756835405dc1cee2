/*
 * Keeps import/export models in memory, backed by one ".yxr" file per model in the imexport
 * directory, and turns a model into an Excel sheet of table data. The single instance scans that
 * directory once, when the class loads. After that, the in-memory list is the only source used for
 * lookups. Submit and delete change the list and its file together. Export looks the model up by
 * uuid, queries its table through the table-model and base-operate servers, and writes the rows
 * with jxl into a byte array.
 */
package com.galvolor.imexport.server;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentImexportField;
import com.galvolor.permanent.YxrPermanentImexportTable;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.CellView;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 导入导出服务者 服务者单例模式
 * 
 */
public class YxrImexportServer
{
	/**
	 * Relative path, so it resolves against the process working directory; isInsideImexportPath
	 * canonicalises it on every call.
	 */
	public static final String IMEXPORT_PATH = "./imexport/";  //存放导入导出模型数据文件的目录
	
	/** 唯一实例 */
	private static YxrImexportServer instance = new YxrImexportServer();

	/** 导出模型 */
	private final List imexportList = new ArrayList();
	
	/**
	 * 构造方法
	 */
	private YxrImexportServer()
	{
		// Files added to the directory after this scan are never seen unless they are submitted
		// through this class.
		File filePath = new File(IMEXPORT_PATH);
		File[] subFile = filePath.listFiles();
		// listFiles returns null when the directory is missing or unreadable; the null check then
		// leaves the list empty instead of throwing.
		for(int i=0;(subFile!=null)&&(i<subFile.length);i++)
		{
			if(subFile[i].getName().endsWith(".yxr"))
			{
				try
				{
					// A file that cannot be read or cast is skipped silently, so one bad file does
					// not stop the others from loading.
					YxrPermanentImexportTable imexportTable = (YxrPermanentImexportTable)YxrInputStream.readObjectFromFile(subFile[i].getPath());
					if(imexportTable!=null)
						imexportList.add(imexportTable);
				}
				catch(Exception e)
				{
				}
			}
		}
	}

	/**
	 * 获取服务对象实例
	 * 
	 * @return YxrImexportServer
	 */
	public static YxrImexportServer getInstance()
	{
		return instance;
	}

	/**
	 * 检查文件是否位于导入导出模型目录之内
	 * 
	 * @param file 要检查的文件
	 * @return boolean true:位于目录内 false:不在目录内
	 */
	private static boolean isInsideImexportPath(File file)
	{
		try
		{
			String basePath = new File(IMEXPORT_PATH).getCanonicalPath() + File.separator;
			// The trailing separator keeps a sibling such as "./imexport2/x" from passing the
			// prefix test. Any IOException while resolving counts as outside.
			return file.getCanonicalPath().startsWith(basePath);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * 提交数据模型 1:模型编号不存在::则添加到数据模型集合中 2：模型编号已存在::则替换数据模型集合中的数据模型 3：需要把模型存放到文件系统中
	 * 
	 * @param ImexportModel
	 *            要提交的数据模型
	 * @return YxrPermanentBoolean true:成功 false:失败
	 */
	public YxrPermanentBoolean submitImexportModel(YxrPermanentImexportTable ImexportModel)
	{
		// 查找原模型表中有没有该数据模型，有则返回该模型索引
		int modelIndex = -1;
		for (int i = 0; i < this.imexportList.size(); i++)
		{
			YxrPermanentImexportTable imexportTable = (YxrPermanentImexportTable) this.imexportList.get(i);
			if (imexportTable.uuid.equals(ImexportModel.uuid))
			{
				modelIndex = i;
				break;
			}
		}
		
		boolean submitOk = true;
		// The file name is built from the uuid, so a uuid containing ".." or separators can
		// resolve outside the directory; the next check then returns false before anything is
		// written.
		String filePath = IMEXPORT_PATH + ImexportModel.uuid + ".yxr";
		if (!isInsideImexportPath(new File(filePath)))
			return new YxrPermanentBoolean(false);
		try
		{
			// The file is written before the list changes, so a failed write returns false and
			// leaves the in-memory list as it was.
			YxrOutputStream.sendObjectToFile(filePath, ImexportModel);
			if (modelIndex == -1)
				this.imexportList.add(ImexportModel);
			else
				this.imexportList.set(modelIndex, ImexportModel);
		}
		catch(Exception e)
		{
			submitOk = false;
		}

		return new YxrPermanentBoolean(submitOk);
	}

	/**
	 * 删除数据模型
	 * 
	 * @param ImexportUuid
	 *            数据模型UUID
	 * @return YxrPermanentBoolean true:成功
	 */
	public YxrPermanentBoolean deleteImexportModel(YxrPermanentString ImexportUuid)
	{
		for (int i = 0; i < this.imexportList.size(); i++)
		{
			YxrPermanentImexportTable imexportTable = (YxrPermanentImexportTable) this.imexportList.get(i);
			// Only the first model with a matching uuid is removed, because the loop breaks after
			// it.
			if (!imexportTable.uuid.equals(ImexportUuid))
				continue;

			// 删除着条数据
			this.imexportList.remove(i);
			
			// 删除文件
			File modelFile = new File(IMEXPORT_PATH + ImexportUuid + ".yxr");
			// The list entry is removed whatever this check decides; the file is deleted only when
			// its path resolves inside the directory and it exists.
			if (isInsideImexportPath(modelFile) && modelFile.exists())
				modelFile.delete();
			break;
		}

		// The result is true in every case, including when no model matched.
		return new YxrPermanentBoolean(true);
	}

	/**
	 * 根据UUID获取数据模型
	 * 
	 * @param ImexportUuid YxrPermanentString 
	 * @return YxrPermanentImexportTable 如果没有，则返回null
	 */
	public YxrPermanentImexportTable getImexportTable(YxrPermanentString ImexportUuid)
	{
		YxrPermanentImexportTable imexportTable;
		for (int i = 0; i < this.imexportList.size(); i++)
		{
			imexportTable = (YxrPermanentImexportTable) this.imexportList.get(i);
			if (imexportTable.uuid.equals(ImexportUuid))
				return imexportTable;
		}
		return null;
	}

	/**
	 * 获取数据模型列表
	 * 
	 * @param uuid YxrPermanentString 模块uuid，查询所指定的模块使用的数据模型
	 * @return YxrPermanentList 返回的数据模型列表 数据结构:YxrPermanentList列表内方法YxrPermanentKeyTextPnt的键值为模型UUID，对话框为模型名称，指针为备注
	 */
	public YxrPermanentList getImexportModelList(YxrPermanentString uuid)
	{
		YxrPermanentList modelList = new YxrPermanentList();
		for (int i = 0; i < this.imexportList.size(); i++)
		{
			YxrPermanentImexportTable imexportTable = (YxrPermanentImexportTable) imexportList.get(i);
			// A model whose moduleUuid is null is listed for every requested module; any other
			// model is listed only for its own module.
			if ((imexportTable.moduleUuid != null) && !imexportTable.moduleUuid.equals(uuid))
				continue;

			YxrPermanentKeyTextPnt keyTextPnt = new YxrPermanentKeyTextPnt();
			keyTextPnt.key.elementValue = imexportTable.uuid.toString();
			keyTextPnt.txt.elementValue = imexportTable.imexportName.toString();
			keyTextPnt.pnt.elementValue = imexportTable.imexportMemo.toString();
			modelList.elementValue.add(keyTextPnt);
		}
		return modelList;
	}

	/**
	 * 按导出模型导出数据文件
	 * 
	 * @param ImexportUuid YxrPermanentString 导出模型UUID
	 * @return YxrPermanentByteArray 导出文件
	 */
	public YxrPermanentByteArray exportDataByModel(YxrPermanentString ImexportUuid)
	{
		// 获取导出模型
		YxrPermanentImexportTable ImexportTable = this.getImexportTable(ImexportUuid);
		if (ImexportTable == null)
			return null;

		// 获取导出模型的查询语句
		YxrTableModelServer server = YxrTableModelServer.getInstance();
		// Returns null both when the model is unknown and when its table model is gone, so the
		// caller gets the same result for either case.
		YxrPermanentTableTableMgr imexportTableMgr = server.getTableModel(ImexportTable.imexportTable);
		if (imexportTableMgr == null)
			return null;

		// 获取分页数据列表用于导出
		String selectSql = imexportTableMgr.getSelectSql();
		YxrPermanentPageData pageData = YxrBaseOperateServer.getInstance().selectDataList(new YxrPermanentString(selectSql), new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L),imexportTableMgr.connectUuid);
		
		if (pageData == null)
			return null;
		
		// 获取导出模型字段断言
		List imexportFieldList = ImexportTable.imexportList.elementValue;
		Map keyValMap = new HashMap();
		for (int i=0;i<imexportFieldList.size();i++)
		{
			YxrPermanentImexportField imexportField = (YxrPermanentImexportField)imexportFieldList.get(i);
			int imexportType = imexportField.imexportType.getNumberIntValue(0);
			// Only fields of type 1 build a lookup map; type 2 fields are handled later in the row
			// loop.
			if(imexportType!=1)
				continue;
			
			String keyValStr = imexportField.imexportValue.toString();
			if(keyValStr.length()==0)
				continue;
			
			// The value must split into exactly three parts: a table uuid, a key field uuid and a
			// value field uuid. For example, "t1,f1,f2" is used, while "t1,f1" is skipped.
			String[] keyValArr = keyValStr.split(",");
			if(keyValArr.length!=3)
				continue;
			
			YxrPermanentTableTableMgr tableMgr = server.getTableModel(new YxrPermanentString(keyValArr[0]));
			if(tableMgr==null)
				continue;
			
			YxrPermanentTableFieldMgr keyFieldMgr = tableMgr.getFieldModelByUuid(new YxrPermanentString(keyValArr[1]));
			if(keyFieldMgr==null)
				continue;
			
			YxrPermanentTableFieldMgr valFieldMgr = tableMgr.getFieldModelByUuid(new YxrPermanentString(keyValArr[2]));
			if(valFieldMgr==null)
				continue;
			
			String tableNameStr = tableMgr.tableName.toString().toLowerCase();
			
			// The query selects the key field as XLSVALUE and the value field as BASEVALUE from
			// the lowercased table name.
			String selectKVsql = new StringBuilder("SELECT ")
					.append(keyFieldMgr.fieldName)
					.append(" XLSVALUE,")
					.append(valFieldMgr.fieldName)
					.append(" BASEVALUE FROM ")
					.append(tableNameStr)
					.toString();
			// The lookup query runs on the export table's connection, not on one that belongs to
			// the lookup table.
			YxrPermanentPageData kvPageData = YxrBaseOperateServer.getInstance().selectDataList(new YxrPermanentString(selectKVsql), new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L),imexportTableMgr.connectUuid);
			if(kvPageData==null)
				continue;
			
			Map subMap = new HashMap();
			// The map is registered before it is filled. If the query returned null, no map exists
			// and that field's values pass through unchanged.
			keyValMap.put(imexportField.uuid.toString(), subMap);
			
			for(int j=0;j<kvPageData.dataList.elementValue.size();j++)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap)kvPageData.dataList.elementValue.get(j);
				// String concatenation turns a missing column into the text "null". With duplicate
				// keys, the later row overwrites the earlier one.
				String xlsValue = ""+dataMap.elementValue.get(new YxrPermanentString("XLSVALUE"));
				String basValue = ""+dataMap.elementValue.get(new YxrPermanentString("BASEVALUE"));
				
				subMap.put(xlsValue, basValue);
			}
		}
		
		// 创建EXCEL文件
		try
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();

			// The workbook writes into memory; the bytes are complete only after write() and
			// close() at the end.
			WritableWorkbook workBook = Workbook.createWorkbook(output);

			// sheet名称
			WritableSheet workSheet = workBook.createSheet(ImexportTable.imexportName.toString(), 0);

			// 栏目是自动调整大小
			CellView cellView = new CellView();
			cellView.setAutosize(true);

			// 获取每个序号字段的断言
			List fieldMgrList = new ArrayList();
			for (int i = 0; i < imexportFieldList.size(); i++)
			{
				// Autosize is set on positions 0..n-1, while the labels go to each field's
				// imexportIndex column.
				workSheet.setColumnView(i, cellView);

				YxrPermanentImexportField imexportField = (YxrPermanentImexportField) imexportFieldList.get(i);
				YxrPermanentTableFieldMgr fieldMgr = imexportTableMgr.getFieldModelByUuid(imexportField.imexportField);
				// Nulls are kept, so this list stays index-aligned with imexportFieldList for the
				// row loop.
				fieldMgrList.add(fieldMgr);

				// 栏目名称
				String imexportName = imexportField.imexportName.toString();
				// The header falls back to the database field name only when no display name is
				// set and the field resolved.
				if ((imexportName.length() == 0) && (fieldMgr != null))
					imexportName = fieldMgr.fieldName.toString();
				
				// The same index call with the field's position is used for data cells, so each
				// field's header and values share one column.
				int colIndex = imexportField.imexportIndex.getNumberIntValue(i);
				Label xlsCell = new Label(colIndex,0,imexportName);
				workSheet.addCell(xlsCell);
			}

			// 导出数据列表填写
			List pageDataList = pageData.dataList.elementValue;
			for (int i = 0; i < pageDataList.size(); i++)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap) pageDataList.get(i);

				for (int j = 0; j < imexportFieldList.size(); j++)
				{
					YxrPermanentImexportField imexportField = (YxrPermanentImexportField) imexportFieldList.get(j);
					YxrPermanentTableFieldMgr fieldMgr = (YxrPermanentTableFieldMgr) fieldMgrList.get(j);
					// fieldMgr is null when the field uuid is not in the export table; the value
					// is then treated as empty.
					Object fieldValue = (fieldMgr == null) ? null : dataMap.elementValue.get(fieldMgr.fieldName);
					
					String imexportValue;
					if (fieldValue == null)
						imexportValue = "";
					else
						imexportValue = fieldValue.toString();
					
					int imexportType = imexportField.imexportType.getNumberIntValue(0);
					// Type 1 maps a non-empty raw value through its lookup map. For example, raw
					// "3" with a lookup row XLSVALUE "3", BASEVALUE "Open" writes "Open". A value
					// with no entry is written unchanged.
					if((imexportType==1)&&(imexportValue.length()>0))
					{
						Map subMap = (Map)keyValMap.get(imexportField.uuid.toString());
						if(subMap!=null)
						{
							String tmpFieldValue = (String)subMap.get(imexportValue);
							if(tmpFieldValue!=null)
								imexportValue = tmpFieldValue;
						}
					}
					else if(imexportType==2)
					{
						// Type 2 writes the field's configured value into every row, ignoring the
						// data.
						imexportValue = imexportField.imexportValue.toString();
					}
					
					int colIndex = imexportField.imexportIndex.getNumberIntValue(j);
					// Row i+1 because row 0 holds the headers.
					Label xlsCell = new Label(colIndex, i + 1, imexportValue);
					workSheet.addCell(xlsCell);
				}
			}

			// 关闭文件
			workBook.write();
			workBook.close();
			
			YxrPermanentByteArray array = new YxrPermanentByteArray();
			array.elementValue = output.toByteArray();
			output.close();
			return array;
		}
		catch (Exception e)
		{
			// Any jxl or stream failure returns null, which callers cannot tell apart from an
			// unknown model.
			return null;
		}
		
	}
}
