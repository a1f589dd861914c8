/*
 * Builds an Apache HttpClient whose default request config carries three timeouts, copied from an
 * SSLClientConfig or set one by one. Each builder() call returns a new client, and only the
 * timeout values are taken from the config.
 */
package com.dornemex.eas.tm.common.httpClient;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.log4j.Logger;

public class SSLClientBuilder {
	private static Logger logger = Logger.getLogger(SSLClientBuilder.class);
	
	/**
	 * All three stay 0 unless set, and in HttpClient's RequestConfig zero means no timeout.
	 */
	private int connectionRequestTimeout=0;
	private int connectTimeout=0;	
	private int socketTimeout=0;
	
	protected SSLClientBuilder() {
	}

	public static SSLClientBuilder create() {
	        return new SSLClientBuilder();
	}

	public SSLClientBuilder setConfig(final SSLClientConfig config) {
			// A null config leaves the current values, so setters called earlier still apply.
			if(config!=null){
				connectionRequestTimeout=config.getConnectionRequestTimeout();
				connectTimeout=config.getConnectTimeout();
				socketTimeout=config.getSocketTimeout();
			}
	        return this;
	}
	
	public SSLClientBuilder setConnectionRequestTimeout(final int connectionRequestTimeout) {
        this.connectionRequestTimeout=connectionRequestTimeout;
        return this;
    }
	
	public SSLClientBuilder setConnectTimeout(final int connectTimeout) {
        this.connectTimeout=connectTimeout;
        return this;
    }
	
	public SSLClientBuilder setSocketTimeout(final int socketTimeout) {
        this.socketTimeout=socketTimeout;
        return this;
    }

	public HttpClient builder() throws Exception{
	    return wrapClient();
	}
	
	private HttpClient wrapClient() throws Exception {
		RequestConfig requestConfig = RequestConfig.custom()
				.setConnectionRequestTimeout(connectionRequestTimeout)
				.setConnectTimeout(connectTimeout)
				.setSocketTimeout(socketTimeout)
				.build();	
		return HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
	}
}
