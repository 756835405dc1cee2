/*
 * Converts a single time value between text and a file that holds it as milliseconds. Saving
 * parses "yyyy-MM-dd HH:mm:ss" text, turns the milliseconds into bytes with YxrNumberUtil and
 * writes them. Showing reads the bytes back and formats them. Both methods print errors instead of
 * throwing, and main only formats a fixed millisecond value.
 */
package com.galvolor.tool;

import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.YxrNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 该类是用于读取文件中的记录信息，该文件中只保存一个时间信息，以毫秒表示
 */
public class YxrExploreTimeInfo {
	/**
	 * 对应文件记录的时间格式
	 */
	private static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 将从文件中读取的时间显示
	 * @param filePath
	 */
	private static void showDateTimeFromFile(String filePath){
		try{
			byte[] fileInfo = YxrInputStream.readInfoFromFile(filePath);
			// The bytes are expected in the form changeLongToByte produces, as
			// saveDateTimeFromFile writes them.
			long longInfo = YxrNumberUtil.changeByteToLong(fileInfo);
			Date longDate = new Date(longInfo);
			String dateText = FILE_DATE_FORMAT.format(longDate);
			System.out.println("read file " + filePath + " and show time " + dateText);
		}catch(Exception err){
			err.printStackTrace();
		}
	}
	
	/**
	 * 将时间字符串，以毫秒保存到文件中
	 * @param filePath
	 * @param dateStr
	 */
	private static void saveDateTimeFromFile(String filePath, String dateStr){
		try{
			// Parsing uses the JVM default time zone, so the same text gives different
			// milliseconds in different zones.
			Date longDate = FILE_DATE_FORMAT.parse(dateStr);
			long longInfo = longDate.getTime();
			byte[] fileInfo = YxrNumberUtil.changeLongToByte(longInfo);
			YxrOutputStream.sendInfoToFile(filePath, fileInfo);
			System.out.println("save file " + filePath + " with time " + dateStr);
		}catch(Exception err){
			err.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		Date myDate = new Date(1407456000000l);
		System.out.println(FILE_DATE_FORMAT.format(myDate));
	}
}
