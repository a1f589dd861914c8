/*
 * Collects the inputs for one invoice helper call: the invoice codes and numbers to act on, the
 * company and account book, the operation name, the platform setting and access token, the user,
 * and a few flags and defaults. Each instance draws its own random number at construction, and a
 * free-form params map carries anything else. Nothing here validates or relates the fields; they
 * are plain values set and read by callers.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.PwySettingInfo;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class InvoiceHelperParam implements Serializable {
	/**
	 * setOperation stores any string; nothing in this class checks it against these operation
	 * names.
	 */
	public static String OPR_DOWNLOAD = "download";
	public static String OPR_ACCEPT = "Accept";// 采集
	public static String OPR_RECEIVE = "Receive";// 线上发票查询
	public static String OPR_FULLELEC_ACCEPT="FullElecReceive"; // 区域性全电接口

	/**
	 * 发票代码数组
	 */
	private String[] invoiceCode = null;
	/**
	 * 发票号码数组
	 */
	private String[] invoiceNumber = null;
	/**
	 * 当前核算组织
	 */
	private CompanyOrgUnitInfo company = null;
	/**
	 * 当前发票核算账簿
	 */
	private DataBaseInfo currAcct = null;
	/**
	 * 操作：download（下载发票）,Accept (采集) Receive(线上发票查询)
	 */
	private String operation = null;
	/**
	 * 是否下载发票数据
	 */
	private boolean needUpdate = true;
	/**
	 * 平台业务开通
	 */
	private PwySettingInfo pwySetting = null;
	/**
	 * 平台凭证
	 */
	private String accessToken = null;
	/**
	 * 当前用户
	 */
	private UserInfo userInfo = null;
	/***
	 * 调用平台接口随机生产的流水号
	 */
	private double random = new SecureRandom().nextDouble();

	/**
	 * 是否维护他票：用于第三方发票传入
	 */
	private boolean isOtherbill = false;

	/**
	 * 默认发票代码
	 */
	private String defaultInvoiceCode = null;
	/**
	 * 默认发票号码
	 */
	private String defaultInvoiceNumber = null;

	/**
	 * Holds extra call parameters; setParams stores the caller's map itself, and null replaces the
	 * empty default.
	 */
	private Map params = new HashMap();

	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params;
	}

	/**
	 * Returns the stored array, not a copy, so changing its elements changes this object.
	 */
	public String[] getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String[] invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String[] getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String[] invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	public DataBaseInfo getCurrAcct() {
		return currAcct;
	}

	public void setCurrAcct(DataBaseInfo currAcct) {
		this.currAcct = currAcct;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Defaults to true, so the flag is on unless a caller clears it with setNeedUpdate(false).
	 */
	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public PwySettingInfo getPwySetting() {
		return pwySetting;
	}

	public void setPwySetting(PwySettingInfo pwySetting) {
		this.pwySetting = pwySetting;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * The value is drawn once per instance from a new SecureRandom, in the range [0, 1), when the
	 * object is constructed; Java deserialization restores the stored value instead of drawing
	 * again, so a serialized copy keeps the same number.
	 */
	public double getRandom() {
		return random;
	}

	/**
	 * Replaces the drawn value outright; no range check is made.
	 */
	public void setRandom(double random) {
		this.random = random;
	}

	/**
	 * Defaults to false until setOtherbill(true) is called.
	 */
	public boolean isOtherbill() {
		return isOtherbill;
	}

	public void setOtherbill(boolean isOtherbill) {
		this.isOtherbill = isOtherbill;
	}

	public String getDefaultInvoiceCode() {
		return defaultInvoiceCode;
	}

	public void setDefaultInvoiceCode(String defaultInvoiceCode) {
		this.defaultInvoiceCode = defaultInvoiceCode;
	}

	public String getDefaultInvoiceNumber() {
		return defaultInvoiceNumber;
	}

	public void setDefaultInvoiceNumber(String defaultInvoiceNumber) {
		this.defaultInvoiceNumber = defaultInvoiceNumber;
	}

}
