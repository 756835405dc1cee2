/*
 * Checks the action units that need no server. Each unit is placed on a form's button through
 * clickForm or run and judged afterwards by the label text, a toast, a store or a view. Units are
 * built field by field, and value() fills the two fields that every YxrPermanentActionUnitValue
 * shares. Parameters are expressions: quoted text such as 'abc' is a literal, while a bare name
 * such as amount reads a variable set earlier in the same action. Several tests then read the
 * store classes directly to confirm where a value ended up.
 */
package com.galvolor.android.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheSqlite;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.store.YxrAndroidCacheViewData;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitCacheData;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRead;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRemove;
import com.galvolor.permanent.YxrPermanentActionUnitCacheSave;
import com.galvolor.permanent.YxrPermanentActionUnitCalculate;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentActionUnitComponentAttr;
import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.permanent.YxrPermanentActionUnitFileRead;
import com.galvolor.permanent.YxrPermanentActionUnitFileSave;
import com.galvolor.permanent.YxrPermanentActionUnitMathUtil;
import com.galvolor.permanent.YxrPermanentActionUnitPopupAction;
import com.galvolor.permanent.YxrPermanentActionUnitPopupPage;
import com.galvolor.permanent.YxrPermanentActionUnitSearchData;
import com.galvolor.permanent.YxrPermanentActionUnitStringUtil;
import com.galvolor.permanent.YxrPermanentActionUnitSystemUtil;
import com.galvolor.permanent.YxrPermanentActionUnitValidity;
import com.galvolor.permanent.YxrPermanentActionUnitValue;
import com.galvolor.permanent.YxrPermanentActionUnitWhereDo;
import com.galvolor.permanent.YxrPermanentActionUnitWhereIf;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The units that run on the device alone, each from a form's button; the label shows the effect. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidActionLocalTest extends AYxrAndroidActionFormTest {

	/**
	 * Sets the key the unit saves into and its parameter expression. It returns the same unit with
	 * its own type, so the call can be nested inside run or set on a subclass afterwards.
	 */
	private static <T extends YxrPermanentActionUnitValue> T value(T unit, String key, String parameter) {
		unit.saveKeyValue.elementValue = key;
		unit.exeParameter.elementValue = parameter;
		return unit;
	}

	@Test
	public void componentAttrReadsAFieldAndFocusesIt() throws Exception {
		YxrPermanentViewComponentTextField phone = new YxrPermanentViewComponentTextField();
		phone.uuid.elementValue = "phoneField";
		phone.viewValue.elementValue = "0551-6902";
		YxrPermanentActionUnitComponentAttr read = new YxrPermanentActionUnitComponentAttr();
		read.compUuid.elementValue = "phoneField";
		// compType selects what the unit does with the field. The assertions show this unit
		// copying the value into result and the next unit giving the field focus.
		read.compType.elementValue = 1L;
		read.compValue.elementValue = "result";
		YxrPermanentActionUnitComponentAttr focus = new YxrPermanentActionUnitComponentAttr();
		focus.compUuid.elementValue = "phoneField";
		focus.compType.elementValue = 16L;
		clickForm(new YxrPermanentView[]{phone}, read, focus);
		assertEquals("0551-6902", labelText("0551-6902"));
		// Focus is checked on the Android view found through the field's uuid, which is the view
		// the form built from phone.
		assertTrue(YxrAndroidViewUtil.searchAndroidViewInfo(phone.uuid).getAndroidView(null).hasFocus());
	}

	@Test
	public void whereIfTakesTheTrueBranch() throws Exception {
		YxrPermanentActionUnitWhereIf whereIf = new YxrPermanentActionUnitWhereIf();
		// headValue and tailValue are expressions: amount is the variable set just before, and 5
		// is a number. With amount=7, the test 7>5 is true, so result becomes big.
		whereIf.headValue = new YxrPermanentString("amount");
		whereIf.headAndTail.elementValue = ">";
		whereIf.tailValue = new YxrPermanentString("5");
		whereIf.ifTrueList.elementValue.add(set("result", "'big'"));
		whereIf.ifFalseList.elementValue.add(set("result", "'small'"));
		assertEquals("big", run("big", set("amount", "7"), whereIf));
	}

	@Test
	public void whereDoCountsUp() throws Exception {
		YxrPermanentActionUnitWhereDo whereDo = new YxrPermanentActionUnitWhereDo();
		whereDo.headValue.elementValue = "n";
		whereDo.headAndTail.elementValue = "<";
		whereDo.tailValue.elementValue = "3";
		// The loop body adds one to n. Starting at 0, it runs for n=0, 1 and 2 and stops when n<3
		// fails at n=3. The following set then copies that 3 into result.
		whereDo.ifTrueList.elementValue.add(value(new YxrPermanentActionUnitCalculate(), "n", "n+1"));
		assertEquals("3", run("3", set("n", "0"), whereDo, set("result", "n")));
	}

	@Test
	public void calculateDivideByZeroShowsItsMessage() throws Exception {
		// 2-2 makes the divisor zero. Instead of an exception, the unit stores its message, and
		// that message reaches the label.
		assertEquals("除数不能为零", run("除数不能为零", value(new YxrPermanentActionUnitCalculate(), "result", "5/(2-2)")));
	}

	@Test
	public void calculateTakesANegativeVariableLastAndAFractionalModulo() throws Exception {
		// x holds the string '-3', yet 2*x still gives -6. A negative value read from a variable
		// at the end of the expression is therefore treated as a number.
		assertEquals("-6", run("-6", set("x", "'-3'"), value(new YxrPermanentActionUnitCalculate(), "result", "2*x")));
		// 0.5 goes into 7 exactly fourteen times, so the fractional modulus leaves 0.
		assertEquals("0", run("0", value(new YxrPermanentActionUnitCalculate(), "result", "7%0.5")));
	}

	@Test
	public void validityRejectsANonInteger() throws Exception {
		YxrPermanentActionUnitValidity validity = value(new YxrPermanentActionUnitValidity(), "result", "");
		validity.validateType.elementValue = 0L;
		// validateValue is an expression, so '12a' is the literal text being checked. A 0 in
		// result means the check failed.
		validity.validateValue.elementValue = "'12a'";
		assertEquals("0", run("0", validity));
	}

	@Test
	public void mathUtilTakesTheMaximum() throws Exception {
		// The list mixes literals with the variable x=5. The largest of 0, 3, 5 and 12 is 12.
		assertEquals("12", run("12", set("x", "5"), value(new YxrPermanentActionUnitMathUtil(), "result", "0,3,x,12")));
	}

	@Test
	public void dateUtilFormatsADate() throws Exception {
		// Inside the parameter list, the date literal is written between slashes rather than
		// quotes.
		assertEquals("2026-12-13", run("2026-12-13",
				value(new YxrPermanentActionUnitDateUtil(), "result", "7,/2026-12-13 08:30:00/,4")));
	}

	@Test
	public void stringUtilUpperCases() throws Exception {
		assertEquals("ABC", run("ABC", value(new YxrPermanentActionUnitStringUtil(), "result", "4,'abc'")));
	}

	@Test
	public void stringUtilReplacesADotAsText() throws Exception {
		// The dot is replaced as plain text. As a regular expression it would match every
		// character, and the result would not be 1-2-3.
		assertEquals("1-2-3", run("1-2-3", value(new YxrPermanentActionUnitStringUtil(), "result", "3,'1.2.3','.','-'")));
	}

	@Test
	public void systemUtilShowsAToastAndGoesOn() throws Exception {
		YxrPermanentActionUnitSystemUtil toast = new YxrPermanentActionUnitSystemUtil();
		toast.sysActInt.elementValue = 3L;
		toast.sysParameter0.elementValue = "'已同步'";
		// The toast unit runs before set, so result being next shows that the action carried on
		// after the toast.
		assertEquals("next", run("next", toast, set("result", "'next'")));
		assertEquals("已同步", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cacheSaveThenReadFromBothStores() throws Exception {
		// For a cache save, the key field holds the quoted cache key and the parameter holds the
		// value. For a cache read, the key field is the variable to fill and the parameter is the
		// quoted cache key.
		YxrPermanentActionUnitCacheSave save = value(new YxrPermanentActionUnitCacheSave(), "'token'", "'abc'");
		YxrPermanentActionUnitCacheSave saveTemp = value(new YxrPermanentActionUnitCacheSave(), "'step'", "'2'");
		// With toPersistCache off, step goes to the temporary cache that the last assertion reads,
		// while token goes to the store read through YxrAndroidCacheShare.
		saveTemp.toPersistCache.elementValue = false;
		YxrPermanentActionUnitCacheRead read = value(new YxrPermanentActionUnitCacheRead(), "token", "'token'");
		YxrPermanentActionUnitCacheRead readTemp = value(new YxrPermanentActionUnitCacheRead(), "step", "'step'");
		readTemp.fromPersistCache.elementValue = false;
		// result copies the variable token, which the first read filled.
		assertEquals("abc", run("abc", save, saveTemp, read, readTemp, set("result", "token")));
		assertEquals("abc", YxrAndroidCacheShare.readCacheShare(activity, "token"));
		assertEquals("2", YxrAndroidCacheTemporary.getInstance().readCacheShare("step"));
	}

	@Test
	public void cacheRemoveDropsTheMatchingRow() throws Exception {
		YxrPermanentList rows = new YxrPermanentList();
		for (String id : new String[]{"1", "2"}) {
			YxrPermanentMap row = new YxrPermanentMap();
			row.elementValue.put(new YxrPermanentString("ID"), new YxrPermanentString(id));
			rows.elementValue.add(row);
		}
		// The group is stored under cart before the unit runs. The unit's cache key, map key and
		// value are all quoted literals.
		YxrAndroidCacheShare.saveCacheGroup(activity, "cart", rows);
		YxrPermanentActionUnitCacheRemove remove = new YxrPermanentActionUnitCacheRemove();
		remove.cacheRemoveKey.elementValue = "'cart'";
		remove.cacheMapKey.elementValue = "'ID'";
		// Only rows whose ID equals 1 are dropped, so a single row with ID 2 remains.
		remove.cacheMapVal.elementValue = "'1'";
		assertEquals("done", run("done", remove, set("result", "'done'")));
		YxrPermanentList left = YxrAndroidCacheShare.readCacheGroup(activity, "cart");
		assertEquals(1, left.elementValue.size());
		assertEquals("2", ((YxrPermanentMap) left.elementValue.get(0)).elementValue.get(new YxrPermanentString("ID")).toString());
	}

	@Test
	public void cacheDataBringsAViewsRow() throws Exception {
		YxrPermanentMap row = new YxrPermanentMap();
		row.elementValue.put(new YxrPermanentString("NAME"), new YxrPermanentString("张三"));
		// The row is cached under listForm1. The unit's parameter names that key, and the set that
		// follows reads NAME as a variable, so the row's keys become variables.
		YxrAndroidCacheViewData.getInstance().saveCacheShare("listForm1", row);
		assertEquals("张三", run("张三", value(new YxrPermanentActionUnitCacheData(), "found", "'listForm1'"), set("result", "NAME")));
	}

	@Test
	public void fileSaveThenRead() throws Exception {
		YxrPermanentActionUnitFileSave save = value(new YxrPermanentActionUnitFileSave(), "saved", "'第一行'");
		// Both units use the same relative path note.txt. The expected label text is exactly what
		// the save wrote.
		save.writeFilePath.elementValue = "'note.txt'";
		YxrPermanentActionUnitFileRead read = value(new YxrPermanentActionUnitFileRead(), "read", "result");
		read.readFilePath.elementValue = "'note.txt'";
		assertEquals("第一行", run("第一行", save, read));
	}

	@Test
	public void callJniJavaCallsTheNamedMethod() throws Exception {
		YxrPermanentActionUnitCallJniJava call = new YxrPermanentActionUnitCallJniJava();
		// Only the save key is set. The expected text is what the called method returns.
		call.saveKeyValue.elementValue = "result";
		assertEquals("test in android", run("test in android", call));
	}

	@Test
	public void popupPageShowsItsContainer() throws Exception {
		YxrPermanentActionUnitPopupPage popup = new YxrPermanentActionUnitPopupPage();
		YxrPermanentViewComponentLabel inside = new YxrPermanentViewComponentLabel();
		inside.viewValue.elementValue = "弹出的内容";
		((YxrPermanentViewContainerFormGrid) popup.popupContainer).addNameView("0,0,12,1", inside);
		popup.popupDistance.elementValue = 0.5;
		clickForm(new YxrPermanentView[0], popup);
		assertNotNull(waitView(TextView.class, "弹出的内容"));
	}

	@Test
	public void searchDataHandsTheTypedValueToTheNextRequest() throws Exception {
		YxrPermanentActionUnitSearchData search = new YxrPermanentActionUnitSearchData();
		YxrPermanentViewComponentTextField city = new YxrPermanentViewComponentTextField();
		city.uuid.elementValue = "searchCity";
		// The search shows an editable field with uuid searchCity. Typing into it and pressing 查询
		// lets the set unit run after the search.
		search.searchViewList.elementValue.add(city);
		clickForm(new YxrPermanentView[0], search, set("result", "'searched'"));
		EditText field = waitView(EditText.class, null);
		field.setText("合肥");
		press("查询");
		assertEquals("searched", labelText("searched"));
		Map next = new HashMap();
		// addPlateParameter fills the map with the searched values, keyed by the field uuid as a
		// YxrPermanentString.
		YxrAndroidViewUtil.addPlateParameter(next);
		assertEquals("合肥", String.valueOf(next.get(new YxrPermanentString("searchCity"))));
	}

	@Test
	public void popupActionRunsThePickedAction() throws Exception {
		YxrPermanentActionUnitPopupAction popup = new YxrPermanentActionUnitPopupAction();
		YxrPermanentAction share = new YxrPermanentAction();
		share.actionName.elementValue = "分享";
		share.actionUnitList.elementValue.add(set("result", "'picked'"));
		share.actionUnitList.elementValue.add(showInLabel("result"));
		// The popup lists the action by its name. Picking it runs its two units in order: set,
		// then showInLabel with result.
		popup.popupActionList.elementValue.add(share);
		clickForm(new YxrPermanentView[0], popup);
		press("分享");
		assertEquals("picked", labelText("picked"));
	}

	@Test
	public void sqliteStoreKeepsValuesThatHoldACommaWhole() {
		// Column names and types are comma-separated strings, but values go in as arrays. A comma
		// inside a value therefore has to stay part of that value.
		YxrAndroidCacheSqlite.createBaseTable("CUSTOMER", "NAME,CITY", "0,0");
		YxrAndroidCacheSqlite.insertBaseData("CUSTOMER", "NAME,CITY", new String[]{"Bolt, Inc", "Hefei"});
		YxrAndroidCacheSqlite.updateBaseData("CUSTOMER", "CITY", new String[]{"Hefei, Anhui"}, null);
		Map row = (Map) YxrAndroidCacheSqlite.selectBaseData("CUSTOMER", "NAME,CITY", null).get(0);
		// Both the inserted name and the updated city keep their inner comma, so each value comes
		// back whole.
		assertEquals("Bolt, Inc|Hefei, Anhui", row.get("NAME") + "|" + row.get("CITY"));
	}
}
