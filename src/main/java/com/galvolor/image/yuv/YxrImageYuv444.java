/*
 * Converts full-resolution YUV frames with three bytes per pixel, stored either as three whole
 * planes or as per-pixel triplets in any of six component orders. changeToYuv444Packed first
 * splits the input into separate Y, U and V arrays, using the planar or packed helper chosen by
 * dataSaveMode, and then interleaves them. refineLuminanceData makes the same choice but extracts
 * Y alone. The frame size is found by matching the length against width times height times three.
 */
package com.galvolor.image.yuv;

import com.galvolor.size.YxrDimension;

public class YxrImageYuv444 extends AYxrImageYuvData {

    public YxrImageYuv444() {

        super();
    }

    public byte[] changeToYuv444Packed(byte[] d, int imgWidth, int imgHeight) {

        // Input that is already packed in YUV order is returned as is: the same array, not a copy.
        byte[] result = d;
        if (dataSaveMode != AYxrImageYuvData.PACKED
                || dataSaveOrder != AYxrImageYuvData.YUV) {

            int dataLength = d.length;
            // Each component gets one third of the bytes; if the length is not a multiple of
            // three, the leftover tail bytes of the result stay zero.
            int yuvLength = dataLength / 3;

            byte[] y = new byte[yuvLength];
            byte[] u = new byte[yuvLength];
            byte[] v = new byte[yuvLength];

            if (dataSaveMode == AYxrImageYuvData.PLANER) {
                this.addjustPlanerYuvData(d, y, u, v);
            }
            else {
                this.addjustPackedYuvData(d, y, u, v);
            }

            result = new byte[dataLength];
            // Interleaves the planes per pixel; for example y={1,2}, u={3,4}, v={5,6} give
            // 1,3,5,2,4,6.
            for (int i = 0; i < yuvLength; i++) {

                result[i * 3 + 0] = y[i];
                result[i * 3 + 1] = u[i];
                result[i * 3 + 2] = v[i];
            }
        }
        return result;
    }

    public byte[] refineLuminanceData(byte[] d, int imgWidth, int imgHeight) {

        int dataLength = d.length;
        int yuvLength = dataLength / 3;

        byte[] y = new byte[yuvLength];

        if (dataSaveMode == AYxrImageYuvData.PLANER) {
            this.addjustPlanerYData(d, y);
        }
        else {
            this.addjustPackedYData(d, y);
        }

        return y;
    }

    public YxrDimension calculateImageSize(byte[] d) {

        int dataLength = d.length;
        int width = -1;
        int height = -1;

        for (int i = 0; i < AYxrImageYuvData.BASE_SIZE_ARRAY.length; i++) {

            // Three bytes per pixel, so 176x144 needs 76032 bytes.
            int tmpSize = AYxrImageYuvData.BASE_SIZE_ARRAY[i][0]
                    * AYxrImageYuvData.BASE_SIZE_ARRAY[i][1] * 3;
            if (tmpSize == dataLength) {

                width = AYxrImageYuvData.BASE_SIZE_ARRAY[i][0];
                height = AYxrImageYuvData.BASE_SIZE_ARRAY[i][1];
                break;
            }
        }
        return new YxrDimension(width, height);
    }

    public String toString() {

        return "YUV444";
    }

    /*--------------------------------------------------------protected methods-------------*/

    protected byte[] getTestYuvData() {

        byte[] testData = new byte[12];
        for (int i = 0; i < testData.length; i++) {
            // Values lie in 0 to 127, because Math.random() stays below 1 and the product is
            // truncated.
            testData[i] = (byte)(Math.random() * 0x80);
        }
        return testData;
    }

    /**
     * The order decides which target array receives the first, second and third plane of d; for
     * YVU the second plane goes to v. An order outside the six constants leaves y, u and v all
     * zero.
     */
    protected void addjustPlanerYuvData(byte[] d, byte[] y, byte[] u, byte[] v) {

        /* calculate order & copy data */
        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            this.copyPlanerYuvData(d, y, u, v);
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            this.copyPlanerYuvData(d, y, v, u);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            this.copyPlanerYuvData(d, u, v, y);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            this.copyPlanerYuvData(d, u, y, v);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            this.copyPlanerYuvData(d, v, y, u);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            this.copyPlanerYuvData(d, v, u, y);
        }
    }

    protected void copyPlanerYuvData(byte[] d, byte[] a, byte[] b, byte[] c) {

        // All three targets are taken to be as long as a; for example 12 bytes give the segments
        // d[0..3], d[4..7] and d[8..11].
        int segLength = a.length;
        System.arraycopy(d, 0, a, 0, segLength);
        System.arraycopy(d, segLength, b, 0, segLength);
        System.arraycopy(d, segLength + segLength, c, 0, segLength);
    }

    protected void addjustPlanerYData(byte[] d, byte[] y) {

        int segLength = y.length;
        // Y is the first plane for YUV and YVU, the second for UYV and VYU, and the third for UVY
        // and VUY.
        if (dataSaveOrder == AYxrImageYuvData.YUV
                || dataSaveOrder == AYxrImageYuvData.YVU) {

            System.arraycopy(d, 0, y, 0, segLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV
                || dataSaveOrder == AYxrImageYuvData.VYU) {

            System.arraycopy(d, segLength, y, 0, segLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY
                || dataSaveOrder == AYxrImageYuvData.VUY) {

            System.arraycopy(d, segLength + segLength, y, 0, segLength);
        }
    }

    protected void addjustPackedYuvData(byte[] d, byte[] y, byte[] u, byte[] v) {

        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            this.movePackedYuvData(d, y, u, v);
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            this.movePackedYuvData(d, y, v, u);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            this.movePackedYuvData(d, u, v, y);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            this.movePackedYuvData(d, u, y, v);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            this.movePackedYuvData(d, v, y, u);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            this.movePackedYuvData(d, v, u, y);
        }
    }

    protected void movePackedYuvData(byte[] d, byte[] a, byte[] b, byte[] c) {

        int segLength = a.length;
        // Pixel i occupies d[3i..3i+2]; its first byte goes to a, its second to b and its third to
        // c, so the caller's argument order decodes the component order.
        for (int i = 0; i < segLength; i++) {

            a[i] = d[i * 3 + 0];
            b[i] = d[i * 3 + 1];
            c[i] = d[i * 3 + 2];
        }
    }

    protected void addjustPackedYData(byte[] d, byte[] y) {

        for (int i = 0; i < y.length; i++) {

            // Y sits at offset 0, 1 or 2 within each triplet; for example, for UYV, y[1] is d[4].
            if (dataSaveOrder == AYxrImageYuvData.YUV
                    || dataSaveOrder == AYxrImageYuvData.YVU) {

                y[i] = d[i * 3 + 0];
            }
            else if (dataSaveOrder == AYxrImageYuvData.UYV
                    || dataSaveOrder == AYxrImageYuvData.VYU) {

                y[i] = d[i * 3 + 1];
            }
            else if (dataSaveOrder == AYxrImageYuvData.UVY
                    || dataSaveOrder == AYxrImageYuvData.VUY) {

                y[i] = d[i * 3 + 2];
            }
        }
    }
}
