/*
 * Builds a self-submitting HTML page that posts a parameter map to a payment gateway URL, and
 * signs or checks values with the SecureLink library. getChinaPnrHttpForm first replaces a
 * non-empty ChkValue entry with its signature from signCheckValue. It then writes every map entry
 * as an escaped hidden input, and the page submits the form as soon as it loads. verifyCheckValue
 * signs the source string again with the merchant private key and compares the result with the
 * signature it was given.
 */
package com.galvolor.opensrc.server;

import chinapnr.SecureLink;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Iterator;
import java.util.Set;

/**
 * 本类主要处理第三方服务器相关内容
 *
 */
public class YxrOpenSourceServer {

	 
	 /**
	  * Merchant id passed to SignMsg together with the private key path, which is relative to the
	  * working directory.
	  */
	 private final static String RECV_MER_ID = "530543"; //商户号码
	 
	 /**私匙文件**/           
	 private final static String MER_PRI_KEY_PATH = "./chinapnr/MerPrK530543.key"; //商户私钥
	 /**公匙文件**/
	 private final static String MER_PUB_KEY_PATH = "./chinapnr/PgPubk.key"; 
	 
	 public YxrPermanentString getChinaPnrHttpForm(YxrPermanentMap paraMap,YxrPermanentString httpUrl){
		 // Only a ChkValue with non-empty text is replaced by its signature; a missing or empty
		 // one is posted unchanged.
		 YxrPermanentString srcValuePer = (YxrPermanentString) paraMap.elementValue.get(new YxrPermanentString("ChkValue"));
		 if(srcValuePer!=null){
			 String srcValueStr = srcValuePer.toString();
			 if(srcValueStr.length()>0){
				 String dicValueStr = signCheckValue(srcValueStr);
				 paraMap.elementValue.put(new YxrPermanentString("ChkValue"), new YxrPermanentString(dicValueStr));
			 }
		 }
		 StringBuffer htmlsb = new StringBuffer();
		 htmlsb.append("<html>\n");
		 htmlsb.append("<head>\n");
		 htmlsb.append("    <script language=javascript>\n");
		 htmlsb.append("        function autoSubmitForm(){\n");
		 htmlsb.append("            document.getElementById('YxrChinaPnrForm').submit();\n");
		 htmlsb.append("        }\n");
		 htmlsb.append("    </script>\n");
		 htmlsb.append("</head>\n");
		 htmlsb.append("<body onload=\"autoSubmitForm();\">\n");
		 htmlsb.append("<form id=\"YxrChinaPnrForm\" action=\""+escapeHtml(httpUrl)+"\" method=\"POST\">\n");
		 Set keySet = paraMap.elementValue.keySet();
		 Iterator keyIte = keySet.iterator();
		 while(keyIte.hasNext()){
			 // Every key and value must be a YxrPermanentString, or these casts throw
			 // ClassCastException.
			 YxrPermanentString key = (YxrPermanentString) keyIte.next();
			 YxrPermanentString val = (YxrPermanentString) paraMap.elementValue.get(key);
			 htmlsb.append("    <input type=\"hidden\" name=\""+escapeHtml(key)+"\" value=\""+escapeHtml(val)+"\"><br>\n");
		 }
		 htmlsb.append("</form>\n");
		 htmlsb.append("</body>\n");
		 htmlsb.append("</html>\n");
		 String htmlTxt = htmlsb.toString();
		 return new YxrPermanentString(htmlTxt);
	 }
	 
	 /**
	  * 转义HTML属性值中的特殊字符
	  * @param value
	  * @return
	  */
	 private static String escapeHtml(Object value){
		 // String.valueOf renders null as "null". The '&' is replaced first so that the entities
		 // added afterwards are not escaped a second time.
		 String text = String.valueOf(value);
		 return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				 .replace("\"", "&quot;").replace("'", "&#39;");
	 }
	 
	 /**
	     * 获取签名
	     * @param srcCheckString
	     * @return
	     */
	   public static String signCheckValue(String srcCheckString){
		   String checkValue = null;           
		   byte[] checkInfo;          
			try {
				// Java platforms must support UTF-8, so the fallback to the default charset only
				// satisfies the checked exception.
				checkInfo = srcCheckString.getBytes("UTF-8");  
			} catch (Exception e) {
				checkInfo = srcCheckString.getBytes();          
			}      
			SecureLink secureLink = new SecureLink();           
			int secureInt = secureLink.SignMsg(RECV_MER_ID, MER_PRI_KEY_PATH, checkInfo);           
			// A negative result from SignMsg leaves the returned check value null.
			if(secureInt >= 0){           
				checkValue = secureLink.getChkValue();         
			} 
			return checkValue;
	    }
		 
		 
		 /**
		  * 通过商户号查找本地私匙验证签名
		  * @param dicSignValue
		  * 用户传的签名
		  * @param srcCheckString
		  * 传过来的签名的原字符串
		  * @return
		  */
		    public static boolean verifyCheckValue(String dicSignValue,String srcCheckString){
		    	String srcSignValue = signCheckValue(srcCheckString);
		    	if(srcSignValue.equals(dicSignValue)){
		    		return true;
		    	}
				return false;
		    }
 
}
