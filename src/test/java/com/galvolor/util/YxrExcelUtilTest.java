package com.galvolor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromFileXls;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.excel.YxrExcelModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YxrExcelUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * One sheet named "users": a title row and three data rows. The TemporaryFolder rule removes
	 * the file after each test.
	 */
	private File writeSheet() throws Exception {
		YxrExcelModel model = new YxrExcelModel();
		model.sheetName = "users";
		model.titles = new String[] {"CODE", "NAME", "CITY"};
		model.contents = new String[][] {{"U1", "张三", "合肥"}, {"U2", "李四", "上海"}, {"U3", "王五", "北京"}};
		List sheets = new ArrayList();
		sheets.add(model);
		File file = tmp.newFile("users.xls");
		YxrExcelUtil.saveExcelIntoStream(sheets, new FileOutputStream(file));
		return file;
	}

	@Test
	public void rowsExportToXlsAndImportBack() throws Exception {
		File file = writeSheet();
		String[][] rows = YxrExcelUtil.readExcelFromFile(file.getPath(), 0);
		// The title row plus three data rows gives 4 rows, with the titles at index 0.
		assertEquals(4, rows.length);
		assertArrayEquals(new String[] {"CODE", "NAME", "CITY"}, rows[0]);
		assertArrayEquals(new String[] {"U2", "李四", "上海"}, rows[2]);
	}

	@Test
	public void moduleCellReadsItsRowsFromXls() throws Exception {
		File file = writeSheet();
		YxrPermanentModuleCellFromFileXls cell = new YxrPermanentModuleCellFromFileXls();
		cell.cellFilePath.elementValue = file.getPath();
		// result keys taken from a titled column, a column number, and the key's own position
		cell.cellResultList.elementValue.add(new YxrPermanentString("userName"));
		cell.cellResultList.elementValue.add(new YxrPermanentString("userCode"));
		cell.cellResultList.elementValue.add(new YxrPermanentString("city"));
		// "name" finds the NAME title column and feeds userName; "0" is column 0 (CODE) and feeds
		// userCode. "city" has no entry here, so it takes column 2 (CITY) by its own position.
		cell.cellColumnList.elementValue.add(new YxrPermanentString("name"));
		cell.cellColumnList.elementValue.add(new YxrPermanentString("0"));

		// Arguments 0 and -1 return every data row. dataCount counts data rows only, so the title
		// row is left out.
		YxrPermanentPageData all = cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L));
		assertEquals(3, all.dataList.elementValue.size());
		assertEquals(3L, all.dataCount.elementValue.longValue());
		YxrPermanentMap first = (YxrPermanentMap) all.dataList.elementValue.get(0);
		assertEquals("张三", first.elementValue.get(new YxrPermanentString("userName")).toString());
		assertEquals("U1", first.elementValue.get(new YxrPermanentString("userCode")).toString());
		assertEquals("合肥", first.elementValue.get(new YxrPermanentString("city")).toString());

		// With pages of two rows, page 1 holds only the third row (U3). dataCount still reports
		// all 3 rows.
		YxrPermanentPageData second = cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(1L), new YxrPermanentNumber(2L));
		assertEquals(1, second.dataList.elementValue.size());
		assertEquals(3L, second.dataCount.elementValue.longValue());
		YxrPermanentMap last = (YxrPermanentMap) second.dataList.elementValue.get(0);
		assertEquals("U3", last.elementValue.get(new YxrPermanentString("userCode")).toString());
	}

	@Test
	public void moduleCellWithMissingFileGivesNoPage() {
		YxrPermanentModuleCellFromFileXls cell = new YxrPermanentModuleCellFromFileXls();
		cell.cellFilePath.elementValue = new File(tmp.getRoot(), "none.xls").getPath();
		// A file that does not exist gives null, not an empty page.
		assertNull(cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L)));
	}
}
