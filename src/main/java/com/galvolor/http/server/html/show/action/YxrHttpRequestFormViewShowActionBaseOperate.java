/*
 * Emits JavaScript that packs each entry of an action unit's baseObjectList into a form-encoded
 * POST to the developer base-operate endpoint. When the reply arrives, it stores the reply's
 * result in paraMap and runs any remaining action units. Each entry becomes one baseOperateN field
 * of the form kind,tableUuid,{pairs}, where pairs are escaped field and value joined by -Y- and
 * separated by -YXR-; update and delete add where triples of field, relation and value. Values
 * pass through getConstantVaryValue with paraMap before escaping. The companion check returns
 * true, and continuation to the rest of actionUnitList happens inside the request callback.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS BaseOperate Action
 *
 */
public class YxrHttpRequestFormViewShowActionBaseOperate extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitBaseOperate(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var operateCount=actionUnit.baseObjectList.length;\n");
		scriptSb.append("    var dataPost='';\n");
		// operateCount leads the body so the receiver knows how many indexed baseOperate fields
		// follow; with an empty baseObjectList the body is just operateCount=0.
		scriptSb.append("    dataPost=dataPost+'operateCount='+operateCount;\n");
		scriptSb.append("    for(var i=0;i<operateCount;i++){\n");
		// The '&' separator goes before every entry, so none is left dangling after the last one.
		scriptSb.append("        dataPost=dataPost+'&';\n");
		scriptSb.append("        dataPost=dataPost+'baseOperate'+i+'=';\n");
		scriptSb.append("        var baseObject=actionUnit.baseObjectList[i];\n");
		scriptSb.append("        var cnObj=baseObject.cnObj;\n");
		// cnObj selects the layout; a kind other than the three handled still leaves baseOperateN
		// in the body, with an empty value.
		scriptSb.append("        if(cnObj=='BaseInsert'){\n");
		scriptSb.append("            dataPost=dataPost+cnObj;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+''+baseObject.insertTableUuid;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+'{';\n");
		scriptSb.append("            for(var j=0;j<baseObject.insertFieldList.length;j++){\n");
		// Example: fields a,b with values 1,2 on table T yield
		// baseOperate0=BaseInsert,T,{a-Y-1-YXR-b-Y-2}, with -YXR- only between pairs.
		scriptSb.append("                if(j>0){\n");
		scriptSb.append("                    dataPost=dataPost+'-YXR-';\n");
		scriptSb.append("                }\n");
		// escape percent-encodes characters such as & and =, so a name or value cannot split the
		// form body into extra fields.
		scriptSb.append("                var baseField=escape(baseObject.insertFieldList[j]);\n");
		// getConstantVaryValue resolves the configured value against paraMap, so results stored by
		// earlier units can feed this operation.
		scriptSb.append("                var baseValue=getConstantVaryValue(baseObject.insertValueList[j],paraMap);\n");
		scriptSb.append("                baseValue=escape(baseValue);\n");
		scriptSb.append("                dataPost=dataPost+baseField+'-Y-'+baseValue;\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dataPost=dataPost+'}';\n");
		scriptSb.append("        }else if(cnObj=='BaseUpdate'){\n");
		scriptSb.append("            dataPost=dataPost+cnObj;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+''+baseObject.updateTableUuid;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+'{';\n");
		scriptSb.append("            for(var j=0;j<baseObject.updateFieldList.length;j++){\n");
		scriptSb.append("                if(j>0){\n");
		scriptSb.append("                    dataPost=dataPost+'-YXR-';\n");
		scriptSb.append("                }\n");
		scriptSb.append("                var baseField=escape(baseObject.updateFieldList[j]);\n");
		scriptSb.append("                var baseValue=getConstantVaryValue(baseObject.updateValueList[j],paraMap);\n");
		scriptSb.append("                baseValue=escape(baseValue);\n");
		scriptSb.append("                dataPost=dataPost+baseField+'-Y-'+baseValue;\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dataPost=dataPost+'}';\n");
		// An update carries a second brace group after the set pairs, holding the where
		// conditions: kind,table,{set},{where}.
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+'{';\n");
		scriptSb.append("            for(var j=0;j<baseObject.whereFieldList.length;j++){\n");
		scriptSb.append("                if(j>0){\n");
		scriptSb.append("                    dataPost=dataPost+'-YXR-';\n");
		scriptSb.append("                }\n");
		scriptSb.append("                var baseField=escape(baseObject.whereFieldList[j]);\n");
		scriptSb.append("                var baseRelate=escape(baseObject.whereRelateList[j]);\n");
		scriptSb.append("                var baseValue=getConstantVaryValue(baseObject.whereValueList[j],paraMap);\n");
		scriptSb.append("                baseValue=escape(baseValue);\n");
		// The field, relate and value lists are indexed together, so whereRelateList and
		// whereValueList need at least as many entries as whereFieldList.
		scriptSb.append("                dataPost=dataPost+baseField+'-Y-'+baseRelate+'-Y-'+baseValue;\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dataPost=dataPost+'}';\n");
		// A delete has no set group, only kind,table,{where}.
		scriptSb.append("        }else if(cnObj=='BaseDelete'){\n");
		scriptSb.append("            dataPost=dataPost+cnObj;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+''+baseObject.deleteTableUuid;\n");
		scriptSb.append("            dataPost=dataPost+',';\n");
		scriptSb.append("            dataPost=dataPost+'{';\n");
		scriptSb.append("            for(var j=0;j<baseObject.whereFieldList.length;j++){\n");
		scriptSb.append("                if(j>0){\n");
		scriptSb.append("                    dataPost=dataPost+'-YXR-';\n");
		scriptSb.append("                }\n");
		scriptSb.append("                var baseField=escape(baseObject.whereFieldList[j]);\n");
		scriptSb.append("                var baseRelate=escape(baseObject.whereRelateList[j]);\n");
		scriptSb.append("                var baseValue=getConstantVaryValue(baseObject.whereValueList[j],paraMap);\n");
		scriptSb.append("                baseValue=escape(baseValue);\n");
		scriptSb.append("                dataPost=dataPost+baseField+'-Y-'+baseRelate+'-Y-'+baseValue;\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dataPost=dataPost+'}';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// The progress layer is shown before sending and hidden in the callback once the request
		// completes.
		scriptSb.append("    showProgressLayout('加载','正在提交......');\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperBaseOperate';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		// readyState 4 means the request has finished, whether it succeeded or failed; the status
		// is not checked before parsing.
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// Wrapping the text in parentheses makes eval read an object literal as an expression
		// rather than a block; result is then read from that object.
		scriptSb.append("            var responseObject=eval('('+responseText+')');\n");
		scriptSb.append("            paraMap.put(actionUnit.saveKeyValue,responseObject.result);\n");
		// When the return key differs from the save key, the result is stored under both; when
		// they match, the second put is skipped.
		scriptSb.append("            if(actionUnit.saveKeyValue!=actionUnit.returnKeyValue){\n");
		scriptSb.append("                paraMap.put(actionUnit.returnKeyValue,responseObject.result);\n");
		scriptSb.append("            }\n");
		// Continuation happens inside the callback, so later units see the stored result.
		scriptSb.append("            if(actionUnitList.length>0){\n");
		scriptSb.append("                executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// The third argument true makes the request asynchronous, matching the check below that
		// returns true.
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitBaseOperate(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
