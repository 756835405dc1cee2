/*
 * Drives the work-flow action units from form buttons against a plate server, then checks their
 * effect by querying that server's database directly. startServer runs once for the class: it
 * seeds two users and a four-node flow through RPC calls. serverPort points the client singleton
 * at the server before any form runs. Each test starts its own instance with startFromForm. It
 * then finds each user's open task with openTask and passes that task uuid to continueFromForm.
 * Task queries are always filtered by the instance uuid, so instances left by other tests do not
 * interfere.
 */
package com.galvolor.android.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.view.swing.YxrAndroidSwingWorkFlow;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnitContinueFlow;
import com.galvolor.permanent.YxrPermanentActionUnitExploreFlow;
import com.galvolor.permanent.YxrPermanentActionUnitInstanceImage;
import com.galvolor.permanent.YxrPermanentActionUnitStartFlow;
import com.galvolor.permanent.YxrPermanentFlowRelate;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentNodeEnd;
import com.galvolor.permanent.YxrPermanentNodeStart;
import com.galvolor.permanent.YxrPermanentNodeUserSelect;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The work-flow units (start flow, continue flow, instance image, explore flow) run from a form's
 * button against a plate server (YxrAndroidFormTestSupport) holding two users and a two-node flow
 * start -> 申请 (Alice) -> 审批 (Bob) -> end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidActionFlowTest extends AYxrAndroidActionFormTest {
	/**
	 * Set once by startServer. serverPort copies it into the client singleton, so it must hold the
	 * real port before any test clicks a form.
	 */
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// The argument names the server's own database, which is kept apart from the one used by
		// the other server test class.
		port = YxrAndroidFormTestSupport.startServer("yxrplate_flowtest");
		// Each pair is a uuid followed by a display name. The account is the name in lower case,
		// and every user has the same password. The users only need to exist so the action nodes
		// can assign them tasks.
		for (String[] user : new String[][] { { "T11ALICE", "Alice" }, { "T11BOB", "Bob" } }) {
			YxrPermanentTableAuthorUser author = new YxrPermanentTableAuthorUser();
			author.uuid.elementValue = user[0];
			author.authorName.elementValue = user[1];
			author.userAccount.elementValue = user[1].toLowerCase();
			author.userPassword.elementValue = "pw";
			// String.valueOf turns a null result into the text null, so a missing answer fails
			// this assertion instead of throwing.
			assertEquals("true", String.valueOf(call("com.galvolor.table.server.YxrTableModelServer", "insertTableObject", author).result));
		}
		YxrPermanentTableFlow flow = new YxrPermanentTableFlow();
		flow.uuid.elementValue = "T11FLOW";
		flow.flowName.elementValue = "请假";
		// Only the two action nodes get a user. The start and end nodes pass null, so node() never
		// casts them.
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeStart(), "T11S", "开始", null));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T11N1", "申请", "T11ALICE"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T11N2", "审批", "T11BOB"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeEnd(), "T11E", "结束", null));
		// Each pair is a head uuid then a tail uuid. Together they chain start, T11N1, T11N2 and
		// end, which is the path the tests step through.
		String[][] relates = { { "T11S", "T11N1" }, { "T11N1", "T11N2" }, { "T11N2", "T11E" } };
		for (String[] relate : relates) {
			YxrPermanentFlowRelate flowRelate = new YxrPermanentFlowRelate();
			flowRelate.relateHead.elementValue = relate[0];
			flowRelate.relateTail.elementValue = relate[1];
			flow.relateList.elementValue.add(flowRelate);
		}
		// An empty result is the server's success answer for a submitted flow. Because toString is
		// called on it, a null result throws instead.
		assertEquals("", call("com.galvolor.work.server.YxrWorkFlowServer", "submitWorkFlow", flow).result.toString());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		YxrAndroidFormTestSupport.stopServer();
	}

	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return YxrAndroidFormTestSupport.call(className, methodName, paras);
	}

	/**
	 * Fills in uuid and name on the node it is given and returns that same object, so the call can
	 * go straight into nodeList. A non-null userUuid is only valid for an action node, because the
	 * two casts throw on anything else. The user is added as the string 3= followed by the uuid,
	 * for example 3=T11ALICE.
	 */
	private static YxrPermanentNode node(YxrPermanentNode node, String uuid, String name, String userUuid) {
		node.uuid.elementValue = uuid;
		node.nodeName.elementValue = name;
		if (userUuid != null) {
			((YxrPermanentNodeUserSelect) ((YxrPermanentNodeAction) node).nodeUser).authorList.elementValue
					.add(new YxrPermanentString("3=" + userUuid));
		}
		return node;
	}

	@Override
	protected int serverPort() {
		// Setting the singleton's address and port here, rather than only returning the port, is
		// what sends the client's server calls to this class's server.
		YxrAndroidCallServer.getInstance().serverIp = YxrAndroidFormTestSupport.HOST;
		YxrAndroidCallServer.getInstance().serverPort = port;
		return port;
	}

	/** The first column of the rows that the query finds in the server's database, the values in its ?s */
	private static List<String> select(String sql, String... values) throws Exception {
		List<String> found = new ArrayList<String>();
		// try-with-resources closes the statement and the connection once the rows are read. By
		// JDBC rules, closing the statement also closes its ResultSet.
		try (Connection conn = YxrAndroidFormTestSupport.connectBase(); PreparedStatement query = conn.prepareStatement(sql)) {
			// Values are bound in order, so the first value fills the first ?. Every value is
			// bound as a string.
			for (int i = 0; i < values.length; i++) {
				query.setString(i + 1, values[i]);
			}
			ResultSet rows = query.executeQuery();
			while (rows.next()) {
				// Only the first column of each row is kept, and it is read as a string. A numeric
				// column such as INSTANCERUNSTATUS therefore comes back as text like 1.
				found.add(rows.getString(1));
			}
		}
		return found;
	}

	/** The uuid of the user's one open task in the flow instance, or null */
	private static String openTask(String userUuid, String instance) throws Exception {
		// An open task here is one with INSTANCERUNSTATUS 0. Filtering by instance leaves out
		// tasks from instances that other tests started.
		List<String> tasks = select("SELECT UUID FROM tabletaskinstance WHERE USERUUID=? AND INSTANCERUNSTATUS=0 AND FLOWINSTANCE=?",
				userUuid, instance);
		// Finding more than one open task for the same user in one instance fails the test, and
		// the failure message shows the list.
		assertTrue(tasks.toString(), tasks.size() <= 1);
		return tasks.isEmpty() ? null : tasks.get(0);
	}

	/** Starts the flow as Alice from a button; returns the new flow instance's uuid */
	private String startFromForm() throws Exception {
		// Instance uuids are read before and after the start so that the new one can be found by
		// difference. This works only while nothing else creates an instance in between.
		List<String> before = select("SELECT UUID FROM tableflowinstance");
		YxrPermanentActionUnitStartFlow start = new YxrPermanentActionUnitStartFlow();
		start.saveKeyValue.elementValue = "result";
		start.exeParameter.elementValue = "T11FLOW";
		// CREATEUSER is set to T11ALICE before the start unit runs, so the first user starts the
		// flow. The unit's saved value must come back as 1.
		assertEquals("1", run("1", set("CREATEUSER", "'T11ALICE'"), start));
		List<String> after = select("SELECT UUID FROM tableflowinstance");
		after.removeAll(before);
		// The assertion fails if there is no new row or more than one.
		assertEquals(1, after.size());
		return after.get(0);
	}

	/** Runs a continue-flow unit of the type on the user's task; returns what it saved */
	private String continueFromForm(String type, String taskUuid, String userUuid) throws Exception {
		YxrPermanentActionUnitContinueFlow continueFlow = new YxrPermanentActionUnitContinueFlow();
		continueFlow.saveKeyValue.elementValue = "result";
		// The type string goes into exeParameter unchanged. The tests here use 0, 6 and 10.
		continueFlow.exeParameter.elementValue = type;
		// The task uuid and the acting user go onto the form as quoted literals, for example
		// 'T11ALICE', before the unit runs.
		clickForm(new YxrPermanentView[0], set("YXR_WORK_TASK_UUID", "'" + taskUuid + "'"),
				set("CREATEUSER", "'" + userUuid + "'"), continueFlow);
		// The empty prefix accepts any answer, either 1 or a server message such as the one
		// checked in continueOfAnUnknownTaskGivesTheServersAnswer.
		return labelStarting("");
	}

	@Test
	public void flowStartsContinuesGoesBackAndStops() throws Exception {
		// Right after the start, only the first action node has a task. The null check on T11BOB
		// shows the flow has not moved ahead.
		String instance = startFromForm();
		String aliceTask = openTask("T11ALICE", instance);
		assertNotNull(aliceTask);
		assertEquals(null, openTask("T11BOB", instance));

		// plain continue: Alice's task is done, Bob's task exists
		assertEquals("1", continueFromForm("0", aliceTask, "T11ALICE"));
		assertEquals(null, openTask("T11ALICE", instance));
		String bobTask = openTask("T11BOB", instance);
		assertNotNull(bobTask);

		// type 6: back to the node before Bob's (keep the trace): Alice has a task again
		assertEquals("1", continueFromForm("6", bobTask, "T11BOB"));
		assertEquals(null, openTask("T11BOB", instance));
		aliceTask = openTask("T11ALICE", instance);
		assertNotNull(aliceTask);

		// type 10: stop the flow instance
		assertEquals("1", continueFromForm("10", aliceTask, "T11ALICE"));
		assertEquals(null, openTask("T11ALICE", instance));
		// Stopping leaves INSTANCERUNSTATUS at 1 on the instance row, and select reads it back as
		// text.
		assertEquals("1", select("SELECT INSTANCERUNSTATUS FROM tableflowinstance WHERE UUID=?", instance).get(0));
	}

	@Test
	public void instanceImageAndExploreFlowShowTheFlow() throws Exception {
		String instance = startFromForm();
		YxrPermanentActionUnitInstanceImage image = new YxrPermanentActionUnitInstanceImage();
		// flowUuid holds an expression, so the uuid is wrapped in quotes to make it a literal.
		image.flowUuid.elementValue = "'" + instance + "'";
		clickForm(new YxrPermanentView[0], image);
		YxrAndroidSwingWorkFlow instanceView = waitView(YxrAndroidSwingWorkFlow.class, null);
		assertNotNull(instanceView);
		// The popup is hidden before the explore click. assertNotSame below then confirms that the
		// second waitView found a different view.
		YxrAndroidPopmenuMessage.getInstance().hidePopupMenu();

		YxrPermanentActionUnitExploreFlow explore = new YxrPermanentActionUnitExploreFlow();
		explore.flowUuid.elementValue = "'T11FLOW'";
		clickForm(new YxrPermanentView[0], explore);
		YxrAndroidSwingWorkFlow flowView = waitView(YxrAndroidSwingWorkFlow.class, null);
		assertNotNull(flowView);
		assertNotSame(instanceView, flowView);
	}

	@Test
	public void continueToAChosenNextUser() throws Exception {
		String instance = startFromForm();
		YxrPermanentActionUnitContinueFlow continueFlow = new YxrPermanentActionUnitContinueFlow();
		continueFlow.saveKeyValue.elementValue = "result";
		continueFlow.exeParameter.elementValue = "4";
		String aliceTask = openTask("T11ALICE", instance);
		// The node instance is read from the task row so the form can carry it along with the flow
		// instance and the task.
		String nodeInstance = select("SELECT NODEINSTANCE FROM tabletaskinstance WHERE UUID=?", aliceTask).get(0);
		// a task's form carries its flow instance, node instance and task
		clickForm(new YxrPermanentView[0], set("YXR_WORK_FLOW_UUID", "'" + instance + "'"),
				set("YXR_WORK_NODE_UUID", "'" + nodeInstance + "'"), set("YXR_WORK_TASK_UUID", "'" + aliceTask + "'"),
				set("CREATEUSER", "'T11ALICE'"), continueFlow);
		// the dialog lists the next node's user
		assertNotNull(waitView(TextView.class, "Bob"));
		// Only confirming the dialog lets the continue finish. After that, the saved 1 reaches the
		// label and T11BOB has an open task.
		press("确定");
		assertEquals("1", labelText("1"));
		assertNotNull(openTask("T11BOB", instance));
	}

	@Test
	public void continueFlowCodeNamesItsTypeAndResultKey() {
		YxrPermanentActionUnitContinueFlow continueFlow = new YxrPermanentActionUnitContinueFlow();
		continueFlow.exeParameter.elementValue = "10";
		// When saveKeyValue is left unset, the generated code assigns to flowOk. exeParameter
		// becomes the first argument of ContinueFlow, followed by two empty string arguments.
		assertEquals("flowOk=ContinueFlow(10,'','');", continueFlow.createActionUnitCode(""));
	}

	@Test
	public void continueOfAnUnknownTaskGivesTheServersAnswer() throws Exception {
		// T11NOTASK matches no task row, so the label shows the server's message text instead of
		// 1.
		assertEquals("没有找到任务实例", continueFromForm("0", "T11NOTASK", "T11ALICE"));
	}
}
