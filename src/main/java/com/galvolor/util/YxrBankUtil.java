/*
 * Maps a bank alias or code to its name, code or image file names using a static table of rows,
 * each holding a name, a code and an image base. Several alias rows share one code and image base.
 * getBankInformation scans the rows in order and answers from the first row whose name or code
 * equals the input.
 */
package com.galvolor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是对银行的信息进行处理
 */
public class YxrBankUtil {
	/**
	 * 保存支持银行名称+银行编码+logo图片
	 */
	private static final List BANK_INFO_LIST = new ArrayList();
	static{
		// Row layout is name, code, image base; the image base gets a "_u.jpg" or "_l.jpg" suffix
		// on lookup.
		BANK_INFO_LIST.add(new String[]{"建行", "CCB", "yxr_bank_jsyh"});
		BANK_INFO_LIST.add(new String[]{"中国建行", "CCB", "yxr_bank_jsyh"});
		BANK_INFO_LIST.add(new String[]{"建设银行", "CCB", "yxr_bank_jsyh"});
		
		BANK_INFO_LIST.add(new String[]{"中国银行", "BOC", "yxr_bank_zgyh"});
		
		BANK_INFO_LIST.add(new String[]{"农行", "ABC", "yxr_bank_nyyh"});
		BANK_INFO_LIST.add(new String[]{"中国农行", "ABC", "yxr_bank_nyyh"});
		BANK_INFO_LIST.add(new String[]{"农业银行", "ABC", "yxr_bank_nyyh"});
		
		BANK_INFO_LIST.add(new String[]{"工行", "ICBC", "yxr_bank_gsyh"});
		BANK_INFO_LIST.add(new String[]{"工商银行", "ICBC", "yxr_bank_gsyh"});
		
		BANK_INFO_LIST.add(new String[]{"民生银行", "CMBC", "yxr_bank_msyh"});
		
		BANK_INFO_LIST.add(new String[]{"招行", "CMB", "yxr_bank_zsyh"});
		BANK_INFO_LIST.add(new String[]{"招商银行", "CMB", "yxr_bank_zsyh"});
		
		BANK_INFO_LIST.add(new String[]{"兴业银行", "CIB", "yxr_bank_xyyh"});
		
		BANK_INFO_LIST.add(new String[]{"交行", "BOCOM", "yxr_bank_jtyh"});
		BANK_INFO_LIST.add(new String[]{"交通银行", "BOCOM", "yxr_bank_jtyh"});
		
		BANK_INFO_LIST.add(new String[]{"光大银行", "CEB", "yxr_bank_gdyh"});
		
		BANK_INFO_LIST.add(new String[]{"中信银行", "CNCB", "yxr_bank_zxyh"});
	}
	
	/**
	 * 根据银行名称或银行编码，获取银行的相关信息
	 * @param bankInfo 银行名称或银行编码
	 * @param bankType 用尾数表示部分的来源，如果尾数为0时，则返回支持导入导出使用的缩略图；尾数为1时，则返回支持输入处需要的中等大小的图形；
	 * 						尾数为2时，则返回银行的描述；尾数为3时，则返回银行的英文缩写
	 * @return
	 */
	public static String getBankInformation(String bankInfo, int bankType){
		// Only the remainder by 4 counts: 0 gives the small image, 1 the large image, 2 the name
		// and 3 the code, so bankType 6 gives 2, the name. A negative bankType such as -6 gives
		// -2, which falls through to the code.
		int typeMod = bankType % 4;
		for(int i=0; i<BANK_INFO_LIST.size(); i++){
			String[] bankArray = (String[]) BANK_INFO_LIST.get(i);
			//如果能对应到
			if(bankArray[0].equals(bankInfo) || bankArray[1].equals(bankInfo)){
				// A lookup by code stops at the first row holding that code, so asking for the
				// name returns the first alias listed for it.
				return typeMod==0 ? bankArray[2] + "_u.jpg" : 
					typeMod==1 ? bankArray[2] + "_l.jpg" : 
						typeMod==2 ? bankArray[0] : bankArray[1];
			}
		}
		
		// Unknown input, including null, returns an empty string.
		return "";
	}
}
