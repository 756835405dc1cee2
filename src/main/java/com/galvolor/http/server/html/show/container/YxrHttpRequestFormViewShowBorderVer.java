/*
 * Produces one JavaScript source string whose functions draw and measure a vertical border
 * container in the browser. showViewContainerBorderVer emits the outer div, measures the top and
 * bottom children, and gives the center child whatever height is left.
 * getViewContainerBorderVerSlot then places and draws each child. getViewContainerBorderVerSize
 * reports a fixed or measured size, and getViewContainerBorderVerChildren flattens the child tree;
 * both read the slots through getViewContainerBorderVerList. Child types are reached only by
 * building function names from cnObj and running them with eval.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Emits the browser-side script for the top-center-bottom border container: the top and bottom
 * views keep their own height, the center view takes the height left between them, and all three
 * are stretched to the inner width.
 */
public class YxrHttpRequestFormViewShowBorderVer extends AYxrHttpRequestFormViewShow{

	/**
	 * The emitted code looks up get<cnObj>Size, show<cnObj> and get<cnObj>Children by name at run
	 * time. Those functions must therefore be defined in the same page for every child type that
	 * can appear.
	 */
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		
		// Returns HTML text: the styled opening div, then the children in top, bottom, center
		// order, then the closing tag.
		scriptSb.append("function showViewContainerBorderVer(formViewObject,viewRect){\n");
		scriptSb.append("    var borderVerHtml='';\n");
		scriptSb.append("    var borderVerStyle='';\n");
		scriptSb.append("    borderVerStyle=borderVerStyle+'position:absolute;';\n");
		// A hidden container still emits all of its children; only the display:none style hides
		// them.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    borderVerStyle=borderVerStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    borderVerStyle=borderVerStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    borderVerStyle=borderVerStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    borderVerStyle=borderVerStyle+'height:'+viewRect.height+'px;';\n");
		// Without a container border only backgroundColor is used. With one, borderFillColor
		// replaces it and a 1px stroke is added. Each corner gets a 6px or 0px radius in CSS order
		// top-left, top-right, bottom-right, bottom-left, which maps to westNorth, eastNorth,
		// eastSouth and westSouth.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'border-radius:';\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// The onclick handler and pointer cursor are added only when the click action needs
		// executing and noManEdit is true. If either check fails, the div gets a default cursor
		// and no handler.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderVerStyle=borderVerStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        borderVerHtml=borderVerHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+borderVerStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        borderVerHtml=borderVerHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+borderVerStyle+'\">';\n");
		scriptSb.append("    }\n");
		// Inner box after padding; each slot is then placed inside it with its own margins.
		scriptSb.append("    var innerLeft=1*formViewObject.paddingLeft;\n");
		// Multiplying by 1 turns a value that may arrive as a string into a number, so later +
		// operations add instead of concatenating; the same idiom recurs throughout the layout
		// code.
		scriptSb.append("    var innerTop=1*formViewObject.paddingTop;\n");
		scriptSb.append("    var innerWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		scriptSb.append("    var innerHeight=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;\n");
		scriptSb.append("    var topHeight=0;\n");
		scriptSb.append("    var bottomHeight=0;\n");
		scriptSb.append("    var topView=formViewObject.topView;\n");
		scriptSb.append("    var bottomView=formViewObject.bottomView;\n");
		scriptSb.append("    var centerView=formViewObject.centerView;\n");
		// The top child is measured against the whole inner area. Its reserved height is its
		// measured height plus its vertical margins plus one gridVerGrap gap below it.
		scriptSb.append("    if(topView){\n");
		scriptSb.append("        var subViewSize=eval('get'+topView.cnObj+'Size(topView,innerWidth,innerHeight);');\n");
		scriptSb.append("        topHeight=1*subViewSize.height+1*topView.marginTop+1*topView.marginBottom;\n");
		scriptSb.append("        borderVerHtml=borderVerHtml+getViewContainerBorderVerSlot(topView,innerLeft,innerTop,innerWidth,subViewSize.height);\n");
		scriptSb.append("        topHeight=topHeight+1*formViewObject.gridVerGrap;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(bottomView){\n");
		scriptSb.append("        var subViewSize=eval('get'+bottomView.cnObj+'Size(bottomView,innerWidth,innerHeight);');\n");
		scriptSb.append("        bottomHeight=1*subViewSize.height+1*bottomView.marginTop+1*bottomView.marginBottom;\n");
		// The bottom slot is placed before the gap is added to bottomHeight. It therefore sits
		// flush with the inner bottom edge, and the gap ends up above it.
		scriptSb.append("        borderVerHtml=borderVerHtml+getViewContainerBorderVerSlot(bottomView,innerLeft,innerTop+innerHeight-bottomHeight,innerWidth,subViewSize.height);\n");
		scriptSb.append("        bottomHeight=bottomHeight+1*formViewObject.gridVerGrap;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(centerView){\n");
		// The center child is not measured; it receives what remains. Example: a 300px view with
		// 10px padding has innerTop 10 and innerHeight 280. A 40px top view with gap 5 gives
		// topHeight 45. A 30px bottom view sits at y 260 and gives bottomHeight 35. The center
		// then starts at 55 and is 200px high, ending 5px above the bottom view.
		scriptSb.append("        var centerHeight=innerHeight-topHeight-bottomHeight-centerView.marginTop-centerView.marginBottom;\n");
		scriptSb.append("        borderVerHtml=borderVerHtml+getViewContainerBorderVerSlot(centerView,innerLeft,innerTop+topHeight,innerWidth,centerHeight);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    borderVerHtml=borderVerHtml+'</div>';\n");
		scriptSb.append("    return borderVerHtml;\n");
		scriptSb.append("}\n");
		// slotTop is where the slot's top margin starts; the width is the slot's full width less
		// the view's horizontal margins.
		scriptSb.append("function getViewContainerBorderVerSlot(subView,slotLeft,slotTop,slotWidth,viewHeight){\n");
		scriptSb.append("    var subViewRect=new viewRectObject();\n");
		scriptSb.append("    subViewRect.x=1*slotLeft+1*subView.marginLeft;\n");
		scriptSb.append("    subViewRect.y=1*slotTop+1*subView.marginTop;\n");
		scriptSb.append("    subViewRect.width=slotWidth-subView.marginLeft-subView.marginRight;\n");
		scriptSb.append("    subViewRect.height=1*viewHeight;\n");
		// Negative sizes, from margins wider than the slot or a center remainder below zero, are
		// clamped to 0 before the child draws itself.
		scriptSb.append("    if(subViewRect.width<0)subViewRect.width=0;\n");
		scriptSb.append("    if(subViewRect.height<0)subViewRect.height=0;\n");
		scriptSb.append("    return eval('show'+subView.cnObj+'(subView,subViewRect);');\n");
		scriptSb.append("}\n");
        
		scriptSb.append("function getViewContainerBorderVerSize(formViewObject,viewWidth,viewHeight){\n");
		// When both viewWidth and viewHeight are positive, the size is fixed and no child is
		// measured.
		scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
		scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
		scriptSb.append("        var viewSize=new viewSizeObject();\n");
		scriptSb.append("        viewSize.width=minWidth;\n");
		scriptSb.append("        viewSize.height=minHeight;\n");
		scriptSb.append("        return viewSize;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var formViewList=new Array();\n");
		scriptSb.append("    getViewContainerBorderVerList(formViewList,formViewObject);\n");
		scriptSb.append("    var formViewCount=formViewList.length;\n");
		scriptSb.append("    var maxWidth=0;\n");
		scriptSb.append("    var sumHeight=0;\n");
		// Each child is measured with the full size passed in. The width keeps the widest child
		// including its horizontal margins, and the height sums every child including its vertical
		// margins.
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewWidth,viewHeight);');\n");
		scriptSb.append("        var subViewWidth=1*subViewSize.width+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
		scriptSb.append("        if(subViewWidth>maxWidth){\n");
		scriptSb.append("            maxWidth=subViewWidth;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        sumHeight=1*sumHeight+1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
		scriptSb.append("    }\n");
		// Only a dimension that is not fixed is replaced, so a positive viewWidth with viewHeight
		// 0 keeps its width. Example: children 40px and 30px high with no margins, gap 5 and 10px
		// top and bottom padding give 10+70+10+5 = 95.
		scriptSb.append("    if(formViewObject.viewWidth<=0){\n");
		scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*maxWidth+1*formViewObject.paddingRight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight<=0){\n");
		scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*sumHeight+1*formViewObject.paddingBottom;\n");
		scriptSb.append("        if(formViewCount>1){\n");
		scriptSb.append("            minHeight=1*minHeight+(formViewCount-1)*formViewObject.gridVerGrap;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Order is top, center, bottom, skipping empty slots, like getChildView on the model.
		scriptSb.append("function getViewContainerBorderVerList(viewArray,formViewObject){\n");
		scriptSb.append("    if(formViewObject.topView)viewArray.push(formViewObject.topView);\n");
		scriptSb.append("    if(formViewObject.centerView)viewArray.push(formViewObject.centerView);\n");
		scriptSb.append("    if(formViewObject.bottomView)viewArray.push(formViewObject.bottomView);\n");
		scriptSb.append("}\n");
		
		// Fills childrenArray depth first. Each slot's child is pushed, then its descendants are
		// appended through its type's Children function before the next slot is visited.
		scriptSb.append("function getViewContainerBorderVerChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    var formViewList=new Array();\n");
		scriptSb.append("    getViewContainerBorderVerList(formViewList,formViewObject);\n");
		scriptSb.append("    for(var i=0;i<formViewList.length;i++){\n");
		scriptSb.append("        childrenArray.push(formViewList[i]);\n");
		scriptSb.append("        var subViewModel=formViewList[i];\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
		// Any error from this call is ignored. A child type with no Children function therefore
		// contributes only itself, since calling an undefined function throws.
		scriptSb.append("        try{\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}

}
