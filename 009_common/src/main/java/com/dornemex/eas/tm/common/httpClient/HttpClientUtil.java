/*
 * Sends POST and GET requests through Apache HttpClient, building a new client for each call from
 * an SSLClientConfig that supplies timeouts, headers and the POST content type. The overloads
 * without a config use the builder defaults. doPost2 wraps doPost and reports failures and
 * non-JSON bodies as map entries instead of throwing. Failures are logged and rethrown as
 * TMException, EASBizException or BOSException depending on the method and the exception type.
 */
package com.dornemex.eas.tm.common.httpClient;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

import java.net.ConnectException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("HttpClientUtil");
	
	/**
	 * 向指定URL发送POST方法请求
	 * @param url 发送请求的URL
	 * @param param 请求参数，请求参数应该为字符串形式
	 * @return 响应结果
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public static String doPost(String url, String param) throws EASBizException, BOSException{
		// The default config has 6000 ms pool and connect timeouts, a 60000 ms socket timeout,
		// application/json and an empty header map.
		return doPost(url,param,SSLClientConfig.custom().build());
	}

	/**
	 * 向指定URL发送POST方法请求
	 * @param url 发送请求的URL
	 * @param param 请求参数，请求参数应该为字符串形式
	 * @return 响应结果
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public static String doPost(String url, String param,SSLClientConfig config) throws EASBizException, BOSException{
		logger.debug("HttpClientUtil doPost url="+url+",param="+param);
		HttpClient httpClient = null;
		HttpPost httpPost = null;
		String result = null;
		String contentType=null;
		try{
			httpClient = SSLClientBuilder.create()
                    .setConfig(config)
                    .builder();
			httpPost = new HttpPost(url);
			// A null config falls back to application/json here, and setHeaders then adds nothing.
			contentType=config!=null?config.getContentType():"application/json";
			setHeaders(httpPost,config);
			// The parameter is always encoded as UTF-8, whatever content type is declared.
			StringEntity se = new StringEntity(param, "UTF-8");
			se.setContentEncoding(new BasicHeader("Content-Type",contentType));
			se.setContentType(contentType);
			httpPost.setEntity(se);
			HttpResponse response = httpClient.execute(httpPost);
			if(response != null){
				// Only status 404 is raised as an error; any other status returns its body.
				if(response.getStatusLine()!=null&&response.getStatusLine().getStatusCode()==404){
					logger.error("HttpClientUtil doPost status is 404.");
					throw new TMException(TMException.HTTPERROR);
				}else{
					HttpEntity resEntity = response.getEntity();
					if(resEntity != null){
						result = EntityUtils.toString(resEntity, "UTF-8");
					}
				}
			}
		}catch(Exception ex){
			logger.error("HttpClientUtil doPost ex="+ex.getMessage(),ex);
			if(ex instanceof EASBizException){
				throw (EASBizException)ex;
			}else if(ex instanceof BOSException){
				throw (BOSException)ex;
			}else{
				throw new TMException(TMException.HTTPERROR);
			}
		}
		return result;
	}
	
	/**
	 * 向指定URL发送POST方法请求
	 * @param url 发送请求的URL
	 * @param param 请求参数，请求参数应该为字符串形式
	 * @return 响应结果
	 */
	public static Map doPost2(String url, String param, SSLClientConfig config) {
		// On return the map holds either "result", which is null when the response had no entity,
		// or "errcode" 60000 with the exception message under "description".
		Map resultMap=new HashMap();
		try{
			String result =doPost(url, param,config);
			// Any body not starting with "{" is rejected with HTTPHTMLERROR, including one with
			// leading whitespace or a JSON array.
			if(result!=null&&!result.startsWith("{")){
				throw new TMException(TMException.HTTPHTMLERROR);
			}else{
				resultMap.put("result", result);
			}
		}catch(Exception e){
			setError(resultMap,e);
		}
		return resultMap;
	}
	
	/**
	 * 向指定的URL发送GET方法的请求
	 * @param url 发送请求的URL
	 * @return 响应结果
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public static String doGet(String url) throws EASBizException, BOSException{
		return doGet(url,SSLClientConfig.custom().build());
	}
	
	/**
	 * 向指定的URL发送GET方法的请求
	 * @param url 发送请求的URL
	 * @return 响应结果
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public static String doGet(String url, SSLClientConfig config) throws EASBizException, BOSException{
		HttpClient httpClient = null;
		HttpGet httpGet = null;
		String result = null;
		try{
			httpClient = SSLClientBuilder.create()
                    .setConfig(config)
                    .builder();
			httpGet = new HttpGet(url);
			setHeaders(httpGet,config);
			HttpResponse response = httpClient.execute(httpGet);
			if(response != null){
				HttpEntity resEntity = response.getEntity();
				if(resEntity != null){
					result = EntityUtils.toString(resEntity, "UTF-8");
				}
			}
		}catch(Exception ex){
			logger.error("HttpClientUtil doPost ex="+ex.getMessage(),ex);
			// Connection and socket failures become TMException with HTTPERROR, business
			// exceptions pass through, and everything else, a BOSException included, is wrapped in
			// a new BOSException.
			if(ex instanceof ConnectException||ex instanceof ConnectTimeoutException||ex instanceof SocketException){
				throw new TMException(TMException.HTTPERROR);
			}else if(ex instanceof EASBizException){
				throw (EASBizException)ex;
			}else{
				throw new BOSException(ex);
			}
		}
		logger.debug("HttpClientUtil result="+result);
		return result;
	}
	
	private static void setHeaders(HttpRequestBase httpRequest,SSLClientConfig config){
		if(config==null) return;
		Map<String,String> headers = config.getHeaders();
		if(headers!=null){
			// setHeader replaces any header of the same name already on the request.
			for(Map.Entry<String, String> entry:headers.entrySet()){
				httpRequest.setHeader(entry.getKey(),entry.getValue());
			}
		}
	}
	
	private static void setError(Map map,Throwable e){
    	map.put("errcode", "60000");
    	map.put("description", e.getMessage());
    }
}
