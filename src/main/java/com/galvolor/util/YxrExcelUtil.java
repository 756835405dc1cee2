/*
 * Converts between jxl workbooks and plain string grids. readExcelFromStream turns one sheet into
 * a rows-by-columns String array, which the file reader and readModuleCellData build on.
 * readModuleCellData treats the first row as titles, maps chosen columns onto result keys and cuts
 * the data rows into a page. saveExcelIntoStream goes the other way, writing one sheet per
 * YxrExcelModel with a bold title row above its contents.
 */
package com.galvolor.util;

import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromFile;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.excel.YxrExcelModel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.CellType;
import jxl.CellView;
import jxl.DateCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * excel utility
 */
public class YxrExcelUtil {
	
	/**
	 * read content from input stream
	 * @param inputStream
	 * @param sheetIndex
	 * @return
	 */
	public static String[][] readExcelFromStream(InputStream inputStream, int sheetIndex) throws Exception {
        int[] sizes = new int[2];
        Workbook workBook = Workbook.getWorkbook(inputStream);
		Sheet workSheet = workBook.getSheet(sheetIndex);
		int rowCount = workSheet.getRows();
		sizes[0] = rowCount;
		int colCount = workSheet.getColumns();
		sizes[1] = colCount;
		
		// Array.newInstance with both sizes builds a rectangular rowCount by colCount array whose
		// slots start as null.
		String[][] excelArr = (String[][]) Array.newInstance(String.class, sizes);
		for(int i = 0; i < rowCount; i++){
			for(int j = 0; j < colCount; j++){
				// jxl takes the column first and the row second, the reverse of the array indexes.
				Cell excelCell = workSheet.getCell(j, i);
				CellType cellType = excelCell.getType();
				// Date cells are formatted through YxrPermanentDate.formatDateTime instead of
				// using getContents. A date cell with no date leaves its slot null, while every
				// other cell type stores its display text.
				if(cellType == CellType.DATE){
					DateCell dateCell = (DateCell)excelCell;
					Date cellDate = dateCell.getDate();
					if(cellDate != null){
						excelArr[i][j] = YxrPermanentDate.formatDateTime(cellDate);
					}
				}else{
					excelArr[i][j] = excelCell.getContents();
				}
			}
		}
		return excelArr;
	}
	
	/**
	 * read content from input file
	 * @param filePath
	 * @param sheetIndex
	 * @return
	 */
	public static String[][] readExcelFromFile(String filePath, int sheetIndex) throws Exception{
		// This stream is closed here once reading ends, and on a read failure the exception
		// propagates after the file is closed.
		FileInputStream inputStream = new FileInputStream(filePath);
		try{
			return readExcelFromStream(inputStream, sheetIndex);
		}finally{
			inputStream.close();
		}
	}
	
	/**
	 * 读取EXCEL数据来源单元的文件，第一页第一行是标题，其后每行是一条数据
	 * @param fileCell  EXCEL数据来源单元：cellFilePath文件路径，cellResultList结果键名，
	 *                  cellColumnList对应的列（列号，或第一行中的标题；没有则按结果的序号取列）
	 * @param dataPageNo 数据页数（从0开始）
	 * @param dataPageSize 每页数据条数，小于1时取全部数据
	 * @return 模块单元数据列表
	 */
	public static YxrPermanentPageData readModuleCellData(YxrPermanentModuleCellFromFile fileCell, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize){
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		String[][] excelArr;
		try{
			// The first sheet is read in full and the stream is closed before any mapping. Any
			// failure while opening or reading is printed and gives a null result instead of an
			// exception.
			FileInputStream inputStream = new FileInputStream(fileCell.cellFilePath.toString());
			try{
				excelArr = readExcelFromStream(inputStream, 0);
			}finally{
				inputStream.close();
			}
		}catch(Exception err){
			err.printStackTrace();
			return null;
		}
		List resultList = fileCell.cellResultList.elementValue;
		List columnList = fileCell.cellColumnList.elementValue;
		String[] titles = excelArr.length > 0 ? excelArr[0] : new String[0];
		// Each result key gets one column index. A blank or missing columnList entry uses the
		// key's own position, and digits give a zero-based column. Anything else is matched
		// case-insensitively against the titles, and the first match wins. With columns ["",
		// "Age"] over titles [Name, Id, Age], the indexes are 0 and 2, and a title with no match
		// stays -1.
		int[] colIndexes = new int[resultList.size()];
		for(int i = 0; i < resultList.size(); i++){
			String colStr = (i < columnList.size() && columnList.get(i) != null) ? columnList.get(i).toString().trim() : "";
			colIndexes[i] = -1;
			if(colStr.length() == 0){
				colIndexes[i] = i;
			}else if(colStr.matches("\\d+")){
				colIndexes[i] = Integer.parseInt(colStr);
			}else{
				for(int j = 0; j < titles.length; j++){
					if(colStr.equalsIgnoreCase(titles[j])){
						colIndexes[i] = j;
						break;
					}
				}
			}
		}
		// The title row is not counted, so a sheet of 26 rows holds 25 records, and record r sits
		// at excelArr[r + 1].
		int dataCount = excelArr.length > 0 ? excelArr.length - 1 : 0;
		int pageNo = dataPageNo == null ? 0 : dataPageNo.getNumberIntValue(0);
		int pageSize = dataPageSize == null ? -1 : dataPageSize.getNumberIntValue(-1);
		int startRow = 0;
		int endRow = dataCount;
		// With a positive page size, the window is clamped to the data: page 2 of size 10 over 25
		// records covers records 20 to 24, and a page past the end is empty. Otherwise every
		// record is returned.
		if(pageSize > 0){
			startRow = Math.min(dataCount, Math.max(pageNo, 0) * pageSize);
			endRow = Math.min(dataCount, startRow + pageSize);
		}
		for(int r = startRow; r < endRow; r++){
			String[] rowArr = excelArr[r + 1];
			YxrPermanentMap dataMap = new YxrPermanentMap();
			for(int i = 0; i < resultList.size(); i++){
				int col = colIndexes[i];
				// A column of -1 or past the row width, or a null cell, stores an empty string, so
				// every map holds every result key.
				String cellStr = (col >= 0 && col < rowArr.length) ? rowArr[col] : null;
				dataMap.elementValue.put(new YxrPermanentString(String.valueOf(resultList.get(i))), new YxrPermanentString(cellStr == null ? "" : cellStr));
			}
			pageData.dataList.elementValue.add(dataMap);
		}
		pageData.pageNo.elementValue = new Long(pageNo);
		// Without paging, the reported page size equals the record count.
		pageData.pageSize.elementValue = new Long(pageSize > 0 ? pageSize : dataCount);
		pageData.dataCount.elementValue = new Long(dataCount);
		return pageData;
	}
	
	/**
	 * save excel file into output stream
	 * @param sheetList : list of {@link YxrExcelModel}
	 * @param saveStream
	 */
	public static void saveExcelIntoStream(List sheetList, OutputStream saveStream) throws Exception{
        // Sheets are created in list order at index i. Titles go in row 0 and contents row j goes
        // in row j + 1.
        WritableWorkbook workBook = Workbook.createWorkbook(saveStream);
		for(int i = 0; i < sheetList.size(); i++){
			YxrExcelModel excelModel = (YxrExcelModel)sheetList.get(i);
			WritableSheet workSheet = workBook.createSheet(excelModel.sheetName, i);

			//添加title
			WritableCellFormat headerFormat = new WritableCellFormat();
			// jxl format errors are ignored, so title cells keep whatever part of the bold,
			// centred Times 12 format was set before the failure.
			try{
				WritableFont headerFont = new WritableFont(WritableFont.TIMES, 12, WritableFont.BOLD);
				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				headerFormat.setFont(headerFont);
			}catch(Exception jxlErr){
			}
			CellView cellView = new CellView();
			cellView.setAutosize(true);
			for(int j = 0; j < excelModel.titles.length; j++){
				String titleStr = excelModel.titles[j];
				workSheet.setColumnView(j, cellView);
				Label xlsCell = new Label(j, 0, titleStr);
				xlsCell.setCellFormat(headerFormat);
				workSheet.addCell(xlsCell);
			}
			
			//添加content
			for(int j = 0; j < excelModel.contents.length; j++){
				for(int m = 0; m < excelModel.contents[j].length; m++){
					String resultStr = excelModel.contents[j][m];
					Label xlsCell = new Label(m, j + 1, resultStr);
					workSheet.addCell(xlsCell);
				}
			}
		}
		
		// The workbook is written and closed, and then the caller's stream is closed as well.
		workBook.write();
		workBook.close();
		saveStream.close();
	}
	
	/**
	 * test
	 * @param args
	 */
	public static void main(String[] args){
		// Builds three sheets, each with eight titles and an 8x8 grid, and writes them out,
		// dropping any exception.
		List modelList = new ArrayList();
		final int sheetCount = 3;
		for(int i = 0; i < sheetCount; i++){
			YxrExcelModel excelModel = new YxrExcelModel();
			modelList.add(excelModel);
			excelModel.sheetName = "SheetName"+i;
			excelModel.titles = new String[8];
			int[] sizes = {8, 8};
			excelModel.contents = (String[][]) Array.newInstance(String.class, sizes);
			for(int j = 0; j < 8; j++){
				excelModel.titles[j] = "title_"+j;
				for(int k = 0; k < 8; k++){
					excelModel.contents[j][k] = "Content_"+j+k;
				}
			}
		}
		
		try{
			saveExcelIntoStream(modelList, new FileOutputStream("c:\\testexcel.xls"));
		}catch(Exception err){
		}
	}
}
