/*
 * Converts NV-style 4:2:0 frames into packed YUV444 and extracts their Y plane; these frames hold
 * a full Y plane of width times height bytes plus U and V data each a quarter of that size.
 * Conversion first rearranges any of the six component orders into a scratch buffer laid out as Y
 * in four sixths, U in the next sixth and V in the last, splitting the interleaved UV pairs when
 * the mode is packed. It then gives each pixel its own Y plus the U and V samples shared by its
 * 2x2 block. All offsets are derived from the byte count, while pixel positions come from
 * imgWidth, so imgWidth must match the real frame width.
 */
package com.galvolor.image.yuv;

import com.galvolor.size.YxrDimension;

public class YxrImageYuv_NV extends AYxrImageYuvData {

    public YxrImageYuv_NV() {

        super();
    }

    public byte[] changeToYuv444Packed(byte[] d, int imgWidth, int imgHeight) {

        int dataLength = d.length;

        // The input holds 1.5 bytes per pixel and the output 3, so the result is twice the input
        // length; for example 12 bytes for a 4x2 frame become 24.
        int yuvLength = dataLength * 2;
        byte[] yuvData = new byte[yuvLength];

        /* calculate order & copy data */
        if (dataSaveMode == AYxrImageYuvData.PLANER) {

            this.addjustPlanerYuvData(d, yuvData, imgWidth, imgHeight);
        }
        else
        {

            this.addjustPackedYuvData(d, yuvData, imgWidth, imgHeight);
        }
        return yuvData;
    }

    public byte[] refineLuminanceData(byte[] d, int imgWidth, int imgHeight) {

        int dataLength = d.length;

        // The Y plane is two thirds of the frame, so 12 bytes give 8; multiplying before dividing
        // keeps a byte that integer division would drop for lengths not divisible by 3, for
        // example 11 gives 7 rather than 6.
        int yuvLength = dataLength * 2 / 3;
        byte[] yuvData = new byte[yuvLength];

        /* calculate order & copy data */
        if (dataSaveMode == AYxrImageYuvData.PLANER) {

            this.addjustPlanerYData(d, yuvData, imgWidth, imgHeight);
        }
        else
        {

            this.addjustPackedYData(d, yuvData, imgWidth, imgHeight);
        }
        return yuvData;
    }

    public YxrDimension calculateImageSize(byte[] d) {

        int dataLength = d.length;
        int width = -1;
        int height = -1;

        for (int i = 0; i < AYxrImageYuvData.BASE_SIZE_ARRAY.length; i++) {

            // 1.5 bytes per pixel; every table width is even, so the double result is exact, for
            // example 176x144 gives 38016.
            int tmpSize = (int)(AYxrImageYuvData.BASE_SIZE_ARRAY[i][0]
                    * AYxrImageYuvData.BASE_SIZE_ARRAY[i][1] * 1.5);
            if (tmpSize == dataLength) {

                width = AYxrImageYuvData.BASE_SIZE_ARRAY[i][0];
                height = AYxrImageYuvData.BASE_SIZE_ARRAY[i][1];
                break;
            }
        }
        return new YxrDimension(width, height);
    }

    public String toString() {

        return "YUV-NV";
    }

    /*--------------------------------------------------------protected methods-------------*/

    protected byte[] getTestYuvData() {

        byte[] testData = new byte[12];
        for (int i = 0; i < testData.length; i++) {
            testData[i] = (byte)(Math.random() * 0x80);
        }
        return testData;
    }

    /**
     * Reorders the input into td as Y (4 parts), U (1 part), V (1 part), each part being length/6
     * bytes, then expands it to packed YUV444 in yuvData.
     */
    protected void addjustPlanerYuvData(byte[] d, byte[] yuvData, int imgWidth, int imgHeight) {

        int length = d.length;
        // Each sixth is a quarter of the pixel count, so 24 bytes for a 4x4 frame give perLength
        // 4.
        int perLength = length / 6;

        byte[] td = new byte[length];
        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            System.arraycopy(d, 0, td, 0, length);
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            // YVU keeps Y in place and swaps V (part 4) and U (part 5) into U, V order.
            System.arraycopy(d, 0, td, 0, perLength * 4);
            System.arraycopy(d, perLength * 5, td, perLength * 4, perLength);
            System.arraycopy(d, perLength * 4, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            // UVY moves Y from parts 2 to 5 to the front, then appends U from part 0 and V from
            // part 1.
            System.arraycopy(d, perLength * 2, td, 0, perLength * 4);
            System.arraycopy(d, 0, td, perLength * 4, perLength);
            System.arraycopy(d, perLength, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            System.arraycopy(d, perLength, td, 0, perLength * 4);
            System.arraycopy(d, 0, td, perLength * 4, perLength);
            System.arraycopy(d, perLength * 5, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            // VYU moves Y from parts 1 to 4 to the front, then puts U from part 5 ahead of V from
            // part 0.
            System.arraycopy(d, perLength, td, 0, perLength * 4);
            System.arraycopy(d, perLength * 5, td, perLength * 4, perLength);
            System.arraycopy(d, 0, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            System.arraycopy(d, perLength * 2, td, 0, perLength * 4);
            System.arraycopy(d, perLength * 1, td, perLength * 4, perLength);
            System.arraycopy(d, 0, td, perLength * 5, perLength);
        }

        int uStartIndex = perLength * 4;
        for (int i = 0; i < uStartIndex; i++) {

            yuvData[i * 3] = td[i];

            int rowIndex = i / imgWidth;
            int colIndex = i % imgWidth;
            int uRowIndex = rowIndex / 4;
            // Each U sample serves a 2x2 block, and the U area is read as lines of imgWidth bytes,
            // each holding two half-width chroma rows, so rows 2 and 3 of every group of four use
            // the second half. For width 4, pixel 10 (row 2, col 2) gives uColIndex 1 + 2 = 3 and
            // uIndex 16 + 3 = 19, with V at 23.
            int uColIndex = (colIndex / 2) + ((rowIndex % 4 >= 2) ? imgWidth / 2 : 0);

            int uIndex = uRowIndex * imgWidth + uStartIndex + uColIndex;
            yuvData[i * 3 + 1] = td[uIndex];
            // V sits exactly perLength after its U, because td holds the V part directly after the
            // U part.
            yuvData[i * 3 + 2] = td[uIndex + perLength];
        }
    }

    protected void addjustPackedYuvData(byte[] d, byte[] yuvData, int imgWidth, int imgHeight) {

        int length = d.length;
        // In packed mode the two chroma sixths hold one interleaved area of U/V pairs, which the
        // branches below split into td's separate U and V parts.
        int perLength = length / 6;

        int uStartIndex = perLength * 4;
        int vStartIndex = perLength * 5;

        byte[] td = new byte[length];
        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            System.arraycopy(d, 0, td, 0, perLength * 4); // y-port

            int uvStartIndex = perLength * 4;
            for (int i = 0; i < perLength; i++) {

                // Pair i gives U from its first byte and V from its second; with perLength 2, U
                // comes from d[8] and d[10] and V from d[9] and d[11].
                td[uStartIndex + i] = d[i * 2 + uvStartIndex + 0];
                td[vStartIndex + i] = d[i * 2 + uvStartIndex + 1];
            }
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            // Copying the whole input fills Y, and the loop then overwrites td's U and V parts.
            System.arraycopy(d, 0, td, 0, length); // y-port

            int uvStartIndex = perLength * 4;
            for (int i = 0; i < perLength; i++) {

                td[uStartIndex + i] = d[i * 2 + uvStartIndex + 1];
                td[vStartIndex + i] = d[i * 2 + uvStartIndex + 0];
            }
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            System.arraycopy(d, perLength * 2, td, 0, perLength * 4); // y-port

            // UVY and VUY keep the interleaved pairs at the start of d, with Y after them in parts
            // 2 to 5.
            int uvStartIndex = 0;
            for (int i = 0; i < perLength; i++) {

                td[uStartIndex + i] = d[i * 2 + uvStartIndex + 0];
                td[vStartIndex + i] = d[i * 2 + uvStartIndex + 1];
            }
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            // UYV and VYU are split exactly as in planar mode, with U and V as separate parts
            // around the Y plane.
            System.arraycopy(d, perLength, td, 0, perLength * 4);
            System.arraycopy(d, 0, td, perLength * 4, perLength);
            System.arraycopy(d, perLength * 5, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            System.arraycopy(d, perLength, td, 0, perLength * 4);
            System.arraycopy(d, perLength * 5, td, perLength * 4, perLength);
            System.arraycopy(d, 0, td, perLength * 5, perLength);
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            System.arraycopy(d, perLength * 2, td, 0, perLength * 4); // y-port

            int uvStartIndex = 0;
            for (int i = 0; i < perLength; i++) {

                td[uStartIndex + i] = d[i * 2 + uvStartIndex + 1];
                td[vStartIndex + i] = d[i * 2 + uvStartIndex + 0];
            }
        }

        // This is the same per-pixel expansion as in the planar path, reading from the rearranged
        // td.
        for (int i = 0; i < uStartIndex; i++) {

            yuvData[i * 3] = td[i];

            int rowIndex = i / imgWidth;
            int colIndex = i % imgWidth;
            int uRowIndex = rowIndex / 4;
            int uColIndex = (colIndex / 2) + ((rowIndex % 4 >= 2) ? imgWidth / 2 : 0);

            int uIndex = uRowIndex * imgWidth + uStartIndex + uColIndex;
            yuvData[i * 3 + 1] = td[uIndex];
            yuvData[i * 3 + 2] = td[uIndex + perLength];
        }
    }

    /**
     * Only the start of Y depends on the order, because Y is contiguous in every layout: it starts
     * at 0, at one sixth or at two sixths and runs y.length bytes.
     */
    protected void addjustPlanerYData(byte[] d, byte[] y, int imgWidth, int imgHeight) {

        int length = d.length;
        int perLength = length / 6;

        int yStartIndex = 0;
        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            yStartIndex = 0;
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            yStartIndex = 0;
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            yStartIndex = perLength * 2;
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            yStartIndex = perLength * 1;
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            yStartIndex = perLength * 1;
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            yStartIndex = perLength * 2;
        }
        System.arraycopy(d, yStartIndex, y, 0, y.length);
    }

    /**
     * The offsets match the planar case, because packed input keeps its chroma in the same two
     * sixths that separate U and V planes would occupy.
     */
    protected void addjustPackedYData(byte[] d, byte[] y, int imgWidth, int imgHeight) {

        int length = d.length;
        int perLength = length / 6;

        int yStartIndex = 0;
        if (dataSaveOrder == AYxrImageYuvData.YUV) {

            yStartIndex = 0;
        }
        else if (dataSaveOrder == AYxrImageYuvData.YVU) {

            yStartIndex = 0;
        }
        else if (dataSaveOrder == AYxrImageYuvData.UVY) {

            yStartIndex = perLength * 2;
        }
        else if (dataSaveOrder == AYxrImageYuvData.UYV) {

            yStartIndex = perLength * 1;
        }
        else if (dataSaveOrder == AYxrImageYuvData.VYU) {

            yStartIndex = perLength * 1;
        }
        else if (dataSaveOrder == AYxrImageYuvData.VUY) {

            yStartIndex = perLength * 2;
        }
        System.arraycopy(d, yStartIndex, y, 0, y.length);

    }

}
