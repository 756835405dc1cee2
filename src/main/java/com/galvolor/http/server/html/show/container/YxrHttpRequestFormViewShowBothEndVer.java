/*
 * Builds, as one JavaScript source string, three browser-side functions for a container that
 * stacks an optional top, center and bottom child view vertically. The show function emits an
 * absolutely positioned div, gives the center child its measured natural height, splits the
 * remaining height between top and bottom by their scale values, and renders each child by calling
 * a function whose name is built from the child's cnObj. The size function returns the fixed size
 * when both dimensions are set, otherwise adds up child heights, margins, padding and gaps. The
 * children function flattens the whole subtree into a caller-supplied array.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Supplies the client-side script for the top/center/bottom vertical container; it holds no state
 * of its own.
 */
public class YxrHttpRequestFormViewShowBothEndVer extends AYxrHttpRequestFormViewShow {
    public YxrHttpRequestFormViewShowBothEndVer() {
        super();
    }

    /**
     * Despite the method name, the returned text is JavaScript function definitions rather than
     * markup, built fresh on every call.
     */
    @Override
    public String getFormViewShowHtml() {
        StringBuffer scriptSb = new StringBuffer();
        // Returns the container's HTML as a string; viewRect gives the container's x, y, width and
        // height in pixels, which are written directly into the inline style.
        scriptSb.append("function showViewContainerBothEndVer(formViewObject,viewRect){\n");
        scriptSb.append("    var bothEndVerHtml='';\n");
        scriptSb.append("    var bothEndVerStyle='';\n");
        scriptSb.append("    bothEndVerStyle=bothEndVerStyle+'position:absolute;';\n");
        // A hidden view is still emitted with display:none, so its element and uuid stay in the
        // page.
        scriptSb.append("    if(formViewObject.visibleValue==false){\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'display:none;';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    bothEndVerStyle=bothEndVerStyle+'left:'+viewRect.x+'px;';\n");
        scriptSb.append("    bothEndVerStyle=bothEndVerStyle+'top:'+viewRect.y+'px;';\n");
        scriptSb.append("    bothEndVerStyle=bothEndVerStyle+'width:'+viewRect.width+'px;';\n");
        scriptSb.append("    bothEndVerStyle=bothEndVerStyle+'height:'+viewRect.height+'px;';\n");
        scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
        // Without a border the plain backgroundColor is used. With a border, borderFillColor is
        // used, plus a 1px solid border and four radius values in CSS order (top-left, top-right,
        // bottom-right, bottom-left). Each value is 6px when its flag is truthy and 0px otherwise.
        scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+getViewBackground(formViewObject.backgroundColor);\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+getViewBackground(formViewObject.borderFillColor);\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'border:1px solid '+borderColor+';';\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'border-radius:';\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
        scriptSb.append("    }\n");
        // This background shorthand comes later in the same style attribute, so it takes
        // precedence over any background properties added above; images are served from the
        // /yxrresource/ path.
        scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var hasClickAction=false;\n");
        // The pointer cursor and the onclick handler are added only when both conditions hold;
        // otherwise the div gets a default cursor and no handler.
        scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'cursor:pointer;';\n");
        scriptSb.append("        hasClickAction=true;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        bothEndVerStyle=bothEndVerStyle+'cursor:default;';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(hasClickAction){\n");
        scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
        // The serialized action and the view's uuid are passed to executeClickAction as two quoted
        // string arguments inside the onclick attribute.
        scriptSb.append("        bothEndVerHtml=bothEndVerHtml+'<div id=\"'+formViewObject.uuid+'\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+bothEndVerStyle+'\">';\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        bothEndVerHtml=bothEndVerHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+bothEndVerStyle+'\">';\n");
        scriptSb.append("    }\n");
        // The content box lies inside the padding; the children are laid out within it.
        scriptSb.append("    var viewWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
        scriptSb.append("    var viewHeight=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;\n");
        scriptSb.append("    var topViewHeight=0;\n");
        scriptSb.append("    var centerViewHeight=0;\n");
        scriptSb.append("    var bottomViewHeight=0;\n");
        // The center child is measured first because its height is fixed by its own natural size
        // plus margins; top and bottom then share whatever height is left.
        scriptSb.append("    if(formViewObject.centerEndView){\n");
        scriptSb.append("        var centerViewClass=formViewObject.centerEndView.cnObj;\n");
        scriptSb.append("        var centerViewSize=eval('get'+centerViewClass+'Size(formViewObject.centerEndView,viewRect.width,rowHeight);');\n");
        scriptSb.append("        centerViewHeight=1*centerViewSize.height+1*formViewObject.centerEndView.marginTop+1*formViewObject.centerEndView.marginBottom;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var bothViewCount=0;\n");
        scriptSb.append("    if(formViewObject.topEndView)bothViewCount++;\n");
        scriptSb.append("    if(formViewObject.centerEndView)bothViewCount++;\n");
        scriptSb.append("    if(formViewObject.bottomEndView)bothViewCount++;\n");
        // Example: viewHeight 300, center height 100, all three children present and gridVerGrap
        // 10 give 300-100-2*10 = 180 for top and bottom together.
        scriptSb.append("    var topBottomHeight=viewHeight-centerViewHeight;\n");
        scriptSb.append("    if(bothViewCount>1)topBottomHeight=topBottomHeight-(bothViewCount-1)*formViewObject.gridVerGrap;\n");
        // The 1* factors turn possibly string-typed values into numbers, so + adds instead of
        // concatenating.
        scriptSb.append("    var bothTotalScale=1*formViewObject.topEndScale+1*formViewObject.bottomEndScale;\n");
        scriptSb.append("    if(formViewObject.topEndView){\n");
        scriptSb.append("        if(formViewObject.bottomEndView){\n");
        // Continuing the example with topEndScale 1 and bottomEndScale 2: the top gets 180*1/3 =
        // 60. When there is no bottom child, the top takes the whole remainder.
        scriptSb.append("            topViewHeight=topBottomHeight*formViewObject.topEndScale/bothTotalScale;\n");
        scriptSb.append("        }else{\n");
        scriptSb.append("            topViewHeight=topBottomHeight;\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var topViewClass=formViewObject.topEndView.cnObj;\n");
        scriptSb.append("        var subViewRect=new viewRectObject();\n");
        // These coordinates are relative to the container div, which is the positioned ancestor of
        // the absolutely positioned child. Margins are taken out of the slot, so the child's own
        // rect shrinks by them.
        scriptSb.append("        subViewRect.x=1*formViewObject.topEndView.marginLeft+1*formViewObject.paddingLeft;\n");
        scriptSb.append("        subViewRect.y=1*formViewObject.topEndView.marginTop+1*formViewObject.paddingTop;\n");
        scriptSb.append("        subViewRect.width=viewWidth-1*formViewObject.topEndView.marginLeft-1*formViewObject.topEndView.marginRight;\n");
        scriptSb.append("        subViewRect.height=topViewHeight-formViewObject.topEndView.marginTop-formViewObject.topEndView.marginBottom;\n");
        // Each child type is dispatched by name, so show plus the child's cnObj must name a global
        // function with the same (view, rect) signature.
        scriptSb.append("        var borderTopHtml=eval('show'+topViewClass+'(formViewObject.topEndView,subViewRect);');\n");
        scriptSb.append("        bothEndVerHtml=bothEndVerHtml+borderTopHtml;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.centerEndView){\n");
        scriptSb.append("        var centerViewClass=formViewObject.centerEndView.cnObj;\n");
        scriptSb.append("        var subViewRect=new viewRectObject();\n");
        scriptSb.append("        subViewRect.x=1*formViewObject.centerEndView.marginLeft+1*formViewObject.paddingLeft;\n");
        // The center child sits below the top slot; topViewHeight is 0 when there is no top child,
        // so the center then starts at the top padding.
        scriptSb.append("        subViewRect.y=1*formViewObject.centerEndView.marginTop+1*formViewObject.paddingTop+1*topViewHeight;\n");
        scriptSb.append("        subViewRect.width=viewWidth-1*formViewObject.centerEndView.marginLeft-1*formViewObject.centerEndView.marginRight;\n");
        scriptSb.append("        subViewRect.height=centerViewHeight-formViewObject.centerEndView.marginTop-formViewObject.centerEndView.marginBottom;\n");
        // The gap is added only when a top child actually precedes the center one.
        scriptSb.append("        if(formViewObject.topEndView){\n");
        scriptSb.append("            subViewRect.y=1*subViewRect.y+1*formViewObject.gridVerGrap\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var borderTopHtml=eval('show'+centerViewClass+'(formViewObject.centerEndView,subViewRect);');\n");
        scriptSb.append("        bothEndVerHtml=bothEndVerHtml+borderTopHtml;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.bottomEndView){\n");
        scriptSb.append("        if(formViewObject.topEndView){\n");
        // With scales 1 and 2 and 180 to share, the bottom gets 180*2/3 = 120; with no top child
        // it takes the whole remainder.
        scriptSb.append("            bottomViewHeight=topBottomHeight*formViewObject.bottomEndScale/bothTotalScale;\n");
        scriptSb.append("        }else{\n");
        scriptSb.append("            bottomViewHeight=topBottomHeight;\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var bottomViewClass=formViewObject.bottomEndView.cnObj;\n");
        scriptSb.append("        var subViewRect=new viewRectObject();\n");
        scriptSb.append("        subViewRect.x=1*formViewObject.bottomEndView.marginLeft+1*formViewObject.paddingLeft;\n");
        // The bottom child is anchored to the container's bottom edge rather than stacked after
        // the center. In the example this gives y = 300-0-120 = 180, after the top (0 to 60), a
        // 10px gap, the center (70 to 170) and another 10px gap.
        scriptSb.append("        subViewRect.y=viewRect.height-formViewObject.paddingBottom-bottomViewHeight+1*formViewObject.bottomEndView.marginTop;\n");
        scriptSb.append("        subViewRect.width=viewWidth-1*formViewObject.bottomEndView.marginLeft-1*formViewObject.bottomEndView.marginRight;\n");
        scriptSb.append("        subViewRect.height=bottomViewHeight-formViewObject.bottomEndView.marginTop-formViewObject.bottomEndView.marginBottom;\n");
        scriptSb.append("        var borderTopHtml=eval('show'+bottomViewClass+'(formViewObject.bottomEndView,subViewRect);');\n");
        scriptSb.append("        bothEndVerHtml=bothEndVerHtml+borderTopHtml;\n");
        scriptSb.append("    }\n");
        // Closes the container div opened by one of the two branches above; the child markup sits
        // between the two tags.
        scriptSb.append("    bothEndVerHtml=bothEndVerHtml+'</div>';\n");
        scriptSb.append("    return bothEndVerHtml;\n");
        scriptSb.append("}\n");

        // Returns a viewSizeObject holding the container's preferred width and height. viewWidth
        // is passed through to the child size functions, and rowHeight is resolved from the
        // surrounding script scope.
        scriptSb.append("function getViewContainerBothEndVerSize(formViewObject,viewWidth,viewHeight){\n");
        scriptSb.append("    var minWidth=formViewObject.viewWidth;\n");
        scriptSb.append("    var minHeight=formViewObject.viewHeight;\n");
        // When both dimensions are fixed, the function returns early and no child is measured.
        scriptSb.append("    if(minWidth>0 && minHeight>0){\n");
        scriptSb.append("        var viewSize=new viewSizeObject();\n");
        scriptSb.append("        viewSize.width=minWidth;\n");
        scriptSb.append("        viewSize.height=minHeight;\n");
        scriptSb.append("        return viewSize;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var subViewCount=0;\n");
        scriptSb.append("    if(formViewObject.topEndView){\n");
        scriptSb.append("        var topEndViewClass=formViewObject.topEndView.cnObj;\n");
        scriptSb.append("        var topEndViewSize=eval('get'+topEndViewClass+'Size(formViewObject.topEndView,viewWidth,rowHeight);');\n");
        // Each present child adds its natural height plus its vertical margins; the sum starts
        // from viewHeight, which is non-positive whenever this point is reached with the height
        // unset.
        scriptSb.append("        minHeight=1*minHeight+1*topEndViewSize.height;\n");
        scriptSb.append("        minHeight=1*minHeight+1*formViewObject.topEndView.marginTop+1*formViewObject.topEndView.marginBottom;\n");
        scriptSb.append("        subViewCount++;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.centerEndView){\n");
        scriptSb.append("        var centerEndViewClass=formViewObject.centerEndView.cnObj;\n");
        scriptSb.append("        var centerEndViewSize=eval('get'+centerEndViewClass+'Size(formViewObject.centerEndView,viewWidth,rowHeight);');\n");
        scriptSb.append("        minHeight=1*minHeight+1*centerEndViewSize.height;\n");
        scriptSb.append("        minHeight=1*minHeight+1*formViewObject.centerEndView.marginTop+1*formViewObject.centerEndView.marginBottom;\n");
        scriptSb.append("        subViewCount++;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.bottomEndView){\n");
        scriptSb.append("        var bottomEndViewClass=formViewObject.bottomEndView.cnObj;\n");
        scriptSb.append("        var bottomEndViewSize=eval('get'+bottomEndViewClass+'Size(formViewObject.bottomEndView,viewWidth,rowHeight);');\n");
        scriptSb.append("        minHeight=1*minHeight+1*bottomEndViewSize.height;\n");
        scriptSb.append("        minHeight=1*minHeight+1*formViewObject.bottomEndView.marginTop+1*formViewObject.bottomEndView.marginBottom;\n");
        scriptSb.append("        subViewCount++;\n");
        scriptSb.append("    }\n");
        // Width is never derived from the children: an unset (non-positive) viewWidth is added to
        // the horizontal padding, and a positive one is used as is.
        scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
        scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
        scriptSb.append("    }\n");
        // A positive viewHeight replaces the summed child heights. Otherwise padding and one gap
        // between each pair of adjacent children are added. Example: child heights 40, 100 and 60
        // with no margins, padding 5 top and bottom, and gap 10 give 0+200+10+20 = 230.
        scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
        scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*formViewObject.paddingBottom;\n");
        scriptSb.append("        if(subViewCount>1){;\n");
        scriptSb.append("            minHeight=1*minHeight+(subViewCount-1)*formViewObject.gridVerGrap;\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var viewSize=new viewSizeObject();\n");
        scriptSb.append("    viewSize.width=minWidth;\n");
        scriptSb.append("    viewSize.height=minHeight;\n");
        scriptSb.append("    return viewSize;\n");
        scriptSb.append("}\n");

        // Appends each present child to childrenArray in top, center, bottom order, each
        // immediately followed by its own descendants, giving a pre-order flattening of the
        // subtree.
        scriptSb.append("function getViewContainerBothEndVerChildren(childrenArray,formViewObject){\n");
        scriptSb.append("    if(formViewObject.topEndView){\n");
        scriptSb.append("        childrenArray.push(formViewObject.topEndView);\n");
        scriptSb.append("        var viewClassName=formViewObject.topEndView.cnObj;\n");
        // The name built from cnObj may not exist for view types that have no children function;
        // the resulting error is swallowed, so such a child is listed without descendants.
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,formViewObject.topEndView);');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.centerEndView){\n");
        scriptSb.append("        childrenArray.push(formViewObject.centerEndView);\n");
        scriptSb.append("        var viewClassName=formViewObject.centerEndView.cnObj;\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,formViewObject.centerEndView);');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.bottomEndView){\n");
        scriptSb.append("        childrenArray.push(formViewObject.bottomEndView);\n");
        scriptSb.append("        var viewClassName=formViewObject.bottomEndView.cnObj;\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,formViewObject.bottomEndView);');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");

        // The three function definitions are concatenated into one string and returned to the
        // caller.
        return scriptSb.toString();
    }
}
