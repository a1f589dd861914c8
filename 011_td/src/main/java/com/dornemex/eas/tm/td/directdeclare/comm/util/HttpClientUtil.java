/*
 * Sends one-off HTTP POST or GET requests and returns the response body as a string. Each call
 * reads timeouts from an SSLClientConfig through SSLClientBuilder and builds a new client. It then
 * copies the config's headers onto the request, executes it, and closes the client in a finally
 * block, so nothing is pooled between calls. POST serialises the parameter map to JSON as the
 * body, while GET encodes it into the query string. Failures are rethrown as TeException for POST
 * and as BOSException for GET.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * @Description httpClient 工具类
 */
public class HttpClientUtil {
	
	private static Logger logger = Logger.getLogger(HttpClientUtil.class);
	
	/**
	 * @Description post 请求，Map 转为Json
	 */
	public static String doPost(String url ,Map  param) throws EASBizException, BOSException {
		// Uses a default config: 6000 ms pool and connect timeouts, a 60000 ms read timeout, JSON
		// content type and no extra headers.
		return doPost(url,param,SSLClientConfig.custom().build());
	}
	
	/**
	 * @Description post请求
	 */
	public static String doPost(String url ,Map param , SSLClientConfig config) throws EASBizException, BOSException {
		logger.error("HttpClientUtil doPost url="+url+",param="+param);
		// 创建HttpClient客户端对象
		HttpClient httpClient = null;
		// 创建HttpPost对象
		HttpPost httpPost = null;
		// 创建响应结果
		String result = null;
		String contentType = null;
		try {
			httpClient = SSLClientBuilder.create().setConfig(config).builder();
			httpPost = new HttpPost(url);
			// A null config falls back to JSON here; the same null leaves the builder with zero
			// timeouts and makes setHeaders add nothing.
			contentType = config!=null?config.getContentType():"application/json"; 
			//header参数加入到http
			setHeaders(httpPost, config);
			// The whole map becomes one JSON body, encoded as UTF-8 whatever charset the content
			// type names.
			String paramStr = Kson.getGson().toJson(param);
			StringEntity se = new StringEntity(paramStr,StandardCharsets.UTF_8);
			se.setContentEncoding(new BasicHeader("Content-Type",contentType));  
			se.setContentType(contentType);
			//设置参数
			httpPost.setEntity(se);
			// 获取HTTP响应客户端返回的响应结果
			HttpResponse response = httpClient.execute(httpPost);
			if (response != null) {
				if (response.getStatusLine() != null) {
					// A 404 is treated like an unreachable endpoint; any other status, including
					// 5xx, falls through and its body is returned as the result.
					if (response.getStatusLine().getStatusCode() == 404) {
						throw new TeException(TeException.CON_TIME_OUT);
					}
				}
				// 获取消息体数据
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					// UTF-8 is used only when the response does not declare its own charset.
					result =  EntityUtils.toString(resEntity, StandardCharsets.UTF_8);
				}
			}
		} catch (Exception ex) {
			// Every failure is replaced by a new TeException with the same code, so the original
			// cause is not carried on. This includes the 404 TeException thrown above as well as
			// JSON or I/O errors.
			throw new TeException(TeException.CON_TIME_OUT);
		} finally {
			closeClient(httpClient);
		}
		// Null when there is no response or the response has no body.
		return result;
	}
	
	/**
	 * @Description get 请求
	 */
	public static String doGet(String url,Map<String,String> param) throws EASBizException, BOSException{
		return doGet(url ,param, SSLClientConfig.custom().build());
	}
	
	/**
	 * @Description get 请求
	 */
	public static String doGet(String url,Map<String,String> param,SSLClientConfig config) throws EASBizException, BOSException{
		// 创建访问的地址
        String paramStr = "";
        if(param!=null){
        	Set keySet = param.keySet();
        	// 创建参数队列   
            Iterator i = keySet.iterator();
            while(i.hasNext()){
            	String keyStr = (String) i.next();
            	// Keys and values are URL-encoded (UTF-8) and appended in the map's iteration order; a
            	// null value becomes the text "null". For example, {a=1, b=x y} gives "a=1&b=x+y&".
            	paramStr = paramStr + URLEncoder.encode(keyStr, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(String.valueOf(param.get(keyStr)), StandardCharsets.UTF_8)+"&";
            }
        }
        // Drops the trailing "&"; with a null or empty map no "?" is added and the URL is used as
        // given.
        if(!StringUtils.isEmpty(paramStr)){
        	url = url + "?" + paramStr.substring(0,paramStr.length()-1);
        }
        // 创建HttpClient客户端对象
        HttpClient httpClient = null;
        // 创建HttpGet对象，用于执行GET请求
        HttpGet httpGet = null;
        // 创建响应结果
        String result = null;
        try {
            // 创建HttpClient客户对象
    		httpClient = SSLClientBuilder.create().setConfig(config).builder();
            // 创建HttpGet对象，用于执行GET请求
            httpGet = new HttpGet(url);
            //header参数加入到http
            setHeaders(httpGet, config);
            // 获取HTTP响应客户端返回的响应结果
            HttpResponse response = httpClient.execute(httpGet);
            if(response != null){
                // 获取消息体数据
                HttpEntity resEntity = response.getEntity();
                if(resEntity != null){
                    // 将Http消息转成字符串
                	result = EntityUtils.toString(resEntity, StandardCharsets.UTF_8);
                }
            }
        } catch (Exception ex) {
            // Unlike doPost, the status code is not inspected, and the original exception message
            // is kept in the BOSException text.
            throw new BOSException("连接超时,连接信息："+ex.getMessage());
        } finally {
            closeClient(httpClient);
        }
        return result;
	}
	

	/**
	 * @Description 设置http 头参数
	 */
	private static void setHeaders(HttpRequestBase request,SSLClientConfig config){
		// With no config, the request keeps only the client's default headers.
		if(config == null){
			return;
		}
		Map<String,String> headers = config.getHeaders();
		if(headers!=null){
			Iterator<Map.Entry<String, String>> itEntry = headers.entrySet().iterator();
		
		    while(itEntry.hasNext()) {
		        Map.Entry<String, String> entry = itEntry.next();
		        request.setHeader(entry.getKey(),entry.getValue());
		    }
		}
	}

	private static void closeClient(HttpClient httpClient){
		// HttpClientBuilder.build() returns a CloseableHttpClient, so clients from
		// SSLClientBuilder pass this check. A null client, as when building threw, is skipped.
		if(httpClient instanceof Closeable){
			try {
				((Closeable) httpClient).close();
			} catch (IOException e) {
				// Close errors are only logged, so they neither replace the request's exception
				// nor discard its result.
				logger.error("HttpClientUtil close client failed", e);
			}
		}
	}
	
}
