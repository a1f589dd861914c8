/*
 * Holds the settings for one HTTP call: three timeouts in milliseconds, the body content type,
 * extra request headers and an encryption flag. Instances are made through the nested Builder,
 * whose defaults match the field defaults here. Builder.build hands its values to the constructor,
 * which adds an "encType" header of "2" when encryption is on. HttpClientUtil reads the content
 * type and headers, and SSLClientBuilder reads the timeouts.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.bos.Context;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @Description httpClient 配置类
 * 1、连接超时时间
 * 2、连接池
 * 3、请求头
 * 4、加密解密
 */
public class SSLClientConfig extends HashMap{

	private static Logger logger = Logger.getLogger(SSLClientConfig.class);
	
	public static final String DEFAULT_CONTENTTYPE = "application/json";
	
	/** 从连接池中获取连接的超时时间*/
	private int connectionRequestTimeout = 6000;
	
	/** 连接超时时间*/
	private int connectTimeout = 6000;
	
	/** 读超时时间*/
	private int socketTimeout = 60000;
	
	/** 报文参数类型 */
	private String contentType = DEFAULT_CONTENTTYPE;
	
	/** 请求头参数*/
	private Map<String,String> headers = new HashMap<String,String>();
	
	/** 是否需要加密解密 */
	private boolean isNeedEncrypt = false;
	
	/** 
	 * @Description 通过Builder构建，构造器不公开；需要加密时在请求头加入encType
	 */
	protected SSLClientConfig(int connectionRequestTimeout,int connectTimeout,int socketTimeout,String contentType,Map<String,String> headers,boolean isNeedEncrypt){
		super();
		this.connectionRequestTimeout = connectionRequestTimeout;
		this.connectTimeout = connectTimeout;
		this.socketTimeout = socketTimeout;
		this.contentType = contentType;
		// The map is kept by reference, not copied, so the "encType" entry below is written into
		// the same map the builder or its caller holds.
		this.headers = headers;
		this.isNeedEncrypt = isNeedEncrypt;
		if(isNeedEncrypt){
			// With encryption on, every request made with this config carries the header encType:
			// 2 through HttpClientUtil.setHeaders.
			this.headers.put("encType","2");
		}
	}
	
	/**
	 * @Description 获取Builder
	 */
	public static Builder custom(){
		return new Builder();
	}
	
	/**
	 * @return the connectTimeout
	 */
	public int getConnectTimeout() {
		return connectTimeout;
	}
	/**
	 * @return the connectionRequestTimeout
	 */
	public int getConnectionRequestTimeout() {
		return connectionRequestTimeout;
	}
	/**
	 * @return the socketTimeout
	 */
	public int getSocketTimeout() {
		return socketTimeout;
	}
	
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	/**
	 * @return the isNeedEncrypt
	 */
	public boolean isNeedEncrypt() {
		return isNeedEncrypt;
	}
	/**
	 * @return the headers
	 */
	public Map<String, String> getHeaders() {
		// Returns the live map, so changes a caller makes show up in later requests that use this
		// config.
		return headers;
	}
	
	/**
	 * @Description ssl参数构造类
	 */
	@SuppressWarnings("hiding")
	public static class Builder{
		
		/** 从连接池中获取连接的超时时间*/
		private int connectionRequestTimeout = 6000;
		
		/** 连接超时时间*/
		private int connectTimeout = 6000;
		
		/** 读超时时间*/
		private int socketTimeout = 60000;
		
		/** 报文参数类型 */
		private String contentType = DEFAULT_CONTENTTYPE;
		
		/** 请求头参数*/
		private Map<String,String> headers = new HashMap<String,String>();
		
		/** 是否需要加密解密 */
		private boolean isNeedEncrypt = false;
		
		public Builder(){
			super();
		}
		
		/**
		 * @Description 初始化配置
		 */
		public Builder setConfig(Context ctx){
			return this;
		}
		
		/**
		 * @Description 设置connectionRequestTimeout
		 */
		public Builder setConnectionRequestTimeout(int connectionRequestTimeout){
			this.connectionRequestTimeout = connectionRequestTimeout;
			return this;
		}
		
		/**
		 * @Description 设置connectTimeout
		 */
		public Builder setConnectTimeout(int connectTimeout){
			this.connectTimeout = connectTimeout;
			return this;
		}
		
		/**
		 * @Description 设置socketTimeout
		 */
		public Builder setSocketTimeout(int socketTimeout){
			this.socketTimeout = socketTimeout;
			return this;
		}
		
		/**
		 * @Description 设置contentType
		 */
		public Builder setContentType(String contentType){
			this.contentType = contentType;
			return this;
		}
		
		/**
		 * @Description 设置isNeedEncrypt
		 */
		public Builder setNeedEncrypt(boolean isNeedEncrypt){
			this.isNeedEncrypt = isNeedEncrypt;
			return this;
		}
		
		/**
		 * @Description 设置headers
		 */
		public Builder setHeaders(Map<String,String> headers){
			this.headers = headers;
			return this;
		}
		
		/**
		 * @Description 构建对象
		 */
		public SSLClientConfig build(){
			return new SSLClientConfig(connectionRequestTimeout, connectTimeout, socketTimeout, contentType, headers, isNeedEncrypt);
		}
	}
	
}
