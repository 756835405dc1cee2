package com.galvolor.util;

import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * util on image
 */
public class YxrImageUtil {
	
	/**
	 * format id of image
	 */
	public static final int IMAGE_JPEG = 0;
	public static final int IMAGE_PNG = 1;
	
	/**
	 * transform color cmyk into rgb
	 * 
	 * @param imgType : {@link #IMAGE_JPEG}, {@link #IMAGE_PNG}
	 * @param imgInfo
	 * @return
	 */
	public static byte[] changeCmykToRgb(int imgType, byte[] imgInfo) {
		ByteArrayInputStream inputStream = new ByteArrayInputStream(imgInfo);
		byte[] result = null;
		try {
			BufferedImage srcImg = ImageIO.read(inputStream);
			// The target is 4-byte ABGR for PNG and 3-byte BGR otherwise, whatever the source type,
			// and the ColorConvertOp with null hints converts between the two colour spaces.
			BufferedImage dicImg = new BufferedImage(srcImg.getWidth(), srcImg.getHeight(),
					imgType == IMAGE_PNG ? BufferedImage.TYPE_4BYTE_ABGR : BufferedImage.TYPE_3BYTE_BGR);
            ColorConvertOp colorOp = new ColorConvertOp(null);
            colorOp.filter(srcImg, dicImg);
            
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            String format = "JPEG";
            // Any imgType other than IMAGE_PNG is written as JPEG.
            if(imgType == IMAGE_PNG) {
            	format = "PNG";
            }
            ImageIO.write(dicImg, format, outputStream);
            result = outputStream.toByteArray();
            outputStream.close();
		}catch(Exception err) {
			err.printStackTrace();
			// On any failure, including an unreadable image, the original bytes are returned
			// unchanged.
			result = imgInfo;
		}
		return result;
	}
	
	/**
	 * image view by fill width
	 * 
	 * @param fillSize
	 * @param imageSize
	 * @param alignType : 3x3 structure(top, middle, bottom), align by top, by middle, by bottom
	 * @return
	 */
	public static YxrRectangle calculateFillByWidth(YxrDimension fillSize, YxrDimension imageSize, int alignType) {
		int left = 0;
		int top = 0;
		int width = fillSize.width;
		int height = fillSize.height;
		// With a null image size or a zero height, the fill area itself is returned at 0,0.
		if (imageSize != null && imageSize.height > 0) {
			double imageRate = (1.0 * imageSize.width) / imageSize.height;
			int imageWidth = width;
			// The image is scaled to the fill width and grown to the fill height if it is too
			// short, so it always covers the area. In the test, 480x800 with 640x1098 gives
			// 480x823 at left 0 and top -11.
			int imageHeight = (int)(imageWidth / imageRate);
			if (imageHeight < height) {
				imageHeight = height;
				imageWidth = (int)(imageHeight * imageRate);
			}
			
			left = width / 2 - imageWidth / 2;
			// Only alignType % 3 matters: 0 aligns to the top, 1 to the middle, 2 to the bottom;
			// negative values fall to bottom.
			int alignMode = alignType % 3;
			if (alignMode == 0) {
				top = 0;
			}else if (alignMode == 1) {
				top = height / 2 - imageHeight / 2;
			}else {
				top = height - imageHeight;
			}
			width = imageWidth;
			height = imageHeight;
		}
		return new YxrRectangle(left, top, width, height);
	}
	
	/**
	 * transform image resource into GIF
	 * 
	 * @param imageInfo
	 * @return
	 */
	public byte[] requestResourceTransfor(byte[] imageInfo) {
		ImageIcon imageIcon = new ImageIcon(imageInfo);
		int imageWidth = imageIcon.getIconWidth();
		int imageHeight = imageIcon.getIconHeight();
		int imageType = BufferedImage.TYPE_INT_ARGB;
		// If the bytes cannot be decoded, the icon size is -1, and this constructor throws instead
		// of returning null.
		BufferedImage bufferImage = new BufferedImage(imageWidth, imageHeight, imageType);
		
		Graphics imgGraphics = bufferImage.getGraphics();
		byte[] imageArray = null;
		if (imgGraphics != null) {
			Image imgObj = imageIcon.getImage();
			imgGraphics.drawImage(imgObj, 0, 0, imageWidth, imageHeight, null);
			ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
			try{
				ImageIO.write(bufferImage, "GIF", imageStream);
				imageArray = imageStream.toByteArray();
				imageStream.close();
			}catch(Exception err){
				err.printStackTrace();
			}
		}
		return imageArray;
	}
	
	/**
	 * test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		YxrDimension fillSize = new YxrDimension(480, 800);
		YxrDimension imageSize = new YxrDimension(640, 1098);
		YxrRectangle rect = calculateFillByWidth(fillSize, imageSize, 1);
		System.out.println(rect);
	}
}
