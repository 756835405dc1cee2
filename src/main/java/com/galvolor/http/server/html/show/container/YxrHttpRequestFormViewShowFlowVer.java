/*
 * Generates, as one JavaScript source string, three browser functions for a container that stacks
 * its children top to bottom. showViewContainerFlowVer builds the absolutely positioned div and
 * calls getViewContainerFlowVerSize to choose the starting y. It then places each child and moves
 * y past its height, vertical margins and gridVerGrap. Children are measured and rendered through
 * functions named from their cnObj value; for example, a nested cnObj of ViewContainerFlowHor
 * resolves to getViewContainerFlowHorSize and showViewContainerFlowHor.
 * getViewContainerFlowVerChildren flattens the tree into a list the same way.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowFlowVer extends AYxrHttpRequestFormViewShow{
	
	
	/**
	 * Only script text is returned. Helpers it calls, such as getViewBackground,
	 * needActionExecute, getJsonObjectToString, viewRectObject and viewSizeObject, have to exist
	 * in the page when the generated functions run.
	 */
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		
		scriptSb.append("function showViewContainerFlowVer(formViewObject,viewRect){\n");
		scriptSb.append("    var flowVerHtml='';\n");
		
		scriptSb.append("    var flowVerStyle='';\n");
		scriptSb.append("    flowVerStyle=flowVerStyle+'position:absolute;';\n");
		
		// A hidden container still renders all its children; display:none only hides the div.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'display:none;';\n");
		scriptSb.append("    }\n");
				
		scriptSb.append("    flowVerStyle=flowVerStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    flowVerStyle=flowVerStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    flowVerStyle=flowVerStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    flowVerStyle=flowVerStyle+'height:'+viewRect.height+'px;';\n");
		
		// Without a border backgroundColor is used. With one, borderFillColor, a 1px stroke and
		// four per-corner radii of 6px or 0px are written in CSS order top-left, top-right,
		// bottom-right, bottom-left.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'border-radius:';\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		
		// backImageName has to be a string; an empty string adds no image.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var hasClickAction=false;\n");
		
		// A click handler and pointer cursor are added only when needActionExecute accepts the
		// action and noManEdit is truthy.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowVerStyle=flowVerStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        flowVerHtml=flowVerHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+flowVerStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        flowVerHtml=flowVerHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+flowVerStyle+'\">';\n");
		scriptSb.append("    }\n");
				
		scriptSb.append("    var formViewList=formViewObject.viewList;\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		
		// Content size is measured against this container's own rect; only its height is used, to
		// place the first child vertically.
		scriptSb.append("    var flowVerMinSize=getViewContainerFlowVerSize(formViewObject,viewRect.width,viewRect.height);\n");
		// By default the column is centred as a whole: viewRect.height 200 and a content height of
		// 130 start the first margin box at 100-65=35.
		scriptSb.append("    var flowVerTop=viewRect.height/2-flowVerMinSize.height/2;\n");
		
		// verAlign 0 starts the column at paddingTop.
		scriptSb.append("    if(formViewObject.verAlign==0){\n");
		scriptSb.append("        flowVerTop=formViewObject.paddingTop;\n");
		scriptSb.append("    }else if(formViewObject.verAlign==2){\n");
		scriptSb.append("        flowVerTop=1*viewRect.height+1*formViewObject.paddingTop-flowVerMinSize.height;\n");
		scriptSb.append("    }\n");
		
		// The width inside horizontal padding is only used when horExtend stretches children.
		scriptSb.append("    var viewWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewRect.width,viewRect.height);');\n");
		// By default each child is centred horizontally on its own, ignoring margins.
		scriptSb.append("        var flowVerLeft=viewRect.width/2-subViewSize.width/2;\n");
		
		// horExtend overwrites the measured width, so the stretched value reaches both subViewRect
		// and later code. Example: inner width 280 with 5px side margins gives a width of 270
		// starting at paddingLeft+5.
		scriptSb.append("        if(formViewObject.horExtend){\n"); // 横向拉伸 上下不拉伸
		scriptSb.append("            flowVerLeft=1*formViewObject.paddingLeft+1*formViewList[i].marginLeft;\n");
		scriptSb.append("            subViewSize.width=viewWidth-formViewList[i].marginLeft-formViewList[i].marginRight;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            if(formViewObject.horAlign==0){\n");
		scriptSb.append("                flowVerLeft=1*formViewObject.paddingLeft+1*formViewList[i].marginLeft;\n");
		scriptSb.append("            }else if(formViewObject.horAlign==2){\n");
		// horAlign 2 right-aligns: width 300, paddingRight 10, child 80 and marginRight 5 give x
		// 205.
		scriptSb.append("                flowVerLeft=viewRect.width-formViewObject.paddingRight-subViewSize.width-1*formViewList[i].marginRight;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
			
		scriptSb.append("        var subViewRect=new viewRectObject();\n");
		scriptSb.append("        subViewRect.x=1*flowVerLeft;\n");
		// 1* forces numeric addition for values that may be strings. marginTop is applied only to
		// the rect, so flowVerTop still marks the top of this child's margin box.
		scriptSb.append("        subViewRect.y=1*flowVerTop+1*formViewList[i].marginTop;\n");
		scriptSb.append("        subViewRect.width=1*subViewSize.width;\n");
		scriptSb.append("        subViewRect.height=1*subViewSize.height;\n");
		
		// verExtend gives each child the full inner height in the rect passed to show; the step
		// below still advances by the measured height.
		scriptSb.append("        if(formViewObject.verExtend){\n");
		scriptSb.append("            subViewRect.height=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;\n");
		scriptSb.append("        }\n");
		
		// The child's HTML is appended inside this div, ahead of the closing tag.
		scriptSb.append("        flowVerHtml=flowVerHtml+eval('show'+subViewClass+'(formViewList[i],subViewRect);');\n");
		
		// Moves y past the child's margin box and one gap. Example: top 10, marginTop 2, height
		// 20, marginBottom 2 and gridVerGrap 6 put the next child at 40.
		scriptSb.append("        flowVerTop=1*flowVerTop+1*formViewList[i].marginTop+1*subViewSize.height+1*formViewList[i].marginBottom+1*formViewObject.gridVerGrap;\n");
		
		scriptSb.append("    }\n");
		
		scriptSb.append("    flowVerHtml=flowVerHtml+'</div>';\n");
		
		scriptSb.append("    return flowVerHtml;\n");
		scriptSb.append("}\n");
		
		// Both viewWidth and viewHeight positive means a fixed size is returned without measuring
		// children.
		scriptSb.append("function getViewContainerFlowVerSize(formViewObject,viewWidth,viewHeight){\n");
		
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
		
		// Width becomes the widest child including horizontal margins; height sums every child's
		// height and vertical margins.
		scriptSb.append("        var subViewWidth=1*subViewSize.width+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
		scriptSb.append("        if(subViewWidth>minWidth){\n");
		scriptSb.append("            minWidth=subViewWidth;\n");
		scriptSb.append("        }\n");
		
		scriptSb.append("        minHeight=1*minHeight+1*subViewSize.height;\n");
		scriptSb.append("        minHeight=1*minHeight+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
		
		scriptSb.append("    }\n");
		
		// A positive viewWidth replaces the measured width; otherwise padding is added around the
		// widest child.
		scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		
		// Padding and the gaps between children are added only without a fixed height. Example:
		// heights 20, 30 and 40 with 2px top and bottom margins give 102; adding padding 8 on each
		// side and two gaps of 6 gives 130.
		scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("        if(formViewCount>1){\n");
		scriptSb.append("            minHeight=1*minHeight+(formViewCount-1)*formViewObject.gridVerGrap;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Collects every descendant depth first, each view before its children. Lookup is by the
		// name built from cnObj. Errors are swallowed, so kinds without a get...Children function
		// add only themselves.
		scriptSb.append("function getViewContainerFlowVerChildren(childrenArray,formViewObject){\n");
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
		
		
		// The three function definitions are returned as one newline-separated string.
		return scriptSb.toString();
	}

}
