package com.galvolor.util;

import java.awt.Color;

/**
 * 该类探索属于颜色的信息，主要是获取其中RGB颜色值
 */
public class YxrColorUtil {
	/**
	 * 从整数信息中获取对应的ARGB颜色值
	 * @param colorInt
	 * @return
	 */
	public static Color getARGBColorFromInt(int colorInt){
		// The ARGB layout puts alpha in the top byte; masking after the shift drops sign
		// extension. Example: 0x80FF0000 gives alpha 128 and red 255.
		int alpha = (colorInt>>24) & 0x000000FF;
		int red = (colorInt>>16) & 0x000000FF;
		int green = (colorInt>>8) & 0x000000FF;
		int blue = (colorInt>>0) & 0x000000FF;
		return new Color(red, green, blue, alpha);
	}
	/**
	 * 获取颜色信息中的透明度值，从0-255
	 * @param colorInt
	 * @return
	 */
	public static int getColorAlpha(int colorInt){
		int alpha = (colorInt>>24) & 0x000000FF;
		return alpha;
	}
	
	/**
	 * 获取颜色信息中的红色值，从0-255
	 * @param colorInt
	 * @return
	 */
	public static int getColorRed(int colorInt){
		int red = (colorInt>>16) & 0x000000FF;
		return red;
	}
	
	/**
	 * 获取颜色信息中的绿色值，从0-255
	 * @param colorInt
	 * @return
	 */
	public static int getColorGreen(int colorInt){
		int green = (colorInt>>8) & 0x000000FF;
		return green;
	}
	
	/**
	 * 获取颜色信息中的蓝色值，从0-255
	 * @param colorInt
	 * @return
	 */
	public static int getColorBlue(int colorInt){
		int blue = (colorInt>>0) & 0x000000FF;
		return blue;
	}
}
