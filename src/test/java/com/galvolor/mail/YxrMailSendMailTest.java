/*
 * Runs the mail sender against a GreenMail SMTP server that is started afresh on a free loopback
 * port before each test and stopped after it. A good login delivers one message, and the test
 * checks its subject, HTML body, sender and first recipient. A wrong password, or a recipient list
 * with no valid address, makes sendMailInformation return false.
 */
package com.galvolor.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Sends through the project's mail code to a GreenMail SMTP server on this machine.
 */
public class YxrMailSendMailTest {

	private GreenMail greenMail;

	@Before
	public void startServer() throws Exception {
		// Binding port 0 lets the system choose a free port; the socket is closed right away so
		// GreenMail can bind the same number.
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.setUser("sender@127.0.0.1", "sender@127.0.0.1", "secret");
		greenMail.start();
		// sendMailInformation sets host and auth in the system properties and keeps the rest
		System.setProperty("mail.smtp.port", String.valueOf(port));
	}

	@After
	public void stopServer() {
		greenMail.stop();
		// Cleared so the port of this run does not carry over into later tests in the same JVM.
		System.clearProperty("mail.smtp.port");
	}

	@Test
	public void mailReachesServerWithSubjectAndBody() throws Exception {
		boolean sent = YxrMailSendMail.sendMailInformation("Plate notice", "<b>flow started</b>",
				"sender@127.0.0.1", "secret", "127.0.0.1", "someone@127.0.0.1;not-an-address");
		assertTrue(sent);
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Plate notice", received[0].getSubject());
		assertEquals("<b>flow started</b>", GreenMailUtil.getBody(received[0]).trim());
		assertEquals("sender@127.0.0.1", received[0].getFrom()[0].toString());
		assertEquals("someone@127.0.0.1", received[0].getAllRecipients()[0].toString());
	}

	@Test
	public void wrongPasswordIsReported() {
		boolean sent = YxrMailSendMail.sendMailInformation("s", "b",
				"sender@127.0.0.1", "wrong", "127.0.0.1", "someone@127.0.0.1");
		assertFalse(sent);
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	public void noValidRecipientIsReported() {
		assertFalse(YxrMailSendMail.sendMailInformation("s", "b",
				"sender@127.0.0.1", "secret", "127.0.0.1", "@nobody;plain"));
	}
}
