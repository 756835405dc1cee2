/*
 * Holds static tables describing a set of numbered remote trade commands, plus helpers that
 * pre-fill a user registration with generated test data. The numbering 0 to 45 links the methods.
 * getChinaPnrName and getChinaPnrCommand give a display name and a command string at each
 * position. getChinaPnrParameter turns the same position into five parallel lists of request
 * fields, and getChinaPnrOuter turns it into key-text pairs for the reply fields.
 * getHtmlUserAccount and autoFillUserAccount each draw a random certNameArray row and a random
 * mobile number, then write them into HTML text or into a value list keyed by field name. There is
 * no instance state, and every call builds fresh lists.
 */
package com.galvolor.opensrc;

import java.util.ArrayList;
import java.util.List;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.AYxrPermanentObject;

/**
 * Has no constructors or instance fields, so every member is reached through the class. The four
 * index-based methods share one numbering, 0 to 45. Adding, removing or reordering a trade must
 * therefore change getChinaPnrName, getChinaPnrCommand, getChinaPnrParameter and getChinaPnrOuter
 * together, or the positions will stop describing the same trade.
 */
public class YxrOpenSourceChinaPnr {
	
	/**
	 * 身份证号与姓名对照
	 */
	public static final String [][] certNameArray = new String[][]{
							{"测试用户01", "000000200001010001"}, {"测试用户02", "000000200001010002"},
							{"测试用户03", "000000200001010003"}, {"测试用户04", "000000200001010004"},
							{"测试用户05", "000000200001010005"}, {"测试用户06", "000000200001010006"},
							{"测试用户07", "000000200001010007"}, {"测试用户08", "000000200001010008"},
							{"测试用户09", "000000200001010009"}, {"测试用户10", "000000200001010010"},
							{"测试用户11", "000000200001010011"}, {"测试用户12", "000000200001010012"},
							{"测试用户13", "000000200001010013"}, {"测试用户14", "000000200001010014"},
							{"测试用户15", "000000200001010015"}, {"测试用户16", "000000200001010016"},
							{"测试用户17", "000000200001010017"}, {"测试用户18", "000000200001010018"},
							{"测试用户19", "000000200001010019"}, {"测试用户20", "000000200001010020"},
							{"测试用户21", "000000200001010021"}, {"测试用户22", "000000200001010022"},
							{"测试用户23", "000000200001010023"}, {"测试用户24", "000000200001010024"},
							{"测试用户25", "000000200001010025"}};
	
	
	/**
	 * 汇付交易名称
	 * @return 交易名称列表，与 getChinaPnrCommand 按位置对应
	 */
	public static List getChinaPnrName(){
		// Creates a new raw ArrayList on each call, so a caller may add to or remove from the
		// returned list without affecting later calls. The position of each name is the trade
		// index that the other index-based methods expect.
		List  nameList = new ArrayList();
		// Index 0. The same position in getChinaPnrCommand holds UserRegister, and
		// getChinaPnrParameter(0) describes its fourteen request fields.
		nameList.add("用户开户");
		nameList.add("用户绑卡");
		nameList.add("用户登录");
		nameList.add("帐户信息修改");
		// Index 4. Its request table in getChinaPnrParameter also sends the CmdId UserRegister, so
		// only the index tells this trade apart from index 0.
		nameList.add("企业开户");
		nameList.add("删除银行卡");
		nameList.add("网银充值");
		nameList.add("资金冻结");
		nameList.add("资金解冻");
		// Index 9. This starts the tender group, positions 9 to 13, whose request tables differ
		// mainly in freeze, borrower and plan fields.
		nameList.add("主动投标");
		nameList.add("自动投标");
		nameList.add("投标撤销");
		nameList.add("自动投标计划");
		nameList.add("自动投标计划关闭");
		// Indices 14 and 15 are the payout and repayment pair. Their request tables share order,
		// sub-order and split-account rows.
		nameList.add("自动扣款（放款）");
		nameList.add("自动扣款（还款）");
		nameList.add("自动扣款转帐（商户用）");
		nameList.add("取现");
		nameList.add("取现复核");
		nameList.add("用户帐户支付");
		nameList.add("商户代取现");
		nameList.add("前台用户间转帐");
		nameList.add("债权转让");
		nameList.add("自动债权转让");
		nameList.add("生利宝交易");
		nameList.add("标的信息录入");
		nameList.add("批量还款");
		// From index 27 on, the entries are queries and reconciliations. Most of their request
		// tables carry only header, date-range or paging rows.
		nameList.add("余额查询");
		nameList.add("商户子帐户信息查询");
		nameList.add("交易状态查询");
		nameList.add("自动投标计划状态查询");
		nameList.add("放还款对帐");
		nameList.add("商户扣款对帐");
		nameList.add("取现对帐");
		nameList.add("帐户明细查询");
		nameList.add("充值对帐");
		nameList.add("垫资手续费返还查询");
		nameList.add("银行卡查询");
		nameList.add("企业开户状态查询");
		nameList.add("债权查询");
		nameList.add("生利宝转入对帐");
		nameList.add("生利宝转出对帐");
		nameList.add("生利宝产品信息查询");
		nameList.add("生利宝帐户信息查询");
		nameList.add("用户信息查询");
		nameList.add("交易明细查询");
		
		// Returns 46 entries at positions 0 to 45, exactly the range that the branches of
		// getChinaPnrParameter and getChinaPnrOuter test.
		return nameList;
	}
	
	/**
	 * 汇付交易接口
	 * @return 交易接口命令列表，与 getChinaPnrName 按位置对应
	 */
	public static List getChinaPnrCommand(){
		// Builds a new list on each call, in the same order as getChinaPnrName. Position i here
		// names the command whose request and reply tables are built for index i.
		List  commandList = new ArrayList();
		commandList.add("UserRegister");
		commandList.add("UserBindCard");
		commandList.add("UserLogin");
		commandList.add("AcctModify");
		// Position 4 repeats UserRegister. indexOf("UserRegister") on this list returns 0 and
		// never 4, so code that maps a command string back to an index cannot recover index 4 that
		// way and must keep the index itself.
		commandList.add("UserRegister");
		commandList.add("DelCard");
		commandList.add("NetSave");
		commandList.add("UsrFreezeBg");
		commandList.add("UsrUnFreeze");
		commandList.add("InitiativeTender");
		commandList.add("AutoTender");
		// This text matches the CmdId literal 'TenderCancle' in branch 11 of getChinaPnrParameter
		// character for character, so the two must change together.
		commandList.add("TenderCancle");
		commandList.add("AutoTenderPlan");
		commandList.add("AutoTenderPlanClose");
		commandList.add("Loans");
		commandList.add("Repayment");
		commandList.add("Transfer");
		commandList.add("Cash");
		commandList.add("CashAudit");
		commandList.add("UsrAcctPay");
		commandList.add("MerCash");
		commandList.add("UsrTransfer");
		commandList.add("CreditAssign");
		commandList.add("AutoCreditAssign");
		commandList.add("FssTrans");
		commandList.add("AddBidInfo");
		commandList.add("BatchRepayment");
		commandList.add("QueryBalanceBg");
		// Index 28. Its reply list in getChinaPnrOuter holds per-account fields only, with no
		// message header entries.
		commandList.add("QueryAccts");
		commandList.add("QueryTransStat");
		commandList.add("QueryTenderPlan");
		commandList.add("Reconciliation");
		commandList.add("TrfReconciliation");
		commandList.add("CashReconciliation");
		commandList.add("QueryAcctDetails");
		commandList.add("SaveReconciliation");
		commandList.add("QueryReturnDzFee");
		commandList.add("QueryCardInfo");
		commandList.add("CorpRegisterQuery");
		commandList.add("CreditAssignReconciliation");
		commandList.add("FssPurchaseReconciliation");
		commandList.add("FssRedeemReconciliation");
		commandList.add("QueryFss");
		commandList.add("QueryFssAccts");
		commandList.add("QueryUsrInfo");
		commandList.add("QueryTransDetail");
		
		// The list has 46 entries, the same count as getChinaPnrName, which keeps name and command
		// aligned by position.
		return commandList;
	}
	



	/**
	 * Builds the request field table for one trade index as five parallel raw lists, one row per
	 * fillInfoToList call, in call order. Row i of each list therefore describes the same field.
	 * An index outside 0 to 45 matches no branch and yields five empty lists. For example, index
	 * 13 gives seven rows, Version through ChkValue: infoList[0].get(1) holds CmdId and
	 * infoList[2].get(1) holds 'AutoTenderPlanClose'.
	 */
	public static List[] 							getChinaPnrParameter (int index)
	{
		// The array always has exactly five lists, which fillInfoToList addresses as positions 0
		// to 4. Adding a column means growing this array and that method together.
		List[]										infoList = new List[]{
																		 	new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  ,new ArrayList<YxrPermanentString>()
																		  };		
		// Most branches pass this as the Version value. Branches 9, 10, 11, 14, 15, 17, 20 and 33
		// pass the literal 20 instead. Both forms are bare text, without the single quotes that
		// other non-empty defaults carry.
		final String								versionStr 					= "10"; //版本号
		// Wrapped in single quotes like every non-empty text default below. autoFillUserAccount
		// uses the same quoting when it overwrites values.
		final String								merCustId 					= "'YOUR_MER_CUST_ID'"; //商户客户号
		// Back-end reply address. It is reused as the default value of each BgRetUrl row, and
		// every branch that has such a row marks it required.
		final String								BgRetUrl 					= "'http://merchant.example/modules/chinapnr/return.php'"; //后台返回
		// Page return address used as the default of each RetUrl row. That row is optional in most
		// branches, but branches 17 and 21 mark it required.
		final String								RetUrl 						= "'http://203.0.113.10:16905/yxrdeveloper/com/galvolor/http/server/html/developer/YxrHttpDeveloperChinaPnrInfo'"; //页面返回
		// A plain if-else chain tested in ascending order, so at most one branch runs. Inside a
		// branch, the call order fixes the row order of the result.
		if (index == 0)
		{
			// Index 0, user registration, has fourteen rows. Only Version, CmdId, MerCustId,
			// BgRetUrl and ChkValue are required. CharSet and ChkValue carry sign flag 0, and
			// every other row carries 1.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserRegister'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			// These identity and contact rows start empty. autoFillUserAccount fills UsrId,
			// UsrName, IdType, IdNo, UsrMp and UsrEmail by key name when it is given this branch's
			// name and value lists.
			fillInfoToList (infoList, "UsrId", "用户号", "", false, true);
			fillInfoToList (infoList, "UsrName", "真实姓名", "", false, true);
			fillInfoToList (infoList, "IdType", "证件类型", "", false, true);
			fillInfoToList (infoList, "IdNo", "证件号码", "", false, true);
			fillInfoToList (infoList, "UsrMp", "手机号", "", false, true);
			fillInfoToList (infoList, "UsrEmail", "用户邮箱", "", false, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "CharSet", "编码集", "", false, false);
			// Required but with sign flag 0, which is the same flag pair on every ChkValue row in
			// this method.
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 1)
		{
			// Index 1, card binding, has seven rows. Each is required except MerPriv. UsrCustId
			// takes the place of the registration identity rows.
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
			// Index 2, login, is the only branch with no ChkValue row and the only one where every
			// row has sign flag 0. All four rows are required.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, false);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UserLogin'", true, false);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, false);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, false);
		}
		else if (index == 3)
		{
			// Index 3, account modification, has five rows, all required. Only ChkValue has sign
			// flag 0.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AcctModify'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 4)
		{
			// Index 4 also sends CmdId 'UserRegister' and has fifteen rows. Beyond the header,
			// BusiCode and BgRetUrl are the required rows. CharSet, GuarCorpEarnestAmt and
			// ChkValue carry sign flag 0.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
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
			// The only default in this method that is a JSON object inside single quotes, with its
			// inner double quotes escaped for Java. The row is optional and unsigned.
			fillInfoToList (infoList, "GuarCorpEarnestAmt", "企业用户备案金", "'{\"GuarCorpEarnestAmt\":\"100000.00\"}'", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 5)
		{
			// Index 5 has six rows, all required. CardId is required here, unlike in branch 37,
			// where the same key is optional.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'DelCard'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "CardId", "开户银行帐号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 6)
		{
			// Index 6 has fourteen rows. OrdId, OrdDate and TransAmt are required alongside
			// UsrCustId, while GateBusiId, OpenBankId and DcFlag are optional.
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
			// Index 7 has thirteen rows. SubAcctType and SubAcctId are optional, while the order,
			// amount and back-end address rows are required.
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
			// Index 8 has ten rows. It has no UsrCustId or TransAmt row, and requires TrxId
			// instead.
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
			// Index 9 sends version 20 and has twenty-two rows. BorrowerDetails has sign flag 1.
			// The four rows after it, BorrowerCustId, BorrowerAmt, BorrowerRate and ProId, are
			// required with sign flag 0, and branch 10 repeats this pattern.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'InitiativeTender'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "MaxTenderRate", "最大投资手续费率", "", true, true);
			fillInfoToList (infoList, "BorrowerDetails", "借款人信息", "", true, true);
			fillInfoToList (infoList, "BorrowerCustId", "借款人客户号", "", true, false);
			fillInfoToList (infoList, "BorrowerAmt", "借款金额", "", true, false);
			fillInfoToList (infoList, "BorrowerRate", "借款手续费率", "", true, false);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			// IsFreeze is required, while the FreezeOrdId row beside it is optional.
			fillInfoToList (infoList, "IsFreeze", "是否冻结", "", true, true);
			fillInfoToList (infoList, "FreezeOrdId", "冻结订单号", "", false, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			// AcctId appears only in this branch. VocherAmt appears here and in branch 14. Both
			// are optional with sign flag 0 wherever they occur.
			fillInfoToList (infoList, "AcctId", "代金券出帐子帐户", "", false, false);
			fillInfoToList (infoList, "VocherAmt", "代金券金额", "", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 10)
		{
			// Index 10 has the rows of branch 9 in the same order, without AcctId and VocherAmt,
			// twenty in all. Its CmdId is 'AutoTender'.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoTender'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "MaxTenderRate", "最大投资手续费率", "", true, true);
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
			// Index 11 sends version 20 and has fifteen rows. IsUnFreeze is required, while
			// UnFreezeOrdId and FreezeTrxId after it are optional.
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
			// Index 12 has nine rows and no BgRetUrl row, only an optional RetUrl. TenderPlanType
			// and TransAmt are required.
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
			// Index 13 needs only UsrCustId beyond the common header. Like branch 12, it has no
			// BgRetUrl row.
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
			// Index 14 sends version 20 and ties with branches 22 and 23 as the longest table, at
			// twenty-six rows. DivDetails is optional with sign flag 1. The DivCustId, DivAcctId
			// and DivAmt rows after it are required with sign flag 0.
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
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, true);
			fillInfoToList (infoList, "DivCustId", "分帐商户号", "", true, false);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			// FeeObjFlag and IsDefault are optional. IsUnFreeze is required, and the two freeze
			// references after it are optional, the same trio as in branch 11.
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, true);
			fillInfoToList (infoList, "IsDefault", "是否默认", "", false, true);
			fillInfoToList (infoList, "IsUnFreeze", "是否解冻", "", true, true);
			fillInfoToList (infoList, "UnFreezeOrdId", "解冻订单号", "", false, true);
			fillInfoToList (infoList, "FreezeTrxId", "冻结标识", "", false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "VocherAmt", "代金券金额", "", false, false);
			// ProId comes after VocherAmt here, required with sign flag 0. Rows follow call order,
			// so moving this line moves the row in all five lists.
			fillInfoToList (infoList, "ProId", "项目ID", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 15)
		{
			// Index 15 sends version 20 and has twenty-three rows. Compared with branch 14, it
			// adds OutAcctId and InAcctId and drops IsDefault, the freeze trio and VocherAmt.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Repayment'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "OrdDate", "订单日期", "", true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			fillInfoToList (infoList, "SubOrdId", "子订单号", "", true, true);
			fillInfoToList (infoList, "SubOrdDate", "子订单日期", "", true, true);
			// OutAcctId is required here, while InAcctId a few rows below is optional.
			fillInfoToList (infoList, "OutAcctId", "出帐子帐户", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", true, true);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, true);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", false, true);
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
			// Index 16 is the only branch with no MerCustId row. It has twelve rows, and both
			// OutAcctId and InAcctId are required.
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
			// Index 17 sends version 20 and has nineteen rows. RetUrl is required here. CharSet,
			// FeeObjFlag, FeeAcctId and CashChl are optional with sign flag 0.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Cash'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "ServFee", "商户收取服务费金", "", false, true);
			fillInfoToList (infoList, "ServFeeAcctId", "商户子帐户号", "", false, true);
			fillInfoToList (infoList, "OpenAcctId", "开户银行帐号", "", false, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "Remark", "备注", "", false, true);
			fillInfoToList (infoList, "CharSet", "编码集", "", false, false);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, false);
			fillInfoToList (infoList, "FeeAcctId", "手续费收取子帐户", "", false, false);
			fillInfoToList (infoList, "CashChl", "取现渠道", "", false, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 18)
		{
			// Index 18 has eleven rows, and AuditFlag is required.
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
			// Index 19 has twelve rows. MerCustId comes after OrdId and UsrCustId rather than
			// third, and InAcctId and InAcctType are required.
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
			// Index 20 sends version 20 and has seventeen rows. Unlike branch 17, ServFee,
			// ServFeeAcctId, Remark, CharSet, FeeObjFlag and FeeAcctId are all required, RetUrl is
			// optional, and there is no OpenAcctId or CashChl row.
			fillInfoToList (infoList, "Version", "版本号", "20", true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'MerCash'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, true);
			fillInfoToList (infoList, "ServFee", "商户收取服务费金", "", true, true);
			fillInfoToList (infoList, "ServFeeAcctId", "商户子帐户号", "", true, true);
			fillInfoToList (infoList, "RetUrl", "页面返回URL", RetUrl, false, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "Remark", "备注", "", true, true);
			fillInfoToList (infoList, "CharSet", "编码集", "", true, false);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", true, false);
			fillInfoToList (infoList, "FeeAcctId", "手续费收取子帐户", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 21)
		{
			// Index 21 has twelve rows. RetUrl is required, as in branch 17, and both UsrCustId
			// and InUsrCustId are required.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'UsrTransfer'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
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
			// Index 22 has twenty-six rows. BidDetails is signed, and the seven rows after it, up
			// to ProId, are required and unsigned. DivDetails is optional and signed, and
			// DivAcctId and DivAmt after it are required and unsigned, with no DivCustId row.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CreditAssign'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "SellCustId", "转让人客户号", "", true, true);
			fillInfoToList (infoList, "CreditAmt", "转让金额", "", true, true);
			fillInfoToList (infoList, "CreditDealAmt", "承接金额", "", true, true);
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
		else if (index == 23)
		{
			// Index 23 repeats branch 22 row for row with the same flags. Only the CmdId literal
			// differs.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AutoCreditAssign'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "SellCustId", "转让人客户号", "", true, true);
			fillInfoToList (infoList, "CreditAmt", "转让金额", "", true, true);
			fillInfoToList (infoList, "CreditDealAmt", "承接金额", "", true, true);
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
			// Index 24 has eleven rows and no TransAmt row, although getChinaPnrOuter(24) lists
			// TransAmt and TransType among the reply fields.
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
			// Index 25 has nineteen rows. ProId is required with sign flag 0. Apart from MerPriv
			// and ReqExt, GuarCompId and GuarAmt are the only optional rows.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'AddBidInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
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
			// Index 26 has twenty-five rows. The first eleven, Version through ProId, carry sign
			// flag 1. From InDetails on, every row has sign flag 0. InDetails, OrdId, SubOrdId,
			// InCustId, TransAmt, DivCustId, DivAcctId and DivAmt are required, and the rest are
			// optional. Here DivDetails is unsigned, unlike in branches 14, 15, 22 and 23.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'BatchRepayment'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OutCustId", "出帐客户号", "", true, true);
			fillInfoToList (infoList, "OutAcctId", "出帐子帐户", "", false, true);
			fillInfoToList (infoList, "BatchId", "还款批次号", "", true, true);
			fillInfoToList (infoList, "MerOrdDate", "商户还款订单日期", "", true, true);
			fillInfoToList (infoList, "BgRetUrl", "商户后台应答地址", BgRetUrl, true, true);
			fillInfoToList (infoList, "MerPriv", "商户私有域", "", false, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ProId", "项目ID", "", true, true);
			fillInfoToList (infoList, "InDetails", "还款帐户串", "", true, false);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, false);
			fillInfoToList (infoList, "SubOrdId", "子订单号", "", true, false);
			fillInfoToList (infoList, "InCustId", "入帐客户号", "", true, false);
			fillInfoToList (infoList, "InAcctId", "入帐子帐户", "", false, false);
			fillInfoToList (infoList, "TransAmt", "交易金额", "", true, false);
			fillInfoToList (infoList, "DzBorrCustId", "被垫资人客户ID", "", false, false);
			fillInfoToList (infoList, "FeeObjFlag", "续费收取对象标识", "", false, false);
			fillInfoToList (infoList, "Fee", "扣款手续费", "", false, false);
			fillInfoToList (infoList, "DivDetails", "分帐帐户串", "", false, false);
			fillInfoToList (infoList, "DivCustId", "分帐商户号", "", true, false);
			fillInfoToList (infoList, "DivAcctId", "分帐帐户号", "", true, false);
			fillInfoToList (infoList, "DivAmt", "分帐金额", "", true, false);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 27)
		{
			// Index 27 has five rows, all required, with UsrCustId as the only field beyond the
			// header.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryBalanceBg'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 28)
		{
			// Index 28 has four rows: the header and ChkValue, with no user or date field.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryAccts'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 29)
		{
			// Index 29 has seven rows. OrdId, OrdDate and QueryTransType are required.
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
			// Index 30 has five rows, all required.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryTenderPlan'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 31)
		{
			// Index 31 is a paged query. BeginDate, EndDate, PageNum and PageSize are all
			// required, and among the paged branches 31, 32, 33, 35, 39, 40 and 41, only this one
			// adds QueryTransType.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'Reconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "PageNum", "页数", "", true, true);
			fillInfoToList (infoList, "PageSize", "每页记录数", "", true, true);
			fillInfoToList (infoList, "QueryTransType", "交易查询类型", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 32)
		{
			// Index 32 has the rows of branch 31 without QueryTransType, eight in all. Branches 33
			// and 35 have the same eight rows with their own CmdId.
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
			// Same eight rows as branch 32, but with the literal version 20 instead of versionStr.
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
			// Index 34 asks only for UsrCustId. getChinaPnrOuter(34) returns an empty list.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryAcctDetails'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 35)
		{
			// Index 35 has the same eight-row shape as branch 32, with its own CmdId.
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
			// Index 36 has a required date range but no paging rows, six rows in total.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryReturnDzFee'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BeginDate", "开始时间", "", true, true);
			fillInfoToList (infoList, "EndDate", "结束时间", "", true, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 37)
		{
			// CardId is optional here, while branch 5 requires it.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryCardInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "CardId", "开户银行帐号", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 38)
		{
			// Index 38 has six rows. The BusiCode row here is the only one in this method with an
			// empty memo string, so infoList[1] holds empty text at that position.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CorpRegisterQuery'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "BusiCode", "", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 39)
		{
			// Index 39 has twelve rows. OrdId, SellCustId and BuyCustId are optional, while the
			// date range and paging rows are required.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'CreditAssignReconciliation'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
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
			// Branches 40 and 41 each have nine rows and differ only in their CmdId literal.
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
			// Index 42 needs nothing beyond the header, an optional ReqExt and ChkValue.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryFss'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 43)
		{
			// Index 43 adds a required UsrCustId to the shape of branch 42.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryFssAccts'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "UsrCustId", "用户客户号", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 44)
		{
			// Index 44 requires CertId beyond the header and has six rows.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryUsrInfo'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "CertId", "开户银行帐号", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		else if (index == 45)
		{
			// Index 45 requires OrdId and QueryTransType. Unlike branch 29, it has no OrdDate row.
			fillInfoToList (infoList, "Version", "版本号", versionStr, true, true);
			fillInfoToList (infoList, "CmdId", "消息类型", "'QueryTransDetail'", true, true);
			fillInfoToList (infoList, "MerCustId", "商户客户号", merCustId, true, true);
			fillInfoToList (infoList, "OrdId", "订单号", "", true, true);
			fillInfoToList (infoList, "QueryTransType", "交易查询类型", "", true, true);
			fillInfoToList (infoList, "ReqExt", "入参扩展域", "", false, true);
			fillInfoToList (infoList, "ChkValue", "签名", "'YXR-YMD-SYQ'", true, false);
		}
		// Returns the array created at the top. Even for an unmatched index, all five lists exist
		// and are empty, so callers can iterate them without a null check.
		return infoList;
	}

  // Lists: 0 name, 1 memo, 2 value, 3 required flag, 4 signed flag
  private static void fillInfoToList (List[] infoList, String name, String info, String value, boolean neededFlag, boolean needSign)
  {
  	// Each call appends exactly one element to each of the five lists, which keeps them equal in
  	// length. An array with fewer than five lists would throw ArrayIndexOutOfBoundsException. The
  	// lists are raw, so nothing checks the element type at compile time.
  	infoList [0].add(new YxrPermanentString(name));
  	infoList [1].add(new YxrPermanentString(info));
  	infoList [2].add(new YxrPermanentString(value));
  	// Flags are stored as the text 1 or 0, not as booleans. For example, each ChkValue row passes
  	// true and false, storing 1 in list 3 and 0 in list 4.
  	infoList [3].add(new YxrPermanentString(neededFlag ? "1" : "0"));
  	infoList [4].add(new YxrPermanentString(needSign ? "1" : "0"));
  }



	/**
	 * Builds, for a given command index, the list of key-text entries used for that command.
	 */
	public static List getChinaPnrOuter(int index){
		// Builds a new raw list on each call. Each element is a YxrPermanentKeyText pairing a
		// reply field key with its Chinese label, in the order written for that index.
		List oList = new ArrayList();
		// Uses the same numbering as getChinaPnrName. Indices 2, 3 and 34, and any index outside 0
		// to 45, add nothing and return an empty list.
		if(index == 0){
			// Index 0 has sixteen entries. Like every message-style reply here, it opens with
			// CmdId, RespCode and RespDesc and ends with ChkValue.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrId","用户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("IdType","证件类型"));
			oList.add(new YxrPermanentKeyText("IdNo","证件号码"));oList.add(new YxrPermanentKeyText("UsrMp","手机号"));oList.add(new YxrPermanentKeyText("UsrEmail","用户邮箱"));
			oList.add(new YxrPermanentKeyText("UsrName","真实名称"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 1){
			// Index 1 has eleven entries. It adds OpenAcctId and OpenBankId, which the request
			// table for index 1 does not send.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 2 || index == 3){
		}else if(index == 4){
			// Index 4 has sixteen entries, including the audit status pair and the bank fields
			// OpenBankId and CardId.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrId","用户号"));oList.add(new YxrPermanentKeyText("UsrName","真实名称"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("AuditStat","审核状态"));
			oList.add(new YxrPermanentKeyText("auditDesc","审核状态描述"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 5){
			// Index 5 has seven entries, echoing the request fields plus RespCode and RespDesc.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 6){
			// Index 6 has fifteen entries. GateBankId appears here, while the request table for
			// index 6 has OpenBankId.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("GateBusiId","支付网关业务代号"));oList.add(new YxrPermanentKeyText("GateBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 7){
			// Index 7 has fifteen entries and adds TrxId to the fields echoed from the request.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("SubAcctType","子帐户类型"));oList.add(new YxrPermanentKeyText("SubAcctId","子帐户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 8){
			// Index 8 has eleven entries, echoing the unfreeze request fields.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 9){
			// Indices 9 and 10 return identical lists of seventeen entries each. Those include
			// FreezeTrxId and RespExt, which the request tables do not send.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));oList.add(new YxrPermanentKeyText("IsFreeze","是否冻结"));
			oList.add(new YxrPermanentKeyText("freezeOrdId","冻结订单号"));oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 10){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));oList.add(new YxrPermanentKeyText("IsFreeze","是否冻结"));
			oList.add(new YxrPermanentKeyText("freezeOrdId","冻结订单号"));oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 11){
			// Index 11 has sixteen entries, including the unfreeze trio and RespExt.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("IsUnFreeze","是否解冻"));oList.add(new YxrPermanentKeyText("UnFreezeOrdId","解冻订单号"));
			oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 12){
			// Index 12 has ten entries and, matching its request, no BgRetUrl entry.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TenderPlanType","投标计划类型"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 13){
			// Index 13 has eight entries and no BgRetUrl entry.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 14){
			// Index 14 has twenty-two entries. It includes OutAcctId and InAcctId, which its
			// request table lacks, and omits the split-account detail keys.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));
			oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));
			oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("SubOrdId","子订单号"));
			oList.add(new YxrPermanentKeyText("SubOrdDate","子订单日期"));oList.add(new YxrPermanentKeyText("FeeObjFlag","续费收取对象标志"));oList.add(new YxrPermanentKeyText("IsDefault","是否默认"));
			oList.add(new YxrPermanentKeyText("IsUnFreeze","是否解冻"));oList.add(new YxrPermanentKeyText("UnFreezeOrdId","解冻订单号"));oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 15){
			// Index 15 has nineteen entries. It follows the request's order rows but drops the
			// split-account detail keys and ProId.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));
			oList.add(new YxrPermanentKeyText("SubOrdId","子订单号"));oList.add(new YxrPermanentKeyText("SubOrdDate","子订单日期"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));
			oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("FeeObjFlag","续费收取对象标志"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 16){
			// Index 16 has thirteen entries and no MerCustId entry, matching its request table.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 17){
			// Index 17 has twenty entries. It adds RealTransAmt and the fee fields FeeAmt,
			// FeeCustId and FeeAcctId.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RealTransAmt","实际到帐金额"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
			oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 18){
			// Index 18 has seventeen entries, carrying the bank and fee fields alongside
			// AuditFlag.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("AuditFlag","复核标识"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));	oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 19){
			// Index 19 has thirteen entries, in the same order as its request table.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("InAcctType","帐户类型"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 20){
			// Index 20 has eighteen entries. Unlike index 17, it has no RealTransAmt or FeeAcctId
			// entry.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));
			oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));	oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 21){
			// Index 21 has thirteen entries, including RespExt.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("InUsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 22){
			// Indices 22 and 23 return identical lists of sixteen entries. None of the bid or
			// split detail keys from the requests appear in them.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("SellCustId","转让人客户号"));oList.add(new YxrPermanentKeyText("CreditAmt","转让金额"));oList.add(new YxrPermanentKeyText("CreditDealAmt","承接金额"));
			oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));oList.add(new YxrPermanentKeyText("BuyCustId","承接人客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 23){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("SellCustId","转让人客户号"));oList.add(new YxrPermanentKeyText("CreditAmt","转让金额"));oList.add(new YxrPermanentKeyText("CreditDealAmt","承接金额"));
			oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));oList.add(new YxrPermanentKeyText("BuyCustId","承接人客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 24){
			// Index 24 has fourteen entries, including TransType and TransAmt, which its request
			// table lacks.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransType","生利宝交易类型"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 25){
			// Index 25 has fourteen entries and omits the rate, date and repayment fields of its
			// request.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("ProId","项目ID"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));
			oList.add(new YxrPermanentKeyText("BorrTotAmt","借款总金额"));oList.add(new YxrPermanentKeyText("GuarCompId","担保公司ID"));oList.add(new YxrPermanentKeyText("GuarAmt","担保金额"));
			oList.add(new YxrPermanentKeyText("ProArea","项目所在地"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 26){
			// Index 26 has eighteen entries. SucNum, FailNum, ErrMsg and ItemCode hold the batch
			// outcome, and OrdId is labelled as a repayment order number.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			oList.add(new YxrPermanentKeyText("BatchId","还款批次号"));oList.add(new YxrPermanentKeyText("MerOrdDate","商户还款订单日期"));	oList.add(new YxrPermanentKeyText("SucNum","成功条数"));
			oList.add(new YxrPermanentKeyText("FailNum","失败条数"));oList.add(new YxrPermanentKeyText("ErrMsg","错误信息"));oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("ItemCode","单条返回码"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ProId","项目ID"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 27){
			// Index 27 has nine entries, the three balance fields between the header and ChkValue.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("AvlBal","可用余额"));oList.add(new YxrPermanentKeyText("AcctBal","帐户余额"));
			oList.add(new YxrPermanentKeyText("FrzBal","冻结余额"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 28){
			// Index 28 lists only AcctType, SubAcctId and three balances. It has no CmdId,
			// RespCode, RespDesc or ChkValue entry.
			oList.add(new YxrPermanentKeyText("AcctType","帐户类型"));oList.add(new YxrPermanentKeyText("SubAcctId","子帐户号"));oList.add(new YxrPermanentKeyText("AvlBal","可用余额"));
			oList.add(new YxrPermanentKeyText("AcctBal","帐户余额"));oList.add(new YxrPermanentKeyText("FrzBal","冻结余额"));
		}else if(index == 29){
			// Index 29 has twelve entries. The labels on TransAmt and TrxId say they apply only to
			// freeze and unfreeze.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("QueryTransType","交易查询类型"));
			oList.add(new YxrPermanentKeyText("TransStat","汇付交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","汇付交易状态名称"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额（仅供冻结解冻）"));
			oList.add(new YxrPermanentKeyText("TrxId","冻结标识（仅供冻结解冻）"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 30){
			// Index 30 has eight entries, with TransStat and TransStatName as the reply data.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));	oList.add(new YxrPermanentKeyText("TransStat","汇付交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","汇付交易状态名称"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 31){
			// Index 31 starts the record-style lists. Indices 28, 31, 32, 33, 35, 36, 37, 39, 40
			// and 41 have no CmdId, RespCode, RespDesc or ChkValue entry. Index 31 has eleven
			// entries and ends with DivDetails.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("InVestCustId","投资客户号"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付处理日期"));
			oList.add(new YxrPermanentKeyText("PnrSeqId","汇付处理标识"));	oList.add(new YxrPermanentKeyText("DivDetails","分帐帐户串"));
		}else if(index == 32){
			// Index 32 has ten entries, the fields of index 31 without DivDetails, with different
			// labels on PnrDate and PnrSeqId.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("InVestCustId","投资客户号"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付交易日期"));
			oList.add(new YxrPermanentKeyText("PnrSeqId","汇付交易流水"));
		}else if(index == 33){
			// Index 33 has twelve entries, adding CardId and the fee fields to the status and
			// processing fields.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));	oList.add(new YxrPermanentKeyText("TransStat","交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付处理日期"));oList.add(new YxrPermanentKeyText("PnrSeqId","汇付处理标识"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));
		}else if(index == 34){
		}else if(index == 35){
			// Index 35 has eleven entries, mixing order, gateway, bank and fee fields.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));	oList.add(new YxrPermanentKeyText("GateBusiId","支付网关业务代号"));
			oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));
			oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
		}else if(index == 36){
			// Index 36 has seven entries describing a returned fee and its status.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("ReturnFee","返还费用"));oList.add(new YxrPermanentKeyText("ReturnAcctType","返还帐户类型"));
			oList.add(new YxrPermanentKeyText("ReturnAcctId","返还帐户"));oList.add(new YxrPermanentKeyText("ReturnDate","返还日期"));oList.add(new YxrPermanentKeyText("Stat","返还状态"));
			oList.add(new YxrPermanentKeyText("StatName","返还状态名称"));
		}else if(index == 37){
			// Index 37 has twelve entries describing one bank card, including a real-name flag and
			// region fields.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("UsrName","真实姓名"));
			oList.add(new YxrPermanentKeyText("CertId","身份证号"));oList.add(new YxrPermanentKeyText("BankId","开户银行代号"));oList.add(new YxrPermanentKeyText("CardId","开户卡号"));
			oList.add(new YxrPermanentKeyText("RealFlag","银行卡是否实名"));oList.add(new YxrPermanentKeyText("RealFlagName","银行卡是否实名名称"));oList.add(new YxrPermanentKeyText("UpdDateTime","更新日期"));
			oList.add(new YxrPermanentKeyText("ProvId","银行省"));oList.add(new YxrPermanentKeyText("AreaId","银行区域"));oList.add(new YxrPermanentKeyText("IsDefault","是否默认"));
		}else if(index == 38){
			// Index 38 has ten entries and is message-style, with its own header and ChkValue.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("UsrId","用户号"));
			oList.add(new YxrPermanentKeyText("AuditStat","审核状态"));oList.add(new YxrPermanentKeyText("BusiCode","营业执照编号"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 39){
			// Index 39 has eleven entries, repeating the credit transfer amounts with status and
			// processing fields.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));
			oList.add(new YxrPermanentKeyText("SellCustId","转让人客户号"));
			oList.add(new YxrPermanentKeyText("CreditAmt","转让金额"));
			oList.add(new YxrPermanentKeyText("CreditDealAmt","承接金额"));
			oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));
			oList.add(new YxrPermanentKeyText("BuyCustId","承接人客户号"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));
			oList.add(new YxrPermanentKeyText("PnrDate","汇付处理日期"));
			oList.add(new YxrPermanentKeyText("PnrSeqId","汇付处理标识"));
		}else if(index == 40){
			// Indices 40 and 41 return identical lists of seven entries.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));
		}else if(index == 41){
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));
		}else if(index == 42){
			// Index 42 has eight entries, with AnnuRate and PrdRate as the reply data.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));
			oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("AnnuRate","最新收益率"));
			oList.add(new YxrPermanentKeyText("PrdRate","最近7日年化收益率"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 43){
			// Index 43 has nine entries, with TotalAsset and TotalProfit as the reply data.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));
			oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("TotalAsset","生利宝余额"));
			oList.add(new YxrPermanentKeyText("TotalProfit","生利宝历史累计收益"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 44){
			// Index 44 has eleven entries and returns UsrId, CertId and the user status pair.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));
			oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("UsrId","用户号"));
			oList.add(new YxrPermanentKeyText("CertId","身份证号"));
			oList.add(new YxrPermanentKeyText("UsrStat","用户状态"));
			oList.add(new YxrPermanentKeyText("UsrStatName","用户状态名称"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 45){
			// Index 45 has seventeen entries and is the longest reply list besides index 14,
			// carrying status, fee and gateway fields.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));
			oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));
			oList.add(new YxrPermanentKeyText("QueryTransType","交易查询类型"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","汇付交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","汇付交易状态名称"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));
			oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));
			oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
			oList.add(new YxrPermanentKeyText("GateBusiId","支付网关业务代号"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}
		// The list is empty when no branch matched or the branch added nothing, so callers should
		// handle size zero rather than null.
		return oList;
	}

    /**
     * 方法说明: 获取经处理后的网页文字
     * 输入参数: @param httpHtml  原始网页
     * 输出参数: @return         经处理后网页
     */
    public static final String getHtmlUserAccount(String httpHtml){
        //修改提交Html的URL
        httpHtml=httpHtml.replace("form action=\"/muser/reg/regInfoSubmit/confirm\"","form action=\"http://mertest.chinapnr.com/muser/reg/regInfoSubmit/confirm\"\"");
        //固定密码Passwd和Pin
        httpHtml=httpHtml.replace("input type=\"password\" name=\"loginPwd\"","input type=\"password\" name=\"loginPwd\" value=\"LOGIN_PWD_PLACEHOLDER\"");
        // String.replace swaps every literal occurrence, not a regex match, and returns a new
        // string, so each result is assigned back to httpHtml. A pattern that is absent leaves the
        // text unchanged without error. A null httpHtml fails with NullPointerException at the
        // first replace above.
        httpHtml=httpHtml.replace("input type=\"password\" name=\"reLoginPwd\"","input type=\"password\" name=\"reLoginPwd\" value=\"LOGIN_PWD_PLACEHOLDER\"");
        // Each password field and its confirmation field receive the same fixed value, so the pair
        // always matches. The transaction pair uses a different value from the login pair.
        httpHtml=httpHtml.replace("input type=\"password\" name=\"transPwd\"","input type=\"password\" name=\"transPwd\" value=\"TRANS_PWD_PLACEHOLDER\"");
        httpHtml=httpHtml.replace("input type=\"password\" name=\"reTransPwd\"","input type=\"password\" name=\"reTransPwd\" value=\"TRANS_PWD_PLACEHOLDER\"");
        //随机生成名称、个人身份证、邮箱地址
        int index=(int)(Math.random()*certNameArray.length);
        // usrId gets the value of AYxrPermanentObject.getPermanentUuid(). usrName, certId and
        // usrEmail all come from the one index picked above, so the name and identity number
        // belong to the same row. For example, Math.random() of 0.5 times 25 gives 12.5, truncated
        // to 12, the row of 测试用户13.
        httpHtml=httpHtml.replace("name=\"usrId\"","name=\"usrId\" value=\""+AYxrPermanentObject.getPermanentUuid()+"\"");
        httpHtml=httpHtml.replace("name=\"usrName\"","name=\"usrName\" value=\""+certNameArray[index][0]+"\"");
        httpHtml=httpHtml.replace("name=\"certId\"","name=\"certId\" value=\""+certNameArray[index][1]+"\"");
        // The mail local part is the first nine characters of the chosen identity number. For row
        // 12, 000000200001010013 gives 000000200.
        httpHtml=httpHtml.replace("name=\"usrEmail\"","name=\"usrEmail\" value=\""+certNameArray[index][1].substring(0,9)+"@qq.com\"");
        //随机生成手机号码
        String usrMP="138";
        // Builds an eleven-character mobile number: the prefix 138 plus eight digits. Each digit
        // casts Math.random()*10 + '0' to char. For example, 0.73 gives 7.3 + 48 = 55.3, truncated
        // to 55, the character 7.
        for(int i=0;i<8;i++)
            usrMP+=(char)(Math.random()*10+'0');
        // The value is inserted right after the name attribute, as with the other fields. The
        // agreement checkbox is then ticked by inserting the checked attribute after its name.
        httpHtml=httpHtml.replace("name=\"usrMp\"","name=\"usrMp\" value=\""+usrMP+"\"");
        //同意协议
        httpHtml=httpHtml.replace("name=\"agreement\"","name=\"agreement\" checked");
        //返回处理过的网页
        return httpHtml;
    }

    /**
     * Overwrites, in place, each valList entry whose key at the same position in keyList is one of
     * six registration names. It uses one random certNameArray row and one random mobile number,
     * and leaves other positions unchanged. The lists must line up like infoList[0] and
     * infoList[2] from getChinaPnrParameter(0). valList must be at least as long as keyList, or
     * set throws IndexOutOfBoundsException.
     */
    public static final void autoFillUserAccount(List keyList,List valList){
        // Uses the same 0 to 24 pick as getHtmlUserAccount but draws it independently, so the two
        // methods need not choose the same row.
        int index=(int)(Math.random()*certNameArray.length);
        //随机生成手机号码
        String usrMP="138";
        // Same eleven-character scheme as getHtmlUserAccount. Here the number also builds UsrEmail
        // and UsrId, so all three share its digits. For example, 13812345678 gives UsrMp
        // '13812345678' and UsrId 'YMD_13812345678'.
        for(int i=0;i<8;i++)
            usrMP+=(char)(Math.random()*10+'0');
        //填写KeyList与ValList
        for(int i=0;i<keyList.size();i++){
            // The cast requires every keyList element to be a YxrPermanentString, as the name list
            // from getChinaPnrParameter is; any other type throws ClassCastException.
            YxrPermanentString keyPer=(YxrPermanentString)keyList.get(i);
            // Matching compares toString text with String.equals, so it is exact and
            // case-sensitive: UsrName matches but usrName does not. Repeated keys each receive the
            // same value.
            String keyStr=keyPer.toString();
            // New values carry surrounding single quotes, the same form as the quoted defaults in
            // getChinaPnrParameter, and IdType always becomes '00'. Unlike getHtmlUserAccount, the
            // email here is built from the mobile number rather than the identity number.
            if(keyStr.equals("UsrName"))valList.set(i,new YxrPermanentString("'"+certNameArray[index][0]+"'"));
            else if(keyStr.equals("IdType"))valList.set(i,new YxrPermanentString("'00'"));
            else if(keyStr.equals("IdNo"))valList.set(i,new YxrPermanentString("'"+certNameArray[index][1]+"'"));
            else if(keyStr.equals("UsrMp"))valList.set(i,new YxrPermanentString("'"+usrMP+"'"));
            else if(keyStr.equals("UsrEmail"))valList.set(i,new YxrPermanentString("'"+usrMP+"@qq.com'"));
            else if(keyStr.equals("UsrId"))valList.set(i,new YxrPermanentString("'YMD_"+usrMP+"'"));
        }

    }
}
