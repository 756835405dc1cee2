/*
 * Sends an HTML mail through an authenticated SMTP session built with JavaMail. The three-argument
 * overload fills in the class's fixed sender account, password and server, then delegates to the
 * six-argument one. That method builds the session, sender, recipients, subject and body, sends
 * the message, and reports success as a boolean instead of throwing.
 */
package com.galvolor.mail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class YxrMailSendMail {
	
	public static final String SMTP_MAIL_SERVER = "smtp.126.com";
	public static final String SMTP_MAIL_USER = "sender@mail.example";
	public static final String SMTP_MAIL_PASS = "SMTP_PASSWORD_PLACEHOLDER";
	
	/**
	 * 采用默认邮件服务器，发送邮件
	 * @return
	 */
	public static boolean sendMailInformation(String mailSubject,String mailContent,String receiveMail){
		return sendMailInformation(mailSubject, mailContent, SMTP_MAIL_USER, SMTP_MAIL_PASS, SMTP_MAIL_SERVER,receiveMail);
	}
	
	public static boolean sendMailInformation(String mailSubject,String mailContent,String userName,String password,
			String smtpServer,String receiveMail){
		boolean isSendSuc = false;
		// These keys are written into the JVM-wide system properties object, so they remain set
		// for later sends in the same process.
		Properties props = System.getProperties(); // 获得系统属性
		props.put("mail.smtp.auth", "true"); // 邮箱验证
		props.put("mail.smtp.host", smtpServer); // 邮件服务器
		try {
			YxrMailAuthenticator authenticator = new YxrMailAuthenticator(userName, password);
			Session session = Session.getInstance(props,authenticator);
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(authenticator.getUsername()));//设置邮件的发起者
			// Recipients are split on ';'. An entry with no '@', or one that starts with '@', is
			// skipped, so "a@x;bad;@y" yields one recipient.
			String[] receiveArray = receiveMail.split(";");
			for(int i=0;i<receiveArray.length;i++){
				int atIndex = receiveArray[i].indexOf("@");
				if(atIndex==-1||atIndex==0) continue;
				message.addRecipient(Message.RecipientType.TO,new InternetAddress(receiveArray[i]));//设置收件人
			}
			message.setSubject(mailSubject);
			message.setContent(mailContent, "text/html");
			Transport.send(message);//发送
			isSendSuc = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSendSuc;
	}
	
	
   public static void main(String[] args) {
		sendMailInformation("用阿里云邮测试发送邮件", "用阿里云邮测试发送邮件","receiver@mail.example"); 
	}
}
