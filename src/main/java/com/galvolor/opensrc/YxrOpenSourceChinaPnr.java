package com.galvolor.opensrc;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static lookup tables for the 汇付 transaction names and their interface commands.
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
		// Both lists have 46 entries and are paired by index, so an insertion here needs a
		// matching insertion in getChinaPnrCommand at the same position.
		List  nameList = new ArrayList();
		nameList.add("用户开户");
		nameList.add("用户绑卡");
		nameList.add("用户登录");
		nameList.add("帐户信息修改");
		nameList.add("企业开户");
		nameList.add("删除银行卡");
		nameList.add("网银充值");
		nameList.add("资金冻结");
		nameList.add("资金解冻");
		nameList.add("主动投标");
		nameList.add("自动投标");
		nameList.add("投标撤销");
		nameList.add("自动投标计划");
		nameList.add("自动投标计划关闭");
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
		
		// A new mutable list is built on each call, so callers may modify it without affecting
		// later calls, but repeated calls allocate again.
		return nameList;
	}
	
	/**
	 * 汇付交易接口
	 * @return 交易接口命令列表，与 getChinaPnrName 按位置对应
	 */
	public static List getChinaPnrCommand(){
		// Every entry must stay at the same index as its name in getChinaPnrName; adding, removing
		// or reordering one entry here without the other shifts every later pairing.
		List  commandList = new ArrayList();
		commandList.add("UserRegister");
		commandList.add("UserBindCard");
		commandList.add("UserLogin");
		commandList.add("AcctModify");
		// "UserRegister" also appears at index 0, so indexOf on the command list returns 0 for it;
		// use the position to find the name, not the command.
		commandList.add("UserRegister");
		commandList.add("DelCard");
		commandList.add("NetSave");
		commandList.add("UsrFreezeBg");
		commandList.add("UsrUnFreeze");
		commandList.add("InitiativeTender");
		commandList.add("AutoTender");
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
		
		// A new list is returned each time, so changes made by one caller never reach the table
		// seen by another.
		return commandList;
	}
	

}
