/*
 * Supplies the browser-side JavaScript for a grid-form container view. getFormViewShowHtml returns
 * the source of three script functions as one string. showViewContainerFormGrid builds an
 * absolutely positioned div and, when asked, draws cell borders as a table. It then places each
 * child at a rectangle computed from its "col,row,colCount,rowCount" key and appends the markup
 * from the show function named after the child's cnObj. getViewContainerFormGridSize returns a
 * fixed size or derives the height from the rows the children use, and
 * getViewContainerFormGridChildren lists children in row-major order, recursing into nested
 * containers. The script expects a global rowHeight and helpers such as hashMap, getViewBackground
 * and viewRectObject to exist when it runs.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Renderer for the grid-form container; its only work is returning script text, so all behaviour
 * lives in the JavaScript it emits.
 */
public class YxrHttpRequestFormViewShowFormGrid extends AYxrHttpRequestFormViewShow{
	@Override
	public String getFormViewShowHtml() {
		// Each append adds one line of script; the order of appends is the order of statements in
		// the emitted functions.
		StringBuffer scriptSb=new StringBuffer();
		//控件容器输表格式窗口
		scriptSb.append("function showViewContainerFormGrid(formViewObject,viewRect){\n");
		scriptSb.append("    var formGridHtml='';\n");
		scriptSb.append("    var formGridStyle='';\n");
		scriptSb.append("    formGridStyle=formGridStyle+'position:absolute;';\n");
		// Only an explicit false hides the container; a missing visibleValue leaves it shown.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        formGridStyle=formGridStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    formGridStyle=formGridStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    formGridStyle=formGridStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    formGridStyle=formGridStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    formGridStyle=formGridStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
		// Without a container border the plain background colour is used; with one, the fill
		// colour plus a 1px border whose corners are rounded (6px) or square per flag, in CSS
		// order top-left, top-right, bottom-right, bottom-left.
		scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
		scriptSb.append("        formGridStyle=formGridStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        formGridStyle=formGridStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("        formGridStyle=formGridStyle+'border:1px solid '+borderColor+';';\n");
		scriptSb.append("        formGridStyle=formGridStyle+'border-radius:';\n");
		scriptSb.append("        formGridStyle=formGridStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        formGridStyle=formGridStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        formGridStyle=formGridStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        formGridStyle=formGridStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		// backImageName must be a string, since its length is read; the image style is appended
		// after the colour style.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        formGridStyle=formGridStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// A pointer cursor and onclick handler are added only when the action needs executing and
		// noManEdit is truthy; otherwise the div gets a default cursor and no handler.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        formGridStyle=formGridStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        formGridStyle=formGridStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(hasClickAction){\n");
		// The action is serialized so it can travel as a string argument inside the onclick
		// attribute, together with the container uuid.
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        formGridHtml=formGridHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+formGridStyle+'\">';\n");//onclick
		scriptSb.append("    }else{\n");
		scriptSb.append("        formGridHtml=formGridHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+formGridStyle+'\">';\n");
		scriptSb.append("    }\n");
		//控件原始大小
		scriptSb.append("    var formRowHeightScale=formViewObject.formRowHeightScale;\n");
		// A missing (empty) or negative scale falls back to 1 so row height stays positive.
		scriptSb.append("    if(formRowHeightScale=='')formRowHeightScale=1;\n");
		scriptSb.append("    if(formRowHeightScale<0)formRowHeightScale=1;\n");
		scriptSb.append("    var formColCount=formViewObject.formColCount;\n");
		// Row height includes the vertical gap: scale 1.5, rowHeight 30 and gridVerGrap 4 give
		// 1.5*30+4=49; the 1* forces numeric addition.
		scriptSb.append("    var formRowHeight=formRowHeightScale*rowHeight+1*formViewObject.gridVerGrap;\n");
		// parseInt drops a partial row: a 200px tall view with 49px rows holds 4 rows.
		scriptSb.append("    var formRowCount=parseInt(viewRect.height/formRowHeight);\n");  //原始大小-行数
		// Column width may be fractional, e.g. 500px over 3 columns gives about 166.67px.
		scriptSb.append("    var formColWidth=viewRect.width/formColCount;\n");				//原始大小-列宽
		//子控件
		scriptSb.append("    var formViewMap=formViewObject.viewMap;\n");
		scriptSb.append("    var formViewCount=formViewMap.length;\n");
		scriptSb.append("    var viewRowCount=0;\n");
		// The border table is built only when showWorkFormBorder is set; viewRowCount stays 0
		// otherwise, but it is only read inside this block.
		scriptSb.append("    if(formViewObject.showWorkFormBorder){\n");
		scriptSb.append("        var colHashMap=new hashMap();\n");
		// drawColBorderLine is a comma list of 1-based column numbers; when non-empty, only those
		// columns get a right border. Entries are compared as exact strings, so "1, 2" yields "
		// 2", which never matches '2'.
		scriptSb.append("        if(formViewObject.drawColBorderLine.length>0){\n");
		scriptSb.append("            var colLineArr=formViewObject.drawColBorderLine.split(',');\n");
		scriptSb.append("            for(var i=0;i<colLineArr.length;i++){\n");
		scriptSb.append("                colHashMap.put(colLineArr[i],colLineArr[i]);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var rowHashMap=new hashMap();\n");
		// drawRowBorderLine works the same way for bottom borders, by 1-based row number.
		scriptSb.append("        if(formViewObject.drawRowBorderLine.length>0){\n");
		scriptSb.append("            var rowLineArr=formViewObject.drawRowBorderLine.split(',');\n");
		scriptSb.append("            for(var i=0;i<rowLineArr.length;i++){\n");
		scriptSb.append("                rowHashMap.put(rowLineArr[i],rowLineArr[i]);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var horLineMap=new hashMap();\n");
		scriptSb.append("        var verLineMap=new hashMap();\n");
		// First pass over the children: mark the cells covered by multi-cell spans and find how
		// many rows the children reach.
		scriptSb.append("        for(var i=0;i<formViewCount;i++){\n");
		// MK holds "col,row,colCount,rowCount" with 0-based col and row; the parts stay strings
		// until arithmetic coerces them.
		scriptSb.append("            var subLocate=formViewMap[i].MK;\n");
		scriptSb.append("            var subLocateArray=subLocate.split(',');\n");
		scriptSb.append("            var colIndex=subLocateArray[0];\n");
		scriptSb.append("            var rowIndex=subLocateArray[1];\n");
		scriptSb.append("            var colCount=subLocateArray[2];\n");
		scriptSb.append("            var rowCount=subLocateArray[3];\n");
		// Spans mark every cell except their first column in horLineMap and every cell except
		// their first row in verLineMap, keyed "col,row". Span "1,0,2,2" marks horLineMap "2,0"
		// and "2,1", and verLineMap "1,1" and "2,1".
		scriptSb.append("            if(colCount>1 || rowCount>1){\n");
		// 1* makes the sum numeric; without it "1"+"2" would give "12".
		scriptSb.append("                var colMaxNum=colIndex*1+colCount*1;\n");
		scriptSb.append("                var rowMaxNum=rowIndex*1+rowCount*1;\n");
		scriptSb.append("                for(var ci=colIndex;ci<colMaxNum;ci++){\n");
		scriptSb.append("                    for(var ri=rowIndex;ri<rowMaxNum;ri++){\n");
		scriptSb.append("                        if(ci!=colIndex){\n");
		scriptSb.append("                            horLineMap.put(ci+','+ri,'OK');\n");
		scriptSb.append("                        }\n");
		scriptSb.append("                        if(ri!=rowIndex){\n");
		scriptSb.append("                            verLineMap.put(ci+','+ri,'OK');\n");
		scriptSb.append("                        }\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		// Tracks the deepest row any child reaches, e.g. "0,2,1,2" gives 4, for the last-row
		// bottom border decision.
		scriptSb.append("            var tmpViewCount=rowIndex*1+rowCount*1;\n");
		scriptSb.append("            if(tmpViewCount>viewRowCount){\n");
		scriptSb.append("                viewRowCount=tmpViewCount;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        formGridHtml=formGridHtml+'<table cellpadding=0 cellspacing=0 style=\"width:'+viewRect.width+'px;height:'+viewRect.height+'px;border:0px solid #ff0000;\">';\n");
		// The table has formRowCount rows by formColCount columns; each cell's right and bottom
		// borders are decided independently.
		scriptSb.append("        for(var i=0;i<formRowCount;i++){\n");
		scriptSb.append("            formGridHtml=formGridHtml+'<tr>';\n");
		scriptSb.append("            for(var j=0;j<formColCount;j++){\n");
		scriptSb.append("                var tdBorderStyle='';\n");
		scriptSb.append("                var showBorderBottom=true;\n");
		// With no explicit row list every row gets a bottom border; with one, only rows whose
		// 1-based number is listed.
		scriptSb.append("                if(rowHashMap.keyArray.length>0){\n");
		scriptSb.append("                    showBorderBottom=false;\n");
		scriptSb.append("                    if(rowHashMap.get(''+(i+1))!=null){\n");
		scriptSb.append("                        showBorderBottom=true;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		scriptSb.append("                var showBorderRight=true;\n");
		scriptSb.append("                if(colHashMap.keyArray.length>0){\n");
		scriptSb.append("                    showBorderRight=false;\n");
		scriptSb.append("                    if(colHashMap.get(''+(j+1))!=null){\n");
		scriptSb.append("                        showBorderRight=true;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		// The right border is suppressed when the cell to the right continues the same span. In
		// the span example, cell (1,0) finds "2,0" in horLineMap and loses its right border.
		scriptSb.append("                if(showBorderRight){\n");
		scriptSb.append("                    var rowObject=horLineMap.get((j+1)+','+i);\n");
		scriptSb.append("                    if(rowObject!=null){\n");
		scriptSb.append("                        showBorderRight=false;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		// Likewise the bottom border is dropped when the cell below belongs to the same span, e.g.
		// cell (1,0) finds "1,1" in verLineMap.
		scriptSb.append("                if(showBorderBottom){\n");
		scriptSb.append("                    var rowObject=verLineMap.get(j+','+(i+1));\n");
		scriptSb.append("                    if(rowObject!=null){\n");
		scriptSb.append("                        showBorderBottom=false;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		// The last column never gets a right border, leaving the outer edge to the container
		// border.
		scriptSb.append("                if(showBorderRight && j<formColCount-1){\n");
		scriptSb.append("                    tdBorderStyle=tdBorderStyle+'border-right:1px solid '+borderColor+';';\n");
		scriptSb.append("                }\n");
		scriptSb.append("                if(showBorderBottom){\n");
		// On the last grid row the bottom border is drawn only when the children reach fewer rows
		// than the grid holds; inner rows always qualify.
		scriptSb.append("                    if(viewRowCount<formRowCount || i<formRowCount-1){\n");
		scriptSb.append("                        tdBorderStyle=tdBorderStyle+'border-bottom:1px solid '+borderColor+';';\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		scriptSb.append("                formGridHtml=formGridHtml+'<td style=\"width:'+formColWidth+'px;height:'+formRowHeight+'px;'+tdBorderStyle+';\">&nbsp;</td>';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            formGridHtml=formGridHtml+'</tr>';\n");
		scriptSb.append("        }\n");
		// A second block of plain empty rows of the same size is appended to the same table.
		scriptSb.append("        for(var i=0;i<formRowCount;i++){\n");
		scriptSb.append("            formGridHtml=formGridHtml+'<tr>';\n");
		scriptSb.append("            for(var j=0;j<formColCount;j++){\n");
		scriptSb.append("                formGridHtml=formGridHtml+'<td>&nbsp;</td>';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            formGridHtml=formGridHtml+'</tr>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        formGridHtml=formGridHtml+'</table>';\n");
		scriptSb.append("    }\n");

		// Second pass over the children: compute each child's rectangle inside the container and
		// append its rendered markup.
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		//子控件位置
		scriptSb.append("        var subLocate=formViewMap[i].MK;\n");
		scriptSb.append("        var subViewObject=formViewMap[i].MV;\n");
		scriptSb.append("        var subLocateArray=subLocate.split(',');\n");
		scriptSb.append("        var colIndex=subLocateArray[0];\n");
		scriptSb.append("        var rowIndex=subLocateArray[1];\n");
		scriptSb.append("        var colCount=subLocateArray[2];\n");
		scriptSb.append("        var rowCount=subLocateArray[3];\n");
		scriptSb.append("        var subViewRect=new viewRectObject();\n");
		// Position is the cell origin plus the child's own margin plus half the grid gap. Col 1
		// with width 100, marginLeft 2 and gridHorGrap 4 gives x=100+2+2=104.
		scriptSb.append("        subViewRect.x=colIndex*formColWidth+1*subViewObject.marginLeft+formViewObject.gridHorGrap/2;\n");
		scriptSb.append("        subViewRect.y=rowIndex*formRowHeight+1*subViewObject.marginTop+formViewObject.gridVerGrap/2;\n");
		// Size is the spanned cells minus both margins and one full gap: 2 columns of 100 with
		// margins 2 and 2 and gap 4 give width 192.
		scriptSb.append("        subViewRect.width=colCount*formColWidth-subViewObject.marginLeft-subViewObject.marginRight-formViewObject.gridHorGrap;\n");
		scriptSb.append("        subViewRect.height=rowCount*formRowHeight-subViewObject.marginTop-subViewObject.marginBottom-formViewObject.gridVerGrap;\n");
		scriptSb.append("        var subViewClass=subViewObject.cnObj;\n");
		// cnObj selects the renderer by name: "show"+cnObj is called with the child and its
		// rectangle, so nested containers render through the same mechanism. A cnObj without a
		// matching function makes eval throw here.
		scriptSb.append("        formGridHtml=formGridHtml+eval('show'+subViewClass+'(subViewObject,subViewRect);');\n");
		scriptSb.append("    }\n");
		scriptSb.append("    formGridHtml=formGridHtml+'</div>';\n");
		scriptSb.append("    return formGridHtml;\n");
		scriptSb.append("}\n");
		//计算图形实际大小(宽度和高度)
		scriptSb.append("function getViewContainerFormGridSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
		scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
		// An explicit positive width and height win outright; otherwise width keeps the stored
		// value and height is derived from the children.
		scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
		scriptSb.append("        var viewSize=new viewSizeObject();\n");
		scriptSb.append("        viewSize.width=minWidth;\n");
		scriptSb.append("        viewSize.height=minHeight;\n");
		scriptSb.append("        return viewSize;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var formRowHeightScale=formViewObject.formRowHeightScale;\n");
		scriptSb.append("    if(formRowHeightScale=='')formRowHeightScale=1;\n");
		scriptSb.append("    if(formRowHeightScale<0)formRowHeightScale=1;\n");
		// Unlike the renderer, the gap is added in the height formula below rather than folded
		// into the row height.
		scriptSb.append("    var formRowHeight=formRowHeightScale*rowHeight;\n");
		scriptSb.append("    var formViewMap=formViewObject.viewMap;\n");
		scriptSb.append("    var formViewCount=formViewMap.length;\n");
		scriptSb.append("    var maxRowCount=0;\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        var subLocate=formViewMap[i].MK;\n");
		scriptSb.append("        var subLocateArray=subLocate.split(',');\n");
		scriptSb.append("        var rowIndex=subLocateArray[1];\n");
		scriptSb.append("        var rowCount=subLocateArray[3];\n");
		scriptSb.append("        if(1*rowIndex+1*rowCount>maxRowCount){\n");
		scriptSb.append("            maxRowCount=1*rowIndex+1*rowCount;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// Height is the rows reached times the row height plus gap: 3 rows at 30px with gap 4 give
		// 3*(30+4)=102; with no children it is 0.
		scriptSb.append("    minHeight=maxRowCount*(1*formRowHeight+1*formViewObject.gridVerGrap);\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=minWidth;\n");
		scriptSb.append("    viewSize.height=minHeight;\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		//控件容器输表格子控件
		scriptSb.append("function getViewContainerFormGridChildren(childrenArray,formViewObject){\n");
		scriptSb.append("    var formViewMap=formViewObject.viewMap;\n");
		scriptSb.append("    var formViewCount=formViewMap.length;\n");
		//子控件索引
		scriptSb.append("    var subViewMap=new hashMap();\n");
		scriptSb.append("    var formColCount=formViewObject.formColCount;\n");
		//子控件列表
		scriptSb.append("    var formRowCount=0;\n");
		scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
		scriptSb.append("        var subViewObject=formViewMap[i].MV;\n");
		// Entries without a view object are skipped, so they neither appear in the list nor extend
		// the row count.
		scriptSb.append("        if(subViewObject==null || subViewObject==undefined)continue;\n");
		scriptSb.append("        var subViewLocate=formViewMap[i].MK;\n");
		scriptSb.append("        var locateArray=subViewLocate.split(',');\n");
		scriptSb.append("        var colIndex=locateArray[0];\n");
		scriptSb.append("        var rowIndex=locateArray[1];\n");
		scriptSb.append("        var rowCount=locateArray[3];\n");
		// Linear index of the top-left cell: row 2, col 1 in a 4-column grid gives 2*4+1=9; string
		// keys match the lookup below.
		scriptSb.append("        var viewIndex=rowIndex*formColCount+1*colIndex;\n");
		scriptSb.append("        subViewMap.put(''+viewIndex,subViewObject);\n");
		scriptSb.append("        var viewRowCount=1*rowIndex+1*rowCount;\n");
		scriptSb.append("        if(viewRowCount>formRowCount)formRowCount=viewRowCount;\n");
		scriptSb.append("    }\n");
		// Walking every index from 0 to rows*cols-1 turns the keyed map back into row-major order.
		scriptSb.append("    var maxViewCount=formRowCount*formColCount;\n");
		scriptSb.append("    for(var i=0;i<maxViewCount;i++){\n");
		scriptSb.append("        var subViewObject=subViewMap.get(''+i);\n");
		scriptSb.append("        if(subViewObject==null || subViewObject==undefined)continue;\n");
		scriptSb.append("        childrenArray.push(subViewObject);\n");
		scriptSb.append("        var subViewModel=subViewObject;\n");
		scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");
		// Children whose type has no get…Children function make eval throw; the empty catch skips
		// them, and it also hides any other error raised while collecting.
		scriptSb.append("        try{\n");
		scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    };\n");
		scriptSb.append("}\n");
		// The caller receives the complete script text for all three functions.
		return scriptSb.toString();
	} 
}
