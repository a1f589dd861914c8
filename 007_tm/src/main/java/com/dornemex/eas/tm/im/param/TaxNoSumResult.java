/*
 * Groups, under one tax number, the companies that share it and the platform business settings,
 * each with an optional default. Both constructors start with an empty company map and settings
 * list, and the no-argument one leaves taxNo null. Nothing ties the defaults to the collections:
 * defaultCompany need not be in companyMap, nor defaultPwySetting in pwySettingList.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.PwySettingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TaxNoSumResult implements Serializable {

	private String taxNo;// 税号
	private HashMap<String, CompanyOrgUnitInfo> companyMap = new HashMap<String, CompanyOrgUnitInfo>(); // 当前税号对应的公司
	private CompanyOrgUnitInfo defaultCompany = null; // 默认的公司
	private ArrayList<PwySettingInfo> pwySettingList = new ArrayList<PwySettingInfo>();//平台业务开通
	private PwySettingInfo defaultPwySetting = null;// 默认的平台业务开通配置

	public TaxNoSumResult() {

	}

	public TaxNoSumResult(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	/**
	 * Returns the live map, so callers add companies directly; setCompanyMap stores the caller's
	 * map itself.
	 */
	public HashMap<String, CompanyOrgUnitInfo> getCompanyMap() {
		return companyMap;
	}

	public void setCompanyMap(HashMap<String, CompanyOrgUnitInfo> companyMap) {
		this.companyMap = companyMap;
	}

	public CompanyOrgUnitInfo getDefaultCompany() {
		return defaultCompany;
	}

	public void setDefaultCompany(CompanyOrgUnitInfo defaultCompany) {
		this.defaultCompany = defaultCompany;
	}

	/**
	 * Likewise returns the live list; a null passed to the setter replaces the empty default.
	 */
	public ArrayList<PwySettingInfo> getPwySettingList() {
		return pwySettingList;
	}

	public void setPwySettingList(ArrayList<PwySettingInfo> pwySettingList) {
		this.pwySettingList = pwySettingList;
	}

	public PwySettingInfo getDefaultPwySetting() {
		return defaultPwySetting;
	}

	public void setDefaultPwySetting(PwySettingInfo defaultPwySetting) {
		this.defaultPwySetting = defaultPwySetting;
	}

}
