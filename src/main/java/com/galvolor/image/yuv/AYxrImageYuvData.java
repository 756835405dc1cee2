/*
 * Base class for YUV frame converters: subclasses turn a raw frame into packed YUV444 with three
 * bytes (Y, U, V) per pixel, extract the luminance plane, and guess the frame size from the byte
 * length. Two public fields choose the input layout, planar or packed, and the component order.
 * Subclasses read these fields on every call, so they must be set before converting. The shared
 * size table backs each subclass's size guess.
 */
package com.galvolor.image.yuv;

import com.galvolor.size.YxrDimension;
import com.galvolor.util.YxrByteUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AYxrImageYuvData {

    /* 默认测试数据参数 */
    protected static final int TEST_IMAGE_WIDTH = 4;
    protected static final int TEST_IMAGE_HEIGHT = 2;

    public static final int PLANER = 0;
    public static final int PACKED = 1;

    public static final int YUV = 0;
    public static final int YVU = 1;
    public static final int UVY = 2;
    public static final int UYV = 3;
    public static final int VYU = 4;
    public static final int VUY = 5;

    /**
     * Width and height pairs; each subclass's calculateImageSize scans them in order and takes the
     * first pair whose expected byte count equals the data length.
     */
    public static final int[][] BASE_SIZE_ARRAY = new int[][] {

    { 176, 120 }, // qcif.120p
            { 176, 144 }, // qcif
            { 352, 240 }, // cif.240p
            { 352, 288 }, // cif
            { 704, 480 }, // 4CIF
            { 704, 576 }, // 4CIF
            { 720, 480 }, // 4CIF PAL
            { 720, 576 }, // 4CIF PAL
            { 320, 240 }, // vga1.240
            { 640, 480 }, // vga2.480
            { 800, 600 }, // svga1.600
            { 1024, 768 }, // xga1.768
            { 1280, 720 }, // 720.720p
            { 1280, 1024 }, // xga2.1024
            { 1600, 1200 }, // uxga1.1200
            { 1920, 1080 }, // 1080.1080p
    };

    public int dataSaveMode = AYxrImageYuvData.PLANER;

    public int dataSaveOrder = AYxrImageYuvData.YUV;

    /**
     * Returns new converter instances, the NV one first, each starting in PLANER mode with YUV
     * order.
     */
    public static List getSupportYuvList() {

        List yuvList = new ArrayList();
        yuvList.add(new YxrImageYuv_NV());
        yuvList.add(new YxrImageYuv444());
        return yuvList;
    }

    public static void main(String[] args) {

        AYxrImageYuvData yuvData = new YxrImageYuv_NV();
        yuvData.dataSaveMode = AYxrImageYuvData.PACKED;
        yuvData.dataSaveOrder = AYxrImageYuvData.YUV;

        // For the NV converter the test frame is 12 bytes, a 4x2 image at 1.5 bytes per pixel, and
        // it converts to 24 bytes at 3 bytes per pixel.
        byte[] testData = yuvData.getTestYuvData();

        System.out.println(YxrByteUtil.printByteArrayHex(testData, 0, testData.length, 4));

        byte[] result = yuvData.changeToYuv444Packed(testData, AYxrImageYuvData.TEST_IMAGE_WIDTH,
                AYxrImageYuvData.TEST_IMAGE_HEIGHT);

        System.out.println(YxrByteUtil.printByteArrayHex(result, 0, result.length, 4));
    }

    public abstract byte[] changeToYuv444Packed(byte[] d, int imgWidth, int imgHeight);

    public abstract byte[] refineLuminanceData(byte[] d, int imgWidth, int imgHeight);

    /**
     * Both implementations return a width and height of -1 when no table entry matches.
     */
    public abstract YxrDimension calculateImageSize(byte[] d);

    protected abstract byte[] getTestYuvData();

}
