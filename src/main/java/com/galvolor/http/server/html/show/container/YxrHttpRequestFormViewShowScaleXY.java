/*
 * Produces the browser-side JavaScript for a container that holds at most one inner view and keeps
 * a fixed width-to-height ratio. The draw function emits an absolutely positioned div with border,
 * background and optional click handling. It then renders innerScaleView inside that div through
 * the show function named after the inner view's cnObj. The size function derives whichever
 * dimension is missing from scaleXNumber/scaleYNumber. The children function adds the inner view
 * and its descendants to a flat list.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Supplies one fragment of client script through the base class hook and keeps no state.
 */
public class YxrHttpRequestFormViewShowScaleXY extends AYxrHttpRequestFormViewShow{

	/**
	 * The generated function names use the ViewContainerScaleXY key, so a view whose cnObj is that
	 * key is drawn, measured and walked by these functions through eval.
	 */
	@Override
	public String getFormViewShowHtml()
	{
		final StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewContainerScaleXY(formViewObject,viewRect){\n");
		scriptSb.append("    var centerZoomHtml='';\n");
    	scriptSb.append("    var centerZoomStyle='';\n");
    	scriptSb.append("    centerZoomStyle=centerZoomStyle+'position:absolute;';\n");
    	scriptSb.append("    if(formViewObject.visibleValue==false){\n");	
        scriptSb.append("        centerZoomStyle=centerZoomStyle+'display:none;';\n");  	
        scriptSb.append("    }\n"); 
    	scriptSb.append("    centerZoomStyle=centerZoomStyle+'left:'+viewRect.x+'px;';\n");	//parent
    	scriptSb.append("    centerZoomStyle=centerZoomStyle+'top:'+viewRect.y+'px;';\n");  //parent
    	scriptSb.append("    centerZoomStyle=centerZoomStyle+'width:'+viewRect.width+'px;';\n");	//parent
    	scriptSb.append("    centerZoomStyle=centerZoomStyle+'height:'+viewRect.height+'px;';\n"); //parent
    	// The border color is resolved even when no border is drawn; it is only used in the
    	// bordered branch.
    	scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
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
        // The inner view is optional; without one the container renders as an empty styled div.
        scriptSb.append("    if(formViewObject.innerScaleView){\n");
        scriptSb.append("        var subViewModel=formViewObject.innerScaleView;\n"); 
        scriptSb.append("        var subViewClass=subViewModel.cnObj;\n");  //Get Sub View Show Html 
        scriptSb.append("        var subViewRect=new viewRectObject();\n");
        // Coordinates are relative to the container div because the inner view is nested in it.
        // The view fills the container less its margins, for example a 300x200 container with
        // margins of 10 places it at 10,10 with size 280x180.
        scriptSb.append("        subViewRect.x=subViewModel.marginLeft;\n");
        scriptSb.append("        subViewRect.y=subViewModel.marginTop;\n");
        scriptSb.append("        subViewRect.width=viewRect.width-subViewModel.marginLeft-subViewModel.marginRight;\n");
        scriptSb.append("        subViewRect.height=viewRect.height-subViewModel.marginTop-subViewModel.marginBottom;\n");
        scriptSb.append("        centerZoomHtml=centerZoomHtml+eval('show'+subViewClass+'(subViewModel,subViewRect);');\n");
        scriptSb.append("    }\n"); 	    
        scriptSb.append("    centerZoomHtml=centerZoomHtml+'</div>';\n");	    
        scriptSb.append("    return centerZoomHtml;\n"); 
    	scriptSb.append("}\n");  //end
    	// Returns the fixed size when both dimensions are positive. Otherwise the ratio fills in
    	// whatever is missing, and this layer adds no padding or margins.
    	scriptSb.append("function getViewContainerScaleXYSize(formViewObject,viewWidth,viewHeight){\n");  //Reference Param
    	scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
    	scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");    //Min Size Direct given
    	scriptSb.append("    if(minWidth>0 && minHeight>0){\n");  //absolute define 
    	scriptSb.append("        var viewSize=new viewSizeObject();\n");
    	scriptSb.append("        viewSize.width=minWidth;\n");
    	scriptSb.append("        viewSize.height=minHeight;\n");
        scriptSb.append("        return viewSize;\n");
    	scriptSb.append("    }\n");
    	// The rate is width over height, for example scaleXNumber 16 and scaleYNumber 9 with
    	// viewWidth 320 gives height 180. A given height of 90 gives width 160.
    	scriptSb.append("    var scaleRate=formViewObject.scaleXNumber/formViewObject.scaleYNumber;\n");  //width rate
    	scriptSb.append("    if(minWidth>0){\n");   //Given width
    	scriptSb.append("        minHeight=minWidth/scaleRate;\n");
    	scriptSb.append("    }else if(minHeight>0){\n");   //Given Height
    	scriptSb.append("        minWidth=minHeight*scaleRate;\n");
    	// With neither dimension given, the container takes the full reference width and its
    	// height follows from the ratio.
    	scriptSb.append("    }else{\n");
    	scriptSb.append("        minWidth=viewWidth;\n");            //Fit Reference Width
    	scriptSb.append("        minHeight=minWidth/scaleRate;\n");  //After Width
    	scriptSb.append("    }\n");
        scriptSb.append("    var viewSize=new viewSizeObject();\n");
        scriptSb.append("    viewSize.width=minWidth;\n");
        scriptSb.append("    viewSize.height=minHeight;\n");
        scriptSb.append("    return viewSize;\n");
        scriptSb.append("}\n"); //end
        // Adds the single inner view, then its descendants, to childrenArray. A missing or
        // throwing Children function leaves the inner view as a leaf because the error is
        // swallowed.
        scriptSb.append("function getViewContainerScaleXYChildren(childrenArray,formViewObject){\n");
        scriptSb.append("    if(formViewObject.innerScaleView){\n");
        scriptSb.append("        childrenArray.push(formViewObject.innerScaleView);\n");
        scriptSb.append("        var subViewModel=formViewObject.innerScaleView;\n");
        scriptSb.append("        var viewClassName=subViewModel.cnObj;\n");    
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,subViewModel);');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n"); //end		
	    return scriptSb.toString();
	}
}
