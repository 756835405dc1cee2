/*
 * Generates the script for a web-view component: an absolutely positioned div holding an iframe.
 * Depending on valueIsUrls, the value either loads as an address through src or is turned by
 * getViewComponentWebViewDocument into a document placed in srcdoc. The render and set functions
 * share that choice. Value updates act on the iframe, whose id is the bare uuid, while hide and
 * show act on the outer div.
 */
package com.galvolor.http.server.html.show.complex;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 网页组件:按valueIsUrls显示网址(0)、HTML文本(1)或脚本代码(2)
 */
public class YxrHttpRequestFormViewShowWebView extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowWebView() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentWebView(formViewObject,viewRect){\n");
		scriptSb.append("    var webStyle='';\n");
		scriptSb.append("    webStyle=webStyle+'position:absolute;overflow:hidden;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        webStyle=webStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    webStyle=webStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    webStyle=webStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    webStyle=webStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    webStyle=webStyle+'height:'+viewRect.height+'px;';\n");
		// A background image takes precedence over the background color; images are served from
		// the /yxrresource/ path.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        webStyle=webStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        webStyle=webStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var webHtml='';\n");
		scriptSb.append("    webHtml=webHtml+'<div id=\"'+formViewObject.uuid+'Outer\" style=\"'+webStyle+'\">';\n");
		// The source string is either empty or starts with a space, so it fits directly after the
		// style attribute.
		scriptSb.append("    webHtml=webHtml+'<iframe id=\"'+formViewObject.uuid+'\" frameborder=0 style=\"border:0px;width:100%;height:100%;\"'+getViewComponentWebViewSource(formViewObject,formViewObject.viewValue)+'></iframe>';\n");
		scriptSb.append("    webHtml=webHtml+'</div>';\n");
		scriptSb.append("    return webHtml;\n");
		scriptSb.append("}\n");
		// 返回iframe的src或srcdoc属性
		scriptSb.append("function getViewComponentWebViewSource(formViewObject,webValue){\n");
		scriptSb.append("    if(webValue==null || webValue==undefined)webValue='';\n");
		scriptSb.append("    webValue=''+webValue;\n");
		// An empty value produces neither src nor srcdoc, leaving a blank frame.
		scriptSb.append("    if(webValue.length==0)return '';\n");
		scriptSb.append("    var docHtml=getViewComponentWebViewDocument(formViewObject,webValue);\n");
		scriptSb.append("    if(docHtml==null){\n");
		// A double quote in the address becomes %22 so it cannot end the src attribute.
		scriptSb.append("        return ' src=\"'+webValue.replace(/\"/g,'%22')+'\"';\n");
		scriptSb.append("    }\n");
		// & is escaped before " so the result survives inside the double-quoted attribute; the
		// reverse order would turn &quot; into &amp;quot;.
		scriptSb.append("    return ' srcdoc=\"'+docHtml.replace(/&/g,'&amp;').replace(/\"/g,'&quot;')+'\"';\n");
		scriptSb.append("}\n");
		// 网址返回null,HTML文本原样返回,代码只在允许执行时放入script中
		scriptSb.append("function getViewComponentWebViewDocument(formViewObject,webValue){\n");
		scriptSb.append("    if(formViewObject.valueIsUrls==1){\n");
		scriptSb.append("        return webValue;\n");
		scriptSb.append("    }else if(formViewObject.valueIsUrls==2){\n");
		scriptSb.append("        if(formViewObject.executeJsCode){\n");
		// Every "</" becomes "<\/", so the code cannot close the script element early. The closing
		// tag is split into two literals so the generated script text never contains it whole.
		scriptSb.append("            return '<script>'+webValue.replace(/<\\//g,'<\\\\/')+'</'+'script>';\n");
		scriptSb.append("        }\n");
		// When execution is not allowed, & and < are escaped so the code shows as text instead of
		// being parsed.
		scriptSb.append("        return '<pre>'+webValue.replace(/&/g,'&amp;').replace(/</g,'&lt;')+'</pre>';\n");
		scriptSb.append("    }\n");
		// Type 0 and any other value fall through to null, which means the value is an address.
		scriptSb.append("    return null;\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentWebViewSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=viewWidth;\n");
		// Without explicit sizes, the width comes from the caller and the height is four rows.
		scriptSb.append("    viewSize.height=rowHeight*4;\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentWebViewValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        if(compValue==null || compValue==undefined)compValue='';\n");
		// The stored value is updated so getViewComponentWebViewValue and
		// getViewComponentWebViewText report the new value.
		scriptSb.append("        compView.viewValue=compValue;\n");
		scriptSb.append("        var docHtml=getViewComponentWebViewDocument(compView,''+compValue);\n");
		scriptSb.append("        if(docHtml==null){\n");
		// srcdoc takes priority over src, so it must be removed before switching back to an
		// address.
		scriptSb.append("            viewObject.removeAttribute('srcdoc');\n");
		scriptSb.append("            viewObject.src=''+compValue;\n");
		scriptSb.append("        }else{\n");
		// Assigning the srcdoc property needs no attribute escaping, unlike the markup built at
		// render time.
		scriptSb.append("            viewObject.srcdoc=docHtml;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentWebViewValue(paraMap,formViewObject){\n");
		scriptSb.append("    var viewValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(viewValue==null || viewValue==undefined)viewValue='';\n");
		// This reads the stored value rather than the frame contents and puts '' for null or
		// undefined.
		scriptSb.append("    paraMap.put(formViewObject.uuid,viewValue);\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentWebViewText(formViewObject){\n");
		scriptSb.append("    return formViewObject.viewValue;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentWebViewHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentWebViewShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
