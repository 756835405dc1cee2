/*
 * Exercises the action units that talk to the plate server, all run from form buttons. Results are
 * checked on the label, in a toast, in a started intent, in a shown view, or in the server's own
 * data. startServer runs once for the class: it starts the server with its own database name, then
 * submits the module data cityData and the table CITYIMPORT through RPC calls, asserting that each
 * answers an empty result. serverPort points the client singleton at that server before forms run.
 * Some tests seed extra server data through call first. savedCities reads CITYIMPORT back through
 * a generic select RPC, so the import and submit tests can both check the rows they wrote.
 */
package com.galvolor.android.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.asytask.YxrPlateRequestGlobalObjectSyn;
import com.galvolor.android.content.asytask.YxrPlateRequestModuleObjectSyn;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentActionUnitContinueFlow;
import com.galvolor.permanent.YxrPermanentActionUnitDialogDetail;
import com.galvolor.permanent.YxrPermanentActionUnitExploreImage;
import com.galvolor.permanent.YxrPermanentActionUnitExportData;
import com.galvolor.permanent.YxrPermanentActionUnitImportData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentActionUnitModuleData;
import com.galvolor.permanent.YxrPermanentFormSaveSchema;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellConstant;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentActionUnitExploreFlow;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitHttpSubmit;
import com.galvolor.permanent.YxrPermanentActionUnitInstanceImage;
import com.galvolor.permanent.YxrPermanentActionUnitLoginPlate;
import com.galvolor.permanent.YxrPermanentActionUnitStartFlow;
import com.galvolor.permanent.YxrPermanentActionUnitSubmitForm;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import jxl.Workbook;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The units that call the plate server, run from a form's button against a plate server started in
 * its own JVM on loopback with its own MariaDB database (YxrAndroidFormTestSupport; MariaDB at
 * 127.0.0.1:3306, root, empty password). The server holds a module data "cityData" of one constant
 * row CITY=合肥 and a table CITYIMPORT(CITYNAME).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidActionServerTest extends AYxrAndroidActionFormTest {
	/**
	 * Loopback host used both by the client singleton and in the HTTP unit's URL, so both reach
	 * the server that startServer launched.
	 */
	private static final String HOST = "127.0.0.1";
	/**
	 * Database name passed to startServer. It differs from the flow test's database, so the two
	 * classes never see each other's rows.
	 */
	private static final String TEST_BASE = "yxrplate_actiontest";

	/**
	 * Set by startServer before any test runs. serverPort and the HTTP URL both depend on it.
	 */
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		port = YxrAndroidFormTestSupport.startServer(TEST_BASE);

		// module data of one constant row: CITY=合肥
		YxrPermanentModuleData cities = new YxrPermanentModuleData();
		cities.uuid.elementValue = "cityData";
		cities.dataName.elementValue = "城市";
		// cityCell is a constant cell. Its key list names the column CITY and its value list holds
		// one row map, so reading cityData yields the single row CITY=合肥.
		YxrPermanentModuleCellConstant cell = new YxrPermanentModuleCellConstant();
		cell.uuid.elementValue = "cityCell";
		cell.constantKeyList.elementValue.add(new YxrPermanentString("CITY"));
		YxrPermanentMap row = new YxrPermanentMap();
		row.elementValue.put(new YxrPermanentString("CITY"), new YxrPermanentString("合肥"));
		cell.constantValList.elementValue.add(row);
		cities.dataGroup.elementValue.add(cell);
		YxrPermanentResponse saved = call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", cities);
		// The status is asserted first, with the whole response in the failure message, and then
		// the empty result that these submit RPCs return on success.
		assertTrue(saved.toString(), saved.checkResponseStatus());
		assertEquals("", saved.result.toString());

		// table CITYIMPORT(CITYNAME)
		YxrPermanentTableTableMgr table = new YxrPermanentTableTableMgr();
		table.uuid.elementValue = "cityTable";
		table.tableName.elementValue = "CITYIMPORT";
		YxrPermanentTableFieldMgr name = new YxrPermanentTableFieldMgr();
		name.uuid.elementValue = "cityField";
		name.fieldName.elementValue = "CITYNAME";
		table.fieldList.elementValue.add(name);
		// The units below refer to the table and field by their uuids, cityTable and cityField,
		// not by CITYIMPORT and CITYNAME.
		saved = call("com.galvolor.table.server.YxrTableModelServer", "submitTableModel", table);
		assertTrue(saved.toString(), saved.checkResponseStatus());
		assertEquals("", saved.result.toString());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		YxrAndroidFormTestSupport.stopServer();
	}

	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return YxrAndroidFormTestSupport.call(className, methodName, paras);
	}

	@Override
	protected int serverPort() {
		// as the app does once it has chosen its server
		YxrAndroidCallServer.getInstance().serverIp = HOST;
		YxrAndroidCallServer.getInstance().serverPort = port;
		return port;
	}

	/**
	 * Builds a text field with a uuid and an initial value. The login unit and the page parameter
	 * find fields by these uuids.
	 */
	private static YxrPermanentViewComponentTextField field(String uuid, String value) {
		YxrPermanentViewComponentTextField field = new YxrPermanentViewComponentTextField();
		field.uuid.elementValue = uuid;
		field.viewValue.elementValue = value;
		return field;
	}

	/**
	 * Each call builds a fresh unit that reads the fields account and password and saves its
	 * outcome under result.
	 */
	private static YxrPermanentActionUnitLoginPlate login() {
		YxrPermanentActionUnitLoginPlate login = new YxrPermanentActionUnitLoginPlate();
		login.saveKeyValue.elementValue = "result";
		login.accountViewUuid.elementValue = "account";
		login.passwordViewUuid.elementValue = "password";
		return login;
	}

	@Test
	public void loginPlateFindsTheSavedUser() throws Exception {
		YxrPermanentTableAuthorUser user = new YxrPermanentTableAuthorUser();
		user.userAccount.elementValue = "zhangsan";
		user.userPassword.elementValue = "pw6902";
		user.authorName.elementValue = "张三";
		// The user is inserted through the table RPC without a uuid. The login below matches it by
		// account and password.
		YxrPermanentResponse saved = call("com.galvolor.table.server.YxrTableModelServer", "insertTableObject", user);
		assertTrue(saved.toString(), saved.checkResponseStatus());

		clickForm(new YxrPermanentView[]{field("account", "zhangsan"), field("password", "pw6902")}, login());
		// A 1 in the label means the login succeeded. The user is then held in
		// YxrAndroidViewUtil.authorUser, which is static state shared by every test in the JVM.
		assertEquals("1", labelText("1"));
		assertEquals("张三", YxrAndroidViewUtil.authorUser.authorName.toString());
		// log out again for the tests that follow
		YxrAndroidViewUtil.authorUser = null;
		YxrAndroidViewUtil.userHasLoginned = false;
	}

	@Test
	public void loginPlateWithoutAccountAsksForIt() throws Exception {
		// With an empty account, the unit's prompt text lands in result in place of 1.
		clickForm(new YxrPermanentView[]{field("account", ""), field("password", "pw")}, login());
		assertEquals("输入登录帐号", labelText("输入登录帐号"));
	}

	@Test
	public void gotoPageOpensAPageOfTheServerWithItsParameter() throws Exception {
		YxrPermanentTableForm page = new YxrPermanentTableForm();
		page.uuid.elementValue = "secondPage";
		// The upper and lower containers each get the same two cells: a title label and a field
		// with uuid customer.
		for (YxrPermanentViewContainer grid : new YxrPermanentViewContainer[]{page.upperView, page.lowerView}) {
			YxrPermanentViewComponentLabel title = new YxrPermanentViewComponentLabel();
			title.viewValue.elementValue = "第二页";
			grid.addNameView("0,0,12,1", title);
			grid.addNameView("0,1,12,1", field("customer", ""));
		}
		// The page must exist on the server before the click, because the unit names it only by
		// uuid.
		YxrAndroidFormTestSupport.saveForm(page);

		YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage();
		gotoPage.formUuid.elementValue = "secondPage";
		gotoPage.needLoadData.elementValue = true;
		// Parameter values are expressions, so the quoted value is a literal. Its key, customer,
		// matches the uuid of the page's field.
		gotoPage.pageParaMap.elementValue.put(new YxrPermanentString("customer"), new YxrPermanentString("'张三'"));
		clickForm(new YxrPermanentView[0], gotoPage);
		assertNotNull(waitView(TextView.class, "第二页"));
		// the page's parameter lands in the page's field of that uuid
		assertNotNull(waitView(EditText.class, "张三"));
	}

	/**
	 * Clicks a form that holds only this unit and returns the label text starting with prefix.
	 * This suits answers whose full text is not known ahead, such as server messages or JSON.
	 */
	private String labelTextAfter(YxrPermanentActionUnit unit, String prefix) throws Exception {
		clickForm(new YxrPermanentView[0], unit);
		return labelStarting(prefix);
	}

	@Test
	public void moduleDataBringsTheServersValue() throws Exception {
		YxrPermanentActionUnitModuleData moduleData = new YxrPermanentActionUnitModuleData();
		moduleData.moduleDataUuid.elementValue = "cityData";
		// resultCellUuid names the column CITY in the module data's row, and returnKeyValue names
		// the variable that receives it.
		moduleData.resultCellUuid.elementValue = "CITY";
		moduleData.returnKeyValue.elementValue = "result";
		assertEquals("合肥", run("合肥", moduleData));
	}

	@Test
	public void moduleDataNotSavedStillReturnsTheServersValue() throws Exception {
		YxrPermanentActionUnitModuleData moduleData = new YxrPermanentActionUnitModuleData();
		moduleData.moduleDataUuid.elementValue = "cityData";
		moduleData.resultCellUuid.elementValue = "CITY";
		moduleData.returnKeyValue.elementValue = "result";
		// Turning saveModuleData off must not change the value that comes back.
		moduleData.saveModuleData.elementValue = false;
		assertEquals("合肥", run("合肥", moduleData));
	}

	@Test
	public void dialogDetailShowsTheServersValue() throws Exception {
		YxrPermanentActionUnitDialogDetail detail = new YxrPermanentActionUnitDialogDetail();
		detail.moduleDataUuid.elementValue = "cityData";
		// Titles and result columns pair up by index, so the title 城市 goes with the column CITY.
		detail.infoTitleList.elementValue.add(new YxrPermanentString("城市"));
		detail.infoResultList.elementValue.add(new YxrPermanentString("CITY"));
		clickForm(new YxrPermanentView[0], detail, set("result", "'closed'"));
		assertNotNull(waitView(TextView.class, "合肥"));
		// Pressing 确定 closes the dialog, and only then does the following set unit run, so result
		// reaches the label.
		press("确定");
		assertEquals("closed", labelText("closed"));
	}

	@Test
	public void dialogDetailHoldsTheActionUntilOk() throws Exception {
		YxrPermanentActionUnitDialogDetail detail = new YxrPermanentActionUnitDialogDetail();
		detail.moduleDataUuid.elementValue = "cityData";
		clickForm(new YxrPermanentView[0], detail, set("result", "'closed'"));
		assertNotNull(waitView(TextView.class, "确定"));
		// While the dialog is still open, the label keeps its initial text 标签, which shows that
		// the set unit has not run yet.
		assertEquals("标签", labelText("标签"));
	}

	@Test
	public void exportDataWritesTheRowsToAnExcelFile() throws Exception {
		YxrPermanentActionUnitExportData export = new YxrPermanentActionUnitExportData();
		export.moduleDataUuid.elementValue = "cityData";
		// The three lists pair up by index into one column: the title 城市, the source column CITY
		// and an empty format string.
		export.dataTitleList.elementValue.add(new YxrPermanentString("城市"));
		export.cellResultList.elementValue.add(new YxrPermanentString("CITY"));
		export.formatTypeList.elementValue.add(new YxrPermanentString(""));
		clickForm(new YxrPermanentView[0], export);
		Intent opened = null;
		// The started intent is recorded on the application's shadow. The loop polls up to 100
		// times, 50 ms apart (about five seconds), idling the looper each time until an intent
		// appears.
		for (int i = 0; i < 100 && opened == null; i++) {
			Thread.sleep(50);
			idle();
			opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull(opened);
		assertEquals("application/vnd.ms-excel", opened.getType());
		// The file path comes from the intent's data URI. In jxl, getCell takes the column first,
		// so row 0 holds the title and row 1 holds the value, both in column 0.
		Workbook book = Workbook.getWorkbook(new File(opened.getData().getPath()));
		assertEquals("城市", book.getSheet(0).getCell(0, 0).getContents());
		assertEquals("合肥", book.getSheet(0).getCell(0, 1).getContents());
	}

	@Test
	public void exploreImageShowsAnImageOfTheServer() throws Exception {
		YxrPermanentTableResource logo = new YxrPermanentTableResource();
		logo.uuid.elementValue = "logo6902";
		logo.resourceName.elementValue = "logo6902.png";
		// The resource bytes are decoded from Base64 here and sent to the server as the resource's
		// content.
		logo.resourceInfo.elementValue = Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
		YxrPermanentResponse saved = call("com.galvolor.resource.server.YxrResourceServer", "submitResourceInfo", logo);
		assertTrue(saved.toString(), saved.checkResponseStatus());

		YxrPermanentActionUnitExploreImage explore = new YxrPermanentActionUnitExploreImage();
		// showImageName is an expression, so the resource uuid is quoted. With both display modes
		// off, the image is shown in an ImageView for waitView to find.
		explore.showImageName.elementValue = "'logo6902'";
		explore.showInExplore.elementValue = false;
		explore.showInWebView.elementValue = false;
		clickForm(new YxrPermanentView[0], explore);
		ImageView shown = waitView(ImageView.class, null);
		assertNotNull(shown);
		// the 1x1 image of the server replaces the "image not found" placeholder
		for (int i = 0; i < 100 && shown.getDrawable().getIntrinsicWidth() != 1; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(1, shown.getDrawable().getIntrinsicWidth());
		assertEquals(1, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void importDataSavesTheRowsInATableOfTheServer() throws Exception {
		YxrPermanentActionUnitImportData importData = new YxrPermanentActionUnitImportData();
		importData.moduleDataUuid.elementValue = "cityData";
		importData.importTableUuid.elementValue = "cityTable";
		// The four lists pair up by index: table field cityField takes the module column CITY,
		// with type 0 and an empty value.
		importData.fieldCellList.elementValue.add(new YxrPermanentString("cityField"));
		importData.dataCellList.elementValue.add(new YxrPermanentString("CITY"));
		importData.dataTypeList.elementValue.add(new YxrPermanentNumber(0L));
		importData.dataValueList.elementValue.add(new YxrPermanentString(""));
		clickForm(new YxrPermanentView[0], importData);
		// The import reports success only through a toast, so the loop polls for that text for up
		// to about five seconds.
		for (int i = 0; i < 100 && !"数据导入成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals("数据导入成功", ShadowToast.getTextOfLatestToast());

		// contains is used rather than an exact list, because
		// submitFormSavesTheFieldInTheFormsTable writes to the same table and JUnit does not fix
		// the test order.
		assertTrue(savedCities().contains("合肥"));
	}

	/** The CITYNAME values of the server's table CITYIMPORT. */
	private static List<String> savedCities() {
		// selectDataList receives the SQL text, two -1 numbers and an empty string. Its result is
		// a page whose dataList holds one map per row, keyed by column name.
		YxrPermanentResponse found = call("com.galvolor.connect.server.YxrBaseOperateServer", "selectDataList",
				new YxrPermanentString("SELECT CITYNAME FROM cityimport"), new YxrPermanentNumber(-1L),
				new YxrPermanentNumber(-1L), new YxrPermanentString());
		assertTrue(found.toString(), found.checkResponseStatus());
		List<String> cities = new ArrayList<String>();
		for (Object row : ((YxrPermanentPageData) found.result).dataList.elementValue) {
			// String.valueOf turns a missing column into the text null instead of throwing.
			cities.add(String.valueOf(((YxrPermanentMap) row).elementValue.get(new YxrPermanentString("CITYNAME"))));
		}
		return cities;
	}

	@Test
	public void submitFormSavesTheFieldInTheFormsTable() throws Exception {
		YxrPermanentViewComponentTextField city = field("cityInput", "芜湖");
		// The field is bound to the constant cell cityCell and its key CITY, which links its text
		// to the form's module data column.
		city.moduleCellUuid.elementValue = "cityCell";
		city.cellKeyValue.elementValue = "CITY";
		YxrPermanentActionUnitSubmitForm submit = new YxrPermanentActionUnitSubmitForm();
		submit.saveKeyValue.elementValue = "result";
		YxrPermanentViewComponentButton button = buttonOf(submit);
		YxrPermanentTableForm form = formOf(new YxrPermanentView[]{city}, button);
		form.uuid.elementValue = "cityForm";
		form.moduleData.elementValue = "cityData";
		// The save schema maps module column CITY onto field cityField of cityTable, so submitting
		// the form writes 芜湖 into CITYIMPORT.
		YxrPermanentFormSaveSchema save = new YxrPermanentFormSaveSchema();
		save.tableUuid.elementValue = "cityTable";
		save.dataFieldMap.elementValue.put(new YxrPermanentString("CITY"), new YxrPermanentString("cityField"));
		form.dataSaveList.elementValue.add(save);
		// The form is stored on the server before the click, and the button is then clicked within
		// that same form.
		YxrAndroidFormTestSupport.saveForm(form);

		clickButtonOf(form, button);
		// the server answers "" for a saved form, which the unit stores as "1"
		assertEquals("1", labelText("1"));
		assertTrue(savedCities().contains("芜湖"));
	}

	@Test
	public void globalAndModuleActionsComeFromTheServer() throws Exception {
		YxrPermanentAction global = new YxrPermanentAction();
		global.actionName.elementValue = "全局动作";
		global.actionUnitList.elementValue.add(set("result", "'global'"));
		YxrPermanentAction moduleAction = new YxrPermanentAction();
		moduleAction.actionName.elementValue = "模块动作";
		// (an action without units is left out of the plate RPC's answer)
		moduleAction.actionUnitList.elementValue.add(set("result", "'module'"));
		YxrPermanentString moduleUuid = new YxrPermanentString("cityModule");
		// Both setters answer the text true. The module action is stored under the module uuid
		// cityModule, which the module request asks for.
		assertEquals("true", call("com.galvolor.work.server.YxrVaryActionServer", "setGlobalAction", global).result.toString());
		assertEquals("true", call("com.galvolor.work.server.YxrVaryActionServer", "setModuleAction", moduleUuid, moduleAction).result.toString());

		YxrPlateRequestGlobalObjectSyn globalSyn = new YxrPlateRequestGlobalObjectSyn();
		globalSyn.execute("");
		YxrPlateRequestModuleObjectSyn moduleSyn = new YxrPlateRequestModuleObjectSyn(moduleUuid);
		moduleSyn.execute("");
		// Each fetched action converts to its actionName, so comparing the names confirms both
		// actions came back from the server.
		assertEquals("全局动作", String.valueOf(globalSyn.getGlobalAction()));
		assertEquals("模块动作", String.valueOf(moduleSyn.getModuleAction()));
	}

	@Test
	public void callPlateWithoutAServiceSaysSo() throws Exception {
		YxrPermanentActionUnitCallPlate callPlate = new YxrPermanentActionUnitCallPlate();
		callPlate.callReturnKey.elementValue = "result";
		// An empty class name makes the unit store its own message instead of a server answer.
		callPlate.callClassName.elementValue = "";
		assertEquals("没有指定调用的服务", run("没有指定调用的服务", callPlate));
	}

	@Test
	public void startFlowOfAnUnknownFlowGivesTheServersAnswer() throws Exception {
		YxrPermanentActionUnitStartFlow start = new YxrPermanentActionUnitStartFlow();
		start.saveKeyValue.elementValue = "result";
		start.exeParameter.elementValue = "noSuchFlow";
		// The server's message begins with 流程 and names the uuid it could not find, so that prefix
		// locates the label.
		assertEquals("流程[UUID=noSuchFlow]没有找到", labelTextAfter(start, "流程"));
	}

	@Test
	public void httpSubmitReadsThePlatesHttpPage() throws Exception {
		YxrPermanentActionUnitHttpSubmit http = new YxrPermanentActionUnitHttpSubmit();
		http.saveKeyValue.elementValue = "result";
		http.httpMethod.elementValue = "GET";
		// The URL is an expression, so it is quoted. It targets the HTTP page served on the same
		// host and port as the RPCs.
		http.httpSubmitUrl.elementValue = "'http://" + HOST + ":" + port + "/yxrdevelop/YxrHttpDeveloperModuleJson'";
		// A JSON object answer begins with {, which serves as the prefix to pick out the label.
		String answer = labelTextAfter(http, "{");
		assertTrue(answer, answer.contains("\"UserCount\""));
	}

	@Test
	public void flowUnitsShowTheirMessagesForMissingFlows() throws Exception {
		// With no task uuid on the form, the continue unit's toast is checked straight away, with
		// no polling.
		clickForm(new YxrPermanentView[0], new YxrPermanentActionUnitContinueFlow());
		assertEquals("没有找到任务实例ID", ShadowToast.getTextOfLatestToast());
		YxrPermanentActionUnitExploreFlow explore = new YxrPermanentActionUnitExploreFlow();
		explore.flowUuid.elementValue = "'noSuchFlow'";
		explore.flowName.elementValue = "报销流程";
		clickForm(new YxrPermanentView[0], explore);
		// The missing flow is reported in a later toast built from flowName, so this check polls
		// for that text.
		for (int i = 0; i < 100 && !"报销流程不存在".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals("报销流程不存在", ShadowToast.getTextOfLatestToast());
		// An instance image unit with no flowUuid set toasts straight away, so no polling is
		// needed.
		clickForm(new YxrPermanentView[0], new YxrPermanentActionUnitInstanceImage());
		assertEquals("没有定义实例参数", ShadowToast.getTextOfLatestToast());
	}
}
