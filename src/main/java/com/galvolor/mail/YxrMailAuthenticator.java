/*
 * Keeps one account name and password from construction and returns them to JavaMail whenever the
 * session asks for authentication; getUsername exposes that same account name.
 */
package com.galvolor.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 邮件发送时的用户验证，保存发件人账号和密码
 */
public class YxrMailAuthenticator extends Authenticator {
	
	private String userName;
	private String password;
	
	public YxrMailAuthenticator(String userName,String password){
		this.userName = userName;
		this.password = password;
	}
	
	/**
	 * 发件人账号，也用作邮件的发起者地址
	 * @return
	 */
	public String getUsername(){
		return userName;
	}
	
	@Override
	protected PasswordAuthentication getPasswordAuthentication(){
		return new PasswordAuthentication(userName, password);
	}
}
