/*
 * Moves tax relief rules between the data-task import/export framework and the controller. On
 * import, transmit turns one row of DataToken values into a TaxReliefRulesInfo: doUnique validates
 * number, relief name and name and looks up a stored record by them, then the other fields are
 * validated and copied. submit then updates the record when it carries a stored id and adds it
 * otherwise. On export, the context-map filter selects rows and exportTransmit writes each one
 * back under the same keys transmit reads. The field taxReliefRulesInfo holds the row being built;
 * it is reset per row and created in transmitData before doUnique writes into it.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesFactory;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.UuidException;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public class TaxReliefRulesDataImport extends AbstractDataTransmission {
	
	private TaxReliefRulesInfo taxReliefRulesInfo = null;
	
	/**
	 * A lookup error is logged and rethrown as TaskExternalException with an empty message and the
	 * original as cause.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return TaxReliefRulesFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			Logger.error(bex);
			throw new TaskExternalException("", bex);
		}
	}

	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		ICoreBase iTaxReliefRules = getController(ctx);
		TaxReliefRulesInfo taxReliefRules = (TaxReliefRulesInfo) coreBaseInfo;
		// Casting null does not throw, so a null record reaches this check and is skipped without
		// error.
		if (coreBaseInfo == null)
			return;
		try {
			// A row whose id was set by doUnique and still exists is updated; a row with no id, or
			// an id no longer stored, is added. Any failure is rethrown with only its message.
			if (coreBaseInfo.getId() != null && iTaxReliefRules.exists(new ObjectUuidPK(coreBaseInfo.getId())))
				iTaxReliefRules.update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
			else {
				iTaxReliefRules.addnew(coreBaseInfo);
			}
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage());
		}
	}

	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		taxReliefRulesInfo = null;
		Boolean isUpdate = isSltImportUpdate();
		try {
			taxReliefRulesInfo = transmitData(hsData, isUpdate, ctx);
		} catch (BOSException e) {
			// Both checked exceptions are wrapped with the message and the cause of the caught
			// exception.
			throw new TaskExternalException(e.getMessage(), e.getCause());
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
		if (taxReliefRulesInfo == null)
			return null;
		return (CoreBaseInfo) taxReliefRulesInfo;
	}

	/**
	 * The tax item type, major and sub category and the three key fields are required; optional
	 * texts and dates are set only when present. The control unit is always set to the same fixed
	 * key.
	 */
	private TaxReliefRulesInfo transmitData(Hashtable hsData, boolean isUpdate, Context ctx) throws TaskExternalException, BOSException, EASBizException {
		taxReliefRulesInfo = new TaxReliefRulesInfo();
		// Must come first: it fills the key fields and, in update mode, the id that submit uses to
		// choose update over insert.
		doUnique(hsData, isUpdate, ctx);
		
		// A null here comes only from a lookup error that getTaxItemType logged; the field is then
		// left unset.
		TaxItemTypeInfo taxItemTypeInfo = getTaxItemType(hsData, ctx);
		if (taxItemTypeInfo != null){
			taxReliefRulesInfo.setTaxItemType(taxItemTypeInfo);
		}
		
		String taxReliefMajorCatergory = getString(hsData, "FTaxReliefMajorCatergory");
		if (StringUtils.isEmpty(taxReliefMajorCatergory)) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "TaxReliefMajorCatergoryNotNull",ctx.getLocale()));
		} else
			taxReliefRulesInfo.setTaxReliefMajorCatergory(taxReliefMajorCatergory);
		
		String taxReliefSubCatergory = getString(hsData, "FTaxReliefSubCatergory");
		if (StringUtils.isEmpty(taxReliefSubCatergory)) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "TaxReliefSubCatergoryNotNull",ctx.getLocale()));
		} else
			taxReliefRulesInfo.setTaxReliefSubCatergory(taxReliefSubCatergory);

		String preferentialTerms = getString(hsData, "FPreferentialTerms");
		if (!StringUtils.isEmpty(preferentialTerms)) {
			taxReliefRulesInfo.setPreferentialTerms(preferentialTerms);
		}
		String relatedPolicyTerms = getString(hsData, "FRelatedPolicyTerms");
		if (!StringUtils.isEmpty(relatedPolicyTerms)) {
			taxReliefRulesInfo.setRelatedPolicyTerms(relatedPolicyTerms);
		}
		
		// An empty cell gives null and leaves the date unset; text that does not parse raises
		// DateFormatError.
		Date validDate = getDate(hsData, "FValidDate", ctx);
		if (validDate != null) {
			taxReliefRulesInfo.setValidDate(validDate);
		}
		
		Date expireDate = getDate(hsData, "FExpireDate", ctx);
		if (expireDate != null) {
			taxReliefRulesInfo.setExpireDate(expireDate);
		}
		
		String derateItemCode = getString(hsData, "FDerateItemCode");
		if (!StringUtils.isEmpty(derateItemCode)) {
			taxReliefRulesInfo.setDerateItemCode(derateItemCode);
		}
		// 所属控制单元
		taxReliefRulesInfo.setCU(CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4")));
		
		return taxReliefRulesInfo;
	}

	/**
	 * Example: in update mode, a row whose number, relief name and name match a stored record
	 * takes that record's FID as its id, so submit updates it. With no match the id stays null,
	 * and submit adds the row. In insert mode the same match raises EXIST_SAME_DATA instead.
	 */
	private void doUnique(Hashtable hsData, boolean isUpdate, Context ctx) throws TaskExternalException, BOSException {
		String number = getString(hsData, "FNumber");
		if (null == number || number.length() == 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "DedutionExmpCodeNotNull",ctx.getLocale()));
		}
		taxReliefRulesInfo.setNumber(number);
		
		String taxReliefName = getString(hsData, "FTaxReliefName");
		if (StringUtils.isEmpty(taxReliefName)) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "TaxReliefNameNotNull",ctx.getLocale()));
		} else
			taxReliefRulesInfo.setTaxReliefName(taxReliefName);
		
		String dedutionExmpName =  getString(hsData, "FName_l2");
		if (StringUtils.isEmpty(dedutionExmpName)) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "DedutionExmpNameNotNull",ctx.getLocale()));
		} else
			taxReliefRulesInfo.setName(dedutionExmpName);
		
		String id = null;
		StringBuffer sql = new StringBuffer();
		// The three values are bound as parameters; if several rows match, only the first FID is
		// read.
		sql.append("select FID from T_TD_TaxReliefRules where FNumber = ? and FTaxReliefName = ? and FName_l2 = ? ");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{number, taxReliefName, dedutionExmpName});
		try {
			if (rs.next()) {
				id = rs.getString("FID");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		if (isUpdate) {
			try {
				if (!StringUtils.isEmpty(id)) {
					taxReliefRulesInfo.setId(BOSUuid.read(id));
				}
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage());
			}
		} else {
			if (!StringUtils.isEmpty(id)) {
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "EXIST_SAME_DATA",ctx.getLocale(), new Object[]{taxReliefRulesInfo.getNumber(),taxReliefRulesInfo.getTaxReliefName(),taxReliefRulesInfo.getName()}));
			}
		}
	}
	
	/**
	 * The name is mandatory and must equal FName_l2 of a tax item type. Only the first match's id
	 * and number are read, and the name is copied from the row.
	 */
	private TaxItemTypeInfo getTaxItemType(Hashtable hsData, Context ctx)throws TaskExternalException {
		TaxItemTypeInfo taxItemTypeInfo = null;
		String taxItemTypeName = getString(hsData, "FTaxItemType_name_l2");
		if (taxItemTypeName == null || taxItemTypeName.length() <= 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource","TaxItemTypeNameNotNull", ctx.getLocale()));
		}
		String sql = "select top 1 Fid,FNumber  from T_TM_TaxItemType  where FName_l2 = ?";
		if(taxItemTypeName == null || taxItemTypeName.length() <=0){
			return null;
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{taxItemTypeName});
			if (rs != null && rs.next()) {
				taxItemTypeInfo = new TaxItemTypeInfo();
				taxItemTypeInfo.setId(BOSUuid.read(rs.getString("Fid")));
				taxItemTypeInfo.setNumber(rs.getString("FNumber"));
				taxItemTypeInfo.setName(taxItemTypeName);
			}else{
				// A name with no matching row raises TaxItemTypeNameNotExists.
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource","TaxItemTypeNameNotExists", ctx.getLocale()));
			}
		} catch (BOSException e) {
			Logger.error(e);
		} catch (UuidException e) {
			Logger.error(e);
		} catch (SQLException e) {
			Logger.error(e);
		}
		return taxItemTypeInfo;
	}

	/**
	 * Each column goes under the key transmit reads for it; dates are written as whatever string
	 * the row set returns.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			DataImportTools.putToHashtable(result, "FTaxItemType_name_l2", rs.getString("taxItemType.name"));
			DataImportTools.putToHashtable(result, "FTaxReliefMajorCatergory", rs.getString("taxReliefMajorCatergory"));
			DataImportTools.putToHashtable(result, "FTaxReliefSubCatergory", rs.getString("taxReliefSubCatergory"));
			DataImportTools.putToHashtable(result, "FNumber", rs.getString("number"));
			DataImportTools.putToHashtable(result, "FTaxReliefName", rs.getString("taxReliefName"));
			DataImportTools.putToHashtable(result, "FPreferentialTerms", rs.getString("preferentialTerms"));
			DataImportTools.putToHashtable(result, "FDerateItemCode", rs.getString("derateItemCode"));
			DataImportTools.putToHashtable(result, "FName_l2", rs.getString("name")); 
			DataImportTools.putToHashtable(result, "FRelatedPolicyTerms", rs.getString("relatedPolicyTerms")); 
			DataImportTools.putToHashtable(result, "FValidDate", rs.getString("validDate")); 
			DataImportTools.putToHashtable(result, "FExpireDate", rs.getString("expireDate")); 
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}
	
	protected String getString(Hashtable hsData, String key) {
		// The key must be present in hsData, because the token is dereferenced without a null
		// check. A null token value gives null; any other value becomes its toString.
		Object o = ((DataToken) hsData.get(key)).data;
		return o == null ? null : o.toString();
	}
	
	protected Date getDate(Hashtable hsData, String key,Context ctx) throws TaskExternalException {
		Object o = ((DataToken) hsData.get(key)).data;
		Date value = null;
		// A non-empty value is parsed as yyyy-MM-dd to midnight in the default time zone.
		// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
		// instead of failing.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		if (o != null && o.toString().length() >0){
			try {
				o = df.parse(o.toString());
			} catch (ParseException pex) {
				Logger.error(pex);
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource","DateFormatError", ctx.getLocale()));
			}
		}
		// An empty string is never parsed and is not a Date, so it ends here as null.
		if ((o != null) && (o instanceof Date)) {
			value = (Date) o;
		}
		return value;
	}

	/**
	 * Reads bizCommonQueryFilter and then filter from the context map; when both are present, the
	 * second replaces the first. Each '$' becomes a single quote before parsing. Text that fails
	 * to parse is logged, and the earlier filter, empty or the first one, is kept.
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();
		if (getContextMap().get("bizCommonQueryFilter") != null) {
			String filterStr = getContextMap().get("bizCommonQueryFilter").toString();
			filterStr = filterStr.replace('$', '\'');
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		if (getContextMap().get("filter") != null) {
			String filterStr = getContextMap().get("filter").toString();
			filterStr = filterStr.replace('$', '\'');
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		return filter;
	}

	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.td.basedata.app.TaxReliefRulesQuery";
	}

}
