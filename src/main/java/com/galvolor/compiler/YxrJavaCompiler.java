/*
 * Compiles Java source held in a YxrPermanentJavaCode into the working directory, loads the
 * resulting class and calls one of its methods by reflection. executeJavaCode reuses an already
 * loadable class unless reload is set, and otherwise compiles through compileLoadObject, which
 * swaps in a new shared YxrClassLoader on each compile. createCodeJavaCompile builds such source
 * itself: a class holding a code string, a start date, an end date and an address, compiled the
 * same way. Failures print a message and yield null or an error string instead of throwing.
 */
package com.galvolor.compiler;

import com.sun.tools.javac.Main;
import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentJavaCode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.YxrStringUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class YxrJavaCompiler{
	/**
	 * The path is relative to the process's working directory, so generated .java and .class files
	 * land under it, e.g. "./p/q/C.class".
	 */
	public static final String LOAD_CLASS_PATH="."+File.separator;
	/**
	 * Resolves only through the loader of this class, not through YxrClassLoader; any exception
	 * leaves the result null.
	 */
	public static Class findClassObject(String className){
		ClassLoader loader=YxrJavaCompiler.class.getClassLoader();
		Class clsObj=null;
		try{
			clsObj=loader.loadClass(className);
		}catch(Exception e){
			//do nothing
		}
		return clsObj;
	}
	/**
	 * Writes the source as UTF-8, compiles it with javac, deletes the source, then loads the class
	 * through a new YxrClassLoader, which becomes the shared one. Returns null on any failure. The
	 * file path follows the package, e.g. "p.q.C" becomes "./p/q/C.java".
	 */
	public static Class compileLoadObject(YxrPermanentJavaCode clsObj){
		String packName=clsObj.getPackName();
		String className=(packName.length()>0?packName+".":"")+clsObj.getClassName();
		String filePath=YxrStringUtil.replaceAllString(className,".",File.separator);
		filePath=LOAD_CLASS_PATH+filePath;
		String javaPath=filePath+".java";
		String javaCode=clsObj.getJavaCode();
		try{
			byte[] fileInfo=javaCode.getBytes("UTF-8");
			YxrOutputStream.sendInfoToFile(javaPath,fileInfo);
		}catch(Exception err){
			System.out.println("create java file failure: "+err.getMessage());
			return null;
		}
		String classPath=filePath+".class";
		File classFile=new File(classPath);
		// Removing an old class file first means that any class file present afterwards can only
		// come from this compile.
		if(classFile.exists()) classFile.delete();
		String[] args=new String[]{javaPath};
		int status=0;
		try{
			// javac returns 0 on success; a thrown exception is mapped to -1 so both kinds of
			// failure reach the same check below.
			status=Main.compile(args);
		}catch(Exception err){
			status=-1;
			err.printStackTrace();
		}
		Class c;
		if(status!=0){
			System.out.println("compile java file error");
			c=null;
		}else{
			File javaFile=new File(javaPath);
			// The source is removed only after a successful compile, so after a failure the .java
			// file stays on disk.
			if(javaFile.exists()) javaFile.delete();
			try{
				// A loader that has already defined a class name keeps that class, so each compile
				// takes a new loader and a recompiled class with the same name is picked up.
				YxrClassLoader classLoader=YxrClassLoader.getNewInstance();
				// Passing initialize=true runs the class's static initializers while it is loaded.
				c=Class.forName(className,true,classLoader);
			}catch(Exception err){
				System.out.println("can not load class: "+err.getMessage());
				c=null;
			}
		}
		return c;
	}
	/**
	 * Resolves the qualified name with the caller's loader; any exception is reported and turned
	 * into null, which executeJavaCode takes as the cue to compile.
	 */
	public static Class loadClassObject(YxrPermanentJavaCode clsObj){
		String packName=clsObj.getPackName();
		String className=(packName.length()>0?packName+".":"")+clsObj.getClassName();
		Class c;
		try{
			c=Class.forName(className);
			if(c==null){
				YxrClassLoader classLoader=YxrClassLoader.getInstance();
				c=Class.forName(className,true,classLoader);
			}
		}catch(Exception err){
			System.out.println("can not load class: "+err.getMessage());
			c=null;
		}
		return c;
	}
	public static String executeJavaCode(YxrPermanentJavaCode clsObj,Map paraMap,boolean reload){
		Class javaClass=null;
		// With reload set, the lookup is skipped, so the source is always compiled again.
		if(!reload) javaClass=loadClassObject(clsObj);
		if(javaClass==null) javaClass=compileLoadObject(clsObj);
		if(javaClass==null){
			return "\u65e0\u6cd5\u52a0\u8f7d\u4ee3\u7801\uff1a"+clsObj.getClassName();
		}else{
			String javaMethodName=clsObj.getMethodName();
			Method method=null;
			Method[] methodArr=javaClass.getDeclaredMethods();
			// Matches on the method name only, so among overloads the first one getDeclaredMethods
			// lists is used; it must take a single Map and return a String, or the call below
			// falls into its error-message branch.
			for(int i=0;methodArr!=null&&i<methodArr.length;i++){
				String methodName=methodArr[i].getName();
				if(methodName.equals(javaMethodName)){
					method=methodArr[i];
					break;
				}
			}
			if(method==null){
				return "\u6ca1\u6709\u627e\u5230\u65b9\u6cd5"+javaMethodName;
			}else{
				try{
					// This needs an accessible no-argument constructor, and each call works on a
					// new instance.
					Object instance=javaClass.newInstance();
					return (String)method.invoke(instance,new Object[]{paraMap});
				}catch(Exception err){
					return "\u8c03\u7528\u63a5\u53e3\u5931\u8d25\uff1a"+err.getMessage();
				}
			}
		}
	}
	public static Class createCodeJavaCompile(YxrPermanentDate sendNum,
											  YxrPermanentDate eendNum,
											  YxrPermanentString ipAddr,
											  YxrPermanentString objCode){
		YxrPermanentJavaCode javaCode=new YxrPermanentJavaCode();
		javaCode.packName.elementValue="com.galvolor.permanent";
		javaCode.importList.elementValue.add(new YxrPermanentString("java.util.Date"));
		javaCode.className.elementValue="YxrPermanentCodeManage extends AYxrPermanentObject";
		StringBuffer javaSb=new StringBuffer();
		long sendLong=sendNum.elementValue.getTime();
		// Math.random() is below 1, so the cast always yields 1234567. Each date is emitted as a
		// sum that totals its millis, e.g. 1000000000000 is written as "new
		// Date(1234567+999998765433l)".
		long sendRand=(long)(1234567+Math.random());
		long eendLong=eendNum.elementValue.getTime();
		long eendRand=(long)(1234567+Math.random());
		// String values pass through toJavaStringContent so that quotes, backslashes and control
		// characters cannot break the generated literal.
		javaSb.append("\tpublic YxrPermanentString secureCode=new YxrPermanentString(\""+toJavaStringContent(String.valueOf(objCode))+"\");\n");
		javaSb.append("\tpublic YxrPermanentDate regStartDate=new YxrPermanentDate(new Date("+sendRand+"+"+(sendLong-sendRand)+"l));\n");
		javaSb.append("\tpublic YxrPermanentDate regEndDate=new YxrPermanentDate(new Date("+eendRand+"+"+(eendLong-eendRand)+"l));\n");
		javaSb.append("\tpublic YxrPermanentString serverIp=new YxrPermanentString(\""+toJavaStringContent(String.valueOf(ipAddr))+"\");\n");
		javaCode.javaCode.elementValue=javaSb.toString();
		return compileLoadObject(javaCode);
	}
	/**
	 * Escapes a value for use inside a double-quoted Java literal. A backslash or quote gets a
	 * leading backslash, and control characters and DEL become three-digit octal escapes: newline
	 * (0x0a) becomes \012 and DEL becomes \177. All other characters are copied unchanged.
	 */
	private static String toJavaStringContent(String value){
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<value.length();i++){
			char ch=value.charAt(i);
			if(ch=='\\'||ch=='"'){
				sb.append('\\').append(ch);
			}else if(ch<0x20||ch==0x7f){
				String oct=Integer.toOctalString(ch);
				sb.append('\\');
				for(int j=oct.length();j<3;j++) sb.append('0');
				sb.append(oct);
			}else{
				sb.append(ch);
			}
		}
		return sb.toString();
	}
	/**
	 * Compiles the system code, loads it again by name, and prints whether both calls returned the
	 * same Class object.
	 */
	public static void main(String[] args){
		YxrPermanentJavaCode clsObj=YxrPermanentJavaCode.getSystemJavaCode();
		Class cls1=compileLoadObject(clsObj);
		Class cls0=loadClassObject(clsObj);
		System.out.println(cls0==cls1);
	}
}
