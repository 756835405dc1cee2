/*
 * Holds the settings of a chat panel. It has the reader's UUID, name and numeric type, which is
 * one of the CHAT_TO_* modes, and the sender's UUID and name. It also sets a white default
 * background. readerType starts at 0, which matches CHAT_TO_USER. Form data does not change this
 * component.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 聊天面板
 * 线上聊天面板组件
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentChatPane extends YxrPermanentViewComponent {
	
	/**
	 * 聊天模式：到用户
	 */
	public static final int CHAT_TO_USER = 0;
	
	/**
	 * 聊天模式：到部门
	 */
	public static final int CHAT_TO_DEPT = 1;

	/**
	 * 聊天模式：到角色
	 */
	public static final int CHAT_TO_ROLE = 2;
	
	/**
	 * 聊天模式：到公司
	 */
	public static final int CHAT_TO_COMPANY = 3;
	
	/**
	 * 聊天模式：到群组
	 */
	public static final int CHAT_TO_GROUP = 4;
	
	/**
	 * 聊天模式：到心跳中
	 */
	public static final int CHAT_TO_HEART = 5;
	
	/**
	 * 聊天模式名称集合
	 */
	public static final String[] CHAT_TYPE_NAME = new String[]{
		"用户", "部门", "角色", "公司", "组群"
	};
	
	/** 
	 * 接收数据的标识UUID 
	 */
	public YxrPermanentString readerUuid = new YxrPermanentString();
	
	/** 
	 * 接收数据的名称，可能是用户名称，部门名称，公司名称等之类的
	 */
	public YxrPermanentString readerName = new YxrPermanentString();
	
	/**
	 * 接收数据的模式，0--用户，1--部门，2--角色，3--公司，4--群组，5--指定心跳
	 */
	public YxrPermanentNumber readerType = new YxrPermanentNumber(0);
	
	/** 
	 * 发送的标识UUID 
	 */
	public YxrPermanentString senderUuid = new YxrPermanentString();
	
	/** 
	 * 发送的名称，可能是用户名称，部门名称，公司名称等之类的
	 */
	public YxrPermanentString senderName = new YxrPermanentString();
	
	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentChatPane() {
		// Only the display name and background differ from the base component's defaults.
		viewName.elementValue = "聊天面版";
		// The int literal 0xFFFFFFFF equals -1, so after widening the stored Long is -1, not
		// 4294967295.
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
	}
	
	/**
	 * 设置表单数据值
	 * 
	 * @param formDataMap
	 *            表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {
		
	}
	
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentChatPane";
	}
	
	
}
