/*
 * Performs date operations selected by a comma-separated command string and stores each result as
 * text under resultKey in paraMap. analyseExecuteAction reads the first field as the operation
 * number and dispatches to a helper. The helpers resolve later fields through
 * YxrActionUtil.getOperatorString and turn date fields into Calendar objects via getDateObject.
 * They map field indexes 0 to 5 onto year, month, day, hour, minute and second. Dates pass in and
 * out as epoch-millisecond strings, except in the two formatting actions.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class YxrDateAction {
	
	/**
	 * Patterns for action 7, chosen by its third field, with valid indexes 0 to 16. Through index
	 * 11, even entries use - and : separators and odd ones the character-unit form; entries 12 to
	 * 16 are digits only.
	 */
	public static final String[] DATE_ACTION_FORMAT = new String[]{
		"HH:mm","HH时mm分",
		"HH:mm:ss","HH时mm分ss秒",
		"yyyy-MM-dd","yyyy年MM月dd日",
		"yyyy-MM-dd HH","yyyy年MM月dd日HH时",
		"yyyy-MM-dd HH:mm","yyyy年MM月dd日HH时mm分",
		"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日HH时mm分ss秒",
		"yyyyMM","yyyyMMdd",
		"yyyyMMddHH","yyyyMMddHHmm","yyyyMMddHHmmss"
	};
	
	public static String analyseExecuteAction(String exeParameter,String resultKey,Map paraMap){
		// Fields are split on commas with no escaping, so no value can contain a comma.
		String[] exeParameterArr = exeParameter.split(",");
		// Only a one- or two-digit first field dispatches. Numbers above 7 and any other text
		// store nothing, yet success is returned in every case.
		if(exeParameterArr[0].matches("\\d{1,2}")){
			int exeTypeInt = Integer.parseInt(exeParameterArr[0]);
			switch(exeTypeInt){
			case 0:
				// 获取当前时间
				Date curDate = new Date();
				String curDateStr = ""+curDate.getTime();
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(curDateStr));
				break;
			case 1:
				int getInt = YxrDateAction.getDateValue(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(getInt+""));
				break;
			case 2:
				String setDateStr = YxrDateAction.setDateValue(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(setDateStr));
				break;
			case 3:
				String addDateStr = YxrDateAction.addDateValue(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(addDateStr));
				break;
			case 4:
				double disNum = YxrDateAction.disDateValue(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(disNum+""));
				break;
			case 5:
				String dateStr = YxrDateAction.chgDateToString(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(dateStr));
				break;
			case 6:
				long dateLng = YxrDateAction.chgDateToNumber(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(dateLng+""));
				break;
			case 7:
				String refineDateStr = YxrDateAction.getDateFormatString(exeParameterArr,paraMap);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(refineDateStr));
				break;
			}
		}
		return "EXECUTE_SUCCESS";
	}
	
	/******************************************
	 * 型如：1,<CURRENT_DATE>,1
	 * @param exeParameterArr
	 * @return
	 */
	private static int getDateValue(String[] exeParameterArr,Map paraMap){
		if(exeParameterArr.length>2){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			YxrPermanentString indexPer = new YxrPermanentString(exeParameterArr[2]);
			// The index is not reduced modulo 6 here, so 6 reaches the weekday case and any other
			// value outside 0 to 6 gives -1.
			int index = Integer.parseInt(YxrActionUtil.getOperatorString(indexPer, paraMap).elementValue);
			switch(index){
			case 0:
				return cal.get(Calendar.YEAR);
			case 1:
				// Calendar months count from 0, so January is 0 and is returned as 1.
				return cal.get(Calendar.MONTH)+1;
			case 2:
				return cal.get(Calendar.DATE);
			case 3:
				return cal.get(Calendar.HOUR_OF_DAY);
			case 4:
				return cal.get(Calendar.MINUTE);
			case 5:
				return cal.get(Calendar.SECOND);
			case 6:
				// DAY_OF_WEEK is 1 for Sunday, so this gives 0 for Sunday through 6 for Saturday.
				return cal.get(Calendar.DAY_OF_WEEK)-1;
			}
		}
		return -1;
	}
	
	/******************************************
	 * 型如：2,<CURRENT_DATE>,1,1
	 * @param exeParameterArr
	 * @return
	 */
	private static String setDateValue(String[] exeParameterArr,Map paraMap){
		String s;
		if(exeParameterArr.length>3){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			YxrPermanentString indexPer = new YxrPermanentString(exeParameterArr[2]);
			int index = YxrDateAction.getDateIndex(indexPer, paraMap);
			YxrPermanentString setPer = new YxrPermanentString(exeParameterArr[3]);
			int setValue = Integer.parseInt(YxrActionUtil.getOperatorString(setPer, paraMap).elementValue);
			switch(index){
			case 0:
				cal.set(Calendar.YEAR, setValue);
				break;
			case 1:
				// Months are given from 1, matching getDateValue. The Calendar is lenient by
				// default, so setting day 32 rolls into the next month.
				cal.set(Calendar.MONTH, setValue-1);
				break;
			case 2:
				cal.set(Calendar.DATE, setValue);
				break;
			case 3:
				cal.set(Calendar.HOUR_OF_DAY, setValue);
				break;
			case 4:
				cal.set(Calendar.MINUTE, setValue);
				break;
			case 5:
				cal.set(Calendar.SECOND, setValue);
				break;
			default:
				break;
			}
			s = ""+cal.getTimeInMillis();
		} else {
			s = "0";
		}
		return s;
	}
	
	/******************************************
	 * 型如：3,<CURRENT_DATE>,1,1
	 * @param exeParameterArr
	 * @return
	 */
	private static String addDateValue(String[] exeParameterArr,Map paraMap){
		String s;
		if(exeParameterArr.length>3){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			YxrPermanentString indexPer = new YxrPermanentString(exeParameterArr[2]);
			int index = YxrDateAction.getDateIndex(indexPer, paraMap);
			YxrPermanentString setPer = new YxrPermanentString(exeParameterArr[3]);
			int setValue = Integer.parseInt(YxrActionUtil.getOperatorString(setPer, paraMap).elementValue);
			switch(index){
			case 0:
				cal.add(Calendar.YEAR, setValue);
				break;
			case 1:
				// Calendar.add keeps the date valid, so adding one month to January 31 lands on
				// the last day of February.
				cal.add(Calendar.MONTH, setValue);
				break;
			case 2:
				cal.add(Calendar.DATE, setValue);
				break;
			case 3:
				cal.add(Calendar.HOUR_OF_DAY, setValue);
				break;
			case 4:
				cal.add(Calendar.MINUTE, setValue);
				break;
			case 5:
				cal.add(Calendar.SECOND, setValue);
				break;
			default:
				break;
			}
			s = ""+cal.getTimeInMillis();
		} else {
			s = "0";
		}
		return s;
	}
	
	private static double disDateValue(String[] exeParameterArr,Map paraMap){
		if(exeParameterArr.length>3){
			YxrPermanentString datePerStart = new YxrPermanentString(exeParameterArr[1]);
			Calendar calStart = getDateObject(datePerStart,paraMap);
			YxrPermanentString indexPer = new YxrPermanentString(exeParameterArr[2]);
			int index = YxrDateAction.getDateIndex(indexPer, paraMap);
			YxrPermanentString datePerEnd = new YxrPermanentString(exeParameterArr[3]);
			Calendar calEnd = getDateObject(datePerEnd,paraMap);
			if(calStart != null && calEnd != null){
				long startLong = calStart.getTimeInMillis();
				long endLong = calEnd.getTimeInMillis();
				// Month and year units approximate 30 and 365 days. E.g. a gap of 129600000 ms (36
				// hours) with unit 2 gives 1.5 days, and an end before the start gives a negative
				// result.
				long disLong = endLong-startLong;
				if(index == 5){
					return disLong/1000.0;
				} else if(index == 4){
					return disLong/1000.0/60.0;
				} else if(index == 3){
					return disLong/1000.0/60.0/60.0;
				} else if(index == 2){
					return disLong/1000.0/60.0/60.0/24.0;
				} else if(index == 1){
					return disLong/1000.0/60.0/60.0/24.0/30.0;
				} else if(index == 0){
					return disLong/1000.0/60.0/60.0/24.0/365.0;
				}
			}
		}
		return 0.0;
	}
	
	/**************************************************
	 * 型如：5,1,2
	 * @param exeParameterArr
	 * @return
	 */
	private static String chgDateToString(String[] exeParameterArr,Map paraMap){
		String s;
		// Requires three or more fields, though only the second is read; with fewer fields an
		// empty string is stored.
		if(exeParameterArr.length>2){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			s = YxrPermanentDate.formatDateTime(cal.getTime());
		} else {
			s = "";
		}
		return s;
	}
	
	private static long chgDateToNumber(String[] exeParameterArr,Map paraMap){
		long dateLong;
		if(exeParameterArr.length>2){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			// Gives the resolved date field, such as a variable's value, back as its millisecond
			// number.
			dateLong = cal.getTimeInMillis();
		} else {
			dateLong = 0l;
		}
		return dateLong;
	}
	
	private static String getDateFormatString(String[] exeParameterArr,Map paraMap){
		String s;
		if(exeParameterArr.length>2){
			YxrPermanentString datePer = new YxrPermanentString(exeParameterArr[1]);
			Calendar cal = getDateObject(datePer,paraMap);
			// The format index is parsed as given, without trimming or variable lookup, and must
			// fall within the pattern array.
			int formatIndex = Integer.parseInt(exeParameterArr[2]);
			SimpleDateFormat formatObj = new SimpleDateFormat(DATE_ACTION_FORMAT[formatIndex]);
			s = formatObj.format(cal.getTime());
		} else {
			s = "";
		}
		return s;
	}
	
	private static Calendar getDateObject(YxrPermanentString datePer,Map paraMap){
		// The resolved text must parse as a long; an empty result, such as a missing variable,
		// throws NumberFormatException.
		long dateLong = Long.parseLong(YxrActionUtil.getOperatorString(datePer, paraMap).elementValue);
		// The Calendar uses the default time zone, which the field reads and writes in the callers
		// depend on.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateLong);
		return cal;
	}
	
	private static int getDateIndex(YxrPermanentString indexPer,Map paraMap){
		int index = Integer.parseInt(YxrActionUtil.getOperatorString(indexPer, paraMap).elementValue);
		// Indexes wrap modulo 6, so 6 means year and 7 means month. Negatives keep their sign and
		// match no case in the callers, which leaves the date unchanged or the difference at 0.
		return index%6;
	}

}
