/*
 * Builds JSON reply strings with fastjson from a three-field bean. Each static factory sets the
 * success flag, a fixed error code and the given message, then serializes the bean through its
 * getters.
 */
package com.dornemex.eas.tm.im.ws.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ResultData implements Serializable {
	
	/**
	 * For example, buildSuccess("done") yields JSON with success true, errorCode "0" and message
	 * "done".
	 */
	public static String buildSuccess(String message){
		ResultData resultData = new ResultData();
		resultData.setSuccess(true);
		resultData.setErrorCode("0");
		resultData.setMessage(message);
		return JSONObject.toJSONString(resultData);
	}
	
	/**
	 * Submit failures use code "9999" and general errors use "60000"; both set success to false.
	 */
	public static String buildSubmitFailure(String message){
		ResultData resultData = new ResultData();
		resultData.setSuccess(false);
		resultData.setErrorCode("9999");
		resultData.setMessage(message);
		return JSONObject.toJSONString(resultData);
	}
	
	public static String buildError(String message){
		ResultData resultData = new ResultData();
		resultData.setSuccess(false);
		resultData.setErrorCode("60000");
		resultData.setMessage(message);
		return JSONObject.toJSONString(resultData);
	}

    private String message;
    private String errorCode;
    private boolean success;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
    
}
