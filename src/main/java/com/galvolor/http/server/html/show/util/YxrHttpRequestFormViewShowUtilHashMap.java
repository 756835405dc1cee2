/*
 * Builds, as one string, a browser script that defines the constructor hashMap: a small map kept
 * as two parallel arrays, where the key at index i owns the value at index i. put, remove and
 * clear change both arrays together so they stay the same length. get, toString, getUrlsPara and
 * putAll read them by index. Every lookup is a linear scan using loose == comparison, so the cost
 * of each operation grows with the size of the map.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * hashMap方法。
 * @包名称：com.galvolor.http.server.html.show.util
 * @类名称：YxrHttpRequestFormViewShowUtilHashMap
 */
public class YxrHttpRequestFormViewShowUtilHashMap extends AYxrHttpRequestFormViewShow{
	
	public YxrHttpRequestFormViewShowUtilHashMap(){
		
	}
	
	/**
	 * The returned text is a fixed script with no server-side values, so each call returns the
	 * same string.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		
		//HashMap类的声明
		scriptSb.append("function hashMap(){\n");
		scriptSb.append("    this.keyArray=new Array();\n");
		scriptSb.append("    this.valArray=new Array();\n");
		//插入
		scriptSb.append("    this.put=function(key,val){\n");
		// Because of ==, keys such as 1 and '1' count as the same key, so put with '1' replaces
		// the value stored under 1.
		scriptSb.append("        var foundIndex=-1;\n");
		scriptSb.append("        for(var i=0;i<this.keyArray.length;i++){\n");
		scriptSb.append("            if(this.keyArray[i]==key){\n");
		scriptSb.append("                foundIndex=i;\n");
		scriptSb.append("                break;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		// New keys are appended, so iteration order is insertion order. Re-putting an existing key
		// keeps its original position and only replaces its value.
		scriptSb.append("        if(foundIndex==-1){\n");
		scriptSb.append("            this.keyArray.push(key);\n");
		scriptSb.append("            this.valArray.push(val);\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            this.valArray[foundIndex]=val;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    };\n");
		//获取
		scriptSb.append("    this.get=function(key){\n");
		scriptSb.append("        for(var i=0;i<this.keyArray.length;i++){\n");
		scriptSb.append("            if(this.keyArray[i]==key){\n");
		scriptSb.append("                return this.valArray[i];\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return null;\n");
		scriptSb.append("    };\n");
		//删除
		scriptSb.append("    this.remove=function(key){\n");
		scriptSb.append("        for(var i=0;i<this.keyArray.length;i++){\n");
		scriptSb.append("            if(this.keyArray[i]==key){\n");
		scriptSb.append("                this.keyArray.splice(i,1);\n");
		scriptSb.append("                this.valArray.splice(i,1);\n");
		scriptSb.append("                return;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    };\n");
		//置空
		scriptSb.append("    this.clear=function(key){\n");
		scriptSb.append("        this.keyArray.splice(0,this.keyArray.length);\n");
		scriptSb.append("        this.valArray.splice(0,this.valArray.length);\n");
		scriptSb.append("    };\n");
		//转换为字符串
		scriptSb.append("    this.toString=function(){\n");
		scriptSb.append("        var mapStr='{';\n");
		scriptSb.append("        for(var i=0;i<this.keyArray.length;i++){\n");
		scriptSb.append("            if(i>0){\n");
		scriptSb.append("                mapStr=mapStr+',';\n");
		scriptSb.append("            }\n");
		// Keys and values are wrapped in double quotes without escaping. Example: keys a, b with
		// values 1, 2 give {"a":"1","b":"2"}.
		scriptSb.append("            mapStr=mapStr+'\"'+this.keyArray[i]+'\"'+':'+'\"'+this.valArray[i]+'\"';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        mapStr=mapStr+'}';");
		scriptSb.append("        return mapStr;\n");
		scriptSb.append("    };\n");
		//转换为URL参数串
		scriptSb.append("    this.getUrlsPara=function(){\n");
		scriptSb.append("        var mapStr='';\n");
		scriptSb.append("        for(var i=0;i<this.keyArray.length;i++){\n");
		scriptSb.append("            if(i>0){\n");
		scriptSb.append("                mapStr=mapStr+'&';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            mapStr=mapStr+this.keyArray[i]+'='+this.valArray[i];\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return mapStr;\n");
		scriptSb.append("    };\n");
		//putAll
		scriptSb.append("    this.putAll=function(tmpMap){\n");
		scriptSb.append("        for(var i=0;i<tmpMap.keyArray.length;i++){\n");
		scriptSb.append("            var tmpKey=tmpMap.keyArray[i];\n");
		scriptSb.append("            var tmpVal=tmpMap.valArray[i];\n");
		scriptSb.append("            this.put(tmpKey,tmpVal);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    };\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
