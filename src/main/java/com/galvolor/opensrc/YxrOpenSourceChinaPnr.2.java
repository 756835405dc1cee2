package com.galvolor.opensrc;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the parameter lists for each ChinaPnr command index and stores each parameter's name, memo,
 * value, and flags through the helper method below.
 */
public class YxrOpenSourceChinaPnr {

	/**
	 * Returns five parallel lists: 0 names, 1 memos, 2 default values, 3 required flags, 4 sign
	 * flags. Each call builds new lists, so callers may change the result without affecting later
	 * calls. Any index outside 0 to 45 matches no branch and returns five empty lists rather than
	 * failing, so callers must handle an empty result.
	 */
	public static List[] 							getChinaPnrParameter (int index)
	{
		// The array length of five must match the five slots written by fillInfoToList; a shorter
		// array would throw an index exception on the first call.
		List[]										infoList = new List[]{
																		 	new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  };		
		// Shared Version value for most commands. Branches that need a different version pass the
		// literal "20" in place of this constant, so changing it here leaves those branches as
		// they are.
		final String								versionStr 					= "10"; //版本号
		// Literal values throughout are wrapped in single quotes, while parameters the caller must
		// fill in get an empty string. Any code reading list 2 has to deal with both forms.
		final String								merCustId 					= "'YOUR_MER_CUST_ID'"; //商户客户号
		// Used as the BgRetUrl default in nearly every branch, so a change here reaches all
		// commands at once.
		final String								BgRetUrl 					= "'http://merchant.example/modules/chinapnr/return.php'"; //后台返回
		// RetUrl default shared by every branch that has a page return field. Some branches mark
		// it required and others optional, but they all use this same value.
		final String								RetUrl 						= "'http://203.0.113.10:16905/yxrdeveloper/com/galvolor/http/server/html/developer/YxrHttpDeveloperChinaPnrInfo'"; //页面返回
		// The order of fillInfoToList calls inside a branch sets the row order in all five lists,
		// so reordering calls changes the order callers see.
		if (index == 0)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserRegister'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "UsrId", "用户号", "", false, true);
			fillInfoToList (infoList, "UsrName", "真实姓名", "", false, true);
			fillInfoToList (infoList, "IdType", "证件类型", "", false, true);
			fillInfoToList (infoList, "IdNo", "证件号码", "", false, true);
			fillInfoToList (infoList, "UsrMp", "手机号", "", false, true);
			fillInfoToList (infoList, "UsrEmail", "用户邮箱", "", false, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			// CharSet is one of the few top-level fields here marked not signed.
			fillInfoToList (infoList, "CharSet", "编码集", "", false, false);
			// ChkValue is required but never marked for signing. It is the signature itself and
			// cannot be part of the data it signs. Every branch but index 2 ends with it.
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 1)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserBindCard'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 2)
		{
			// Every field in this branch is marked not signed, and no ChkValue row is added.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, false);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserLogin'", true, false);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, false);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, false);
		}
		else if (index == 3)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AcctModify'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 4)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			// The CmdId here is the same as index 0, and only the field set differs. The command
			// name alone does not tell the two branches apart, but the index does.
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserRegister'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrId", "用户号", "", false, true);
			fillInfoToList (infoList, "UsrName", "用户姓名", "", false, true);
			fillInfoToList (infoList, "InstuCode", "组织机构代码", "", false, true);
			fillInfoToList (infoList, "BusiCode", "营业执照编号", "", true, true);
			fillInfoToList (infoList, "TaxCode", "税务登记号", "", false, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "CharSet", "编码集", "", false, false);
			fillInfoToList (infoList, "GuarType", "担保类型", "", false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			// This default is a quoted JSON fragment whose key matches the parameter name.
			fillInfoToList (infoList, "GuarCorpEarnestAmt", "企业用户备案金", "'{\"GuarCorpEarnestAmt\":\"100000.00\"}'", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 5)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'DelCard'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "CardId", "开户银行帐号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 6)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'NetSave'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "GateBusiId", "支付网关业务代号", "", false, true);
			fillInfoToList (infoList, "OpenBankId", "开户银行代号", "", false, true);
			fillInfoToList (infoList, "DcFlag", "借贷记标记", "", false, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 7)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UsrFreezeBg'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "SubAcctType", "子帐号类型", "", false, true);
			fillInfoToList (infoList, "SubAcctId", "子帐户号", "", false, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 8)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UsrUnFreeze'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TrxId", "汇付交易唯一标识", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 9)
		{
			// This branch and several later ones pass "20" directly instead of versionStr.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'InitiativeTender'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "MaxTenderRate", "最大投资手续费率", "", true, true);
			// BorrowerDetails is signed, and the rows right after it with the sign flag off
			// (BorrowerCustId to ProId) are its sub-fields. They rely on following it directly, so
			// keep them in this order.
			fillInfoToList (infoList, "BorrowerDetails", "借款人信息", "", true, true);
			fillInfoToList (infoList, "BorrowerCustId", "借款人客户号", "", true, false);
			fillInfoToList (infoList, "BorrowerAmt", "借款金额", "", true, false);
			fillInfoToList (infoList, "BorrowerRate", "借款手续费率", "", true, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "IsFreeze", "是否冻结", "", true, true);
			fillInfoToList (infoList, "FreezeOrdId", "冻结订单号", "", false, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			// AcctId and VocherAmt are optional and not signed.
			fillInfoToList (infoList, "AcctId", "代金券出帐子帐户", "", false, false);
			fillInfoToList (infoList, "VocherAmt", "代金券金额", "", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 10)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoTender'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "MaxTenderRate", "最大投资手续费率", "", true, true);
			// Same layout as index 9. The container row is signed and its sub-field rows that
			// follow are not, so keep them together.
			fillInfoToList (infoList, "BorrowerDetails", "借款人信息", "", true, true);
			fillInfoToList (infoList, "BorrowerCustId", "借款人客户号", "", true, false);
			fillInfoToList (infoList, "BorrowerAmt", "借款金额", "", true, false);
			fillInfoToList (infoList, "BorrowerRate", "借款手续费率", "", true, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "IsFreeze", "是否冻结", "", true, true);
			fillInfoToList (infoList, "FreezeOrdId", "冻结订单号", "", false, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 11)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'TenderCancle'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "IsUnFreeze", "是否解冻", "", true, true);
			fillInfoToList (infoList, "UnFreezeOrdId", "解冻订单号", "", false, true);
			fillInfoToList (infoList, "FreezeTrxId", "冻结标识", "", false, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 12)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoTenderPlan'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TenderPlanType", "投标计划类型", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 13)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoTenderPlanClose'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 14)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Loans'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", true, true);
			fillInfoToList (infoList, "SubOrdId", "子订单号", "", true, true);
			fillInfoToList (infoList, "SubOrdDate", "子订单日期", "", true, true);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, true);
			// DivDetails is optional but signed. The DivCustId, DivAcctId and DivAmt rows after it
			// are required and unsigned, so they apply only when DivDetails is present.
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, true);
			fillInfoToList (infoList, "DivCustId", "分帐商户号", "", true, false);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, true);
			fillInfoToList (infoList, "IsDefault", "是否默认", "", false, true);
			fillInfoToList (infoList, "IsUnFreeze", "是否解冻", "", true, true);
			fillInfoToList (infoList, "UnFreezeOrdId", "解冻订单号", "", false, true);
			fillInfoToList (infoList, "FreezeTrxId", "冻结标识", "", false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			// VocherAmt and ProId are appended after ReqExt and are not signed. Their place after
			// the container rows keeps them apart from the signed fields.
			fillInfoToList (infoList, "VocherAmt", "代金券金额", "", false, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 15)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Repayment'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			fillInfoToList (infoList, "SubOrdId", "子订单号", "", true, true);
			fillInfoToList (infoList, "SubOrdDate", "子订单日期", "", true, true);
			fillInfoToList (infoList, "OutAcctId", "出帐子帐户", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", true, true);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, true);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", false, true);
			// Same split as the Loans branch: the DivDetails container is followed by its unsigned
			// sub-field rows.
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, true);
			fillInfoToList (infoList, "DivCustId", "分帐商户号", "", true, false);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 16)
		{
			// There is no MerCustId row in this branch, unlike most others.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Transfer'", true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			fillInfoToList (infoList, "OutAcctId", "出帐子帐户", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, true);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 17)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Cash'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "ServFee", "商户收取服务费金", "", false, true);
			fillInfoToList (infoList, "ServFeeAcctId", "商户子帐户号", "", false, true);
			fillInfoToList (infoList, "OpenAcctId", "开户银行帐号", "", false, true);
			// In this branch RetUrl is required, while most branches mark it optional.
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "Remark", "备注", "", false, true);
			fillInfoToList (infoList, "CharSet", "编码集", "", false, false);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			// The three trailing fields are optional and unsigned.
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, false);
			fillInfoToList (infoList, "FeeAcctId", "手续费收取子帐户", "", false, false);
			fillInfoToList (infoList, "CashChl", "取现渠道", "", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 18)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CashAudit'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "AuditFlag", "复核标识", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 19)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UsrAcctPay'", true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", true, true);
			fillInfoToList (infoList, "InAcctType", "入帐帐户类型", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 20)
		{
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'MerCash'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			// Unlike index 17, the service fee fields and Remark are required here.
			fillInfoToList (infoList, "ServFee", "商户收取服务费金", "", true, true);
			fillInfoToList (infoList, "ServFeeAcctId", "商户子帐户号", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "Remark", "备注", "", true, true);
			// CharSet is required here yet still unsigned. FeeObjFlag and FeeAcctId follow the
			// same pattern.
			fillInfoToList (infoList, "CharSet", "编码集", "", true, false);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", true, false);
			fillInfoToList (infoList, "FeeAcctId", "手续费收取子帐户", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 21)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UsrTransfer'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			// RetUrl is required in this branch and placed before the customer fields. Row order
			// follows these calls, not a shared template.
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "InUsrCustId", "入帐客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 22)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CreditAssign'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "SellCustId", "转让人客户号", "", true, true);
			fillInfoToList (infoList, "CreditAmt", "转让金额", "", true, true);
			fillInfoToList (infoList, "CreditDealAmt", "承接金额", "", true, true);
			// BidDetails is signed, and the seven unsigned rows after it are its sub-fields. The
			// DivDetails container likewise precedes DivAcctId and DivAmt.
			fillInfoToList (infoList, "BidDetails", "债权转让明细", "", true, true);
			fillInfoToList (infoList, "BidOrdId", "被转让投标订单号", "", true, false);
			fillInfoToList (infoList, "BidOrdDate", "被转让投标订单日期", "", true, false);
			fillInfoToList (infoList, "BidCreditAmt", "转让金额", "", true, false);
			fillInfoToList (infoList, "BorrowerCustId", "借款人客户号", "", true, false);
			fillInfoToList (infoList, "BorrowerCreditAmt", "明细转让金额", "", true, false);
			fillInfoToList (infoList, "PrinAmt", "已还款金额", "", true, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", true, true);
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, true);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "BuyCustId", "承接人客户号", "", true, true);
			// OrdId and OrdDate come after the detail blocks in this branch, so row order is not
			// the same across commands.
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 23)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoCreditAssign'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "SellCustId", "转让人客户号", "", true, true);
			fillInfoToList (infoList, "CreditAmt", "转让金额", "", true, true);
			fillInfoToList (infoList, "CreditDealAmt", "承接金额", "", true, true);
			// Field layout matches index 22 exactly, and only CmdId differs. Change both branches
			// together if the layout is shared.
			fillInfoToList (infoList, "BidDetails", "债权转让明细", "", true, true);
			fillInfoToList (infoList, "BidOrdId", "被转让投标订单号", "", true, false);
			fillInfoToList (infoList, "BidOrdDate", "被转让投标订单日期", "", true, false);
			fillInfoToList (infoList, "BidCreditAmt", "转让金额", "", true, false);
			fillInfoToList (infoList, "BorrowerCustId", "借款人客户号", "", true, false);
			fillInfoToList (infoList, "BorrowerCreditAmt", "明细转让金额", "", true, false);
			fillInfoToList (infoList, "PrinAmt", "已还款金额", "", true, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", true, true);
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, true);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "BuyCustId", "承接人客户号", "", true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 24)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'FssTrans'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 25)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AddBidInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			// ProId is required but not signed in this branch.
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "BorrCustId", "借款人ID", "", true, true);
			fillInfoToList (infoList, "BorrTotAmt", "借款总金额", "", true, true);
			fillInfoToList (infoList, "YearRate", "年利率", "", true, true);
			fillInfoToList (infoList, "RetType", "还款方式", "", true, true);
			fillInfoToList (infoList, "BidStartDate", "投标开始时间", "", true, true);
			fillInfoToList (infoList, "BidEndDate", "投标结束时间", "", true, true);
			fillInfoToList (infoList, "RetAmt", "应还款总金额", "", true, true);
			fillInfoToList (infoList, "RetDate", "应还款日期", "", true, true);
			fillInfoToList (infoList, "GuarCompId", "担保公司ID", "", false, true);
			fillInfoToList (infoList, "GuarAmt", "担保金额", "", false, true);
			fillInfoToList (infoList, "ProArea", "项目所在地", "", true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 26)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'BatchRepayment'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			// OutAcctId is optional here, while index 15 marks it required.
			fillInfoToList (infoList, "OutAcctId", "出帐子帐户", "", false, true);
			fillInfoToList (infoList, "BatchId", "还款批次号", "", true, true);
			fillInfoToList (infoList, "MerOrdDate", "商户还款订单日期", "", true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, true);
			fillInfoToList (infoList, "还款帐户串", "InDetails", "", true, false);
			// From here on the rows are unsigned, and they follow the row added just above them.
			fillInfoToList (infoList, "OrdId", "订单号", "", true, false);
			fillInfoToList (infoList, "SubOrdId", "子订单号", "", true, false);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, false);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", false, false);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, false);
			fillInfoToList (infoList, "DzBorrCustId", "被垫资人客户ID", "", false, false);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, false);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", false, false);
			// DivDetails is unsigned in this branch, unlike the Loans and Repayment branches.
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, false);
			fillInfoToList (infoList, "DivCustId", "分帐商户号", "", true, false);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 27)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryBalanceBg'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 28)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryAccts'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 29)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryTransStat'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "QueryTransType", "交易查询类型", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 30)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryTenderPlan'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 31)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Reconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			// BeginDate, EndDate, PageNum and PageSize are required in each reconciliation branch.
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "QueryTransType", "交易查询类型", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 32)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'TrfReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 33)
		{
			// CashReconciliation uses version "20", while the other reconciliation branches use
			// versionStr.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CashReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 34)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryAcctDetails'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 35)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'SaveReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 36)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryReturnDzFee'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 37)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryCardInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "CardId", "开户银行帐号", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 38)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CorpRegisterQuery'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BusiCode", "", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 39)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CreditAssignReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			// OrdId, SellCustId and BuyCustId are optional filters here, but the date range and
			// paging fields are required.
			fillInfoToList (infoList, "OrdId", "订单号", "", false, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "SellCustId", "转让人客户号", "", false, true);
			fillInfoToList (infoList, "BuyCustId", "承接人客户号", "", false, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 40)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'FssPurchaseReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 41)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'FssRedeemReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 42)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryFss'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 43)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryFssAccts'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 44)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryUsrInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "CertId", "开户银行帐号", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 45)
		{
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryTransDetail'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "QueryTransType", "交易查询类型", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		// Unreached branches leave the lists empty. Callers can tell an unknown index by
		// infoList[0] having size zero.
		return infoList;
	}

  // Lists: 0 name, 1 memo, 2 value, 3 required flag, 4 signed flag
  private static void fillInfoToList (List[] infoList, String name, String info, String value, boolean neededFlag, boolean needSign)
  {
  	// All five lists get exactly one entry per call, so index i in every list describes the same
  	// parameter; adding to only some of the lists would misalign every later row.
  	infoList [0].add(new YxrPermanentString(name));
  	infoList [1].add(new YxrPermanentString(info));
  	infoList [2].add(new YxrPermanentString(value));
  	// Flags are stored as the strings "1" and "0", not booleans, so all five lists hold the same
  	// element type.
  	infoList [3].add(new YxrPermanentString(neededFlag ? "1" : "0"));
  	infoList [4].add(new YxrPermanentString(needSign ? "1" : "0"));
  }

}
