/*
 * Returns the source text of three browser-side JavaScript functions for a scroll container that
 * holds at most one child, formViewObject.scrollView. showViewContainerScrollView emits a div with
 * overflow:auto, styled like the other containers, sizes the child to at least the inner area and
 * renders it through the show+cnObj function chosen by eval. getViewContainerScrollViewSize
 * returns the fixed size or the child's size plus margins and 2, and
 * getViewContainerScrollViewChildren adds the child to a flat list and recurses into it.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowScrollView extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewContainerScrollView(formViewObject,viewRect)"+"{"+"\n");
		scriptSb.append("    var scrollViewHtml='';"+"\n");
		scriptSb.append("    var scrollViewStyle='';"+"\n");
		// overflow:auto lets the div show scrolling when the child rendered inside it is larger
		// than its box.
		scriptSb.append("    scrollViewStyle=scrollViewStyle+'position:absolute;overflow:auto;';"+"\n");
		// Hidden views are still emitted with display:none, keeping their uuid element in the
		// page.
		scriptSb.append("    if(formViewObject.visibleValue==false)"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'display:none;';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    scrollViewStyle=scrollViewStyle+'left:'+viewRect.x+'px;';"+"\n");
		scriptSb.append("    scrollViewStyle=scrollViewStyle+'top:'+viewRect.y+'px;';"+"\n");
		scriptSb.append("    scrollViewStyle=scrollViewStyle+'width:'+viewRect.width+'px;';"+"\n");
		scriptSb.append("    scrollViewStyle=scrollViewStyle+'height:'+viewRect.height+'px;';"+"\n");
		scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);"+"\n");
		// Background, border and the four 6px-or-0px corner radii follow the same rules as the
		// other container types.
		scriptSb.append("    if(formViewObject.showContainerBorder==false)"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+getViewBackground(formViewObject.backgroundColor);"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+getViewBackground(formViewObject.borderFillColor);"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'border:1px solid '+borderColor+';';"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'border-radius:';"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+(formViewObject.westNorthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// Appended after the color style, the image declaration is the later one in the style
		// string and overrides earlier background settings.
		scriptSb.append("    if(formViewObject.backImageName.length>0)"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    var hasClickAction=false;"+"\n");
		// The click handler and pointer cursor are added only when needActionExecute accepts
		// clickAction and noManEdit is truthy.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit)"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'cursor:pointer;';"+"\n");
		scriptSb.append("        hasClickAction=true;"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        scrollViewStyle=scrollViewStyle+'cursor:default;';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    if(hasClickAction)"+"{"+"\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);"+"\n");
		scriptSb.append("        scrollViewHtml=scrollViewHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+scrollViewStyle+'\">';"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        scrollViewHtml=scrollViewHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+scrollViewStyle+'\">';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// The inner area after padding is the minimum size the child is stretched to below.
		scriptSb.append("    scrollWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;"+"\n");
		scriptSb.append("    scrollHeight=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;"+"\n");
		scriptSb.append("    if(formViewObject.scrollView)"+"{"+"\n");
		scriptSb.append("        var subViewModel=formViewObject.scrollView;"+"\n");
		scriptSb.append("        var subViewClass=subViewModel.cnObj;"+"\n");
		// The child's natural size is requested with the full container dimensions and then raised
		// to at least the inner area; e.g. inner 380x280 and child 300x500 become 380x500.
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(subViewModel,viewRect.width,viewRect.height);');"+"\n");
		scriptSb.append("        if(subViewSize.width<scrollWidth)"+"{"+"\n");
		scriptSb.append("            subViewSize.width=scrollWidth;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        if(subViewSize.height<scrollHeight)"+"{"+"\n");
		scriptSb.append("            subViewSize.height=scrollHeight;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        var subViewRect=new viewRectObject();"+"\n");
		// The child is offset by padding plus its own margin, and its box shrinks by both margins
		// and 2, the same 2 that getViewContainerScrollViewSize adds back.
		scriptSb.append("        subViewRect.x=1*formViewObject.paddingLeft+1*subViewModel.marginLeft;"+"\n");
		scriptSb.append("        subViewRect.y=1*formViewObject.paddingTop+1*subViewModel.marginTop;"+"\n");
		scriptSb.append("        subViewRect.width=subViewSize.width-subViewModel.marginLeft-subViewModel.marginRight-2;"+"\n");
		scriptSb.append("        subViewRect.height=subViewSize.height-subViewModel.marginTop-subViewModel.marginBottom-2;"+"\n");
		// When the child is taller than the visible inner height, its width is reduced by 16 or 18
		// depending on isMeieExplore; e.g. 376 becomes 360 or 358.
		scriptSb.append("        if(subViewRect.height>scrollHeight)"+"{"+"\n");
		scriptSb.append("            subViewRect.width=subViewRect.width-(isMeieExplore?16:18);"+"\n");
		scriptSb.append("        "+"}"+"\n");
		// The child's markup is appended inside the scrolling div before it is closed.
		scriptSb.append("        scrollViewHtml=scrollViewHtml+eval('show'+subViewClass+'(subViewModel,subViewRect);');"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    scrollViewHtml=scrollViewHtml+'</div>';"+"\n");
		scriptSb.append("    return scrollViewHtml;"+"\n");
		scriptSb.append("}"+"\n");
		
		scriptSb.append("function getViewContainerScrollViewSize(formViewObject,viewWidth,viewHeight)"+"{"+"\n");
		scriptSb.append("    var minWidth=formViewObject.viewWidth;"+"\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;"+"\n");
		// A fixed size with both dimensions positive is returned without asking the child.
		scriptSb.append("    if(minWidth>0 && minHeight>0)"+"{"+"\n");
		scriptSb.append("        var viewSize=new viewSizeObject();"+"\n");
		scriptSb.append("        viewSize.width=minWidth;"+"\n");
		scriptSb.append("        viewSize.height=minHeight;"+"\n");
		scriptSb.append("        return viewSize;"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// With no child, non-positive dimensions are returned unchanged; with one, only the
		// non-positive dimension is derived from the child's size plus margins and 2.
		scriptSb.append("    if(formViewObject.scrollView)"+"{"+"\n");
		scriptSb.append("        var subViewModel=formViewObject.scrollView;"+"\n");
		scriptSb.append("        var subViewClass=subViewModel.cnObj;"+"\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(subViewModel,viewWidth,viewHeight);');"+"\n");
		scriptSb.append("        if(minWidth<=0)"+"{"+"\n");
		scriptSb.append("            minWidth=1*subViewSize.width+1*subViewModel.marginLeft+1*subViewModel.marginRight+2;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        if(minHeight<=0)"+"{"+"\n");
		scriptSb.append("            minHeight=1*subViewSize.height+1*subViewModel.marginTop+1*subViewModel.marginBottom+2;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    var viewSize=new viewSizeObject();"+"\n");
		scriptSb.append("    viewSize.width=minWidth;"+"\n");
		scriptSb.append("    viewSize.height=minHeight;"+"\n");
		scriptSb.append("    return viewSize;"+"\n");
		scriptSb.append("}"+"\n");

		scriptSb.append("function getViewContainerScrollViewChildren(childrenArray,formViewObject)"+"{"+"\n");
		// The child is pushed before its own descendants, keeping parent-before-child order in
		// childrenArray.
		scriptSb.append("    if(formViewObject.scrollView)"+"{"+"\n");
		scriptSb.append("        childrenArray.push(formViewObject.scrollView);"+"\n");
		scriptSb.append("        var subViewModel=formViewObject.scrollView;"+"\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;"+"\n");
		// Views without a get...Children function throw here, and the empty catch treats them as
		// leaves.
		scriptSb.append("        try{"+"\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');"+"\n");
		scriptSb.append("        "+"}"+"catch(err){}"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("}"+"\n");
		
		// The caller receives all three function definitions as one string.
		return scriptSb.toString();
	}

}
