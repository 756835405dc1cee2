/*
 * Checks a module cell that gets its rows by running a named class. With its default class and one
 * key/value parameter it yields a one-row page, and with a class name that cannot be found it
 * yields null and no result keys. Each test builds its own cell, so the tests share no state.
 */
package com.galvolor.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromCode;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;

import org.junit.Test;

/**
 * A module cell whose rows come from a program class (IYxrModuleCellFromCode).
 */
public class YxrModuleCellDataFromTestTest {

	@Test
	public void codeCellReadsRowsFromItsClassWithItsParameters() {
		YxrPermanentModuleCellFromCode cell = new YxrPermanentModuleCellFromCode();
		cell.codeParaKey.elementValue.add(new YxrPermanentString("USER_UUID"));
		cell.codeParaVal.elementValue.add(new YxrPermanentString("LS"));
		// codeParaKey and codeParaVal are filled in step, so the first key pairs with the first
		// value; 0 and -1 are the same page arguments the module cell test in the server tests
		// passes.
		YxrPermanentPageData page = cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L));
		assertEquals(1, page.dataList.elementValue.size());
		YxrPermanentMap row = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("李四", row.elementValue.get(new YxrPermanentString("name")).toString());
		assertEquals(4, cell.getResultKeyNameList().size());
	}

	@Test
	public void unknownClassGivesNoPage() {
		YxrPermanentModuleCellFromCode cell = new YxrPermanentModuleCellFromCode();
		cell.codeClassName.elementValue = "com.galvolor.develop.NoSuchCell";
		assertNull(cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L)));
		assertEquals(0, cell.getResultKeyNameList().size());
	}
}
