/*
 * Carries the outcome of a service call: a status (0 success, 1 partial, 2 error), an overall
 * message and a list of per-bill results. The static builders set the status, and buildResult
 * derives it from how many bill results have status 0. Setting the status also stores it as text
 * in errorCode. getErrorMsg turns either the overall message or the bill results into display
 * lines.
 */
package com.dornemex.eas.tm.im.ws;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 返回结果信息
 */
public class ResultInfo implements Serializable {

	private static final long serialVersionUID = 9110640431620540988L;
	/**
	 * 返回状态:0-正确,1-部分正确,2-错误
	 */
	private int status = 1;
	/**
	 * 错误消息统一提示
	 */
	private String msg;
	/**
	 * 错误详情
	 */
	private List<BillResultInfo> billErrors;

	private String errorCode = null;

	/**
	 * A new instance starts with status 1 and an empty, mutable bill list until a builder or
	 * setter replaces them.
	 */
	public ResultInfo() {
		this.billErrors = new ArrayList<BillResultInfo>();
	}
	
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		// errorCode mirrors the latest status, so status 2 gives "2"; a later setErrorCode call
		// can still override it.
		setErrorCode(String.valueOf(status));
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<BillResultInfo> getBillErrors() {
		return billErrors;
	}

	public void setBillErrors(List<BillResultInfo> billErrors) {
		this.billErrors = billErrors;
	}

	public boolean isSuccess() {
		return this.status == 0;
	}

	public String getErrorCode() {
		return errorCode;
	}
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public static ResultInfo buildSuccess() {
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setStatus(0);
		return resultInfo;
	}

	public static ResultInfo buildError(String msg) {
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setStatus(2);
		resultInfo.setMsg(msg);
		return resultInfo;
	}

	public static ResultInfo buildResult(List<BillResultInfo> billResultList) {
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setBillErrors(billResultList);
		int successCount = 0;
		BillResultInfo billResultInfo = null;
		for (int i = 0, size = billResultList.size(); i < size; i++) {
			billResultInfo = billResultList.get(i);
			if (billResultInfo.getStatus() == 0) {
				successCount++;
			}
		}
		// An empty list has zero successes and so gets error status 2. With three results of which
		// two have status 0 the status is 1, and with all three it is 0.
		if (successCount == 0) {
			resultInfo.setStatus(2);
		} else if (successCount == billResultList.size()) {
			resultInfo.setStatus(0);
		} else {
			resultInfo.setStatus(1);
		}
		return resultInfo;
	}

	/**
	 * Excluded from JSON so the derived lines are neither written out nor read back as a field.
	 */
	@JSONField(serialize = false, deserialize = false)
	public ArrayList<String> getErrorMsg() {
		ArrayList<String> errorMsg = new ArrayList<String>();
		// With no bill results the single line is the overall message, which may be null.
		// Otherwise every bill result, successful ones included, gives a line: the bill number, a
		// full-width colon, then its messages joined by "、", as in "B1：x、y".
		if (getBillErrors().size() == 0) {
			errorMsg.add(getMsg());
		} else {
			BillResultInfo billResultInfo = null;
			StringBuffer msg = null;
			for (int i = 0, size = getBillErrors().size(); i < size; i++) {
				billResultInfo = getBillErrors().get(i);
				msg = new StringBuffer();
				msg.append(billResultInfo.getNumber()+"：");
				for (int j = 0, len = billResultInfo.getErrorMsgs().size(); j < len; j++) {
					if (j > 0) {
						msg.append("、");
					}
					msg.append(billResultInfo.getErrorMsgs().get(j));
				}
				errorMsg.add(msg.toString());
			}
		}
		return errorMsg;
	}

}
