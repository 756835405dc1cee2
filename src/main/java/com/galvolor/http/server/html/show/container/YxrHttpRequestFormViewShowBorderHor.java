/*
 * Returns, as one string, the browser script for a horizontal border container holding up to three
 * child models in leftView, centerView and rightView. The render function computes each slot's box
 * from the padding, the children's margins and gridHorGrap, then passes each box to
 * getViewContainerBorderHorSlot, which calls the child's own show function by building its name
 * from cnObj. The size function calls each child's size function the same way.
 * getViewContainerBorderHorList fixes the child order used by sizing and by the recursive children
 * walk.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Emits the browser-side script for the left-center-right border container: the left and right
 * views keep their own width, the center view takes the width left between them, and all three
 * are stretched to the inner height.
 */
public class YxrHttpRequestFormViewShowBorderHor extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		
		// Unlike the label and image, the outer div's id is the uuid itself, with no 'Outer'
		// suffix.
		scriptSb.append("function showViewContainerBorderHor(formViewObject,viewRect){\n");
		scriptSb.append("    var borderHorHtml='';\n");
		scriptSb.append("    var borderHorStyle='';\n");
		scriptSb.append("    borderHorStyle=borderHorStyle+'position:absolute;';\n");
		// Only a visibleValue that is exactly false hides the container.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    borderHorStyle=borderHorStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    borderHorStyle=borderHorStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    borderHorStyle=borderHorStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    borderHorStyle=borderHorStyle+'height:'+viewRect.height+'px;';\n");
		// With the border on, the fill colour replaces backgroundColor, and each corner gets 6px
		// or 0px in CSS order top-left, top-right, bottom-right, bottom-left.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'border-radius:';\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		// The image declaration is appended after the colour declaration, so it follows it in the
		// style string; backImageName must have a length even when it is empty.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// Click handling needs an action that needActionExecute accepts and a truthy noManEdit;
		// the handler goes on the container div.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderHorStyle=borderHorStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        borderHorHtml=borderHorHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+borderHorStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderHorHtml=borderHorHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+borderHorStyle+'\">';\n");
		scriptSb.append("    }\n");
		// Inner box after padding; each slot is then placed inside it with its own margins.
		scriptSb.append("    var innerLeft=1*formViewObject.paddingLeft;\n");
		scriptSb.append("    var innerTop=1*formViewObject.paddingTop;\n");
		// With a 300px width and padding 10 on each side, innerLeft is 10 and innerWidth is 280.
		scriptSb.append("    var innerWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		scriptSb.append("    var innerHeight=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;\n");
		scriptSb.append("    var leftWidth=0;\n");
		scriptSb.append("    var rightWidth=0;\n");
		scriptSb.append("    var leftView=formViewObject.leftView;\n");
		scriptSb.append("    var rightView=formViewObject.rightView;\n");
		scriptSb.append("    var centerView=formViewObject.centerView;\n");
		// The left child is sized against the inner box and placed at innerLeft. leftWidth first
		// counts its width and horizontal margins; the gap is added only after placing, so it
		// separates the left slot from the center.
		scriptSb.append("    if(leftView){\n");
		scriptSb.append("        var subViewSize=eval('get'+leftView.cnObj+'Size(leftView,innerWidth,innerHeight);');\n");
		scriptSb.append("        leftWidth=1*subViewSize.width+1*leftView.marginLeft+1*leftView.marginRight;\n");
		scriptSb.append("        borderHorHtml=borderHorHtml+getViewContainerBorderHorSlot(leftView,innerLeft,innerTop,subViewSize.width,innerHeight);\n");
		scriptSb.append("        leftWidth=leftWidth+1*formViewObject.gridHorGrap;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(rightView){\n");
		// rightWidth is the width plus margins before the gap is added, so the slot starts at
		// innerLeft+innerWidth-rightWidth and its right margin ends flush with the inner box. The
		// gap is added afterwards for the center calculation.
		scriptSb.append("        var subViewSize=eval('get'+rightView.cnObj+'Size(rightView,innerWidth,innerHeight);');\n");
		scriptSb.append("        rightWidth=1*subViewSize.width+1*rightView.marginLeft+1*rightView.marginRight;\n");
		scriptSb.append("        borderHorHtml=borderHorHtml+getViewContainerBorderHorSlot(rightView,innerLeft+innerWidth-rightWidth,innerTop,subViewSize.width,innerHeight);\n");
		scriptSb.append("        rightWidth=rightWidth+1*formViewObject.gridHorGrap;\n");
		scriptSb.append("    }\n");
		// With innerLeft 10, innerWidth 280, gap 5, a 60px left view, a 40px right view and all
		// margins 0: leftWidth is 65, the right slot starts at 250 and rightWidth becomes 45, so
		// the center starts at 75 and is 280-65-45=170 wide, ending 5px before the right view. A
		// missing side contributes 0.
		scriptSb.append("    if(centerView){\n");
		scriptSb.append("        var centerWidth=innerWidth-leftWidth-rightWidth-centerView.marginLeft-centerView.marginRight;\n");
		scriptSb.append("        borderHorHtml=borderHorHtml+getViewContainerBorderHorSlot(centerView,innerLeft+leftWidth,innerTop,centerWidth,innerHeight);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    borderHorHtml=borderHorHtml+'</div>';\n");
		scriptSb.append("    return borderHorHtml;\n");
		scriptSb.append("}\n");
		// slotLeft is where the slot's left margin starts; the height is the slot's full height
		// less the view's vertical margins.
		scriptSb.append("function getViewContainerBorderHorSlot(subView,slotLeft,slotTop,viewWidth,slotHeight){\n");
		scriptSb.append("    var subViewRect=new viewRectObject();\n");
		// 1* turns string fields into numbers so + adds instead of concatenating.
		scriptSb.append("    subViewRect.x=1*slotLeft+1*subView.marginLeft;\n");
		scriptSb.append("    subViewRect.y=1*slotTop+1*subView.marginTop;\n");
		scriptSb.append("    subViewRect.width=1*viewWidth;\n");
		scriptSb.append("    subViewRect.height=slotHeight-subView.marginTop-subView.marginBottom;\n");
		// A negative width or height, such as a center squeezed by wide side views, is clamped to
		// 0.
		scriptSb.append("    if(subViewRect.width<0)subViewRect.width=0;\n");
		scriptSb.append("    if(subViewRect.height<0)subViewRect.height=0;\n");
		// Returns the child's HTML from the function named 'show'+cnObj, called with the child
		// model and the computed box.
		scriptSb.append("    return eval('show'+subView.cnObj+'(subView,subViewRect);');\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function getViewContainerBorderHorSize(formViewObject,viewWidth,viewHeight){\n");
		// When both viewWidth and viewHeight are positive, they are returned as they are and no
		// child is measured.
		scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
		scriptSb.append("        var viewSize=new viewSizeObject();\n");
		scriptSb.append("        viewSize.width=minWidth;\n");
		scriptSb.append("        viewSize.height=minHeight;\n");
		scriptSb.append("        return viewSize;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var formViewList=new Array();\n");
		scriptSb.append("    getViewContainerBorderHorList(formViewList,formViewObject);\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		scriptSb.append("    var sumWidth=0;\n");
		scriptSb.append("    var maxHeight=0;\n");
		// Children are sized with the viewWidth and viewHeight passed in, not with an inner box.
		// Widths add up with their margins, and the tallest child, margins included, sets the
		// height.
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewWidth,viewHeight);');\n");
		scriptSb.append("        var subViewHeight=1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
		scriptSb.append("        if(subViewHeight>maxHeight){\n");
		scriptSb.append("            maxHeight=subViewHeight;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        sumWidth=1*sumWidth+1*subViewSize.width+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
		scriptSb.append("    }\n");
		// Each dimension is derived only when its own fixed value is not positive, so a fixed
		// width with an automatic height keeps that width.
		scriptSb.append("    if(formViewObject.viewWidth<=0){\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*sumWidth+1*formViewObject.paddingRight;\n");
		// n children need n-1 gaps, so one child or none adds no gap. With children 60 and 40
		// wide, margins 0, padding 10 and 10 and gap 5, the width is 10+100+10+5=125.
		scriptSb.append("        if(formViewCount>1){\n");
		scriptSb.append("            minWidth=1*minWidth+(formViewCount-1)*formViewObject.gridHorGrap;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight<=0){\n");
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*maxHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Order is left, center, right, skipping empty slots, like getChildView on the model.
		scriptSb.append("function getViewContainerBorderHorList(viewArray,formViewObject){\n");
		// Empty slots are skipped, so the list has zero to three entries.
		scriptSb.append("    if(formViewObject.leftView)viewArray.push(formViewObject.leftView);\n");
		scriptSb.append("    if(formViewObject.centerView)viewArray.push(formViewObject.centerView);\n");
		scriptSb.append("    if(formViewObject.rightView)viewArray.push(formViewObject.rightView);\n");
		scriptSb.append("}\n");
		
		// Appends a depth-first, pre-order list: each child is pushed before its own descendants,
		// which come from calling 'get'+cnObj+'Children'. Because of the try/catch, a child whose
		// type has no such function, or whose call throws, contributes only itself.
		scriptSb.append("function getViewContainerBorderHorChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    var formViewList=new Array();\n");
		scriptSb.append("    getViewContainerBorderHorList(formViewList,formViewObject);\n");
		scriptSb.append("    for(var i=0;i<formViewList.length;i++){\n");
		scriptSb.append("        childrenArray.push(formViewList[i]);\n");
		scriptSb.append("        var subViewModel=formViewList[i];\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
		scriptSb.append("        try{\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}

}
