/*
 * Exercises the YxrBase engine end to end through java.sql: one base is created for the class,
 * each test connects with the same account, makes and drops its own table, and the base is deleted
 * after the last test. The statements cover create, insert, update, select, delete, altered
 * columns, null tests, transactions and an update on a record past the first read block, with each
 * result read back through ResultSet. Two tests check that connecting with a wrong or empty
 * password fails, and the last ones that statements on missing or dropped tables throw
 * SQLException. Every test relies on the base made in createBase, so they cannot run without it.
 */
package com.galvolor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvolor.base.operate.base.YxrDataBaseCreate;
import com.galvolor.base.operate.base.YxrDataBaseDelete;
import com.galvolor.base.struct.YxrDataBaseStruct;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The YxrBase engine through plain JDBC (jdbc:yxrdriver). The engine keeps its files under
 * ./database/ of the working directory; the test makes its own base there and deletes it after.
 */
public class YxrBaseDriverTest {

	/**
	 * Millis modulo 1000000 gives a suffix of at most six digits, so a clock ending in 123456
	 * makes "junit123456"; the name changes from run to run, so a base left over from another run
	 * does not get in the way.
	 */
	private static final String BASE_NAME = "junit" + (System.currentTimeMillis() % 1000000);
	private static final String URL = "jdbc:yxrdriver://127.0.0.1/" + BASE_NAME;

	@BeforeClass
	public static void createBase() throws Exception {
		// Loading the driver class by name is the classic JDBC step that lets DriverManager find a
		// driver for the jdbc:yxrdriver URL.
		Class.forName("com.galvolor.base.driver.YxrDataBaseDriver");
		YxrDataBaseStruct baseStruct = new YxrDataBaseStruct();
		baseStruct.baseName = BASE_NAME;
		// This account and password are the ones connect() uses and the refusal tests vary.
		baseStruct.baseAccount = "junituser";
		baseStruct.basePassword = "junitpass";
		baseStruct.baseMemo = "junit";
		// Every test needs this base, so a failed create stops them all here.
		assertTrue(YxrDataBaseCreate.createDataBase(baseStruct));
	}

	@AfterClass
	public static void deleteBase() {
		// Runs after all tests, even failed ones, so the files under ./database/ do not stay
		// behind.
		YxrDataBaseDelete.deleteDataBase(BASE_NAME);
	}

	private static Connection connect() throws SQLException {
		return DriverManager.getConnection(URL, "junituser", "junitpass");
	}

	/**
	 * Reads each row as "first column:second column as long"; getLong gives 0 for an SQL NULL,
	 * which is why a missing age shows as "bob:0".
	 */
	private static List names(Statement st, String sql) throws SQLException {
		List list = new ArrayList();
		ResultSet rs = st.executeQuery(sql);
		while (rs.next()) {
			// Only the first two columns are read, so every query passed here must select at least
			// two.
			list.add(rs.getString(1) + ":" + rs.getLong(2));
		}
		rs.close();
		return list;
	}

	@Test
	public void createInsertUpdateSelectDelete() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE person(name VARCHAR(20),age BIGINT(8),score DOUBLE(8))");
		st.executeUpdate("INSERT INTO person (name,age,score) VALUES ('ann',30,1.5)");
		st.executeUpdate("INSERT INTO person (name,age,score) VALUES ('bob',40,2.5)");
		st.executeUpdate("INSERT INTO person (name,age,score) VALUES ('cid',50,3.5)");
		// Exactly one row matches, so the update count must be 1.
		assertEquals(1, st.executeUpdate("UPDATE person SET age=41 WHERE name='bob'"));

		// ann (30) is under 35 and left out; bob now 41 comes before cid at 50.
		ResultSet rs = st.executeQuery("SELECT name,age,score FROM person WHERE age > 35 ORDER BY age");
		assertTrue(rs.next());
		assertEquals("bob", rs.getString("name"));
		assertEquals(41L, rs.getLong("age"));
		assertEquals(2.5, rs.getDouble("score"), 0.0);
		assertTrue(rs.next());
		assertEquals("cid", rs.getString(1));
		assertFalse(rs.next());

		assertEquals(1, st.executeUpdate("DELETE FROM person WHERE name='ann'"));
		// Of the three rows only bob and cid remain after ann is deleted.
		assertEquals(2, names(st, "SELECT name,age FROM person").size());
		st.executeUpdate("DROP TABLE person");
		conn.close();
	}

	@Test
	public void lowerCaseWhereAndBlanksAfterCommasAreRead() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE plain(name VARCHAR(20),age BIGINT(8),score DOUBLE(8))");
		// Same statements as the test above, but with blanks after the commas and a lower-case
		// where below.
		st.executeUpdate("INSERT INTO plain (name,age,score) VALUES ('ann', 30, 1.5)");
		st.executeUpdate("INSERT INTO plain (name,age,score) VALUES ('bob', 40, 2.5)");
		assertEquals(1, st.executeUpdate("DELETE FROM plain where name='ann'"));
		assertEquals("[bob:40]", names(st, "SELECT name,age FROM plain").toString());
		st.executeUpdate("DROP TABLE plain");
		conn.close();
	}

	@Test
	public void isNullOnNumberFields() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE holes(name VARCHAR(20),age BIGINT(8),score DOUBLE(8))");
		st.executeUpdate("INSERT INTO holes (name,age,score) VALUES ('ann',30,1.5)");
		// Only name is given, so bob's age and score are left null.
		st.executeUpdate("INSERT INTO holes (name) VALUES ('bob')");
		// bob is the only null age; getLong turns it into 0 in the answer.
		assertEquals("[bob:0]", names(st, "SELECT name,age FROM holes WHERE age IS NULL").toString());
		assertEquals("[ann:30]", names(st, "SELECT name,age FROM holes WHERE score IS NOT NULL").toString());
		st.executeUpdate("DROP TABLE holes");
		conn.close();
	}

	@Test
	public void selectAfterDroppingAMiddleColumn() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE dropped(k VARCHAR(5),v BIGINT(8),s VARCHAR(10))");
		st.executeUpdate("INSERT INTO dropped (k,v,s) VALUES ('a',1,'x')");
		st.executeUpdate("INSERT INTO dropped (k,v,s) VALUES ('b',2,'y')");
		// Dropping v, which sits between k and s, must leave s read from its own values and not
		// from where v used to be.
		st.executeUpdate("ALTER TABLE dropped DROP v");
		List rows = new ArrayList();
		ResultSet rs = st.executeQuery("SELECT k,s FROM dropped ORDER BY k");
		while (rs.next()) {
			rows.add(rs.getString(1) + ":" + rs.getString(2));
		}
		rs.close();
		assertEquals("[a:x, b:y]", rows.toString());
		st.executeUpdate("DROP TABLE dropped");
		conn.close();
	}

	@Test
	public void textFieldsWithNullOrEmptyValuesChangeToNumbers() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE prices(name VARCHAR(20),price VARCHAR(10),qty VARCHAR(10))");
		st.executeUpdate("INSERT INTO prices (name,price,qty) VALUES ('ann','1.5','3')");
		st.executeUpdate("INSERT INTO prices (name) VALUES ('bob')");
		// bob has no price or qty at all, cid has empty strings, so both kinds of missing value
		// meet the type change below.
		st.executeUpdate("INSERT INTO prices (name,price,qty) VALUES ('cid','','')");
		// CHANGE keeps the column name and gives it a number type; the rows already stored must be
		// read in the new type.
		st.executeUpdate("ALTER TABLE prices CHANGE price price DOUBLE(8)");
		st.executeUpdate("ALTER TABLE prices CHANGE qty qty BIGINT(8)");
		List rows = new ArrayList();
		ResultSet rs = st.executeQuery("SELECT name,price,qty FROM prices ORDER BY name");
		while (rs.next()) {
			rows.add(rs.getString(1) + ":" + rs.getObject(2) + ":" + rs.getObject(3));
		}
		rs.close();
		// ann's '1.5' and '3' become numbers, while bob's nulls and cid's empty strings both come
		// back as null through getObject.
		assertEquals("[ann:1.5:3, bob:null:null, cid:null:null]", rows.toString());
		// Only ann's 1.5 is above 1.2; rows whose price became null do not match.
		assertEquals("[ann:3]", names(st, "SELECT name,qty FROM prices WHERE price > 1.2").toString());
		st.executeUpdate("DROP TABLE prices");
		conn.close();
	}

	@Test
	public void wrongPasswordIsRefused() {
		try {
			DriverManager.getConnection(URL, "junituser", "wrong");
			fail("connection with a wrong password was accepted");
		} catch (SQLException e) {
			// The refusal must come as an SQLException whose message starts with the engine's
			// refusal prefix.
			assertTrue(e.getMessage(), e.getMessage().startsWith("拒绝连接"));
		}
	}

	@Test
	public void emptyPasswordIsRefused() {
		try {
			DriverManager.getConnection(URL, "junituser", "");
			fail("connection without a password was accepted");
		} catch (SQLException e) {
			// An empty password is refused in the same way as a wrong one.
			assertTrue(e.getMessage(), e.getMessage().startsWith("拒绝连接"));
		}
	}

	@Test
	public void rollbackDiscardsAndCommitApplies() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE affair(name VARCHAR(20),age BIGINT(8))");
		st.executeUpdate("INSERT INTO affair (name,age) VALUES ('bob',40)");
		st.executeUpdate("INSERT INTO affair (name,age) VALUES ('cid',50)");

		// From here changes wait for commit or rollback; the reads below run on the same
		// connection.
		conn.setAutoCommit(false);
		st.executeUpdate("INSERT INTO affair (name,age) VALUES ('dan',60)");
		st.executeUpdate("UPDATE affair SET age=99 WHERE name='cid'");
		st.executeUpdate("DELETE FROM affair WHERE name='bob'");
		conn.rollback();
		// All three changes are undone, leaving the two rows inserted before auto-commit was
		// turned off.
		assertEquals("[bob:40, cid:50]", names(st, "SELECT name,age FROM affair ORDER BY name").toString());

		st.executeUpdate("INSERT INTO affair (name,age) VALUES ('dan',60)");
		st.executeUpdate("UPDATE affair SET age=99 WHERE name='cid'");
		st.executeUpdate("DELETE FROM affair WHERE name='bob'");
		// The same three changes, committed this time: bob deleted, cid now 99, dan added.
		conn.commit();
		conn.setAutoCommit(true);
		assertEquals("[cid:99, dan:60]", names(st, "SELECT name,age FROM affair ORDER BY name").toString());
		st.executeUpdate("DROP TABLE affair");
		conn.close();
	}

	@Test
	public void updateBeyondFirstReadBlockChangesOnlyThatRecord() throws Exception {
		// 80 records of 1024 bytes span two 64K read blocks of the update
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE many(n BIGINT(8),s VARCHAR(10))");
		for (int i = 0; i < 80; i++) {
			st.executeUpdate("INSERT INTO many (n,s) VALUES (" + i + ",'v" + i + "')");
		}
		// At 1024 bytes a 64K block holds 64 records, so record 75 starts at byte 76800, inside
		// the second block.
		assertEquals(1, st.executeUpdate("UPDATE many SET s='changed' WHERE n=75"));
		assertEquals("[changed:75]", names(st, "SELECT s,n FROM many WHERE s='changed'").toString());
		// The update must neither add nor lose records: all 80 are still there.
		assertEquals(80, names(st, "SELECT s,n FROM many").size());
		st.executeUpdate("DROP TABLE many");
		conn.close();
	}

	@Test
	public void droppedTableIsGoneForSelect() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		st.executeUpdate("CREATE TABLE gone(name VARCHAR(20),age BIGINT(8))");
		st.executeUpdate("INSERT INTO gone (name,age) VALUES ('ann',30)");
		assertEquals("[ann:30]", names(st, "SELECT name,age FROM gone").toString());
		st.executeUpdate("DROP TABLE gone");
		try {
			// The table was readable just before the drop, so an exception here comes from the
			// drop itself.
			st.executeQuery("SELECT name,age FROM gone");
			fail("select from a dropped table gave a result");
		} catch (SQLException e) {
		}
		conn.close();
	}

	@Test
	public void badStatementsThrow() throws Exception {
		Connection conn = connect();
		Statement st = conn.createStatement();
		try {
			// Both a query and an update on a table that never existed must throw, not return an
			// empty result or a zero count.
			st.executeQuery("SELECT name FROM nosuchtable");
			fail("select from a missing table gave a result");
		} catch (SQLException e) {
		}
		try {
			st.executeUpdate("INSERT INTO nosuchtable (a) VALUES (1)");
			fail("insert into a missing table was accepted");
		} catch (SQLException e) {
		}
		conn.close();
	}
}
