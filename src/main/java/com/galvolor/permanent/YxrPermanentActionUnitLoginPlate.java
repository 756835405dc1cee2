/*
 * Describes a login step that names the account, password and check-code input views by uuid. It
 * also records whether the account and the password are remembered. The step is written as a
 * LoginPlate script call whose result lands in saveKeyValue, which is loginOk by default.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitLoginPlate extends
		YxrPermanentActionUnitValue {

	/**
	 * 账号标识
	 */
	public static final String ACCOUNT_KEY = "_YXR_ACCOUNT_";

	/**
	 * 密码标识
	 */
	public static final String PASSWORD_KEY = "_YXR_PASSWORD_";

	/**
	 * 用户账号视图uuid
	 */
	public YxrPermanentString accountViewUuid = new YxrPermanentString();

	/**
	 * 用户密码视图uuid
	 */
	public YxrPermanentString passwordViewUuid = new YxrPermanentString();

	/**
	 * 登陆验证码输入框视图
	 */
	public YxrPermanentString checkCodeViewUuid = new YxrPermanentString();

	/**
	 * 是否保存用户账号
	 */
	public YxrPermanentBoolean rememberAccount = new YxrPermanentBoolean(true);

	/**
	 * 是否保存用户密码
	 */
	public YxrPermanentBoolean rememberPassword = new YxrPermanentBoolean(false);

	public YxrPermanentActionUnitLoginPlate() {
		saveKeyValue.elementValue = "loginOk";
		actionName.elementValue = "登录系统";
	}

	/**
	 * With result variable loginOk the memo is loginOk=登录系统返回值. An empty variable falls back to
	 * the action name.
	 */
	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		boolean hasSave = saveKeyValueStr.length() > 0;
		if (hasSave) {
			return saveKeyValueStr + "=登录系统返回值";
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorLoginPlate";
	}

	/**
	 * The three view uuids are quoted and the two remember flags follow bare, account first:
	 * loginOk=LoginPlate('a','p','c',accountFlag,passwordFlag);
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append(saveKeyValue);
		sb.append("=LoginPlate");
		sb.append("(");
		sb.append("'" + accountViewUuid + "'");
		sb.append(",'" + passwordViewUuid + "'");
		sb.append(",'" + checkCodeViewUuid + "'");
		sb.append(",");
		sb.append(rememberAccount);
		sb.append(",");
		sb.append(rememberPassword);
		sb.append(");");
		return sb.toString();
	}
}
