/*
 * Builds a tree of YxrAnalyseXmlNode objects from a markup string in one left-to-right pass.
 * setAnalyseXml, and optionally the case settings, must be called before analyseXmlString. The
 * scan cuts the input into text runs and tag bodies, sending tag bodies to handlerXmlStart or
 * handlerXmlEnd and text to handleXmlText. These handlers share curNode as the open element and
 * xmlRoot as the first element created, so nesting follows the order of the tags. isXmlStartChar,
 * isXmlEndChar and handlerAfterAnalyse are hooks that accept everything or do nothing here, so
 * subclasses can change which brackets count.
 */
package com.galvolor.xml;

import com.galvolor.util.YxrStringUtil;

public class YxrAnalyseXml
{
    protected String xml;

    /**
     * Element whose start tag is open: new nodes become its children and text is stored on it. It
     * is null before the first tag and after the root closes.
     */
    protected YxrAnalyseXmlNode curNode;

    protected YxrAnalyseXmlNode xmlRoot;

    protected Object xmlObject;

    /**
     * 0 keeps tag names as written, 1 upper-cases them and 2 lower-cases them; any other value
     * acts like 0, so "htML" becomes "HTML" under 1.
     */
    protected int nodeTagCase = 0;

    /**
     * Same codes as nodeTagCase, applied to attribute names only; values keep their case.
     */
    protected int nodeAttrCase = 0;

    public void setAnalyseXml(String xml)
    {
        this.xml = xml;
    }

    public void setNodeTagCase(int tagCase)
    {
        nodeTagCase = tagCase;
    }

    public void setNodeAttrCase(int attrCase)
    {
        nodeAttrCase = attrCase;
    }

    /**
     * Text after the last accepted '>' is never handed to handleXmlText, and text before the first
     * tag is dropped because curNode is still null at that point.
     */
    public void analyseXmlString()
    {
        int xmlLen = xml.length();
        boolean inQuote = false;

        boolean inTag = false;

        char quoteChar = ' ';

        int charIndex = 0;

        // Inside a tag, quote characters toggle only for the kind that opened them, so a ' inside
        // "..." is kept; any < or > inside quotes is skipped as markup.
        for (int i = 0; i < xmlLen; i++)
        {
            char ch = xml.charAt(i);
            if ((ch == '\'' || ch == '\"') && inTag)
            {
                if (quoteChar == ' ')
                {
                    inQuote = true;
                    quoteChar = ch;
                }
                else if (quoteChar == ch)
                {
                    inQuote = false;
                    quoteChar = ' ';
                }
            }
            else
            {
                if (inQuote)
                    continue;
                if (ch == '<'
                    && isXmlStartChar(i + 1))
                {
                    // The i > 0 guard skips an empty run when the input starts with '<'; charIndex
                    // points just past the previous '>', so the run is the text between two tags.
                    if (i > 0)
                    {
                        String tmpTxt = xml.substring(charIndex, i);
                        handleXmlText(tmpTxt);
                    }
                    charIndex = i + 1;
                    inTag = true;
                }
                else if (ch == '>'
                    && isXmlEndChar(i) && i > 0)
                {
                    // tmpTxt is the whole body between the brackets, so for <a href='x'/> it is a
                    // href='x'/ including the trailing slash.
                    String tmpTxt = xml.substring(charIndex, i);
                    charIndex = i + 1;
                    inTag = false;
                    // A leading / marks a close tag; bodies starting with ! (comments, doctype) or
                    // % are dropped without changing the tree.
                    if (tmpTxt.startsWith("/"))
                    {
                        tmpTxt = tmpTxt.substring(1);
                        handlerXmlEnd(tmpTxt);
                    }
                    else if (tmpTxt.startsWith("!")
                        || tmpTxt.startsWith("%"))
                    {
                    }
                    else
                    {
                        // handlerXmlEnd then gets the same body as handlerXmlStart, attributes
                        // included, e.g. img src='a'; it still closes the node because it compares
                        // by prefix.
                        if (tmpTxt.endsWith("/"))
                        {
                            // 完全节点（只有起没有尾）
                            tmpTxt = tmpTxt.substring(0,
                                tmpTxt.length() - 1);
                            handlerXmlStart(tmpTxt);
                            handlerXmlEnd(tmpTxt);
                        }
                        else if (tmpTxt.endsWith("%"))
                        {
                            // 动态节点，本工具不处理
                        }
                        else
                        {
                            handlerXmlStart(tmpTxt);
                        }
                    }
                }
            }
        }
        // Runs once the whole string is scanned, even if some tags were never closed.
        handlerAfterAnalyse();
    }

    /**
     * Called with the index just after a '<'; returning false makes that '<' ordinary text.
     */
    protected boolean isXmlStartChar(int nextIndex)
    {
        return true;
    }

    /**
     * Called with the index of the '>' itself; returning false keeps the scan inside the tag.
     */
    protected boolean isXmlEndChar(int prevIndex)
    {
        return true;
    }

    public YxrAnalyseXmlNode getXmlRoot()
    {
        return xmlRoot;
    }

    public Object getXmlObject()
    {
        return xmlObject;
    }

    protected void handlerAfterAnalyse()
    {
        // 子类重载用
    }

    /**
     * Only trimmed, non-empty text is kept, under the TEXT key of the open element. A later run in
     * the same element replaces an earlier one, so in <a>x<b/>y</a> node a ends up with y.
     */
    protected void handleXmlText(String txt)
    {
        if (curNode != null)
        {
            String tmpTxt = txt.trim();
            if (tmpTxt.length() > 0)
                curNode.attrMap.put(IYxrAnalyseXmlNode.XML_TEXT_ATTR,
                    tmpTxt);
        }
    }

    /**
     * Splits the body on the characters YxrStringUtil.charIsBlankOrEnterLine accepts, except
     * inside quotes, and feeds each token to analyseAttrInfo. For a href="x y" id=1 the tokens are
     * a, href="x y" and id=1. Spaces around = split a pair, so x = 1 gives the three tokens x, =
     * and 1.
     */
    protected void handlerXmlStart(String txt)
    {
        YxrAnalyseXmlNode tmpNode = new YxrAnalyseXmlNode();

        int txtLength = txt.length();

        StringBuffer sb = new StringBuffer();

        boolean inquote = false;

        char quoteChar = ' ';
        for (int i = 0; i < txtLength; i++)
        {
            char ch = txt.charAt(i);
            if (ch == '"' || ch == '\'')
            {
                // 引号字符特殊处理
                if (inquote && quoteChar == ch)
                {
                    // 引号结束
                    inquote = false;
                    quoteChar = ' ';

                    sb.append(ch);
                    continue;
                }
                else if (!inquote)
                {
                    // 引号开始
                    inquote = true;
                    quoteChar = ch;

                    sb.append(ch);
                    continue;
                }
            }

            if (inquote)
                sb.append(ch);
            else
            {
                if (YxrStringUtil.charIsBlankOrEnterLine(ch))
                {
                    if (sb.length() > 0)
                    {
                        String tmpTxt = sb.toString();
                        sb.delete(0, sb.length());
                        analyseAttrInfo(tmpNode, tmpTxt);
                    }
                }
                else
                {
                    sb.append(ch);
                }
            }

        }

        if (sb.length() > 0)
        {
            String tmpTxt = sb.toString();
            analyseAttrInfo(tmpNode, tmpTxt);
        }

        // Only the first start tag becomes the root; a start tag seen after the root has closed
        // has no parent and cannot be reached from xmlRoot.
        if (xmlRoot == null)
        {
            xmlRoot = tmpNode;
        }

        if (curNode != null)
        {
            curNode.nodeList.add(tmpNode);
            tmpNode.pntNode = curNode;
        }
        // The new node stays open until a matching close tag moves curNode back to pntNode.
        curNode = tmpNode;
    }

    /**
     * The first call for a node sets the tag name and later calls add attributes. A token without
     * = becomes a flag with the value "true", e.g. disabled. Otherwise the split is at the first
     * =, so a=b=c gives key a and value b=c. A repeated key overwrites the earlier value.
     */
    protected void analyseAttrInfo(YxrAnalyseXmlNode xmlNode,
        String attrTxt)
    {
        if (xmlNode.tagId == null || xmlNode.tagId.length() == 0)
        {
            if (nodeTagCase == 1)
                xmlNode.tagId = attrTxt.toUpperCase();
            else if (nodeTagCase == 2)
                xmlNode.tagId = attrTxt.toLowerCase();
            else
                xmlNode.tagId = attrTxt;
        }
        else
        {
            int index = attrTxt.indexOf('=');
            if (index == -1)
            {
                // 只有属性，没有值
                if (nodeAttrCase == 1)
                    attrTxt = attrTxt.toUpperCase();
                else if (nodeAttrCase == 2)
                    attrTxt = attrTxt.toLowerCase();

                xmlNode.attrMap.put(attrTxt, "true");
            }
            else
            {

                String tmpKey = attrTxt.substring(0, index).trim();
                if (nodeAttrCase == 1)
                    tmpKey = tmpKey.toUpperCase();
                else if (nodeAttrCase == 2)
                    tmpKey = tmpKey.toLowerCase();

                String tmpVal = attrTxt.substring(index + 1).trim();
                // Matching outer quotes are stripped: 'a' becomes a and "" becomes empty.
                if (tmpVal.length() >= 2)
                {
                    char firstChar = tmpVal.charAt(0);
                    char lastChar = tmpVal.charAt(tmpVal.length() - 1);
                    if (firstChar == lastChar
                        && (firstChar == '"' || firstChar == '\''))
                    {
                        tmpVal = tmpVal
                            .substring(1, tmpVal.length() - 1);
                    }
                }

                xmlNode.attrMap.put(tmpKey, tmpVal);
            }
        }
    }

    /**
     * Compares case-insensitively by prefix, so the closing text abc also closes an open ab. Text
     * that does not match leaves curNode unchanged, so stray close tags are ignored, and each call
     * moves up at most one level.
     */
    protected void handlerXmlEnd(String txt)
    {
        if (curNode != null)
        {
            String tmpTxt = txt.toUpperCase();
            if (curNode.tagId != null)
            {
                String tmpTag = curNode.tagId.toUpperCase();
                if (tmpTxt.startsWith(tmpTag))
                {
                    curNode = curNode.pntNode;
                }
            }
        }
    }

}
