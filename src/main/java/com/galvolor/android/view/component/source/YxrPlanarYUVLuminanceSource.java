package com.galvolor.android.view.component.source;

import com.google.zxing.LuminanceSource;

/**
 * Luminance source over a camera preview frame in a planar YUV format (NV21 and the like):
 * the first dataWidth*dataHeight bytes are the Y plane, which is all a barcode reader needs.
 * A rectangle (left, top, width, height) of the frame is exposed to the reader.
 */
public class YxrPlanarYUVLuminanceSource extends LuminanceSource {
	private final byte[] yuvData;
	private final int dataWidth;
	private final int dataHeight;
	private final int left;
	private final int top;

	public YxrPlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
			int left, int top, int width, int height) {
		super(width, height);
		// The crop must lie inside the frame. In a 640x480 frame, left 100 with width 600 is
		// rejected because 700 > 640.
		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
		}
		this.yuvData = yuvData;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// A caller's buffer is reused when it is long enough, and only its first width bytes are
		// written.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		// Row y of the crop starts (y + top) frame rows into the Y plane, plus left. With
		// dataWidth 640, top 10 and left 20, crop row 0 starts at byte 6420.
		System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		int width = getWidth();
		int height = getHeight();
		// The whole frame is asked for: the Y plane is returned as it is.
		if (width == dataWidth && height == dataHeight) {
			return yuvData;
		}
		byte[] matrix = new byte[width * height];
		int inputOffset = top * dataWidth + left;
		for (int y = 0; y < height; y++) {
			System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
			// The source moves on by a full frame row while the destination moves on only by the
			// crop width.
			inputOffset += dataWidth;
		}
		return matrix;
	}
}
