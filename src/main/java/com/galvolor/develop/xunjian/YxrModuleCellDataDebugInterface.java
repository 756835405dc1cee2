/*
 * Manual driver that logs in to the service at yxr.xunjian.urls, then posts one signup request
 * with the returned ticket and prints the raw reply.
 */
package com.galvolor.develop.xunjian;

import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.util.YxrJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class YxrModuleCellDataDebugInterface {

	public static void main(String args[]) {
		
		// The base URL comes from the system property yxr.xunjian.urls, with a built-in default.
		String urls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");
		
		Map headMap = new HashMap();
		
		Map paraMap = new HashMap();
		paraMap.put("POST_PARAMETER_UPLOAD", "1");
		paraMap.put("funCode", "login");
		paraMap.put("loginname", "demo_user");
		paraMap.put("pwd", "PASSWORD_PLACEHOLDER");
		paraMap.put("roleflag", "1");
		
		YxrHttpClientRequest request = new YxrHttpClientRequest();
		String httpHtml = request.requestPostHttpServer(urls, headMap, paraMap);
		// The login reply is parsed with '=' as the key-value separator, and the signup step runs
		// only when it yields a non-empty ticket.
		Map httpJson = (Map) YxrJsonUtil.analyseJsonObject(httpHtml, '=');
		if (httpJson != null) {
			String ticket = (String) httpJson.get("ticket");
			if (ticket != null && ticket.length() > 0) {
				String tmpHttpUrls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");
				// The same parameter map is cleared and refilled, so no login field such as pwd is
				// sent with signup.
				paraMap.clear();
				paraMap.put("funCode", "signup");
				paraMap.put("loginname", "demo_user");
				paraMap.put("signlatitude", "37.07077");
				paraMap.put("signlongitude", "114.43324");
				paraMap.put("taskid", "1506150000000477");
				paraMap.put("positionID", "d86bb028f63c4670bc27a30f0821d935");
				paraMap.put("ticket", ticket);
				paraMap.put("POST_PARAMETER_UPLOAD", "1");
				
				// The map-based request call takes its URL, method and parameters under these
				// three keys.
				Map requestMap = new HashMap();
				requestMap.put("HTTP_URLS_KEY", tmpHttpUrls);
				requestMap.put("HTTP_METHOD_KEY", "POST"); // GET | POST
				requestMap.put("PARA_INFO_KEY", paraMap);
				
				YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
				String jsonHtml = clientRequest.requestHttpServer(requestMap);
				
				System.out.println(jsonHtml);
				
			}
		}
	}
	
}
