/*
 * Read-only view of one parsed markup node: its tag, attributes, text and ordered children.
 * Element text is kept as an attribute under XML_TEXT_ATTR.
 */
package com.galvolor.xml;

import java.util.Iterator;
import java.util.List;

public interface IYxrAnalyseXmlNode
{
    public static final String XML_TEXT_ATTR = "TEXT";
    
    public String getNodeTag();
    
    public String getNodeXmlString();
    
    public String getNodeText();
    
    /**
     * 得到属性名称迭代器
     */
    public Iterator getAttrName();
    
    /**
     * 得到属性值
     */
    public String getAttrValue(String attrKey);
    
    public List getChildNodeList();
    
}
