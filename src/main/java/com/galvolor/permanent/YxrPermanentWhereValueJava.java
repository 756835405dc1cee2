/*
 * Operand whose where value comes from running the stored Java code through YxrJavaCompiler with
 * the caller's parameter map; it counts as set once the code names a class.
 */
package com.galvolor.permanent;

import com.galvolor.compiler.YxrJavaCompiler;

import java.util.Map;

/**
 * 该组值为表，字段，及反射用的java代码语句.(实施查询字段值时使用)
 */
public class YxrPermanentWhereValueJava extends YxrPermanentWhereValue {

	public YxrPermanentJavaCode javaCode;			//java代码语句
	
	public YxrPermanentWhereValueJava() {
		javaCode = new YxrPermanentJavaCode();
	}

	public String toString() {
		return "程序值";
	}

	/**
	 * 执行java代码语句取Where条件值
	 */
	public String getWhereValue(Map paraMap) {
		return YxrJavaCompiler.executeJavaCode(javaCode, paraMap, false);
	}

	/**
	 * 是否已经设置了where查询值
	 */
	public boolean hasSetWhereValue() {
		return javaCode.getClassName().length() > 0;
	}
}
