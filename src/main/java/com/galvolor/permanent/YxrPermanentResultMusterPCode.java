/*
 * Produces a result string by reflection. It merges key=value pairs from dataParameter into the
 * caller's map, creates dataClassName through its no-argument constructor, and calls
 * dataMethodName with the map.
 */
package com.galvolor.permanent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class YxrPermanentResultMusterPCode extends YxrPermanentResultMuster
{
    public YxrPermanentString dataClassName;
    public YxrPermanentString dataMethodName;
    public YxrPermanentString dataParameter;
    
    public YxrPermanentResultMusterPCode()
    {
        dataClassName = new YxrPermanentString();
        dataMethodName = new YxrPermanentString();
        dataParameter = new YxrPermanentString();
    }
    
    public String getDataMuster(Map paraMap)
    {
        String parameter = dataParameter.toString();
        // The caller's map is changed in place; e.g. "a=1, b = x" puts a->1 and b->x, and parts
        // without '=' are skipped.
        if(parameter.length() > 0)
        {
            String [] paraArr = parameter.split(",");
            for(int i=0;i<paraArr.length;i++)
            {
                int index = paraArr[i].indexOf("=");
                if(index != -1)
                {
                    String key = paraArr[i].substring(0, index).trim();
                    String val = paraArr[i].substring(index + 1).trim();
                    paraMap.put(key, val);
                }
            }
        }
        String result = null;
        try
        {
            Class classObj = Class.forName(dataClassName.toString());
            Object instance = classObj.newInstance();
            // The method must be declared in that class itself and take exactly one HashMap
            // parameter.
            Method method = classObj.getDeclaredMethod(dataMethodName.toString(), new Class[]{HashMap.class});
            result = (String)method.invoke(instance, new Object[]{paraMap});
        }
        catch(Exception err)
        {
            // Any failure here, including a non-String return value, is printed and yields null.
            System.out.println("can not load data by executing method: "+err.getMessage());
            result = null;
        }
        return result;
    }
}
