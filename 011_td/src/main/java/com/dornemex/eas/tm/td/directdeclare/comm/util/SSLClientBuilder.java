/*
 * Turns three timeout values into an Apache HttpClient that uses them as its default request
 * config. The values come either from an SSLClientConfig via setConfig or from the individual
 * setters. Each call to builder creates a fresh client.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.log4j.Logger;

/**
 * @Description httpClient 参数构造工具
 */
public class SSLClientBuilder {
	
	private static Logger logger = Logger.getLogger(SSLClientBuilder.class);
	
	/**
	 * Until set, every timeout is 0, which HttpClient treats as waiting without limit; a null
	 * config passed to setConfig leaves these zeros in place.
	 */
	private int connectionRequestTimeout = 0;
	private int connectTimeout = 0;
	private int socketTimeout = 0;

	protected SSLClientBuilder(){
		super();
	}
	/**
	 * @Description 创建Buidler
	 */
	public static SSLClientBuilder create(){
		return new SSLClientBuilder();
	}
	
	
	/**
	 * @Description 设置配置信息
	 */
	public SSLClientBuilder setConfig(SSLClientConfig config){
		if(config == null){
			return this;
		}
		// Only the timeouts are copied; the content type, headers and encryption flag are read by
		// HttpClientUtil from the config itself.
		this.connectionRequestTimeout = config.getConnectionRequestTimeout();
		this.connectTimeout = config.getConnectTimeout();
		this.socketTimeout = config.getSocketTimeout();
		return this;
	}
	public SSLClientBuilder setConnectionRequestTimeout(
			int connectionRequestTimeout) {
		this.connectionRequestTimeout = connectionRequestTimeout;
		return this;
	}

	public SSLClientBuilder setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public SSLClientBuilder setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
		return this;
	}
	

	/**
	 * @Description 构造HttpClient
	 */
	public HttpClient builder() throws Exception{
		return wrapClient();
	}
	
	/**
	 * @Description 构造httpClient
	 */
	private HttpClient wrapClient() throws Exception{
		/**
	     * setConnectTimeout：设置连接超时时间，单位毫秒。
	     * setConnectionRequestTimeout：设置从connect Manager(连接池)获取Connection
	     * 超时时间，单位毫秒。
	     * setSocketTimeout：请求获取数据的超时时间(即响应时间)，单位毫秒。 如果访问一个接口，多少时间内无法返回数据，就直接放弃此次调用。
	     */
	    RequestConfig config = RequestConfig.custom()
	            .setConnectionRequestTimeout(connectionRequestTimeout)
	            .setConnectTimeout(connectTimeout)
	            .setSocketTimeout(socketTimeout)
	            .build();
	    // A plain HttpClientBuilder is used, so the client gets the library's default connection
	    // manager and no SSL context is set here.
	    return HttpClientBuilder.create()
	            .setDefaultRequestConfig(config)
	            .build();
	}
}
