/*
 * Holds the options for one HTTP call (timeouts, content type, headers, and flags for the old API,
 * the SSL socket factory and encryption) in fields exposed only through getters and filled by the
 * nested Builder. The Builder can also read the two flags from server parameters through
 * ITMCommonFacade. It caches them in a static map shared by every builder in the JVM, so the
 * lookup runs once. Although the class extends HashMap, its options live in fields, not map
 * entries.
 */
package com.dornemex.eas.tm.common.httpClient;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.ITMCommonFacade;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class SSLClientConfig extends HashMap{
	private static Logger logger = Logger.getLogger(SSLClientConfig.class);
	/**
	 * Shared by all builders; after loading it holds the "EMPTY_KEY" marker plus a Boolean for
	 * each parameter returned.
	 */
	private static HashMap<String,Object> paramsCache=new HashMap();
	
	private boolean useHttpClientOldApi=false;	//默认false
	private boolean useSSLSocketFactory=false; 
	private int connectionRequestTimeout=6000;	//单位：ms,client中连接池请求连接的超时时间
	private int connectTimeout=6000;	//单位：ms
	private int socketTimeout = 60000;	//单位：ms
	private String contentType="application/json";	//默认application/json类型
	/**
	 * The constructor replaces this with the builder's own map instance, so later changes to that
	 * map show through getHeaders.
	 */
	private Map<String,String> headers=new HashMap<String,String>();
	private boolean isNeedEncrypt=false;	//默认不加密

	protected SSLClientConfig(boolean useHttpClientOldApi,boolean useSSLSocketFactory,int connectionRequestTimeout,int connectTimeout,int socketTimeout,String contentType,Map<String,String> headers,boolean isNeedEncrypt) {
    	this.useHttpClientOldApi = useHttpClientOldApi;
    	this.useSSLSocketFactory = useSSLSocketFactory;
    	this.connectionRequestTimeout = connectionRequestTimeout;
    	this.connectTimeout = connectTimeout;
    	this.socketTimeout = socketTimeout;
    	this.contentType = contentType;
    	this.headers = headers;
    	this.isNeedEncrypt = isNeedEncrypt;
	}
    public static SSLClientConfig.Builder custom() {
        return new SSLClientConfig.Builder();
    }
    
    
    
	public boolean isUseHttpClientOldApi() {
		return useHttpClientOldApi;
	}
	public boolean isUseSSLSocketFactory() {
		return useSSLSocketFactory;
	}
	public int getConnectTimeout() {
		return connectTimeout;
	}
	public int getConnectionRequestTimeout() {
		return connectionRequestTimeout;
	}
	public int getSocketTimeout() {
		return socketTimeout;
	}
	public String getContentType() {
		return contentType;
	}

	public boolean isNeedEncrypt() {
		return isNeedEncrypt;
	}
	public Map<String, String> getHeaders() {
		return headers;
	}

	public static class Builder{
		private boolean useHttpClientOldApi=false;	//默认false
		private boolean useSSLSocketFactory=false;
		private int connectionRequestTimeout=6000;	//单位：ms,client中连接池请求连接的超时时间
		private int connectTimeout=6000;	//单位：ms
		private int socketTimeout = 60000;	//单位：ms	
		private String contentType="application/json";
		private Map<String,String> headers=new HashMap<String,String>();
		private boolean isNeedEncrypt=false;	//默认不加密
		
		/**
		 * 读取http调用参数并缓存
		 * @param ctx 为空时使用远程实例
		 */
		public SSLClientConfig.Builder setConfig(Context ctx){
			try{
				// The marker is stored before the query, so a failed query is never retried; the
				// cache then holds only the marker, and the flags keep their defaults.
				if(paramsCache.size()==0){
					paramsCache.put("EMPTY_KEY", null);	//放入空元素作为已加载标记，避免每次都去查询
					// A null context uses the remote facade; otherwise the local facade bound to
					// ctx is used.
					ITMCommonFacade iTMCommonFacade = ctx!=null?TMCommonFacadeFactory.getLocalInstance(ctx):TMCommonFacadeFactory.getRemoteInstance();
					Map<String,String> paramsMap=iTMCommonFacade.getIMTempParamByKey(
						new String[]{"useHttpClientOldApi","useSSLSocketFactory"}
					);
					if(paramsMap!=null){
						for(Map.Entry<String, String> entry:paramsMap.entrySet()){
							if("EMPTY_KEY".equals(entry.getKey())) continue;
							// Only the string "1" gives true; any other value, null included,
							// gives false.
							paramsCache.put(entry.getKey(), "1".equals(entry.getValue()));
						}
					}
				}
				// The instanceof checks skip both a missing key and the null marker, leaving the
				// builder's current value unchanged.
				if(paramsCache.get("useHttpClientOldApi") instanceof Boolean) this.useHttpClientOldApi=(Boolean)paramsCache.get("useHttpClientOldApi");
				if(paramsCache.get("useSSLSocketFactory") instanceof Boolean) this.useSSLSocketFactory=(Boolean)paramsCache.get("useSSLSocketFactory");
			}catch(Throwable e){
				logger.error(e.getMessage(), e);
			}
			return this;
		}
		public SSLClientConfig.Builder setUseHttpClientOldApi(final boolean useHttpClientOldApi) {
            this.useHttpClientOldApi=useHttpClientOldApi;
            return this;
		}
		public SSLClientConfig.Builder setUseSSLSocketFactory(final boolean useSSLSocketFactory) {
            this.useSSLSocketFactory=useSSLSocketFactory;
            return this;
        }
		public SSLClientConfig.Builder setConnectionRequestTimeout(final int connectionRequestTimeout) {
            this.connectionRequestTimeout=connectionRequestTimeout;
            return this;
		}
		public SSLClientConfig.Builder setConnectTimeout(final int connectTimeout) {
            this.connectTimeout=connectTimeout;
            return this;
		}
		public SSLClientConfig.Builder setSocketTimeout(final int socketTimeout) {
            this.socketTimeout=socketTimeout;
            return this;
        }
		public SSLClientConfig.Builder setContentType(final String contentType) {
            this.contentType=contentType;
            return this;
        }
		/**
		 * The map is kept by reference; passing null makes getHeaders return null, which
		 * setHeaders in HttpClientUtil skips.
		 */
		public SSLClientConfig.Builder setHeaders(final Map<String,String> headers) {
            this.headers=headers;
            return this;
        }
		public SSLClientConfig.Builder setNeedEncrypt(final boolean isNeedEncrypt) {
            this.isNeedEncrypt=isNeedEncrypt;
            return this;
        }
		/**
		 * Each call makes a new config from the current values, so a builder can be reused, though
		 * configs built from it share one headers map unless it is replaced between builds.
		 */
		public SSLClientConfig build(){
				return new SSLClientConfig(
					useHttpClientOldApi,
					useSSLSocketFactory,
					connectionRequestTimeout,
					connectTimeout,
					socketTimeout,
					contentType,
					headers,
					isNeedEncrypt
				);
		}
	}
	
}
