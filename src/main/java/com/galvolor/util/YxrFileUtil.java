/*
 * Filesystem helpers that print their outcome to standard output. They cover a level-by-level
 * rename of file extensions under a root, directory creation, recursive deletion, and a byte
 * comparison of two files that prints the bytes around the first difference. The create and delete
 * methods return "OK" or "NO" instead of throwing.
 */
package com.galvolor.util;

import com.galvolor.stream.YxrInputStream;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * utility for file operation
 */
public class YxrFileUtil {
	
	/**
	 * rename file in depth
	 *
	 * @param rootPath
	 * @param srcName : in lower case
	 * @param dicName : in lower case
	 */
	public void renameFileDeepth(String rootPath, String srcName, String dicName) {
		File rootFile = new File(rootPath);
		if (rootFile.exists()) {
			srcName = srcName.toLowerCase();
			dicName = dicName.toLowerCase();
			
			// fileList works as a queue: the head is removed and a directory's children are
			// appended, so the tree is walked level by level. A root that does not exist is
			// skipped.
			List fileList = new ArrayList();
			fileList.add(rootFile);
			while (fileList.size() > 0) {
				File curFile = (File)fileList.remove(0);
				if (curFile.isFile()) {
					String fileName = curFile.getName().toLowerCase();
					// The extension is matched case-insensitively, and the last srcName-length
					// characters of the absolute path are replaced by dicName, so Report.TXT with
					// txt and csv becomes Report.csv.
					if (fileName.endsWith("." + srcName)) {
						fileName = curFile.getAbsolutePath();
						fileName = fileName.substring(0, fileName.length() - srcName.length()) + dicName;
						boolean renameOk = curFile.renameTo(new File(fileName));
						System.out.println("rename " + renameOk + ": " + fileName);
					}
				}else if (curFile.isDirectory()) {
					File[] subFile = curFile.listFiles();
					if (subFile != null) {
						for (int i = 0; i < subFile.length; i++) {
							fileList.add(subFile[i]);
						}
					}
				}
			}
		}
	}
	
	/**
	 * create directory by file path
	 *
	 * @param filePath
	 * @return OK/NO
	 */
	public String createFileDirectory(String filePath) {
		File dirFile = new File(filePath);
		// mkdirs returns false when the directory already exists, so that case also gives NO.
		boolean createOk = dirFile.mkdirs();
		System.out.println(">>>>create directory " + filePath + " " + createOk);
		return (createOk ? "OK" : "NO");
	}
	
	/**
	 * delete file or directory by file path
	 *
	 * @param filePath
	 * @return OK/NO
	 */
	public String deleteFileDirectory(String filePath) {
		// Because this starts as true, a path that does not exist reports OK.
		boolean deleteOk = true;
		
		File fileDir = new File(filePath);
		if (fileDir.exists()) {
			if (fileDir.isFile()) {
				deleteOk = fileDir.delete();
			}else if (fileDir.isDirectory()) {
				File[] subFile = fileDir.listFiles();
				// Children are removed depth-first, and the loop stops at the first failure,
				// leaving the rest in place. The directory itself is deleted only when every child
				// went.
				for (int i = 0; subFile != null && i < subFile.length; i++) {
					if (subFile[i].isFile()) {
						deleteOk = subFile[i].delete();
						if (!deleteOk) {
							break;
						}
					}else if (subFile[i].isDirectory()) {
						String deleteDir = this.deleteFileDirectory(subFile[i].getAbsolutePath());
						deleteOk = (deleteDir != null && deleteDir.equals("OK"));
						if (!deleteOk) {
							break;
						}
					}
				}
				
				if (deleteOk) {
					deleteOk = fileDir.delete();
				}
			}
		}
		
		System.out.println(">>>>delete file " + filePath + " " + deleteOk);
		return (deleteOk ? "OK" : "NO");
	}
	
	/**
	 * check whether two files contain totally same content
	 * 
	 * @param filePath1
	 * @param filePath2
	 * @return
	 */
	public static boolean matchTwoFileContent(String filePath1, String filePath2) {
		boolean result = false;
		try {
			byte[] fileInfo1 = YxrInputStream.readInfoFromFile(filePath1);
			if (fileInfo1 != null) {
				byte[] fileInfo2 = YxrInputStream.readInfoFromFile(filePath2);
				// A null read or a length difference gives false without comparing any bytes.
				if (fileInfo2 != null && fileInfo1.length == fileInfo2.length) {
					result = true;
					for (int i = 0; i < fileInfo1.length; i++) {
						if (fileInfo1[i] != fileInfo2[i]) {
							result = false;
							System.out.println(">>>>not match index: " + i);
							
							// The printed window spans up to 8 bytes before the mismatch and up to
							// 8 from it: a mismatch at index 3 in 20 bytes shows indexes 0 to 10.
							int showCount = Math.min(fileInfo1.length - i, 8);
							int showPrevw = Math.min(i, 8);
							showCount += showPrevw;
							int showIndex = i - showPrevw;
							System.out.println(">>>>fileInfo1=" + YxrByteUtil.printByteArrayHex(fileInfo1, showIndex, showCount));
							System.out.println(">>>>fileInfo2=" + YxrByteUtil.printByteArrayHex(fileInfo2, showIndex, showCount));
							break;
						}
					}
				}
			}
		}catch(Exception err) {
			// A read error is printed and the result stays false.
			err.printStackTrace();
		}
		return result;
	}
	
	/**
	 * for test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		boolean isMatch = matchTwoFileContent("c:\\test1.txt", "c:\\test2.txt");
		System.out.println(">>>>>>>>>>>>>>>>>>isMatch=" + isMatch);
	}
}
