/*
 * Saves and reads raw byte files, both on external storage and in the app's internal files
 * directory. Card paths are built from a storage root found by trying to write a marker file into
 * a list of candidate directories, and the result stays in two static fields. Card reads, saves
 * and age checks all go under /yxrandroid/ip<segment>/ below that root, where the segment is
 * YxrIpAddrUtil's mapping of the current server address or its fallbacks. Internal-storage methods
 * use the root activity's files directory with no address folder.
 */
package com.galvolor.android.store;

import android.app.Activity;
import android.os.Environment;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.util.YxrIpAddrUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class YxrAndroidCacheFile
{
	/**
	 * Both fields are filled by the first call to getExtendValidStorage and never cleared, so the
	 * probe runs at most once per process.
	 */
	private static boolean STORAGE_EXISTS = false;
	private static String  EXTEND_STORAGE_PATH = null;
		
	//check whether the file is exist, live time minute
	public static boolean checkFileDownloadInCard(String fileName, int minute)	
	{		
		String filePath = getExtendFilePath(fileName);
		// This first lookup only tests that storage exists; the real path is built below.
		if (filePath == null) return false;
		String ipAddr      = getReadSaveIpAddr();
		String filePathIp  = YxrIpAddrUtil.getFilePathFromIp(ipAddr);
		filePath = getExtendFilePath("/yxrandroid/ip" + filePathIp + "/" + fileName);
		boolean isExist = true;
		File file = new File(filePath);
		if (file.exists())
		{
			if (minute > 0)
			{
				long currentTime = System.currentTimeMillis();
				long modifyTime = file.lastModified();
				// Example: minute 30 and a file modified 45 minutes ago give 45 >= 30, so the file
				// counts as expired. A minute of 0 or less skips the age test.
				long distinctMinute = (currentTime - modifyTime) / (60 * 1000);
				if (distinctMinute >= minute) isExist = false;
			}
		}
		else
		{
			isExist = false;
		}
		return isExist;
	}		
	
	/**
	 * read download information
	 * @param fileName: file name from root page
	 * @return: reader byte info
	 * @throws Exception
	 */
	public static byte[] readFileInfoInCard(String fileName) throws Exception
	{
		String filePath = getExtendFilePath(fileName);
		if (filePath != null)
		{
			String ipAddr      = getReadSaveIpAddr();
			String filePathIp  = YxrIpAddrUtil.getFilePathFromIp(ipAddr);
			filePath = getExtendFilePath("/yxrandroid/ip" + filePathIp + "/" + fileName);
			// A missing file throws FileNotFoundException to the caller; null comes back only when
			// no storage was found.
			FileInputStream readFile = new FileInputStream(filePath);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			byte[] byteInfo = new byte[4096];
			int count = 0;
			// Reads in 4096-byte chunks until read returns -1, so the whole file is collected into
			// one array.
			while (true)
			{
				count = readFile.read(byteInfo);
				if (count == -1) break;
				byteStream.write(byteInfo, 0, count);
			}
			readFile.close();
			byte[] getInfo = byteStream.toByteArray();
			byteStream.close();
			byteStream = null;
			byteInfo = null;			
			return getInfo;
		}
		return null;
	}
	
	/**
	 * save download information
	 * @param fileName: file name from root page
	 * @param fileInfo: reader byte info
	 * @throws Exception
	 */
	public static String saveFileInfoInCard(String fileName, byte[] fileInfo) throws Exception
	{
		String filePath = getExtendFilePath(fileName);
		if (filePath == null) return null;
		String ipAddr      = getReadSaveIpAddr();
		String filePathIp  = YxrIpAddrUtil.getFilePathFromIp(ipAddr);
		filePath = getExtendFilePath("/yxrandroid/ip" + filePathIp + "/" + fileName);
		File pntPath = new File(filePath);
		pntPath = pntPath.getParentFile();
		// Missing parent directories are created first, and an existing file is overwritten.
		if (!pntPath.exists())
		{
			pntPath.mkdirs();
		}
		FileOutputStream saveFile = new FileOutputStream(filePath);
		saveFile.write(fileInfo);
		saveFile.close();
		// Example: "abc.yxr" ends up as the root plus "yxrandroid/ip<segment>/abc.yxr". Null is
		// returned only when no storage exists.
		return filePath;
	}
	
	//get read and save ip address
	private static String getReadSaveIpAddr()
	{
		// The address falls back in this order: the live server IP, the saved "ACCESS_LATEST_IP"
		// preference (empty when missing), the first configured address, then 127.0.0.1.
		String ipAddr      = YxrAndroidCallServer.getInstance().serverIp;
		if (ipAddr == null || ipAddr.length() == 0)
		{
			ipAddr = YxrAndroidCacheShare.readCacheShare(YxrAndroidUIManager.getInstance().getRootActivity(), "ACCESS_LATEST_IP");
		}
		if (ipAddr == null || ipAddr.length() == 0)
		{
			if (YxrAndroidPlateConfig.SELECT_IP_ADDR != null && YxrAndroidPlateConfig.SELECT_IP_ADDR.length > 0)
			{
				ipAddr = YxrAndroidPlateConfig.SELECT_IP_ADDR[0];
			}
		}
		if (ipAddr == null || ipAddr.length() == 0) ipAddr = "127.0.0.1";
		return ipAddr;
	}
	
	/**
	 * read download code information
	 * @param fileName: file name from root page
	 * @return: reader byte info
	 * @throws Exception
	 */
	public static byte[] readFileInfoInCode(String fileName) throws Exception
	{
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		File path = rootActivity.getFilesDir();
		// Internal files get no address folder, so one copy serves every server.
		String filePath = path + "/" + fileName;
		FileInputStream readFile = new FileInputStream(filePath);
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byte[] byteInfo = new byte[4096];
		int count = 0;
		while (true)
		{
			count = readFile.read(byteInfo);
			if (count == -1) break;
			byteStream.write(byteInfo, 0, count);
		}
		readFile.close();
		byte[] getInfo = byteStream.toByteArray();
		byteStream.close();
		byteStream = null;
		byteInfo = null;			
		return getInfo;
	}		
	
	/**
	 * save download code information
	 * @param fileName: file name from root page
	 * @param fileInfo: reader byte info
	 * @throws Exception
	 */
	public static void saveFileInfoInCode(String fileName, byte[] fileInfo) throws Exception
	{
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		File path = rootActivity.getFilesDir();
		String filePath = path + "/" + fileName;
		FileOutputStream saveFile = new FileOutputStream(filePath);
		saveFile.write(fileInfo);
		saveFile.close();
	}		
	
	/**
	 * save test file information
	 * @param fileInfo: reader byte info
	 */
	public static void saveTestFileInfo(byte[] fileInfo)
	{
		// The file is written at the storage root. Any error, including no storage being found, is
		// only printed.
		String filePath = getExtendFilePath("YxrTestFile.yxr");
		try
		{
			FileOutputStream saveFile = new FileOutputStream(filePath);
			saveFile.write(fileInfo);
			saveFile.close();
		}
		catch (Exception err) { err.printStackTrace(); }
	}	
	
	/**
	 * get file path for storage
	 * @param filePath: file name from root path
	 * @return
	 */
	public static String getExtendFilePath(String filePath)
	{
		String storage = getExtendValidStorage();
		if (storage == null) return null;
		// Exactly one separator joins root and name: one is added to the root if absent, and
		// leading ones are stripped from the trimmed name. For example, "/sdcard/" and
		// "/yxrandroid/a.yxr" give "/sdcard/yxrandroid/a.yxr", and an empty name returns the root.
		if (!storage.endsWith("/") && !storage.endsWith("\\")) storage += "/";
		String mFilePath = filePath.trim();
		if (mFilePath.length() > 0)
		{
			while (mFilePath.startsWith("/") || mFilePath.startsWith("\\")) mFilePath = mFilePath.substring(1);
			storage += mFilePath;
		}
		return 	storage;
	}
	
	/**
	 * get valid extend storage
	 * @return
	 */
	public static String getExtendValidStorage()
	{
		if (EXTEND_STORAGE_PATH == null)
		{
			String[] checkPathArr = null;
			checkPathArr = new String[] {Environment.getExternalStorageDirectory().getPath() + "/", 
					"/sdcard/", "/extsd/", "/data/", "/storage/", "/cache/", "/usbdisk/", "/udisk/", 
					"/mnt/sdcard/", "/mnt/sdcard/", "/media/sdcard/"};
			// Candidates are tried in order, and the loop stops at the first directory where the
			// marker write succeeds.
			for (int i = 0; !STORAGE_EXISTS && i < checkPathArr.length; i++)
			{
				EXTEND_STORAGE_PATH = checkPathArr[i];
				String extPath = EXTEND_STORAGE_PATH + "checkExist.yxr";
				STORAGE_EXISTS = checkSdCardExist(extPath);
			}
			// With no success, the path field still holds the last candidate, so later calls skip
			// the probe and keep returning null.
			if (!STORAGE_EXISTS)
			{
				System.out.println(">>>>devuser: no checkout extend storage");
			}					
		}
		return (STORAGE_EXISTS) ? EXTEND_STORAGE_PATH : null;
	}
	
	/**
	 * check storage is exist
	 * @param filePath
	 * @return
	 */
	public static boolean checkSdCardExist(String filePath) 
	{
		System.out.println(">>>>checkout extend storage: " + filePath);
		boolean result = true;
		try
		{
			// Writing a marker file is the existence test, so a directory that exists but cannot
			// be written counts as missing. An existing marker is overwritten.
			FileOutputStream fileSend = new FileOutputStream(filePath);
			fileSend.write("welcome to Sample plate of DevUser".getBytes());
			fileSend.close();
		}
		catch (Exception err) 
		{
			result = false;
			System.out.println(">>>>write to " + filePath + " error: " + err.getMessage());
		}
		
		return result;
	}

}
