/*
 * Holds the settings for one data import: the import type, raw lists of draft items or accounts, a
 * permission item, and identifiers for the company, tax type, account type and importing
 * organisation unit. A free-form key/value map carries extra data for handling the response. All
 * fields are plain properties with getters and setters and no validation, and the class is
 * Serializable.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数信息
 * 
 * 
 */
public class DataImportParams implements Serializable {
	/**
	 * Stays null until setImportType is called; the enum offers only DRAFTITEM and ACCOUNT.
	 */
	private DataImportTypeEnum importType;
	/**
	 * Raw, untyped lists that start as null rather than empty, so readers must check for null
	 * before iterating.
	 */
	private List draftItems = null;
	private List accounts = null;
	private String importPermItem = null;
	/**
	 * Created eagerly, so get and put never meet a null map; get returns null for an unknown key,
	 * and put replaces any earlier value stored under the same key.
	 */
	private Map data = new HashMap();
	private String companyId; // 企业编号
	private String taxTypeID; // 税种类型ID
	private String accountTypeID; // 账户类型ID
	private String importCuId;// 导入组织ID

	/**
	 * 响应处理用的数据
	 * 
	 * @param key
	 * @return
	 */
	public Object get(String key) {
		return this.data.get(key);
	}

	public void put(String key, Object value) {
		this.data.put(key, value);
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getTaxTypeID() {
		return taxTypeID;
	}

	public void setTaxTypeID(String taxTypeID) {
		this.taxTypeID = taxTypeID;
	}

	public String getAccountTypeID() {
		return accountTypeID;
	}

	public void setAccountTypeID(String accountTypeID) {
		this.accountTypeID = accountTypeID;
	}

	public DataImportTypeEnum getImportType() {
		return importType;
	}

	public void setImportType(DataImportTypeEnum importType) {
		this.importType = importType;
	}

	public String getImportCuId() {
		return importCuId;
	}

	public void setImportCuId(String importCuId) {
		this.importCuId = importCuId;
	}

	public List getDraftItems() {
		return draftItems;
	}

	public void setDraftItems(List draftItems) {
		this.draftItems = draftItems;
	}

	public List getAccounts() {
		return accounts;
	}

	public void setAccounts(List accounts) {
		this.accounts = accounts;
	}

	public String getImportPermItem() {
		return importPermItem;
	}

	public void setImportPermItem(String importPermItem) {
		this.importPermItem = importPermItem;
	}
}
