/*
 * Builds a JavaScript snippet, returned as one string, that shows an image either in a new browser
 * window or in a popup layer that slides down from above the viewport to the centre and slides
 * back up when clicked. The script relies on the page globals windowWidth and windowHeight and on
 * the elements popupShowDivId and popupOverDivId. Its three top-level variables hold the pixels
 * moved per tick, the delay between ticks in milliseconds and the number of ticks per slide.
 * showActionUnitExploreImage sets up both layers and the step; showExploreImageLayer and
 * closeExploreImageLayer then each reschedule themselves with setTimeout until their end position
 * is reached.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionExploreImage extends AYxrHttpRequestFormViewShow{

	/**
	 * Each call makes a new StringBuffer and returns the same fixed text, so the result does not
	 * depend on instance state.
	 */
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("var imageSlideStep=0;\n");
		scriptSb.append("var imageSlideTime=10;\n");
		// A slide always covers its distance in this many steps, so at 10 ms per tick it takes
		// about 120 ms.
		scriptSb.append("var imageSlideCount=12;\n");
		scriptSb.append("function showActionUnitExploreImage(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var imageWidth=windowWidth/2;\n");
		scriptSb.append("    var imageHeight=windowHeight/2;\n");
		scriptSb.append("    var imageName=getVariableValue(paraMap,actionUnit.showImageName);\n");
		scriptSb.append("    var tmpImgName=imageName.toLowerCase();\n");
		scriptSb.append("    if(tmpImgName.indexOf('http://')==-1 && tmpImgName.indexOf('https://')==-1){\n");
		scriptSb.append("        while(imageName.indexOf('/')==0)imageName=imageName.substring(1);\n");
		scriptSb.append("        imageName='/yxrresource/'+imageName;\n");
		scriptSb.append("    }\n");
		// The ampersand is replaced first so that the entities added by the later replacements are
		// not escaped a second time; the result is placed inside double-quoted src attributes
		// below.
		scriptSb.append("    var imageSrc=String(imageName).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
		// Only when both flags are set does the image open in a new window of half the screen
		// size, centred, and the function returns before any layer code runs.
		scriptSb.append("    if(actionUnit.showInWebView && actionUnit.showInExplore){\n");
		scriptSb.append("        var imageLeft=parseInt(windowWidth/2-imageWidth/2);\n");
		scriptSb.append("        var imageTop=parseInt(windowHeight/2-imageHeight/2);\n");
		// The size string is built before the assignment, so it still reads the numeric width;
		// from here on the name holds the window handle.
		scriptSb.append("        var imageWidth=window.open('about:blank','','width='+imageWidth+',height='+imageHeight+',left='+imageLeft+',top='+imageTop);\n");
		scriptSb.append("        imageWidth.document.write('<center><img src=\"'+imageSrc+'\" style=\"height:100%;\"></center>');\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var imageHtml='';\n");
		scriptSb.append("    imageHtml=imageHtml+'<table onclick=\"closeExploreImageLayer()\" style=\"border:0px solid #ffffff;width:100%;height:100%;\">';\n");
		scriptSb.append("    imageHtml=imageHtml+'<tr><td align=center>';\n");
		scriptSb.append("    imageHtml=imageHtml+'<img src=\"'+imageSrc+'\" style=\"height:100%;\">';\n");
		scriptSb.append("    imageHtml=imageHtml+'</td></tr>';\n");
		scriptSb.append("    imageHtml=imageHtml+'</table>';\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    popupDivObj.style.left=(windowWidth/2-imageWidth/2)+'px';\n");
		// The layer starts wholly above the viewport, at top = -imageHeight, so the slide-in
		// begins off-screen.
		scriptSb.append("    popupDivObj.style.top=(0-imageHeight)+'px';\n");
		scriptSb.append("    popupDivObj.style.width=imageWidth+'px';\n");
		scriptSb.append("    popupDivObj.style.height=imageHeight+'px';\n");
		scriptSb.append("    popupDivObj.style.display='block';\n");
		// The image layer sits above the full-window overlay at 690000, and clicking either one
		// calls closeExploreImageLayer.
		scriptSb.append("    popupDivObj.style.zIndex=690099;\n");
		scriptSb.append("    popupDivObj.innerHTML=imageHtml;\n");
		scriptSb.append("    var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("    overDivObj.style.left=0+'px';\n");
		scriptSb.append("    overDivObj.style.top=0+'px';\n");
		scriptSb.append("    overDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    overDivObj.style.height=windowHeight+'px';\n");
		scriptSb.append("    overDivObj.style.display='block';\n");
		scriptSb.append("    overDivObj.style.zIndex=690000;\n");
		scriptSb.append("    overDivObj.innerHTML='<table onclick=\"closeExploreImageLayer()\" border=0 cellpadding=0 cellspacing=0 width=100% height=100%><tr><td>&nbsp;</td></tr></table>';\n");
		// The distance from -imageHeight to the centred top is imageHeight/2 + windowHeight/2. For
		// example, with windowHeight 800 and imageHeight 400, the layer moves from -400 to 200, so
		// each of the 12 steps is 50 px.
		scriptSb.append("    imageSlideStep=(imageHeight/2+windowHeight/2)/imageSlideCount;\n");
		scriptSb.append("    showExploreImageLayer();\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitExploreImage(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		scriptSb.append("function showExploreImageLayer(){\n");
		scriptSb.append("    var imageDivObj=document.getElementById('popupShowDivId');\n");
		// The current position is read back from the style strings with parseInt, so the style and
		// imageSlideStep are the only animation state.
		scriptSb.append("    var imageDivTop=parseInt(imageDivObj.style.top);\n");
		scriptSb.append("    var imageHeight=parseInt(imageDivObj.style.height);\n");
		scriptSb.append("    imageDivTop=imageDivTop*1+imageSlideStep*1;\n");
		// The last tick snaps to the exact centred top, so a step that does not divide evenly
		// never overshoots.
		scriptSb.append("    if(imageDivTop>=(windowHeight/2-imageHeight/2)){\n");
		scriptSb.append("        imageDivObj.style.top=(windowHeight/2-imageHeight/2)+'px';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    imageDivObj.style.top=imageDivTop+'px';\n");
		scriptSb.append("    setTimeout(showExploreImageLayer,imageSlideTime);\n");
		scriptSb.append("}\n");
		scriptSb.append("function closeExploreImageLayer(){\n");
		scriptSb.append("    var imageDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    var imageDivTop=parseInt(imageDivObj.style.top);\n");
		scriptSb.append("    var imageHeight=parseInt(imageDivObj.style.height);\n");
		scriptSb.append("    imageDivTop=imageDivTop*1-imageSlideStep*1;\n");
		// Once the top reaches -imageHeight, both layers are emptied and hidden and the timer
		// chain stops.
		scriptSb.append("    if(imageDivTop<=0-imageHeight){\n");
		scriptSb.append("        imageDivObj.innerHTML='';\n");
		scriptSb.append("        imageDivObj.style.display='none';\n");
		scriptSb.append("        var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("        overDivObj.innerHTML='';\n");
		scriptSb.append("        overDivObj.style.display='none';\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    imageDivObj.style.top=imageDivTop+'px';\n");
		scriptSb.append("    setTimeout(closeExploreImageLayer,imageSlideTime);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
