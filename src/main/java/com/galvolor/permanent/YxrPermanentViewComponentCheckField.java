/*
 * A verification-code field. getInputCode makes random codes of capital letters. checkInputValid
 * reads viewValue as "input,check", builds the expected check part from the input with
 * getCheckCodePart, and compares the two parts without regard to case. CHECK_STYLE_ARRAY has one
 * entry, and getCheckCodePart returns the input unchanged for every style, so the check only
 * passes when both halves are equal.
 */
package com.galvolor.permanent;

/**
 * 验证框
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentCheckField extends
		YxrPermanentViewComponent {

	/** 生成验证码的方式 */
	public static final String[] CHECK_STYLE_ARRAY = {"不加密"};
	
	/** 加密方式 */
	public YxrPermanentNumber checkStyle = new YxrPermanentNumber(0);
	
	/** 用于生成验证码或加密用的另外一个key值 */	
	public YxrPermanentString checkKey = new YxrPermanentString();

	/** 验证框的输入文字长度，默认为6 */
	public YxrPermanentNumber checkLength = new YxrPermanentNumber(6);

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentCheckField() {
		viewName.elementValue = "验证框";
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentCheckField";
	}

	/**
	 * Each character is (char)(65 + random*26), which lies in 65..90, so it is 'A' to 'Z'. A
	 * length of 0 or less gives "".
	 */
	public String getInputCode(int length) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; ++i)
			sb.append((char) (65D + Math.random() * 26D));
		
		return sb.toString();
	}

	/**
	 * 验证输入的验证码是否正确
	 * 
	 * @return 验证码是否正确
	 */
	public boolean checkInputValid() {		
		boolean isValid = false;
		String valueStr = viewValue.toString();
		// An empty value is never valid.
		if(valueStr.length() == 0) return isValid;
		
		//字段值格式：前一部分代表输入值，后面一部分代表检验码
		int index = valueStr.indexOf(",");
		// Only the first comma splits the value, so any later commas stay in the check part.
		if(index == -1) return isValid;
		
		String inputValue = valueStr.substring(0, index);
		String checkValue = valueStr.substring(index+1);
		
		//加密校验值
		int checkStyleInt = checkStyle.getNumberIntValue(0);
		// Example: "AB,ab" gives input "AB" and check "ab". Style 0 returns "AB", and
		// "ab".equalsIgnoreCase("AB") is true.
		String createCheck = this.getCheckCodePart(checkStyleInt, inputValue);
		
		isValid = checkValue.equalsIgnoreCase(createCheck);
		
		return isValid;
	}
	
	/**
	 * 根据验证码生成方式，获得加密得到的校验码部分
	 * 
	 * @param checkStyleInt 验证码生成方式
	 * @param inputValue 需要校验的输入值
	 * 
	 * @return 校验码部分
	 */
	public String getCheckCodePart(int checkStyleInt, String inputValue) {
		String checkCode = inputValue;
		
		switch(checkStyleInt) {
			default: //默认方式，即不加密
		}
		
		return checkCode;
	}

}
