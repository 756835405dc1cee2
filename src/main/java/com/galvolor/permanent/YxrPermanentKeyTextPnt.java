/*
 * Like a key/text pair, but also holding a parent key so entries can be grouped or nested.
 */
package com.galvolor.permanent;

//这个是下拉框里面的 键，文本，分组，
public class YxrPermanentKeyTextPnt extends YxrPermanentPlate{

	public YxrPermanentString key =new YxrPermanentString();
	public YxrPermanentString pnt =new YxrPermanentString();//键的父结点
	public YxrPermanentString txt =new YxrPermanentString();
	
	public YxrPermanentKeyTextPnt(){
	}
	/**
	 * Parameters come in the order key, text, parent, which differs from the field order.
	 */
	public YxrPermanentKeyTextPnt(YxrPermanentString keyPer,YxrPermanentString txtPer,YxrPermanentString pntPer){
		this.key =keyPer;
		this.txt =txtPer;
		this.pnt =pntPer;
	}
	public YxrPermanentKeyTextPnt(String keyStr,String txtStr,String pntStr){
		this.key =new YxrPermanentString(keyStr);
		this.txt =new YxrPermanentString(txtStr);
		this.pnt =new YxrPermanentString(pntStr);
	}
	
	public String toString(){
		return(this.txt==null?"":this.txt.toString());
	}
}
