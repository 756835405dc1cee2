/*
 * Converts long and double values to and from 8-byte big-endian arrays. A double goes through its
 * IEEE 754 bit pattern and then through the long conversion, so both directions share one byte
 * order, and main prints the result of a round trip.
 */
package com.galvolor.base.util;

public class YxrBaseNumberUtil {
    /**
     * 将long转换成字节
     *
     * @param lng
     * @return
     */
    public static byte[] getLongToByteArray(long lng) {
        //定义字节大小
        int bsSize = 8;

        //保存字节数组
        byte[] bsInfo = new byte[bsSize];

        //转换字节
        for (int i = 0; i < 8; i++) {
            //计算移动的位数
            int bsMove = 56 - (i * 8);

            //取8位
            long tmpLng = (lng) >> bsMove;

            //保存字节
            bsInfo[i] = (byte) (tmpLng & 0XFF);
        }

        // Byte 0 holds the highest bits, so 258 becomes {0,0,0,0,0,0,1,2}.
        return bsInfo;
    }

    /**
     * 将字节转成long
     *
     * @param bsInfo
     * @return
     */
    public static long getByteArrayToLong(byte[] bsInfo) {
        long lng = 0;

        // Only the first 8 bytes are used, and a shorter array fills the high-order end: {1,2}
        // gives 0x0102000000000000.
        int bsSize = Math.min(bsInfo.length, 8);
        for (int i = 0; i < bsSize; i++) {
            //计算移动的位数
            int bsMove = 56 - (i * 8);

            //取8位
            long tmpLng = (bsInfo[i] & 0XFFL) << bsMove;
            // Masking with 0xFFL stops a negative byte from sign-extending over the higher bits
            // already placed.
            lng = lng | tmpLng;
        }

        return lng;
    }

    /**
     * 浮点数转换成字节数组
     *
     * @param dbl
     * @return
     */
    public static byte[] getDoubleToByteArray(double dbl) {
        //将double转换为long
        long lng = Double.doubleToLongBits(dbl);

        //将long转换为字节
        return getLongToByteArray(lng);
    }

    /**
     * 字节换成浮点数
     *
     * @param bsInfo
     * @return
     */
    public static double getByteArrayToDouble(byte[] bsInfo) {
        long lng = getByteArrayToLong(bsInfo);
        // Reuses the long decoding, so the input must be in the byte order getDoubleToByteArray
        // produces.
        return Double.longBitsToDouble(lng);
    }

    public static void main(String[] args) {
        double dbl = -11258842.365251;
        byte[] bsInfo = getDoubleToByteArray(dbl);
        dbl = getByteArrayToDouble(bsInfo);

        System.out.println(dbl);
    }
}
