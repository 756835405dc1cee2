/*
 * Generates, as one JavaScript source string, three browser functions for a container that lays
 * its children out left to right. showViewContainerFlowHor builds the container's absolutely
 * positioned div and calls getViewContainerFlowHorSize to pick the starting x. It then walks
 * viewList, placing each child and moving x past the child's width, margins and gridHorGrap. Each
 * child is measured and rendered by functions whose names are built from its cnObj value, so
 * children of any kind nest as long as matching get...Size and show... functions exist in the
 * page. getViewContainerFlowHorChildren flattens the same tree into a list.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowFlowHor extends AYxrHttpRequestFormViewShow{
	
	
	/**
	 * Nothing is laid out on the server; the text is returned as is. Helpers it calls
	 * (getViewBackground, getViewBorderColor, needActionExecute, getJsonObjectToString,
	 * viewRectObject, viewSizeObject) have to be defined in the page by the time the generated
	 * functions run.
	 */
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		
		scriptSb.append("function showViewContainerFlowHor(formViewObject,viewRect){\n");
		scriptSb.append("    var flowHorHtml='';\n");
		
		scriptSb.append("    var flowHorStyle='';\n");
		scriptSb.append("    flowHorStyle=flowHorStyle+'position:absolute;';\n");
		
		// A hidden container still emits its div and all children with display:none added, so ids
		// and nested markup stay in the DOM.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    flowHorStyle=flowHorStyle+'left:'+viewRect.x+'px;';\n");
		
		scriptSb.append("    flowHorStyle=flowHorStyle+'top:'+viewRect.y+'px;';\n");
		
		scriptSb.append("    flowHorStyle=flowHorStyle+'width:'+viewRect.width+'px;';\n");
		
		scriptSb.append("    flowHorStyle=flowHorStyle+'height:'+viewRect.height+'px;';\n");
		
		// Without a border the plain backgroundColor is used. With one, borderFillColor replaces
		// it and each corner gets 6px or 0px from its own flag, in the CSS order top-left,
		// top-right, bottom-right, bottom-left.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'border-radius:';\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		
		// backImageName has to be a string; an empty one adds no background image.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var hasClickAction=false;\n");
		
		// The div is made clickable only when needActionExecute accepts the action and noManEdit
		// is truthy; in every other case the cursor is default and no onclick is written.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowHorStyle=flowHorStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		// The handler receives the action serialised to a string and the container's uuid, which
		// is also the div id.
		scriptSb.append("        flowHorHtml=flowHorHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+flowHorStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowHorHtml=flowHorHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+flowHorStyle+'\">';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		
		// Content size is measured with this container's own rect as the available space; only its
		// width is used here, to choose the horizontal start.
		scriptSb.append("    var flowHorMinSize=getViewContainerFlowHorSize(formViewObject,viewRect.width,viewRect.height);\n");
		// By default the row is centred as a whole: with viewRect.width 300 and a content width of
		// 124, the first child's margin box starts at 150-62=88.
		scriptSb.append("    var flowHorLeft=viewRect.width/2-flowHorMinSize.width/2;\n");
			
		// horAlign 0 starts the row at paddingLeft.
		scriptSb.append("    if(formViewObject.horAlign==0){\n");
		scriptSb.append("        flowHorLeft=formViewObject.paddingLeft;\n");
		scriptSb.append("    }else if(formViewObject.horAlign==2){\n");
		scriptSb.append("        flowHorLeft=1*viewRect.width+1*formViewObject.paddingLeft-flowHorMinSize.width;\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		// Each child is measured against the container's full width and height, not the space left
		// after padding or earlier siblings.
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewRect.width,viewRect.height);');\n");
		// By default each child is centred vertically on its own, ignoring margins: a 40px child
		// in a 100px container gets top 30. With verExtend every child starts at paddingTop plus
		// its marginTop, whatever verAlign says.
		scriptSb.append("        var flowHorTop=viewRect.height/2-subViewSize.height/2;\n");
		
		scriptSb.append("        if(formViewObject.verExtend){\n"); // 纵向拉伸 左右不拉伸
		scriptSb.append("            flowHorTop=1*formViewObject.paddingTop+1*formViewList[i].marginTop;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            if(formViewObject.verAlign==0){\n");
		scriptSb.append("                flowHorTop=1*formViewObject.paddingTop+1*formViewList[i].marginTop;\n");
		scriptSb.append("            }else if(formViewObject.verAlign==2){\n");
		// verAlign 2 bottom-aligns each child: height 100, paddingBottom 5, child height 40 and
		// marginBottom 3 give top 52.
		scriptSb.append("                flowHorTop=viewRect.height-formViewObject.paddingBottom-subViewSize.height-formViewList[i].marginBottom;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		
		scriptSb.append("        var subViewRect=new viewRectObject();\n");
		// 1* coerces values that may arrive as strings, so + adds instead of concatenating.
		// marginLeft is applied only to the rect, so flowHorLeft still marks the start of this
		// child's margin box.
		scriptSb.append("        subViewRect.x=1*flowHorLeft+1*formViewList[i].marginLeft;\n");
		scriptSb.append("        subViewRect.y=1*flowHorTop;\n");
		scriptSb.append("        subViewRect.width=1*subViewSize.width;\n");
		scriptSb.append("        subViewRect.height=1*subViewSize.height;\n");
		
		// verExtend stretches only the height, to the inner height minus the child's vertical
		// margins; the measured width is kept.
		scriptSb.append("        if(formViewObject.verExtend){\n");
		scriptSb.append("            subViewRect.height=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom-formViewList[i].marginTop-formViewList[i].marginBottom;\n");
		scriptSb.append("        }\n");
		
		// The child's HTML is appended inside this div, before its closing tag, so children nest
		// in the container's markup.
		scriptSb.append("        flowHorHtml=flowHorHtml+eval('show'+subViewClass+'(formViewList[i],subViewRect);');\n");
		
		// Moves x past the child's margin box plus one gap. Example: start 10, marginLeft 5, width
		// 50, marginRight 5 and gridHorGrap 4 put the next child at 74. The gap added after the
		// last child is never used.
		scriptSb.append("        flowHorLeft=1*flowHorLeft+1*formViewList[i].marginLeft+1*subViewSize.width+1*formViewList[i].marginRight+1*formViewObject.gridHorGrap;\n");
		
		scriptSb.append("    }\n");
		
		scriptSb.append("    flowHorHtml=flowHorHtml+'</div>';\n");
		
		scriptSb.append("    return flowHorHtml;\n");
		scriptSb.append("}\n");
		
		// When both viewWidth and viewHeight are positive they are returned at once and the
		// children are not measured.
		scriptSb.append("function getViewContainerFlowHorSize(formViewObject,viewWidth,viewHeight){\n");
		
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
		
		// Height becomes the tallest child including its vertical margins, while width is the
		// running sum of every child's width and horizontal margins.
		scriptSb.append("        var subViewHeight=1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
		scriptSb.append("        if(subViewHeight>minHeight){\n");
		scriptSb.append("            minHeight=subViewHeight;\n");
		scriptSb.append("        }\n");
		
		scriptSb.append("        minWidth=1*minWidth+1*subViewSize.width;\n");
		scriptSb.append("        minWidth=1*minWidth+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
		
		scriptSb.append("    }\n");
		
		// Padding and the gaps between children are added only when no fixed width is set.
		// Example: children 50 and 30 wide with 5px margins each side, padding 10 on both sides
		// and gridHorGrap 4 give 100+20+4=124.
		scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
		scriptSb.append("        if(formViewCount>1){\n");
		scriptSb.append("            minWidth=1*minWidth+(formViewCount-1)*formViewObject.gridHorGrap;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		
		// A positive viewHeight wins even over taller children; otherwise padding wraps the
		// tallest child.
		scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Appends every descendant to childrenArray depth first, each view before its own
		// children. The recursive call is found by name from cnObj. Any error is swallowed,
		// including a kind with no get...Children function, so that child simply adds no
		// descendants and the loop continues.
		scriptSb.append("function getViewContainerFlowHorChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        childrenArray.push(formViewList[i]);\n");
		scriptSb.append("        var subViewModel=formViewList[i];\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
		scriptSb.append("        try{\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		
		// The result is the three function definitions concatenated, each line ending in a
		// newline.
		return scriptSb.toString();
	}

}
