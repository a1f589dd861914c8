/*
 * Imports and exports tax base records through the data-task framework, one record per block of
 * sheet rows. transmit builds the header from the first row of a block via transmitHead, turns
 * every row of the block into an entry via transmitEntry and afterBuildEntry, and collects them
 * all on the taxBaseInfo field; submit then sorts the entries by seq, saves the record and submits
 * it. Building the header resolves the company first, then the number, which chooses between
 * creating a new record and loading a stored one for update. It then fills the reference, text,
 * number, date, enum and boolean fields from parallel attribute and cell-name arrays.
 * exportTransmit works the other way, turning one query row into a cell map and scaling stored
 * fractions back to percentages, while validation failures raise TaskExternalException with a
 * localized message, usually prefixed by the column caption.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.TaxPayerType;
import com.dornemex.eas.basedata.master.cssp.app.DataImportUtils;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CostCenterOrgUnitCollection;
import com.dornemex.eas.basedata.org.CostCenterOrgUnitFactory;
import com.dornemex.eas.basedata.org.CostCenterOrgUnitInfo;
import com.dornemex.eas.basedata.org.ICostCenterOrgUnit;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.CompanyStatus;
import com.dornemex.eas.tm.td.basedata.ITaxBase;
import com.dornemex.eas.tm.td.basedata.ITaxItemType;
import com.dornemex.eas.tm.td.basedata.LegalQualificationType;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.StringEnum;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Import/export transmission for tax base records; the framework's isSltImportUpdate flag switches
 * nearly every step between create-new and update-existing behaviour.
 */
public class TaxBaseDataImport extends AbstractDataTransmission {
	/**
	 * Scale of the exported tax rate percentage after the stored fraction is multiplied by 100.
	 */
	private static final int RAET_PRECISION = 6;
    private static final int INCOMERATIO_PRECISION = 2;
    /**
     * Scale for the main investment ratio percentage, used on export and passed to setScale in
     * doMainRate.
     */
    private static final int MAINRATE_PRECISION = 6;
    
    /**
     * Factor between the percentages typed in the sheet and the fractions stored: import divides
     * by it and export multiplies. Dividing by 100 always terminates, so the divide calls without
     * a scale in doNum cannot throw for a non-terminating result.
     */
    private static final BigDecimal ONE_HUNDRED = new BigDecimal(100);
    
    /**
     * Record being assembled for the current block. transmit resets it and sets it from the first
     * row; transmitEntry and afterBuildEntry read it for every row, so entries can be built only
     * after the header has been set.
     */
    private TaxBaseInfo taxBaseInfo = new TaxBaseInfo();

    /**
     * Reference attributes resolved by number; index i pairs with CELL_NAME_F7[i], so both arrays
     * must keep the same order and length. Each attribute must also appear in one of the group
     * arrays below, because doF7 picks its lookup from that group.
     */
    private static final String[] ATTR_NAME_F7 = { "taxOfficer", "financer", "legalRepresentor", "mainGovName", "mainCompany", "registCountry", "operateCountry", "registProvince", "operateProvince",
            "registCity", "operateCity", "taxCurrency", "costCenter", "creator", "lastUpdateUser" };

    private static final String[] CELL_NAME_F7 = { "FTaxOfficer_number", "FFinancer_number", "FLegalRepresentor_number", "FMainGovName_number", "FMainCompany_number", "FRegistCountry_number",
            "FOperateCountry_number", "FRegistProvince_number", "FOperateProvince_number", "FRegistCity_number", "FOperateCity_number", "FTaxCurrency_number", "FCostCenter_number",
            "FCreator_number", "FLastUpdateUser_number" };

    /**
     * Groups that decide which lookup doF7 uses. isInclude tests membership by reference, which
     * works because equal string literals in one class are the same interned instance as the ones
     * in ATTR_NAME_F7.
     */
    private static final String[] PERSON_ATTR_NAME = { "taxOfficer", "financer", "legalRepresentor" };

    private static final String[] USER_ATTR_NAME = { "creator", "lastUpdateUser" };

    private static final String[] COMPANY_ATTR_NAME = { "mainGovName", "mainCompany" };

    private static final String[] COUNTRY_ATTR_NAME = { "registCountry", "operateCountry" };

    private static final String[] PROVINCE_ATTR_NAME = { "registProvince", "operateProvince" };

    private static final String[] CITY_ATTR_NAME = { "registCity", "operateCity" };

    private static final String[] CURRENCY_ATTR_NAME = { "taxCurrency" };

    private static final String[] COSTCENTER_ATTR_NAME = { "costCenter" };

    /**
     * Entry-level reference group, used when transmitEntry resolves the tax item type column.
     */
    private static final String[] TAXITEMTYPE_ATTR_NAME = { "taxItemTypeID" };

    /**
     * Plain text header attributes, paired by index with CELL_NAME_TEXT; doText checks those cell
     * names against VARCHAR_TEXT and NVARCHAR_TEXT for length limits.
     */
    private static final String[] ATTR_NAME_TEXT = { "taxOfficerTel", "taxpayerName", "taxpayerIdetifyNO", "registerType", "registAddress", "operateAddress", "countryNameAndCode", "industryName",
            "industryCode", "operateScole", "mainGovAgency", "nationTaxContact", "nationTaxTel" };

    private static final String[] CELL_NAME_TEXT = { "FTaxOfficerTel", "FTaxpayerName_l2", "FTaxpayerIdetifyNO", "FRegisterType", "FRegistAddress_l2", "FOperateAddress", "FCountryNameAndCode",
            "FIndustryName", "FIndustryCode", "FOperateScole", "FMainGovAgency", "FNationTaxContact", "FNationTaxTel" };

    // 数值类型字段
    private static final String[] ATTR_NAME_NUM = { "mainRate", "registCapital", "totalInvest" };

    /**
     * Cells paired by index with ATTR_NAME_NUM; doNum applies the 0..100 check and the percentage
     * conversion only to mainRate.
     */
    private static final String[] CELL_NAME_NUM = { "FMainRate", "FRegistCapital", "FTotalInvest" };

    // 时间类型字段
    private static final String[] ATTR_NAME_DATE = { "enterRegistDate", "createTime", "lastUpdateTime" };

    /**
     * Cells paired with ATTR_NAME_DATE and parsed as yyyy-MM-dd by doDate; an empty cell writes
     * null.
     */
    private static final String[] CELL_NAME_DATE = { "FEnterRegistDate", "FCreateTime", "FLastUpdateTime" };

    // 枚举类型字段
    private static final String[] ATTR_NAME_ENUM = { "taxpayerType", "comStatus", "legalQualification", "state" };

    /**
     * Cells paired with ATTR_NAME_ENUM; each may hold either the enum value or its alias text, as
     * doEnum tries both.
     */
    private static final String[] CELL_NAME_ENUM = { "FTaxpayerType", "FComStatus", "FLegalQualification", "FState" };

    // 布尔类型字段
    private static final String[] ATTR_NAME_RADIO = { "isMinitype", "isSumRatepayCom", "isThousandEnterprise", "isKeyTaxEnterprise" };

    /**
     * Cells paired with ATTR_NAME_RADIO; doRadio accepts true/false or 是/否 and leaves empty cells
     * unset.
     */
    private static final String[] CELL_NAME_RADIO = { "FIsMinitype", "FIsSumRatepayCom", "FIsThousandEnterprise", "FIsKeyTaxEnterprise" };

    // 数值类型 分录字段
    private static final String[] ATTR_NAME_NUM_ENTRY = { "taxRate", "incomeRatioOne", "incomeRatioTwo" };

    /**
     * Entry number cells; all three hold percentages that doNum divides by 100 before storing.
     */
    private static final String[] CELL_NAME_NUM_ENTRY = { "FTaxBaseEntry_taxRate", "FTaxBaseEntry_incomeRatioOne", "FTaxBaseEntry_incomeRatioTwo" };
	
    // 特殊的文本型字段（varchar） 
    private static final ArrayList<String> VARCHAR_TEXT = new ArrayList<String>(Arrays.asList(
    		new String[]{"FTaxOfficerTel", "FTaxpayerIdetifyNO", "FRegisterType", "FOperateScole", "FNationTaxTel"}));
   
    /**
     * Byte limits paired by index with VARCHAR_TEXT, checked against the UTF-8 length. A
     * FTaxOfficerTel of 15 CJK characters is 45 bytes and fails the limit of 44, while 44 ASCII
     * digits pass.
     */
    private static final int [] VARCHAR_TEXT_MAX_LENGTH = new int [] {
    	44, 80, 44, 255, 40	
    };
    
    // 特殊的文本型字段（nvarchar） 
    private static final ArrayList<String> NVARCHAR_TEXT = new ArrayList<String>(Arrays.asList(
    		new String[]{"FTaxpayerName_l2", "FRegistAddress_l2", "FOperateAddress", "FCountryNameAndCode", 
    				"FIndustryName", "FIndustryCode", "FMainGovAgency", "FNationTaxContact"}));
   
    /**
     * Character limits paired by index with NVARCHAR_TEXT. String.length counts UTF-16 units, so
     * 120 CJK characters still pass a limit of 120.
     */
    private static final int [] NVARCHAR_TEXT_MAX_LENGTH = new int [] {
    	120, 120, 120, 44, 120, 80, 100, 40	
    };
    
    // 分录字段 
    private static final String[] CELL_NAME_ENTRY = { "FTaxBaseEntry_seq", "FTaxBaseEntry$taxItemTypeID_name_l2", "FTaxBaseEntry_taxTypeCheckDate", "FTaxBaseEntry_taxPeriod",
            "FTaxBaseEntry_taxRate", "FTaxBaseEntry_incomeRatioOne", "FTaxBaseEntry_incomeRatioTwo" };
    
	/**
	 * Returns the local TaxBase business interface; submit and checkSameCompany cast it to
	 * ITaxBase. A BOSException becomes a TaskExternalException with the same message.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return TaxBaseFactory.getLocalInstance(ctx);
		}
		catch (BOSException bex) {
			throw new TaskExternalException(bex.getMessage(), bex);
		}
	}
	
	/**
	 * Builds one record from a block of rows keyed by Integer index. Row 0 produces the header,
	 * and every row including row 0 also produces one entry, so a block of three rows yields three
	 * entries. In update mode the stored entries are indexed by tax item type number;
	 * transmitEntry removes each one it replaces, and whatever is still in the map after the loop
	 * is deleted, so the imported rows become the full entry list.
	 */
	public CoreBaseInfo transmit(java.util.Hashtable hsData, com.dornemex.bos.Context ctx) throws TaskExternalException{
		taxBaseInfo = null;
		
		// Counts processed rows; only the first iteration builds the header.
		int k = 0;
		
		// Stays null in create mode; transmitEntry touches it only when isSltImportUpdate is true.
		Map<String, TaxBaseEntryInfo> taxBaseEntryInfoMap = null;
		
		for(int i = 0; i< hsData.size(); i++){
			// Rows are fetched by Integer index, so the block map must hold keys 0 to size-1
			// without gaps.
			Hashtable lineData = ((Hashtable)hsData.get(new Integer(i)));
			
			if (k == 0) {
				taxBaseInfo = transmitHead(lineData, ctx);
				if (taxBaseInfo == null) {
					return null;
				}
				
				if(isSltImportUpdate()){
					// 导入更新时，按税项类型编码记录原有分录，未被导入数据覆盖的最后移除
					taxBaseEntryInfoMap = new HashMap<String, TaxBaseEntryInfo>();
					
					TaxBaseEntryCollection entries = taxBaseInfo.getTaxBaseEntry();
					if(entries != null && entries.size() > 0){
						for(int j = 0; j < entries.size(); j++){
							// Entries without a tax item type go under the null key, and a later
							// entry with the same number replaces an earlier one in the map.
							taxBaseEntryInfoMap.put(entries.get(j).getTaxItemTypeID()==null ? null : entries.get(j).getTaxItemTypeID().getNumber(), entries.get(j));
						}
					}

				}
			}
			
			TaxBaseEntryInfo entryInfo = null;
			entryInfo = transmitEntry(lineData, ctx, i, taxBaseEntryInfoMap);
			
			afterBuildEntry(entryInfo);
			k++;
		}
		// Entries still in the map matched no imported row, so they are removed from the loaded
		// record before it goes to submit.
		if(taxBaseEntryInfoMap != null && taxBaseEntryInfoMap.size()>0){
			for (Map.Entry<String, TaxBaseEntryInfo> entry : taxBaseEntryInfoMap.entrySet()) {
				taxBaseInfo.getTaxBaseEntry().remove(entry.getValue());
			}
		}
		return taxBaseInfo;
	}
	
	/**
	 * Links the entry back to the header and appends it; called once per row, right after
	 * transmitEntry.
	 */
	private void afterBuildEntry(TaxBaseEntryInfo entryInfo) {
		entryInfo.setParent(taxBaseInfo);
		taxBaseInfo.getTaxBaseEntry().add(entryInfo);
	}
	
	/**
	 * Builds one entry from a row. In update mode a stored entry with the same tax item type
	 * number is removed from the header, its id is reused and its 1-based position becomes the new
	 * entry's seq, so the sort in submit puts it back in place; replacing the second entry gives
	 * seq 2. The type, check date, tax period and the three percentages are then filled from the
	 * row.
	 */
	private TaxBaseEntryInfo transmitEntry(Hashtable hsData, Context ctx, int index, Map<String, TaxBaseEntryInfo> taxBaseEntryInfoMap)
            throws TaskExternalException {
        TaxBaseEntryInfo entry = new TaxBaseEntryInfo();
        
        TaxBaseEntryCollection entries = taxBaseInfo.getTaxBaseEntry();
        
        // Rejects rows that fill entry columns but leave the tax item type number empty.
        checkEntryInput(ctx, hsData);
        
        // 判断分录中是否  已存在相同税种，及以相同税种覆盖 【规则】：相同税种只能维护一条
        String FEntryTaxTypeNumber = getCellStr(hsData, "FTaxBaseEntry$taxItemTypeID_number");
    	String colName = colName(hsData, "FTaxBaseEntry$taxItemTypeID_number");

        BOSUuid entryId = null;
        
        if ((FEntryTaxTypeNumber!=null && !"".equals(FEntryTaxTypeNumber))) {
            try {
    			if (isSltImportUpdate()) {
                    // Matching compares the cell text with each stored type number; a stored entry
                    // without a type never matches, because equals(null) is false.
                    for(int i = 0; i < entries.size(); i++){
                    	if(FEntryTaxTypeNumber.equals(entries.get(i).getTaxItemTypeID()==null ? null: entries.get(i).getTaxItemTypeID().getNumber())){
                    		entryId = entries.get(i).getId();
                    		
							// 导入更新时分录行处理规则-删除原有分录行数据，并重新插入导入数据行
							entries.remove(entries.get(i)); // 先删除
                    		// Dropping the key keeps the final sweep in transmit from deleting the
                    		// entry again after it has been replaced here.
                    		taxBaseEntryInfoMap.remove(FEntryTaxTypeNumber);
                    		entry.setSeq(i + 1);
                    	}
                    }
				}
    		} catch (Exception e) {
    			// Any failure while matching is reported as a data error for the type column.
    			throw new TaskExternalException(colName + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale())); 
    		}
        }
        // Set only when a stored entry was replaced; a new entry gets no id here.
        if (entryId != null) {
        	entry.put("id", entryId);
        }

        // 税项类型 映射
        doF7(hsData, ctx, entry, "taxItemTypeID", "FTaxBaseEntry$taxItemTypeID_number");

        // 税种核定日期
        doDate(hsData, ctx, entry, "taxTypeCheckDate", "FTaxBaseEntry_taxTypeCheckDate");

        // The tax period is mandatory once a tax item type has been resolved, and it is parsed
        // only in that case.
        String taxPeriodValue = getCellStr(hsData, "FTaxBaseEntry_taxPeriod");
        if (entry.getTaxItemTypeID() != null && TDUtils.isEmpty(taxPeriodValue)) {
        	throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
            		"TaxPeriod_notNull", ctx.getLocale())); 
        } else if (entry.getTaxItemTypeID() != null && !TDUtils.isEmpty(taxPeriodValue)) {
        	// 纳税期间
        	doEnum(hsData, ctx, entry, "taxPeriod", "FTaxBaseEntry_taxPeriod");
        }

        // 数值
        for (int i = 0; i < ATTR_NAME_NUM_ENTRY.length; i++) {
            doNum(hsData, ctx, entry, ATTR_NAME_NUM_ENTRY[i], CELL_NAME_NUM_ENTRY[i]);
        }
        return entry;
    }
	
	/**
	 * Returns at once when the type number is present. Otherwise it scans the other entry cells
	 * (seq, type name, check date, period, rate and income ratios) and fails if any of them has a
	 * value. A row whose entry cells are all empty passes and still yields an entry without a
	 * type.
	 */
	public void checkEntryInput(Context ctx, java.util.Hashtable hsData) throws TaskExternalException {
		String FEntryTaxTypeNumber = getCellStr(hsData, "FTaxBaseEntry$taxItemTypeID_number");
    	colName(hsData, "FTaxBaseEntry$taxItemTypeID_number");

        if (!TDUtils.isEmpty(FEntryTaxTypeNumber)) {
        	return;
        }
        
	    String cellString = "";
	    boolean isOtherFieldHasValue = false;
    	for (int i = 0, j = CELL_NAME_ENTRY.length; i < j; i++) {
    		cellString = getCellStr(hsData, CELL_NAME_ENTRY[i]);
    		if (!TDUtils.isEmpty(cellString)) {
    			isOtherFieldHasValue = true;
    		}
    	}
    	
    	// 分录其他字段有值时，税项类型必须录入
    	if (isOtherFieldHasValue) {
    		throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
            		"TaxItemType_notNull", ctx.getLocale())); 
    	}
    }
	
	/**
	 * Builds the header in a fixed order. The company comes first because doNumber reads its id.
	 * doNumber follows, and in update mode it swaps in the stored record, so every later field is
	 * written onto that record. Name and the typed field groups come last. Step 8 parses the state
	 * again after doNumber has already parsed it for new records, and both give the same value.
	 */
	public TaxBaseInfo transmitHead(java.util.Hashtable hsData, com.dornemex.bos.Context ctx) throws TaskExternalException {
        TaxBaseInfo taxBaseInfo = new TaxBaseInfo();

        // * 1. 公司
        doCompany(hsData, ctx, taxBaseInfo);

        // * 2. 编码
        taxBaseInfo = doNumber(hsData, ctx, taxBaseInfo);

        // * 3. 名称
        doName(hsData, ctx, taxBaseInfo);

        // * 4. F7字段
        for (int i = 0; i < ATTR_NAME_F7.length; i++) {
            doF7(hsData, ctx, taxBaseInfo, ATTR_NAME_F7[i], CELL_NAME_F7[i]);
        }

        // * 5. 文本型字段
        for (int i = 0; i < ATTR_NAME_TEXT.length; i++) {
            doText(hsData, ctx, taxBaseInfo, ATTR_NAME_TEXT[i], CELL_NAME_TEXT[i]);
        }

        // * 6. 数值型字段
        for (int i = 0; i < ATTR_NAME_NUM.length; i++) {
            doNum(hsData, ctx, taxBaseInfo, ATTR_NAME_NUM[i], CELL_NAME_NUM[i]);
        }

        // * 7. 日期型字段
        for (int i = 0; i < ATTR_NAME_DATE.length; i++) {
            doDate(hsData, ctx, taxBaseInfo, ATTR_NAME_DATE[i], CELL_NAME_DATE[i]);
        }

        // * 8. 枚举型字段
        for (int i = 0; i < ATTR_NAME_ENUM.length; i++) {
            doEnum(hsData, ctx, taxBaseInfo, ATTR_NAME_ENUM[i], CELL_NAME_ENUM[i]);
        }

        // * 9. 布尔型字段
        for (int i = 0; i < ATTR_NAME_RADIO.length; i++) {
            doRadio(hsData, ctx, taxBaseInfo, ATTR_NAME_RADIO[i], CELL_NAME_RADIO[i]);
        }

        return taxBaseInfo;
    }
	
	/**
	 * Maps a cell to an enum value. The text is first tried as the enum's value through getEnum,
	 * then compared with each trimmed alias. An empty state defaults to TaxInfoState.ABLE, and
	 * other empty enums stay unset. Unmatched text raises Data_Error prefixed with the column
	 * caption. An attribute name outside the five branches also ends there, because o stays null.
	 */
	private void doEnum(Hashtable hsData, Context ctx, CoreBaseInfo coreBaseInfo, String attrName, String cellName) throws TaskExternalException {
        String colName = colName(hsData, cellName);
        String value = getCellStr(hsData, cellName).trim();
        if (value == null || "".equals(value)) {
            // 状态为空时默认为生效
            if (attrName.equals("state")) {
                coreBaseInfo.put(attrName, TaxInfoState.ABLE.getValue());
            }
        } else {
            Object o = null;
            if (attrName.equals("taxpayerType")) {
                o = TaxPayerType.getEnum(value);
                if (o == null) {
                    List enumList = TaxPayerType.getEnumList();
                    for (Iterator it = enumList.iterator(); it.hasNext();) {
                        StringEnum _enum = (StringEnum) it.next();
                        if (_enum.getAlias().trim().equals(value)) {
                            o = _enum;
                            break;
                        }
                    }
                }
            } else if (attrName.equals("comStatus")) {
                o = CompanyStatus.getEnum(value);
                if (o == null) {
                    List enumList = CompanyStatus.getEnumList();
                    for (Iterator it = enumList.iterator(); it.hasNext();) {
                        StringEnum _enum = (StringEnum) it.next();
                        if (_enum.getAlias().trim().equals(value)) {
                            o = _enum;
                            break;
                        }
                    }
                }
            } else if (attrName.equals("legalQualification")) {
            		o = LegalQualificationType.getEnum(value);
                    if (o == null) {
                        List enumList = LegalQualificationType.getEnumList();
                        for (Iterator it = enumList.iterator(); it.hasNext();) {
                            StringEnum _enum = (StringEnum) it.next();
                            if (_enum.getAlias().trim().equals(value)) {
                                o = _enum;
                                break;
                            }
                        }
                    }
            } else if (attrName.equals("state")) {
                o = TaxInfoState.getEnum(value);
                if (o == null) {
                    List enumList = TaxInfoState.getEnumList();
                    for (Iterator it = enumList.iterator(); it.hasNext();) {
                        StringEnum _enum = (StringEnum) it.next();
                        if (_enum.getAlias().trim().equals(value)) {
                            o = _enum;
                            break;
                        }
                    }
                }
            } else if (attrName.equals("taxPeriod")) {
            	o = PeriodTypeEnum.getEnum(value);
            	if (o == null) {
                    List enumList = PeriodTypeEnum.getEnumList();
                    for (Iterator it = enumList.iterator(); it.hasNext();) {
                        StringEnum _enum = (StringEnum) it.next();
                        if (_enum.getAlias().trim().equals(value)) {
                            o = _enum;
                            break;
                        }
                    }
                }
            }
             
            if (o == null) {
            	 throw new TaskExternalException(colName
                 		+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
                         		"Data_Error", ctx.getLocale()));
            }
            // Stores the enum's value, not the enum object.
            coreBaseInfo.put(attrName, ((StringEnum) o).getValue());
        }
    }
	
    /**
     * Parses yes/no cells: true or 是 gives TRUE and false or 否 gives FALSE, with case ignored for
     * the Latin words. An empty cell leaves the attribute unset, and any other text raises
     * Data_Error.
     */
    private void doRadio(java.util.Hashtable hsData, com.dornemex.bos.Context ctx, CoreBillBaseInfo coreBillBaseInfo, String attrName, String cellName) throws TaskExternalException {
        String colName = colName(hsData, cellName);
        String value = getCellStr(hsData, cellName).trim();
        if (!StringUtils.isEmpty(value)) {
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("是")) {
                coreBillBaseInfo.put(attrName, Boolean.valueOf(true));
            } else if (value.equalsIgnoreCase("false") || value.equalsIgnoreCase("否")) {
                coreBillBaseInfo.put(attrName, Boolean.valueOf(false));
            } else {
                throw new TaskExternalException(colName + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale()));
            }
        }
    }
	
	/**
	 * Parses the raw cell data as yyyy-MM-dd with a new SimpleDateFormat on each call. An empty or
	 * null cell stores null, so in update mode an empty date cell clears the stored date. Text
	 * that does not parse raises DATE_ERROR prefixed with the column caption.
	 */
	private void doDate(Hashtable hsData, Context ctx, CoreBaseInfo coreBaseInfo, String attrName, String cellName)
            throws TaskExternalException {
        String colName = colName(hsData, cellName);
        Date date = null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Object o = ((DataToken) hsData.get(cellName)).data;
		if (o != null && o.toString().length() > 0) {
            try {
                o = df.parse(o.toString());
            } catch (ParseException pex) {
                throw new TaskExternalException(colName + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","DATE_ERROR",ctx.getLocale()));
            }
		}
        // An empty-string cell reaches this point unchanged and is stored as null, because only a
        // parsed Date is kept.
        if (o != null && o instanceof Date) {
            date = (Date)o;
        }
        coreBaseInfo.put(attrName, date);
    }
	
	/**
	 * Parses a number with a DecimalFormat for the default locale, so grouping separators are
	 * accepted: '1,234.5' gives 1234.5. Empty cells leave the attribute untouched. Percent fields
	 * become fractions: mainRate '12.5' is checked to lie within 0..100, then 12.5/100 = 0.125 is
	 * stored as 0.12500000. incomeRatioOne '33.333' gives 0.33333, rounded half-up to 0.3333.
	 * taxRate keeps eight decimals, and other attributes are stored as parsed.
	 */
	private void doNum(Hashtable hsData, Context ctx, CoreBaseInfo coreBaseInfo, String attrName, String cellName)
            throws TaskExternalException {
        String num = getCellStr(hsData, cellName);
        String colName = colName(hsData, cellName);
        BigDecimal bdNum = null;
        if ((num != null) && (!"".equals(num))) {
            String valStr = num.trim();
			// 用DecimalFormat解析，可识别数字中的分组分隔符
			DecimalFormat format = new DecimalFormat();
            try {
                Number val = format.parse(valStr);
                // parse returns a Long or a Double; BigDecimal is built from its string form,
                // which also accepts exponent notation such as 1.0E10.
                bdNum = new BigDecimal(val.toString());
            } catch (ParseException e) {
                throw new TaskExternalException(colName + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale()));
            }
            if (attrName.equals("mainRate")) {
            	doMainRate(ctx, bdNum, colName);
                // DB 精确度
                bdNum = bdNum.divide(ONE_HUNDRED).setScale(8, BigDecimal.ROUND_HALF_UP);
            }
            if (attrName.equals("incomeRatioOne")|| attrName.equals("incomeRatioTwo")) {
            	bdNum = bdNum.divide(ONE_HUNDRED).setScale(4, BigDecimal.ROUND_HALF_UP);
			}
			// 税率
			if (attrName.equals("taxRate")) {
				bdNum = bdNum.divide(ONE_HUNDRED).setScale(8, BigDecimal.ROUND_HALF_UP);
			}
            coreBaseInfo.put(attrName, bdNum);
        }
    }
	
	/**
	 * Checks the percentage before the division: values above 100 raise Rate_tooLarger and values
	 * below 0 raise Rate_tooSmall, both prefixed with the column caption. The bounds 0 and 100
	 * themselves pass.
	 */
	private void doMainRate(Context ctx, BigDecimal bdNum, String colName) throws TaskExternalException {
		bdNum.setScale(MAINRATE_PRECISION, BigDecimal.ROUND_HALF_UP);
        if (bdNum.compareTo(new BigDecimal("100")) > 0) {
             throw new TaskExternalException(colName
             		+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Rate_tooLarger",ctx.getLocale())); 
        } else if (bdNum.compareTo(new BigDecimal("0")) < 0) {
        	throw new TaskExternalException(colName
             		+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Rate_tooSmall",ctx.getLocale()));
        }
	}

	/**
	 * Copies a text cell after length checks. Cells in VARCHAR_TEXT are limited by UTF-8 byte
	 * count and cells in NVARCHAR_TEXT by character count, each limit taken from the same index in
	 * the matching array; other cells have no limit. The error messages receive the column caption
	 * and the limit as parameters. An empty cell stores an empty string, not null.
	 */
	private void doText(Hashtable hsData, Context ctx, CoreBillBaseInfo coreBillBaseInfo, String attrName, String cellName)
            throws TaskExternalException {
        String str = getCellStr(hsData, cellName);
        if (VARCHAR_TEXT.contains(cellName)) {
			try {
				int bytesLength = str.getBytes("utf-8").length;
				// indexOf supplies the position of the limit, so VARCHAR_TEXT and
				// VARCHAR_TEXT_MAX_LENGTH must stay aligned.
				int varcharMaxLength = VARCHAR_TEXT_MAX_LENGTH[VARCHAR_TEXT.indexOf(cellName)]; 
				if (bytesLength > varcharMaxLength) {
					 String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Varchar_TooLong",ctx.getLocale(),
							 new Object[]{((DataToken) hsData.get(cellName)).desc, varcharMaxLength});
					 throw new TaskExternalException(errorMsg);
				}
			} catch (UnsupportedEncodingException e) {
				throw new TaskExternalException(e.getMessage());
			}
		}
        if (NVARCHAR_TEXT.contains(cellName)) {
        	int nvarcharMaxLength = NVARCHAR_TEXT_MAX_LENGTH[NVARCHAR_TEXT.indexOf(cellName)]; 
			if (str.length() > nvarcharMaxLength) {
				 String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Nvarchar_TooLong",ctx.getLocale(),
						 new Object[]{((DataToken) hsData.get(cellName)).desc, nvarcharMaxLength});
				 throw new TaskExternalException(errorMsg);
			}
		}
        coreBillBaseInfo.put(attrName, str, null);
    }
	
	/**
	 * Resolves a reference cell by number, choosing the lookup from the group the attribute
	 * belongs to: person, user, company, country, province, city, currency, cost center or tax
	 * item type. o starts as a non-null placeholder, so only a lookup that returns null triggers
	 * Data_Error. An empty cell returns without touching the attribute, so in update mode the
	 * stored reference is kept.
	 */
	private void doF7(Hashtable hsData, Context ctx, CoreBaseInfo coreBaseInfo, String attrName, String cellName)
            throws TaskExternalException {
        String number = getCellStr(hsData, cellName);
        String colName = colName(hsData, cellName);

        if (number != null && !"".equals(number)) {
            Object o = new CoreBaseInfo() {
            };
            try {
                if (isInclude(PERSON_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getPersonInfoFromNumber(ctx, number);
                } else if (isInclude(USER_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getUserInfoFromNumber(ctx, number);
                } else if (isInclude(COMPANY_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getCompanyOrgUnitInfoFromNumber(ctx, number);
                } else if (isInclude(COUNTRY_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getCountryInfoFromNumber(ctx, number);
                } else if (isInclude(PROVINCE_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getProvinceInfoFromNumber(ctx, number);
                } else if (isInclude(CITY_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getCityInfoFromNumber(ctx, number);
                } else if (isInclude(CURRENCY_ATTR_NAME, attrName)) {
                    o = DataImportUtils.getCurrencyInfoFromNumber(ctx, number);
                } else if (isInclude(COSTCENTER_ATTR_NAME, attrName)) {
                    o = getCostCenterInfoFromNumber(ctx, number);
                } else if (isInclude(TAXITEMTYPE_ATTR_NAME, attrName)){
                	o = getTaxItemTypeInfoFromNumber(ctx, number);
                }
            } catch (BOSException e) {
                // Lookup failures keep the BOSException message, and the cause passed on is the
                // BOSException's own cause.
                throw new TaskExternalException(e.getMessage(), e.getCause());
            }
            if (o == null) {
                String errorMsg = colName
                        + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale()); 
                throw new TaskExternalException(errorMsg);
            }

            coreBaseInfo.put(attrName, o);
        } else {
            return;
        }
    }
	
	/**
	 * Fetches the first cost center matched by the view DataImportUtils builds from the number.
	 * Returns null for a blank number or when nothing matches, which doF7 turns into Data_Error.
	 */
	private CoreBaseInfo getCostCenterInfoFromNumber(Context ctx, String number) throws BOSException {
        CostCenterOrgUnitInfo info = null;
        if ((number != null) && (number.trim().length() > 0)) {
            EntityViewInfo viewInfo = DataImportUtils.getViewInfo(number);
            ICostCenterOrgUnit iCostCenterOrgUnit = CostCenterOrgUnitFactory.getLocalInstance(ctx);
            CostCenterOrgUnitCollection collection = iCostCenterOrgUnit.getCostCenterOrgUnitCollection(viewInfo);
            if ((collection != null) && (collection.size() > 0)) {
                info = collection.get(0);
            }
        }
        return info;
    }
	
	/**
	 * Follows the same pattern as getCostCenterInfoFromNumber for tax item types; when several
	 * match, the first in collection order wins.
	 */
	private CoreBaseInfo getTaxItemTypeInfoFromNumber(Context ctx, String number) throws BOSException {
		TaxItemTypeInfo info = null;
		
		if ((number != null) && (number.trim().length() > 0)) {
            EntityViewInfo viewInfo = DataImportUtils.getViewInfo(number);
            ITaxItemType iTaxItemType = TaxItemTypeFactory.getLocalInstance(ctx);
            TaxItemTypeCollection collection = iTaxItemType.getTaxItemTypeCollection(viewInfo);
            if ((collection != null) && (collection.size() > 0)) {
                info = collection.get(0);
            }
        }

		return info;
	}
	
	/**
	 * Tests membership by reference (==), not by equals. Callers pass names from the constant
	 * arrays or literals, which are the same interned String, so the test matches there; a name
	 * built at runtime with equal text would not match.
	 */
	public boolean isInclude(String[] array, String str) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == str) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Sets the company from the number cell if it is filled, otherwise from an exact name match.
	 * With both cells empty it fails with CompanyNumberOrName_NotNULL naming both columns. A
	 * number that is filled but unknown fails even if the name would match, because the name is
	 * not tried then. isException stays true on every path that did not set the company, so the
	 * single throw at the end covers all three messages.
	 */
	private void doCompany(Hashtable hsData, Context ctx, TaxBaseInfo taxBaseInfo) throws TaskExternalException{
		String colNameCompanyName = colName(hsData, "FCompany_name_l2");
		String colNameCompanyNumber = colName(hsData, "FCompany_number");

		CompanyOrgUnitCollection coll = new CompanyOrgUnitCollection();
		EntityViewInfo view = new EntityViewInfo();
		String errorStr = "";
		boolean isException = true;
		
		String companyName = getCellStr(hsData, "FCompany_name_l2");
		String companyNumber = getCellStr(hsData, "FCompany_number");

		// getCellStr returns an empty string for missing data, so comparing with "" covers both
		// null and empty cells.
		if("".equals(companyNumber) && "".equals(companyName)) {
			errorStr = errorStr + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
	        		"CompanyNumberOrName_NotNULL",ctx.getLocale(),new Object[]{colNameCompanyNumber,colNameCompanyName});
		} else if (!"".equals(companyNumber)) {
			try {
				CompanyOrgUnitInfo companyInfo = DataImportUtils.getCompanyOrgUnitInfoFromNumber(ctx, companyNumber);
				if (companyInfo == null) {
					errorStr = errorStr + colNameCompanyNumber + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale());
				} else {
					taxBaseInfo.setCompany(companyInfo);
					isException = false;
				} 
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}
		} else if (!"".equals(companyName)) {
			FilterInfo filter = new FilterInfo();
			// Name matching is exact equality on the name field; when several companies share the
			// name, the first one returned wins.
			filter.getFilterItems().add(new FilterItemInfo("name", companyName, CompareType.EQUALS));
			view.setFilter(filter);
			try {
				coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
				if (coll.size() == 0) {
					errorStr = errorStr + colNameCompanyName	+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Data_Error",ctx.getLocale());
				} else {
					taxBaseInfo.setCompany(coll.get(0));
					isException = false;
				}
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}	
		}
		if(isException){
			throw new TaskExternalException(errorStr);
		}
	}
	
	/**
	 * Returns true when at least one tax base record of the company has state '1', the value
	 * doNumber also treats as active. Called only on create, so a company cannot receive a second
	 * active record through import.
	 */
	private boolean checkSameCompany(Context ctx,  CompanyOrgUnitInfo companyInfo) throws TaskExternalException {
        EntityViewInfo view = new EntityViewInfo();
        ITaxBase iTaxBase = (ITaxBase) getController(ctx);
        
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add( 
        		new FilterItemInfo("company.id", companyInfo.getId().toString(), CompareType.EQUALS));
        filter.getFilterItems().add( 
        		new FilterItemInfo("state", "1", CompareType.EQUALS));// 生效状态
        view.setFilter(filter);

        try {
            TaxBaseCollection coll = iTaxBase.getTaxBaseCollection(view);
            if (coll.size() <= 0) {
                return false;
            }
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage(), e.getCause());
        }
        return true;
	}
	
	/**
	 * 校验导入数据对应的公司新增权限、修改权限
	 * @param ctx
	 * @param companyId
	 * @throws TaskExternalException
	 */
	private void checkPermission(Context ctx, String companyId) throws TaskExternalException  {
		// Create imports need taxbase_new and update imports need taxbase_update, checked for the
		// current user against the given company id.
		String permItem = "taxbase_new";
		if (isSltImportUpdate()) {
			permItem = "taxbase_update";
		}
		// Both exception types are reduced to their message.
		try {
			TDUtils.checkPermission(ctx, 
					String.valueOf(ContextUtil.getCurrentUserInfo(ctx).getId()), companyId, permItem);
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		} 
	}
	
	/**
	 * Checks the number and decides between create and update. On create, the number must be
	 * unused, the state cell is parsed early, the user needs the create permission on the imported
	 * company, and an active ('1') record is rejected when the company already has one. On update,
	 * a record with the number must exist, the user needs update permission on its company, that
	 * company must equal the imported one, and its state must be '0'. The loaded record is then
	 * returned in place of the new header, and an empty number fails with NUMBER_IS_ISNULL.
	 */
	private TaxBaseInfo doNumber(Hashtable hsData, Context ctx, TaxBaseInfo taxBaseInfo) throws TaskExternalException {
        Object number = ((DataToken) hsData.get("FNumber")).data;
        
        // Relies on doCompany having run, because doCompany throws on every path that leaves the
        // company unset.
        String importCompanyId = String.valueOf(taxBaseInfo.getCompany().getId());
        
        if (number != null && number.toString().trim().length() > 0) {
        	taxBaseInfo.setNumber(number.toString().trim());
        	TaxBaseCollection taxBaseCollection = getTaxBaseCollection(ctx, number.toString().trim());
            
            if (!isSltImportUpdate()) { // 导入新增
            	if (taxBaseCollection.size() > 0) {
                    String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","EXIST_SAME_NUMBER",ctx.getLocale());
                    throw new TaskExternalException(number.toString().trim() + "  " + str);
            	} else {
            		// 导入新增时先处理状态字段，如果导入时是“生效”状态，还需要进行唯一性校验
                    doEnum(hsData, ctx, taxBaseInfo, "state", "FState");
                    
            		// 导入新增 权限校验
                    checkPermission(ctx, importCompanyId);
                    
                    // The state compared here comes from the doEnum call above, which is why that
                    // call must stay before this check.
                    boolean hasActiveTaxBase = this.checkSameCompany(ctx, taxBaseInfo.getCompany());
            		if (hasActiveTaxBase &&  "1".equals(taxBaseInfo.getState().getValue())) { // 生效
            			throw new TaskExternalException(taxBaseInfo.getCompany().getName() + ":" +
                				TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","Bill_HasExist",ctx.getLocale()));
            		}
            	}
            } else { // 导入更新
            	if (taxBaseCollection.size() == 0) { // 更新的是一条原本不存在或被删除的单据
            		 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
             				"BILL_NOT_EXEIST",ctx.getLocale()));
                }
            	
            	// 编码相同但公司不同时，不允许导入覆盖
            	checkPermission(ctx, String.valueOf(taxBaseCollection.get(0).getCompany().getId()));
            	
            	// Only the first record with the number is compared; its company must be the one
            	// resolved from the sheet, so an update cannot move a record to another company.
            	if (!importCompanyId.equals(String.valueOf(taxBaseCollection.get(0).getCompany().getId()))) {
            		 String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","UPDATE_COMPANY_ERROR",ctx.getLocale());
                     throw new TaskExternalException(number.toString().trim() + "  " + str);
            	}
            	
            	// A missing state is treated as empty text and therefore fails the check below as
            	// well.
            	String status = taxBaseCollection.get(0).getState() == null ? "" : taxBaseCollection.get(0).getState().getValue();
            	
            	if (!"0".equals(status)) { // 创建   
            		String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","BILLSTATUS_ERROR1",ctx.getLocale());
                    throw new TaskExternalException(number.toString().trim() + "  " + str);
                }
            	// The stored record, with entries loaded through the selectors in
            	// getTaxBaseCollection, becomes the header; transmit relies on those entries to
            	// match and drop rows.
            	taxBaseInfo = taxBaseCollection.get(0);
            }

            return taxBaseInfo;
        }
        
        String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","NUMBER_IS_ISNULL",ctx.getLocale());
	    throw new TaskExternalException(str);
    }
	
	/**
	 * Loads records by exact number, together with all header fields, all entry fields, each
	 * entry's tax item type id, number and name, and the company id and name. transmitEntry
	 * matches entries against the loaded type numbers.
	 */
	private TaxBaseCollection getTaxBaseCollection(Context ctx, String number) throws TaskExternalException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
    	view.setFilter(filter);

    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("taxBaseEntry.*"));
    	sic.add(new SelectorItemInfo("taxBaseEntry.taxItemTypeID.id"));
    	sic.add(new SelectorItemInfo("taxBaseEntry.taxItemTypeID.number"));
    	sic.add(new SelectorItemInfo("taxBaseEntry.taxItemTypeID.name"));
    	sic.add(new SelectorItemInfo("company.id"));
    	sic.add(new SelectorItemInfo("company.name"));
    	
    	view.setSelector(sic);

    	try {
    		return TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
	}
	
	/**
	 * The name is mandatory; an empty cell raises Data_NotNull prefixed with the column caption.
	 */
	private void doName(Hashtable hsData, Context ctx, TaxBaseInfo taxBaseInfo) throws TaskExternalException{
		String name = getCellStr(hsData, "FName_l2");
        String colNameName = colName(hsData, "FName_l2");
        if ((name != null) && (!"".equals(name))) {
            taxBaseInfo.setName(name);
        } else {
        	String str = colNameName + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
        			"Data_NotNull",ctx.getLocale());
    	    throw new TaskExternalException(str);
        }
	}
	
	/**
	 * Sorts the entries by seq, then saves and submits the record through the local interface. Any
	 * exception, including business ones, becomes a TaskExternalException carrying the caught
	 * exception's message and its cause.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, com.dornemex.bos.Context ctx) throws com.dornemex.eas.tools.datatask.core.TaskExternalException  {
		TaxBaseInfo taxBaseInfo = (TaxBaseInfo) coreBaseInfo;
		
		// 导入时，根据seq排序
		TaxBaseEntryCollection entries = taxBaseInfo.getTaxBaseEntry();

		// Replaced entries carry their old position as seq, so this sort restores the stored order
		// before saving.
		entries.sort("seq");
		
		ITaxBase iTaxBase = (ITaxBase) getController(ctx);
        try {   
            iTaxBase.save(taxBaseInfo);
            iTaxBase.submit(taxBaseInfo);
        }
        catch (Exception ex) {
            throw new TaskExternalException(ex.getMessage(), ex.getCause());
        }
	}
	
	/**
	 * Returns the column caption from the cell's DataToken; every cell name requested must be
	 * present in the row map.
	 */
	private String colName(Hashtable hsData, String cellName) {
        return ((DataToken) hsData.get(cellName)).desc;
    }
	
	/**
	 * Returns the cell data as text, or an empty string when the data is null or renders as empty,
	 * so callers never receive null.
	 */
	private String getCellStr(Hashtable hsData, String cellName) {
        String retval = "";
        Object o = ((DataToken) hsData.get(cellName)).data;
        if ((o != null) && (!"".equals(o.toString()))) {
            retval = o.toString();
        }
        return retval;
    }

    /**
     * Turns one query row into the sheet's cell map for export. Reference fields export both name
     * and number, enums go through getEnum, and boolean flags become the localized YES/NO resource
     * strings. Stored fractions are multiplied by 100 back into percentages with six decimals: a
     * stored mainRate of 0.12500000 exports as 12.500000. For values stored with at most eight
     * decimals, as doNum writes them, setScale without a rounding mode succeeds. Any failure
     * becomes a TaskExternalException.
     */
    public Map exportTransmit(IRowSet rs, Context ctx) throws com.dornemex.eas.tools.datatask.core.TaskExternalException {
        Hashtable result = new Hashtable();
        String yes = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "YES", ctx.getLocale());
        String no = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "NO", ctx.getLocale());
        try {
            // 编码
            putTable(result, "FNumber", rs.getString("number"));
            // 名称
            putTable(result, "FName_l2", rs.getString("name"));
            // 公司
            putTable(result, "FCompany_name_l2", rs.getString("company.name"));
            putTable(result, "FCompany_number", rs.getString("company.number"));
            // 财务负责人
            putTable(result, "FFinancer_name_l2", rs.getString("financer.name"));
            putTable(result, "FFinancer_number", rs.getString("financer.number"));
            // 主管税务机关【经办人】
            putTable(result, "FTaxOfficer_name_l2", rs.getString("taxOfficer.name"));
            putTable(result, "FTaxOfficer_number", rs.getString("taxOfficer.number"));
            // 经办人电话
            putTable(result, "FTaxOfficerTel", rs.getString("taxOfficerTel"));
            // 纳税人名称
            putTable(result, "FTaxpayerName_l2", rs.getString("taxpayerName"));
            // 纳税人识别号
            putTable(result, "FTaxpayerIdetifyNO", rs.getString("taxpayerIdetifyNO"));
            // 纳税人分类
            putTable(result, "FTaxpayerType", TaxPayerType.getEnum(rs.getString("taxpayerType")));
            // 登记注册类型【所有制性质】
            putTable(result, "FRegisterType", rs.getString("registerType"));
            // 登记注册日期
            putTable(result, "FEnterRegistDate", rs.getString("enterRegistDate"));
            
            // 公司状况
            putTable(result, "FComStatus", CompanyStatus.getEnum(rs.getString("comStatus")));
            
            putTable(result, "FRegistCountry_name_l2", rs.getString("registCountry.name"));
            putTable(result, "FRegistCountry_number", rs.getString("registCountry.number"));
            putTable(result, "FRegistProvince_name_l2", rs.getString("registProvince.name"));
            putTable(result, "FRegistProvince_number", rs.getString("registProvince.number"));
            putTable(result, "FRegistCity_name_l2", rs.getString("registCity.name"));
            putTable(result, "FRegistCity_number", rs.getString("registCity.number"));
            putTable(result, "FRegistAddress_l2", rs.getString("registAddress"));
            
            putTable(result, "FOperateCountry_name_l2", rs.getString("operateCountry.name"));
            putTable(result, "FOperateCountry_number", rs.getString("operateCountry.number"));
            putTable(result, "FOperateProvince_name_l2", rs.getString("operateProvince.name"));
            putTable(result, "FOperateProvince_number", rs.getString("operateProvince.number"));
            putTable(result, "FOperateCity_name_l2", rs.getString("operateCity.name"));
            putTable(result, "FOperateCity_number", rs.getString("operateCity.number"));
            putTable(result, "FOperateAddress", rs.getString("operateAddress"));
            
            putTable(result, "FCountryNameAndCode", rs.getString("countryNameAndCode"));
            putTable(result, "FIndustryName", rs.getString("industryName"));
            putTable(result, "FIndustryCode", rs.getString("industryCode"));
            // Boolean.parseBoolean is true only for the text 'true' with case ignored, so null or
            // any other text exports as NO.
            putTable(result, "FIsSumRatepayCom", Boolean.parseBoolean(rs.getString("isSumRatepayCom")) ? yes : no);
            putTable(result, "FIsMinitype", Boolean.parseBoolean(rs.getString("isMinitype")) ? yes : no);
            
            // 经营范围
            putTable(result, "FOperateScole", rs.getString("operateScole"));
            // 法人资格
            putTable(result, "FLegalQualification", LegalQualificationType.getEnum(rs.getString("legalQualification")));
            // 主管政府
            putTable(result, "FMainGovName_name_l2", rs.getString("mainGovName.name"));
            putTable(result, "FMainGovName_number", rs.getString("mainGovName.number"));
            // 主要投资公司
            putTable(result, "FMainCompany_name_l2", rs.getString("mainCompany.name"));
            putTable(result, "FMainCompany_number", rs.getString("mainCompany.number"));
            // 主要投资比例
            putTable(result, "FMainRate", rs.getBigDecimal("mainRate") == null ? null : rs.getBigDecimal("mainRate").multiply(ONE_HUNDRED).setScale(MAINRATE_PRECISION));
            
            // 主要管理机关
            putTable(result, "FMainGovAgency", rs.getString("mainGovAgency"));
            // 主要管理机关联系人
            putTable(result, "FNationTaxContact", rs.getString("nationTaxContact"));
            // 主要管理机关电话
            putTable(result, "FNationTaxTel", rs.getString("nationTaxTel"));
            // 主要结算币别
            putTable(result, "FTaxCurrency_name_l2", rs.getString("taxCurrency.name"));
            putTable(result, "FTaxCurrency_number", rs.getString("taxCurrency.number"));
            // 注册资本
            putTable(result, "FRegistCapital", rs.getString("registCapital"));
            // 预计投资总额
            putTable(result, "FTotalInvest", rs.getString("totalInvest"));
            // 法人代表
            putTable(result, "FLegalRepresentor_name_l2", rs.getString("legalRepresentor.name"));
            putTable(result, "FLegalRepresentor_number", rs.getString("legalRepresentor.number"));
            // 是否千户大集团
            putTable(result, "FIsThousandEnterprise", Boolean.parseBoolean(rs.getString("isThousandEnterprise")) ? yes : no);
            // 是否国家重点税源企业
            putTable(result, "FIsKeyTaxEnterprise", Boolean.parseBoolean(rs.getString("isKeyTaxEnterprise")) ? yes : no);
            // 状态
            putTable(result, "FState", TaxInfoState.getEnum(rs.getString("state")));
            
            // 成本中心
            putTable(result, "FCostCenter_name_l2", rs.getString("costCenter.name"));
            putTable(result, "FCostCenter_number", rs.getString("costCenter.number"));
            
            // 分录
            // 序号
            putTable(result, "FTaxBaseEntry_seq", rs.getString("taxBaseEntry.seq"));
            // 税项类型
            putTable(result, "FTaxBaseEntry$taxItemTypeID_name_l2", rs.getString("taxItemTypeID.name"));
            putTable(result, "FTaxBaseEntry$taxItemTypeID_number", rs.getString("taxItemTypeID.number"));
            // 税种核定日期、纳税期间
            putTable(result, "FTaxBaseEntry_taxTypeCheckDate", rs.getString("taxBaseEntry.taxTypeCheckDate"));
            putTable(result, "FTaxBaseEntry_taxPeriod", PeriodTypeEnum.getEnum(rs.getString("taxBaseEntry.taxPeriod")));
            // 税种 税率
            putTable(result, "FTaxBaseEntry_taxRate", rs.getBigDecimal("taxBaseEntry.taxRate") == null ? null : rs.getBigDecimal("taxBaseEntry.taxRate").multiply(ONE_HUNDRED).setScale(RAET_PRECISION));
            putTable(result, "FTaxBaseEntry_incomeRatioOne", rs.getBigDecimal("taxBaseEntry.incomeRatioOne") == null ? null : rs.getBigDecimal("taxBaseEntry.incomeRatioOne").multiply(ONE_HUNDRED).setScale(6));
            putTable(result, "FTaxBaseEntry_incomeRatioTwo", rs.getBigDecimal("taxBaseEntry.incomeRatioTwo") == null ? null : rs.getBigDecimal("taxBaseEntry.incomeRatioTwo").multiply(ONE_HUNDRED).setScale(6));
            
            // 创建人
            putTable(result, "FCreator_number", rs.getString("creator.number"));
            putTable(result, "FCreator_name_l2", rs.getString("creator.name"));
            // 创建时间
            putTable(result, "FCreateTime", rs.getString("createTime"));
            // 最后更新人
            putTable(result, "FLastUpdateUser_number", rs.getString("lastUpdateUser.number"));
            putTable(result, "FLastUpdateUser_name_l2", rs.getString("lastUpdateUser.name"));
            // 最后更新时间
            putTable(result, "FLastUpdateTime", rs.getString("lastUpdateTime"));
        } catch (Exception e) {
            throw new TaskExternalException(e.getMessage(), e);
        }
        return result;
    }

	/**
	 * Builds the export filter from the context map. The 'filter' entry is parsed first, and a
	 * 'bizCommonQueryFilter' entry, when present, replaces it. Each '$' is turned into a single
	 * quote before parsing. A parse error is only logged, and the previous filter, empty by
	 * default, stays in use.
	 */
	@Override
	public FilterInfo getExportFilterForQuery(Context ctx) {
        FilterInfo filter = new FilterInfo();
        if (getContextMap().get("filter") != null) {
            String filterStr = getContextMap().get("filter").toString();
            filterStr = filterStr.replace("$", "'");
            try {
                filter = new FilterInfo(filterStr);
            } catch (ParserException e) {
                Logger.error(e);
            }
        }
        if (getContextMap().get("bizCommonQueryFilter") != null) {
            String filterItems = getContextMap().get("bizCommonQueryFilter").toString();
            filterItems = filterItems.replace("$", "'");
            try {
                filter = new FilterInfo(filterItems);
            } catch (ParserException e) {
                Logger.error(e);
            }
        }
        return filter;
    }

    public int getSubmitType() {
        return 1;
    }

    /**
     * 对于子体分录导入的设计（对于的导入单），用这个方法判断第一行是否与当前行是同一单据
     */
    public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
        // The firstData argument is used only on the first call; later calls compare against the
        // field this.firstData, which holds the previous call's current row, so each row is
        // checked against the one before it. The field is updated on every call past the null
        // check, including calls that return false. Both main-field tokens must have non-empty
        // data and be equal by DataToken.equals.
        if (firstData == null || currentData == null)
            return false;

        DataToken firstNumber = (DataToken) firstData.get(getMainField());
        if (this.firstData != null) {
            firstNumber = (DataToken) this.firstData.get(getMainField());
        }
        DataToken currentNumber = (DataToken) currentData.get(getMainField());
        this.firstData = currentData;
        return (firstNumber != null && currentNumber != null && firstNumber.data != null && !"".equals(firstNumber.data) && currentNumber.data != null && !""
                .equals(currentNumber.data)) && firstNumber.equals(currentNumber);
    }

    /**
     * Last current row seen by isSameBlock; stays null until the first call with two non-null
     * rows.
     */
    private Hashtable firstData = null;

    /**
     * Names the query that supplies the rows passed to exportTransmit.
     */
    public String getExportQueryInfo(Context ctx) {
        return "com.dornemex.eas.tm.td.basedata.app.TaxBaseQuery";
    }

    /**
     * Every export cell goes through DataImportTools.putToHashtable.
     */
    private void putTable(Hashtable htable, Object key, Object value) {
        DataImportTools.putToHashtable(htable, key, value);
    }
	
}
