package com.galvolor.login;

/**
 * 开发者信息
 *
 */
public class YxrDeveloperContent {
	
	/**
	 * 公司名称
	 */
	public static String COMPANY_NAME = "示例网络服务集团";
	
	/**
	 * 公司编号
	 */
	public static String COMPANY_UUID = "SHILIWANGLUO";
	
	/**
	 * 登陆用户账号（登录公司账号）
	 */
	public static String LOGIN_ACCOUNT = null;
	
	/**
	 * 登录密码（登录公司密码）
	 */
	public static String LOGIN_PASSWORD;
	
	/**
	 * 登陆用户姓名（登录用户姓名）
	 */
	public static String LOGIN_NAME = null;
	
	/**
	 * 登陆用户编号（可为号码证，QQ帐号，微信账号等）
	 */
	public static String LOGIN_UUID;
	
	/**
	 * 登陆用户授权码
	 */
	public static String LOGIN_SESSION = null;
	
	/**
	 * 开发者账号
	 */
	public static String DEVELOP_ACCOUNT;
	
	/**
	 * 开发者编号
	 */
	public static String DEVELOP_UUID;
	
	/**
	 * 登陆时间
	 */
	public static long LOGIN_TIME = 0;
	
}
