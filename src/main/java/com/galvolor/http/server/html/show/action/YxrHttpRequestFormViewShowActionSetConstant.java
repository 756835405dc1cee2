/*
 * Builds the browser script for a set-constant action. showActionUnitSetConstant resolves
 * actionUnit.exeParameter through getConstantVaryValue and puts the result into paraMap under
 * actionUnit.saveKeyValue, all before it returns. getConstantVaryValue turns a fixed set of
 * angle-bracket tokens into values from the current user, the clock, the device or the screen. It
 * passes any other value, together with the parameter map, to getVariableValue.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionSetConstant extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showActionUnitSetConstant(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var constantValue=actionUnit.exeParameter;\n");
		scriptSb.append("    var constantValue=getConstantVaryValue(constantValue,paraMap);\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,constantValue);\n");
		scriptSb.append("}\n");
		// Returns false because the value is stored before showActionUnitSetConstant returns, so
		// nothing has to run later.
		scriptSb.append("function isAsynActionUnitSetConstant(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		scriptSb.append("function getConstantVaryValue(constantValue,varyParaMap){\n");
		scriptSb.append("    if(constantValue=='<CURRENT_USER_UUID>'){\n");
		scriptSb.append("        constantValue=top.getCurrentUserInfo(1);\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_USER_NAME>'){\n");
		scriptSb.append("        constantValue=top.getCurrentUserInfo(3);\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_USER_ACCOUNT>'){\n");
		scriptSb.append("        constantValue=top.getCurrentUserInfo(2);\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_USER_DEPT>'){\n");
		scriptSb.append("        constantValue=top.getCurrentUserInfo(5);\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_USER_ROLE>'){\n");
		scriptSb.append("        constantValue=top.getCurrentUserInfo(6);\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_DATE>'){\n");
		// Milliseconds since the epoch are cut to a whole second: 1234567 gives 1234567-567 =
		// 1234000. The time token below yields the same kind of value.
		scriptSb.append("        constantValue=new Date().getTime();\n");
		scriptSb.append("        constantValue=constantValue-constantValue%1000;\n");
		scriptSb.append("    }else if(constantValue=='<CURRENT_TIME>'){\n");
		scriptSb.append("        constantValue=new Date().getTime();\n");
		scriptSb.append("        constantValue=constantValue-constantValue%1000;\n");
		scriptSb.append("    }else if(constantValue=='<OBJECT_UUID>'){\n");
		scriptSb.append("        var tmpString='ABCDEFGHIJKLMNOPQRSTUVWXYZ';\n");
		scriptSb.append("        constantValue='';\n");
		// Builds sixteen uppercase letters, each taken at index parseInt(random*26), which always
		// falls in 0..25.
		scriptSb.append("        for(var i=0;i<16;i++){\n");
		scriptSb.append("            var tmpIndex=parseInt(Math.random()*tmpString.length);\n");
		scriptSb.append("            constantValue=constantValue+tmpString.substring(tmpIndex,tmpIndex+1);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(constantValue=='<OS_NAME>'){\n");
		scriptSb.append("        constantValue='EXPLOREOS';\n");
		scriptSb.append("    }else if(constantValue=='<DEVICE_TYPE>'){\n");
		scriptSb.append("        if(isUpperView){\n");
		scriptSb.append("            constantValue='PAD';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            constantValue='PHONE';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(constantValue=='<SCREEN_SIZE>'){\n");
		// A window of 800 by 600 gives '800,600,160'; the third part is fixed.
		scriptSb.append("        constantValue=windowWidth+','+windowHeight+',160';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        constantValue=getVariableValue(varyParaMap,constantValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return constantValue;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
