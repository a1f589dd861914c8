/*
 * Sends one-shot POST and GET requests through Commons HttpClient 3.x. Each call builds a fresh
 * client with 60-second connect and read timeouts, and logs the URL, the parameters and the
 * response body. The String variants return the body, or null on any HttpException or IOException.
 * The Map variants put the body under "result", or on failure fill "errcode" and "description"
 * through setError. POST bodies go out as UTF-8 text/xml with an explicit Content-Length.
 */
package com.dornemex.eas.tm.im.httpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.log4j.Logger;

public class HttpClientHelper 
{
	private static Logger logger = Logger.getLogger(HttpClientHelper.class);
	
	public static String urlPostMethod(String url, String params) {
		logger.info("发送请求："+url);
		logger.info("参数："+params);
		HttpClient httpClient = new HttpClient();
		PostMethod method = new PostMethod(url);
		String res = null;
		try {
			List<Header> headers = new ArrayList<Header>();
			// A null or blank params sends a POST with no entity and an empty default header list.
			if (params != null && !params.trim().equals("")) {
				RequestEntity requestEntity = new StringRequestEntity(params,"text/xml","UTF-8");
				method.setRequestEntity(requestEntity);
				// Content-Length counts UTF-8 bytes, not characters, so two CJK characters count
				// as 6, not 2.
				headers.add(new Header("Content-Length", String
						.valueOf(params.getBytes("UTF-8").length)));
			}
			// The header list becomes the client's default headers, which is how Content-Length
			// reaches the request.
			httpClient.getHostConfiguration().getParams().setParameter(
					"http.default-headers", headers);

			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpClient.getHttpConnectionManager().getParams().setSoTimeout(60000);

			// The status code is never checked, so the body of an error response is returned like
			// any other.
			httpClient.executeMethod(method);
			res = method.getResponseBodyAsString();

		} catch (HttpException e) {
			// On failure the result is null, which callers cannot tell apart from a response with
			// no body.
			res = null;
		} catch (IOException e) {
			res = null;
		} finally {
			// In finally, the connection is released on both the success and the failure path.
			method.releaseConnection();
		}
		logger.info("返回结果："+res);
		return res;
	}
	
	public static Map post(String url, String params) {
		logger.info("发送请求："+url);
		logger.info("参数："+params);
		HttpClient httpClient = new HttpClient();
		PostMethod method = new PostMethod(url);
		Map map = new HashMap();
		try {
			List<Header> headers = new ArrayList<Header>();
			if (params != null && !params.trim().equals("")) {
				RequestEntity requestEntity = new StringRequestEntity(params,"text/xml","UTF-8");
				method.setRequestEntity(requestEntity);
				headers.add(new Header("Content-Length", String
						.valueOf(params.getBytes("UTF-8").length)));
			}
			httpClient.getHostConfiguration().getParams().setParameter(
					"http.default-headers", headers);

			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpClient.getHttpConnectionManager().getParams().setSoTimeout(60000);

			httpClient.executeMethod(method);
			// On success "result" is the only key, so callers detect success by the absence of
			// "errcode".
			map.put("result", method.getResponseBodyAsString());
			method.releaseConnection();
		} catch (HttpException e) {
			// A failed call leaves no "result" key, so the closing log line prints null.
			setError(map, e);
			logger.error(e.getMessage());
		} catch (IOException e) {
			setError(map, e);
			logger.error(e.getMessage());
		}
		logger.info("返回结果："+map.get("result"));
		return map;
	}
	
	public static String urlGetMethod(String url) {
		logger.info("发送请求："+url);
		HttpClient httpClient = new HttpClient();
		GetMethod method = new GetMethod(url);
		String res = null;
		try {
			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpClient.getHttpConnectionManager().getParams().setSoTimeout(60000);

			httpClient.executeMethod(method);
			res = method.getResponseBodyAsString();

			method.releaseConnection();
		} catch (HttpException e) {
			res = null;
		} catch (IOException e) {
			res = null;
		} 
		logger.info("返回结果："+res);
		return res;
	}
	
	public static Map get(String url) {
		logger.info("发送请求："+url);
		HttpClient httpClient = new HttpClient();
		GetMethod method = new GetMethod(url);
		Map map = new HashMap();
		try {
			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpClient.getHttpConnectionManager().getParams().setSoTimeout(60000);

			httpClient.executeMethod(method);
			map.put("result", method.getResponseBodyAsString());
			// The response body has already been read into the map before the connection is
			// released.
			method.releaseConnection();
		} catch (HttpException e) {
			setError(map, e);
			logger.error(e.getMessage());
		} catch (IOException e) {
			setError(map, e);
			logger.error(e.getMessage());
		} 
		
		logger.info("返回结果："+map.get("result"));
		return map;
	}
	
	/**
	 * Failure is reported as the fixed errcode "60000" plus the exception message under
	 * "description".
	 */
	private static void setError(Map map, Exception e) {
		map.put("errcode", "60000");
		map.put("description", e.getMessage());
	}
	
	/**
	 * Posts a small JSON body, labelled as text/xml, to the URL in system property tm.pwy.url, or
	 * to a local port-51524 default.
	 */
	public static void main(String[] args) {
		HttpClientHelper.post(System.getProperty("tm.pwy.url", "http://localhost:51524/"), "{\"aaaa\":\"我们\"}");
	}
	
	
}
