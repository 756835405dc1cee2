/*
 * Generates, as one JavaScript source string, three browser functions for a container that shows
 * at most one child, centerView, centred inside an absolutely positioned div. The render function
 * first asks the child's size function for a size, then places the child so its middle meets the
 * container's middle. The measure function and the descendant collector follow the same
 * eval-by-cnObj dispatch and the same fixed-size and padding rules as the card layer.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowCenterZoom extends AYxrHttpRequestFormViewShow{

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewContainerCenterZoom(formViewObject,viewRect){\n");
		scriptSb.append("    var centerZoomHtml='';\n");
		scriptSb.append("    var centerZoomStyle='';\n");
		scriptSb.append("    centerZoomStyle=centerZoomStyle+'position:absolute;';\n");
        // Hiding only adds display:none; the div and its centred child are still emitted.
        scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'display:none;';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    centerZoomStyle=centerZoomStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    centerZoomStyle=centerZoomStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    centerZoomStyle=centerZoomStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    centerZoomStyle=centerZoomStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
		// The border branch mirrors the card layer. A bordered container uses borderFillColor and
		// rounds each corner by 6px only where its flag is set.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'border:1px solid '+borderColor+';';\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'border-radius:';\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// Only a click action accepted by needActionExecute, together with a truthy noManEdit,
		// gives the div a pointer cursor and an onclick handler.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        centerZoomStyle=centerZoomStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        centerZoomHtml=centerZoomHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+centerZoomStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        centerZoomHtml=centerZoomHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+centerZoomStyle+'\">';\n");
		scriptSb.append("    }\n");
		// A missing centerView leaves an empty bordered div.
		scriptSb.append("    if(formViewObject.centerView){\n");
		scriptSb.append("        var subViewClass=formViewObject.centerView.cnObj;\n");
		// The child is measured against the container's inner area, e.g. a 400 by 300 rect with
		// padding 20 on every side offers 360 by 260.
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewObject.centerView,viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight,viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom);');\n");
		scriptSb.append("        var subViewRect=new viewRectObject();\n");
		// Centring uses the whole rect and ignores padding and the child's margins. A 100-wide
		// child in a 400-wide rect gets x 150, and a 160-wide child in a 100-wide rect gets x -30,
		// overhanging both edges.
		scriptSb.append("        subViewRect.x=viewRect.width/2-subViewSize.width/2;\n");
		scriptSb.append("        subViewRect.y=viewRect.height/2-subViewSize.height/2;\n");
		scriptSb.append("        subViewRect.width=subViewSize.width;\n");
		scriptSb.append("        subViewRect.height=subViewSize.height;\n");
		scriptSb.append("        centerZoomHtml=centerZoomHtml+eval('show'+subViewClass+'(formViewObject.centerView,subViewRect);');\n");
		scriptSb.append("    }\n");
		scriptSb.append("    centerZoomHtml=centerZoomHtml+'</div>';\n");
		scriptSb.append("    return centerZoomHtml;\n");
		scriptSb.append("}\n");

		// Fixed positive viewWidth and viewHeight are returned at once. Otherwise the child's size
		// plus its margins becomes the base for each axis.
		scriptSb.append("function getViewContainerCenterZoomSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
		scriptSb.append("        var viewSize=new viewSizeObject();\n");
		scriptSb.append("        viewSize.width=minWidth;\n");
		scriptSb.append("        viewSize.height=minHeight;\n");
		scriptSb.append("        return viewSize;\n");
		scriptSb.append("    }\n");
		// With no centerView, the base stays at the configured value, so an unset axis ends up as
		// just its two paddings.
		scriptSb.append("    if(formViewObject.centerView){\n");
		scriptSb.append("        var subViewClass=formViewObject.centerView.cnObj;\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewObject.centerView,viewWidth,viewHeight);');\n");
		scriptSb.append("        minWidth=1*subViewSize.width+1*formViewObject.centerView.marginLeft+1*formViewObject.centerView.marginRight;\n");
		scriptSb.append("        minHeight=1*subViewSize.height+1*formViewObject.centerView.marginTop+1*formViewObject.centerView.marginBottom;\n");
		scriptSb.append("    }\n");
		// Only an axis that is not fixed gets padding, e.g. a child 100 wide with margins 5 and 5
		// and padding 10 on each side gives 130. A fixed axis replaces the measured value
		// entirely.
		scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
		// The height adds paddingTop and paddingBottom around the child.
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");

		// Pushes centerView, then lets that child's own Children function append its descendants
		// after it, giving depth-first pre-order.
		scriptSb.append("function getViewContainerCenterZoomChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    if(formViewObject.centerView){\n");
		scriptSb.append("        childrenArray.push(formViewObject.centerView);\n");
        scriptSb.append("        var subViewModel=formViewObject.centerView;\n");
        scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
        // Errors from the nested lookup are ignored, so a child type without a Children function
        // is simply recorded without descending.
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
        scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
