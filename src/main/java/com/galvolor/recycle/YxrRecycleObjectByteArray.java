/*
 * Holds one reusable byte buffer slot: a read offset, a length whose value -1 marks it empty, and
 * twelve integer tags; initByteArray resets all of these but leaves the buffer itself.
 */
package com.galvolor.recycle;

public class YxrRecycleObjectByteArray {

    // 每次从服务器端抓取字节数据，从偏移量开始放
    // 服务器端每个字节分析完成一次，即++
    public byte[] dataInfo;

    // 服务器端获取完一个消息后可抛弃的字节偏移
    public int offset = 0;

    // 字符长度
    public int length = -1;

    public int[] dataTag = new int[12];

    public void initByteArray() {
        this.offset = 0;
        this.length = -1;
        for (int i=0; i<this.dataTag.length; i++) {
            this.dataTag[i] = 0;
        }
    }

    public boolean dataIsValid() {
        // Length is -1 after a reset, so a reset slot always reports invalid.
        return this.length>=0 ? true : false;
    }

}
