/*
 * Base class for download results. Subclasses collect objects with add, fold in another result
 * with merge, and compute totals with calculate. This class holds the shared company and the set
 * of error messages.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 发票平台下载结果抽象类.
 */
public abstract class DownloadResult implements Serializable {
	
	protected CompanyOrgUnitInfo company;
	
	// 失败数据列表
	protected Set<String> errMsgList = new HashSet<String>();
	
	public abstract void add(IObjectValue obj);
	
	public abstract void merge(DownloadResult ret);
	
	public abstract void calculate();
	
	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	public Set<String> getErrMsgList() {
		return errMsgList;
	}

	public void setErrMsgList(Set<String> errMsgList) {
		this.errMsgList = errMsgList;
	}
	
}
