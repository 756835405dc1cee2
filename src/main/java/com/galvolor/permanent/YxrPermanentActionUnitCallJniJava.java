/*
 * Describes an action that calls a Java method by reflection. createActionUnitCode writes the
 * class, the method and a typed parameter list as a CallJniJava call. executeCallJniJava loads the
 * class, resolves each parameter against a value map, converts it by its type code, then finds the
 * declared method and invokes it. Each failure is returned as a YxrPermanentString starting with
 * "ERROR" rather than thrown, and a successful result is returned in its string form.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrClassUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class YxrPermanentActionUnitCallJniJava extends YxrPermanentActionUnitValue {

	/**
	 * These are the device codes stored in adpaterDevice; getActionMemo labels 0 to 3 and gives an
	 * empty label for any other value.
	 */
	public static final int ADAPTER_DEVICE_ANDROID = 0;
	public static final int ADAPTER_DEVICE_APPLE = 1;
	public static final int ADAPTER_DEVICE_WINDOW = 2;
	public static final int ADAPTER_DEVICE_EXPLORE = 3;
	/**
	 * Type codes index this array: 0 boolean, 1 int, 2 double, 3 String, 4 byte[], 5 long,
	 * matching the branches in executeCallJniJava.
	 */
	public static final String[] PARA_TYPE_ARRAY = {"boolean","int","double","String","byte[]","long"};
	
	public YxrPermanentString callClassName = new YxrPermanentString();
	public YxrPermanentString callMethodName = new YxrPermanentString();
	/**
	 * callParaValue and callParaType are parallel lists: entry i of the first is a
	 * YxrPermanentString and entry i of the second a YxrPermanentNumber type code, so the type
	 * list must be at least as long as the value list.
	 */
	public YxrPermanentList callParaValue = new YxrPermanentList();
	public YxrPermanentList callParaType = new YxrPermanentList();
	public YxrPermanentNumber adpaterDevice = new YxrPermanentNumber();
	
	public YxrPermanentActionUnitCallJniJava() {
		saveKeyValue.elementValue = "callJniBack";
		actionName.elementValue = "调用函数";
		adpaterDevice.elementValue = new Long(0);
		callClassName.elementValue = "com.galvolor.android.call.YxrAndroidActionCallJavaTest";
		callMethodName.elementValue = "callAndroidJavaTest";
	}
	
	public String getActionMemo() {
		String s;
		String classNameStr = callClassName.toString();
		if(classNameStr.length()>0) {
			// Only the simple class name is shown, so "a.b.Foo" becomes "Foo"; a name with no dot
			// is kept whole.
			int indexClass = classNameStr.lastIndexOf(".");
			if(indexClass!=-1) {
				classNameStr = classNameStr.substring(indexClass + 1);
			}
			
			String deviceName = "";
			int deviceInt = adpaterDevice.getNumberIntValue(0);
			if(deviceInt==0) {
				deviceName = "ANDROID";
			}else if(deviceInt==1) {
				deviceName = "IOS";
			}else if(deviceInt==2) {
				deviceName = "WIN";
			}else if(deviceInt==3) {
				deviceName = "BS";
			}
			
			s = saveKeyValue + "=" + classNameStr + "." + callMethodName + "(" + deviceName + "=" + callParaValue.elementValue.size() + ")";
		}else {
			s = toString();
		}
	
		return s;
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCallJniJava";
	}
	
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb =  new StringBuffer();
		sb.append(saveKeyValue + "=");
		sb.append("CallJniJava(");
		sb.append("'" + callClassName + "','" + callMethodName + "',");
		sb.append("[");
		
		List paraValueList = callParaValue.elementValue;
		List paraTypeList = callParaType.elementValue;
		
		int count = paraValueList.size();
		for(int i=0;i<count;i++) {
			YxrPermanentString paraValue = (YxrPermanentString)paraValueList.get(i);
			YxrPermanentNumber paraType = (YxrPermanentNumber)paraTypeList.get(i);
			
			if(i>0) {
				sb.append(",");
			}
			
			// Each parameter is written as its type code followed by its quoted value; type 1 with
			// value 5 gives 1:'5'.
			sb.append(paraType + ":'" + paraValue + "'");
		}
		
		sb.append("]");
		sb.append(");");
		
		return headSpace + sb.toString();
	}
	
	public YxrPermanentString executeCallJniJava(Map paraMap) {
		String classNameStr = callClassName.toString();
		Class classObject = null;
		
		try {
			// The class is loaded first so that a missing class is reported separately from a null
			// result of YxrClassUtil.getInstanceForName.
			classObject = Class.forName(classNameStr);
		}catch(Exception err) {
			err.printStackTrace();
		}
		
		if(classObject==null) {
			return new YxrPermanentString("ERROR没有找到类：" + classNameStr);
		}
		
		Object classInstance = YxrClassUtil.getInstanceForName(classNameStr);
		if(classInstance==null) {
			return new YxrPermanentString("ERROR没有找到类实例：" + classNameStr);
		}
		
		List paraValueList = callParaValue.elementValue;
		List paraTypeList = callParaType.elementValue;
		
		Class[] paraClass = new Class[paraValueList.size()];
		Object[] paraObject = new Object[paraValueList.size()];
		
		for(int i=0;i<paraValueList.size();i++) {
			YxrPermanentString paraValue = (YxrPermanentString)paraValueList.get(i);
			// Each value is resolved through getOperatorString using paraMap, and a null result
			// becomes a null argument.
			paraValue = YxrActionUtil.getOperatorString(paraValue, paraMap);
			
			String paraValueStr;
			if(paraValue==null) {
				paraValueStr = null;
			}else {
				paraValueStr = paraValue.toString();
			}
			
			YxrPermanentNumber paraType = (YxrPermanentNumber)paraTypeList.get(i);
			int paraTypeInt = paraType.getNumberIntValue(0);
			
			// A failed conversion, such as "abc" for int, is printed and leaves the argument null
			// while its class stays set. An unknown type code leaves both the class and the
			// argument null.
			try {
				if(paraTypeInt==0) {
					paraClass[i] = boolean.class;
					paraObject[i] = (paraValueStr==null) ? null : new Boolean(paraValueStr);
				}else if(paraTypeInt==1) {
					paraClass[i] = int.class;
					paraObject[i] = (paraValueStr==null) ? null : new Integer(paraValueStr);
				}else if(paraTypeInt==2) {
					paraClass[i] = double.class;
					paraObject[i] = (paraValueStr==null) ? null : new Double(paraValueStr);
				}else if(paraTypeInt==3) {
					paraClass[i] = String.class;
					paraObject[i] = (paraValueStr==null) ? null : new String(paraValueStr);
				}else if(paraTypeInt==4) {
					paraClass[i] = byte[].class;
					byte[] paraByteObj = null;
					
					if(paraValueStr!=null) {
						if(paraValueStr.length()>0) {
							// Bytes are given as comma-separated decimals, so "1,2,-3" gives three
							// bytes and an empty string gives a null array; a value outside
							// -128..127 throws and is caught below.
							String[] paraValueArr = paraValueStr.split(",");
							paraByteObj = new byte[paraValueArr.length];
							for(int j=0;j<paraValueArr.length;j++) {
								paraByteObj[j] = new Byte(paraValueArr[j]);
							}
						}
					}
					
					paraObject[i] = paraByteObj;
				}else if(paraTypeInt==5) {
					paraClass[i] = long.class;
					paraObject[i] = (paraValueStr==null) ? null : new Long(paraValueStr);
				}
			}catch(Exception err) {
				err.printStackTrace();
			}
		}
		
		String methodNameStr = callMethodName.toString();
		Method methodObject = null;
		
		try {
			// Matching uses the exact parameter classes and only methods declared on the class
			// itself, so a method that takes Integer is not found for code 1.
			methodObject = classObject.getDeclaredMethod(methodNameStr, paraClass);
		}catch(Exception err) {
			err.printStackTrace();
		}
		
		if(methodObject==null) {
			return new YxrPermanentString("ERROR没有找到方法：" + classNameStr + "." + methodNameStr);
		}
		
		try {
			// A null result becomes an empty string. A null argument for a primitive parameter
			// makes invoke throw, and that ends in the ERROR branch.
			Object callResult = methodObject.invoke(classInstance, paraObject);
			return new YxrPermanentString(callResult==null ? "" : callResult.toString());
		}catch(Exception err) {
			err.printStackTrace();
			return new YxrPermanentString("ERROR执行函数失败：" + err.getMessage());
		}
	}
	
}
