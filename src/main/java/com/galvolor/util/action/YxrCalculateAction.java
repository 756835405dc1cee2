/*
 * Evaluates an arithmetic formula with + - * / %, parentheses and variables from paraMap, and
 * stores the result text under resultKey. calculateFormulaString checks parenthesis balance.
 * calculateFormula then has analyseSegment split the text into an alternating list of Double
 * operands and operator strings, recursing into each parenthesised group, and calculateSegment
 * reduces that list to one value. The static errorCode carries a division-by-zero failure from
 * calculateResult back up to the choice of message, so it is reset at the start of each formula.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrCalculateAction {
	
	/**
	 * -1 means no specific error; calculateResult is the only writer and always sets 1, selecting
	 * the second message.
	 */
	private static int errorCode = -1;
	private static final String[] ERROR_NAME = new String[]{"数字前只能为正负号",
		"除数不能为零"
	};
	
	public static String calculateFormulaString(String formula,
			String resultKey,Map paraMap){
		errorCode = -1;
		boolean checkQuote = checkQuoteNumber(formula);
		String s = null;
		if(!checkQuote){
			s = "公式中括号没有匹配";
			// On each failure the message is both stored under resultKey and returned, so callers
			// see the same text either way.
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(s));
		} else {
			Double value = YxrCalculateAction.calculateFormula(formula,paraMap);
			if(value == null){
				s = "无法计算"+formula+"，检查语法";
				if(errorCode>=0&&errorCode<ERROR_NAME.length){
					s = ERROR_NAME[errorCode];
				}
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(s));
			} else {
				// Whole results drop the fraction: 15.0 is stored as "15", while 2.5 stays "2.5".
				// Values beyond int range keep Double's own form, since intValue then differs from
				// them.
				String dblStr = value.toString();
				int dblInt = value.intValue();
				if(Math.abs(value.doubleValue()-dblInt)<0.0000001){
					dblStr = ""+dblInt;
				}
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(dblStr));
				s = "EXECUTE_SUCCESS";
			}
		}
		return s;
	}
	
	private static Double calculateFormula(String formula,Map paraMap){
		List segList = analyseSegment(formula,paraMap);
		// analyseSegment returns null only when a parenthesised group fails to evaluate.
		if(segList == null){
			return null;
		}
		return YxrCalculateAction.calculateSegment(segList);
	}
	
	private static List analyseSegment(String formula,Map paraMap){
		List segList = new ArrayList();
		int len = formula.length();
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<len;i++){
			char ch = formula.charAt(i);
			if(YxrCalculateAction.isCalculateChar(ch)){
				// Text gathered since the last operator or group is resolved as an operand;
				// anything that then doesn't parse as a double, such as an unknown name, becomes
				// 0.
				if(sb.length()>0){
					String numStr = sb.toString();
					YxrPermanentString numPer = new YxrPermanentString(numStr);
					numStr = YxrActionUtil.getOperatorString(numPer,paraMap).toString();
					try {
						segList.add(new Double(numStr));
					} catch (Exception e) {
						segList.add(new Double(0));
					}
					sb.delete(0, sb.length());
				}
				// A leading or doubled sign puts two operators in a row; calculateSegment then
				// returns null for the list.
				segList.add(""+ch);
			} else if(YxrCalculateAction.isIncludeChar(ch)){
				// Walks from the opening parenthesis to its matching close by depth count,
				// evaluates the inner text recursively and resumes after the close, so (2+3)*4
				// yields [5.0, "*", 4.0].
				int includeCount = 0;
				for(int j=i;j<len;j++){
					char ich = formula.charAt(j);
					if(ich == '('){
						includeCount++;
					} else if(ich == ')'){
						includeCount--;
					}
					if(includeCount == 0){
						String istr = formula.substring(i+1, j);
						Double inum = YxrCalculateAction.calculateFormula(istr,paraMap);
						if(inum == null){
							return null;
						}
						segList.add(inum);
						i = j;
						break;
					}
				}
			} else {
				sb.append(ch);
			}
		}
		if(sb.length()>0){
			String numStr = sb.toString();
			YxrPermanentString numPer = new YxrPermanentString(numStr);
			numStr = YxrActionUtil.getOperatorString(numPer,paraMap).toString();
			// The final operand may resolve to a formula, which is split again and spliced in:
			// text "5+10" found for a variable contains '+', so it adds [5.0, "+", 10.0].
			if(isNumber(numStr)||((numStr.indexOf("+") == -1)&&(numStr.indexOf("-") == -1)&&
					(numStr.indexOf("*") == -1)&&(numStr.indexOf("/") == -1)&&
					(numStr.indexOf("%") == -1))){
				try {
					segList.add(new Double(numStr));
				} catch (Exception e) {
					segList.add(new Double(0));
				}
			} else {
				List subSegList = YxrCalculateAction.analyseSegment(numStr,paraMap);
				segList.addAll(subSegList);
			}
		}
		return segList;
	}
	
	private static Double calculateSegment(List segList){
		Double d;
		for(int k=0;k<segList.size();k++){
			// Operands must sit at even indexes and operators at odd ones. A list ending in an
			// operator passes this check but is left with two entries, and an empty list with
			// none, so both give null below.
			if((segList.get(k) instanceof Double) != (k%2==0)){
				return null;
			}
		}
		while((segList.size()>2)){
			Double num0 = (Double)segList.get(0);
			String cal0 = (String)segList.get(1);
			Double num1 = (Double)segList.get(2);
			// When a + or - is followed by * / %, the right pair is reduced first, so [2,+,3,*,4]
			// becomes [2,+,12] and then [14]. Otherwise the leftmost pair is reduced, which makes
			// 10-4-3 give 3.
			if((cal0.equals("+"))||(cal0.equals("-"))){
				if(segList.size()>4){
					String cal1 = (String)segList.get(3);
					Double num3 = (Double)segList.get(4);
					if((cal1.equals("*"))||(cal1.equals("/"))||(cal1.equals("%"))){
						Double result = YxrCalculateAction.calculateResult(num1,cal1,num3);
						if(result != null){
							segList.remove(2);
							segList.remove(2);
							segList.remove(2);
							segList.add(2,result);
						} else {
							return null;
						}
					} else {
						Double result = YxrCalculateAction.calculateResult(num0,cal0,num1);
						if(result != null){
							segList.remove(0);
							segList.remove(0);
							segList.remove(0);
							segList.add(0,result);
						} else {
							return null;
						}
					}
				} else {
					Double result = YxrCalculateAction.calculateResult(num0,cal0,num1);
					if(result != null){
						segList.remove(0);
						segList.remove(0);
						segList.remove(0);
						segList.add(0,result);
					} else {
						return null;
					}
				}
			} else {
				Double result = YxrCalculateAction.calculateResult(num0,cal0,num1);
				if(result != null){
					segList.remove(0);
					segList.remove(0);
					segList.remove(0);
					segList.add(0,result);
				} else {
					return null;
				}
			}
		}
		if(segList.size() == 1){
			d = (Double)segList.get(0);
		} else {
			d = null;
		}
		return d;
	}
	
	private static Double calculateResult(Double num0,String cal0,Double num1){
		Double result = null;
		if(cal0.equals("+")){
			result = new Double(num0.doubleValue()+num1.doubleValue());
		} else if(cal0.equals("-")){
			result = new Double(num0.doubleValue()-num1.doubleValue());
		} else if(cal0.equals("*")){
			result = new Double(num0.doubleValue()*num1.doubleValue());
		} else if(cal0.equals("/")){
			if(num1.doubleValue()==0){
				errorCode = 1;
				result = null;
			} else {
				result = new Double(num0.doubleValue()/num1.doubleValue());
			}
		} else if(cal0.equals("%")){
			if(num1.doubleValue()==0){
				errorCode = 1;
				result = null;
			} else {
				// Modulo works on the double values, e.g. 7.9%2.5 gives about 0.4.
				result = new Double(num0.doubleValue()%num1.doubleValue());
			}
		}
		return result;
	}
	
	private static boolean isCalculateChar(char ch){
		if(ch == '+'){
			return true;
		} else if(ch == '-'){
			return true;
		} else if(ch == '*'){
			return true;
		} else if(ch == '/'){
			return true;
		} else if(ch == '%'){
			return true;
		} else {
			return false;
		}
	}
	
	private static boolean isNumber(String s){
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	private static boolean isIncludeChar(char ch){
		if(ch == '('){
			return true;
		} else if(ch == ')'){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Only the net count is checked, so "(1+2" fails while ")1+2(" passes.
	 */
	private static boolean checkQuoteNumber(String formula){
		int quoteCount = 0;
		int len = formula.length();
		for(int i=0;i<len;i++){
			char ch = formula.charAt(i);
			if(ch == '('){
				quoteCount++;
			} else if(ch == ')'){
				quoteCount--;
			}
		}
		return quoteCount == 0;
	}

	public static void main(String[] args) {
		Map paraMap = new HashMap();
		paraMap.put(new YxrPermanentString("formula"), new YxrPermanentString("5+10"));
		// The formula text is the variable name "formula", so evaluation runs through the
		// final-operand branch of analyseSegment.
		YxrCalculateAction.calculateFormulaString("formula","result",paraMap);
		System.out.println(paraMap);
	}

}
