/*
 * Sends an HTTP GET or POST built from the action's key and value lists and stores the response
 * text in the parameter map. executeAndroidAction posts a progress dialog to the handler and
 * returns immediately. The dialog's progressAction does the request and writes the result or an
 * "ERROR: " message under saveKeyValue. progressClose then runs the remaining actions with
 * exeActionGroup, so actions after this one see the stored response.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitHttpSubmit;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.util.action.YxrActionUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionHttpSubmit extends AYxrAndroidActionAnalyseAsyn
{

	@Override
	public String executeAndroidAction(final YxrPermanentActionUnit actionUnit, final Map paraMap, 
			final List remainActionList, final YxrPermanentView actView)
	{
		YxrAndroidDialogProAction dialogProgress = new YxrAndroidDialogProAction("正在处理......", "处理")
		{
			protected void progressAction()
			{
				YxrPermanentActionUnitHttpSubmit httpSubmit = (YxrPermanentActionUnitHttpSubmit) actionUnit;
				YxrPermanentString httpSubmitUrl = httpSubmit.httpSubmitUrl;
				httpSubmitUrl = YxrActionUtil.getOperatorString(httpSubmitUrl, paraMap);

				List keyList = httpSubmit.httpKeyList.elementValue;
				List valList = httpSubmit.httpValList.elementValue;

				String paraStr = "";
				// Keys and values are paired by index, so valList must hold at least
				// keyList.size() entries; each is resolved against paraMap before encoding.
				for (int i = 0; i < keyList.size(); i++)
				{
					YxrPermanentString keyPer = (YxrPermanentString) keyList.get(i);
					YxrPermanentString valPer = (YxrPermanentString) valList.get(i);
					keyPer = YxrActionUtil.getOperatorString(keyPer, paraMap);
					valPer = YxrActionUtil.getOperatorString(valPer, paraMap);
					if (i > 0)
					{
						paraStr += "&";
					}
					// Keys and values are URL-encoded as UTF-8 (a space as %20) and joined; e.g. a=1 and b=2
					// give "a=1&b=2".
					paraStr += encodeParam(keyPer.toString()) + "=" + encodeParam(valPer.toString());
				}

				String httpMethod = httpSubmit.httpMethod.toString();
				// The comparison is case-sensitive: only the exact string "POST" sends a body, and
				// any other value, including "post", is sent as GET.
				boolean isPost = httpMethod.equals("POST");

				String httpSubmitUrlStr = httpSubmitUrl.toString();
				if (!isPost)
				{
					int indexQuote = httpSubmitUrlStr.indexOf("?");
					if (indexQuote == -1)
					{
						httpSubmitUrlStr += "?" + paraStr;
					}
					else
					{
						httpSubmitUrlStr += "&" + paraStr;
					}
				}
				System.out.println(">>>>phone url: " + httpSubmitUrlStr);
				System.out.println(">>>>phone parameter: " + paraStr);

				try
				{
					URL httpUrls = new URL(httpSubmitUrlStr);
					HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
					httpConn.setDoInput(true);
					httpConn.setDoOutput(isPost);
					httpConn.setRequestMethod(isPost ? "POST" : "GET");
					httpConn
							.setRequestProperty(
									"User-Agent",
									"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
					httpConn.setRequestProperty("Accept", "*/*");
					httpConn.setRequestProperty("Accept-Charset", "gzip, deflate");

					httpConn.connect();
					if (isPost)
					{
						// The POST body is written after connect(), and it is ASCII-only because
						// each key and value has already been percent-encoded.
						httpConn.getOutputStream().write(paraStr.getBytes());
					}

					InputStream stream = httpConn.getInputStream();
					byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);

					String charSet = httpSubmit.httpCharSet.toString();
					String resultStr;
					// A configured charset decodes the response; otherwise the platform default is
					// used, and in both cases surrounding whitespace is trimmed.
					if (charSet.length() > 0)
					{
						resultStr = new String(htmlInfo, charSet).trim();
					}
					else
					{
						resultStr = new String(htmlInfo).trim();
					}
					paraMap.put(httpSubmit.saveKeyValue, new YxrPermanentString(resultStr));
					httpConn.disconnect();
				}
				catch (Exception err)
				{
					// Failures still let progressClose run the remaining actions; they can tell an
					// error by the "ERROR: " prefix.
					paraMap.put(httpSubmit.saveKeyValue, new YxrPermanentString("ERROR: " + err.getMessage()));
					err.printStackTrace();
				}
			}

			protected void progressClose()
			{
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
			
		};
		YxrAndroidHandler.getInstance().toldMessage(dialogProgress);
		return "EXECUTE_SUCCESS";
	}

	private static String encodeParam(String text)
	{
		try
		{
			// URLEncoder writes a space as "+", which the plate's own HTTP parameter decoding
			// (YxrEncodeUtil.escapeDecode) keeps as "+"; "%20" decodes to a space on every server.
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		}
		catch (UnsupportedEncodingException err)
		{
			// UTF-8 is a charset every Java platform must support, so this wrapper turns a checked
			// exception into an unchecked one.
			throw new RuntimeException(err);
		}
	}

}
