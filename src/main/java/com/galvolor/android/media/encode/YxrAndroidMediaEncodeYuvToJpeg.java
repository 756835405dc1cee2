/*
 * Converts an NV21 camera preview frame into JPEG bytes. It reuses one static output stream, which
 * is reset on every call, and returns a copy of its contents.
 */
package com.galvolor.android.media.encode;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class YxrAndroidMediaEncodeYuvToJpeg {
    private static ByteArrayOutputStream byteStream = new ByteArrayOutputStream() ;
    //将YUV数据压缩成JPEG图片数据
    public static byte[] compressDataToJpeg(byte[] readData ,int previewSizeWidth ,int previewSizeHeight) {
        // readData is read as NV21 at the given size, and the null strides let YuvImage use its
        // default row strides.
        YuvImage yuvimage = new YuvImage(readData ,ImageFormat.NV21 ,previewSizeWidth ,previewSizeHeight ,null);
        byteStream.reset() ;
        try {
            // The whole frame is compressed at quality 90.
            yuvimage.compressToJpeg(new Rect(0, 0, previewSizeWidth, previewSizeHeight), 90 ,byteStream);
        }
        catch (Exception e) {}
        return byteStream.toByteArray() ;
    }
    
}
