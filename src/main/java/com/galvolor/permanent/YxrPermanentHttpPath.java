/*
 * Describes how to reach attribute values in a page: an ordered list of tag nodes plus the
 * attribute to read. Two marker values stand for all label-type or all text-type attributes.
 */
package com.galvolor.permanent;

//是路径，就是 (节点名称，节点位置) -> (节点名称，节点位置) -> (节点名称，节点位置):取得属性。(注意：属性可能不止一个)
//为什么叫做路径？在定义取得数据时（一个book），我必须指定一个能定位网页的路径，
//先找到book.length能数（获取到book能的数量），再找book[0],book[1]....book[book.length].
//所以书本数量(book.length)和取数据（book[]）的路径是不能一样的，因此我定义一个类：路径。专门取book[]
public class YxrPermanentHttpPath extends AYxrPermanentObject{

	public static final String ALL_LABEL ="_ALL_LABEL_";//代表 所有标签,就是说把 此路径下的所有的标签 类型的属性都取得。
	public static final String ALL_LABEL_NAME ="所有标签";//仅用于显示用
	public static final String ALL_TEXT ="_ALL_TEXT_";//代表 所有文本,就是说把 此路径下的所有的文本 类型的属性都取得。
	public static final String ALL_TEXT_NAME ="所有文本";//仅用于显示用

	public YxrPermanentString pathName =new YxrPermanentString();//路径名称
	public YxrPermanentList pathList =new YxrPermanentList();//路径  节点数组
	public YxrPermanentString attrName =new YxrPermanentString();//属性名称
	/**
	 * Elements of pathList are cast to YxrPermanentHttpNode in getPathString, so only nodes may be
	 * stored there.
	 */
	public YxrPermanentList analyseList =new YxrPermanentList();//分析链(选填项)
	
	public String toString(){
		return this.pathName.toString();
	}
	
	/**
	 * Builds "a(0)->b(1-3):attr", joining each node's toString with "->". The marker attribute
	 * values are shown by their display names. An empty node list gives "" with no attribute part
	 * at all.
	 */
	public String getPathString(){
		StringBuffer sb =new StringBuffer();
		for(int i=0;i<this.pathList.elementValue.size();i++){
			YxrPermanentHttpNode httpNode =(YxrPermanentHttpNode)this.pathList.elementValue.get(i);
			if(sb.length()>0){
				sb.append("->");
			}
			sb.append(httpNode.toString());
		}
		if(sb.length()>0){
			sb.append(":");
			String attrNameStr =this.attrName.toString();
			if(attrNameStr.equals(ALL_LABEL)){
				sb.append(ALL_LABEL_NAME);
			}else if(attrNameStr.equals(ALL_TEXT)){
				sb.append(ALL_TEXT_NAME);
			}else{
				sb.append(this.attrName.toString());
			}
		}
		return(sb.toString());
	}
}
