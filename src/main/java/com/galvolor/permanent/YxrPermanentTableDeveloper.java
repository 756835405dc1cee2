/*
 * Defines the persisted developer record: one public permanent-value field per column, plus three
 * static factories that build the seed rows returned by getInitDataList. Each factory fills
 * identity, contact and account fields, stores the password as an MD5 digest through
 * YxrEncodeUtil, and only then fills developVerify from getDevelopVerify. That order matters
 * because the digest reads the uuid, name, account and valid flag already set. getFieldLength
 * widens only the memo column; every other column length comes from the superclass.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrEncodeUtil;

import java.util.ArrayList;
import java.util.List;

// 开发人员表持久对象
public class YxrPermanentTableDeveloper extends YxrPermanentTableStatic{

	/**
	 * Uuid and account constants come in pairs; each seed factory writes one matching pair into
	 * uuid and developAccount.
	 */
	public static final String SUPER_DEVELOPER_UUID = "PLATEADMIN";

	public static final String SUPER_DEVELOPER_ACCOUNT = "plateadmin";

	public static final String TEST_DEVELOPER_UUID = "PLATEDEV";

	public static final String TEST_DEVELOPER_ACCOUNT = "platedev";

	public static final String DEMO_DEVELOPER_UUID = "PLATEDEMO";

	public static final String DEMO_DEVELOPER_ACCOUNT = "platedemo";

	/*
	 * 开发人员所属单位
	 */
	public YxrPermanentString developComp = new YxrPermanentString();

	/*
	 * 开发人员姓名
	 */
	public YxrPermanentString developName = new YxrPermanentString();

	/*
	 * 开发人员账号
	 */
	public YxrPermanentString developAccount = new YxrPermanentString();

	/*
	 * 开发人员密码
	 */
	public YxrPermanentString developPassword = new YxrPermanentString();

	/*
	 * 开发人员性别
	 */
	public YxrPermanentNumber developSex = new YxrPermanentNumber(1L);

	/*
	 * 开发人员出生日期
	 */
	public YxrPermanentDate developBirth = new YxrPermanentDate();

	/*
	 * 开发人员证件号码
	 */
	public YxrPermanentString developIden = new YxrPermanentString();

	/*
	 * 开发人员联系电话
	 */
	public YxrPermanentString developPhone = new YxrPermanentString();

	/*
	 * 电子邮件地址
	 */
	public YxrPermanentString developMail = new YxrPermanentString();

	/*
	 * 开发人员所在省市
	 */
	public YxrPermanentString developProvice = new YxrPermanentString();

	/*
	 * 开发人员所在城市
	 */
	public YxrPermanentString developCity = new YxrPermanentString();

	/*
	 * 开发人员所在地址
	 */
	public YxrPermanentString developAddress = new YxrPermanentString();

	/*
	 * 备注说明
	 */
	public YxrPermanentString developMemo = new YxrPermanentString();

	/*
	 * 合法标记
	 */
	public YxrPermanentBoolean developValid = new YxrPermanentBoolean(true);

	/*
	 * 校验代码
	 */
	public YxrPermanentString developVerify = new YxrPermanentString();

	/**
	 * Fixed description label for this table.
	 */
	public String getTableMemo() {
		return "记录开发者信息";
	}

	/**
	 * A developer displays by name only, so two rows with the same name print identically.
	 */
	public String toString() {
		return developName.toString();
	}

	/**
	 * Builds the seed rows in a fixed order: admin, test, demo. Each call creates new objects, so
	 * a caller changing the returned rows does not affect the result of a later call.
	 */
	public List getInitDataList() {
		List dataList = new ArrayList();
		dataList.add(getPlateDeveloper());
		dataList.add(getTestDeveloper());
		dataList.add(getDemoDeveloper());
		return dataList;
	}

	/**
	 * The name is upper-cased before comparing, so developMemo (DEVELOPMEMO) gets 2000. Every
	 * other column, developVerify included, keeps the superclass length.
	 */
	protected int getFieldLength(String fieldName) {
		if (fieldName.toUpperCase().equals("DEVELOPMEMO")) {
			return 2000;
		}
		return super.getFieldLength(fieldName);
	}

	/**
	 * <b>function:</b> 生成校验代码
	 * @return
	 */
	public String getDevelopVerify() {
		// String concatenation calls each field's toString, with fixed marker text between the
		// four values. Password, company and contact fields are not inputs, so only a change to
		// uuid, name, account or the valid flag changes the digest.
		String verifyNeedStr = uuid + "-YXR-" + developName + "-YMD-" + developAccount + "-SYQ-" + developValid;
		// A stored developVerify that differs from a fresh call here means one of the four input
		// fields changed after it was computed.
		String md5Str = YxrEncodeUtil.encodeMd5(verifyNeedStr);
		return md5Str;
	}

	/**
	 * <b>function:</b> 获得平台默认管理员
	 * @return
	 */
	public static YxrPermanentTableDeveloper getPlateDeveloper() {
		// Builds the admin seed row. The only ordering rule among the assignments is that
		// developVerify comes last.
		YxrPermanentTableDeveloper developer = new YxrPermanentTableDeveloper();
		developer.uuid.elementValue = SUPER_DEVELOPER_UUID;
		developer.developComp.elementValue = "SAMPLECOMP";
		developer.developName.elementValue = "平台管理员";
		developer.developPhone.elementValue = "13800000001";
		developer.developMail.elementValue = "developer@mail.example";
		developer.developAccount.elementValue = SUPER_DEVELOPER_ACCOUNT;
		// Stored as a digest rather than plain text; the password is not an input to
		// getDevelopVerify.
		developer.developPassword.elementValue = YxrEncodeUtil.encodeMd5(SUPER_DEVELOPER_ACCOUNT);
		developer.developValid.elementValue = new Boolean(true);
		// Must run after uuid, name, account and valid are set. Earlier, it would hash the empty
		// defaults and would not match a later recomputation.
		developer.developVerify.elementValue = developer.getDevelopVerify();
		return developer;
	}

	/**
	 * <b>function:</b> 平台技术人员
	 * @return
	 */
	public static YxrPermanentTableDeveloper getTestDeveloper() {
		// Same steps as getPlateDeveloper with the test uuid/account pair and its own name;
		// company, phone and mail equal the admin row's.
		YxrPermanentTableDeveloper developer = new YxrPermanentTableDeveloper();
		developer.uuid.elementValue = TEST_DEVELOPER_UUID;
		developer.developComp.elementValue = "SAMPLECOMP";
		developer.developName.elementValue = "平台开发员";
		developer.developPhone.elementValue = "13800000001";
		developer.developMail.elementValue = "developer@mail.example";
		developer.developAccount.elementValue = TEST_DEVELOPER_ACCOUNT;
		developer.developPassword.elementValue = YxrEncodeUtil.encodeMd5(TEST_DEVELOPER_ACCOUNT);
		developer.developValid.elementValue = new Boolean(true);
		developer.developVerify.elementValue = developer.getDevelopVerify();
		return developer;
	}

	/**
	 * <b>function:</b> 平台测试人员
	 * @return
	 */
	public static YxrPermanentTableDeveloper getDemoDeveloper() {
		// Same steps for the demo pair; besides name and uuid/account, only the phone differs from
		// the other seeds.
		YxrPermanentTableDeveloper developer = new YxrPermanentTableDeveloper();
		developer.uuid.elementValue = DEMO_DEVELOPER_UUID;
		developer.developComp.elementValue = "SAMPLECOMP";
		developer.developName.elementValue = "平台测试员";
		developer.developPhone.elementValue = "13800000002";
		developer.developMail.elementValue = "developer@mail.example";
		developer.developAccount.elementValue = DEMO_DEVELOPER_ACCOUNT;
		developer.developPassword.elementValue = YxrEncodeUtil.encodeMd5(DEMO_DEVELOPER_ACCOUNT);
		developer.developValid.elementValue = new Boolean(true);
		developer.developVerify.elementValue = developer.getDevelopVerify();
		return developer;
	}
}
