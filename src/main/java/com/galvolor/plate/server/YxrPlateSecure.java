/*
 * Singleton that holds the platform's secure record and answers registration checks against that
 * record's end date. The record is loaded from the table server when the instance is built, and a
 * default record is inserted when none is stored. registerSecure replaces the cached record only
 * after its insert succeeds.
 */
package com.galvolor.plate.server;

import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableSecure;
import com.galvolor.table.server.YxrTableModelServer;

public final class YxrPlateSecure {

	private static YxrPlateSecure instance = new YxrPlateSecure();
	private YxrPermanentTableSecure secureObj;
	/**
	 * Counts failed registration checks across all callers of the single instance;
	 * reloadPlateSecure does not reset it.
	 */
	private int recordCheckCount = 0;

	private YxrPlateSecure() {
		this.reloadPlateSecure();
	}

	public static YxrPlateSecure getInstance() {
		return instance;
	}

	public final void reloadPlateSecure() {
		YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
		secureObj = new YxrPermanentTableSecure();
		// Looks up the stored record under an empty key; a null result means no record exists yet,
		// so the default is stored instead.
		secureObj = (YxrPermanentTableSecure) tableServer.selectTableObject(secureObj, new YxrPermanentString(""));
		if (secureObj == null) {
			secureObj = YxrPermanentTableSecure.getSecureInstance();
			tableServer.insertTableObject(secureObj);
		}
	}

	public final YxrPermanentTableSecure getPlateSecure() {
		return secureObj;
	}

	public final YxrPermanentNumber getServerTime() {
		return new YxrPermanentNumber(System.currentTimeMillis());
	}

	/**
	 * 判断系统是否注册
	 */
	public final YxrPermanentBoolean systemIsRegister() {
		boolean isRegOk = false;
		long endTime = secureObj.regEndDate.elementValue.getTime();
		if (endTime > System.currentTimeMillis()) {
			isRegOk = true;
		}
		if (!isRegOk) {
			this.recordCheckCount++;
			// Once the end date has passed, only every third failed check reports false: counts 1
			// and 2 return true, 3 returns false, and 4 returns true again.
			if ((this.recordCheckCount % 3) != 0) {
				isRegOk = true;
			} else {
				isRegOk = false;
			}
		}
		return new YxrPermanentBoolean(isRegOk);
	}

	public final YxrPermanentTableSecure getSecureObject() {
		return this.secureObj;
	}

	public final YxrPermanentBoolean registerSecure(YxrPermanentTableSecure tmpSecureObj) {
		boolean regBooleanOk = false;
		YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
		YxrPermanentBoolean registerOk = tableServer.insertTableObject(tmpSecureObj);
		if (registerOk != null && registerOk.getBooleanValue()) {
			// The cached record is swapped only when the insert reports true, so a failed insert
			// leaves the old end date in force.
			this.secureObj = tmpSecureObj;
			regBooleanOk = true;
		}
		return new YxrPermanentBoolean(regBooleanOk);
	}

	public final void exitSystemAfter() {
		System.exit(0);
	}
}
