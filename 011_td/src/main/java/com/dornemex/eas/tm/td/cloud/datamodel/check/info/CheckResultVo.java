/*
 * Aggregates the outcome of a group of checks for one tax draft record or one CheckVo, with the
 * full check list, the failing items and a message. checkResultCode follows the same 1-pass and
 * 2-fail convention, with 0 as its initial value. The lists and the code are independent: filling
 * errorCheckList does not set the code, so callers must call setFailCheckResultCode or
 * setPassCheckResultCode themselves.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckResultVo implements Serializable {

	private static final long serialVersionUID = 6979997118031299361L;
	/**
	 * 检查结果编码。
	 */
	private int checkResultCode;
	/**
	 * 纳税申报表单。
	 */
	private TaxDraftRecordInfo reportInfo;
	
	private CheckVo check;
	
	public CheckResultVo(){}
	/**
	 * Each constructor fills only one of reportInfo and check and leaves the other null.
	 */
	public CheckResultVo(TaxDraftRecordInfo reportInfo){
		this.reportInfo=reportInfo;
	}

	public CheckResultVo(CheckVo check) {
		this.check = check;
	}

	/**
	 * 检查项列表。
	 */
	private List checkList=new ArrayList();
	/**
	 * 错误的检查项列表。
	 */
	private List errorCheckList=new ArrayList();
	/**
	 * 检查信息。
	 */
	private String checkMessage;
	
	/**
	 * 
	 * @return 检查结果编码。
	 */
	public int getCheckResultCode() {
		return checkResultCode;
	}
	public void setCheckResultCode(int checkResultCode) {
		this.checkResultCode = checkResultCode;
	}
	
	/**
	 * 
	 * @return 所检查的纳税申报表。
	 */
	public TaxDraftRecordInfo getReportInfo() {
		return reportInfo;
	}
	public void setReportInfo(TaxDraftRecordInfo reportInfo) {
		this.reportInfo = reportInfo;
	}
	
	/**
	 * 
	 * @return 检查项列表。
	 */
	public List getCheckList() {
		return checkList;
	}
	public void setCheckList(List checkList) {
		this.checkList = checkList;
	}
	/**
	 * 
	 * @return 检查不通过的项。
	 */
	public List getErrorCheckList() {
		return errorCheckList;
	}
	public void setErrorCheckList(List errorCheckList) {
		this.errorCheckList = errorCheckList;
	}
	
	
	public String getCheckMessage() {
		return checkMessage;
	}
	public void setCheckMessage(String checkMessage) {
		this.checkMessage = checkMessage;
	}
	public CheckVo getCheck() {
		return check;
	}
	public void setCheck(CheckVo check) {
		this.check = check;
	}
	public boolean isPass()
	{
		// Returns true only for code 1, so a result whose code was never set reads as not passed.
		return this.checkResultCode == 1;
	}
	public void setFailCheckResultCode() {
		setCheckResultCode(2);
	}

	/**
	 * 检查如果本身为失败状态的，不能更改为成功。
	 */
	public void setPassCheckResultCode() {
		// Both 0 and 1 become 1 here.
		if (this.checkResultCode == 2)
		{
		}
		else 
		  setCheckResultCode(1);
	}

}
