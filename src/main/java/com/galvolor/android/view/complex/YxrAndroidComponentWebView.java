/*
 * Builds a web component as an absolute layout that holds a WebView, plus an optional thin
 * progress bar, with both configured from the model's flags. Link clicks are intercepted: "tel:"
 * and "sms:" open the dialer or messaging app, "form:" becomes a goto-page action, and anything
 * else is reloaded in place. Stored values go through loadWebData, which picks URL, HTML or
 * generated-code handling by a one-letter prefix or by the model's valueIsUrls setting.
 * getSelfAndroidView must run first, because the other methods use the webView and androidView
 * fields it assigns.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.android.store.YxrAndroidCacheResource;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.complex.webview.IYxrAndroidWebViewCode;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidWebView;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentWebView;
import com.galvolor.size.YxrRectangle;

import java.io.File;
import java.util.Map;

public class YxrAndroidComponentWebView extends AYxrAndroidViewComplex{
	public static final String LOCAL_BASE_URL ="file:///android_asset/";
	public static final String WEB_CHARSET ="UTF-8";
	public static final String LOCAL_BLANK_URL = null;
	private ProgressBar progressbar;
	private YxrAndroidWebView webView;
	/**
	 * Raw value as last stored, prefix included; getFormViewValue hands it back unchanged rather
	 * than reading the current page.
	 */
	private String webViewValue;

	/**
	 * 创建视图
	 */
	public View getSelfAndroidView(YxrRectangle viewRect){
		// The view is built once; later calls return it and ignore a different viewRect.
		if(this.androidView!=null){
			return this.androidView;
		}
		final YxrPermanentViewComponentWebView webViewModel = (YxrPermanentViewComponentWebView)this.viewModel;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
		this.androidView = layout;
		layout.setId(this.getAndroidViewId());
		// Padding x and y are left and top insets, while width and height act as right and bottom
		// insets. For a 300-wide view with x=10 and width=10, the WebView is 280 wide.
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		
		webView = new YxrAndroidWebView(context);
		WebSettings setting = webView.getSettings();
		boolean executeJsCode = webViewModel.executeJsCode.getBooleanValue();
		setting.setJavaScriptEnabled(executeJsCode);
		boolean singleColumn = webViewModel.ardSingleColumn.getBooleanValue();
		// Single-column mode turns off the wide viewport and the horizontal scrollbar, and allows
		// zoom without built-in controls.
		if(singleColumn==true){
			setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			setting.setUseWideViewPort(false);
			setting.setSupportZoom(true);
			webView.setHorizontalScrollBarEnabled(false);
			setting.setBuiltInZoomControls(false);
		}else{
			setting.setUseWideViewPort(true);
			setting.setSupportZoom(true);
			setting.setBuiltInZoomControls(true);
		}
		setting.setPluginsEnabled(true);
		YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,paddingRect.y,
				viewRect.width-paddingRect.x-paddingRect.width,viewRect.height-paddingRect.y-paddingRect.height);
		layout.addView(webView, params);
		//设置加载进度条
		boolean showLoadWebBar = webViewModel.showLoadWebBar.getBooleanValue();
		if(showLoadWebBar==true){
			progressbar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
			// The bar spans the WebView's width, is 5 pixels high at its top edge, and starts
			// hidden until the first progress callback below 100.
			YxrAndroidLayoutAbsolute.LayoutParams proparam= new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,paddingRect.y,
					viewRect.width-paddingRect.x-paddingRect.width,5);
			layout.addView(progressbar,proparam);
			progressbar.setVisibility(View.GONE);
			webView.setWebChromeClient(new WebChromeClient(){
				public void onProgressChanged(WebView view, int newProgress) {
					if(newProgress==100){
						progressbar.setVisibility(View.GONE);
					}else{
						if(progressbar.getVisibility()==View.GONE){
							progressbar.setVisibility(View.VISIBLE);
						}
						progressbar.setProgress(newProgress);
					}					
					super.onProgressChanged(view, newProgress);
				}
			});
		}
		webView.setWebViewClient(new WebViewClient(){
			// Returning true for every URL means the WebView never navigates on its own, so plain
			// links only load through the explicit loadUrl in the last branch; a null url loads
			// nothing.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url!=null){
					url = url.trim();
					System.out.println(">>>>url location: "+url);
					if(url.startsWith("tel:")==true){
						Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
						intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						Context context = YxrAndroidUIManager.getInstance().getRootActivity();
						context.startActivity(intent);
					}else if(url.startsWith("sms:")==true){
						// The "sms:" prefix is swapped for "smsto:" and an empty body is attached,
						// so "sms:12345" opens a message to 12345.
						String phoneNumberStr = url.substring(4);
						Uri uri = Uri.parse("smsto:"+phoneNumberStr);
						Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
						intent.putExtra("sms_body", "");
						Context context = YxrAndroidUIManager.getInstance().getRootActivity();
						context.startActivity(intent);
					}
					//form:formUuid?key=value&key=value......
					else if(url.startsWith("form:")==true){
						YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage();						
						String formStr = url.substring(5);
						// Without "?" the whole rest of the link is the form uuid.
						String formUuid = formStr;
						int formIndex = formStr.indexOf("?");
						if(formIndex!=-1){
							formUuid = formStr.substring(0,formIndex);
							formStr = formStr.substring(formIndex+1);
						}
						String[] formArr = formStr.split("&");
						for(int i=0;i<formArr.length;i++){
							int index = formArr[i].indexOf("=");
							if(index!=-1){
								String key = formArr[i].substring(0,index).trim();
								String val = formArr[i].substring(index+1).trim();
								if(key.equals("form")==true){
									formUuid = val;
								}else{
									// Values are wrapped in single quotes, so x=1 is stored as
									// '1'; pieces without "=" are skipped.
									gotoPage.pageParaMap.elementValue.put(new YxrPermanentString(key), new YxrPermanentString("'"+val+"'"));
								}
							}
						}						
						gotoPage.formUuid.elementValue = formUuid;
						gotoPage.needLoadData.elementValue = new Boolean(true);
						YxrPermanentAction gotoAction = new YxrPermanentAction();
						gotoAction.actionUnitList.elementValue.add(gotoPage);
						YxrAndroidActionContent.exeAndroidViewAction(gotoAction, YxrAndroidComponentWebView.this.viewModel);
					}else{
						view.loadUrl(url);						
					}

				}
				return true;
			}
		});
		
		this.webViewValue = webViewModel.viewValue.toString();
		if(webViewValue.length()>0){
			// Loading is posted to the view's queue so it runs on the UI thread after this method
			// has returned the layout.
			this.androidView.post(new Thread(){
				public void run(){					
					loadWebData(webViewValue);
				}
			});
		}
		return this.androidView;
	}
	
	public void getFormViewValue(Map valueMap){
		valueMap.put(this.viewModel.uuid, new YxrPermanentString(this.webViewValue));
	}
	
	public void setFormViewValue(Map valueMap){
		YxrPermanentString viewValue = (YxrPermanentString)valueMap.get(this.viewModel.uuid);
		// A missing entry clears the value, which then loads an empty page below.
		this.webViewValue = viewValue==null?"":viewValue.toString();
		this.androidView.post(new Thread(){
			public void run(){
				// "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" ends as the literal
				// text "&lt;" rather than "<".
				String valueStr = webViewValue.replaceAll("&lt;", "<")
						.replaceAll("&gt;", ">")
						.replaceAll("&amp;", "&")
						.replaceAll("&quot;", "\"");
				if(valueStr.length()==0){
					// The "T" prefix routes this to the HTML branch of loadWebData.
					valueStr = "T<html></html>";
				}
				loadWebData(valueStr);
			}
		});
	}
	
	public void setViewTextSize(int textSize){
		if(this.webView==null){
			return;
		}
		
		this.webView.post(new Thread(){
			public void run(){
				// The loop finds the current size's position in values(), which matches its
				// ordinal. The size then moves one step: below 24 shrinks and 24 or above grows,
				// clamped to both ends, so NORMAL with textSize 20 becomes SMALLER.
				WebSettings.TextSize tSize = webView.getSettings().getTextSize();
				int tSizeInt = tSize.ordinal();
				WebSettings.TextSize[] tSizeArray=WebSettings.TextSize.values();
				int tSizeIndex = -1;
				for(int i=0;i<tSizeArray.length;i++){
					int tmpInt = tSizeArray[i].ordinal();
					if(tmpInt==tSizeInt){
						tSizeIndex=i;
						break;
					}
				}
				if(textSize<24){ //如果是缩小
					tSizeIndex=tSizeIndex-1;
				}else{ //如果是放大
					tSizeIndex=tSizeIndex+1;
				}
				if(tSizeIndex<0){
					tSizeIndex=0;
				}
				if(tSizeIndex>=tSizeArray.length){
					tSizeIndex=tSizeArray.length-1;
				}
				webView.getSettings().setTextSize(tSizeArray[tSizeIndex]);
			}
		});
	}
	
	//以“javascript:”方式执行脚本，如runCall('a','b')
	public void setFormViewParentValue(String pntValue){
		// Runs pntValue as script in the current page, with a ";" appended.
		this.webView.loadUrl("javascript:"+pntValue+";");
	}
	
	private void loadWebData(String valueStr){
		if(valueStr.startsWith("U")==true){ //url
			loadWebUrl(valueStr.substring(1));
		}else if(valueStr.startsWith("T")==true){ //html
			this.showHtmlTextInWebView(valueStr.substring(1));
		}else{
    		YxrPermanentViewComponentWebView webViewModel = (YxrPermanentViewComponentWebView)this.viewModel;
    		// When valueIsUrls is unset it reads as 0; a value matching none of the three
    		// constants loads nothing.
    		int valueUrlInt = webViewModel.valueIsUrls.getNumberIntValue(0);
    		if(valueUrlInt==YxrPermanentViewComponentWebView.WEB_VALUE_URL){ //url
    			loadWebUrl(valueStr);
    		}else if(valueUrlInt==YxrPermanentViewComponentWebView.WEB_VALUE_HTML){ //html
    			this.showHtmlTextInWebView(valueStr);
    		}else if(valueUrlInt==YxrPermanentViewComponentWebView.WEB_VALUE_CODE){ //code
    			// The value is a simple class name in the webview package. The class needs a
    			// public no-argument constructor and must implement IYxrAndroidWebViewCode, or the
    			// caught exception leaves the page unchanged.
    			final String webCodeStr = "com.galvolor.android.view.complex.webview."+valueStr;
    			new Thread(){
    				public void run(){
    					// The progress dialog is shown and hidden through the handler, because
    					// this code runs off the UI thread.
    					YxrAndroidDialogProShow showProgress = new YxrAndroidDialogProShow("正在请求数据......","请求中",true);
    					YxrAndroidHandler.getInstance().toldMessage(showProgress);
		    			try {
		    				Class clsObj = Class.forName(webCodeStr);
		    				IYxrAndroidWebViewCode webViewCode = (IYxrAndroidWebViewCode)clsObj.newInstance();
		    				final String webViewHtml = webViewCode.getWebViewHtml();
		    				// The page is made on this thread, but only the UI thread may show it.
		    				webView.post(new Thread(){
		    					public void run(){
		    						showHtmlTextInWebView(webViewHtml);
		    					}
		    				});
		    			}catch (Exception err) {
		    				err.printStackTrace();
		    			}
		    			
		    			// Hiding happens after the try block, so the dialog closes whether or not
		    			// generation failed.
		    			YxrAndroidDialogProShow hideProgress = new YxrAndroidDialogProShow("","",false);
		    			YxrAndroidHandler.getInstance().toldMessage(hideProgress);
    				}
    			}.start();
    			
    		}
		}
	}
	/**
	 * 清除对象关联内容
	 */
	public void performWhenRemoved(){
		// Closes a progress dialog left open by a code-generated load, then blanks the page.
		boolean hasPopup = YxrAndroidMessage.DIALOG_HAS_POPUP;
		if(hasPopup==true){
			YxrAndroidDialogProShow proShow = new YxrAndroidDialogProShow("","",false);
			YxrAndroidHandler.getInstance().toldMessage(proShow);
		}
		this.showHtmlTextInWebView("");
	}
	
	/**
	 * 加载URL内容
	 */
	private void loadWebUrl(String urlStr){
		String tmpValueStr = urlStr.substring(0,Math.min(10, urlStr.length()));
		tmpValueStr = tmpValueStr.toLowerCase();
		if(!(tmpValueStr.startsWith("http://")||tmpValueStr.startsWith("https://")||tmpValueStr.startsWith("file://")||tmpValueStr.startsWith("content://"))){
			String valueStr = urlStr;
			// For these custom schemes, only the last path segment is looked up in the resource
			// cache. A missing or empty entry shows a placeholder page naming the URL. Strings
			// with no recognised scheme are shown as HTML text themselves.
			if(tmpValueStr.startsWith("yxr://")==true ||				
				tmpValueStr.startsWith("ymd://")==true||
				tmpValueStr.startsWith("syq://")==true){
				File assetsFile = new File(urlStr);
				String assetsName = assetsFile.getName();
				byte[] fileInfo = YxrAndroidCacheResource.readAndroidFileInfo(assetsName);
				if(fileInfo!=null&&fileInfo.length>0){
					valueStr=new String(fileInfo);
				}else{
					valueStr = "<html><body>acme-webplate:no found url "+urlStr+"</body></html>";
				}
			}
			
			final String htmlStr = valueStr;
			// Shown after a 100 ms delay on the WebView's queue instead of immediately.
			this.webView.postDelayed(new Thread(){
				public void run(){
					showHtmlTextInWebView(htmlStr);
				}
			}, 100);
		}else{
			this.webView.post(new Thread(){
				public void run(){
					webView.loadUrl(urlStr);
				}
			});
			
		}
		
	}
	
	private void showHtmlTextInWebView(String htmlStr){
		// showType is fixed at 1, so content always goes through loadData with UTF-8 declared in
		// the MIME type, and LOCAL_BASE_URL plays no part.
		int showType = 1;
		if(showType==1){
			webView.loadData(htmlStr, "text/html; charset=UTF-8", null);
		}else{
			this.webView.loadDataWithBaseURL(LOCAL_BASE_URL, htmlStr, "text/html", WEB_CHARSET, LOCAL_BLANK_URL);
		}
	}


}
