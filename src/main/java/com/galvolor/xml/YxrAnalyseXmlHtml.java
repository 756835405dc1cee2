/*
 * Adapts the base scanner to loose HTML. After a start tag beginning with script or textarea it
 * enters a raw scope in which only the matching close tag counts as markup, so code containing <
 * and > stays as element text. Outside such a scope, a '<' counts only if a '>' comes before any
 * other unquoted '<'. Void tags such as br or img are closed right after they open unless
 * setFormatXml(true) was called. prevValid links isXmlStartChar to isXmlEndChar, so a '>' counts
 * only after an accepted '<'.
 */
package com.galvolor.xml;

public class YxrAnalyseXmlHtml extends YxrAnalyseXml
{

    /**
     * Matched with startsWith against the raw tag body, so matching is case-sensitive: SCRIPT does
     * not open a scope.
     */
    private static final String[] SCROPE_START_ARRAY = {"script",
        "textarea"};

    /**
     * Also matched by prefix, so any tag name beginning with one of these, such as brand, is
     * closed at once.
     */
    private static final String[] SINGLE_TAG_ARRAY = {"input", "br",
        "hr", "link", "meta", "img"};

    private boolean inScrope = false;

    private String scopeStr = null;

    /**
     * Set by an accepted '<' and consumed by the next '>' that isXmlEndChar sees.
     */
    private boolean prevValid = false;

    private boolean isXmlFormat = false;

    private boolean selfClosing = false;

    public void setFormatXml(boolean isXmlFormat)
    {
        this.isXmlFormat = isXmlFormat;
    }

    protected void handlerXmlStart(String txt)
    {
        if (!inScrope)
        {
            for (int i = 0; i < SCROPE_START_ARRAY.length; i++)
            {
                if (txt.startsWith(SCROPE_START_ARRAY[i]))
                {
                    inScrope = true;
                    scopeStr = SCROPE_START_ARRAY[i];
                    break;
                }
            }
        }

        super.handlerXmlStart(txt);

        if (!inScrope && !isXmlFormat)
        {
            // 只有不在html脚本中并且不是xml格式时，才识别是否匹配单闭合标签
            for (int i = 0; i < SINGLE_TAG_ARRAY.length; i++)
            {
                // Closing here moves curNode back to the parent, so in the main example img and
                // link become siblings of meta rather than its children.
                if (txt.startsWith(SINGLE_TAG_ARRAY[i]) && !selfClosing)
                {
                    super.handlerXmlEnd(txt);
                    return;
                }
            }
        }
    }

    protected void handlerXmlEnd(String txt)
    {
        // Scope ends on a case-insensitive name match with the stored scope string.
        if (inScrope && scopeStr.equalsIgnoreCase(txt.trim()))
        {
            inScrope = false;
            scopeStr = null;
        }
        super.handlerXmlEnd(txt);
    }

    /**
     * Outside a scope, in a < b <c> the first '<' meets another '<' before any '>' and is left as
     * text. Reaching the end of input with neither character also accepts.
     */
    protected boolean isXmlStartChar(int nextIndex)
    {
        boolean result = false;

        String nextStr = xml.substring(nextIndex);

        prevValid = false;

        if (!inScrope)
        {
            int nextLength = nextStr.length();

            boolean inQuote = false;

            char quoteCh = ' ';

            for (int i = 0; i < nextLength; i++)
            {
                char ch = nextStr.charAt(i);
                if (ch == '\"' || ch == '\'')
                {
                    if (inQuote && ch == quoteCh)
                    {
                        // 引号结束了
                        inQuote = false;
                        quoteCh = ' ';
                    }
                    else if (!inQuote)
                    {
                        // 引号开始了
                        inQuote = true;
                        quoteCh = ch;
                    }
                }
                else if (!inQuote)
                {
                    // 不在引号字符串中
                    if (ch == '<')
                    {
                        // 下一个开始符之前没有找到结束符了
                        return result;
                    }
                    else if (ch == '>')
                    {
                        // 找到结束符了
                        break;
                    }
                }
            }
        }
        else
        {
            // 在脚本或者其他作用域中，只找到与起始符相匹配的结束符
            int scropeLength = scopeStr.length();

            // In a script scope, for if(a<b)</script> the '<' before b fails because b)</scr is
            // not /script, while the '<' before /script passes. When fewer characters remain than
            // the scope name plus one, the '<' is accepted.
            if (nextStr.length() > scropeLength)
            {
                String tmpTagId = nextStr.substring(0,
                    scropeLength + 1);
                if (!tmpTagId.equalsIgnoreCase("/" + scopeStr))
                {
                    // 不是需要找的结束符
                    return result;
                }
            }
        }
        prevValid = true;
        result = true;

        return result;
    }

    protected boolean isXmlEndChar(int prevIndex)
    {
        boolean result = false;
        if (prevValid)
        {
            prevValid = false;
            result = true;
            // A tag written as <br/> is closed by the base parser itself, so handlerXmlStart
            // must not close it as well.
            selfClosing = prevIndex > 0 && xml.charAt(prevIndex - 1) == '/';
        }
        return result;
    }

    /**
     * Prints HTML: case 1 upper-cases the root tag, and the stray </link> and </meta> are ignored
     * because those nodes were already closed.
     */
    public static void main(String[] args)
    {
        String xml = "<htML id=\"htmlId\"><meta xxxx=true><img src=\"yes.jpg\"><link yyyy=true><title>xxxx</title></link></meta></html>";

        YxrAnalyseXmlHtml analyseObj = new YxrAnalyseXmlHtml();
        analyseObj.setAnalyseXml(xml);
        analyseObj.setNodeTagCase(1);
        analyseObj.setNodeAttrCase(1);

        analyseObj.analyseXmlString();

        YxrAnalyseXmlNode xmlNode = analyseObj.getXmlRoot();

        System.out.println(xmlNode);
    }

}
