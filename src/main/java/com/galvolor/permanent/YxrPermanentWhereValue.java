/*
 * A named operand for WHERE conditions: subclasses give its text from a parameter map and report
 * whether it is set, and toString shows its name.
 */
package com.galvolor.permanent;

import java.util.Map;

public abstract class YxrPermanentWhereValue extends YxrPermanentDrawTopo
{
    public YxrPermanentString valueName;
    
    public YxrPermanentWhereValue()
    {
        super();
        
        valueName=new YxrPermanentString();
    }
    
    public String toString()
    {
        return valueName.toString();
    }
    
    public abstract String getWhereValue(Map paraMap);
    
    public abstract boolean hasSetWhereValue();
}
