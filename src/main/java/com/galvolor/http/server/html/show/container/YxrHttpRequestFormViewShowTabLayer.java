/*
 * Builds, as one JavaScript source string, the browser code that renders a tab layer container and
 * animates switching between its tabs. The script declares page-global maps keyed by each
 * container's uuid (selected index, tab count, model). showViewContainerTabLayer fills these maps
 * while rendering, and the value, click and animation functions read them later. Rendering makes a
 * head strip of clickable titles with a sliding highlight, plus a clipped body whose wide table
 * holds one pane per child view. Each child is drawn by an eval-built call to 'show' plus its
 * cnObj. A tab switch goes through setTabSelectedIndex, which sets shared animation globals and
 * repeats moveTabSelectedIndex by setTimeout until the slide and the body reach their targets.
 */
package com.galvolor.http.server.html.show.container;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 显示分层布局Dom对象的超文本
 *
 */

public class YxrHttpRequestFormViewShowTabLayer extends AYxrHttpRequestFormViewShow {

    /**
     * 分层布局的脚本
     */
    @Override
    public String getFormViewShowHtml() {
        // The top-level var statements run once when the script loads, so the maps and constants
        // below are shared by every tab layer on the page; per-container data is kept apart only
        // by the uuid keys.
        StringBuffer scriptSb = new StringBuffer();
        scriptSb.append("var tabSlideBlankHeight=3;\n");//分层选中的象牙槽的顶部和底部的空白高度，避免紧靠标签
        scriptSb.append("var tabSlideCellWidth=20;\n");//分层选中的象牙槽左右有20px间距跟前一个标签和后一个标签隔开
        scriptSb.append("var tabSlideLabelWidth=80;\n");//分层选中的象牙槽宽度
        //分层布局的标题图标的宽度和高度
        scriptSb.append("var headIconWidth=rowHeight*2/3;\n");
        // Icons are two thirds of the global rowHeight; if rowHeight were 30 each icon would be 20
        // by 20 px.
        scriptSb.append("var headIconHeight=rowHeight*2/3;\n");
        //记录当前分层点中的序号
        scriptSb.append("var tabClickIndexMap=new hashMap();\n");
        //记录当前分层的数量
        scriptSb.append("var tabIndexCountMap=new hashMap();\n");
        //记录分层模型
        scriptSb.append("var tabLayerModelMap=new hashMap();\n");
        //显示分层布局，输入参数：formViewObject:分层布局对象，viewRect：分层布局的上级容器为其设置的分层布局的边界
        scriptSb.append("function showViewContainerTabLayer(formViewObject,viewRect){\n");
        //将分层布局的Div标签装入htmlBuffer
        scriptSb.append("    var tabLayerHtml='';\n");
        //设置分层布局的Style
        scriptSb.append("    var tabLayerStyle='';\n");
        // Absolute positioning places the container at viewRect, which the parent supplies
        // relative to itself.
        scriptSb.append("    tabLayerStyle=tabLayerStyle+'position:absolute;';\n");
        //根据布局的显示状态设置显示
        scriptSb.append("    if(formViewObject.visibleValue==false){\n");
        scriptSb.append("        tabLayerStyle=tabLayerStyle+'display:none;';\n");
        scriptSb.append("    }\n");
        //设置布局的标签边界
        scriptSb.append("    tabLayerStyle=tabLayerStyle+'left:'+viewRect.x+'px;';\n");
        scriptSb.append("    tabLayerStyle=tabLayerStyle+'top:'+viewRect.y+'px;';\n");
        scriptSb.append("    tabLayerStyle=tabLayerStyle+'width:'+viewRect.width+'px;';\n");
        scriptSb.append("    tabLayerStyle=tabLayerStyle+'height:'+viewRect.height+'px;';\n");
        //设置分层布局的边框和背景样式
        //边框颜色
        scriptSb.append("    var borderColor=getViewBorderColor(formViewObject.borderStrokeColor);\n");
        //背景颜色
        scriptSb.append("    if(formViewObject.showContainerBorder==false){\n");
        // Without a border only the plain background applies; with one, the fill colour, a 1px
        // border and per-corner radii are added, each corner being 6px or 0px.
        scriptSb.append("        tabLayerStyle=tabLayerStyle+getViewBackground(formViewObject.backgroundColor);\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        tabLayerStyle=tabLayerStyle+getViewBackground(formViewObject.borderFillColor);\n");
        scriptSb.append("        tabLayerStyle=tabLayerStyle+'border:1px solid '+borderColor+';';\n");
        //边框圆角
        scriptSb.append("        tabLayerStyle=tabLayerStyle+'border-radius:';\n");
        //西北角
        scriptSb.append("        tabLayerStyle=tabLayerStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
        //东北角
        scriptSb.append("        tabLayerStyle=tabLayerStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
        //东南角
        scriptSb.append("        tabLayerStyle=tabLayerStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
        //西南角
        scriptSb.append("        tabLayerStyle=tabLayerStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
        scriptSb.append("    }\n");
        //背景图片
        scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
        // This declaration comes after the one from getViewBackground, and in CSS a later
        // background shorthand wins, so a back image replaces the background set above.
        scriptSb.append("        tabLayerStyle=tabLayerStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
        scriptSb.append("    }\n");
        //是否可以点击选中分层布局事件
        scriptSb.append("    var hasClickAction=false;\n");
        // Title clicks run the configured action only when needActionExecute accepts clickAction
        // and noManEdit is truthy; otherwise a click just switches the tab.
        scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
        scriptSb.append("        hasClickAction=true;\n");
        scriptSb.append("    }\n");
        //设置Div布局
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+tabLayerStyle+'\">';\n");
        //设置分层布局的子布局列表
        scriptSb.append("    var tabViewList=formViewObject.viewList;\n");
        scriptSb.append("    var tabViewCount=tabViewList.length;\n");
        //分层布局的顶部Div中的每个子标签的宽度
        scriptSb.append("    var headCellWidth=1*tabSlideLabelWidth+1*tabSlideCellWidth;\n");
        //分层布局的顶部高度等于一行高度+分层布局的边界间距
        scriptSb.append("    var tabHeadHeight=1*rowHeight+1*tabSlideBlankHeight+1*tabSlideBlankHeight;\n");
        //分层布局的顶部宽度等于子标签的宽度*子标签的个数；
        scriptSb.append("    var tabHeadWidth=tabSlideLabelWidth*tabViewCount;\n");
        //分层布局的体部高度等于分层布局的高度减去头部高度；
        scriptSb.append("    var tabBodyHeight=viewRect.height-tabHeadHeight;\n");
        //分层布局的头部纵坐标等于分层布局的高度减去头部高度
        scriptSb.append("    var tabHeadTop=viewRect.height-tabHeadHeight;\n");
        //分层布局的体部的纵坐标等于0
        scriptSb.append("    var tabBodyTop=0;\n");
        //如果分层布局的标签在上部，顶部和体部的纵坐标需要调整
        scriptSb.append("    if(formViewObject.tabUpper){\n");
        //分层布局在上部，那么顶部纵坐标应该等于分层布局的0
        scriptSb.append("        tabHeadTop=0;\n");
        //体部纵坐标应该等于头部的高度
        scriptSb.append("        tabBodyTop=tabHeadHeight;\n");
        scriptSb.append("    }\n");
        //设置子布局显示空间的边界
        scriptSb.append("    var tabViewLeft=formViewObject.paddingLeft;\n");
        scriptSb.append("    var tabViewTop=formViewObject.paddingTop;\n");
        // Head and body both use this width, which excludes left and right padding. Example: width
        // 420 with padding 10 and 10 gives 400.
        scriptSb.append("    var tabViewWidth=viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
        scriptSb.append("    var tabViewHeight=viewRect.height-formViewObject.paddingTop-formViewObject.paddingBottom;\n");
        // The index is stored as a string in the map, so later reads compare through JavaScript's
        // loose ==, >= and subtraction, which convert it back to a number.
        scriptSb.append("    var tabSelectedIndex=formViewObject.tabIndex;\n");
        //记录当前分层点中的序号
        scriptSb.append("    tabClickIndexMap.put(formViewObject.uuid,''+tabSelectedIndex);\n");
        //记录当前分层的数量
        scriptSb.append("    tabIndexCountMap.put(formViewObject.uuid,''+tabViewCount);\n");
        //分层布局的模型
        scriptSb.append("    tabLayerModelMap.put(formViewObject.uuid,formViewObject);\n");
          //选中标签的滑块
        scriptSb.append("    var slideLabelLeft=headCellWidth*tabSelectedIndex+tabSlideCellWidth/2;\n");
        // The 'Slide' id is what the animation looks up to move this highlight; its top is the
        // head top plus the 3 px blank.
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<div id=\"'+formViewObject.uuid+'Slide\" style=\"position:absolute;left:'+slideLabelLeft+'px;top:'+(tabHeadTop+tabSlideBlankHeight)+'px;width:'+tabSlideLabelWidth+'px;height:'+rowHeight+'px;background-color:white;border-radius:6px;\"></div>';\n");
        //分层布局的顶部标签
        scriptSb.append("    var titleUnselectColor=getViewBorderColor(formViewObject.titleUnselectColor);\n");
        scriptSb.append("    var titleSelectedColor=getViewBorderColor(formViewObject.titleSelectedColor);\n");
        // The animation functions move only the 'Slide' div and the 'BodyMove' table. This head
        // table stays still, so cell i stays at i*100 px, matching the slide positions.
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<div style=\"position:absolute;left:'+tabViewLeft+'px;top:'+tabHeadTop+'px;width:'+tabViewWidth+'px;height:'+tabHeadHeight+'px;border:0px solid red;\">';\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<table id=\"'+formViewObject.uuid+'HeadMove\" cellpadding=0 cellspacing=0 style=\"border:0px solid #ffffff;\">';\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<tr>';\n");
        // The action is turned into a JSON string once and placed in every cell's onclick, so
        // clickAtTabHeadAction must parse it back.
        scriptSb.append("    var actionJsonStr='';\n");
        scriptSb.append("    if(hasClickAction){\n");
        scriptSb.append("        actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
        scriptSb.append("    }\n");
        scriptSb.append("    for(var i=0;i<tabViewCount;i++){\n");
        scriptSb.append("        var titleIconHtml='';\n");
        scriptSb.append("        if(formViewObject.showTitleIcon){\n");
        // The default icon is used when the matching selected or unselected list is shorter than
        // i, or holds an empty name. Example: titleSelectedList has one entry and tab 2 is
        // selected, so the default applies.
        scriptSb.append("            var tabHeadIcon='yxrplateicon.png';\n");
        scriptSb.append("            if(tabSelectedIndex==i){\n");
        scriptSb.append("                if(i<formViewObject.titleSelectedList.length){\n");
        scriptSb.append("                    tabHeadIcon=formViewObject.titleSelectedList[i];\n");
        scriptSb.append("                }\n");
        scriptSb.append("            }else{\n");
        scriptSb.append("                if(i<formViewObject.titleUnselectList.length){\n");
        scriptSb.append("                    tabHeadIcon=formViewObject.titleUnselectList[i];\n");
        scriptSb.append("                }\n");
        scriptSb.append("            }\n");
        scriptSb.append("            if(tabHeadIcon.length==0){\n");
        scriptSb.append("                tabHeadIcon='yxrplateicon.png';\n");
        scriptSb.append("            }\n");
        scriptSb.append("            tabHeadIcon='/yxrresource/'+tabHeadIcon;\n");
        scriptSb.append("            titleIconHtml='<img src=\"'+tabHeadIcon+'\" style=\"width:'+headIconWidth+'px;height:'+headIconHeight+'px;vertical-align:middle;padding-right:3px;\">';\n");
        scriptSb.append("        }\n");
        // The two branches differ only in the title colour. The 'TabHeadTxt'+i id lets
        // setTabHeadTextColor recolour a title later without re-rendering.
        scriptSb.append("        if(tabSelectedIndex==i){\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'<td align=center onclick=clickAtTabHeadAction(\"'+formViewObject.uuid+'\",'+i+','+hasClickAction+',\"'+actionJsonStr+'\") style=\"width:'+headCellWidth+'px;height:'+tabHeadHeight+'px;cursor:pointer;\">';\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+titleIconHtml;\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'<font id=\"'+formViewObject.uuid+'TabHeadTxt'+i+'\" style=\"color:'+titleSelectedColor+';vertical-align:middle;\">';\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+formViewObject.titleList[i];\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'</font>';\n");
        scriptSb.append("        }else{\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'<td align=center onclick=clickAtTabHeadAction(\"'+formViewObject.uuid+'\",'+i+','+hasClickAction+',\"'+actionJsonStr+'\") style=\"width:'+headCellWidth+'px;height:'+tabHeadHeight+'px;cursor:pointer;\">';\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+titleIconHtml;\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'<font id=\"'+formViewObject.uuid+'TabHeadTxt'+i+'\" style=\"color:'+titleUnselectColor+';vertical-align:middle;\">';\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+formViewObject.titleList[i];\n");
        scriptSb.append("            tabLayerHtml=tabLayerHtml+'</font>';\n");
        scriptSb.append("        }\n");
        scriptSb.append("        tabLayerHtml=tabLayerHtml+'</td>';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</tr>';\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</table>';\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</div>';\n");
        //分层布局的体部，控制体部的可视片段的大小
        scriptSb.append("    var tabTableLeft=0;\n");
        // The body table is shifted left by whole pane widths so that the selected pane lines up
        // with the clip window. Example: width 400 and index 2 give -800 px; a negative index
        // leaves it at 0.
        scriptSb.append("    if(tabSelectedIndex>=0){\n");
        scriptSb.append("       tabTableLeft=0-tabViewWidth*tabSelectedIndex;\n");
        scriptSb.append("    }\n");
        // The clip rect shows only one pane-sized window of the wide table inside; clip applies
        // here because the div is absolutely positioned.
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<div id=\"'+formViewObject.uuid+'BodyDiv\" style=\"position:absolute;clip:rect(0px '+tabViewWidth+'px '+tabBodyHeight+'px 0px);left:'+tabViewLeft+'px;top:'+tabBodyTop+'px;width:'+tabViewWidth+'px;height:'+tabBodyHeight+'px;border:0px solid red;\">';\n");
        // The 'BodyMove' table is count times the pane width wide, so every child sits side by
        // side and moving its left reveals a different pane.
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'<table id=\"'+formViewObject.uuid+'BodyMove\" cellpadding=0 cellspacing=0 style=\"position:absolute;left:'+tabTableLeft+'px;border:0px solid #ffffff;width:'+(tabViewWidth*tabViewCount)+'px;height:'+tabBodyHeight+'px;\"><tr>';\n");
        //为分层布局的每个子布局的创建显示超文本
        scriptSb.append("    for(var i=0;i<tabViewCount;i++){\n");
        scriptSb.append("        var subViewClass=tabViewList[i].cnObj;\n");
        scriptSb.append("        var subViewRect=new viewRectObject();\n");
        // x is the pane's offset inside the wide table. The child's width and height are the pane
        // size minus its own margins, and those margins are applied below as cell padding.
        scriptSb.append("        subViewRect.x=tabViewWidth*i;\n");
        scriptSb.append("        subViewRect.y=0;\n");
        scriptSb.append("        subViewRect.width=tabViewWidth-tabViewList[i].marginLeft-tabViewList[i].marginRight;\n");
        scriptSb.append("        subViewRect.height=tabBodyHeight-tabViewList[i].marginTop-tabViewList[i].marginBottom;\n");
        scriptSb.append("        tabLayerHtml=tabLayerHtml+'<td style=\"width:'+tabViewWidth+'px;height:'+tabBodyHeight+'px;padding-left:'+tabViewList[i].marginLeft+'px;padding-top:'+tabViewList[i].marginTop+'px;padding-right:'+tabViewList[i].marginRight+'px;padding-bottom:'+tabViewList[i].marginBottom+'px;\">';\n");
        // Dispatch depends on a naming convention: a child whose cnObj is X must have a global
        // function showX(view, rect) that returns its HTML.
        scriptSb.append("        tabLayerHtml=tabLayerHtml+eval('show'+subViewClass+'(tabViewList[i],subViewRect);');\n");

        scriptSb.append("        tabLayerHtml=tabLayerHtml+'</td>';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</tr></table>';\n");
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</div>';\n");
        //分层布局Div结束
        scriptSb.append("    tabLayerHtml=tabLayerHtml+'</div>';\n");
        scriptSb.append("    return tabLayerHtml;\n");

        scriptSb.append("}\n");
        //获得分层布局对象的尺寸，输入参数：formViewObject:分层布局对象，viewWidth和viewHeight：分层布局的上级容器的尺寸
        scriptSb.append("function getViewContainerTabLayerSize(formViewObject,viewWidth,viewHeight){\n");
        // If both fixed sizes are positive they are returned at once and the children are never
        // measured.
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
        // Each child is measured through the matching getXSize function, again built by name. The
        // largest child size plus that child's margins becomes the content size.
        scriptSb.append("        var subViewSize=eval('get'+subViewClass+'Size(formViewList[i],viewWidth,viewHeight);');\n");
        scriptSb.append("        var subViewWidth=1*subViewSize.width+1*formViewList[i].marginLeft+1*formViewList[i].marginRight;\n");
        // minWidth starts at the container's own viewWidth, which may be zero or negative here, so
        // any child of positive size replaces it.
        scriptSb.append("        if(subViewWidth>minWidth){\n");
        scriptSb.append("            minWidth=subViewWidth;\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var subViewHeight=1*subViewSize.height+1*formViewList[i].marginTop+1*formViewList[i].marginBottom;\n");
        scriptSb.append("        if(subViewHeight>minHeight){\n");
        scriptSb.append("            minHeight=subViewHeight;\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.viewWidth<=0){;\n");
        // Padding is added only when no fixed width is set; a positive viewWidth is used exactly
        // as given.
        scriptSb.append("        minWidth=1*formViewObject.paddingLeft+1*minWidth+1*formViewObject.paddingRight;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minWidth=formViewObject.viewWidth;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(formViewObject.viewHeight<=0){;\n");
        // The height adds the head strip (rowHeight plus two blanks). Example: largest child 150
        // plus margins 5 and 5, padding 4 and 4, rowHeight 30 gives 4+160+30+6+4=204.
        scriptSb.append("        minHeight=1*formViewObject.paddingTop+1*minHeight+1*rowHeight+2*tabSlideBlankHeight+1*formViewObject.paddingBottom;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        minHeight=formViewObject.viewHeight;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var viewSize=new viewSizeObject();\n");
        scriptSb.append("    viewSize.width=minWidth;\n");
        scriptSb.append("    viewSize.height=minHeight;\n");
        scriptSb.append("    return viewSize;\n");
        scriptSb.append("}\n");
        //设置分层布局的值，输入：compView：分层布局对象，compValue：输入值
        scriptSb.append("function setViewContainerTabLayerValue(compView,compValue){\n");
        // The value is the tab index, so setting it goes through the same guards and animation as
        // a click.
        scriptSb.append("    setTabSelectedIndex(compView.uuid,compValue);\n");
        scriptSb.append("}\n");
        //取分层布局的值，输出：paraMap的uuid参数
        scriptSb.append("function getViewContainerTabLayerValue(paraMap,formViewObject){\n");
        // The index is read back as the string stored in tabClickIndexMap and placed in paraMap
        // under the container's uuid.
        scriptSb.append("    var tabSelectedIndex=tabClickIndexMap.get(formViewObject.uuid);\n");
        scriptSb.append("    paraMap.put(formViewObject.uuid,''+tabSelectedIndex);\n");
        scriptSb.append("}\n");
        //取分层布局的子对象数组，输出childrenArray，输入分层布局对象
        scriptSb.append("function getViewContainerTabLayerChildren(childrenArray,formViewObject){\n");
        scriptSb.append("    var formViewList=formViewObject.viewList;\n");
        scriptSb.append("    var formViewCount=formViewList.length;\n");
        scriptSb.append("    for(var i=0;i<formViewCount;i++){\n");
        // Each child is added before its own descendants, so the array is filled depth first in
        // list order.
        scriptSb.append("        childrenArray.push(formViewList[i]);\n");
        scriptSb.append("        var viewClassName=formViewList[i].cnObj;\n");
        scriptSb.append("        try{\n");
        // Any error from the name-built call is swallowed, so a child type with no getXChildren
        // function adds only itself.
        scriptSb.append("            eval('get'+viewClassName+'Children(childrenArray,formViewList[i]);');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        //鼠标点击分层标签
        scriptSb.append("function clickAtTabHeadAction(viewUuid,clickTabIndex,hasClickAction,actionJsonStr){\n");
        scriptSb.append("    var tmpTabIndex=tabClickIndexMap.get(viewUuid);\n");//判断点击的分层是否为当前选中的分层标签
        // Clicking the tab that is already selected does nothing, not even the configured action.
        // Loose == compares the stored string with the numeric index.
        scriptSb.append("    if(tmpTabIndex==clickTabIndex)return;\n");
        scriptSb.append("    if(hasClickAction){\n");
        scriptSb.append("        var clickTabAction=getStringToJsonObject(actionJsonStr);\n");
        // The clicked index is inserted as the constant CLICKTABINDEX into a freshly parsed copy
        // of the action before it is serialised again and run.
        scriptSb.append("        insertSetConstantUnit('CLICKTABINDEX',''+clickTabIndex,clickTabAction);\n");
        //执行分层标签点击事件
        scriptSb.append("        var tabActionStr=getJsonObjectToString(clickTabAction);\n");
        scriptSb.append("        executeClickAction(tabActionStr,viewUuid)\n");
        // When an action is configured, this function returns without calling setTabSelectedIndex.
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    setTabSelectedIndex(viewUuid,clickTabIndex);\n");
        scriptSb.append("}\n");
        //设置分层布局的选中的分层标签
        scriptSb.append("function setTabSelectedIndex(viewUuid,clickTabIndex){\n");
        // moveTabUuid and the step sizes are single globals, so only one animation may run on the
        // whole page at a time; requests made during a move are dropped, not queued.
        scriptSb.append("    if(tabIsMoving){\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(clickTabIndex<0){\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        // The count comes back as a string and >= compares it numerically. Example: count 3
        // accepts only 0, 1 and 2.
        scriptSb.append("    if(clickTabIndex>=tabIndexCountMap.get(viewUuid)){\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        //已经选中的分层不需要移动，否则移动步长为0时动画不会结束
        scriptSb.append("    if(clickTabIndex==tabClickIndexMap.get(viewUuid)){\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    tabIsMoving=true;\n");
        scriptSb.append("    var prevTabIndex=tabClickIndexMap.get(viewUuid);\n");
        scriptSb.append("    if(prevTabIndex>=0){\n");
        // The old title is recoloured at once, while the new title gets its selected colour only
        // when the animation ends.
        scriptSb.append("        setTabHeadTextColor(viewUuid,prevTabIndex,false);\n");
        scriptSb.append("    }\n");
        // The new index is stored before the animation starts, because moveTabSelectedIndex reads
        // its target from this map.
        scriptSb.append("    tabClickIndexMap.put(viewUuid,''+clickTabIndex);\n");
        //设置分层布局的头部和体部的移动
        scriptSb.append("    var tabHeadMoveDistance=(clickTabIndex-prevTabIndex)*(1*tabSlideLabelWidth+1*tabSlideCellWidth);\n");
        scriptSb.append("    var tabBodyObject=document.getElementById(viewUuid+'BodyDiv');\n");
        scriptSb.append("    var tabBodyWidth=parseInt(tabBodyObject.style.width);\n");
        scriptSb.append("    var tabBodyMoveDistance=(clickTabIndex-prevTabIndex)*tabBodyWidth;\n");
        // Each distance is split into moveTabCount steps. Example: 200/12 is about 16.67 px for
        // the head; with a 400 px body, 800/12 is about 66.67 px.
        scriptSb.append("    moveTabHeadStep=tabHeadMoveDistance/moveTabCount;\n");
        scriptSb.append("    moveTabBodyStep=tabBodyMoveDistance/moveTabCount;\n");
        scriptSb.append("    moveTabUuid=viewUuid;\n");
        scriptSb.append("    var tabHeadMoveObject=document.getElementById(moveTabUuid+'Slide');\n");
        scriptSb.append("    moveTabSelectedIndex();\n");
        scriptSb.append("}\n");
        //分层头部的每次移动的间距
        scriptSb.append("var moveTabHeadStep=-1;\n");
        //分层体部的每次移动的间距
        scriptSb.append("var moveTabBodyStep=-1;\n");
        //分层移动的时间间隔
        scriptSb.append("var moveTabTime=10;\n");
        //分层移动的步数
        scriptSb.append("var moveTabCount=12;\n");
        // moveTabUuid names the one container whose slide and body the timer loop is moving.
        scriptSb.append("var moveTabUuid=null;\n");
        // tabIsMoving is set by setTabSelectedIndex and cleared only when moveTabSelectedIndex
        // snaps to its target.
        scriptSb.append("var tabIsMoving=false;\n");
        //移动分层到选定的标签
        scriptSb.append("function moveTabSelectedIndex(){\n");
        //移动顶部分层标签的象牙槽
        scriptSb.append("    var currClickIndex=tabClickIndexMap.get(moveTabUuid);\n");
        scriptSb.append("    var tabHeadMoveObject=document.getElementById(moveTabUuid+'Slide');\n");
        // parseInt reads the current left from its 'px' string and drops any fraction, so each
        // frame starts from a whole pixel.
        scriptSb.append("    var tabHeadMoveLeft=parseInt(tabHeadMoveObject.style.left);\n");
        scriptSb.append("    tabHeadMoveLeft=1*tabHeadMoveLeft+1*moveTabHeadStep;\n");
        scriptSb.append("    var tabHeadCellWidth=1*tabSlideLabelWidth+1*tabSlideCellWidth;\n");
        scriptSb.append("    var tabHeadLocate=currClickIndex*tabHeadCellWidth;\n");
        // The target is the same formula used at render time: index times 100 plus 10.
        scriptSb.append("    tabHeadLocate=1*tabHeadLocate+1*tabSlideCellWidth/2;\n");
        //移动分层体部
        scriptSb.append("    var tabBodyDivObject=document.getElementById(moveTabUuid+'BodyDiv');\n");
        scriptSb.append("    var tabBodyDivWidth=parseInt(tabBodyDivObject.style.width);\n");
        scriptSb.append("    var tabBodyMoveObject=document.getElementById(moveTabUuid+'BodyMove');\n");
        scriptSb.append("    var tabBodyMoveLeft=parseInt(tabBodyMoveObject.style.left);\n");
        // The body moves opposite to the slide: a positive step (moving right in the head) makes
        // the table's left more negative.
        scriptSb.append("    tabBodyMoveLeft=1*tabBodyMoveLeft-1*moveTabBodyStep;\n");
        // The body target is -index times the pane width, matching the initial shift used in
        // rendering.
        scriptSb.append("    tabBodyLocate=0-currClickIndex*tabBodyDivWidth;\n");
        //如果移动超出了位置停止移动并返回
        scriptSb.append("    if(moveTabHeadStep>0 && tabHeadMoveLeft>tabHeadLocate || moveTabHeadStep<0 && tabHeadMoveLeft<tabHeadLocate){\n");
        scriptSb.append("        tabHeadMoveObject.style.left=tabHeadLocate+'px';\n");
        scriptSb.append("        tabBodyMoveObject.style.left=tabBodyLocate+'px';\n");
        scriptSb.append("        var formViewObject=tabLayerModelMap.get(moveTabUuid);\n");
        // The selected colour is given to the new title only after the motion finishes, and
        // clearing tabIsMoving allows the next switch.
        scriptSb.append("        setTabHeadTextColor(moveTabUuid,currClickIndex,true);\n");
        scriptSb.append("        tabIsMoving=false;\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        //如果移动没有结束，调整当前位置并再次设置移动
        scriptSb.append("    tabHeadMoveObject.style.left=tabHeadMoveLeft+'px';\n");
        scriptSb.append("    tabBodyMoveObject.style.left=tabBodyMoveLeft+'px';\n");
        // Each frame schedules the next one after moveTabTime ms, so a switch takes about twelve
        // 10 ms frames plus the snapping frame.
        scriptSb.append("    setTimeout(moveTabSelectedIndex,moveTabTime);\n");
        scriptSb.append("}\n");
        //设置分层标签的文本的颜色
        scriptSb.append("function setTabHeadTextColor(viewUuid,tabHeadIndex,isSelectColor){\n");
        // The model stored during rendering supplies both title colours, so this function works
        // only after showViewContainerTabLayer has run for that uuid.
        scriptSb.append("        var formViewObject=tabLayerModelMap.get(viewUuid);\n");
        scriptSb.append("        var titleTextColor=getViewBorderColor(formViewObject.titleUnselectColor);\n");
        scriptSb.append("        if(isSelectColor){\n");
        scriptSb.append("            titleTextColor=getViewBorderColor(formViewObject.titleSelectedColor);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var tabHeadTitleObject=document.getElementById(viewUuid+'TabHeadTxt'+tabHeadIndex);\n");
        // A title element that is missing is skipped silently.
        scriptSb.append("        if(tabHeadTitleObject){\n");
        scriptSb.append("            tabHeadTitleObject.style.color=titleTextColor;\n");
        scriptSb.append("        }\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
