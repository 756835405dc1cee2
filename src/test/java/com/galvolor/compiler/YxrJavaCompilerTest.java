/*
 * Turns YxrPermanentJavaCode objects into classes at run time through YxrJavaCompiler and calls
 * their performJavaCode method with a map of parameters. codeObject builds a code object in a
 * fixed package with the imports the method bodies use, each test gives it a class name made
 * unique with nanoTime, and the compiled files in that package's folder are deleted after every
 * test. The tests check the answer of a compiled method, the loader and name of the loaded class,
 * that a changed body is run when true is passed, and the message returned when the body does not
 * compile.
 */
package com.galvolor.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.YxrPermanentJavaCode;
import com.galvolor.permanent.YxrPermanentString;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Compiles a Java code object at run time (into the working directory, as the server does) and
 * calls its method through YxrJavaCompiler and YxrClassLoader.
 */
public class YxrJavaCompilerTest {

	private static final String PACK = "yxrcompilertest";

	/**
	 * The two imports cover the Map parameter and the YxrPermanentString that the method bodies
	 * use.
	 */
	private static YxrPermanentJavaCode codeObject(String className, String body) {
		YxrPermanentJavaCode code = new YxrPermanentJavaCode();
		code.packName.elementValue = PACK;
		code.className.elementValue = className;
		code.importList.elementValue.add(new YxrPermanentString("java.util.Map"));
		code.importList.elementValue.add(new YxrPermanentString("com.galvolor.permanent.YxrPermanentString"));
		code.javaCode.elementValue = body;
		return code;
	}

	@After
	public void removeCompiledFiles() {
		// The compiled files sit in a folder named after the package under LOAD_CLASS_PATH.
		File dir = new File(YxrJavaCompiler.LOAD_CLASS_PATH + PACK);
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Files first, because File.delete removes a folder only when it is empty; listFiles
			// gives null when the folder is missing.
			files[i].delete();
		}
		dir.delete();
	}

	@Test
	public void codeObjectCompilesAndItsMethodAnswers() {
		// nanoTime makes a new class name each run, so no name repeats a class compiled earlier.
		String className = "Adder" + System.nanoTime();
		YxrPermanentJavaCode code = codeObject(className,
				"\tpublic String performJavaCode(Map paraMap){\n"
				+ "\t\tint sum = Integer.parseInt((String)paraMap.get(\"a\")) + Integer.parseInt((String)paraMap.get(\"b\"));\n"
				+ "\t\treturn new YxrPermanentString(\"sum=\"+sum).toString();\n"
				+ "\t}");
		Map para = new HashMap();
		para.put("a", "20");
		para.put("b", "22");
		// "20" and "22" are parsed and summed to 42, so the answer is "sum=42".
		assertEquals("sum=42", YxrJavaCompiler.executeJavaCode(code, para, false));
		// the class was defined by the project's own loader from the compiled file
		Class cls = YxrJavaCompiler.compileLoadObject(code);
		// The class must come from the YxrClassLoader instance and carry the code object's package
		// and class name.
		assertEquals(YxrClassLoader.getInstance(), cls.getClassLoader());
		assertEquals(PACK + "." + className, cls.getName());
	}

	@Test
	public void reloadRunsTheChangedCode() {
		String className = "Changed" + System.nanoTime();
		YxrPermanentJavaCode code = codeObject(className, "\tpublic String performJavaCode(Map paraMap){ return \"old\"; }");
		// The second call passes true and must answer with the changed body, not the class
		// compiled by the first call.
		assertEquals("old", YxrJavaCompiler.executeJavaCode(code, new HashMap(), false));
		code.javaCode.elementValue = "\tpublic String performJavaCode(Map paraMap){ return \"new\"; }";
		assertEquals("new", YxrJavaCompiler.executeJavaCode(code, new HashMap(), true));
	}

	@Test
	public void codeThatDoesNotCompileIsReported() {
		String className = "Broken" + System.nanoTime();
		YxrPermanentJavaCode code = codeObject(className, "\tpublic String performJavaCode(Map paraMap){ return 1; }");
		// The body returns an int where a String is declared, so it cannot compile; the answer
		// must start with the fixed message prefix and end with the class name.
		String answer = YxrJavaCompiler.executeJavaCode(code, new HashMap(), true);
		assertTrue(answer, answer.startsWith("\u65e0\u6cd5\u52a0\u8f7d\u4ee3\u7801") && answer.endsWith(className));
	}
}
