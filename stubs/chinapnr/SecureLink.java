// Stand-in for ChinaPnr's signing library (chinapnr.SecureLink, shipped by ChinaPnr with its
// merchant kit and served by no registry). It is a billing service: this stand-in answers unpaid,
// so SignMsg refuses to sign and getChkValue has nothing to give, unless a test's own call
// switches signing on with setSignEnabled(true).
package chinapnr;

public class SecureLink {

	/** Whether signing is allowed; off unless a test turns it on. */
	private static boolean signEnabled = false;

	private String chkValue;

	/** For tests only: lets SignMsg give a signature. */
	public static void setSignEnabled(boolean enabled) {
		signEnabled = enabled;
	}

	/**
	 * Signs the message for the merchant with the key file.
	 * @return 0 when signed, a negative code when refused
	 */
	public int SignMsg(String merId, String keyPath, byte[] msg) {
		chkValue = null;
		if (!signEnabled || merId == null || msg == null) {
			return -1;
		}
		// not ChinaPnr's algorithm: a stand-in value that depends on merchant and message
		StringBuffer sb = new StringBuffer();
		int hash = (merId + ":" + new String(msg)).hashCode();
		sb.append(merId).append(Integer.toHexString(hash).toUpperCase());
		chkValue = sb.toString();
		return 0;
	}

	/** The signature made by the last successful SignMsg, else null. */
	public String getChkValue() {
		return chkValue;
	}
}
