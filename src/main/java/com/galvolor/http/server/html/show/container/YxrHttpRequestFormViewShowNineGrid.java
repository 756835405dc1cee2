/*
 * Produces, as one string, the browser-side JavaScript for a grid container: a draw function that
 * emits an absolutely positioned div and lays each child view into equal cells row by row, a size
 * function that measures the grid's preferred size, and a function that collects all descendants.
 * The draw function first calls the size function to place the grid block inside its rectangle. It
 * then reaches each child's own show function by building that function's name from the child's
 * cnObj and running it through eval. The size function reaches each child's size function the same
 * way.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Supplies one fragment of client script through the base class's getFormViewShowHtml hook; it
 * keeps no state, so every call returns the same text.
 */
public class YxrHttpRequestFormViewShowNineGrid extends AYxrHttpRequestFormViewShow{

	/**
	 * The generated names follow the show<cnObj>, get<cnObj>Size and get<cnObj>Children pattern
	 * that the script itself uses with eval, so a child whose cnObj is ViewContainerNineGrid is
	 * drawn, measured and walked by the functions built here.
	 */
	@Override
	public String getFormViewShowHtml()
	{
		final StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewContainerNineGrid(formViewObject,viewRect){\n");
    	scriptSb.append("    var nineGridHtml='';\n");
    	scriptSb.append("    var nineGridStyle='';\n");
    	scriptSb.append("    nineGridStyle=nineGridStyle+'position:absolute;';\n");
    	// A hidden grid still emits its full markup with display:none, so its children are
    	// generated as well.
    	scriptSb.append("    if(formViewObject.visibleValue==false){\n");	
        scriptSb.append("        nineGridStyle=nineGridStyle+'display:none;';\n");  	
        scriptSb.append("    }\n"); 
    	scriptSb.append("    nineGridStyle=nineGridStyle+'left:'+viewRect.x+'px;';\n");
    	scriptSb.append("    nineGridStyle=nineGridStyle+'top:'+viewRect.y+'px;';\n");
    	scriptSb.append("    nineGridStyle=nineGridStyle+'width:'+viewRect.width+'px;';\n");
    	scriptSb.append("    nineGridStyle=nineGridStyle+'height:'+viewRect.height+'px;';\n");
    	// With no border, backgroundColor fills the div. With a border, borderFillColor fills it,
    	// and the four radius flags fill the CSS border-radius corners in CSS order: top-left,
    	// top-right, bottom-right, bottom-left. Each corner gets 6px or 0px.
    	scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
    	scriptSb.append("        nineGridStyle=nineGridStyle+getViewBackground(formViewObject.backgroundColor);\n");
    	scriptSb.append("    }else{\n");
    	scriptSb.append("        nineGridStyle=nineGridStyle+getViewBackground(formViewObject.borderFillColor);\n");
    	scriptSb.append("        nineGridStyle=nineGridStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
	    scriptSb.append("        nineGridStyle=nineGridStyle+'border-radius:';\n"); 
	    scriptSb.append("        nineGridStyle=nineGridStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
	    scriptSb.append("        nineGridStyle=nineGridStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
	    scriptSb.append("        nineGridStyle=nineGridStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
	    scriptSb.append("        nineGridStyle=nineGridStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
    	scriptSb.append("    }\n");
    	// This is appended after the fill, so this later background shorthand overrides any
    	// earlier background setting.
    	scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
    	scriptSb.append("        nineGridStyle=nineGridStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
    	scriptSb.append("    }\n");
        // A click handler and pointer cursor are added only when the action needs executing and
        // noManEdit is set; otherwise the cursor is default and no onclick is emitted.
        scriptSb.append("    var hasClickAction=false;\n");
        scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
        scriptSb.append("        nineGridStyle=nineGridStyle+'cursor:pointer;';\n");
        scriptSb.append("        hasClickAction=true;\n");
        scriptSb.append("    }else{\n"); 
        scriptSb.append("        nineGridStyle=nineGridStyle+'cursor:default;';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(hasClickAction){\n");
        scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
        // The action is serialized to a JSON string and passed with the view's uuid into
        // executeClickAction from the onclick attribute.
        scriptSb.append("        nineGridHtml=nineGridHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+nineGridStyle+'\">';\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        nineGridHtml=nineGridHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+nineGridStyle+'\">';\n");
        scriptSb.append("    }\n");
    	// The grid block's size comes from the size function measured against this container's own
    	// rectangle. The block is then placed in the rectangle: centered by default, for example
    	// width 600 with a 400-wide block gives left 100.
    	scriptSb.append("    var nineGridMinSize=getViewContainerNineGridSize(formViewObject,viewRect.width,viewRect.height);\n");
    	scriptSb.append("    var nineGridLeft=viewRect.width/2-nineGridMinSize.width/2;\n");   //reference center
    	// gridHorAlign 0 pins the block at paddingLeft, 2 moves it toward the right edge, and any
    	// other value keeps the centered position; gridVerAlign below works the same for the top.
    	scriptSb.append("    if(formViewObject.gridHorAlign==0){\n");
    	scriptSb.append("        nineGridLeft=formViewObject.paddingLeft;\n");
    	scriptSb.append("    }else if(formViewObject.gridHorAlign==2){\n");
    	scriptSb.append("        nineGridLeft=1*viewRect.width+1*formViewObject.paddingLeft-nineGridMinSize.width;\n");
    	scriptSb.append("    }\n");
    	scriptSb.append("    var nineGridTop=viewRect.height/2-nineGridMinSize.height/2;\n");   //reference center
    	scriptSb.append("    if(formViewObject.gridVerAlign==0){\n");
    	scriptSb.append("        nineGridTop=formViewObject.paddingTop;\n");
    	scriptSb.append("    }else if(formViewObject.gridVerAlign==2){\n");
    	scriptSb.append("        nineGridTop=1*viewRect.height+1*formViewObject.paddingTop-nineGridMinSize.height;\n");
    	scriptSb.append("    }\n");
    	scriptSb.append("    var formViewList=formViewObject.viewList;\n");
    	scriptSb.append("    var formViewCount=formViewList.length;\n"); 
    	scriptSb.append("    var gridRowNum=0;\n");   				
    	scriptSb.append("    var gridRowHeight=0;\n");   			
    	scriptSb.append("    var gridColNum=formViewObject.gridColNum;\n");   				
    	scriptSb.append("    var gridColWidth=0;\n");   			
    	// A gridColNum of 0 means the column count comes from a fixed column width, for example
    	// width 500 with gridColWidth 120 gives parseInt(4.16) = 4 columns. Otherwise the width is
    	// split evenly, for example 600 over 3 columns gives 200.
    	scriptSb.append("    if(gridColNum==0){\n");          
        scriptSb.append("        gridColWidth=formViewObject.gridColWidth;\n");      
        scriptSb.append("        gridColNum=parseInt(viewRect.width/gridColWidth);\n");                
        scriptSb.append("    }\n");          
        scriptSb.append("    if(gridColWidth==0){\n");          
        scriptSb.append("        gridColWidth=viewRect.width/gridColNum;\n");      
        scriptSb.append("    }\n");     
        // This is ceiling division written with floats. For 7 views in 3 columns, (7+3-1)/3 = 3,
        // and parseInt keeps 3 rows.
        scriptSb.append("    gridRowNum=(1*formViewCount+1*gridColNum-1)/gridColNum;\n");
        scriptSb.append("    gridRowNum=parseInt(gridRowNum);\n");  
        // Every row gets the same share of the block height, whatever each child measured.
        scriptSb.append("    gridRowHeight=nineGridMinSize.height/gridRowNum;\n");
    	scriptSb.append("    var subGridLeft=nineGridLeft;\n"); 
    	scriptSb.append("    var subGridTop=nineGridTop;\n");
    	// The gap is taken out of each cell, and half of it is added to the cell's offset, so the
    	// gap splits evenly on both sides. For example, column width 200 with gap 10 gives a
    	// 190-wide child starting 5px in.
    	scriptSb.append("    var subGridWidth=gridColWidth-formViewObject.gridHorGrap;\n");
    	scriptSb.append("    var subGridHeight=gridRowHeight-formViewObject.gridVerGrap;\n");
    	scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
    	scriptSb.append("        var subViewRect=new viewRectObject();\n");   
    	// Multiplying by 1 forces numeric addition, so fields that arrive as strings are not
    	// concatenated.
    	scriptSb.append("        subViewRect.x=1*subGridLeft+1*formViewObject.gridHorGrap/2+1*formViewList[i].marginLeft;\n");
        scriptSb.append("        subViewRect.y=1*subGridTop+1*formViewObject.gridVerGrap/2+1*formViewList[i].marginTop;\n");
        scriptSb.append("        subViewRect.width=subGridWidth-formViewList[i].marginLeft-formViewList[i].marginRight;\n"); 
        scriptSb.append("        subViewRect.height=subGridHeight-formViewList[i].marginTop-formViewList[i].marginBottom;\n"); 
        // The child's cnObj selects which show function draws it, and that function's HTML is
        // appended inside this grid's div.
        scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");  //Get Sub View Show Html
        scriptSb.append("        nineGridHtml=nineGridHtml+eval('show'+subViewClass+'(formViewList[i],subViewRect);');\n");
        // After the last column the position wraps to the next row. With 3 columns, i = 2, 5, 8
        // end a row.
        scriptSb.append("        if((i+1)%gridColNum==0){\n");   //Next Every Row Start Left
        scriptSb.append("            subGridLeft=nineGridLeft;\n");  
        scriptSb.append("            subGridTop=1*subGridTop+1*gridRowHeight;\n");  //Move Top To Next Row
        scriptSb.append("        }else{\n");     //Just Next Col Right
        scriptSb.append("            subGridLeft=1*subGridLeft+1*gridColWidth;\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");              
	    // The closing tag comes after all children, so they nest inside the absolutely positioned
	    // grid div and their x and y are relative to it.
	    scriptSb.append("    nineGridHtml=nineGridHtml+'</div>';\n");
        scriptSb.append("    return nineGridHtml;\n");
	    scriptSb.append("}\n");//end
	    // Returns the container's fixed size when both viewWidth and viewHeight are positive.
	    // Otherwise it derives the size from the grid's columns and tallest child.
	    scriptSb.append("function getViewContainerNineGridSize(formViewObject,viewWidth,viewHeight){\n");  //Reference Param
    	scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
    	scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");    //Min Size Direct given
    	scriptSb.append("    if(minWidth>0 && minHeight>0){\n");  //absolute define 
    	scriptSb.append("        var viewSize=new viewSizeObject();\n");
    	scriptSb.append("        viewSize.width=minWidth;\n");
    	scriptSb.append("        viewSize.height=minHeight;\n");
        scriptSb.append("        return viewSize;\n");
    	scriptSb.append("    }\n");
    	// Columns are resolved exactly as in the draw function, but from the reference width
    	// passed in, so both functions agree on the layout.
    	scriptSb.append("    var formViewList=formViewObject.viewList;\n");
    	scriptSb.append("    var formViewCount=formViewList.length;\n");
    	scriptSb.append("    var gridRowNum=0;\n");
    	scriptSb.append("    var gridColWidth=0;\n");
    	scriptSb.append("    var gridColNum=formViewObject.gridColNum;\n");
    	scriptSb.append("    if(gridColNum==0){\n");          
        scriptSb.append("        gridColWidth=formViewObject.gridColWidth;\n");      
        scriptSb.append("        gridColNum=parseInt(viewWidth/gridColWidth);\n");                
        scriptSb.append("    }\n");          
        scriptSb.append("    if(gridColWidth==0){\n");          
        scriptSb.append("        gridColWidth=viewWidth/gridColNum;\n");      
        scriptSb.append("    }\n");      
        scriptSb.append("    gridRowNum=(1*formViewCount+1*gridColNum-1)/gridColNum;\n");
        scriptSb.append("    gridRowNum=parseInt(gridRowNum);\n");    
        scriptSb.append("    var gridRowHeight=rowHeight;\n"); 
        // Each child is measured at the column width through its own size function, and its
        // vertical margins are added. The tallest result sets a single row height shared by every
        // row.
        scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
        scriptSb.append("        var subViewClass=formViewList[i].cnObj;\n");  //Get Sub View Size
        scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],gridColWidth,viewHeight);');\n");
        scriptSb.append("        var subViewHeight=1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
        scriptSb.append("        if(subViewHeight>gridRowHeight){\n");
        scriptSb.append("            gridRowHeight=subViewHeight;\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n"); 
        // One vertical gap is added per row, matching the gap the draw function subtracts from
        // each cell.
        scriptSb.append("    gridRowHeight=1*gridRowHeight+1*formViewObject.gridVerGrap;\n");
    	// With fewer views than columns, only the used columns count toward width, for example 2
    	// views in 4 columns of 100 gives 200.
    	scriptSb.append("    var minColNum=Math.min(gridColNum,formViewCount);\n"); 
    	scriptSb.append("    minWidth=parseInt(minColNum*gridColWidth);\n"); 
    	scriptSb.append("    minHeight=parseInt(gridRowNum*gridRowHeight);\n");
    	// Padding is added only to a dimension the container does not fix; a positive viewWidth or
    	// viewHeight replaces the computed value outright.
    	scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");   //Just Child Define
        scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");   //Just Child Define
        scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var viewSize=new viewSizeObject();\n");
        scriptSb.append("    viewSize.width=minWidth;\n");
        scriptSb.append("    viewSize.height=minHeight;\n");
        scriptSb.append("    return viewSize;\n");
        scriptSb.append("}\n"); //end
        // Appends every descendant to childrenArray in pre-order, each child followed by its own
        // descendants. A child whose Children function is absent or throws is kept as a leaf
        // because the error is swallowed.
        scriptSb.append("function getViewContainerNineGridChildren(childrenArray,formViewObject){\n");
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
        scriptSb.append("}\n"); //end		
	    return scriptSb.toString();
	}
}
