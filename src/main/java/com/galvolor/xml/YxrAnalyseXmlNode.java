/*
 * Mutable tree node that YxrAnalyseXml fills in directly through its public fields and callers
 * read through the interface. Attributes and element text share attrMap, with the text under
 * XML_TEXT_ATTR, while nodeList keeps the children in source order. Serialising and text
 * extraction walk the children recursively.
 */
package com.galvolor.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAnalyseXmlNode implements IYxrAnalyseXmlNode
{
    public String tagId;

    public YxrAnalyseXmlNode pntNode;

    public Map attrMap = new HashMap();

    public List nodeList = new ArrayList();

    public String getNodeTag()
    {
        return tagId;
    }

    public String toString()
    {
        return tagId == null ? "NO_TAG" : tagId;
    }

    /**
     * Exact, case-sensitive match against direct children only, returning the first hit or null;
     * the name must use the case chosen by nodeTagCase.
     */
    public YxrAnalyseXmlNode getChildNode(String childTagId)
    {
        YxrAnalyseXmlNode childNode;

        for (int i = 0; i < nodeList.size(); i++)
        {
            childNode = (YxrAnalyseXmlNode) nodeList.get(i);
            if (childNode.tagId != null
                && childNode.tagId.equals(childTagId))
                return childNode;
        }

        return null;
    }

    /**
     * Attributes come out in HashMap order, not source order, each as key="value" with the value
     * as stored, and flags as key="true". The text comes before all children and a close tag is
     * always added, so <br/> comes back as <br></br>. A null tag gives <>...</>.
     */
    public String getNodeXmlString()
    {
        StringBuffer sb = new StringBuffer();

        String tagIdStr;
        if (tagId == null)
        {
            tagIdStr = "";
        }
        else
        {
            tagIdStr = tagId;
        }

        sb.append("<");
        sb.append(tagIdStr);

        Set keySet = attrMap.keySet();
        Iterator keyIte = keySet.iterator();
        while (keyIte.hasNext())
        {
            String key = (String) keyIte.next();
            if(key.equals(XML_TEXT_ATTR))
                continue;
            
            String val = (String) attrMap.get(key);

            sb.append(" ");
            sb.append(key + "=\"" + val + "\"");
        }
        sb.append(">");
        String txt = (String) attrMap.get(XML_TEXT_ATTR);
        if (txt != null && txt.length() > 0)
        {
            sb.append(txt);
        }

        for (int i = 0; i < nodeList.size(); i++)
        {
            IYxrAnalyseXmlNode childNode = (IYxrAnalyseXmlNode) nodeList
                .get(i);
            sb.append(childNode.getNodeXmlString());
        }
        sb.append("</" + tagIdStr + ">");

        return sb.toString();
    }

    /**
     * Own text first, then each child's text depth-first with no separator, so <a>x<b>y</b></a>
     * yields xy.
     */
    public String getNodeText()
    {
        StringBuffer sb = new StringBuffer();
        String nodeTxt = (String) attrMap
            .get(IYxrAnalyseXmlNode.XML_TEXT_ATTR);
        if (nodeTxt != null)
            sb.append(nodeTxt);

        for (int i = 0; i < nodeList.size(); i++)
        {
            IYxrAnalyseXmlNode childNode = (IYxrAnalyseXmlNode) nodeList
                .get(i);
            sb.append(childNode.getNodeText());
        }
        return sb.toString();
    }

    /**
     * Includes the TEXT key when the node has text.
     */
    public Iterator getAttrName()
    {
        return attrMap.keySet().iterator();
    }

    /**
     * _ALL_LABEL_ and _ALL_TEXT_ return the serialised subtree and the joined text. A null or
     * missing key gives an empty string, never null.
     */
    public String getAttrValue(String attrKey)
    {
        String attrStr;

        if (attrKey == null)
            attrStr = "";
        else if(attrKey.equals("_ALL_LABEL_"))
            attrStr = getNodeXmlString();
        else if(attrKey.equals("_ALL_TEXT_"))
            attrStr = getNodeText();
        else{
            attrStr = (String) attrMap.get(attrKey);
            if (attrStr == null)
                attrStr = "";
        }
        return attrStr;
    }

    public List getChildNodeList()
    {
        return nodeList;
    }

}
