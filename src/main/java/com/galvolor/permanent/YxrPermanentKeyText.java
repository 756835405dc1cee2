/*
 * Pairs a key with a display text; printing shows only the text.
 */
package com.galvolor.permanent;

public class YxrPermanentKeyText extends YxrPermanentPlate{

	public YxrPermanentString key =new YxrPermanentString();
	public YxrPermanentString txt =new YxrPermanentString();
	
	public YxrPermanentKeyText(){
	}
	public YxrPermanentKeyText(YxrPermanentString keyPer,YxrPermanentString txtPer){
		this.key =keyPer;
		this.txt =txtPer;
	}
	public YxrPermanentKeyText(String keyStr,String txtStr){
		this.key =new YxrPermanentString(keyStr);
		this.txt =new YxrPermanentString(txtStr);
	}

	public String toString(){
		// The two-argument constructors can store a null txt, so null is printed as "".
		return(this.txt==null?"":this.txt.toString());
	}
}
