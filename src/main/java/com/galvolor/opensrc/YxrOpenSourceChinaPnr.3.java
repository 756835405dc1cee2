package com.galvolor.opensrc;
import com.galvolor.permanent.YxrPermanentKeyText;

import java.util.ArrayList;
import java.util.List;

/**
 * Static lookup table from an integer command index to an ordered list of key-text pairs. It has
 * no state, so every call builds its result from scratch.
 */
public class YxrOpenSourceChinaPnr {

	/**
	 * Builds, for a given command index, the list of key-text entries used for that command.
	 */
	public static List getChinaPnrOuter(int index){
		// The raw List type means elements come back as Object. Callers must cast each element to
		// YxrPermanentKeyText.
		List oList = new ArrayList();
		// Each branch adds entries in a fixed order, and the returned list keeps that order.
		// Reordering the add calls inside a branch changes the order callers see.
		if(index == 0){
			// Most branches open with CmdId, RespCode, RespDesc and MerCustId in this order and
			// close with ChkValue. A caller that relies on ChkValue being the last entry holds
			// only for branches that add it.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrId","用户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("IdType","证件类型"));
			oList.add(new YxrPermanentKeyText("IdNo","证件号码"));oList.add(new YxrPermanentKeyText("UsrMp","手机号"));oList.add(new YxrPermanentKeyText("UsrEmail","用户邮箱"));
			oList.add(new YxrPermanentKeyText("UsrName","真实名称"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 1){
			// Branch 1 has no UsrId or RetUrl, unlike branch 0. Callers must not expect any key to
			// be present in every branch.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 2 || index == 3){
		}else if(index == 4){
			// The keys here mix capitalisation, such as AuditStat next to auditDesc. Keys are
			// passed exactly as written, so any comparison against them is case-sensitive under
			// String equality.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrId","用户号"));oList.add(new YxrPermanentKeyText("UsrName","真实名称"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("AuditStat","审核状态"));
			// auditDesc starts with a lower-case letter while its neighbours do not. Changing its
			// case changes the key that callers receive.
			oList.add(new YxrPermanentKeyText("auditDesc","审核状态描述"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			// In this branch, and in branch 5, the key CardId carries the same text as OpenAcctId
			// in other branches. The text therefore does not tell the two keys apart.
			oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 5){
			// Branch 5 is one of the shortest full branches, with seven entries ending in
			// ChkValue.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 6){
			// Branch 6 adds GateBusiId and GateBankId just before ChkValue. The rest follows the
			// common order.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("GateBusiId","支付网关业务代号"));oList.add(new YxrPermanentKeyText("GateBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 7){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("SubAcctType","子帐户类型"));oList.add(new YxrPermanentKeyText("SubAcctId","子帐户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 8){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 9){
			// Branches 9 and 10 add the same keys in the same order, so both indexes return lists
			// with equal contents. Editing one branch does not change the other.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TrxId","汇付交易唯一标识"));oList.add(new YxrPermanentKeyText("IsFreeze","是否冻结"));
			// freezeOrdId is lower-case at the start, while FreezeTrxId on the same line is not.
			// Each key is used exactly as spelled.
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
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			// Branch 11 uses IsUnFreeze and UnFreezeOrdId where branches 9 and 10 use IsFreeze and
			// freezeOrdId. FreezeTrxId is shared across all three.
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("IsUnFreeze","是否解冻"));oList.add(new YxrPermanentKeyText("UnFreezeOrdId","解冻订单号"));
			oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 12){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TenderPlanType","投标计划类型"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 13){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 14){
			// Branch 14 is one of the longest lists, with 22 entries. It carries both outgoing and
			// incoming customer and sub-account keys, plus sub-order and unfreeze keys.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));
			oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));
			oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("SubOrdId","子订单号"));
			// FeeObjFlag appears in branches 14 and 15 with the same text.
			oList.add(new YxrPermanentKeyText("SubOrdDate","子订单日期"));oList.add(new YxrPermanentKeyText("FeeObjFlag","续费收取对象标志"));oList.add(new YxrPermanentKeyText("IsDefault","是否默认"));
			oList.add(new YxrPermanentKeyText("IsUnFreeze","是否解冻"));oList.add(new YxrPermanentKeyText("UnFreezeOrdId","解冻订单号"));oList.add(new YxrPermanentKeyText("FreezeTrxId","冻结标识"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 15){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));
			oList.add(new YxrPermanentKeyText("SubOrdId","子订单号"));oList.add(new YxrPermanentKeyText("SubOrdDate","子订单日期"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("Fee","扣款手续费"));oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));
			oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("FeeObjFlag","续费收取对象标志"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 16){
			// Branch 16 has no MerCustId, unlike most branches that start with CmdId, RespCode and
			// RespDesc.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("InCustId","入帐客户号"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 17){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RealTransAmt","实际到帐金额"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
			oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));
			oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 18){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("AuditFlag","复核标识"));
			// The stray tab between statements here, and on similar lines, is only whitespace and
			// has no effect.
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));	oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 19){
			// In branch 19, MerCustId comes after OrdId and UsrCustId instead of directly after
			// RespDesc. The position of a key can differ between branches.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("InAcctId","入帐子帐户"));oList.add(new YxrPermanentKeyText("InAcctType","帐户类型"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 20){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));
			oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));	oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 21){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("OrdId","订单号"));oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));
			// InUsrCustId is given the same text as UsrCustId, so the text alone does not
			// distinguish payer from payee keys in this list.
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("InUsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 22){
			// Branches 22 and 23 add the same keys in the same order, so their lists have equal
			// contents.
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
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransType","生利宝交易类型"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("RetUrl","页面返回URL"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 25){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("ProId","项目ID"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));
			oList.add(new YxrPermanentKeyText("BorrTotAmt","借款总金额"));oList.add(new YxrPermanentKeyText("GuarCompId","担保公司ID"));oList.add(new YxrPermanentKeyText("GuarAmt","担保金额"));
			oList.add(new YxrPermanentKeyText("ProArea","项目所在地"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 26){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("OutCustId","出帐客户号"));oList.add(new YxrPermanentKeyText("OutAcctId","出帐子帐户"));
			// Branch 26 includes SucNum, FailNum, ErrMsg and ItemCode, which appear in no other
			// branch.
			oList.add(new YxrPermanentKeyText("BatchId","还款批次号"));oList.add(new YxrPermanentKeyText("MerOrdDate","商户还款订单日期"));	oList.add(new YxrPermanentKeyText("SucNum","成功条数"));
			oList.add(new YxrPermanentKeyText("FailNum","失败条数"));oList.add(new YxrPermanentKeyText("ErrMsg","错误信息"));oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("ItemCode","单条返回码"));oList.add(new YxrPermanentKeyText("BgRetUrl","商户后台应答地址"));oList.add(new YxrPermanentKeyText("MerPriv","商户私有域"));
			oList.add(new YxrPermanentKeyText("ProId","项目ID"));oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 27){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("AvlBal","可用余额"));oList.add(new YxrPermanentKeyText("AcctBal","帐户余额"));
			oList.add(new YxrPermanentKeyText("FrzBal","冻结余额"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 28){
			// Branch 28 has no CmdId, RespCode, RespDesc or ChkValue. It holds only five account
			// and balance keys.
			oList.add(new YxrPermanentKeyText("AcctType","帐户类型"));oList.add(new YxrPermanentKeyText("SubAcctId","子帐户号"));oList.add(new YxrPermanentKeyText("AvlBal","可用余额"));
			oList.add(new YxrPermanentKeyText("AcctBal","帐户余额"));oList.add(new YxrPermanentKeyText("FrzBal","冻结余额"));
		}else if(index == 29){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			// Here OrdId and TrxId carry texts that differ from the ones the same keys get
			// elsewhere. The text for a key depends on the branch.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("QueryTransType","交易查询类型"));
			oList.add(new YxrPermanentKeyText("TransStat","汇付交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","汇付交易状态名称"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额（仅供冻结解冻）"));
			oList.add(new YxrPermanentKeyText("TrxId","冻结标识（仅供冻结解冻）"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 30){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));	oList.add(new YxrPermanentKeyText("TransStat","汇付交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","汇付交易状态名称"));oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 31){
			// Branches 31, 32, 33, 35, 36, 37, 39, 40 and 41 contain no CmdId, RespCode or
			// ChkValue. Code that reads those keys from these lists will not find them.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("InVestCustId","投资客户号"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付处理日期"));
			oList.add(new YxrPermanentKeyText("PnrSeqId","汇付处理标识"));	oList.add(new YxrPermanentKeyText("DivDetails","分帐帐户串"));
		}else if(index == 32){
			// Branch 32 matches branch 31 except that it has no DivDetails and the texts for
			// PnrDate and PnrSeqId differ.
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("InVestCustId","投资客户号"));oList.add(new YxrPermanentKeyText("BorrCustId","借款人ID"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));
			oList.add(new YxrPermanentKeyText("TransStat","交易状态"));oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付交易日期"));
			oList.add(new YxrPermanentKeyText("PnrSeqId","汇付交易流水"));
		}else if(index == 33){
			oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));
			oList.add(new YxrPermanentKeyText("CardId","开户银行帐号"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));	oList.add(new YxrPermanentKeyText("TransStat","交易状态"));
			oList.add(new YxrPermanentKeyText("TransStatName","交易状态名称"));oList.add(new YxrPermanentKeyText("PnrDate","汇付处理日期"));oList.add(new YxrPermanentKeyText("PnrSeqId","汇付处理标识"));
			oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));oList.add(new YxrPermanentKeyText("ServFee","商户收取服务费金额"));oList.add(new YxrPermanentKeyText("ServFeeAcctId","商户子帐户号"));
		}else if(index == 34){
		}else if(index == 35){
			// Branch 35 starts with MerCustId and has no signature key.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("OrdId","还款订单号"));
			oList.add(new YxrPermanentKeyText("OrdDate","订单日期"));oList.add(new YxrPermanentKeyText("TransAmt","交易金额"));	oList.add(new YxrPermanentKeyText("GateBusiId","支付网关业务代号"));
			oList.add(new YxrPermanentKeyText("OpenBankId","开户银行代号"));oList.add(new YxrPermanentKeyText("OpenAcctId","开户银行帐号"));oList.add(new YxrPermanentKeyText("FeeAmt","手续费金额"));
			oList.add(new YxrPermanentKeyText("FeeCustId","手续费扣款客户号"));oList.add(new YxrPermanentKeyText("FeeAcctId","手续费扣款子帐户号"));
		}else if(index == 36){
			// Branch 36 uses Stat and StatName instead of the TransStat and TransStatName keys
			// found in other branches.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));oList.add(new YxrPermanentKeyText("ReturnFee","返还费用"));oList.add(new YxrPermanentKeyText("ReturnAcctType","返还帐户类型"));
			oList.add(new YxrPermanentKeyText("ReturnAcctId","返还帐户"));oList.add(new YxrPermanentKeyText("ReturnDate","返还日期"));oList.add(new YxrPermanentKeyText("Stat","返还状态"));
			oList.add(new YxrPermanentKeyText("StatName","返还状态名称"));
		}else if(index == 37){
			// Branch 37 uses CertId and BankId, while other branches use IdNo and OpenBankId for
			// similar texts.
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));	oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("UsrName","真实姓名"));
			oList.add(new YxrPermanentKeyText("CertId","身份证号"));oList.add(new YxrPermanentKeyText("BankId","开户银行代号"));oList.add(new YxrPermanentKeyText("CardId","开户卡号"));
			oList.add(new YxrPermanentKeyText("RealFlag","银行卡是否实名"));oList.add(new YxrPermanentKeyText("RealFlagName","银行卡是否实名名称"));oList.add(new YxrPermanentKeyText("UpdDateTime","更新日期"));
			oList.add(new YxrPermanentKeyText("ProvId","银行省"));oList.add(new YxrPermanentKeyText("AreaId","银行区域"));oList.add(new YxrPermanentKeyText("IsDefault","是否默认"));
		}else if(index == 38){
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("UsrCustId","用户客户号"));oList.add(new YxrPermanentKeyText("UsrId","用户号"));
			oList.add(new YxrPermanentKeyText("AuditStat","审核状态"));oList.add(new YxrPermanentKeyText("BusiCode","营业执照编号"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 39){
			// From branch 39 onward, each add call sits on its own line. The behaviour is the same
			// as the packed lines above.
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
			// Branches 40 and 41 add the same seven keys in the same order, so both indexes return
			// lists with equal contents.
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
			// Branches 42 to 45 each follow the common pattern: CmdId, RespCode, RespDesc and
			// MerCustId first, then RespExt and ChkValue last.
			oList.add(new YxrPermanentKeyText("CmdId","消息类型"));
			oList.add(new YxrPermanentKeyText("RespCode","应答返回码"));
			oList.add(new YxrPermanentKeyText("RespDesc","应答描述"));
			oList.add(new YxrPermanentKeyText("MerCustId","商户客户号"));
			oList.add(new YxrPermanentKeyText("AnnuRate","最新收益率"));
			oList.add(new YxrPermanentKeyText("PrdRate","最近7日年化收益率"));
			oList.add(new YxrPermanentKeyText("RespExt","返参扩展域"));
			oList.add(new YxrPermanentKeyText("ChkValue","签名"));
		}else if(index == 43){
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
			// Branch 45 is the highest index handled. Any larger index falls through every test
			// and gets the empty list.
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
		// Reaching here without entering a branch, or through an empty branch, returns the empty
		// list created at the start, never null.
		return oList;
	}
}
