/*
 * Generates, as one JavaScript source string, three browser functions for a card-layer container:
 * one renders it as an absolutely positioned div with every child view stacked from the same
 * corner, one measures it, and one collects its descendants. Each child is handled by building a
 * function name from its cnObj ('show' before it, or 'get' before it and 'Size' or 'Children'
 * after it) and running that name through eval. The three functions' own names follow the same
 * pattern, so a parent that dispatches this way reaches them when a child's cnObj is
 * 'ViewContainerCardLayer'.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowCardLayer extends AYxrHttpRequestFormViewShow{

	/**
	 * A new buffer is built on each call, and the result is JavaScript source, not markup. The
	 * page that runs it must also define viewRectObject, viewSizeObject, getViewBorderColor,
	 * getViewBackground, needActionExecute, getJsonObjectToString and executeClickAction, because
	 * the generated code calls them by name.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewContainerCardLayer(formViewObject,viewRect){\n");
		scriptSb.append("    var cardLayerHtml='';\n");
		scriptSb.append("    var cardLayerStyle='';\n");
		scriptSb.append("    cardLayerStyle=cardLayerStyle+'position:absolute;';\n");
        // A hidden card layer still emits its div, so its id stays in the page; only display:none
        // is added.
        scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+'display:none;';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    cardLayerStyle=cardLayerStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    cardLayerStyle=cardLayerStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    cardLayerStyle=cardLayerStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    cardLayerStyle=cardLayerStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
		// Without a container border the plain backgroundColor is used; with one, borderFillColor
		// takes its place and a 1px solid border in the stroke colour is added.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+'border:1px solid '+borderColor+';';\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+'border-radius:';\n");
		// The four corner values are appended in CSS border-radius order (top-left, top-right,
		// bottom-right, bottom-left), so westNorthRadius rounds the top-left corner by 6px.
		scriptSb.append("        cardLayerStyle=cardLayerStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		// backImageName must be a string, and an empty one means no image. The image is appended
		// after the colour, so this later background shorthand wins over earlier background
		// declarations in the same style.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        cardLayerStyle=cardLayerStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
        scriptSb.append("    var hasClickAction=false;\n");
        // The pointer cursor and the onclick handler go together, and only when needActionExecute
        // accepts the action and noManEdit is truthy; otherwise the div gets no handler.
        scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
        scriptSb.append("        cardLayerStyle=cardLayerStyle+'cursor:pointer;';\n");
        scriptSb.append("        hasClickAction=true;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        cardLayerStyle=cardLayerStyle+'cursor:default;';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(hasClickAction){\n");
        scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
        scriptSb.append("        cardLayerHtml=cardLayerHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+cardLayerStyle+'\">';\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        cardLayerHtml=cardLayerHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+cardLayerStyle+'\">';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		// Children are emitted last to first. They are all absolutely positioned from the same
		// origin, so later siblings in the DOM paint over earlier ones, and viewList[0] ends up on
		// top of the stack.
		scriptSb.append("    for(var i=formViewCount-1;i>=0;i--){\n");
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		scriptSb.append("        var subViewRect=new viewRectObject();\n");
		// The leading 1* forces padding and margin to numbers, so string values add instead of
		// concatenating.
		scriptSb.append("        subViewRect.x=1*formViewObject.paddingLeft+1*formViewList[i].marginLeft;\n");
		scriptSb.append("        subViewRect.y=1*formViewObject.paddingTop+1*formViewList[i].marginTop;\n");
		// Each child fills the container less its own margins, e.g. width 300 with marginLeft 10
		// and marginRight 20 gives 270. The minus signs already coerce string values to numbers.
		scriptSb.append("        subViewRect.width=viewRect.width-formViewList[i].marginLeft-formViewList[i].marginRight;\n");
		scriptSb.append("        subViewRect.height=viewRect.height-formViewList[i].marginTop-formViewList[i].marginBottom;\n");
		// The child's cnObj picks the render function, e.g. 'ViewContainerCenterZoom' calls
		// showViewContainerCenterZoom. The HTML that function returns is nested inside this div.
		scriptSb.append("        cardLayerHtml=cardLayerHtml+eval('show'+subViewClass+'(formViewList[i],subViewRect);');\n");
		scriptSb.append("    }\n");
		scriptSb.append("    cardLayerHtml=cardLayerHtml+'</div>';\n");
		scriptSb.append("    return cardLayerHtml;\n");
		scriptSb.append("}\n");
		
		// When both viewWidth and viewHeight are positive, that fixed size is returned at once and
		// the children are not measured.
		scriptSb.append("function getViewContainerCardLayerSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
		scriptSb.append("        var viewSize=new viewSizeObject();\n");
		scriptSb.append("        viewSize.width=minWidth;\n");
		scriptSb.append("        viewSize.height=minHeight;\n");
		scriptSb.append("        return viewSize;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewWidth,viewHeight);');\n");
		scriptSb.append("        var subViewWidth=1*subViewSize.width+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
		// Each axis keeps the largest child size plus that child's margins, starting from the
		// configured value. With viewWidth 0 and children 100 wide (margins 5 and 5) and 80 wide,
		// minWidth becomes 110.
		scriptSb.append("        if(subViewWidth>minWidth){\n");
		scriptSb.append("            minWidth=subViewWidth;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var subViewHeight=1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
		scriptSb.append("        if(subViewHeight>minHeight){\n");
		scriptSb.append("            minHeight=subViewHeight;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// An axis with no fixed size gets padding added around the widest child, so the 110 above
		// becomes 130 with padding 10 on each side. An axis with a fixed size ignores the children
		// and uses the configured value.
		scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
		// The height adds paddingTop and paddingBottom around the tallest child.
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Appends every descendant to childrenArray in depth-first pre-order: each child is pushed
		// before its own children are gathered.
		scriptSb.append("function getViewContainerCardLayerChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        childrenArray.push(formViewList[i]);\n");
        scriptSb.append("        var subViewModel=formViewList[i];\n");
        scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
        // Any error from the nested call is swallowed, including the case where no Children
        // function exists for that cnObj. Leaf views are therefore pushed without descending.
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
        scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}

}
