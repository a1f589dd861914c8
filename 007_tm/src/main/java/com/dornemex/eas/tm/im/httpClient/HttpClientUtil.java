/*
 * Sends HTTP requests through Apache HttpClient 4 clients built by SSLClientBuilder from an
 * SSLClientConfig, which supplies timeouts, content type and extra headers. doPost1 (string body),
 * doPost3 (form-encoded map) and doGet do the actual work. The other overloads only build a
 * config, either from a Context or with the old-API flag and optional timeouts, then delegate.
 * Responses are read as UTF-8 strings. On POST, a 404 and connection failures become IMException.
 * doPost2 and post catch exceptions and return them as an errcode/description map instead of
 * throwing.
 */
package com.dornemex.eas.tm.im.httpClient;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.httpClient.SSLClientBuilder;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.im.IMException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class HttpClientUtil {
	private static Logger logger = Logger.getLogger(HttpClientUtil.class);
	
	/**
	 * post 请求 with json
	 */
	public static String doPost(String url, String param, Context ctx) throws EASBizException, BOSException{
		// The config is derived from the caller's Context instead of the old-API defaults used by
		// the two-argument doPost.
		return doPost1(url, param, SSLClientConfig.custom().setConfig(ctx).build());
	}
	
	/**
	 * post 请求 with json
	 */
	public static String doPost1(String url, String param, SSLClientConfig config) throws EASBizException, BOSException{
        // The full request body is written to the log on every call.
        logger.error("HttpClientUtil doPost url="+url+",param="+param);
        HttpClient httpClient = null;
        HttpPost httpPost = null; 
        String result = null;
        String contentType = null;
        try
        {
            httpClient = SSLClientBuilder.create()
            		.setConfig(config)
            		.builder();    
            
            httpPost = new HttpPost(url);     
            
			// Without a config the content type falls back to application/json; with one, it comes
			// from the config.
			contentType = config != null ? config.getContentType() : "application/json";
			
			// Config headers go on the request itself, separately from the entity's content type.
			setHeaders(httpPost, config);
            // 构造消息头
            StringEntity se = new StringEntity(param, "UTF-8");
            // The entity's content-encoding slot is given a header named Content-Type carrying the
            // content type, in addition to the entity's own content type.
            se.setContentEncoding(new BasicHeader("Content-Type", contentType));
            se.setContentType(contentType);
            httpPost.setEntity(se);
            
            HttpResponse response = httpClient.execute(httpPost);  
            if(response != null)
            {
                // A 404 is raised as IMException with the CON_TIME_OUT code. Any other status
                // falls through and its body is returned.
                if(response.getStatusLine() != null && response.getStatusLine().getStatusCode() == 404){
                    logger.error("HttpClientUtil doPost status is 404.");
                	throw  new IMException(IMException.CON_TIME_OUT);
                }
                HttpEntity resEntity = response.getEntity();
                // A response without an entity returns null.
                if(resEntity != null)
                {
                    result = EntityUtils.toString(resEntity, "UTF-8");
                }
            }
            return result;
        } catch (EASBizException ex)
        {
            // An EASBizException is logged and rethrown unchanged, so the Throwable branch below
            // does not rewrap it.
            logger.error("HttpClientUtil doPost ex="+ex.getMessage(),ex);
            throw ex;
        }catch (Throwable e)
        {
            logger.error("HttpClientUtil doPost ex="+e.getMessage(),e);
            // Connection refusal and both connect and read timeouts map to CON_TIME_OUT. Every
            // other Throwable, Errors included, becomes DOPOST_ERROR.
            if((e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof ConnectTimeoutException)){
            	throw new IMException(IMException.CON_TIME_OUT);
            }
            throw new IMException(IMException.DOPOST_ERROR);
        }
    }
	
	/**
	 * post 请求 with json
	 */
	public static Map doPost2(String url, String param, SSLClientConfig config){
		Map resultMap = new HashMap();
        try {
			// Exceptions from doPost1 are captured into the map by setError instead of
			// propagating. On success the map holds only "result".
			resultMap.put("result", doPost1(url, param, config));
		} catch (Exception e) {
			setError(resultMap, e);
		}
        return resultMap;
    }
	
	/**
	 * post 请求 with map<String,String>
	 */
	public static String doPost3(String url, Map<String, String> map, SSLClientConfig config) throws Exception{
        logger.error("HttpClientUtil doPost url="+url+",map="+map);
        HttpClient httpClient = null;
        HttpPost httpPost = null; 
        String result = null;
        String contentType = null;
        try
        {
            httpClient = SSLClientBuilder.create()
            		.setConfig(config)
            		.builder();    
            
            httpPost = new HttpPost(url);   
            
			contentType = config != null ? config.getContentType() : "application/json";
			
			setHeaders(httpPost, config);
            
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            // A null map throws NullPointerException here, which the Throwable branch turns into
            // DOPOST_ERROR.
            Iterator iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> elem = (Entry<String, String>) iterator.next();
				list.add(new BasicNameValuePair(elem.getKey(),elem.getValue()));
			}
			// An empty map sends a POST with no body at all.
			if (list.size() > 0) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
				// The configured content type only fills the encoding slot; the form entity keeps
				// its own form-urlencoded content type.
				entity.setContentEncoding(new BasicHeader("Content-Type", contentType));
				httpPost.setEntity(entity);
			}  
            HttpResponse response = httpClient.execute(httpPost);  
            if(response != null)
            {
                if(response.getStatusLine() != null && response.getStatusLine().getStatusCode() == 404){
                    logger.error("HttpClientUtil doPost status is 404.");
                	throw  new IMException(IMException.CON_TIME_OUT);
                }
                HttpEntity resEntity = response.getEntity();
                if(resEntity != null)
                {
                    result = EntityUtils.toString(resEntity, "UTF-8");
                }
            }
            return result;
        } catch (EASBizException ex)
        {
            logger.error("HttpClientUtil doPost ex="+ex.getMessage(),ex);
            throw ex;
        }catch (Throwable e)
        {
            logger.error("HttpClientUtil doPost ex="+e.getMessage(),e);
            if((e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof ConnectTimeoutException)){
            	throw new IMException(IMException.CON_TIME_OUT);
            }
            throw new IMException(IMException.DOPOST_ERROR);
        }
    }
	/**
	 * Unlike the POST methods, there is no 404 check, so a body is returned for any status.
	 */
	public static String doGet(String url, SSLClientConfig config) throws EASBizException, BOSException{
    	HttpClient httpClient = null;
    	HttpGet httpGet = null; 
        String result = null;
        try
        {
            httpClient = SSLClientBuilder.create()
            		.setConfig(config)
            		.builder();     
            
            httpGet = new HttpGet(url);    
            
			setHeaders(httpGet, config);

            HttpResponse response = httpClient.execute(httpGet);  
            if(response != null)
            {
                HttpEntity resEntity = response.getEntity();
                if(resEntity != null)
                {
                    result = EntityUtils.toString(resEntity, "UTF-8");
                }
            }
        } catch (Exception ex)
        {
            logger.error("HttpClientUtil ex="+ex);
            // Only ConnectException maps to CON_TIME_OUT; timeouts and every other failure are
            // wrapped in BOSException.
            if(ex instanceof ConnectException){
            	throw new IMException(IMException.CON_TIME_OUT);
            }
            throw new BOSException(ex);
        }

        logger.error("HttpClientUtil result="+result);
        return result;
	}
	
	/**
	 * post 请求 with json
	 */
	public static String doPost(String url, String param) throws EASBizException, BOSException{
		// Uses a config with only the old-API flag set, so timeouts, headers and content type are
		// whatever that config defaults to.
		return doPost1(url, param, SSLClientConfig.custom().setUseHttpClientOldApi(true).build());
	}
	
	/**
	 * post 请求
	 */
	public static Map post(String url, String param ,int connectionTimeout, int soTimeout, String contentType){
		// connectionTimeout is used both for establishing the connection and for obtaining one
		// from the pool; soTimeout limits each read.
		SSLClientConfig config = SSLClientConfig.custom().setUseHttpClientOldApi(true)
				.setConnectTimeout(connectionTimeout)
				.setConnectionRequestTimeout(connectionTimeout)
				.setSocketTimeout(soTimeout)
				.setContentType(contentType)
				.build();
		// Errors come back in the returned map rather than as exceptions.
		return doPost2(url, param, config);
	}
	
	/**
	 * post 请求 with map
	 */
	public static String doPost(String url, Map<String, String> map) throws Exception{
		// Same default config as the string doPost, but the map is sent as a form body through
		// doPost3.
		return doPost3(url, map, SSLClientConfig.custom().setUseHttpClientOldApi(true).build());
	}
	
	public static String doGet(String url) throws EASBizException, BOSException{
		return doGet(url, SSLClientConfig.custom().setUseHttpClientOldApi(true).build());
	}
	
	/**
	 * A null config or a null header map adds nothing. setHeader replaces any existing header with
	 * the same name.
	 */
	private static void setHeaders(HttpRequestBase httpPost, SSLClientConfig config) {
		if (config == null) {
			return;
		}
		Map<String, String> headers = config.getHeaders();
		if (headers != null) {
			for (Entry<String, String>  s : headers.entrySet()) {
				httpPost.setHeader(s.getKey(), s.getValue());
			}
		}
	}
	
    /**
     * Uses the same error shape as HttpClientHelper.setError, fixed errcode "60000" plus the
     * message, so map-returning callers of both classes check the same keys.
     */
    private static void setError(Map map, Throwable e) {
		map.put("errcode", "60000");
		map.put("description", e.getMessage());
	}
}
