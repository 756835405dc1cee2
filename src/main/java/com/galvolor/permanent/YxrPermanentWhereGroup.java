/*
 * Builds one bracketed WHERE fragment from a tree of condition groups and cells. Each child group
 * recurses and each cell gives its own text, and the parameter map passes down unchanged.
 * Non-empty parts are joined with AND or OR according to isAndOr. A new group starts as an
 * OR-free, non-main group with a placeholder name and a 60-unit box at 60,60.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentWhereGroup extends YxrPermanentDrawTopo
{
    //生成Where条件的组的语法，即：
    //子条件之间（子条件可以为YxrPermanentWhereGroup或者YxrPermanentWhereCell类型）
    //是“And”还是“Or”关系
    public YxrPermanentBoolean isAndOr;

    //该条件组包含的子条件列表
    public YxrPermanentList cellList;
    
    //组名
    public YxrPermanentString groupName;
    
    //判断是否是主组
    public YxrPermanentBoolean isMainGroup;
    
    public YxrPermanentWhereGroup()
    {
        super();
        
        isAndOr=new YxrPermanentBoolean(true);
        cellList=new YxrPermanentList();
        
        groupName=new YxrPermanentString("新建条件组");
        
        isMainGroup=new YxrPermanentBoolean(false);
        
        topoLeft.elementValue=new Long(60);
        topoTop.elementValue=new Long(60);
        topoWidth.elementValue=new Long(60);
        topoHeight.elementValue=new Long(60);
    }

    public String toString()
    {
        return groupName.toString();
    }
    
    /**
     * Empty child results are skipped before a joiner is added, so no operator is left dangling;
     * items of other types are ignored. Example: with isAndOr true, the cells "a=1" and "" and a
     * subgroup "(b=2 OR c=3)" give "(a=1 AND (b=2 OR c=3))". When every child is empty the result
     * is "" with no brackets, so a parent skips this group too.
     */
    public String getWhereGroupSql(Map paraMap)
    {
        StringBuffer sb=new StringBuffer();
        
        for(int i=0;i<cellList.elementValue.size();i++)
        {
            YxrPermanentDrawTopo whereObject=(YxrPermanentDrawTopo)cellList.elementValue.get(i);
            
            if(whereObject instanceof YxrPermanentWhereGroup)
            {
                YxrPermanentWhereGroup subWhereGroup=(YxrPermanentWhereGroup)whereObject;
                
                String subWhereString=subWhereGroup.getWhereGroupSql(paraMap);
                if(subWhereString.length()>0)
                {
                    if(sb.length()>0)
                    {
                        // The joiner comes before each part except the first; an empty buffer
                        // marks the first.
                        sb.append(isAndOr.getBooleanValue()?" AND ":" OR ");
                    }
                    
                    sb.append(subWhereString);
                }
            }
            else if(whereObject instanceof YxrPermanentWhereCell)
            {
                YxrPermanentWhereCell subWhereCell=(YxrPermanentWhereCell)whereObject;
                
                String subWhereString=subWhereCell.getWhereCellSql(paraMap);
                if(subWhereString.length()>0)
                {
                    if(sb.length()>0)
                    {
                        sb.append(isAndOr.getBooleanValue()?" AND ":" OR ");
                    }
                    
                    sb.append(subWhereString);
                }
            }
        }
        
        // Brackets keep this group's AND or OR from mixing with a parent group using the other
        // operator.
        String whereStr=sb.toString().trim();
        if(whereStr.length()>0)
            whereStr="("+whereStr+")";
        
        return whereStr;
    }
}
