/*
 * Byte-array helpers: a block search between two arrays that uses rolling sums of squared bytes, a
 * simple subsequence index search, hex dumps for debugging, and an equality check. searchSameBlock
 * first indexes every minSize window of the first array by its sum. It then slides the same window
 * over the second array and compares bytes only where a sum matches.
 */
package com.galvolor.util;

import java.util.HashMap;
import java.util.Map;

/**
 * byte的相关操作
 */
public class YxrByteUtil {
	
	/**
	 * 查找第一个块，在内部必须有相同的块，这种查找一般至少有20-30个以上字节数才最好
	 * @param fileInfo1
	 * @param fileInfo2
	 * @param minSize 每个块的最小长度
	 * @return
	 */
	public static int[] searchSameBlock(byte[] fileInfo1, byte[] fileInfo2, int minSize){
		int[] resultArr = new int[]{-1, -1};
		System.out.println("start to search......");
		
		try{
			Map fileSumMap = new HashMap();
			int minSizeSum = 0;
			//将第一个文件信息处理成Map表
			for(int i=0; i<fileInfo1.length; i++){
				if(i<minSize){
					// Squaring makes each byte add a non-negative amount, so -2 and 2 add the same
					// value.
					minSizeSum += fileInfo1[i] * fileInfo1[i];
					continue;
				}
				// The key is the sum for fileInfo1[i-minSize..i-1] and the value is its start.
				// With minSize 3 and bytes {1,2,3,4}, at i=3 key 14 maps to 0, then the sum slides
				// to 29 for the window starting at 1.
				Integer keyIntObj = new Integer(minSizeSum);
				Integer valIntObj = new Integer(i-minSize);
				//如果没有相同再保存，否则就不保存这个比节省内存，而且已经存在一个合适选择，后面只要选择最早的就可以了
				if(fileSumMap.get(keyIntObj)==null){
					// Only the first offset for each sum is kept, so equal sums later in the array
					// are not stored.
					fileSumMap.put(keyIntObj, valIntObj);
				}
				//修改当前的minSizeSum的值，用过程处理，避免大量的运算
				minSizeSum -= fileInfo1[i-minSize] * fileInfo1[i-minSize];
				minSizeSum += fileInfo1[i] * fileInfo1[i];
			}
			//如果还没有添加，则将最后面的minSize清空，添加到Map表中
			if(fileSumMap.get(new Integer(minSizeSum))==null){
				// The loop ends before storing the final window, so it is added here at
				// length-minSize, as 29 maps to 1 in the example above.
				fileSumMap.put(new Integer(minSizeSum), new Integer(fileInfo1.length-minSize));
			}
			//切换到检查第二个文件，这样才能顺向
			System.out.println("has prepare init data......");
			minSizeSum = 0;
			for(int i=0; i<fileInfo2.length; i++){
				if(i<minSize){
					minSizeSum += fileInfo2[i] * fileInfo2[i];
					continue;
				}

				Integer keyIntObj = new Integer(minSizeSum);
				// The lookup uses the window ending before i and is taken before the sum slides
				// forward.
				Integer valIntObj = (Integer) fileSumMap.get(keyIntObj);
				
				//修改当前的minSizeSum的值，用过程处理，避免大量的运算
				minSizeSum -= fileInfo2[i-minSize] * fileInfo2[i-minSize];
				minSizeSum += fileInfo2[i] * fileInfo2[i];			
				
				if(valIntObj==null){
					//如果当前位置的编号还没有找到，则继续
					continue;
				}
				int valIndex = valIntObj.intValue();
				
				//2、然后再考虑遍历每个字节找到检测数据的可能相等文件
				boolean found = true;
				//2-1、按照相邻有相等的序列来找
				for(int j=0; j<minSize; j++){
					found = true;
					for(int k=0; k<minSize; k++){
						// Equal sums do not prove equal bytes, so the candidate window is compared
						// byte by byte.
						if(fileInfo1[valIndex+k] != fileInfo2[i-minSize+k]){
							found = false;
							break;
						}
					}
				}
				//如果找到，则打印出结果退出
				if(found){
					resultArr[0] = valIndex;
					resultArr[1] = i-minSize;
					System.out.println("===============have found============");
					System.out.println("search: " + new String(fileInfo1, resultArr[0], minSize));
					System.out.println("=====================================");
					// Up to 100 bytes before each match are printed as context, clamped at the
					// array start and decoded with the default charset.
					int start1 = Math.max(0, resultArr[0]-100);
					System.out.println("file1: " + new String(fileInfo1, start1, resultArr[0]-start1));
					System.out.println("=====================================");
					int start2 = Math.max(0, resultArr[1]-100);
					System.out.println("file2: " + new String(fileInfo2, start2, resultArr[1]-start2));
					System.out.println("=====================================");
					break;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// {-1,-1} is returned when nothing matched or an exception was caught.
		return resultArr;
	}
	
	/**
	 * 在源字节数组中查找目标字节数组的位置，从0开始，如果没有找到返回-1
	 * @param sourceByte
	 * @param indexByte
	 * @return
	 */
	public static int searchIndexOfByte(byte[] sourceByte, byte[] indexByte){
		int index = -1;	//假定没找到
		int length = sourceByte.length;
		
		int infoIndex = 0;
		for(int i=0; i<length; i++){
			if(sourceByte[i] != indexByte[infoIndex]){
				// On a mismatch, i steps back to the start of the partial match, and the loop
				// increment then retries one byte later. For source {1,1,2} and pattern {1,2}, the
				// mismatch at i=1 sends i back to 0, and the retry from 1 finds the pattern at 1.
				i -= infoIndex;
				infoIndex = 0;
			}else{
				infoIndex++;
				if(infoIndex==indexByte.length){
					// i is the last matched byte, so the start is i+1-length.
					index = i + 1 - indexByte.length;
					break;
				}
			}
		}
		
		return index;
	}
	
	/**
	 * 将字节的信息使用大写的16进制格式显示，中间使用,填充，属于调试信息，知道字节在内存中以什么形式存在着
	 * @param info
	 * @param offset
	 * @param length
	 * @return
	 */
	public static String printByteArrayHex(byte[] info, int offset, int length){
		StringBuffer sb = new StringBuffer();
		for(int i=offset; i<offset+length; i++){
			if(i>offset){
				sb.append(",");
			}
			int hexInt = 0;
			// Negative bytes are shifted by 256, so -1 prints as FF, and single digits get a
			// leading zero, so 10 prints as 0A.
			if(info[i]<0){
				hexInt = info[i]+256;
			}else{
				hexInt = info[i];
			}
			String hexStr = Integer.toHexString(hexInt).toUpperCase();
			if(hexStr.length()==1){
				sb.append("0" + hexStr);
			}else{
				sb.append(hexStr);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * 将字节的信息使用大写的16进制格式显示，中间使用,填充，属于调试信息，知道字节在内存中以什么形式存在着
	 * 此外，设置每个countPerLine个字节使用换行来分开，
	 * @param info
	 * @param offset
	 * @param length
	 * @param countPerLine
	 * @return
	 */
	public static String printByteArrayHex(byte[] info, int offset, int length, int countPerLine){
		StringBuffer sb = new StringBuffer();
		boolean isFirstStr = true;	//是否是每个新行的字符串，主要用于控制添加逗号
		for(int i=offset; i<offset+length; i++){
			// The break test uses the absolute index i, so with offset 0 and countPerLine 16 a
			// newline comes before indexes 16, 32 and so on.
			if(i>0 && i%countPerLine==0){
				sb.append("\n");
				isFirstStr = true;
			}
			if(isFirstStr){
				isFirstStr = false;
			}else{
				sb.append(",");
			}
			int hexInt = 0;
			if(info[i]<0){
				hexInt = info[i]+256;
			}else{
				hexInt = info[i];
			}
			String hexStr = Integer.toHexString(hexInt).toUpperCase();
			if(hexStr.length()==1){
				sb.append("0" + hexStr);
			}else{
				sb.append(hexStr);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * 对比两个字节数组
	 * @param srcByte
	 * @param dicByte
	 * @return
	 */
	public static boolean matchByteArray(byte[] srcByte, byte[] dicByte){
		// Arrays of different lengths never match, and two empty arrays match because mateIndex 0
		// equals length 0.
		boolean matched = false;
		if(srcByte.length==dicByte.length){
			int srcLength = srcByte.length;
			int mateIndex = 0;
			for(int i=0; i<srcLength; i++){
				if(srcByte[i]!=dicByte[i]){
					break;
				}
				mateIndex++;
			}
			if(mateIndex==srcLength){
				matched = true;
			}
		}
		return matched;
	}
	public static void main(String[] args) {
		byte[] byteArr = "com.galvolor.android.YxrAndroidUsbDevice".getBytes();
		System.out.println(printByteArrayHex(byteArr, 0, byteArr.length));
	}

}
