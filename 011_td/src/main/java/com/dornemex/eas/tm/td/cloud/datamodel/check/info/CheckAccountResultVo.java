/*
 * Collects the outcome of checking one tax draft record against one account-check template.
 * detailList and errorList hold per-entry CheckAccountDetailResultVo results. checkResultCode is 1
 * for pass and 2 for fail. It starts at 0, which isPass treats as not passed. The code is derived
 * only when setErrorList is called, and once it is 2 it can only leave 2 through
 * setCheckResultCode.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAccountResultVo implements Serializable {

	private static final long serialVersionUID = 1022738375369935752L;
	private List<CheckAccountDetailResultVo> detailList=new ArrayList<CheckAccountDetailResultVo>();
	/**
	 * Entries added directly to the returned list do not change checkResultCode. Only setErrorList
	 * recomputes it.
	 */
	private List<CheckAccountDetailResultVo> errorList=new ArrayList<CheckAccountDetailResultVo>();
	/**
	 * 被检查的关联单据
	 */
	private TaxDraftRecordInfo reportInfo;
	private CheckAccountInfo checkInfo;
	/**
	 * 检查结果编码：1 通过，2 不通过
	 */
	private int checkResultCode;
	
	/**
	 * 
	 * @param reportInfo 被检查的关联单据。
	 * @param checkInfo 检查的模版
	 */
	public CheckAccountResultVo(TaxDraftRecordInfo reportInfo,
			CheckAccountInfo checkInfo) {
		this.reportInfo=reportInfo;
		this.checkInfo=checkInfo;
	}
	public CheckAccountInfo getCheckInfo() {
		return checkInfo;
	}
	public void setCheckInfo(CheckAccountInfo checkInfo) {
		this.checkInfo = checkInfo;
	}
	public List<CheckAccountDetailResultVo> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<CheckAccountDetailResultVo> detailList) {
		this.detailList = detailList;
	}
	public List<CheckAccountDetailResultVo> getErrorList() {
		return errorList;
	}
	/**
	 * The code is set from the list size before the list is stored. A non-empty list gives 2, and
	 * an empty list gives 1 unless the code is already 2. A null list throws before anything is
	 * stored.
	 */
	public void setErrorList(List<CheckAccountDetailResultVo> errorList) {
		if (errorList.size() > 0)
		  setFailCheckResultCode();
		else {
		  setPassCheckResultCode();
		}
		this.errorList = errorList;
	}
	public TaxDraftRecordInfo getReportInfo() {
		return reportInfo;
	}
	public void setReportInfo(TaxDraftRecordInfo reportInfo) {
		this.reportInfo = reportInfo;
	}
	public int getCheckResultCode() {
		return checkResultCode;
	}
	public void setCheckResultCode(int checkResultCode) {
		this.checkResultCode = checkResultCode;
	}
	
	

	public boolean isPass()
	{
		// Only code 1 counts as a pass. The initial 0 and the fail code 2 both return false.
		return this.checkResultCode == 1;
	}
	public void setFailCheckResultCode() {
		setCheckResultCode(2);
	}

	public void setPassCheckResultCode() {
		// A code of 0 or 1 becomes 1, while a code of 2 stays 2. Passing checks therefore cannot
		// clear an earlier failure.
		if (this.checkResultCode == 2)
		{
		}
		else 
		  setCheckResultCode(1);
	}

}
