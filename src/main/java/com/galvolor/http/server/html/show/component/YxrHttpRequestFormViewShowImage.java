/*
 * Returns, as one string, the browser script for an image box: a render function that wraps one
 * img in an absolutely positioned div, plus functions for sizing, reading and writing the value,
 * setting the background colour and hiding or showing the box. The img's id is the view's uuid and
 * the wrapper's is uuid+'Outer', so the value setter works on the img while the colour and
 * visibility setters work on the wrapper. Rendering and value updates both turn the value into a
 * src through getViewComponentImageUrls, so an empty value hides the img in either path.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 图片框组件
 */
public class YxrHttpRequestFormViewShowImage extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowImage() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		// viewRect supplies x, y, width and height in pixels for the wrapper's inline style. Only
		// a visibleValue that is exactly false hides the box, so an undefined flag leaves it
		// visible.
		scriptSb.append("function showViewComponentImage(formViewObject,viewRect){\n");
		scriptSb.append("    var imageStyle='';\n");
		scriptSb.append("    imageStyle=imageStyle+'position:absolute;overflow:hidden;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        imageStyle=imageStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    imageStyle=imageStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    imageStyle=imageStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    imageStyle=imageStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    imageStyle=imageStyle+'height:'+viewRect.height+'px;';\n");
		// backImageName must be a string or another value with a length. A non-empty name is
		// placed under the resource path as the background, and backgroundColor is then not used.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        imageStyle=imageStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        imageStyle=imageStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// A click needs both an action that needActionExecute accepts and a truthy noManEdit;
		// otherwise no onclick is written and the cursor stays default.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        imageStyle=imageStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        imageStyle=imageStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var imageHtml='';\n");
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		// The handler sits on the wrapper, so a click anywhere in the box fires it, even while the
		// img is hidden. The result of getJsonObjectToString and the uuid are passed to
		// executeClickAction.
		scriptSb.append("        imageHtml=imageHtml+'<div id=\"'+formViewObject.uuid+'Outer\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") style=\"'+imageStyle+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        imageHtml=imageHtml+'<div id=\"'+formViewObject.uuid+'Outer\" style=\"'+imageStyle+'\">';\n");
		scriptSb.append("    }\n");
		// 放大缩小时图片充满整个框,否则按比例放在框中间
		scriptSb.append("    var imgStyle='';\n");
		scriptSb.append("    if(formViewObject.zoomUpOrDown){\n");
		scriptSb.append("        imgStyle='width:100%;height:100%;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        imgStyle='width:100%;height:100%;object-fit:contain;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var imageUrls=getViewComponentImageUrls(formViewObject.viewValue);\n");
		// The img is still written when there is no URL, only hidden, so
		// setViewComponentImageValue can later find it by id, give it a src and show it.
		scriptSb.append("    if(imageUrls.length==0){\n");
		scriptSb.append("        imgStyle=imgStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    imageHtml=imageHtml+'<img id=\"'+formViewObject.uuid+'\" src=\"'+imageUrls+'\" style=\"'+imgStyle+'\">';\n");
		scriptSb.append("    imageHtml=imageHtml+'</div>';\n");
		scriptSb.append("    return imageHtml;\n");
		scriptSb.append("}\n");
		// 图片值可以是完整地址,也可以是平台资源名
		scriptSb.append("function getViewComponentImageUrls(imageValue){\n");
		scriptSb.append("    if(imageValue==null || imageValue==undefined)return '';\n");
		scriptSb.append("    imageValue=''+imageValue;\n");
		scriptSb.append("    if(imageValue.length==0)return '';\n");
		scriptSb.append("    if(imageValue.indexOf('http://')==0 || imageValue.indexOf('https://')==0 || imageValue.indexOf('/')==0 || imageValue.indexOf('data:')==0){\n");
		scriptSb.append("        return imageValue.replace(/\"/g,'%22');\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return '/yxrresource/'+imageValue.replace(/\"/g,'%22');\n");
		scriptSb.append("}\n");
		// Starts as a rowHeight square, and later settings override earlier ones: image scale
		// width and height, then rowHeight times rowHeightValue for the height, then the fixed
		// viewWidth and viewHeight. With rowHeight 30, imageScaleHeight 50, rowHeightScale on,
		// rowHeightValue 2 and no fixed height, the height ends at 60.
		scriptSb.append("function getViewComponentImageSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=rowHeight;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    if(formViewObject.imageScaleWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.imageScaleWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.imageScaleHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.imageScaleHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.rowHeightScale && formViewObject.rowHeightValue>0){\n");
		scriptSb.append("        viewSize.height=rowHeight*formViewObject.rowHeightValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentImageValue(compView,compValue){\n");
		// If the img is not in the page nothing happens, and the model's viewValue is not updated
		// either. An empty value only hides the img and leaves its old src in place.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        var imageUrls=getViewComponentImageUrls(compValue);\n");
		scriptSb.append("        compView.viewValue=compValue;\n");
		scriptSb.append("        if(imageUrls.length==0){\n");
		scriptSb.append("            viewObject.style.display='none';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            viewObject.src=imageUrls;\n");
		scriptSb.append("            viewObject.style.display='';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Always adds an entry under the uuid, using '' for a null or undefined value, so an image
		// box is submitted whether or not it holds a picture.
		scriptSb.append("function getViewComponentImageValue(paraMap,formViewObject){\n");
		scriptSb.append("    var viewValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(viewValue==null || viewValue==undefined)viewValue='';\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,viewValue);\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentImageText(formViewObject){\n");
		scriptSb.append("    return formViewObject.viewValue;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentImageBackColor(backgroundColor,compView){\n");
		// Colour, hide and show all act on the wrapper, so they also change the background and
		// click area around the img.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentImageHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentImageShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
