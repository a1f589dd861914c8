/*
 * Gathers the calculation records for one tax declaration, named by taxDeclareKey, and sorts each
 * into one of four maps by its tax item id and, for one item, its tax method. EstReportHelper
 * supplies the key for each map. The disposal map keeps a list per key, so records that share a
 * key add up; the rental, land and VAT maps keep one record per key, and a later record with an
 * equal key replaces the earlier one.
 */
package com.dornemex.eas.tm.td.est.util;

import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstTaxDeclareParam {

	// 报税表的唯一标识
	private String taxDeclareKey;

	// 土地增值税
	private Map<String, EstCalculateRecordInfo> taxDeclareLandMap = new HashMap<String, EstCalculateRecordInfo>();

	// 房产税（处置）
	private Map<String, List<EstCalculateRecordInfo>> taxDeclarePriceMap = new HashMap<String, List<EstCalculateRecordInfo>>();

	// 房产税（出租）
	private Map<String, EstCalculateRecordInfo> taxDeclareRentMap = new HashMap<String, EstCalculateRecordInfo>();

	// 增值税
	private Map<String, EstCalculateRecordInfo> taxDeclareVatMap = new HashMap<String, EstCalculateRecordInfo>();

	/**
	 * 按税种分类放入集合
	 * 
	 * @param record
	 */
	public void addRecord(EstCalculateRecordInfo record) {

		// 税种
		String taxItemID = record.getTaxItemType().getId().toString();

		// The tax item id is compared with three fixed id strings, and a record matching none of
		// them is dropped without notice; the record's tax item type and its id must be non-null
		// for the lookup above.
		if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxItemID)) {

			// 房产税 处置
			if (TaxMethodEnum.PRICE.equals(record.getTaxMethod())) {
				// Only records whose method equals PRICE are grouped here, and any other method
				// goes to the rental map.
				String taxDeclarePriceKey = EstReportHelper.getTaxDeclarePriceKey(record);
                // The list for a key is created on first use and appended to after that.
                if (taxDeclarePriceMap.containsKey(taxDeclarePriceKey)) {
                    taxDeclarePriceMap.get(taxDeclarePriceKey).add(record);
                } else {
                    List<EstCalculateRecordInfo> records = new ArrayList<EstCalculateRecordInfo>();
                    records.add(record);
                    taxDeclarePriceMap.put(taxDeclarePriceKey, records);
                }
			} else {
				// 房产税 出租
				taxDeclareRentMap.put(EstReportHelper.getTaxDeclareRentKey(record), record);
			}

		} else if ("d8umkg7qNn3gU0ETqMCsX9uK96Y=".equals(taxItemID)) {

			// 土地增值税
			taxDeclareLandMap.put(EstReportHelper.getTaxDeclareLandKey(record), record);

		} else if ("Xip0em3cA6rgU0ETqMAGKduK96Y=".equals(taxItemID)) {

			// 增值税
			taxDeclareVatMap.put(EstReportHelper.getTaxDeclareVatKey(record), record);

		}

	}

	/**
	 * The maps start empty, so the object is ready for addRecord right after construction.
	 */
	public EstTaxDeclareParam(String taxDeclareKey) {
		this.taxDeclareKey = taxDeclareKey;
	}

	public String getTaxDeclareKey() {
		return taxDeclareKey;
	}

	public void setTaxDeclareKey(String taxDeclareKey) {
		this.taxDeclareKey = taxDeclareKey;
	}

	public Map<String, EstCalculateRecordInfo> getTaxDeclareLandMap() {
		return taxDeclareLandMap;
	}

	/**
	 * The setters take raw Maps, so values of another type are accepted here and fail only when
	 * they are read as records.
	 */
	public void setTaxDeclareLandMap(Map taxDeclareLandMap) {
		this.taxDeclareLandMap = taxDeclareLandMap;
	}

	public Map<String, List<EstCalculateRecordInfo>> getTaxDeclarePriceMap() {
		return taxDeclarePriceMap;
	}

	public void setTaxDeclarePriceMap(Map taxDeclarePriceMap) {
		this.taxDeclarePriceMap = taxDeclarePriceMap;
	}

	public Map<String, EstCalculateRecordInfo> getTaxDeclareRentMap() {
		return taxDeclareRentMap;
	}

	public void setTaxDeclareRentMap(Map taxDeclareRentMap) {
		this.taxDeclareRentMap = taxDeclareRentMap;
	}

	public Map<String, EstCalculateRecordInfo> getTaxDeclareVatMap() {
		return taxDeclareVatMap;
	}

	public void setTaxDeclareVatMap(Map<String, EstCalculateRecordInfo> taxDeclareVatMap) {
		this.taxDeclareVatMap = taxDeclareVatMap;
	}
}
