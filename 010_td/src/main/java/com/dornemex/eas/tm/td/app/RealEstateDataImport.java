/*
 * Imports and exports real-estate records for a data-transmission task. On import, transmit reads
 * one row of DataTokens keyed by column names such as FNumber and resolves the company. getInfo
 * then either loads the stored record (update modes) or prepares a fresh one (add mode), and
 * parseInfo validates each column and copies it onto that record, looking up land data, groups,
 * formulas, locations and currency along the way. submit then updates the record if its id already
 * exists or adds it otherwise. On export, exportTransmit turns a query row into the same column
 * keys, and getExportQueryInfo and getExportFilterForQuery choose the query and its filter.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.CountryInfo;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.assistant.RegionInfo;
import com.dornemex.eas.basedata.master.cssp.app.DataImportUtils;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.billimport.TDBillImportBase;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.IRealEstate;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.PurposeEnum;
import com.dornemex.eas.tm.td.est.RealEstateCollection;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.est.TaxCycleEnum;
import com.dornemex.eas.tm.td.est.taxPayerTypeEnum;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.UuidException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Supplies the data-task hooks for real estate: getController, transmit and submit on the import
 * side, and exportTransmit, getExportFilterForQuery and getExportQueryInfo on the export side.
 * Errors reach the framework as TaskExternalException, mostly with localized messages from the
 * RealEstateResource bundle.
 */
public class RealEstateDataImport extends AbstractDataTransmission
{
	/**
	 * Number of the row being transmitted; transmit sets it once the FNumber check passes, so it
	 * holds the number of the last row that got that far.
	 */
	String curKey = null;
	/**
	 * Scale for money fields (original value and tax value). It is passed to getNumberByString,
	 * used in setScale and substituted into the format-error message.
	 */
	private final static int VALUE_PRECISION = 2;
	/**
	 * Scale for the building area, used the same way as VALUE_PRECISION.
	 */
	private final static int AREA_PRECISION = 2;
	/**
	 * Scale for the tax and calculation rates. With 4 places, 0.012345 becomes 0.0123 after
	 * HALF_UP rounding.
	 */
	private final static int RATE_PRECISION = 4;
	
	/**
	 * Returns the local RealEstate business interface. A BOSException is logged and rewrapped with
	 * an empty message, so callers only handle TaskExternalException.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return RealEstateFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			Logger.error(bex);
			throw new TaskExternalException("", bex);
		}
	}
	
	/**
	 * Persists a record built by transmit. A record that carries an id already present in storage
	 * is updated under that primary key; any other record is added, and a null record is skipped.
	 * Any failure is rewrapped, keeping only its message.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
		throws TaskExternalException
	{
	        ICoreBase iRealEstate = getController(ctx);
	        RealEstateInfo realEstate = (RealEstateInfo)coreBaseInfo;
	    if(coreBaseInfo == null)return;
	    try{
	         // A record loaded by getInfo in an update mode carries its stored id, so it takes the
	         // update branch.
	         if(coreBaseInfo.getId()!=null&&iRealEstate.exists(new ObjectUuidPK(coreBaseInfo.getId()))){
	            iRealEstate.update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
	        }else{
	            iRealEstate.addnew(coreBaseInfo);
	        }
	    }catch(Exception ex){
	        // Only the message survives here; the original exception is not attached as a cause.
	        throw new TaskExternalException(ex.getMessage());
	    }
	    
        
	}

	/**
	 * Builds one RealEstateInfo from a row of DataTokens. The order matters: the number is checked
	 * first, and the company is set before getInfo because getInfo reads its id for the permission
	 * and same-company checks. parseInfo runs last, so imported columns overwrite the fields of a
	 * loaded record. Every exception, including TaskExternalExceptions thrown inside, is rewrapped
	 * with just its message.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
		throws TaskExternalException
	{
		RealEstateInfo realEstate = new RealEstateInfo();
		try {
			// Each column key is read as if present; a missing key makes the cast chain throw, and
			// the catch below turns that into a TaskExternalException.
			String number = ((DataToken) hsData.get("FNumber")).data.toString();
			if (null == number||number.length() <= 0) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"NumberNotNull", ctx.getLocale()));
			} else {
				this.curKey = number;
			}
			
			// The task mode comes from the framework's context parameters. If DATATASKMODE is
			// absent, unboxing on the next line throws and the row fails through the catch.
			Integer datataskMode = (Integer) getContextParameter().get("DATATASKMODE");
			int mode = datataskMode;
			
			CompanyOrgUnitInfo company = getCompany(ctx, hsData);
			realEstate.setCompany(company);
					
			// getInfo may replace the instance. In update modes it returns the stored record, so
			// the company set above is dropped, and getInfo requires the stored company id to
			// equal the imported one.
			realEstate = getInfo(ctx, mode, number, realEstate);
			realEstate = parseInfo(hsData, ctx, realEstate);
			
			return realEstate;
			
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Prepares the target record for the mode. Modes 16 and 128 find the record by number and
	 * check permission on its company, that its company matches the import, and that its state
	 * value is "0"; they then stamp the update time. Mode 8 checks permission on the import
	 * company, rejects a number already in use and stamps the creator, CU and times. Any other
	 * mode returns the passed record unchanged.
	 */
	private RealEstateInfo getInfo(Context ctx, int mode, String number, RealEstateInfo realEstate) throws BOSException, EASBizException, TaskExternalException {
		// This id is compared as a string with the stored company id below, so both sides go
		// through String.valueOf.
		String importCompanyId = String.valueOf(realEstate.getCompany().getId());
		// modes 16 and 128 update an existing record, mode 8 adds a new one
		if (mode == 16 || mode == 128) {
			if (number != null) {
				try {
					EntityViewInfo view = new EntityViewInfo();
					FilterInfo filter = new FilterInfo();
					// The lookup matches on number alone, across all companies. The company is
					// compared afterwards, so a number held by another company ends with
					// UPDATE_COMPANY_ERROR rather than a not-found message.
					filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
					view.setFilter(filter);
					RealEstateCollection realEstates = RealEstateFactory.getLocalInstance(ctx).getRealEstateCollection(view);
					if (realEstates != null && realEstates.size() > 0) {
						// If several records share the number, only the first one returned is
						// updated.
						realEstate = realEstates.get(0);
					} else {
						String str = TDUtils.getString(
								"com.dornemex.eas.tm.td.est.RealEstateResource",
								"realEstateNotExists", ctx.getLocale());
						throw new TaskExternalException(number.toString().trim() + "  "
								+ str);
					}
					String existCompanyId = String.valueOf(realEstate.getCompany().getId());
					// Permission is checked on the stored record's company before the companies
					// are compared. checkPermission picks the edit item when isSltImportUpdate is
					// true.
					checkPermission(ctx, existCompanyId);
					if (!existCompanyId.equals(importCompanyId)) {
						String str = TDUtils.getString(
								"com.dornemex.eas.tm.td.est.RealEstateResource",
								"UPDATE_COMPANY_ERROR", ctx.getLocale());
						throw new TaskExternalException(number.toString().trim() + "  "
								+ str);
					}
					// Only a record whose state value is "0" may be overwritten; any other state
					// rejects the row with BILLSTATUS_ERROR1.
					if (!"0".equals(realEstate.getState().getValue())) {
						String str = TDUtils.getString(
								"com.dornemex.eas.tm.td.est.RealEstateResource",
								"BILLSTATUS_ERROR1", ctx.getLocale());
						throw new TaskExternalException(number.toString().trim() + "  "
								+ str);
					}
					// Only the update time is stamped here; the creator and create time stay as
					// stored.
					Timestamp modifytime = new Timestamp(System.currentTimeMillis());
					realEstate.setLastUpdateTime(modifytime);

				} catch (Exception ex) {

		            // This also catches the TaskExternalExceptions thrown just above and rewraps
		            // them with the same message.
		            throw new TaskExternalException(ex.getMessage());

				}
			}
		} else if (mode == 8) {
			// In add mode, permission is checked against the company from the row, because no
			// stored record exists yet.
			checkPermission(ctx, importCompanyId);
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
			view.setFilter(filter);
			RealEstateCollection realEstates = RealEstateFactory.getLocalInstance(ctx).getRealEstateCollection(view);
			// Any existing record with this number, in any company, blocks the add.
			if (realEstates.size() > 0) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"RealEstateHasExists", ctx.getLocale()));
			}
			UserInfo currentUserInfo = ContextUtil.getCurrentUserInfo(ctx);
			// Without a current user, the creator and CU stay unset.
			if (currentUserInfo != null) {
				realEstate.setCreator(currentUserInfo);
				realEstate.setCU(currentUserInfo.getCU());
			}
			// The same instant is used for both stamps, so a new record starts with equal create
			// and update times.
			Timestamp createtime = new Timestamp(System.currentTimeMillis());
			realEstate.setCreateTime(createtime);
			realEstate.setLastUpdateTime(createtime);
		}
		return realEstate;
	}
	
	/**
	 * Validates each column and copies it onto the record, throwing at the first bad column so the
	 * whole row fails. Number, name, state, unit number, tax payer type, land data, purpose,
	 * group, building area, original value, tax value, tax cycle, first payment month and calc
	 * formula must be present. Acquisition time, the flags and the rates are optional, and an
	 * empty cell leaves those fields as they were.
	 */
	private RealEstateInfo parseInfo(Hashtable hsData, Context ctx,		RealEstateInfo realEstate) throws TaskExternalException, TDException, BOSException, SQLException {		
		
		// The number is set on the record here too. In update mode it equals the stored number,
		// since getInfo found the record by it.
		String number = ((DataToken) hsData.get("FNumber")).data.toString();
		if (null == number||number.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"NumberNotNull", ctx.getLocale()));
		} else {
			realEstate.setNumber(number);
		}
		String name = ((DataToken) hsData.get("FName")).data.toString();
		if (null == name||name.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"NameNotNull", ctx.getLocale()));
		} else {
			realEstate.setName(name);
		}
		
		// The imported state overwrites the stored one; in update modes getInfo has already
		// required the stored value to be "0".
		EstStateEnum state = getStateEnum(ctx, hsData);
		realEstate.setState(state);
				
		// These text columns are copied as they stand, with no checks.
		String sysNumber = ((DataToken) hsData.get("FSysNumber")).data.toString();
		realEstate.setSysNumber(sysNumber);
		String certificateNumber = ((DataToken) hsData.get("FCertificateNumber")).data.toString();
		realEstate.setCertificateNumber(certificateNumber);
		String unitNumber = ((DataToken) hsData.get("FUnitNumber")).data.toString();
		// Unit number is required; isEmpty is the same test as the length() <= 0 used for the
		// other required strings.
		if (null == unitNumber||unitNumber.isEmpty()) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"UnitNumberNotNull", ctx.getLocale()));
		} else {
			realEstate.setUnitNumber(unitNumber);
		}
		
		taxPayerTypeEnum taxPayerTypeEnum = getTaxPayerTypeEnum(ctx, hsData);
		realEstate.setTaxPayerType(taxPayerTypeEnum);
		// Land data is required: getLandData throws when its number is empty or not found.
		LandDataInfo landData = getLandData(ctx, hsData);		
		realEstate.setLandData(landData);
		String taxBureau = ((DataToken) hsData.get("FTaxBureau")).data.toString();
		realEstate.setTaxBureau(taxBureau);
		
		// The acquisition time must follow yyyy-MM-dd. A default SimpleDateFormat is lenient, so a
		// month of 13 rolls into January of the next year instead of failing.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Object o = ((DataToken) hsData.get("FAcqTime")).data;
		if (o != null && o.toString().length() > 0) {
			try {
				o = df.parse(o.toString());
			} catch (ParseException pex) {
				Logger.error(pex);
				throw new TaskExternalException(TDUtils.getString(
						"com.dornemex.eas.tm.td.est.RealEstateResource",
						"DateFormatError", ctx.getLocale()));
			}
		}
		// Only a parsed Date is stored. An empty cell leaves o as a non-Date, so the acquisition
		// time keeps its previous value, which in update mode is the stored one.
		if ((o != null) && (o instanceof java.util.Date)) {
			java.util.Date value = (java.util.Date) o;
			if (value != null) {
				realEstate.setAcqTime(value);
			}
		}
		
		PurposeEnum purpose = getPurposeEnum(ctx, hsData);
		realEstate.setPurpose(purpose);
		// The group is required, and its lookup also returns the group's tax bureau.
		RealEstateGroupInfo realEstateGroup = getRealEstateGroup(ctx, hsData);
		realEstate.setRealEstateGroup(realEstateGroup);
		// The group's tax bureau fills in only when the row's own tax bureau is null or empty. For
		// example, a blank FTaxBureau together with a group whose FTaxBureau is set takes the
		// group's value.
		if (realEstateGroup != null && (realEstate.getTaxBureau() == null || realEstate.getTaxBureau().isEmpty())) {
			realEstate.setTaxBureau(realEstateGroup.getTaxBureau());
		}
		
		// The location lookups share one pattern. A non-empty number that resolves to nothing
		// fails the row; otherwise whatever the lookup returned is stored under the property name
		// through put rather than a typed setter.
		String countryNumber = ((DataToken) hsData.get("FCountry_number")).data.toString();
		CountryInfo countryInfo = DataImportUtils.getCountryInfoFromNumber(ctx,
				countryNumber);
		if (countryNumber != null&&!"".equals(countryNumber) && countryInfo == null) {
			throw new TaskExternalException(TDUtils.getString(
					"com.dornemex.eas.tm.td.est.RealEstateResource",
					"countryNumberNotExists", ctx.getLocale()));
		} else {
			realEstate.put("country", countryInfo);
		}

		String provinceNumber = ((DataToken) hsData
				.get("FProvince_number")).data.toString();
		ProvinceInfo provinceInfo = DataImportUtils
				.getProvinceInfoFromNumber(ctx, provinceNumber);
		// Same pattern as country; a province is not checked against the chosen country.
		if (provinceNumber != null&&!"".equals(provinceNumber) && provinceInfo == null) {
			throw new TaskExternalException(TDUtils.getString(
					"com.dornemex.eas.tm.td.est.RealEstateResource",
					"provinceNumberNotExists", ctx.getLocale()));
		} else {
			realEstate.put("province", provinceInfo);
		}

		String cityNumber = ((DataToken) hsData.get("FCity_number")).data.toString();
		CityInfo cityInfo = DataImportUtils.getCityInfoFromNumber(ctx,
				cityNumber);
		// Same pattern as country; a city is not checked against the chosen province.
		if (cityNumber != null&&!"".equals(cityNumber) && cityInfo == null) {
			throw new TaskExternalException(TDUtils.getString(
					"com.dornemex.eas.tm.td.est.RealEstateResource",
					"cityNumberNotExists", ctx.getLocale()));
		} else {
			realEstate.put("city", cityInfo);
		}
		
		String regionNumber = ((DataToken) hsData.get("FRegion_number")).data.toString(); 
		RegionInfo regionInfo = DataImportUtils.getRegionInfoFromNumber(ctx, regionNumber);
		// Same pattern as country, ending with regionNumberNotExists.
		if (regionNumber != null && !"".equals(regionNumber) && regionInfo == null) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "regionNumberNotExists", ctx.getLocale()));
		} else {
			realEstate.put("region", regionInfo);
		}
		
		String address = ((DataToken) hsData.get("FAddress")).data.toString();
		realEstate.setAddress(address);
		String description = ((DataToken) hsData.get("FDescription")).data.toString();
		realEstate.setDescription(description);
		
		// Building area is required and must be strictly positive. getNumberByString parses the
		// text at the given precision with its last argument false, while the rate columns pass
		// true.
		String buildingAreaString = ((DataToken) hsData.get("FBuildingArea")).data.toString();
		if (null == buildingAreaString||buildingAreaString.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"BuildingAreaNotNull", ctx.getLocale()));
		} else {
			BigDecimal buildingArea = TDBillImportBase.getNumberByString(ctx, buildingAreaString, AREA_PRECISION, TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"buildingAreaFormatError", ctx.getLocale(), new Object[]{AREA_PRECISION}), false);
			// Zero is rejected as well as negatives: a value of 0 gives compareTo 0, which fails
			// the <= 0 test.
			if (buildingArea.compareTo(BigDecimal.ZERO) <= 0) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"buildingAreaLargerZero", ctx.getLocale()));
			} else {
				// With AREA_PRECISION 2, 12.345 is stored as
				// 12.35 and 12.344 as 12.34.
				realEstate.setBuildingArea(buildingArea.setScale(AREA_PRECISION, BigDecimal.ROUND_HALF_UP));
			}
		}
		
		String originalValueString = ((DataToken) hsData.get("FOriginalValue")).data.toString();
		if (null == originalValueString||originalValueString.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"OriginalValueNotNull", ctx.getLocale()));
		} else {
			BigDecimal originalValue = TDBillImportBase.getNumberByString(ctx, originalValueString, VALUE_PRECISION, TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"originalValueFormatErrot", ctx.getLocale(), new Object[]{VALUE_PRECISION}), false);
			// ZERO.compareTo(value) >= 0 is the same test as value <= 0. For example, 0.00 and -5
			// are both rejected, while 0.01 passes.
			if (BigDecimal.ZERO.compareTo(originalValue) >= 0) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"originalValueLargerZero", ctx.getLocale()));
			} else {
				// With VALUE_PRECISION 2, a value of 1000.005 is stored as 1000.01.
				realEstate.setOriginalValue(originalValue.setScale(VALUE_PRECISION, BigDecimal.ROUND_HALF_UP));
			}
		}
		
		// Accepts the bundle's localized TRUE or FALSE word, "1" or "0", or lowercase "true" or
		// "false". Matching is case sensitive, so "True" is rejected unless the bundle word is
		// exactly that. Any other non-empty text fails the row, and an empty cell leaves the flag
		// unchanged.
		String isPriceOnly = ((DataToken) hsData.get("FIsPriceOnly")).data.toString();
		if (null != isPriceOnly&&isPriceOnly.length() > 0) {
			if(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "TRUE",ctx.getLocale()).equals(isPriceOnly) || "1".equals(isPriceOnly) || "true".equals(isPriceOnly))
				realEstate.setIsPriceOnly(true);
			else if(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "FALSE",ctx.getLocale()).equals(isPriceOnly) || "0".equals(isPriceOnly) || "false".equals(isPriceOnly))
				realEstate.setIsPriceOnly(false);
			else throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"isPriceOnlyNotCorrect", ctx.getLocale()));
		}
		
		// Accepts the same words as the price-only flag.
		String isReference = ((DataToken) hsData.get("FIsReference")).data.toString();
		if (null != isReference&&isReference.length() > 0) {
			if(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "TRUE",ctx.getLocale()).equals(isReference) || "1".equals(isReference) || "true".equals(isReference))
				realEstate.setIsReference(true);
			else if(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "FALSE",ctx.getLocale()).equals(isReference) || "0".equals(isReference) || "false".equals(isReference))
				realEstate.setIsReference(false);
			else throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"isReferenceNotCorrect", ctx.getLocale()));
		}
		
		// Tax value is required and must be strictly positive, with the same rules as the original
		// value.
		String taxValueString = ((DataToken) hsData.get("FTaxValue")).data.toString();
		if (null == taxValueString||taxValueString.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"TaxValueNotNull", ctx.getLocale()));
		} else {
			BigDecimal taxValue = TDBillImportBase.getNumberByString(ctx, taxValueString, VALUE_PRECISION, TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"taxValueFormatError", ctx.getLocale(), new Object[]{VALUE_PRECISION}), false);
			if (BigDecimal.ZERO.compareTo(taxValue) >= 0) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"taxValueLargerZero", ctx.getLocale()));
			} else {
				realEstate.setTaxValue(taxValue.setScale(VALUE_PRECISION, BigDecimal.ROUND_HALF_UP));
			}
		}
				
		String currencyNumber = ((DataToken) hsData.get("FCurrency_number")).data.toString();
		CurrencyInfo currencyInfo = DataImportUtils
				.getCurrencyInfoFromNumber(ctx, currencyNumber);
		// Currency follows the location pattern: the cell may be empty, but a non-empty number
		// that resolves to nothing fails the row.
		if (currencyNumber != null&&!"".equals(currencyNumber) && currencyInfo == null) {
			throw new TaskExternalException(TDUtils.getString(
					"com.dornemex.eas.tm.td.est.RealEstateResource",
					"currencyNumberNotExists", ctx.getLocale()));
		} else {
			realEstate.put("currency",currencyInfo);
		}		
		
		String taxRateString = ((DataToken) hsData.get("FTaxRate")).data.toString();
		// Rates are optional; an empty cell leaves the current rate unchanged. With RATE_PRECISION
		// 4, 0.12345 is stored as 0.1235.
		if (null != taxRateString&&taxRateString.length() > 0) {
			BigDecimal taxRate = TDBillImportBase.getNumberByString(ctx, taxRateString, RATE_PRECISION, TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"taxRateFormatError", ctx.getLocale(), new Object[]{RATE_PRECISION}), true);
			realEstate.setTaxRate(taxRate.setScale(RATE_PRECISION, BigDecimal.ROUND_HALF_UP));
		}
		
		String calcRateString = ((DataToken) hsData.get("FCalcRate")).data.toString();
		if (null != calcRateString&&calcRateString.length() > 0) {
			BigDecimal calcRate = TDBillImportBase.getNumberByString(ctx, calcRateString, RATE_PRECISION, TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"calcRateFormatError", ctx.getLocale(), new Object[]{RATE_PRECISION}), true);
			realEstate.setCalcRate(calcRate.setScale(RATE_PRECISION, BigDecimal.ROUND_HALF_UP));
		}
		
		// The tax cycle, first payment month and calc formula are resolved last, and each one
		// throws when its cell is empty.
		TaxCycleEnum taxCycleEnum = getTaxCycleEnum(ctx, hsData);
		realEstate.setTaxCycle(taxCycleEnum);
		MonthEnum firstPaymentMonth = getFirstPaymentMonth(ctx, hsData);
		realEstate.setFirstPaymentMonth(firstPaymentMonth);
		
		CalcFormulaInfo calcFormula = getCalcFormula(ctx, hsData);		
		realEstate.setCalcFormula(calcFormula);		
		
		
		return realEstate;
	}

	
	/**
	 * Resolves FCompany_number with a direct SQL lookup on T_ORG_COMPANY and builds a
	 * CompanyOrgUnitInfo that holds only the id, number and name. An empty number throws
	 * CompanyNumberNotNULL. An unknown number throws CompanyNotExists. A company whose fisbizunit
	 * is not "1" throws TDException with NOTBIZCOMPANY.
	 */
	private CompanyOrgUnitInfo getCompany(Context ctx,Hashtable hsData) throws TaskExternalException, TDException {
		CompanyOrgUnitInfo comOrgUnitInfo=null;
		String FCompanyNumber =  ((DataToken)hsData.get("FCompany_number")).data.toString();
		if (FCompanyNumber != null && FCompanyNumber.length() > 0) {
		    // top 1 keeps a single row if numbers repeat, and the name is read from the fname_l2
		    // column.
		    String sql = "select top 1 fid,fnumber,fname_l2,fisbizunit  from T_ORG_COMPANY where fnumber = ?";	
			IRowSet rs;
			try{
				rs = DbUtil.executeQuery(ctx, sql, new Object[]{FCompanyNumber});
				if (rs!=null&&rs.next()){
					// fisbizunit is read as a string, and a business unit must hold exactly "1".
					if(!rs.getString("fisbizunit").equals("1")){
						throw new TDException(TDException.NOTBIZCOMPANY);
					}else{
						comOrgUnitInfo = new CompanyOrgUnitInfo();
						comOrgUnitInfo.setId(BOSUuid.read(rs.getString("fid")));
						comOrgUnitInfo.setNumber(rs.getString("fnumber"));
						comOrgUnitInfo.setName(rs.getString("fname_l2"));
					}
				}else{
					throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"CompanyNotExists", ctx.getLocale()));
				}
			}catch(BOSException e){
					Logger.error(e);
			} catch (UuidException e) {
				Logger.error(e);
			}catch(SQLException e){
				Logger.error(e);
			}
		}else{
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"CompanyNumberNotNULL", ctx.getLocale()));
		}
		
		return comOrgUnitInfo;
	}
	
	/**
	 * Resolves the required FLandData_number against T_TD_LandData. An empty number throws
	 * LandDataNumberNotNull and an unknown one throws LandDataNumberNotExists. Database and UUID
	 * errors are logged and rewrapped with their cause attached.
	 */
	private LandDataInfo getLandData(Context ctx, Hashtable hsData) throws TaskExternalException {
		LandDataInfo landData = null;
		String FLandDataNumber =  ((DataToken)hsData.get("FLandData_number")).data.toString();
		if (FLandDataNumber != null && FLandDataNumber.length() > 0) {
			String sql = "select top 1 fid,FNAME_l2  from T_TD_LandData  where FNUMBER = ?";	
			if(FLandDataNumber!=null && FLandDataNumber.length() > 0){
				try{
					IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{FLandDataNumber});
					if (rs!=null&&rs.next()){
							landData = new LandDataInfo();
							landData.setId(BOSUuid.read(rs.getString("fid")));
							// The number comes from the row rather than the result set, since the
							// query matched on it.
							landData.setNumber(FLandDataNumber);
							landData.setName(rs.getString("FNAME_l2"));
					}else{
						throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"LandDataNumberNotExists", ctx.getLocale()));
					}
				}catch(BOSException e){
						Logger.error(e);
						throw new TaskExternalException(e.getMessage(), e);
				} catch (UuidException e) {
					Logger.error(e);
					throw new TaskExternalException(e.getMessage(), e);
				}catch(SQLException e){
					Logger.error(e);
					throw new TaskExternalException(e.getMessage(), e);
				}
			}
		}else{
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"LandDataNumberNotNull", ctx.getLocale()));
		}
		
		return landData;
	}
	
	/**
	 * Resolves the required FRealEstateGroup_number against T_TD_RealEstateGroup, following the
	 * same empty, unknown and error rules as getLandData.
	 */
	private RealEstateGroupInfo getRealEstateGroup(Context ctx, Hashtable hsData) throws TaskExternalException  {
		RealEstateGroupInfo realEstateGroupInfo = null;
		String FRealEstateGroupNumber =  ((DataToken)hsData.get("FRealEstateGroup_number")).data.toString();
		String sql = "select top 1 fid,FNAME_l2,FTaxBureau  from T_TD_RealEstateGroup  where FNUMBER = ?";
		if (FRealEstateGroupNumber != null && FRealEstateGroupNumber.length() > 0) {	
				try{
	                IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{FRealEstateGroupNumber});
	                if (rs!=null&&rs.next()){
	                	realEstateGroupInfo = new RealEstateGroupInfo();
	                	realEstateGroupInfo.setId(BOSUuid.read(rs.getString("fid")));
	                	realEstateGroupInfo.setNumber(FRealEstateGroupNumber);
	                	realEstateGroupInfo.setName(rs.getString("FNAME_l2"));
	                	// The tax bureau is carried on the returned object so parseInfo can fall
	                	// back to it.
	                	realEstateGroupInfo.setTaxBureau(rs.getString("FTaxBureau"));
	                }else{
	                	throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"RealEstateGroupNumberNotExists", ctx.getLocale()));
	                }
				}catch(BOSException e){
						Logger.error(e);
						throw new TaskExternalException(e.getMessage(), e);
				} catch (UuidException e) {
				Logger.error(e);
				throw new TaskExternalException(e.getMessage(), e);
				}catch(SQLException e){
				Logger.error(e);
				throw new TaskExternalException(e.getMessage(), e);
				}

		}else{
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"RealEstateGroupNumberNotNULL", ctx.getLocale()));
		}
		
		return realEstateGroupInfo;
	}
	

	/**
	 * Resolves the required FCalcFormula_number against T_TD_CalcFormula. The formula row must
	 * also have a tax item type id equal to a fixed id and a tax method of "1". A formula that
	 * exists but fails either test is reported as calcFormulaNotExists. A number with no row gives
	 * CalcFormulaNumberNotExists.
	 */
	private CalcFormulaInfo getCalcFormula(Context ctx, Hashtable hsData) throws TaskExternalException  {
		CalcFormulaInfo  calcFormulaInfo = null;
		String FCalcFormulaNumber =  ((DataToken)hsData.get("FCalcFormula_number")).data.toString();
		String sql = "select top 1 fid,FNAME_l2,FTAXMETHOD,FTAXITEMTYPEID  from T_TD_CalcFormula  where FNUMBER = ?";
		if (FCalcFormulaNumber != null && FCalcFormulaNumber.length() > 0) {	
				try{
	                IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{FCalcFormulaNumber});
	                if (rs!=null&&rs.next()){
	                	String taxItemTypeID = rs.getString("FTAXITEMTYPEID");
	            		String taxMethod = rs.getString("FTAXMETHOD");
	                	// The test is true when either the type id differs or the method is not
	                	// "1". A null column value also fails, because equals is called on the
	                	// literal.
	                	if(!"ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxItemTypeID)||!"1".equals(taxMethod)){
	                		throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
							"calcFormulaNotExists", ctx.getLocale()));
	                	}
	                	
	                	calcFormulaInfo = new CalcFormulaInfo();
	                	calcFormulaInfo.setId(BOSUuid.read(rs.getString("fid")));
	                	calcFormulaInfo.setNumber(FCalcFormulaNumber);
	                	calcFormulaInfo.setName(rs.getString("FNAME_l2"));
	                } else {
	                	throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
							"CalcFormulaNumberNotExists", ctx.getLocale()));
	                }
				}catch(BOSException e){
						Logger.error(e);
						throw new TaskExternalException(e.getMessage(), e);
				} catch (UuidException e) {
					Logger.error(e);
					throw new TaskExternalException(e.getMessage(), e);
				}catch(SQLException e){
					Logger.error(e);
					throw new TaskExternalException(e.getMessage(), e);
				}
		}else{
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"CalcFormulaNumberNotNULL", ctx.getLocale()));
		}
		
		return calcFormulaInfo;
	}
	
	
	
	/**
	 * Accepts either an enum alias or the enum's integer value as text. The alias loop skips the
	 * entry whose value is 0, so that entry cannot be chosen by alias, only by its number.
	 * Unmatched text is parsed with Integer.valueOf: non-numeric text throws and becomes
	 * TaxCycleNotExists, and a number with no matching enum ends in the same error.
	 */
	private TaxCycleEnum getTaxCycleEnum(Context ctx,Hashtable hsData) throws TaskExternalException  {
		
		String taxCycle = ((DataToken) hsData.get("FTaxCycle")).data.toString();
		TaxCycleEnum taxCycleEnum = null;
		if (null != taxCycle&&taxCycle.length() > 0) {
			List<TaxCycleEnum> list = TaxCycleEnum.getEnumList();
			for(TaxCycleEnum enumType:list){
				if(0!=enumType.getValue() && enumType.getAlias().equals(taxCycle)){
					taxCycleEnum = enumType;
					break;
				} 
			}
			
			try{
				if(taxCycleEnum==null){
					int taxCycleInt = Integer.valueOf(taxCycle);
					taxCycleEnum = TaxCycleEnum.getEnum(taxCycleInt);
				}
			}catch(Exception e){
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"TaxCycleNotExists", ctx.getLocale()));
			}
			
			if (taxCycleEnum==null) {
				  throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"TaxCycleNotExists", ctx.getLocale()));
			}
		}else {
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"TaxCycleNotNull", ctx.getLocale()));
		}
		
		return taxCycleEnum;
	}
	
	/**
	 * Uses the same alias-then-number lookup as getTaxCycleEnum but has no value-0 exclusion.
	 * Unmatched non-numeric text gives FirstPaymentMonthFormatError; a number for which getEnum
	 * returns null gives FirstPaymentMonthNotExists.
	 */
	@SuppressWarnings("unchecked")
	private MonthEnum getFirstPaymentMonth(Context ctx,Hashtable hsData) throws TaskExternalException  {
		
		String firstPaymentMonth = ((DataToken) hsData.get("FFirstPaymentMonth")).data.toString();
		MonthEnum firstPaymentMonthEnum = null;
		if (null != firstPaymentMonth&&firstPaymentMonth.length() > 0) {
			List<MonthEnum> list = MonthEnum.getEnumList();
			for(MonthEnum enumType:list){
				if(enumType.getAlias().equals(firstPaymentMonth)){
					firstPaymentMonthEnum = enumType;
					break;
				}
			}
			
			try{
				if(firstPaymentMonthEnum==null){
					int firstPaymentMonthInt = Integer.valueOf(firstPaymentMonth);
					firstPaymentMonthEnum = MonthEnum.getEnum(firstPaymentMonthInt);
				}
			}catch(Exception e){
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
						"FirstPaymentMonthFormatError", ctx.getLocale()));
			}
			
			if (firstPaymentMonthEnum == null) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"FirstPaymentMonthNotExists", ctx.getLocale()));
			}
		} else {
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"FirstPaymentMonthNotNull", ctx.getLocale()));
		}
		
		return firstPaymentMonthEnum;
	}
	
	/**
	 * Matches the alias first, then falls back to taxPayerTypeEnum.getEnum on the raw text. If
	 * neither matches, the row fails with TaxPayerTypeNotExists, and an empty cell gives
	 * TaxPayerTypeNotNull.
	 */
	private taxPayerTypeEnum getTaxPayerTypeEnum(Context ctx, Hashtable hsData) throws TaskExternalException {
		taxPayerTypeEnum taxPayerType = null;
		String taxPayerTypeStr = ((DataToken) hsData.get("FTaxPayerType")).data.toString();
		if (null != taxPayerTypeStr && taxPayerTypeStr.length() > 0) {
			List<taxPayerTypeEnum> list = taxPayerTypeEnum.getEnumList();
			for(taxPayerTypeEnum enumType:list){
				if(enumType.getAlias().equals(taxPayerTypeStr)){
					taxPayerType = enumType;
					break;
				}
			}
			if(taxPayerType==null){
				taxPayerType = taxPayerTypeEnum.getEnum(taxPayerTypeStr);
			}
			if (taxPayerType == null) {
				 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"TaxPayerTypeNotExists", ctx.getLocale()));
			}		
		} else {
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"TaxPayerTypeNotNull", ctx.getLocale()));
		}
		
		return taxPayerType;
	}
	
	/**
	 * Uses the same alias-then-getEnum(String) lookup as the tax payer type, with the
	 * PurposeNotExists and PurposeNotNull messages.
	 */
	@SuppressWarnings("unchecked")
	private PurposeEnum getPurposeEnum(Context ctx,Hashtable hsData) throws TaskExternalException  {
		
		String purpose = ((DataToken) hsData.get("FPurpose")).data.toString();
		PurposeEnum purposeEnum = null;
		if (null != purpose&&purpose.length() > 0) {
			List<PurposeEnum> list = PurposeEnum.getEnumList();
			for(PurposeEnum enumType:list){
				if(enumType.getAlias().equals(purpose)){
					purposeEnum = enumType;
					break;
				}
			}
			if(purposeEnum==null){
				purposeEnum = PurposeEnum.getEnum(purpose);
			}
			if (purposeEnum == null) {
				  throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
					"PurposeNotExists", ctx.getLocale()));
			}
		} else {
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"PurposeNotNull", ctx.getLocale()));
		}
		
		return purposeEnum;
	}
	
	
	/**
	 * Uses the same alias-then-getEnum(String) lookup for the record state. An empty cell is
	 * rejected, so every imported row sets a state.
	 */
	@SuppressWarnings("unchecked")
	private EstStateEnum getStateEnum(Context ctx,Hashtable hsData) throws TaskExternalException  {
		
		String state = ((DataToken) hsData.get("FState")).data.toString();
		EstStateEnum stateEnum = null;
		if (null != state&&state.length() > 0) {
			
			List<EstStateEnum> list = EstStateEnum.getEnumList();
			for(EstStateEnum enumType:list){
				if(enumType.getAlias().equals(state)){
					stateEnum = enumType;
					break;
				}
			}
			if(stateEnum==null){
				stateEnum = EstStateEnum.getEnum(state);
			}
			if (stateEnum == null) {
				throw new TaskExternalException(TDUtils.getString(
				"com.dornemex.eas.tm.td.est.RealEstateResource",
				"stateNotExists", ctx.getLocale()));						
			}
		} else {
			 throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource",
				"StateNotNull", ctx.getLocale()));
		}
		
		return stateEnum;
	}

	/**
	 * Null or empty text returns null. Text that BigDecimal cannot parse, such as "1,000", is
	 * rewrapped as a TaskExternalException with the parser's message.
	 */
	private BigDecimal getBigDecimalValue(String strNum) throws TaskExternalException {
		try {
			if (strNum == null || strNum.length() <= 0) {
				return null;
			} else {
				return new BigDecimal(strNum);
			}
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Maps one query row to the F-prefixed keys that parseInfo reads. Referenced objects are
	 * written as a number column plus a _name_l2 column. FRentArea and FRentOriginalValue are
	 * exported as well, although parseInfo does not read them.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException
	{
		Hashtable result = new Hashtable();
		try {
			DataImportTools.putToHashtable(result,"FCompany_number",rs.getString("company.number"));
			DataImportTools.putToHashtable(result,"FCompany_name_l2",rs.getString("company.name"));
			DataImportTools.putToHashtable(result,"FNumber",rs.getString("number"));
			DataImportTools.putToHashtable(result,"FName",rs.getString("name"));
			DataImportTools.putToHashtable(result,"FSysNumber",rs.getString("sysNumber"));			
			DataImportTools.putToHashtable(result,"FCertificateNumber",rs.getString("certificateNumber"));
			DataImportTools.putToHashtable(result,"FUnitNumber",rs.getString("unitNumber"));
			// Enum columns are converted with getEnum before storing, so the table holds enum
			// objects rather than raw values. State, purpose and tax payer type use the string
			// column, while tax cycle and first month use getInt.
			DataImportTools.putToHashtable(result,"FTaxPayerType",taxPayerTypeEnum.getEnum(rs.getString("taxPayerType")));	
			DataImportTools.putToHashtable(result,"FLandData_number",rs.getString("landData.number"));
			DataImportTools.putToHashtable(result,"FLandData_name_l2",rs.getString("landData.name"));
			DataImportTools.putToHashtable(result,"FTaxBureau",rs.getString("taxBureau"));
			DataImportTools.putToHashtable(result,"FAcqTime",rs.getString("acqTime"));
			DataImportTools.putToHashtable(result,"FPurpose",PurposeEnum.getEnum(rs.getString("purpose")));
			DataImportTools.putToHashtable(result,"FRealEstateGroup_number",rs.getString("realEstateGroup.number"));
			DataImportTools.putToHashtable(result,"FRealEstateGroup_name_l2",rs.getString("realEstateGroup.name"));
			DataImportTools.putToHashtable(result,"FCountry_number",rs.getString("country.number"));
			DataImportTools.putToHashtable(result,"FCountry_name_l2",rs.getString("country.name"));
			DataImportTools.putToHashtable(result,"FProvince_number",rs.getString("province.number"));
			DataImportTools.putToHashtable(result,"FProvince_name_l2",rs.getString("province.name"));
			DataImportTools.putToHashtable(result,"FCity_number",rs.getString("city.number"));
			DataImportTools.putToHashtable(result,"FCity_name_l2",rs.getString("city.name"));
			DataImportTools.putToHashtable(result,"FRegion_number",rs.getString("region.number"));
			DataImportTools.putToHashtable(result,"FRegion_name_l2",rs.getString("region.name"));
			DataImportTools.putToHashtable(result,"FAddress",rs.getString("address"));
			DataImportTools.putToHashtable(result,"FState",EstStateEnum.getEnum(rs.getString("state")));
			DataImportTools.putToHashtable(result,"FDescription",rs.getString("description"));
			DataImportTools.putToHashtable(result,"FBuildingArea",rs.getString("buildingArea"));
			DataImportTools.putToHashtable(result,"FRentArea",rs.getString("rentArea"));
			DataImportTools.putToHashtable(result,"FOriginalValue",rs.getString("originalValue"));
			DataImportTools.putToHashtable(result,"FRentOriginalValue",rs.getString("rentOriginalValue"));
			DataImportTools.putToHashtable(result,"FIsPriceOnly",rs.getString("isPriceOnly"));
			DataImportTools.putToHashtable(result,"FIsReference",rs.getString("isReference"));
			DataImportTools.putToHashtable(result,"FTaxValue",rs.getString("taxValue"));
			DataImportTools.putToHashtable(result,"FCurrency_number",rs.getString("currency.number"));
			DataImportTools.putToHashtable(result,"FCurrency_name_l2",rs.getString("currency.name"));
			DataImportTools.putToHashtable(result,"FTaxRate",rs.getString("taxRate"));
			DataImportTools.putToHashtable(result,"FCalcRate",rs.getString("calcRate"));
			DataImportTools.putToHashtable(result,"FTaxCycle",TaxCycleEnum.getEnum(rs.getInt("taxCycle")));
			DataImportTools.putToHashtable(result,"FFirstPaymentMonth",MonthEnum.getEnum(rs.getInt("firstPaymentMonth")));
			DataImportTools.putToHashtable(result,"FCalcFormula_number",rs.getString("calcFormula.number"));
			DataImportTools.putToHashtable(result,"FCalcFormula_name_l2",rs.getString("calcFormula.name"));
			
			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

	/**
	 * Returns true when the given company has at least one record whose state filter value is "1",
	 * by querying with a company id and a state filter together.
	 */
	private boolean checkSameCompany(Context ctx, CompanyOrgUnitInfo companyInfo)
			throws TaskExternalException {
		EntityViewInfo view = new EntityViewInfo();
		IRealEstate iRealEstate = (IRealEstate) getController(ctx);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId().toString(), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
		view.setFilter(filter);
		try {
			RealEstateCollection coll = iRealEstate.getRealEstateCollection(view);
			if (coll.size() <= 0)
				return false;
			return true;
		} catch (BOSException e) {
			// This rewraps keeping the message and the BOSException's own cause, not the
			// BOSException itself.
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
	}
	
	/**
	 * 检查用户是否有权限导入当前实体当前组织的单据
	 * @param ctx
	 * @param companyId
	 * @throws TaskExternalException
	 */
	private void checkPermission(Context ctx, String companyId) throws TaskExternalException {
		// The new-record permission item is the default. When isSltImportUpdate returns true, the
		// edit item is checked instead.
		String permItem = "ert_realEstate_new";
		if (isSltImportUpdate()) {
			permItem = "ert_realEstate_edit";
		}
		
		try {
			// The current user's id and the company id go to TDUtils.checkPermission. Business and
			// BOS failures are both rewrapped with only their message.
			TDUtils.checkPermission(ctx, String.valueOf(ContextUtil.getCurrentUserInfo(ctx).getId()), companyId, permItem);
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

	/**
	 * Builds the export filter from context strings in which $ stands for a single quote; for
	 * example, number = $A01$ becomes number = 'A01'. A bizCommonQueryFilter entry, when present,
	 * replaces the filter entry entirely rather than combining with it. A string that fails to
	 * parse is logged, and the previous filter, possibly the empty one, is kept.
	 */
	@Override
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();
		
		if(getContextMap().get("filter") != null){
			 String filterStr = getContextMap().get("filter").toString();
			 filterStr = filterStr.replace("$", "'");
			 try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		
		if(getContextMap().get("bizCommonQueryFilter") != null){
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

	/**
	 * Export rows come from this query, so its selectors must supply the aliases exportTransmit
	 * reads, such as company.number and landData.name.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.td.est.app.RealEstateQuery";
	}
}
