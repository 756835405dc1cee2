package com.galvolor.android.camera;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A camera preview frame (NV21, landscape) holding a QR code is decoded by the scan's own path:
 * the luminance plane is turned upright and read through YxrPlanarYUVLuminanceSource.
 */
@RunWith(RobolectricTestRunner.class)
public class YxrAndroidCameraScanPictureTest {

	@Test
	public void previewFrameWithQrCodeGivesItsText() throws Exception {
		final String[] scanned = new String[1];
		YxrAndroidCameraScanPicture scan = new YxrAndroidCameraScanPicture() {
			@Override
			protected void afterScanCodeData(String barCode) {
				scanned[0] = barCode;
			}
		};
		int width = 320, height = 240;
		scan.prvWidth = width;
		scan.prvHeight = height;
		BitMatrix code = new QRCodeWriter().encode("YXR-SCAN-0001", BarcodeFormat.QR_CODE, 200, 200);
		// An NV21 frame is the full luminance plane followed by half as many bytes of interleaved
		// chroma. Here that is 320 × 240 = 76800 luminance bytes plus 38400 chroma bytes, 115200
		// in all.
		byte[] frame = new byte[width * height * 3 / 2];
		// Everything starts white, so the code's dark modules are the only dark pixels the scan
		// sees.
		java.util.Arrays.fill(frame, (byte) 0xFF);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				// The 200 × 200 code sits 60 px in and 20 px down, so it spans x 60 to 259 and y
				// 20 to 219. That keeps it inside 320 × 240 with a quiet margin on every side.
				// Only the luminance plane is written.
				if (code.get(x, y)) frame[(y + 20) * width + x + 60] = 0;
			}
		}
		// the first frame only starts the clock; the next one is decoded
		scan.onPreviewFrame(frame, null);
		scan.onPreviewFrame(frame, null);
		assertEquals("YXR-SCAN-0001", scanned[0]);
	}
}
