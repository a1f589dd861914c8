/*
 * Serializable set of inputs for one request to the tax service. The services read each field to
 * build the request fields, the log entry and the error messages.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.model;

import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class TePwyParam implements Serializable {
	/**
	 * Its value becomes the tranid request field.
	 */
	private TeTransTypeEnum transType = null;
	/**
	 * Supplies the service base URL and the secret key used for encryption.
	 */
	private TeServiceInfo teServiceInfo = null;
	/**
	 * Report whose id becomes transeq, whose start and end dates give the period fields, and whose
	 * number and name appear in error messages.
	 */
	private TaxDraftRecordInfo reportInfo = null;
	/**
	 * Supplies the taxpayer number sent as nsrsbh.
	 */
	private TaxBaseInfo taxBaseInfo = null;
	/**
	 * Its area code is sent as sbdq, and its name is logged as the interface.
	 */
	private TeAreaInfo teAreaInfo = null;
	/**
	 * The declare template reads this map as data and the next one as detail.
	 */
	private Map declareData = null;
	private Map declareDetailData = null;
	/**
	 * Names the template file under the config package.
	 */
	private VmModule vmModule = null;
	/**
	 * Appended to the URL as the access_token query parameter.
	 */
	private String accessToken = null;
	/**
	 * 报文类型
	 * @return
	 */
	public TeTransTypeEnum getTransType() {
		return transType;
	}
	public void setTransType(TeTransTypeEnum transType) {
		this.transType = transType;
	}
	public TeServiceInfo getTeServiceInfo() {
		return teServiceInfo;
	}
	public void setTeServiceInfo(TeServiceInfo teServiceInfo) {
		this.teServiceInfo = teServiceInfo;
	}
	public TeAreaInfo getTeAreaInfo() {
		return teAreaInfo;
	}
	public void setTeAreaInfo(TeAreaInfo teAreaInfo) {
		this.teAreaInfo = teAreaInfo;
	}
	public TaxDraftRecordInfo getReportInfo() {
		return reportInfo;
	}
	public void setReportInfo(TaxDraftRecordInfo reportInfo) {
		this.reportInfo = reportInfo;
	}
	public TaxBaseInfo getTaxBaseInfo() {
		return taxBaseInfo;
	}
	public void setTaxBaseInfo(TaxBaseInfo taxBaseInfo) {
		this.taxBaseInfo = taxBaseInfo;
	}
	
	public Map getDeclareData() {
		return declareData;
	}
	public void setDeclareData(Map declareData) {
		this.declareData = declareData;
	}
	
	public Map getDeclareDetailData() {
		return declareDetailData;
	}
	public void setDeclareDetailData(Map declareDetailData) {
		this.declareDetailData = declareDetailData;
	}
	public VmModule getVmModule() {
		return vmModule;
	}
	public void setVmModule(VmModule vmModule) {
		this.vmModule = vmModule;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
