/*
 * Produces, as one JavaScript string, the client-side script for a popup action menu that slides
 * into the page from one of four window edges. showActionUnitPopupAction sizes and fills the popup
 * div and the full-window overlay div, then openPopupMenuAction picks a per-edge slide-in loop
 * driven by setTimeout. A click on an item records its index through executePopupMenuAt, while a
 * click on the overlay closes without one; both paths run the matching slide-out loop, which ends
 * in afterPopupMenuHide. That function hides both divs and, only if an index was recorded, runs
 * the chosen action. The script's top-level variables hold the animation state shared by all these
 * functions.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
	 * 说明：表单视图展现的弹出行为的交互特效
	 */
public class YxrHttpRequestFormViewShowActionPopupAction extends AYxrHttpRequestFormViewShow
{

	/**
	 * Each call builds a fresh string from constant text and keeps no Java state, so the returned
	 * script is identical every time; it is returned without surrounding script tags.
	 */
	@Override
	public String getFormViewShowHtml()
	{
		// The four top-level variables become page globals, so only one popup animation state
		// exists per page; popupMenuStep is filled in by openPopupMenuAction, and popupMenuIndex
		// stays -1 until an item is clicked.
		StringBuffer scriptSb=new StringBuffer();
		
		//弹出的步长
		scriptSb.append("var popupMenuStep=0;\n");
		//每个步长的时间
		scriptSb.append("var popupMenuTime=10;\n");
		//移动时的总次数
		scriptSb.append("var popupMenuCount=12;\n");
		//当前弹出的菜单项索引
		scriptSb.append("var popupMenuIndex=-1;\n");
		
		// Entry point for a popup action unit. It stores the unit in the global currentActUnit,
		// which every later function reads, so a second popup opened mid-animation replaces the
		// unit the first one is still using.
		scriptSb.append("function showActionUnitPopupAction(actionUnit,paraMap,actionUnitList)\n");	//异步执行弹出行为
		scriptSb.append("{\n");
		// Clears any leftover selection so that closing via the overlay, which never sets an
		// index, runs no action.
		scriptSb.append("    popupMenuIndex=-1;\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    var actionCount=currentActUnit.popupActionList.length;\n");
		scriptSb.append("    var popupDefineWidth=240;\n");
		scriptSb.append("    var popupActionLeft=0;\n");
		scriptSb.append("    var popupActionTop=0;\n");
		scriptSb.append("    var popupActionWidth=popupDefineWidth;\n");
		// Default list height is one row plus 2px per action plus 2px; for example 3 actions with
		// rowHeight 30 give 3*32+2=98px.
		scriptSb.append("    var popupActionHeight=actionCount*(rowHeight+2)+2;\n");
		// Icon style (2) narrows the side width to 80. popupActionWidth was already set to 240
		// above, so the 80 only takes effect in directions 2 and 3, which copy popupDefineWidth
		// again.
		scriptSb.append("    if(currentActUnit.popupShowStyle==2)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupDefineWidth=80\n");
		scriptSb.append("        if(currentActUnit.popupDirection==0 || currentActUnit.popupDirection==1)\n");
		scriptSb.append("        {\n");
		scriptSb.append("            popupActionHeight=64;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        else\n");
		scriptSb.append("        {\n");
		scriptSb.append("            popupActionHeight=actionCount*50+2;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// Direction 0 starts the div just below the window, 1 just above it, 2 just left of it and
		// 3 just right of it, so the first frame is off screen. Directions 0 and 1 use the full
		// window width; 2 and 3 use the full window height, replacing any height computed above.
		scriptSb.append("    if(currentActUnit.popupDirection==0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupActionLeft=0;\n");
		scriptSb.append("        popupActionTop=windowHeight;\n");
		scriptSb.append("        popupActionWidth=windowWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==1)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupActionLeft=0;\n");
		// Starting at minus the height puts the bottom edge exactly on the window's top edge.
		scriptSb.append("        popupActionTop=0-popupActionHeight;\n");
		scriptSb.append("        popupActionWidth=windowWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==2)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupActionWidth=popupDefineWidth;\n");
		scriptSb.append("        popupActionHeight=windowHeight;\n");
		scriptSb.append("        popupActionTop=0;\n");
		scriptSb.append("        popupActionLeft=0-popupActionWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==3)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupActionWidth=popupDefineWidth;\n");
		scriptSb.append("        popupActionHeight=windowHeight;\n");
		scriptSb.append("        popupActionTop=0;\n");
		scriptSb.append("        popupActionLeft=windowWidth;\n");
		scriptSb.append("    }\n");
		// popupShowStyle 0 renders bordered buttons, 1 a list with small icons, 2 large icons; any
		// other value leaves the div empty but still shown and animated.
		scriptSb.append("    var popupHtml='';\n");
		scriptSb.append("    if(currentActUnit.popupShowStyle==0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupHtml=getPopupMenuButton(popupActionWidth);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupShowStyle==1)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupHtml=getPopupMenuList(popupActionWidth);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupShowStyle==2)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupHtml=getPopupMenuIcon(popupActionWidth);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		// Both size and position are written as pixel strings because the slide loops read them
		// back with parseInt on every frame.
		scriptSb.append("    popupDivObj.style.backgroundColor=getViewRGBAColor(currentActUnit.popupBackColor);\n");
		scriptSb.append("    popupDivObj.style.left=popupActionLeft+'px';\n");
		scriptSb.append("    popupDivObj.style.top=popupActionTop+'px';\n");
		scriptSb.append("    popupDivObj.style.width=popupActionWidth+'px';\n");
		scriptSb.append("    popupDivObj.style.height=popupActionHeight+'px';\n");
		scriptSb.append("    popupDivObj.style.display='block';\n");
		// The menu's z-index is above the overlay's so the overlay catches clicks everywhere
		// except on the menu itself.
		scriptSb.append("    popupDivObj.style.zIndex=690099;\n");		
		scriptSb.append("    popupDivObj.innerHTML=popupHtml;\n");		
		scriptSb.append("    var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("    overDivObj.style.left=0+'px';\n");
		scriptSb.append("    overDivObj.style.top=0+'px';\n");
		scriptSb.append("    overDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    overDivObj.style.height=windowHeight+'px';\n");
		scriptSb.append("    overDivObj.style.display='block';\n");
		scriptSb.append("    overDivObj.style.zIndex=690000;\n");
		// The overlay is a full-window table whose only job is to close the menu when the user
		// clicks outside it; that path leaves popupMenuIndex at -1.
		scriptSb.append("    overDivObj.innerHTML='<table onclick=\"closePopupMenuAction()\" border=0 cellpadding=0 cellspacing=0 width=100% height=100%><tr><td>&nbsp;</td></tr></table>';\n");
		// Must run after the div's top, left, width and height are set, because the step size is
		// derived from those style values.
		scriptSb.append("    openPopupMenuAction();\n");
		scriptSb.append("}\n");
		
		// Returns true for every action unit, so popup actions are always treated as asynchronous.
		scriptSb.append("function isAsynActionUnitPopupAction(actionUnit)\n");	//是否需要异步执行行为单元
		scriptSb.append("{\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		
		// The index is only stored here; the action itself runs later, from afterPopupMenuHide,
		// once the slide-out finishes.
		scriptSb.append("function executePopupMenuAt(popupIndex)\n");
		scriptSb.append("{\n");
		scriptSb.append("    popupMenuIndex=popupIndex;\n");
		scriptSb.append("    closePopupMenuAction();\n");
		scriptSb.append("}\n");
		
		// Builds one table row per action with a rounded button cell; the onclick passes the loop
		// index i, which is later used to look up the same entry in popupActionList.
		scriptSb.append("function getPopupMenuButton(popupActionWidth)\n");	//显示级联的弹出按钮
		scriptSb.append("{\n");
		scriptSb.append("    var actionCount=currentActUnit.popupActionList.length;\n");
		scriptSb.append("    var buttonTextColor=getViewRGBAColor(currentActUnit.popupTextColor);\n");
		scriptSb.append("    var popupHtml='';\n");
		scriptSb.append("    popupHtml=popupHtml+'<table style=\"position:absolute;border:0px solid #ffffff;width:'+popupActionWidth+'px;\">';\n");
		scriptSb.append("    for(var i=0;i<actionCount;i++)\n");
		scriptSb.append("    {\n");
		// Row height comes from the shared rowHeight global, matching the height computed in
		// showActionUnitPopupAction.
		scriptSb.append("        popupHtml=popupHtml+'<tr><td align=center onclick=\"executePopupMenuAt('+i+')\" style=\"width:100px;height:'+rowHeight+'px;color:'+buttonTextColor+';padding-top:4px;background-color:#ffffff;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">';\n");
		scriptSb.append("        popupHtml=popupHtml+currentActUnit.popupActionList[i].actionName;\n");
		scriptSb.append("        popupHtml=popupHtml+'</td></tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupHtml=popupHtml+'</table>';\n");
		scriptSb.append("    return popupHtml;\n");
		scriptSb.append("}\n");
		
		// Same row structure as the button style, but each row is left-aligned with a 16px icon
		// before the name and only a bottom border.
		scriptSb.append("function getPopupMenuList(popupActionWidth)\n");	//显示级联的弹出列表
		scriptSb.append("{\n");
		scriptSb.append("    var actionCount=currentActUnit.popupActionList.length;\n");
		scriptSb.append("    var buttonTextColor=getViewRGBAColor(currentActUnit.popupTextColor);\n");
		scriptSb.append("    var popupHtml='';\n");
		scriptSb.append("    popupHtml=popupHtml+'<table style=\"position:absolute;border:0px solid #ffffff;width:'+popupActionWidth+'px;\">';\n");
		scriptSb.append("    for(var i=0;i<actionCount;i++)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        var actionImageName=currentActUnit.popupActionList[i].actionImageName;\n");
		// An empty image name falls back to the default icon file; the name is then always
		// prefixed with the resource path, so image names are expected to be bare file names.
		scriptSb.append("        if(actionImageName.length==0)\n");
		scriptSb.append("        {\n");
		scriptSb.append("            actionImageName='yxrplateicon.png';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        actionImageName='/yxrresource/'+actionImageName;\n");
		scriptSb.append("        popupHtml=popupHtml+'<tr><td align=left onclick=\"executePopupMenuAt('+i+')\" style=\"width:100px;height:'+rowHeight+'px;color:'+buttonTextColor+';padding:2px;border-bottom:1px solid #cccccc;cursor:pointer;\">';\n");
		scriptSb.append("        popupHtml=popupHtml+'<img src=\"'+actionImageName+'\" style=\"width:16px;height:16px;vertical-align:middle;\">&nbsp;';\n");
		scriptSb.append("        popupHtml=popupHtml+currentActUnit.popupActionList[i].actionName;\n");
		scriptSb.append("        popupHtml=popupHtml+'</td></tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupHtml=popupHtml+'</table>';\n");
		scriptSb.append("    return popupHtml;\n");
		scriptSb.append("}\n");
		
		// Icon layout depends on the edge: top and bottom popups lay items out in one horizontal
		// row with 36px images, while side popups stack them in one column with 48px images.
		scriptSb.append("function getPopupMenuIcon(popupActionWidth)\n");	//显示级联的弹出图标
		scriptSb.append("{\n");
		scriptSb.append("    var actionCount=currentActUnit.popupActionList.length;\n");
		scriptSb.append("    var buttonTextColor=getViewRGBAColor(currentActUnit.popupTextColor);\n");
		scriptSb.append("    var popupHtml='';\n");
		// The horizontal row table has no width, so the 64px cells set its size; the 64px popup
		// height set earlier fits this single row.
		scriptSb.append("    if(currentActUnit.popupDirection==0 || currentActUnit.popupDirection==1)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupHtml=popupHtml+'<table cellpadding=0 cellspacing=0 style=\"position:absolute;border:0px solid #ffffff;\">';\n");
		scriptSb.append("        popupHtml=popupHtml+'<tr>';\n");
		scriptSb.append("        for(var i=0;i<actionCount;i++)\n");
		scriptSb.append("        {\n");
		scriptSb.append("            var actionImageName=currentActUnit.popupActionList[i].actionImageName;\n");
		scriptSb.append("            if(actionImageName.length==0)\n");
		scriptSb.append("            {\n");
		scriptSb.append("                actionImageName='yxrplateicon.png';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            actionImageName='/yxrresource/'+actionImageName;\n");
		scriptSb.append("            popupHtml=popupHtml+'<td align=center onclick=\"executePopupMenuAt('+i+')\" style=\"width:64px;height:64px;color:'+buttonTextColor+';padding:2px;cursor:pointer;\">';\n");
		scriptSb.append("            popupHtml=popupHtml+'<img src=\"'+actionImageName+'\" style=\"width:36px;height:36px;\"><br>';\n");
		scriptSb.append("            popupHtml=popupHtml+currentActUnit.popupActionList[i].actionName;\n");
		scriptSb.append("            popupHtml=popupHtml+'</td>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        popupHtml=popupHtml+'</tr>';\n");
		scriptSb.append("        popupHtml=popupHtml+'</table>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else\n");
		scriptSb.append("    {\n");
		// The vertical column is given the popup width, 80px for side popups in this style.
		scriptSb.append("        popupHtml=popupHtml+'<table cellpadding=0 cellspacing=0 style=\"position:absolute;border:0px solid #ffffff;width:'+popupActionWidth+'px;\">';\n");
		scriptSb.append("        for(var i=0;i<actionCount;i++)\n");
		scriptSb.append("        {\n");
		scriptSb.append("            var actionImageName=currentActUnit.popupActionList[i].actionImageName;\n");
		scriptSb.append("            if(actionImageName.length==0)\n");
		scriptSb.append("            {\n");
		scriptSb.append("                actionImageName='yxrplateicon.png';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            actionImageName='/yxrresource/'+actionImageName;\n");
		scriptSb.append("            popupHtml=popupHtml+'<tr><td align=center onclick=\"executePopupMenuAt('+i+')\" style=\"width:64px;height:64px;color:'+buttonTextColor+';padding:2px;cursor:pointer;\">';\n");
		scriptSb.append("            popupHtml=popupHtml+'<img src=\"'+actionImageName+'\" style=\"width:48px;height:48px;\"><br>';\n");
		scriptSb.append("            popupHtml=popupHtml+currentActUnit.popupActionList[i].actionName;\n");
		scriptSb.append("            popupHtml=popupHtml+'</td></tr>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        popupHtml=popupHtml+'</table>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return popupHtml;\n");
		scriptSb.append("}\n");
		
		// Step size is the dimension along the slide axis divided by popupMenuCount, truncated;
		// for example a 98px-high bottom popup gives parseInt(98/12)=8px per 10ms frame. A
		// direction outside 0 to 3 starts no animation.
		scriptSb.append("function openPopupMenuAction()\n");	//打开弹出的动作
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    if(currentActUnit.popupDirection==0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        var popupHeight=parseInt(popupDivObj.style.height);\n");
		// With a 240px side popup the step is 20px, so the div moves from -240 to 0 in exactly 12
		// frames.
		scriptSb.append("        popupMenuStep=parseInt(popupHeight/popupMenuCount);\n");
		scriptSb.append("        showMenuFromBotom();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==1)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        var popupHeight=parseInt(popupDivObj.style.height);\n");
		scriptSb.append("        popupMenuStep=parseInt(popupHeight/popupMenuCount);\n");
		scriptSb.append("        showMenuFromTop();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==2)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        var popupWidth=parseInt(popupDivObj.style.width);\n");
		scriptSb.append("        popupMenuStep=parseInt(popupWidth/popupMenuCount);\n");
		scriptSb.append("        showMenuFromLeft();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==3)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        var popupWidth=parseInt(popupDivObj.style.width);\n");
		scriptSb.append("        popupMenuStep=parseInt(popupWidth/popupMenuCount);\n");
		scriptSb.append("        showMenuFromRight();\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Routes to the slide-out loop for the same edge the menu came from; every loop ends in
		// afterPopupMenuHide, which does the cleanup and runs the selected action.
		scriptSb.append("function closePopupMenuAction()\n");	//关闭弹出的动作
		scriptSb.append("{\n");
		scriptSb.append("    if(currentActUnit.popupDirection==0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        hideMenuToBotom();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==1)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        hideMenuToTop();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==2)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        hideMenuToLeft();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    else if(currentActUnit.popupDirection==3)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        hideMenuToRight();\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Moves the div up by one step per call and reschedules itself until it reaches its
		// resting place against the bottom edge. For a 98px popup in a 600px window the top goes
		// 592, 584, and so on; on the 13th call 496 is past 502, so it is clamped to 502 and the
		// loop stops.
		scriptSb.append("function showMenuFromBotom()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    popupDivTop=popupDivTop-popupMenuStep;\n");
		scriptSb.append("    var popupDivHeight=parseInt(popupDivObj.style.height);\n");
		// Clamping to the resting position instead of applying the last step keeps the div from
		// overshooting when the height is not a multiple of the step.
		scriptSb.append("    if(popupDivTop<=windowHeight-popupDivHeight)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupDivObj.style.top=(windowHeight-popupDivHeight)+'px';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=popupDivTop+'px';\n");
		scriptSb.append("    setTimeout(showMenuFromBotom,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Moves the div down by one step per frame until its top reaches the window bottom; it
		// does not write the final position because afterPopupMenuHide resets it.
		scriptSb.append("function hideMenuToBotom()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    popupDivTop=popupDivTop+popupMenuStep;\n");
		scriptSb.append("    var popupDivHeight=parseInt(popupDivObj.style.height);\n");
		scriptSb.append("    if(popupDivTop>=windowHeight)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        afterPopupMenuHide();\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=popupDivTop+'px';\n");
		scriptSb.append("    setTimeout(hideMenuToBotom,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Mirror of showMenuFromBotom for the top edge: the top rises from minus the height toward
		// 0 and is clamped to exactly 0.
		scriptSb.append("function showMenuFromTop()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    popupDivTop=popupDivTop+popupMenuStep;\n");
		scriptSb.append("    if(popupDivTop>=0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupDivObj.style.top='0px';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=popupDivTop+'px';\n");
		scriptSb.append("    setTimeout(showMenuFromTop,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Moves the div up until its top is at or above minus its height, that is, fully above the
		// window, then hands off to afterPopupMenuHide.
		scriptSb.append("function hideMenuToTop()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    popupDivTop=popupDivTop-popupMenuStep;\n");
		scriptSb.append("    var popupDivHeight=parseInt(popupDivObj.style.height);\n");
		scriptSb.append("    if(popupDivTop<=0-popupDivHeight)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        afterPopupMenuHide();\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=popupDivTop+'px';\n");
		scriptSb.append("    setTimeout(hideMenuToTop,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Slides the left edge from minus the width toward 0, clamping at 0 so the last frame
		// never overshoots.
		scriptSb.append("function showMenuFromLeft()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivLeft=parseInt(popupDivObj.style.left);\n");
		scriptSb.append("    popupDivLeft=popupDivLeft+popupMenuStep;\n");
		scriptSb.append("    if(popupDivLeft>=0)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupDivObj.style.left='0px';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.left=popupDivLeft+'px';\n");
		scriptSb.append("    setTimeout(showMenuFromLeft,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Slides left until the div's right edge reaches the window's left edge, then cleans up.
		scriptSb.append("function hideMenuToLeft()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivLeft=parseInt(popupDivObj.style.left);\n");
		scriptSb.append("    popupDivLeft=popupDivLeft-popupMenuStep;\n");
		scriptSb.append("    var popupDivWidth=parseInt(popupDivObj.style.width);\n");
		scriptSb.append("    if(popupDivLeft<=0-popupDivWidth)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        afterPopupMenuHide();\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.left=popupDivLeft+'px';\n");
		scriptSb.append("    setTimeout(hideMenuToLeft,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Slides in from the right until the div's left edge reaches windowWidth minus its width,
		// clamping there; for an 80px icon popup the step is parseInt(80/12)=6px.
		scriptSb.append("function showMenuFromRight()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivLeft=parseInt(popupDivObj.style.left);\n");
		scriptSb.append("    popupDivLeft=popupDivLeft-popupMenuStep;\n");
		scriptSb.append("    var popupDivWidth=parseInt(popupDivObj.style.width);\n");
		scriptSb.append("    if(popupDivLeft<=windowWidth-popupDivWidth)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        popupDivObj.style.left=(windowWidth-popupDivWidth)+'px';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.left=popupDivLeft+'px';\n");
		scriptSb.append("    setTimeout(showMenuFromRight,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Slides right until the left edge reaches windowWidth, then cleans up.
		scriptSb.append("function hideMenuToRight()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var popupDivLeft=parseInt(popupDivObj.style.left);\n");
		scriptSb.append("    popupDivLeft=popupDivLeft+popupMenuStep;\n");
		scriptSb.append("    if(popupDivLeft>=windowWidth)\n");
		scriptSb.append("    {\n");
		scriptSb.append("        afterPopupMenuHide();\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.left=popupDivLeft+'px';\n");
		scriptSb.append("    setTimeout(hideMenuToRight,popupMenuTime);\n");
		scriptSb.append("}\n");
		
		// Shared end point of all four slide-out loops. It resets the div to just below the
		// window, clears both divs and hides them before any action runs.
		scriptSb.append("function afterPopupMenuHide()\n");
		scriptSb.append("{\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    popupDivObj.style.top=windowHeight+'px';\n");
		scriptSb.append("    popupDivObj.innerHTML='';\n");
		scriptSb.append("    popupDivObj.style.display='none';\n");
		scriptSb.append("    var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("    overDivObj.innerHTML='';\n");
		scriptSb.append("    overDivObj.style.display='none';\n");
		// The index is copied and reset before executing, so a later close that sets no new index
		// does not run the same action again.
		scriptSb.append("    var clickIndex=popupMenuIndex;\n");
		scriptSb.append("    popupMenuIndex=-1;\n");
		// A negative index means the menu was dismissed through the overlay, so nothing is
		// executed.
		scriptSb.append("    if(clickIndex<0)return;\n");
		scriptSb.append("    var clickAction=currentActUnit.popupActionList[clickIndex];\n");
		// The chosen entry is turned into a JSON string and passed to executeClickAction with an
		// empty second argument.
		scriptSb.append("    var jsonActionStr=getJsonObjectToString(clickAction);\n");
		scriptSb.append("    executeClickAction(jsonActionStr,'');\n");	//执行选中菜单项的点击动作
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}

}
