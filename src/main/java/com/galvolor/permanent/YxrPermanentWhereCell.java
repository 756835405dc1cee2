/*
 * Builds one SQL WHERE condition from a head value, a relational operator and a tail value,
 * resolving both values against a parameter map. getWhereCellSql returns an empty string when a
 * needed value resolves blank, or the never-true "1=2" when isMustCell is set. Otherwise it strips
 * one pair of enclosing single quotes from the tail and formats it by operator. Literals get their
 * quotes doubled, and IN lists from YxrPermanentWhereValueFunVarible are passed item by item
 * through quoteUnlessNumber.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentWhereCell extends YxrPermanentDrawTopo
{
    /**
     * HEAD LIKE and TAIL LIKE are written to SQL as plain LIKE, with the % wildcard placed on one
     * side of the value only.
     */
    public static final String[] RELATE_ARRAY={"=",">=",">","<=","<","!=","LIKE","NOT LIKE","HEAD LIKE","TAIL LIKE","IN","NOT IN","IS NULL","IS NOT NULL"};
    
    public YxrPermanentWhereValue headValue;
    
    public YxrPermanentString whereRelate;

    public YxrPermanentWhereValue tailValue;
    
    //是否必须出现在SQL语句中
    //true=条件必须出现
    //false=条件可以不出现
    public YxrPermanentBoolean isMustCell;
    
    public YxrPermanentWhereCell()
    {
        super();
        
        headValue=new YxrPermanentWhereValueBase();
        whereRelate=new YxrPermanentString("=");
        tailValue=new YxrPermanentWhereValueBase();
        isMustCell=new YxrPermanentBoolean(false);
    }
    
    public String toString()
    {
        return (headValue==null?"":headValue.toString())+" "+whereRelate+" "+(tailValue==null?"":tailValue.toString());
    }
    
    public String getWhereCellSql(Map paraMap)
    {
        boolean mustFill=isMustCell.getBooleanValue();
        
        String tmpHeadValue=headValue.getWhereValue(paraMap);
        if(tmpHeadValue==null || tmpHeadValue.length()==0)
        {
            // "1=2" keeps a required condition in the statement but makes it match no rows, while
            // "" lets the caller leave the condition out.
            return (mustFill?"1=2":"");
        }
        
        String relateStr=whereRelate.toString();
        
        String tmpTailValue=tailValue.getWhereValue(paraMap);
        if((tmpTailValue==null || tmpTailValue.length()==0))
        {
            if(relateStr.equals("IS NULL") || relateStr.equals("IS NOT NULL"))
            {
                //对IS NULL|IS NOT NULL允许出现空白
            }
            else
            {
	            return (mustFill?"1=2":"");
            }
        }
        
        // The length>1 check stops a lone "'" from being stripped, and "'abc'" becomes abc before
        // any re-quoting below.
        if(tmpTailValue!=null && tmpTailValue.length()>1 && (tmpTailValue.startsWith("'") && tmpTailValue.endsWith("'")))
        {
            tmpTailValue=tmpTailValue.substring(1,(tmpTailValue.length()-1));
        }
        
        StringBuffer sb=new StringBuffer();
        sb.append(tmpHeadValue);
        sb.append(" "+((relateStr.equals("HEAD LIKE") || relateStr.equals("TAIL LIKE"))?"LIKE":relateStr)+" ");
        
        //根据relate的不同，对tail值进行不同的转换
        if(relateStr.equals("IS NULL") || relateStr.equals("IS NOT NULL"))
        {
            //不允许在IS NULL|IS NOT NULL后面拼值
        }
        else if(tailValue instanceof YxrPermanentWhereValueBase)
        {
            // A YxrPermanentWhereValueBase tail goes in as resolved, with no added quotes, for
            // every operator but IS NULL and IS NOT NULL, since that branch is tested first.
            sb.append(tmpTailValue);
        }
        else if(relateStr.equals("IN") || relateStr.equals("NOT IN"))
        {
            sb.append(" ( "+(tailValue instanceof YxrPermanentWhereValueFunVarible?escapeList(tmpTailValue):tmpTailValue)+" ) ");
        }
        else if(relateStr.equals("LIKE") || relateStr.equals("NOT LIKE"))
        {
            // For example, the tail O'Neil becomes '%O''Neil%'.
            sb.append(" '%"+escapeLiteral(tmpTailValue)+"%' ");
        }
        else if(relateStr.equals("HEAD LIKE"))
        {
            // HEAD LIKE with tail x gives '%x', and TAIL LIKE below gives 'x%'.
            sb.append(" '%"+escapeLiteral(tmpTailValue)+"' ");
        }
        else if(relateStr.equals("TAIL LIKE"))
        {
            sb.append(" '"+escapeLiteral(tmpTailValue)+"%' ");
        }
        else
        {
            sb.append("'"+escapeLiteral(tmpTailValue)+"'");
        }
        
        return sb.toString();
    }
    
    //SQL字符串常量中的单引号需成对书写
    private static String escapeLiteral(String value)
    {
        return value.replace("'", "''");
    }
    
    //参数表给出的IN列表逐项书写：去掉单引号后，数字原样，其余项写成字符串常量
    private static String escapeList(String value)
    {
        // For example, "'a', 3" loses its quotes and splits into "a" and " 3". Each item is
        // trimmed, passed to quoteUnlessNumber and joined back with commas.
        String[] valueArr=value.replace("'", "").split(",");
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<valueArr.length;i++)
        {
            sb.append((i>0?",":"")+YxrPermanentTableTableMgr.quoteUnlessNumber(valueArr[i].trim()));
        }
        return sb.toString();
    }
}
