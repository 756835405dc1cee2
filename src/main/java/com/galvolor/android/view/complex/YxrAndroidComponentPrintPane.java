/*
 * Shows a print form in a WebView and exchanges its field values with the form model as one string
 * of "uuid=value" pairs joined by "-YXR-". getSelfAndroidView builds the page once: it parses the
 * model's viewValue into a parameter map for the model's HTML, then wraps that HTML with scripts
 * that read or write the non-label fields by element id. getFormViewValue runs the reading script
 * and waits for it to call the PrintView bridge object. The bridge stores the string under the
 * view's uuid in the caller's map and clears callingMethod. setFormViewValue escapes a stored
 * string and hands it to the writing script.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.permanent.YxrPermanentPrintView;
import com.galvolor.permanent.YxrPermanentPrintViewLabel;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentPrintPane;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentPrintPane extends AYxrAndroidViewComplex
{
    /**
     * Exposed to the page as window.PrintView; it holds whichever map getFormViewValue last handed
     * in.
     */
    private YxrLoadWebViewValue webViewJsObj   = new YxrLoadWebViewValue();
    /**
     * True while a read is pending: getFormViewValue sets it and the bridge callback clears it.
     */
    private volatile boolean    callingMethod  = true;
    
    public View getSelfAndroidView(YxrRectangle viewRect)
    {
        // The page is built only on the first call; later calls return the same WebView.
        if (androidView == null)
        {
            //定义context
            Context context = YxrAndroidUIManager.getInstance().getRootActivity();
            
            //创建并组装布局
            WebView webView = new WebView(context);
            androidView = webView;
            YxrRectangle paddingRect = viewModel.getPaddingRect();
            paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
            // Same padding convention as the rectangle's use elsewhere: width and height carry the
            // right and bottom padding.
            webView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
            webView.setId(getAndroidViewId());
            
            //设置webView以单列布局显示内容
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            //设置webView支持JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            //其他细节操作
            webView.getSettings().setUseWideViewPort(true);
            //设置输入框值变动对应方法类
            webView.addJavascriptInterface(webViewJsObj, "PrintView");
            
            //定义值对象Map
            Map paraMap = new HashMap();
            
            //解析viewValue并组装paraMap
            String viewValue = viewModel.viewValue.toString();
            if(viewValue.length()>0)
            {
                // Each segment splits at its first '=', so values may contain '=', and segments
                // without '=' are skipped; "a=1-YXR-b=x=y-YXR-c" gives a to "1" and b to "x=y".
                // The separator holds no regex metacharacters, so split matches it literally.
                String[] viewValueArray = viewValue.split("-YXR-");
                for(int i=0; i<viewValueArray.length; i++)
                {
                    int index = viewValueArray[i].indexOf("=");
                    if(index==-1) continue;
                    String key = viewValueArray[i].substring(0, index);
                    String val = viewValueArray[i].substring(index+1);
                    paraMap.put(key, val);
                }
            }
            
            //获取内容字符串
            String htmlStr = "";
            
            //组装HTML标头
            YxrPermanentViewComponentPrintPane printModel = (YxrPermanentViewComponentPrintPane)viewModel;
            // The parsed pairs go to the model to build the fields' HTML, in the same "-YXR-"
            // format the scripts below read and write.
            String printHtml = printModel.getPrintPaneHtml(true, paraMap);
            htmlStr += "<html>\n";
            htmlStr += "<head>\n";
            htmlStr += "<script language=javascript>\n";
            htmlStr += "    function stopBubble(e){\n";
            htmlStr += "        var e=e?e:window.event;\n";
            htmlStr += "        if(window.event){\n";
            htmlStr += "            e.cancelBubble=true;\n";
            htmlStr += "        }else{\n";
            htmlStr += "            e.stopPropagation();\n";
            htmlStr += "        }\n";
            htmlStr += "    }\n";
            htmlStr += "    function getPrintViewValue(){\n";
            htmlStr += "        var printViewValue='';\n";
            htmlStr += "        var tmpPrintValue='';\n";
            List printViewList = printModel.subViewList.elementValue;
            for(int i=0; i<printViewList.size(); i++)
            {
                YxrPermanentPrintView subPrintView = (YxrPermanentPrintView)printViewList.get(i);
                boolean viewIsLabel = (subPrintView instanceof YxrPermanentPrintViewLabel);
                // Label views get no script line, so only the other sub-views contribute a value,
                // each read from the element whose id is its uuid.
                if(viewIsLabel==false)
                {
                    htmlStr += "        tmpPrintValue=document.getElementById('"+subPrintView.uuid+"').value;\n";
                    htmlStr += "        if(printViewValue.length>0)printViewValue=printViewValue+'"+"-YXR-"+"';\n";
                    htmlStr += "        printViewValue=printViewValue+'"+subPrintView.uuid+"='+tmpPrintValue;\n";
                }
            }
            // The joined string is sent to the bridge's getWebViewValue, the only path by which
            // field values reach Java.
            htmlStr += "        window.PrintView.getWebViewValue(printViewValue);\n";
            htmlStr += "    }\n";            
            htmlStr += "    function setPrintViewValue(printViewValue){\n";
            // Null, undefined or empty input leaves every field as it is.
            htmlStr += "        if(printViewValue==null || printViewValue==undefined || printViewValue=='')return;\n";
            htmlStr += "        var printValueArray=printViewValue.split('"+"-YXR-"+"');\n";
            htmlStr += "        for(var i=0;i<printValueArray.length;i++){\n";
            htmlStr += "            var index=printValueArray[i].indexOf('=');\n";
            htmlStr += "            if(index==-1)continue;\n";
            htmlStr += "            var comUuid=printValueArray[i].substring(0,index);\n";
            htmlStr += "            var comValue=printValueArray[i].substring(index+1);\n";
            htmlStr += "            var comObject=document.getElementById(comUuid);\n";
            // Each field found by its uuid is set to the saved value, including fields that are
            // still empty.
            htmlStr += "            if(comObject)comObject.value=comValue;\n";
            htmlStr += "        }\n";
            htmlStr += "    }\n";
            htmlStr += "</script>\n";
            htmlStr += "</head>\n";
            htmlStr += "<body>\n";
            
            //组装HTML标体
            htmlStr += "<table style=\"" + "width:100%;" + "height:100%;" + "padding-left:" + viewModel.paddingLeft.getNumberIntValue(0)
                    + "px;" + "padding-top:" + viewModel.paddingTop.getNumberIntValue(0) + "px;" + "padding-right:"
                    + viewModel.paddingRight.getNumberIntValue(0) + "px;" + "padding-bottom:"
                    + viewModel.paddingBottom.getNumberIntValue(0) + "px;" + "\"" + ">" + "<tr><td align=center valign=top>\n";
            // The model's HTML sits in a full-size table cell padded by the model's padding values
            // in px.
            htmlStr += printHtml;
            htmlStr += "</td></tr></table>\n";
            
            //组装HTML标尾
            htmlStr += "</body>\n";
            htmlStr += "</html>\n";
            
            //加载HTML代码
            webView.loadDataWithBaseURL("about:blank", htmlStr, "text/html", "UTF-8", "");
            webView.requestFocus();
        }
        return androidView;
    }
    //WebView对应接口实现类
    private class YxrLoadWebViewValue
    {
        private Map valueMap;
        public void setValueMap(Map valueMap)
        {
            this.valueMap = valueMap;
        }
        @JavascriptInterface
        public void getWebViewValue(String webViewStr)
        {
            System.out.println(">>>>call android java method getWebViewValue: "+webViewStr);
            // With no map set the string is dropped, but callingMethod is still cleared so a
            // waiting read ends.
            if(valueMap!=null)
            {
                valueMap.put(viewModel.uuid, new YxrPermanentString(webViewStr));
            }
            callingMethod = false;
        }
    }
    public void getFormViewValue(Map valueMap)
    {
        // The map is set and the flag raised before the script runs, so the callback writes into
        // this caller's map.
        webViewJsObj.setValueMap(valueMap);
        callingMethod = true;
        WebView printView = (WebView)androidView;
        String javaCode = "javascript:getPrintViewValue();";
        printView.loadUrl(javaCode);
        // This waits until the page calls back, but at most 3 seconds: if the script fails or
        // never calls getWebViewValue, this view's value is left out rather than the caller (often
        // the UI thread) being blocked for good. The flag is volatile, as another thread sets it.
        for(int waitTimes=0; waitTimes<300; waitTimes++)
        {
            if(callingMethod==false)
            {
                break;
            }
            try
            {
                Thread.sleep(10);
            }
            catch(Exception ex)
            {
            }
        }
    }
    public void setFormViewValue(Map valueMap)
    {
        // A missing entry becomes an empty string, which setPrintViewValue ignores, so the fields
        // keep their values.
        YxrPermanentString txtPer = (YxrPermanentString)valueMap.get(viewModel.uuid);
        String valueStr = (txtPer == null ? "" : txtPer.toString());
        //转义,避免值中的引号和换行破坏脚本字符串
        valueStr = valueStr.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        WebView printView = (WebView)androidView;
        // The escaped value is passed as a single-quoted script argument; for example it's arrives
        // as it\'s and a newline as \n.
        String javaCode = "javascript:setPrintViewValue('"+valueStr+"');";
        printView.loadUrl(javaCode);
    }
}
