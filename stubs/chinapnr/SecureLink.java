// Stand-in for ChinaPnr's signing library (chinapnr.SecureLink, shipped by ChinaPnr with its
// merchant kit and served by no registry). It is a billing service: this stand-in answers unpaid,
// so SignMsg always refuses to sign and getChkValue has nothing to give.
package chinapnr;

public class SecureLink {

	/**
	 * Signs the message for the merchant with the key file.
	 * @return a negative code: signing is always refused
	 */
	public int SignMsg(String merId, String keyPath, byte[] msg) {
		return -1;
	}

	/** The signature of the last signing; there is none. */
	public String getChkValue() {
		return null;
	}
}
