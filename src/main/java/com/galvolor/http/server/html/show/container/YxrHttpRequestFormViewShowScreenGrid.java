/*
 * Returns the source text of three browser-side JavaScript functions for a grid container; the
 * Java code only concatenates strings, and all layout logic runs in the page.
 * showViewContainerScreenGrid emits an absolutely positioned div and places each entry of
 * formViewObject.viewMap by its "col,row,colCount,rowCount" key, rendering the child with the
 * show+cnObj function chosen through eval. getViewContainerScreenGridSize returns the fixed size
 * or derives one from the largest child, and getViewContainerScreenGridChildren lists children in
 * row-major cell order and recurses into each one. The script calls page-level helpers it does not
 * define, such as viewRectObject, viewSizeObject, hashMap, getViewBackground and
 * needActionExecute.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowScreenGrid extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		// Every appended fragment ends with "\n", so the emitted script has one statement per
		// line, and the functions are concatenated in this order into one string.
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewContainerScreenGrid(formViewObject,viewRect)"+"{"+"\n");
		scriptSb.append("    var screenGridHtml='';"+"\n");
		scriptSb.append("    var screenGridStyle='';"+"\n");
		scriptSb.append("    screenGridStyle=screenGridStyle+'position:absolute;';"+"\n");
		// A hidden view is still emitted, with display:none, so its element and uuid id still
		// exist in the page.
		scriptSb.append("    if(formViewObject.visibleValue==false)"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'display:none;';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    screenGridStyle=screenGridStyle+'left:'+viewRect.x+'px;';"+"\n");
		scriptSb.append("    screenGridStyle=screenGridStyle+'top:'+viewRect.y+'px;';"+"\n");
		scriptSb.append("    screenGridStyle=screenGridStyle+'width:'+viewRect.width+'px;';"+"\n");
		scriptSb.append("    screenGridStyle=screenGridStyle+'height:'+viewRect.height+'px;';"+"\n");
		scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);"+"\n");
		// Without a border only backgroundColor is used; with one, borderFillColor plus a 1px
		// border and four corner radii in CSS order top-left, top-right, bottom-right,
		// bottom-left, e.g. only westNorthRadius set gives 'border-radius:6px 0px 0px 0px;'.
		scriptSb.append("    if(formViewObject.showContainerBorder==false)"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+getViewBackground(formViewObject.backgroundColor);"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+getViewBackground(formViewObject.borderFillColor);"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'border:1px solid '+borderColor+';';"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'border-radius:';"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+(formViewObject.westNorthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// The image style is appended after the color style, so as the later CSS declaration it
		// overrides any earlier background settings.
		scriptSb.append("    if(formViewObject.backImageName.length>0)"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    var hasClickAction=false;"+"\n");
		// A click handler and pointer cursor are added only when needActionExecute accepts
		// clickAction and noManEdit is truthy; otherwise the div is inert with a default cursor.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit)"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'cursor:pointer;';"+"\n");
		scriptSb.append("        hasClickAction=true;"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        screenGridStyle=screenGridStyle+'cursor:default;';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    if(hasClickAction)"+"{"+"\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);"+"\n");
		scriptSb.append("        screenGridHtml=screenGridHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+screenGridStyle+'\">';"+"\n");
		scriptSb.append("    "+"}"+"else"+"{"+"\n");
		scriptSb.append("        screenGridHtml=screenGridHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+screenGridStyle+'\">';"+"\n");
		scriptSb.append("    "+"}"+"\n");
		
		scriptSb.append("    var screenRowCount=formViewObject.scrRowCount;"+"\n");
		scriptSb.append("    var screenColCount=formViewObject.scrColCount;"+"\n");
		// Columns share the width left after horizontal padding and are not rounded, while row
		// height is truncated by parseInt below; e.g. width 400, padding 10+10, 3 columns gives
		// 126.67, and height 300, padding 10+10, 4 rows gives 70.
		scriptSb.append("    var screenColWidth=(viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight)/screenColCount;"+"\n");
		scriptSb.append("    var screenRowHeight=(viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom)/screenRowCount;"+"\n");
		scriptSb.append("    screenRowHeight=parseInt(screenRowHeight);"+"\n");
		scriptSb.append("    var screenViewMap=formViewObject.viewMap;"+"\n");
		scriptSb.append("    var screenViewCount=screenViewMap.length;"+"\n");
		scriptSb.append("    for(var i=0;i<screenViewCount;i++)"+"{"+"\n");
		// MK holds the cell placement as a comma string; split yields strings, so later sums
		// multiply by 1 to force numeric addition instead of concatenation.
		scriptSb.append("        var subLocate=screenViewMap[i].MK;"+"\n");
		scriptSb.append("        var subViewObject=screenViewMap[i].MV;"+"\n");
		scriptSb.append("        var subLocateArray=subLocate.split(',');"+"\n");
		scriptSb.append("        var colIndex=subLocateArray[0];"+"\n");
		scriptSb.append("        var rowIndex=subLocateArray[1];"+"\n");
		scriptSb.append("        var colCount=subLocateArray[2];"+"\n");
		scriptSb.append("        var rowCount=subLocateArray[3];"+"\n");
		scriptSb.append("        var subViewRect=new viewRectObject();"+"\n");
		// Each child starts at its cell origin plus padding, its own margin and half the grid gap;
		// e.g. column 1, column width 126.67, paddingLeft 10, marginLeft 2, gridHorGrap 8 gives x
		// = 126.67+10+2+4 = 142.67.
		scriptSb.append("        subViewRect.x=colIndex*screenColWidth+1*formViewObject.paddingLeft+1*subViewObject.marginLeft+formViewObject.gridHorGrap/2;"+"\n");
		scriptSb.append("        subViewRect.y=rowIndex*screenRowHeight+1*formViewObject.paddingTop+1*subViewObject.marginTop+formViewObject.gridVerGrap/2;"+"\n");
		scriptSb.append("        subViewRect.width=colCount*screenColWidth-subViewObject.marginLeft-subViewObject.marginRight-formViewObject.gridHorGrap;"+"\n");
		scriptSb.append("        subViewRect.height=rowCount*screenRowHeight-subViewObject.marginTop-subViewObject.marginBottom-formViewObject.gridVerGrap;"+"\n");
		// A child that ends on the last column or row gets its width or height recomputed from the
		// container edge, so fractional column widths and truncated row heights leave no strip at
		// the right or bottom.
		scriptSb.append("        if(colIndex*1+colCount*1==screenColCount)"+"{"+"\n");
		scriptSb.append("            subViewRect.width=viewRect.width-formViewObject.paddingRight-subViewRect.x-subViewObject.marginLeft-subViewObject.marginRight-formViewObject.gridHorGrap/2;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        if(rowIndex*1+rowCount*1==screenRowCount)"+"{"+"\n");
		scriptSb.append("            subViewRect.height=viewRect.height-formViewObject.paddingBottom-subViewRect.y-subViewObject.marginTop-subViewObject.marginBottom-formViewObject.gridVerGrap/2;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        var subViewClass=subViewObject.cnObj;"+"\n");
		// The child's markup is produced by the show function named after its cnObj and appended
		// inside this div, so children are nested in the container.
		scriptSb.append("        screenGridHtml=screenGridHtml+eval('show'+subViewClass+'(subViewObject,subViewRect);');"+"\n");
		scriptSb.append("    "+"}"+"\n");
		
		// The closing tag comes after the loop so every child rendered above sits inside the
		// container element.
		scriptSb.append("    screenGridHtml=screenGridHtml+'</div>';"+"\n");
		scriptSb.append("    return screenGridHtml;"+"\n");
		scriptSb.append("}"+"\n");
		
		scriptSb.append("function getViewContainerScreenGridSize(formViewObject,viewWidth,viewHeight)"+"{"+"\n");
		// When both viewWidth and viewHeight are positive, the fixed size is returned without
		// consulting any child.
		scriptSb.append("    var minWidth=formViewObject.viewWidth;"+"\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;"+"\n");
		scriptSb.append("    if(minWidth>0 && minHeight>0)"+"{"+"\n");
		scriptSb.append("        var viewSize=new viewSizeObject();"+"\n");
		scriptSb.append("        viewSize.width=minWidth;"+"\n");
		scriptSb.append("        viewSize.height=minHeight;"+"\n");
		scriptSb.append("        return viewSize;"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// Otherwise the largest child width and height, margins included, are found so one cell
		// can fit any child.
		scriptSb.append("    var minSubWidth=0;"+"\n");
		scriptSb.append("    var minSubHeight=0;"+"\n");
		scriptSb.append("    var screenViewMap=formViewObject.viewMap;"+"\n");
		scriptSb.append("    var screenViewCount=screenViewMap.length;"+"\n");
		scriptSb.append("    for(var i=0;i<screenViewCount;i++)"+"{"+"\n");
		scriptSb.append("        var subViewObject=screenViewMap[i].MV;"+"\n");
		scriptSb.append("        var subViewClass=subViewObject.cnObj;"+"\n");
		// Each child reports its size through the get+cnObj+Size function selected by eval.
		scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(subViewObject,viewWidth,rowHeight);');"+"\n");
		scriptSb.append("        var subViewWidth=1*subViewSize.width+1*subViewObject.marginLeft+1*subViewObject.marginRight;"+"\n");
		scriptSb.append("        if(subViewWidth>minSubWidth)"+"{"+"\n");
		scriptSb.append("            minSubWidth=subViewWidth;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("        var subViewHeight=1*subViewSize.height+1*subViewObject.marginTop+1*subViewObject.marginBottom;"+"\n");
		scriptSb.append("        if(subViewHeight>minSubHeight)"+"{"+"\n");
		scriptSb.append("            minSubHeight=subViewHeight;"+"\n");
		scriptSb.append("        "+"}"+"\n");
		scriptSb.append("    "+"}"+"\n");
		// Only a non-positive dimension is derived, so a single fixed dimension is kept; e.g.
		// widest child 100, gridHorGrap 8, 3 columns gives (100+8)*3 = 324.
		scriptSb.append("    if(minWidth<=0)"+"{"+"\n");
		scriptSb.append("        var screenColCount=formViewObject.scrColCount;"+"\n");
		scriptSb.append("        minWidth=(1*minSubWidth+1*formViewObject.gridHorGrap)*screenColCount;"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    if(minHeight<=0)"+"{"+"\n");
		scriptSb.append("        var screenRowCount=formViewObject.scrRowCount;"+"\n");
		scriptSb.append("        minHeight=(1*minSubHeight+1*formViewObject.gridVerGrap)*screenRowCount;"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    var viewSize=new viewSizeObject();"+"\n");
		scriptSb.append("    viewSize.width=minWidth;"+"\n");
		scriptSb.append("    viewSize.height=minHeight;"+"\n");
		scriptSb.append("    return viewSize;"+"\n");
		scriptSb.append("}"+"\n");

		scriptSb.append("function getViewContainerScreenGridChildren(childrenArray,formViewObject)"+"{"+"\n");
		scriptSb.append("    var formViewMap=formViewObject.viewMap;"+"\n");
		scriptSb.append("    var formViewCount=formViewMap.length;"+"\n");
		// Children are keyed by their top-left cell index in row-major order; e.g. column 2, row 1
		// in a 3-column grid gives 2+1*3 = 5, and a later entry with the same start cell replaces
		// the earlier one.
		scriptSb.append("    var subViewMap=new hashMap();"+"\n");
		scriptSb.append("    var formColCount=formViewObject.scrColCount;"+"\n");
		scriptSb.append("    var formRowCount=formViewObject.scrRowCount;"+"\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++)"+"{"+"\n");
		scriptSb.append("        var subViewObject=formViewMap[i].MV;"+"\n");
		scriptSb.append("        if(subViewObject==null || subViewObject==undefined)continue;"+"\n");
		scriptSb.append("        var subViewLocate=formViewMap[i].MK;"+"\n");
		scriptSb.append("        var locateArray=subViewLocate.split(',');"+"\n");
		scriptSb.append("        var colIndex=locateArray[0];"+"\n");
		scriptSb.append("        var rowIndex=locateArray[1];"+"\n");
		scriptSb.append("        var rowCount=locateArray[3];"+"\n");
		scriptSb.append("        var viewIndex=rowIndex*formColCount+1*colIndex;"+"\n");
		scriptSb.append("        subViewMap.put(''+viewIndex,subViewObject);"+"\n");
		scriptSb.append("    "+"}"+"\n");
		scriptSb.append("    var maxViewCount=formRowCount*formColCount;"+"\n");
		// Walking indexes in ascending order pushes children in reading order; a child whose start
		// index is not below rows*columns is never reached.
		scriptSb.append("    for(var i=0;i<maxViewCount;i++)"+"{"+"\n");
		scriptSb.append("        var subViewObject=subViewMap.get(''+i);"+"\n");
		scriptSb.append("        if(subViewObject==null || subViewObject==undefined)continue;"+"\n");
		scriptSb.append("        childrenArray.push(subViewObject);"+"\n");
		scriptSb.append("        var subViewModel=subViewObject;"+"\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;"+"\n");
		// A view type with no get...Children function throws a ReferenceError here, and the empty
		// catch lets such leaf views be skipped so the walk continues.
		scriptSb.append("        try{"+"\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');"+"\n");
		scriptSb.append("        "+"}"+"catch(err){}"+"\n");
		scriptSb.append("    "+"};"+"\n");
		scriptSb.append("}"+"\n");
		
		// The caller receives the whole script as one string.
		return scriptSb.toString();
	}

}
