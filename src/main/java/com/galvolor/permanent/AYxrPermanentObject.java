/*
 * Serializes and rebuilds permanent objects by reflection over their public instance fields, each
 * holding another permanent object, so an object tree maps to nested tagged text. There are two
 * text forms: the XML form wraps each object in E, C and V elements that name its class and hold
 * its value, and the transfer form wraps it in a tag of its short class name; JSON output is
 * write-only here. Writers recurse through getPermanentXml or getPermanentTransfer for each field.
 * Readers run a static factory that picks the class and then calls the matching setter, which
 * scans the tagged fields and calls the factory again for each one. Equality and hashing both go
 * through getEqualObject, which by default is the XML form.
 */
package com.galvolor.permanent;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
	永久类的基类. <br>
	AYxrPermanentObject is a base class of all permanent object class these classes as follow<p>
	YxrPermanentBoolean		表示逻辑值的永久类<br>
	YxrPermanentNumber		表示数字的永久类<br>
	YxrPermanentString		表示字符串的永久类<br>
	YxrPermanentDate		表示时间的永久类<br>
	YxrPermanentList		表示列表的永久类<br>
	YxrPermanentMap			表示结构的永久类<br>
	YxrPermanentPlate		表示平板的永久类<p>

	所有以YxrPermanent开头的类都是永久类。这些类可以以XML文档格式来递归地表示。 <br>
	普通类的实例是以二进制格式来表示的，而该类的实例以XML文档格式来表示的。<br>
 */
public abstract class AYxrPermanentObject implements Serializable {

	 
	/**
	 * Prefix that every permanent class name is assumed to start with; it is stripped to get the
	 * short name written into the text and prepended when a class is loaded back from that name.
	 */
	public static final String CLASS_PREFIX	= "com.galvolor.permanent.YxrPermanent";	
	/**
	 * Optional marker at the front of a transfer string; getPermanentObjectByTransfer removes it
	 * before parsing.
	 */
	public static final String TRANSFER_VER_2	= "<-YXR2->"; 

	/**
	 * Equal to java.lang.reflect.Modifier.PUBLIC; the field loops compare the whole modifier set
	 * against it, so only fields that are public and neither static nor final are processed.
	 */
	public static final int FIELD_PUBLIC	= 1;
	public static final int FIELD_PRIVATE	= 2;
	public static final int FIELD_PROTECTED	= 4;

	public static final char ELEMENT_FLAG	= 'E';
	public static final char ELEMENT_CLASS	= 'C';
	public static final char ELEMENT_VALUE	= 'V';
	/**
	 * Length of each one-letter tag name, so skipping an opening tag such as <C> takes
	 * ELEMENT_LENGTH + 2 = 3 characters.
	 */
	public static final int  ELEMENT_LENGTH	= 1;

	/**
	 * Closes the <V> and <E> elements opened by getPermanentXmlHead.
	 */
	public static final String TAIL_XML_STRING	= "</V></E>";
         
	/**
	 * Number of letters in the string built by getPermanentUuid.
	 */
	public static final int UUID_LENGTH = 16;
	 
	 
	/**
	 * 根据输入的xml文件产生永久类.<br>
	 * getPermanentObjectByXml method is a callback method by the class of the
	 * xml format. It generate a permanent class instance by xml.
	 */
	public static AYxrPermanentObject getPermanentObjectByXml(String xml) {

		// Stays null for null or empty input, or when the class cannot be loaded, built or filled;
		// those exceptions are swallowed.
		AYxrPermanentObject perObj = null;
		if (xml != null) {

			int strLen = xml.length();
			if (strLen != 0) {

				// The input must contain <C> and </C>; the text between them is the short class
				// name, e.g. <C>String</C> gives com.galvolor.permanent.YxrPermanentString.
				int startIndex = xml.indexOf("<" + ELEMENT_CLASS + ">");
				int endIndex = xml.indexOf("</" + ELEMENT_CLASS + ">");
				String className = xml.substring(startIndex + ELEMENT_LENGTH + 2,
					endIndex);
				className = CLASS_PREFIX + className;

				startIndex = xml.indexOf("<" + ELEMENT_VALUE + ">");
				// Taking the last </V> keeps the nested </V> tags of field values inside the value
				// text.
				endIndex = xml.lastIndexOf("</" + ELEMENT_VALUE + ">");
				String valueXml = xml.substring(
					startIndex + ELEMENT_LENGTH + 2, endIndex);

				try {
					// The class needs a public no-argument constructor, because it is created with
					// newInstance before its fields are set from the value text.
					Class classObject = Class.forName(className);
					perObj = (AYxrPermanentObject) classObject.newInstance();
					perObj.setPermanentXml(valueXml);
				} catch (Exception err) {
				}
			}
		}

		return perObj;
	}
	 

	/**
	 * 根据输入的xml传输格式产生永久类.<br>
	 * getPermanentObjectByTransfer method is a callback method by the class of the
	 * xml transfer format. It generate a permanent class instance by xml.
	 */
	public static AYxrPermanentObject getPermanentObjectByTransfer(String xml) {

		AYxrPermanentObject perObj = null;
		if (xml != null) {

			int strLen = xml.length();
			if (strLen != 0) {
				// The version marker is optional; e.g. "<-YXR2-><Response>...</Response>" is
				// parsed as "<Response>...</Response>".
				if(xml.startsWith(TRANSFER_VER_2)) {					 
					xml = xml.substring(TRANSFER_VER_2.length());		 
				}
				// The first tag names the class, and the value runs from just after it to the last
				// closing tag of that name, so nested tags with the same name stay inside the
				// value; a missing bracket or closing tag leaves the result null.
				int startIndex = xml.indexOf("<");
				if(startIndex != -1) {
					int endIndex = xml.indexOf(">");
					if(endIndex != -1) {
						String className = xml.substring(startIndex + 1, endIndex);
						startIndex = xml.lastIndexOf("</" + className + ">");
						if(startIndex != -1) {
							String valueXml = xml.substring(endIndex + 1, startIndex);
							// Short codes for the built-in value types map directly to their
							// classes; any other name is loaded as CLASS_PREFIX plus the name, and
							// a load failure leaves perObj null.
							if(className.equals("B")) {
								perObj = new YxrPermanentBoolean();
							}
							else if(className.equals("BA")) {
								perObj = new YxrPermanentByteArray();
							}
							else if(className.equals("T")) {
								perObj = new YxrPermanentDate();
							}
							else if(className.equals("D")) {
								perObj = new YxrPermanentDouble();
							}
							else if(className.equals("L")) {
								perObj = new YxrPermanentList();
							}
							else if(className.equals("M")) {
								perObj = new YxrPermanentMap();
							}
							else if(className.equals("N")) {
								perObj = new YxrPermanentNumber();
							}
							else if(className.equals("S")) {
								perObj = new YxrPermanentString();
							}
							else {
								String fullClassName = CLASS_PREFIX + className;
								try {
									Class classObject = Class.forName(fullClassName);
									perObj = (AYxrPermanentObject)classObject.newInstance(); 
								}
								catch(Exception err) {									 
								}
							} 
							// Fields are filled only once a class has been found and instantiated.
							if(perObj != null) {
								perObj.setPermanentTransfer(valueXml);
							}
						}
					} 
				}
			}
		}

		return perObj;
	}

	/**
	 * 产生大写的随机UUID.<br>
	 */
	public static String getPermanentUuid() {

		// Builds 16 random uppercase letters: Math.random() is in [0,1), so the product lies in
		// [0,26), and adding 'A' and casting gives 'A' through 'Z'.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < UUID_LENGTH; i++) {
			sb.append((char)(Math.random() * 26 + 'A'));
		}

		return sb.toString();
	}
	
    /**
	 * 获得对象的一维字符串文本.<br>
	 *
	 * @return 对象的文本描述.
	 */
	public String toString() {

		// Short class name; e.g. YxrPermanentList prints as List.
		return getPermanentClassName();
	}

	/**
	 * 获得用于比较相等的对象.
	 * <p> 默认为该对象的xml表示，子类可以继承该方法.
	 */
	public Object getEqualObject() {

		return getPermanentXml();
	}
	
	/**
	 * 判断该对象是否跟输入的对象相等.<br>
	 * <p>
	 * 如果两个对象的类类型不一样，则该函数默认为永远没有相等.<br>
	 * 对于不是永久类继承者的一个java对象，是无法相等的.
	 *
	 * @param obj 需要比较的对象.
	 * @return 两个对象相等，则返回为true.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
        boolean	result = false;
		// Objects of different runtime classes, subclasses included, are never equal; otherwise
		// their equal objects are compared, and two nulls count as equal.
		if(obj != null  && obj.getClass() == this.getClass()) {
            AYxrPermanentObject perObj = (AYxrPermanentObject)obj;
            Object tmpEqualObj = perObj.getEqualObject();
            Object curEqualObj = this.getEqualObject();
			if(tmpEqualObj == null && curEqualObj == null) {
				result = true;
			}
            else if(tmpEqualObj == null && curEqualObj != null) {
                result = false;
            }
            else  if(tmpEqualObj != null && curEqualObj == null) {
                result = false;
            }
            else {
                result = curEqualObj.equals(tmpEqualObj);
            }
		}
		
		return result;
	}
 
	public int hashCode() {

		// Returns -1 when getEqualObject is null, otherwise the equal object's hash, so objects
		// that compare equal also hash alike.
		int hashCodeValue = -1;
		Object curObj = this.getEqualObject();
		if(curObj != null) {
			hashCodeValue = curObj.hashCode();
		}

		return hashCodeValue;
	}

	/**
	 * 产生该类实例的xml表示.<br>
	 * getPermanentXml method is a callback method by the class of the
	 * xml format. It generate a permanent xml instance by it self.
	 */
	public String getPermanentXml() {
 
		Class curClass = this.getClass();
		
		AYxrPermanentObject defaultObject = null;
		try {
			// A fresh instance supplies the default field values; if it cannot be built, no field
			// is skipped for being a default.
			defaultObject = (AYxrPermanentObject)curClass.newInstance();
		}
		catch(Exception err) {			
		}

		StringBuffer sb = new StringBuffer();
 
		// Output is <E><C>Name</C><V>, then <field>child XML</field> for each field written, then
		// </V></E>.
		sb.append(getPermanentXmlHead());
		 
		Field fieldArr[] = curClass.getFields();		
		for (int i = 0; i < fieldArr.length; i++) {
			if (fieldArr[i].getModifiers() == FIELD_PUBLIC) {
				try {
					// Any exception while reading or writing this field drops only this field.
					Object fieldVal = fieldArr[i].get(this);
					if(fieldVal != null && fieldVal instanceof AYxrPermanentObject) {	
						// An action with no units is left out entirely, so a reader keeps its
						// default value for that field.
						if(fieldVal instanceof YxrPermanentAction) {
							YxrPermanentAction action = (YxrPermanentAction)fieldVal;
							if(action.actionUnitList.elementValue.size() == 0) {
								continue;
							}
						}
						AYxrPermanentObject fieldPer = (AYxrPermanentObject)fieldVal;
						if(defaultObject != null) {
							try {
								Object tmpFieldVal = fieldArr[i].get(defaultObject);
								if(tmpFieldVal != null) {
									AYxrPermanentObject tmpFieldPer = (AYxrPermanentObject)tmpFieldVal;
									// For the simple value types, a field whose toString matches
									// the default instance's is omitted, since a fresh instance
									// already holds that value; other types are written even when
									// they equal the default.
									if(fieldPer instanceof YxrPermanentString ||
									   fieldPer instanceof YxrPermanentNumber ||
									   fieldPer instanceof YxrPermanentDouble ||
									   fieldPer instanceof YxrPermanentDate ||
									   fieldPer instanceof YxrPermanentBoolean) {
										if(fieldPer.toString().equals(tmpFieldPer.toString())) {
											continue;
									}
								}
								}
							}							
							catch(Exception err) {								 
							}
						}

						String fieldName = fieldArr[i].getName();
						AYxrPermanentObject permanent = (AYxrPermanentObject)fieldVal;
						sb.append("<" + fieldName + ">");
						sb.append(permanent.getPermanentXml());
						sb.append("</" + fieldName + ">");
					}
				} catch (Exception err) {
				}
			}
		}
 
		sb.append(getPermanentXmlTail());

		return sb.toString();
	}

	/**
	 * 设置该类实例的xml表示.<br>
	 * setPermanentXml method is a callback method by the class of the
	 * xml format. It set this class instance by input xml.
	 */
	public void  setPermanentXml(String valueXml) {

		int charIndex = 0;
		char charValue;

		int valueLen = valueXml.length();
		StringBuffer fieldBuffer = new StringBuffer();
		boolean fieldBool = false;

		String fieldName;
		AYxrPermanentObject fieldObject;



		Class currentClass = this.getClass();
		Field classField;

		// Hand-written scanner: a top-level opening tag starts collecting a field name, which ends
		// at the next '>'; the matching closing tag is then found by counting nested tags, and the
		// text between them is parsed into the field's value.
		for (int i = 0; i < valueLen; i++) {
			charIndex = i;
			charValue = valueXml.charAt(charIndex);
			if (charValue == '<') {
				charValue = valueXml.charAt(charIndex + 1);
				if (charValue != '/') {
					// A new name is started only when no name is being collected.
					if (fieldBuffer.length() == 0) {
						fieldBool = true;
					}
				}
			} else if (charValue == '>') {
				if (fieldBool) {
					fieldBool = false;
					fieldName = fieldBuffer.toString();
					fieldBuffer.delete(0, fieldBuffer.length());
					try {
						// An unknown field name is reported through printStackTrace and scanning
						// resumes right after its opening tag, so its nested tags are then read as
						// field names.
						classField = currentClass.getField(fieldName);
					}
					catch(Exception err) {
						err.printStackTrace();
						continue;
					}
					// Depth starts at 1 for the opening tag just read; each later tag whose name
					// begins with the field name's characters adds 1 if it opens and subtracts 1
					// if it closes.
					int fieldCount = 1;
					int fieldLen = fieldName.length();
					char fieldChar = fieldName.charAt(0);
					for (int j = charIndex + 1; j < valueLen; j++) {
						charValue = valueXml.charAt(j);
						if (charValue == '<') {
							j++;
							charValue = valueXml.charAt(j);
							if (charValue == '/') {
								j++;
								charValue = valueXml.charAt(j);
							}
							if (charValue == fieldChar) {
								boolean isMatch = true;
								for (int k = 0; k < fieldLen; k++) {
									charValue = valueXml.charAt(j + k);
									if (charValue != fieldName.charAt(k))
									{
										isMatch = false;
										break;
									}
								}
								if (isMatch) {
									// j points at the first letter of the name, so the character
									// at j - 1 tells an opening tag ('<') from a closing one
									// ('/').
									char preChar = valueXml.charAt(j - 1);
									if (preChar == '<') {
										fieldCount++;
									} else if (preChar == '/') {
										fieldCount--;
										if (fieldCount == 0) {
											// j - 2 is the '<' of the closing tag, so the
											// substring is only the inner XML; e.g. in
											// <size>X</size> it is X.
											String fieldAttrXml = valueXml
												.substring(charIndex + 1, j - 2);
											// Resumes the outer loop after the closing tag: j +
											// fieldLen is its '>' and the loop increment steps
											// past it.
											i = j + fieldLen;
											// The inner text must be a complete E/C/V element; a
											// null result is still assigned to the field.
											fieldObject = getPermanentObjectByXml(fieldAttrXml);
											try {
												classField.set(this, fieldObject);
											}
											catch(Exception err) {
												err.printStackTrace();
											}
												 
											break;
										}
									}
								}
							}
						}
					}
				}
			} else if (fieldBool) {
				fieldBuffer.append(charValue);
			}
		}

	}
          
	
	/**
	 * 产生该类实例的xml传输表示.<br>
	 * getPermanentTransfer method is a callback method by the class of the
	 * xml transfer format. It generate a permanent xml instance by it self.
	 */
	public String getPermanentTransfer() { 

		Class curClass = this.getClass();
		
		AYxrPermanentObject defaultObject = null;
		try {
			defaultObject = (AYxrPermanentObject)curClass.newInstance();
		}
		catch(Exception err) {			
		}

		StringBuffer sb = new StringBuffer();
		
		// Output is <Name>, then <field>child transfer</field> for each field written, then
		// </Name>, with the same skipping of empty actions and default simple values as
		// getPermanentXml.
		String clsName = getPermanentClassName();

		sb.append("<" + clsName + ">");
		 
		Field fieldArr[] = curClass.getFields();		
		for (int i = 0; i < fieldArr.length; i++) {
			// Same filter as getPermanentXml: only public instance fields that are not final.
			if (fieldArr[i].getModifiers() == FIELD_PUBLIC) {
				try {
					Object fieldVal = fieldArr[i].get(this);
					if(fieldVal != null && fieldVal instanceof AYxrPermanentObject) {
						if(fieldVal instanceof YxrPermanentAction) {
							YxrPermanentAction action = (YxrPermanentAction)fieldVal;
							if(action.actionUnitList.elementValue.size() == 0) {
								continue;
							}
						}

						AYxrPermanentObject fieldPer = (AYxrPermanentObject)fieldVal;
						if(defaultObject != null) {
							try {
								Object tmpFieldVal = fieldArr[i].get(defaultObject);
								if(tmpFieldVal != null) {
									AYxrPermanentObject tmpFieldPer = (AYxrPermanentObject)tmpFieldVal;
									if(fieldPer instanceof YxrPermanentString ||
									   fieldPer instanceof YxrPermanentNumber ||
									   fieldPer instanceof YxrPermanentDouble ||
									   fieldPer instanceof YxrPermanentDate ||
									   fieldPer instanceof YxrPermanentBoolean) {
										if(fieldPer.toString().equals(tmpFieldPer.toString())) {
											continue;
										}
									}
								}								
							}							
							catch(Exception err) {								 
							}
						} 
						String fieldName = fieldArr[i].getName();
						AYxrPermanentObject permanent = (AYxrPermanentObject)fieldVal;
						sb.append("<" + fieldName + ">");
						sb.append(permanent.getPermanentTransfer());
						sb.append("</" + fieldName + ">");
					}
				} catch (Exception err) {
				}
			}
		}
 
		sb.append("</" + clsName + ">");

		return sb.toString();
	}

	/**
	 * 设置该类实例的xml传输表示.<br>
	 * setPermanentTransfer method is a callback method by the class of the
	 * xml transfer format. It set this class instance by input xml.
	 */
	public void  setPermanentTransfer(String xml) {

		Class curClass = this.getClass();

		int charIndex = 0;
		char charValue;

		int xmlLen = xml.length();
		StringBuffer fieldBuffer = new StringBuffer();
		boolean fieldBool = false;
		// Index of the '<' that opened the current field, so the whole element can be cut out once
		// its end is found.
		int fieldIndex = -1;

		String fieldName;



		// Same depth-counting scan as setPermanentXml, but no field is looked up before scanning,
		// so an element with an unknown name is still skipped whole.
		for (int i = 0; i < xmlLen; i++) {
			charIndex = i;
			charValue = xml.charAt(charIndex);
			if (charValue == '<') {
				charValue = xml.charAt(charIndex + 1);
				if (charValue != '/') {
					if (fieldBuffer.length() == 0) {
						fieldIndex = i;
						fieldBool = true;
					}
				}
			} else if (charValue == '>') {
				if (fieldBool) {
					fieldBool = false;
					fieldName = fieldBuffer.toString();
					fieldBuffer.delete(0, fieldBuffer.length());
					 
					int fieldCount = 1;
					int fieldLen = fieldName.length();
					char fieldChar = fieldName.charAt(0);
					for (int j = charIndex + 1; j < xmlLen; j++) {
						charValue = xml.charAt(j);
						if (charValue == '<') {
							j++;
							charValue = xml.charAt(j);
							if (charValue == '/') {
								j++;
								charValue = xml.charAt(j);
							}
							if (charValue == fieldChar) {
								boolean isMatch = true;
								for (int k = 0; k < fieldLen; k++) {
									charValue = xml.charAt(j + k);
									if (charValue != fieldName.charAt(k))
									{
										isMatch = false;
										break;
									}
								}
								if (isMatch) {
									char preChar = xml.charAt(j - 1);
									if (preChar == '<') {
										fieldCount++;
									} else if (preChar == '/') {
										fieldCount--;
										if (fieldCount == 0) {
											// Cuts out the whole element including both tags; e.g.
											// in <status><B>1</B></status> the closing name starts
											// at j = 18 and the substring ends at index 24, its
											// final '>'.
											String fieldAttrXml = xml
												.substring(fieldIndex, j + fieldLen + 1);
											i = j + fieldLen;

											int asIndex = fieldAttrXml.indexOf("<");
											int aeIndex = fieldAttrXml.indexOf(">");
											
											String fieldAttrName = fieldAttrXml.substring(asIndex + 1, aeIndex);

											// The value is everything between the first '>' and
											// the last closing tag of the field, here <B>1</B>,
											// which the factory turns into a YxrPermanentBoolean.
											asIndex = fieldAttrXml.lastIndexOf("</" + fieldAttrName + ">");
											String fieldAttrValue = fieldAttrXml.substring(aeIndex + 1, asIndex);
										
											AYxrPermanentObject fieldObject = null;
											fieldObject = getPermanentObjectByTransfer(fieldAttrValue);
											// A field is set only when its value parsed and a
											// public field of that name exists; any other failure
											// is ignored and the old value stays.
											if(fieldObject != null) {
												try {
													Field field = curClass.getField(fieldAttrName);
													field.set(this, fieldObject);
												}
												catch(Exception err) {
													
												}
											}
											break;
										}
									}
								}
							}
						}
					}
				}
			} else if (fieldBool) {
				fieldBuffer.append(charValue);
			}
		}

	}
           
	/**
	 * 产生该类实例的json表示.<br>
	 * getPermanentJson method is a callback method by the class of the
	 * json format. It generate a permanent json instance by it self.
	 */
	public String getPermanentJson() {

		Class curClass = this.getClass();
		StringBuffer sb = new StringBuffer();
		
		sb.append("{");
		// Output is {"cnObj":"Name","field":child,...}; unlike the two tagged forms, default
		// values and empty actions are written as well.
		sb.append("\"cnObj\":\"" + getPermanentClassName() + "\"");
		 
		Field fieldArr[] = curClass.getFields();		
		for (int i = 0; i < fieldArr.length; i++) {
			if (fieldArr[i].getModifiers() == FIELD_PUBLIC) {
				try {
					Object fieldVal = fieldArr[i].get(this);
					if(fieldVal != null && fieldVal instanceof AYxrPermanentObject) {
						String fieldName = fieldArr[i].getName();
						AYxrPermanentObject permanent = (AYxrPermanentObject)fieldVal;
						sb.append(",\"" + fieldName + "\":");
						sb.append(permanent.getPermanentJson());
					}
				} catch (Exception err) {
				}
			}
		}
 
		sb.append("}");

		return sb.toString();
	}
	 
	 
	/**
	 * 获得永久类的类名称.<br>
	 */
	protected String getPermanentClassName() {

		// Strips CLASS_PREFIX by length, so the runtime class must be in this package with a name
		// starting YxrPermanent; e.g. YxrPermanentDate gives Date.
		String clsName = getClass().getName();
		clsName = clsName.substring(CLASS_PREFIX.length());

		return clsName;
	}

	/**
	 * 获得永久类的xml头描述.<br>
	 */
	protected String getPermanentXmlHead() {

		// Gives <E><C>Name</C><V>, which getPermanentObjectByXml later splits back into class name
		// and value.
		StringBuffer sb = new StringBuffer();
		sb.append("<" + ELEMENT_FLAG + ">");
		sb.append("<" + ELEMENT_CLASS + ">" + getPermanentClassName()
			+ "</" + ELEMENT_CLASS + ">");
		sb.append("<" + ELEMENT_VALUE + ">");

		return sb.toString();
	}

	/**
	 * 获得永久类的xml尾部描述.<br>
	 */
	protected String getPermanentXmlTail() {

		return TAIL_XML_STRING;
	}

	/**
	 * Parses a sample transfer string whose Response root holds status and result fields, and
	 * prints the result, or null if no class matches.
	 */
	public static void main(String args[]) {
		String xml = "<-YXR2-><Response><status><B>1</B></status><result><S>1aaa</S></result></Response>";
		AYxrPermanentObject perObj = getPermanentObjectByTransfer(xml);
		System.out.println(perObj);
	}
}
