package com.galvolor.util;

/**
 * 数字操作相关的工具类
 */
public class YxrNumberUtil {

    /**
     * int 转 byte[4], 高位在前
     * @param num int数字（32位）
     * @return byte[4]
     */
    public static byte[] changeIntegerToByte(int num){
        byte[] info = new byte[4];
        // Big-endian byte order. Example: 0x01020304 gives {1,2,3,4}.
        info[0] = (byte)((num >> 24) & 0xff);
        info[1] = (byte)((num >> 16) & 0xff);
        info[2] = (byte)((num >> 8) & 0xff);
        info[3] = (byte)((num >> 0) & 0xff);
        return info;
    }
    
    /**
     * byte[] 转 int
     * @param info byte[4]
     * @return int数字（32位）
     */
    public static int changeByteToInteger(byte[] info){
        return YxrNumberUtil.changeByteToInteger(info, 0);
    }

    /**
     * byte[] 转 int
     * @param info byte[]
     * @param offset 读取的开始位置（从0开始）
     * @return int数字（32位）
     */
    public static int changeByteToInteger(byte[] info, int offset){
        int num = 0;
        int length = info.length;
        
        int i = offset;
        int count = 0;
        // Reads up to 4 bytes, fewer if the array ends first, so {1,2} from offset 0 gives 0x0102;
        // an offset past the end gives 0.
        while(i < length && count < 4){
            num = num << 8;
            // Adding 256 converts the signed byte to an unsigned value in 0–255.
            num += (info[i] < 0 ? (int)info[i] + 256 : (int)info[i]);
            count++;
            i++;
        }
        return num;
    }
    
    /**
     * long 转 byte[8]
     * @param num long数字（64位）
     * @return byte[8]
     */
    public static byte[] changeLongToByte(long num){
        byte[] info = new byte[8];
        info[0] = (byte)((num >> 56) & 0xff);
        info[1] = (byte)((num >> 48) & 0xff);
        info[2] = (byte)((num >> 40) & 0xff);
        info[3] = (byte)((num >> 32) & 0xff);
        info[4] = (byte)((num >> 24) & 0xff);
        info[5] = (byte)((num >> 16) & 0xff);
        info[6] = (byte)((num >> 8) & 0xff);
        info[7] = (byte)((num >> 0) & 0xff);
        return info;
    }
    
    /**
     * byte[8] 转 long
     * @param info byte[8]
     * @return long数字（64位）
     */
    public static long changeByteToLong(byte[] info){
        return YxrNumberUtil.changeByteToLong(info, 0);
    }

    /**
     * byte[] 转 long
     * @param info byte[8]
     * @param offset 读取的开始位置（从0开始）
     * @return long数字（64位）
     */
    public static long changeByteToLong(byte[] info, int offset){
        long num = 0;
        int length = info.length;
        
        int i = offset;
        int count = 0;
        while(i < length && count < 8){
            num = num << 8;
            // Each byte is added as an unsigned value after the shift, so a full 8 bytes can set
            // the sign bit.
            num += (info[i] < 0 ? (int)info[i] + 256 : (int)info[i]);
            count++;
            i++;
        }
        return num;
    }

    /**
     * 将一个字节（byte）转换成16进制字符串
     * @param info byte数字（8位）
     * @return 16进制字符串
     */
    public static String getHexStringFromByte(byte info){
        // A negative byte sign-extends, for example -1 gives "FFFFFFFF", so only the last two hex
        // digits are kept.
        String hexStr = Integer.toHexString(info).toUpperCase();    //将int数字中的整型转换成16进制
        if(hexStr.length() == 1){
            hexStr = "0" + hexStr;
        }else{
            hexStr = hexStr.substring(hexStr.length() - 2);
        }
        return hexStr;
    }
    
    /**
     * 测试程序
     * @param args
     */
	public static void main (String[] args){
	}
	
}
