/*
 * Converts between Java collections and a JSON-like text form, and pulls form field values out of
 * HTML. analyseJsonFromHtml gives the HTML to the XML parser, finds the first FORM node
 * breadth-first and gathers its attributes and field values into a Map. createJsonString walks
 * nested Lists and Maps recursively and quotes each leaf. analyseJsonObject trims text to its
 * outermost brackets and hands it to the Map or List scanner. Those scanners call getInnerJsonStr
 * to cut out each nested bracketed block and pass it back to analyseJsonObject, so parsing
 * recurses one bracket level per call. Parsed leaves come back as String values, never as numbers
 * or booleans.
 */
package com.galvolor.util;

import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.xml.YxrAnalyseXmlHtml;
import com.galvolor.xml.YxrAnalyseXmlNode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * json形式字符串的工具类，可以进行json的解析和创建
 */
public class YxrJsonUtil {

	/**
	 * 分析html字符串中的表单字段对应json值
	 * @param htmlStr    html字符串
	 * @param isXmlFormat    是否是标准格式的html字符串
	 * @return html字符串中的表单字段对应json值
	 */
	public static Map analyseJsonFromHtml(String htmlStr, boolean isXmlFormat){
		Map jsonMap = new HashMap();
		
		YxrAnalyseXmlHtml xmlHtml = new YxrAnalyseXmlHtml();
		xmlHtml.setAnalyseXml(htmlStr);
	    xmlHtml.setFormatXml(isXmlFormat);
	    xmlHtml.setNodeTagCase(1);
	    xmlHtml.setNodeAttrCase(1);
	    xmlHtml.analyseXmlString();
	    
	    YxrAnalyseXmlNode xmlRoot = xmlHtml.getXmlRoot();
	    
	    boolean getForm = false;
	    YxrAnalyseXmlNode xmlForm = null;
	    // Breadth-first search: nodes are taken from the front and their children appended to the
	    // back, so the shallowest FORM, and among equals the earliest one, is chosen; any later
	    // forms are ignored.
	    List tmpList = new ArrayList();
	    tmpList.add(xmlRoot);
	    while (!getForm && tmpList.size() > 0) {
	    	YxrAnalyseXmlNode tmpNode = (YxrAnalyseXmlNode) tmpList.remove(0);
	    	// Tags are compared as exact uppercase text.
	    	if (tmpNode.tagId.equals("FORM")) {
	    		xmlForm = tmpNode;
	    		break;
	    	} else {
	    		tmpList.addAll(tmpNode.nodeList);
	    	}
	    }
	    
	    if (xmlForm != null) {
	    	// Form attributes go in first, so a field whose name equals an attribute key
	    	// overwrites that attribute's value.
	    	jsonMap.putAll(xmlForm.attrMap);
	    	tmpList.clear();
	        tmpList.add(xmlForm);
	        // A second breadth-first walk covers the form's subtree; fields with the same name
	        // overwrite earlier ones in walk order.
	        while (tmpList.size() > 0) {
	        	YxrAnalyseXmlNode tmpNode = (YxrAnalyseXmlNode) tmpList.remove(0);
	            // The children of INPUT, TEXTAREA and SELECT nodes are never queued, so nothing
	            // nested inside them is collected.
	            if (tmpNode.tagId.equals("INPUT")) {
                    String value = tmpNode.getAttrValue("VALUE");
                    if (value != null) {
                        String name = tmpNode.getAttrValue("NAME");
                        if (name != null && name.length() != 0) {
	                        String type = tmpNode.getAttrValue("TYPE");
	                        // An INPUT without TYPE is kept like a text field.
	                        if (type != null) {
	                            type = type.toLowerCase();
	                            if (type.equals("checkbox") || type.equals("radio")) {
	                            	// An unchecked box is skipped; a present CHECKED counts whatever
	                            	// its value, even checked="" (a bare "checked" is stored as "true").
	                            	if (!tmpNode.attrMap.containsKey("CHECKED")) {
	                            		continue;
	                            	}
	                            }
	                        }
	                        jsonMap.put(name, value);
                        }
                    }
	            } else if (tmpNode.tagId.equals("TEXTAREA")) {
                    String name = tmpNode.getAttrValue("NAME");
                    if (name != null && name.length() != 0) {
	                    // The textarea content is read from the parser's _ALL_TEXT_ attribute
	                    // rather than from child nodes.
	                    String value = tmpNode.getAttrValue("_ALL_TEXT_");
	                    if (value != null) {
	                        jsonMap.put(name, value);
	                    }
                    }
	            } else if (tmpNode.tagId.equals("SELECT")) {
                    String name = tmpNode.getAttrValue("NAME");
                    if (name != null && name.length() != 0) {
	                    String value = null;
	                    // Only direct OPTION children are checked, and the last one with a
	                    // non-empty SELECTED wins. For example, with options a (selected) and b
	                    // (selected), the value is b.
	                    for (int i = 0; i < tmpNode.nodeList.size(); i++) {
	                        YxrAnalyseXmlNode subNode = (YxrAnalyseXmlNode) tmpNode.nodeList.get(i);
	                        if (subNode.tagId.equals("OPTION")) {
	                            String selected = subNode.getAttrValue("SELECTED");
	                            if (selected.length() > 0) {
	                            	value = subNode.getAttrValue("VALUE");
	                            }
	                        }
	                    }
	                    // A select with no selected option, or whose selected option has an empty
	                    // VALUE, is left out of the map.
	                    if (value != null && value.length() > 0) {
	                        jsonMap.put(name, value);
	                    }
                    }
	            } else {
	                // Any other element, including the FORM itself, is only a container whose
	                // children are queued.
	                tmpList.addAll(tmpNode.nodeList);
	            }
	        }
	    }
	    
	    return jsonMap;
	}
	
	/**
	 * 根据对象创建json字符串
	 * @param jsonObj    要创建json字符串的对象
	 * @return json字符串
	 */
	public static String createJsonString(Object jsonObj) {
		// Non-collection values become their toString() text and are wrapped in double quotes, with
		// quotes, backslashes and control characters in them and in keys escaped; numbers also come
		// out as quoted strings.
		StringBuffer sb = new StringBuffer();
		// A null input falls through to return an empty string.
		if (jsonObj != null) {
			if (jsonObj instanceof List) {
				sb.append("[");
				List listObj = (List)jsonObj;
				for (int i = 0; i < listObj.size(); i++) {
					Object subJsonObj = listObj.get(i);
					if (i > 0) {
						sb.append(",");
					}
					String jsonStr = createJsonString(subJsonObj);
					// Nested Lists and Maps are inserted as already-built JSON. Any other
					// element's text is escaped and quoted, so a null element becomes the quoted
					// escape of empty text.
					if (subJsonObj instanceof List) {
						sb.append(jsonStr);
					} else if (subJsonObj instanceof Map) {
						sb.append(jsonStr);
					} else {
						sb.append("\"" + YxrPermanentString.escapeJson(jsonStr) + "\"");
					}
				}
				sb.append("]");
			} else if (jsonObj instanceof Map) {
				sb.append("{");
				Map mapObj = (Map)jsonObj;
				Set keySet = mapObj.keySet();
				Iterator keyIte = keySet.iterator();
				// Works only as a first-entry flag, so a comma goes before every entry except the
				// first.
				int jsonInt = 0;
				while (keyIte.hasNext()) {
					Object subJsonKey = keyIte.next();
					Object subJsonVal = mapObj.get(subJsonKey);
					String jsonStr = createJsonString(subJsonVal);
					if (jsonInt == 0) {
						jsonInt++;
					} else {
						sb.append(",");
					}
					// Keys are turned into text with String.valueOf and escaped. The entry order
					// is whatever the map's keySet iterator gives.
					String keyStr = YxrPermanentString.escapeJson(String.valueOf(subJsonKey));
					if (subJsonVal instanceof List) {
						sb.append("\"" + keyStr + "\":" + jsonStr);
					} else if (subJsonVal instanceof Map) {
						sb.append("\"" + keyStr + "\":" + jsonStr);
					} else {
						sb.append("\"" + keyStr + "\":\"" + YxrPermanentString.escapeJson(jsonStr) + "\"");
					}
				}
				sb.append("}");
			} else {
				// A top-level non-collection is returned as its toString() without quotes; only
				// values inside a List or Map get quoted.
				return jsonObj.toString();
			}
		}
		return sb.toString();
	}
	
	/**
	 * 根据json字符串解析json对象
	 * @param jsonStr    需要解析的json字符串
	 * @param mapSeparator    key，value之间的分隔符，可用':'或'='
	 * @return json对象，可以为String，Map和List
	 */
	public static Object analyseJsonObject(String jsonStr, char mapSeparator) {
		Object result = null;
		if (jsonStr != null) {
			String s = jsonStr.trim();
			int jsonLen = s.length();
			int startIndex = 0;
			// If no opening bracket exists, startIndex ends equal to jsonLen, so the length test
			// below returns null.
			for (startIndex = 0; startIndex < jsonLen; startIndex++) {
				char ch = s.charAt(startIndex);
				if (ch == '{' || ch == '[') {
					break;
				}
			}
			if (jsonLen - startIndex < 2) {
				return result;
			}
			int endIndex = 0;
			// Scans back from the end for the last closing bracket, stopping at index 1, so a
			// closing bracket at index 0 is never taken.
			for (endIndex = jsonLen - 1; endIndex > 0; endIndex--) {
				char ch = s.charAt(endIndex);
				if (ch == '}' || ch == ']') {
					break;
				}
			}
			if (endIndex < 1) {
				return result;
			}
			// Text outside the outermost brackets is dropped. For example, "x={a:1} y" becomes
			// "{a:1}".
			s = s.substring(startIndex, endIndex + 1);
			char startCh = s.charAt(0);
			char endCh = s.charAt(s.length() - 1);
			// A mismatched pair such as "[...}" matches neither branch and yields null.
			if (startCh == '[' && endCh == ']') {
				return analyseJsonObjectList(s, mapSeparator);
			} else if (startCh == '{' && endCh == '}') {
				return analyseJsonObjectMap(s, mapSeparator);
			}
		}
		return result;
	}
	
	/**
	 * 将json字符串解析成Map对象
	 * @param jsonStr    要解析的json字符串
	 * @param mapSeparator    key，value之间的分隔符，可用':'或'='
	 * @return Map对象
	 */
	private static Map analyseJsonObjectMap(String jsonStr, char mapSeparator) {
		Map jsonMap = new HashMap();
		if (jsonStr != null) {
			String s = jsonStr.trim();
			// Input without surrounding braces yields an empty map. An example trace with ':' as
			// separator: "{a:1,b:[x]}" gives a="1" and b=["x"].
			if (s.length() != 0 && s.startsWith("{") && s.endsWith("}")) {
				s = s.substring(1, s.length() - 1);
				int jsonLen = s.length();
				boolean inQuote = false;
				String keyStr = null;
				String valStr = null;
				boolean isMap = false;
				int i = 0;
				StringBuffer sb = new StringBuffer();
				// Whichever quote character appears first is fixed for the rest of the scan. After
				// that, the other quote character is treated as ordinary text.
				char chQuote = ' ';
				for (i = 0; i < jsonLen; i++) {
					char ch = s.charAt(i);
					if (ch == '"' || ch == '\'') {
						if (chQuote == ' ') {
							chQuote = ch;
							inQuote = true;
							continue;
						} else if (ch == chQuote) {
							if (inQuote) {
								inQuote = false;
								// A quoted string becomes the key if none is pending, otherwise
								// the value. For this reason a separator is not required between a
								// quoted key and its quoted value.
								if (keyStr == null) {
									keyStr = sb.toString().trim();
									sb.delete(0, sb.length());
									continue;
								} else {
									if (!isMap) {
										valStr = sb.toString();
										jsonMap.put(keyStr, valStr);
										sb.delete(0, sb.length());
										keyStr = null;
										isMap = false;
									}
									continue;
								}
							} else {
								inQuote = true;
								continue;
							}
						}
					}
					// Backslashes get no special handling, so a quote character preceded by a
					// backslash still ends the quoted text.
					if (inQuote) {
						sb.append(ch);
					} else if (ch == mapSeparator) {
						// The key is trimmed. A separator after a quoted key finds an empty buffer
						// and leaves that key in place.
						if (sb.length() > 0) {
							keyStr = sb.toString().trim();
							sb.delete(0, sb.length());
						}
					} else if (ch == '[' || ch == '{') {
						// The nested block is cut out with balanced brackets and parsed
						// recursively under the pending key. If the brackets never balance, the
						// empty result adds nothing and only the bracket itself is skipped.
						String tmpJsonStr = getInnerJsonStr(s, i);
						if (tmpJsonStr.length() > 0) {
							Object jsonObj = analyseJsonObject(tmpJsonStr, mapSeparator);
							jsonMap.put(keyStr, jsonObj);
							sb.delete(0, sb.length());
						}
						keyStr = null;
						isMap = false;
						// Jumps past the nested block. The loop's own increment then also skips
						// the character right after the closing bracket, normally the separating
						// comma.
						i += tmpJsonStr.length();	
					} else if (ch == ',') {
						if (sb.length() > 0) {
							// Unquoted values are not trimmed: "a: 1" stores " 1". Whitespace read
							// before an opening quote also stays in the value, since the buffer is
							// not cleared when the quote opens.
							valStr = sb.toString();
							jsonMap.put(keyStr, valStr);
							sb.delete(0, sb.length());
							keyStr = null;
							isMap = false;
						}
					} else {
						sb.append(ch);
					}
				}
				// The last unquoted value has no comma after it and is stored here. It goes under
				// a null key if no separator was seen.
				if (sb.length() > 0) {
					valStr = sb.toString();
					jsonMap.put(keyStr, valStr);
					sb.delete(0, sb.length());
				}
			}
		}
		return jsonMap;
	}
	
	/**
	 * 将json字符串解析成List对象
	 * @param jsonStr    要解析的json字符串
	 * @param mapSeparator    key，value之间的分隔符，可用':'或'='
	 * @return List对象
	 */
	private static List analyseJsonObjectList(String jsonStr, char mapSeparator) {
		List jsonList = new ArrayList();
		if (jsonStr != null) {
			String s = jsonStr.trim();
			// Input without surrounding brackets yields an empty list. As an example,
			// "[1,'a',[2]]" yields "1", "a" and a nested list holding "2".
			if (s.length() != 0 && s.startsWith("[") && s.endsWith("]")) {
				s = s.substring(1, s.length() - 1);
				int jsonLen = s.length();
				boolean inQuote = false;
				int i = 0;
				StringBuffer sb = new StringBuffer();
				char chQuote = ' ';
				for (i = 0; i < jsonLen; i++) {
					char ch = s.charAt(i);
					if (ch == '"' || ch == '\'') {
						if (chQuote == ' ') {
							chQuote = ch;
							inQuote = true;
							continue;
						} else if (ch == chQuote) {
							if (inQuote) {
								inQuote = false;
								String objStr = sb.toString();
								// Each closing quote adds the buffered text as one element,
								// including any whitespace buffered before the opening quote. For
								// example, "\"a\", \"b\"" gives "a" and " b".
								jsonList.add(objStr);
								sb.delete(0, sb.length());
								continue;
							} else {
								inQuote = true;
								continue;
							}
						}
					}
					if (inQuote) {
						sb.append(ch);
					} else if (ch == '[' || ch == '{') {
						// A nested block becomes one element parsed recursively. If its brackets
						// never balance, nothing is added.
						String tmpJsonStr = getInnerJsonStr(s, i);
						if (tmpJsonStr.length() > 0) {
							Object jsonObj = analyseJsonObject(tmpJsonStr, mapSeparator);
							jsonList.add(jsonObj);
						}
						// Advances past the block; the loop increment then skips the following
						// character, normally a comma.
						i += tmpJsonStr.length();	
					} else if (ch == ',') {
						// Consecutive commas with nothing between them add no empty element.
						if (sb.length() > 0) {
							String objStr = sb.toString();
							jsonList.add(objStr);
							sb.delete(0, sb.length());
						}
					} else {
						sb.append(ch);
					}
				}
				if (sb.length() > 0) {
					String objStr = sb.toString();
					jsonList.add(objStr);
				}
			}
		}
		return jsonList;
	}
	
	/**
	 * 获取某个json子字符串
	 * @param jsonStr    json字符串
	 * @param startIndex    子节点位置
	 * @return    某个json子字符串
	 */
	private static String getInnerJsonStr(String jsonStr, int startIndex) {
		int jsonLen = jsonStr.length();
		// Only brackets of the same kind as the opening one are counted. For example, from index 0
		// of "{a:[}]}" the '[' and ']' are ignored.
		char startCh = jsonStr.charAt(startIndex);
		char endCh = ']';
		if (startCh == '{') {
			endCh = '}';
		}
		boolean tmpQuote = false;
		char tmpCh = ' ';
		char chQuote = ' ';
		// Depth of open brackets; the first character itself raises it to 1.
		int bracket = 0;
		for (int i = startIndex; i < jsonLen; i++) {
			tmpCh = jsonStr.charAt(i);
			if (tmpCh == '"' || tmpCh == '\'') {
				if (chQuote == ' ') {
					chQuote = tmpCh;
					tmpQuote = true;
					continue;
				} else if (tmpCh == chQuote) {
					if (tmpQuote) {
						tmpQuote = false;
						continue;
					} else {
						tmpQuote = true;
						continue;
					}
				}
			}
			if (!tmpQuote) {
				// With "{a:{b:1}},c" from index 0, the depth goes 1, 2, 1, 0 and stops at index 8,
				// returning "{a:{b:1}}".
				if (tmpCh == startCh) {
					bracket++;
				} else if (tmpCh == endCh) {
					bracket--;
					if (bracket == 0) {
						return jsonStr.substring(startIndex, i + 1);
					}
				}
			}
		}
		// An empty string means the brackets never balanced before the end of the text.
		return "";
	}
	
	/**
	 * 测试程序
	 * @param args
	 */
	public static void main(String[] args){
        double n = 0.05;
        DecimalFormat f = new DecimalFormat("#.00");	
        // The "#" integer digit is optional, so 0.05 prints as ".05".
        String s = f.format(n);
        System.out.println(s);
	}
}
