/*
 * Tests, without a server, how the fixed system table classes derive a table model from their own
 * fields and build INSERT, UPDATE, DELETE and WHERE text from their values. They also cover
 * reading a row map back into an object that is reused, where-cell SQL for IS NULL, HEAD LIKE and
 * IN, and the HTML a print pane builds.
 */
package com.galvolor.permanent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The table model of the fixed system tables (from the class's own fields) and the SQL built from it.
 */
public class YxrPermanentTableModelTest {

	/**
	 * Model maps are keyed by YxrPermanentString, so every lookup wraps the upper-case name.
	 */
	private static YxrPermanentString key(String name) {
		return new YxrPermanentString(name);
	}

	@Test
	public void staticTableModelComesFromSimpleFields() {
		YxrPermanentTableTableMgr model = new YxrPermanentTableForm().getPermanentTable();
		assertEquals("TABLEFORM", model.getTableName());
		YxrPermanentTableFieldMgr first = (YxrPermanentTableFieldMgr) model.fieldList.elementValue.get(0);
		// The first field of a model is the uuid field, marked as only.
		assertEquals(YxrPermanentTableFieldMgr.UUID_FIELD_NAME, first.fieldName.toString());
		assertTrue(first.isOnly.getBooleanValue());
		assertNotNull(model.getFieldModelByName(key("FORMNAME")));
		assertEquals(YxrPermanentTableFieldMgr.NUMBER,
			model.getFieldModelByName(key("INDEXSHOWFORM")).fieldType.getNumberIntValue(-1));
		// views, actions, lists and nested table objects are not columns
		assertNull(model.getFieldModelByName(key("UPPERVIEW")));
		assertNull(model.getFieldModelByName(key("DATASAVELIST")));
		assertNull(model.getFieldModelByName(key("UPPERCALLQUARTZ")));
		// checkObjectValid returns null when the model has no problem.
		assertNull(model.checkObjectValid());
		// a subclass may lengthen one string field
		assertEquals(2000, new YxrPermanentTableDeveloper().getPermanentTable()
			.getFieldModelByName(key("DEVELOPMEMO")).fieldLength.getNumberIntValue(0));
		assertEquals(2000, new YxrPermanentTableDevelopCompany().getPermanentTable()
			.getFieldModelByName(key("COMPANYMEMO")).fieldLength.getNumberIntValue(0));
	}

	@Test
	public void everySystemTableHasAValidModel() {
		// Each system table's model must pass checkObjectValid and must print in upper case only.
		List tableList = YxrPermanentTableObject.getSystemTableList();
		for (int i = 0; i < tableList.size(); i++) {
			YxrPermanentTableTableMgr model = ((YxrPermanentTableObject) tableList.get(i)).getPermanentTable();
			assertNull(model + ": " + model.checkObjectValid(), model.checkObjectValid());
			assertEquals(model.toString(), model.toString().toUpperCase());
		}
	}

	@Test
	public void insertSqlQuotesTextAndStoresBooleanAndDateAsNumbers() {
		YxrPermanentTableTimerTask task = new YxrPermanentTableTimerTask();
		task.uuid.elementValue = "T1";
		// The single quote in this name must be doubled in the SQL text.
		task.taskTimerName.elementValue = "O'Neil";
		// A Date of 1234 milliseconds goes into the insert as the bare number 1234.
		task.endTaskTime.elementValue = new Date(1234L);
		String sql = task.getInsertSql();
		assertTrue(sql, sql.startsWith("INSERT INTO tabletimertask(UUID,"));
		assertTrue(sql, sql.contains("'O''Neil'"));
		assertTrue(sql, sql.contains(",1234"));
		assertEquals("UUID='T1'", task.getUuidWhere());
		YxrPermanentTableCallQuartz quartz = new YxrPermanentTableCallQuartz();
		// runAtClient false is stored as 0; QUARTZCANSTART, never set here, comes out as 1.
		quartz.runAtClient.elementValue = Boolean.FALSE;
		assertEquals(0, ((YxrPermanentNumber) quartz.getPermanentMap().elementValue.get(key("RUNATCLIENT"))).getNumberIntValue(-1));
		assertEquals(1, ((YxrPermanentNumber) quartz.getPermanentMap().elementValue.get(key("QUARTZCANSTART"))).getNumberIntValue(-1));
	}

	@Test
	public void updateNeverChangesUuidAndDeleteKeepsWhere() {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.uuid.elementValue = "F1";
		form.formName.elementValue = "name";
		// The update is built from the uuid where, and UUID is not among the SET columns, so an
		// update cannot move a row to another uuid.
		String sql = form.getUpdateSql(form.getUuidWhere());
		assertTrue(sql, sql.startsWith("UPDATE tableform SET "));
		assertTrue(sql, sql.endsWith(" WHERE UUID='F1'"));
		assertFalse(sql, sql.contains("SET UUID=") || sql.contains(",UUID="));
		assertEquals("DELETE FROM tableform WHERE UUID='F1'", form.getDeleteSql(form.getUuidWhere()));
	}

	@Test
	public void tableModelRowIsWrittenUnderItsOwnTableName() {
		// YxrTableModelServer.submitTableModel replaces "INTO <own name>" by "INTO tabletablemgr"
		YxrPermanentTableTableMgr model = new YxrPermanentTableTableMgr();
		model.tableName.elementValue = "MYTABLE";
		// The insert uses the model's own tableName in lower case, MYTABLE giving mytable, while
		// the class's own table name stays TABLETABLEMGR.
		assertTrue(model.getInsertSql().startsWith("INSERT INTO mytable(UUID,"));
		assertEquals("TABLETABLEMGR", new YxrPermanentTableTableMgr().getTableName());
	}

	@Test
	public void readMapRoundTripsAndClearsFieldsMissingFromTheRow() {
		// The plate's own developer object is written to a row map and read back into a fresh
		// object.
		YxrPermanentTableDeveloper developer = YxrPermanentTableDeveloper.getPlateDeveloper();
		YxrPermanentMap row = developer.getPermanentMap();
		// the database hands text columns back as strings and integer columns as numbers
		YxrPermanentTableDeveloper read = new YxrPermanentTableDeveloper();
		read.setPermanentMap(row);
		assertEquals(developer.uuid, read.uuid);
		// developValid returns as Boolean TRUE from the map.
		assertEquals(Boolean.TRUE, read.developValid.elementValue);
		assertEquals(developer.getDevelopVerify(), read.getDevelopVerify());
		// the object is reused for the next row: a value missing there must not stay behind
		row.elementValue.remove(key("DEVELOPVERIFY"));
		// A text 0 in the row reads back as Boolean FALSE, as a database text column would give
		// it.
		row.elementValue.put(key("DEVELOPVALID"), new YxrPermanentString("0"));
		read.setPermanentMap(row);
		// The verify value missing from the second row leaves an empty value, not the one from the
		// first read.
		assertEquals("", read.developVerify.toString());
		assertEquals(Boolean.FALSE, read.developValid.elementValue);
	}

	@Test
	public void emptyUuidGivesAWhereThatMatchesNothing() {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		// With no uuid object the where still compares UUID, to an empty text.
		form.uuid = null;
		assertEquals("UUID=''", form.getUuidWhere());
	}

	@Test
	public void whereCellIsNullWithoutTailAndHeadLike() {
		YxrPermanentWhereCell cell = new YxrPermanentWhereCell();
		YxrPermanentWhereValueSystem head = new YxrPermanentWhereValueSystem();
		head.tableName.elementValue = "t";
		head.fieldName.elementValue = "f";
		cell.headValue = head;
		// IS NULL needs no tail value, giving the head column and the relation followed by a
		// space.
		cell.whereRelate.elementValue = "IS NULL";
		assertEquals("t.f IS NULL ", cell.getWhereCellSql(new java.util.HashMap()));
		YxrPermanentWhereValueFunVarible tail = new YxrPermanentWhereValueFunVarible();
		tail.parameter.elementValue = "P";
		cell.tailValue = tail;
		// HEAD LIKE puts the % before the parameter value, so ab becomes '%ab' and only values
		// ending in ab match.
		cell.whereRelate.elementValue = "HEAD LIKE";
		java.util.Map para = new java.util.HashMap();
		para.put(new YxrPermanentString("P"), new YxrPermanentString("ab"));
		assertEquals("t.f LIKE  '%ab' ", cell.getWhereCellSql(para));
	}

	@Test
	public void printPaneOpensAParagraphForEachAlignmentItCloses() {
		YxrPermanentViewComponentPrintPane pane = new YxrPermanentViewComponentPrintPane();
		YxrPermanentPrintViewLabel label = new YxrPermanentPrintViewLabel();
		label.uuid.elementValue = "L1";
		// Alignment 2 gives a paragraph with align=right around the label, closed after it.
		label.printAlignment.elementValue = Long.valueOf(2);
		pane.subViewList.elementValue.add(label);
		String html = pane.getPrintPaneHtml(true, new java.util.HashMap());
		assertTrue(html, html.startsWith("<p style=\"line-height:30px;\" align=right>\r\n<label id=\"L1\""));
		assertTrue(html, html.endsWith("</label>\r\n</p>"));
		pane.subViewList.elementValue.clear();
		// A wrap alone gives only a br line, with no paragraph opened.
		pane.subViewList.elementValue.add(new YxrPermanentPrintViewWrap());
		assertEquals("<br>\r\n", pane.getPrintPaneHtml(true, new java.util.HashMap()));
	}

	@Test
	public void whereCellInListQuotesTextAndKeepsNumbers() {
		YxrPermanentWhereCell cell = new YxrPermanentWhereCell();
		YxrPermanentWhereValueSystem head = new YxrPermanentWhereValueSystem();
		head.tableName.elementValue = "t";
		head.fieldName.elementValue = "f";
		cell.headValue = head;
		YxrPermanentWhereValueFunVarible tail = new YxrPermanentWhereValueFunVarible();
		tail.parameter.elementValue = "P";
		cell.tailValue = tail;
		cell.whereRelate.elementValue = "IN";
		java.util.Map para = new java.util.HashMap();
		// The text value is split at commas, trimmed and quoted item by item; the numeric list 1,2
		// is kept unquoted.
		para.put(new YxrPermanentString("P"), new YxrPermanentString("ann, bob"));
		assertEquals("t.f IN  ( 'ann','bob' ) ", cell.getWhereCellSql(para));
		para.put(new YxrPermanentString("P"), new YxrPermanentString("1,2"));
		assertEquals("t.f IN  ( 1,2 ) ", cell.getWhereCellSql(para));
	}
}
