/*
 * Holds fixed look-and-feel values for a dialog as static getters: colors as packed 32-bit ints,
 * font sizes, an animation time, spacing and size limits, with width and maximum height kept in
 * static fields set on first use.
 */
package com.galvolor.http.server.html.show.content;

public class YxrHttpDialogContent {

	/**
	 * -1 means not yet set; getDialogWidth and getDialogMaxHeight store 240 and 480 the first time
	 * they run and return the stored value afterwards.
	 */
	private static int DIALOG_WIDTH=-1;
	private static int DIALOG_HEIGHT=-1;
	
	public static int getScreenBackColor(){/** 背景区域的颜色 **/
		return 0x80333333;
	}
	
	public static int getDialogBorderColor(){/** Dialog的边框颜色 **/
		return -1;
	}
	
	public static int getDialogBackColor(){/** Dialog的背景色 **/
		return 0xff666666;
	}
	
	public static int getProgressBackColor(){/** 进度显示的背景色 **/
		return 0xff000000;
	}
	
	public static int getDialogTitleSize(){/** Dialog的标题字体大小 **/
		return 12;
	}
	
	public static int getDialogMessageSize(){/** Dialog的信息字体大小 **/
		return 12;
	}
	
	public static int getDialogTitleColor(){/** Dialog的标题字体颜色 **/
		return -1;
	}
	
	public static int getDialogMessageColor(){/** Dialog信息的字体颜色 **/
		return -1;
	}
	
	public static int getDialogAnimationDuration(){/** Dialog显示动画的时间 **/
		return 240;
	}
	
	public static int getDialogSeparatorLineColor(){/** Dialog 控制显示部分和按钮显示部分之间的分割线 **/
		// Negative literals are the signed form of the 32-bit pattern: -3355444 is 0xffcccccc and
		// -1 is 0xffffffff.
		return -3355444;
	}
	public static int getDialogWidth(){/** Dialog宽度 **/
		if(DIALOG_WIDTH==-1){
			DIALOG_WIDTH=240;
		}
		return DIALOG_WIDTH;
	}
	
	public static int getButtonAreaColor(){/** 按钮背景部分颜色 **/
		return -1;
	}
	
	public static int getViewGrapInt(){/** 控件之间的间距 **/
		return 10;
	}
	
	public static int getDialogMaxHeight(){/** Dialog的最大高度 **/
		if(DIALOG_HEIGHT==-1){
			DIALOG_HEIGHT=480;
		}
		return DIALOG_HEIGHT;
	}
}
