/*
 * Builds JavaScript source with plain holder constructors for sizes, rectangles and points, plus
 * helpers that measure an element's on-page position and inner size, returned as one string for
 * embedding.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilSize extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		// Each holder is meant to be used with new and starts every field at 0.
		scriptSb.append("function viewSizeObject(){\n");
		scriptSb.append("    this.width=0;\n");
		scriptSb.append("    this.height=0;\n");
		scriptSb.append("}\n");
		scriptSb.append("function viewRectObject(){\n");
		scriptSb.append("    this.x=0;\n");
		scriptSb.append("    this.y=0;\n");
		scriptSb.append("    this.width=0;\n");
		scriptSb.append("    this.height=0;\n");
		scriptSb.append("}\n");
		scriptSb.append("function viewPointObject(){\n");
		scriptSb.append("    this.x=0;\n");
		scriptSb.append("    this.y=0;\n");
		scriptSb.append("}\n");
		// Walks the offsetParent chain, adding each ancestor's offset less its scroll; a null argument
		// returns 0.
		scriptSb.append("function getViewLocationLeft(viewObject){\n");
		scriptSb.append("    var viewLeft=0;\n");
		scriptSb.append("    while(viewObject!=null && viewObject!=undefined){\n");
		scriptSb.append("        viewLeft=viewLeft+viewObject.offsetLeft-viewObject.scrollLeft;\n");
		scriptSb.append("        viewObject=viewObject.offsetParent;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewLeft;\n");
		scriptSb.append("}\n");
		// Uses the same offsetParent walk as the left version, on the vertical axis, so scrolled
		// ancestors pull the result upward.
		scriptSb.append("function getViewLocationTop(viewObject){\n");
		scriptSb.append("    var viewTop=0;\n");
		scriptSb.append("    while(viewObject!=null && viewObject!=undefined){\n");
		scriptSb.append("        viewTop=viewTop+viewObject.offsetTop-viewObject.scrollTop;\n");
		scriptSb.append("        viewObject=viewObject.offsetParent;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewTop;\n");
		scriptSb.append("}\n");
		// clientWidth and clientHeight include padding but not borders or scrollbars, and read 0
		// for inline elements. A null argument throws here, unlike in the position helpers.
		scriptSb.append("function getViewObjectWidth(viewObject){\n");
		scriptSb.append("    var viewWidth=viewObject.clientWidth;\n");
		scriptSb.append("    return viewWidth;\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewObjectHeight(viewObject){\n");
		scriptSb.append("    var viewHeight=viewObject.clientHeight;\n");
		scriptSb.append("    return viewHeight;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
