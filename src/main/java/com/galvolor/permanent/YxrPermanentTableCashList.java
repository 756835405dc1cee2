/*
 * Records one developer cash movement: its type, code, amount, note, date and a digest field.
 * Integer type constants select a label from CASH_TYPE_NAME.
 */
package com.galvolor.permanent;

public class YxrPermanentTableCashList extends  YxrPermanentTableStatic{

	public final static int BUY_MODULE_TYPE=1;
	public final static int SAVE_MODULE_TYPE=2;
	public final static int PAY_MENT_TYPE=3;
	public final static int PAY_OFF_TYPE=4;
	/**
	 * The array is indexed by the type constants. Slot 0 is null, so 1 to 4 line up with
	 * BUY_MODULE_TYPE through PAY_OFF_TYPE; for example CASH_TYPE_NAME[3] is the label for
	 * PAY_MENT_TYPE.
	 */
	public final static String [] CASH_TYPE_NAME=new String[]{ null,"购买模块","出售模块", "缴纳费用", "提取费用" };
	public YxrPermanentString developUuid=new YxrPermanentString();
	/**
	 * The default of 3 equals PAY_MENT_TYPE, so a new entry counts as a fee payment until the
	 * caller sets the type.
	 */
	public YxrPermanentNumber balanceType=new YxrPermanentNumber(3);
	public YxrPermanentString balanceCode=new YxrPermanentString();
	public YxrPermanentNumber balanceCash=new YxrPermanentNumber(0);
	public YxrPermanentString balanceMemo=new YxrPermanentString();
	public YxrPermanentDate balanceDate=new YxrPermanentDate();
	public YxrPermanentString balanceMd5=new YxrPermanentString();
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "开发商费用明细";
	}
}
