package com.galvolor.util;

import com.galvolor.permanent.YxrPermanentDate;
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
        // sizes holds {rows, columns}, so the returned array is indexed [row][column] and every
        // row has the full sheet width.
        int[] sizes = new int[2];
        Workbook workBook = Workbook.getWorkbook(inputStream);
		Sheet workSheet = workBook.getSheet(sheetIndex);
		int rowCount = workSheet.getRows();
		sizes[0] = rowCount;
		int colCount = workSheet.getColumns();
		sizes[1] = colCount;
		
		String[][] excelArr = (String[][]) Array.newInstance(String.class, sizes);
		for(int i = 0; i < rowCount; i++){
			for(int j = 0; j < colCount; j++){
				// jxl's getCell takes column first, then row, which is why j comes before i here.
				Cell excelCell = workSheet.getCell(j, i);
				CellType cellType = excelCell.getType();
				if(cellType == CellType.DATE){
					DateCell dateCell = (DateCell)excelCell;
					Date cellDate = dateCell.getDate();
					// A date cell with a null date leaves its slot null, so callers must accept
					// null entries as well as strings.
					if(cellDate != null){
						excelArr[i][j] = YxrPermanentDate.DEFAULT_DATETIME_FORMAT.format(cellDate);
					}
				}else{
					// Every type other than DATE, numbers included, comes back as jxl's display
					// text and not as a parsed value.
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
		// This stream is never closed here, and on a read failure the exception propagates with
		// the file still open.
		FileInputStream inputStream = new FileInputStream(filePath);
		String[][] excelArr = readExcelFromStream(inputStream, sheetIndex);
		return excelArr;
	}
	
	/**
	 * save excel file into output stream
	 * @param sheetList : list of {@link YxrExcelModel}
	 * @param saveStream
	 */
	public static void saveExcelIntoStream(List sheetList, OutputStream saveStream) throws Exception{
        WritableWorkbook workBook = Workbook.createWorkbook(saveStream);
		for(int i = 0; i < sheetList.size(); i++){
			YxrExcelModel excelModel = (YxrExcelModel)sheetList.get(i);
			WritableSheet workSheet = workBook.createSheet(excelModel.sheetName, i);

			//添加title
			WritableCellFormat headerFormat = new WritableCellFormat();
			// A font or format failure is ignored, so the title row is still written, just without
			// bold centred styling.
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
				// Titles fill row 0, so content row j is written to sheet row j + 1.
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
		
		// write() must come before close(), because jxl only emits the workbook bytes on write;
		// the caller's stream is closed here too.
		workBook.write();
		workBook.close();
		saveStream.close();
	}
	
	/**
	 * test
	 * @param args
	 */
	public static void main(String[] args){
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
			// This test writes three sheets, each with 8 titles and 8x8 contents, and silently
			// ignores any failure.
			saveExcelIntoStream(modelList, new FileOutputStream("c:\\testexcel.xls"));
		}catch(Exception err){
		}
	}
}
