/*
 * Serves tax report structures. It generates the next automatic item number for a sheet, saves
 * report items, copies a template's item formulas into matching draft reports, and reads one
 * item's stored value for a set of reports. The sync path starts in _synchFormulaData, which loads
 * the template. initTemplateFormulaData groups the template book's formulas by sheet name, and
 * getCopyToReportMap indexes the matching draft records by company id and period number. Each
 * company-period pair is then checked by isSupportSynch and rewritten by
 * updateReportItemFormulaData. Messages accumulate in shared error and success lists that are
 * returned to the caller.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.YearMonthVo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxItemFormulaFacadeFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureExeception;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxStructureFacadeControllerBean extends AbstractTaxStructureFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxStructureFacadeControllerBean");

	@Override
	protected Map _getNextItemNumberBySheet(Context ctx, String sheetID, int itemDimension) throws BOSException, EASBizException {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("taxType.*");
		
		ObjectUuidPK pk = new ObjectUuidPK(sheetID);
		TaxReportSheetInfo sheetInfo = TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetInfo(pk, sic);
		
		StringBuffer number = new StringBuffer();
		number.append(sheetInfo.getNumber());
		
		// Dimension 0 adds "L-", 1 adds "C-", and any other value adds no letter, so sheet "S01"
		// with dimension 2 gives "S01AUTO-".
		if(0==itemDimension){
			//行维
			number.append("L").append("-");
		}else if(1==itemDimension){
			//列维
			number.append("C").append("-");
		}
		number.append("AUTO").append("-");
		
		StringBuffer sql = new StringBuffer();
		// Although the column is aliased maxNumber, every number matching the prefix is returned,
		// and the loop below finds the largest.
		sql.append("SELECT FNumber as maxNumber FROM T_TD_TaxReportItem where FNumber LIKE ?");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{number.toString() + "%"});
		
		// Stays 1 when no stored number matches the prefix.
		int seq = 1;
		try {
			while(rs.next()){
				String maxNumber = rs.getString("maxNumber");
				if(!StringUtils.isEmpty(maxNumber)){
					// Each suffix after the prefix is cut at the first dot and parsed, and the
					// largest value is incremented. For example, prefix "S01L-AUTO-" and a stored
					// maximum of "S01L-AUTO-12.3" give "12", so seq is 13. A suffix whose text
					// before the dot is not numeric makes parseInt throw NumberFormatException.
					seq = Math.max(seq, Integer.parseInt(maxNumber.substring(number.length(), maxNumber.length()).split("\\.")[0]) + 1);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
		Map ret = new HashMap();
		ret.put("number", number.toString());
		ret.put("seq", seq);
		return ret;
	}

	@Override
	protected Map _saveReportItems(Context ctx, List items) throws BOSException, EASBizException {
		TaxReportItemInfo info = null;
		for(Iterator it=items.iterator();it.hasNext();){
			info = (TaxReportItemInfo) it.next();
			TaxReportItemFactory.getLocalInstance(ctx).submit(info);
		}
		return null;
	}

	@Override
	protected Map _synchFormulaData(Context ctx, Map params) throws EASBizException, BOSException {
		String reportId = (String) params.get("reportId");
		TaxReportTemplateInfo templateInfo = TaxReportTemplateFactory.getLocalInstance(ctx).getTaxReportTemplateInfo(new ObjectUuidPK(reportId));
		
		// Opens an operation log named "td_<template type>_sync" for the template. afterLog closes
		// it once every pair has been processed.
		IObjectPK logPk = LogUtils.beginLog(ctx,"edit", BOSObjectType.create("9B933163"), new ObjectUuidPK(templateInfo.getId().toString()), templateInfo.getNumber(), 
				"td_" + getTemplateType(templateInfo.getRecordType())+"_sync",templateInfo.getCU().getId().toString());
		
		Map initMap = initTemplateFormulaData(ctx, templateInfo);
		
		//sheetMap里面保存了原始的sheet对象信息
		Map itemFormulaMap = (Map) initMap.get("itemFormulaMap");
		Map sheetMap = (Map) initMap.get("sheetMap");
		
		// Keyed by company id, "_" and report period number. The lookup below builds its key from
		// yearMonthVo.toString(), so a record is found only when that string equals the stored
		// period number.
		Map copyToReportMap = getCopyToReportMap(ctx, params, templateInfo);
		
		int yearFrom = (Integer) params.get("yearFrom");
		int monthFrom = (Integer)params.get("monthFrom");
		int yearTo = (Integer) params.get("yearTo");
		int monthTo = (Integer) params.get("monthTo");
		List companyIds = StructureUtils.getF7Value(params.get("company"));
		List<YearMonthVo> rangePeriod = DataModelUtil.getRangePeriod(yearFrom, monthFrom, yearTo, monthTo);
		CompanyOrgUnitCollection cous = getCompanyOrgUnitCollection(ctx, companyIds);
		
		List errorMsg = new ArrayList();
		List successMsg = new ArrayList();
		
		YearMonthVo yearMonthVo = null;
		TaxDraftRecordInfo reportInfo = null;
		CompanyOrgUnitInfo cou = null;
		// Counts every company-period pair, including pairs later skipped because no report exists
		// or its status is rejected. For example, 2 companies over 3 months give 6.
		int totalSize = cous.size() * rangePeriod.size();
    	for(int i=0,size=cous.size();i<size;i++){
    		cou = cous.get(i);
    		for(Iterator it=rangePeriod.iterator();it.hasNext();){
    			yearMonthVo = (YearMonthVo) it.next();
    			reportInfo = (TaxDraftRecordInfo) copyToReportMap.get(cou.getId().toString()+"_"+yearMonthVo.toString());
    			if(reportInfo == null){
    				errorMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Report_Not_Found", 
    						ctx.getLocale(), new Object[]{cou.getName(), yearMonthVo.toString()}));
    				continue;
    			}
    			
    			// Rejected reports are reported and skipped, and the remaining pairs still run.
    			if(!isSupportSynch(reportInfo, params)){
    				errorMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Report_Status_Error", 
    						ctx.getLocale(), new Object[]{reportInfo.getNumber(), reportInfo.getName()}));
    				continue;
    			}
    			
    			updateReportItemFormulaData(ctx, itemFormulaMap, sheetMap, reportInfo, templateInfo, errorMsg, successMsg);
    		}
    	}
    	
    	LogUtils.afterLog(ctx, logPk);
    	
    	Map ret = new HashMap();
    	ret.put("totalSize", totalSize);
    	ret.put("errorMsg", errorMsg);
    	ret.put("successMsg", successMsg);
		return ret;
	}
	
	private boolean isSupportSynch(TaxDraftRecordInfo reportInfo, Map params){
		// When "isSynch" is true, every status passes. Otherwise reports in AUDIT, DECLARING or
		// DECLARED are refused. A missing "isSynch" fails when unboxed.
		boolean isSynchAuditOrDeclare = (Boolean) params.get("isSynch");
		if(isSynchAuditOrDeclare){
			//勾选仍然同步已申报或审核
		}else{
			//不勾选同步已申报或者审核
			if(DraftStatusEnum.AUDIT.equals(reportInfo.getDraftStatus()) 
					|| DraftStatusEnum.DECLARING.equals(reportInfo.getDraftStatus()) || DraftStatusEnum.DECLARED.equals(reportInfo.getDraftStatus())){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Returns "itemFormulaMap", mapping sheet name to that sheet's TaxItemFormula list, and
	 * "sheetMap", mapping sheet name to the template's Sheet object. A failure to read the book
	 * throws TAXTEMPLATE_GETBOOK_ERROR, and a null book throws TAXTEMPLATE_NOTSAVE.
	 */
	private Map initTemplateFormulaData(Context ctx, TaxReportTemplateInfo info) throws EASBizException, BOSException{
		Book book = null;
		try {
			book = info.getBook();
		} catch (Exception e) {
			logger.error(e);
			throw new TaxStructureExeception(TaxStructureExeception.TAXTEMPLATE_GETBOOK_ERROR);
		}
		if(book == null){
			throw new TaxStructureExeception(TaxStructureExeception.TAXTEMPLATE_NOTSAVE);
		}
		
		Map itemFormulaData = StructureUtils.getItemformulaByBook(book);
		
		//单个sheet对应的公式数据
		Map itemFormulaMap = new HashMap();
		Map sheetMap = new HashMap();
		String sheetName = null;
		// Every template sheet gets a list, even one with no formulas. A report sheet of the same
		// name therefore still has its TAXITEM objects cleared and counts as matched.
		for(int i=0;i<book.getSheetCount();i++){
			sheetName = book.getSheetName(i);
			itemFormulaMap.put(sheetName, new ArrayList());
			sheetMap.put(sheetName, book.getSheet(i));
		}
		
		List formulaList = null;
		for(Iterator it=itemFormulaData.keySet().iterator();it.hasNext();){
			TaxItemFormula f = (TaxItemFormula) itemFormulaData.get(it.next());
			Sheet sheet = f.getSheet();
			// Each formula's sheet is taken to belong to this book. A sheet name absent from the
			// book would give a null list here, and add would then throw.
			formulaList = (List) itemFormulaMap.get(sheet.getSheetName());
			formulaList.add(f);
		}
		
		Map ret = new HashMap();
		ret.put("itemFormulaMap", itemFormulaMap);
		ret.put("sheetMap", sheetMap);
		return ret;
	}
	
	/**
	 * Finds draft records with the template's tax type and record type, within the inclusive
	 * period-number range and the chosen companies. Record type 0 also requires the template's
	 * account configuration. When two records share a company and period, the later one in the
	 * collection replaces the earlier one.
	 */
	private Map getCopyToReportMap(Context ctx, Map params, TaxReportTemplateInfo info) throws BOSException{
		String taxTypeId = info.getTaxType().getId().toString();
		int recordType = info.getRecordType().getValue();
		
		List companyIds = StructureUtils.getF7Value(params.get("company"));
		String yearFrom = String.valueOf(params.get("yearFrom"));
		String monthFrom = String.valueOf(params.get("monthFrom"));
		String yearTo = String.valueOf(params.get("yearTo"));
		String monthTo = String.valueOf(params.get("monthTo"));
		
		String periodFrom = StructureUtils.getPeriodNumber(yearFrom, monthFrom);
		String periodTo = StructureUtils.getPeriodNumber(yearTo, monthTo);
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxTypeId));
		filter.getFilterItems().add(new FilterItemInfo("recordType", Integer.valueOf(recordType)));
		if(recordType==0){
			String accountConfigId = info.getAccountConfig().getId().toString();
			filter.getFilterItems().add(new FilterItemInfo("relateAccount", accountConfigId));
		}
		
		// The range compares period numbers as strings, so its correctness depends on the format
		// StructureUtils.getPeriodNumber produces.
		filter.getFilterItems().add(new FilterItemInfo("rptPeriod.number", periodFrom, CompareType.GREATER_EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("rptPeriod.number", periodTo, CompareType.LESS_EQUALS));
		
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", new HashSet(companyIds), CompareType.INCLUDE));
		
		view.setFilter(filter);
		
		TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		
		Map ret = new HashMap();
		TaxDraftRecordInfo reportInfo = null;
		String key = null;
		for(int i=0,size=coll.size();i<size;i++){
			reportInfo = coll.get(i);
			key = reportInfo.getCompanyOrgUnit().getId().toString()+"_"+reportInfo.getRptPeriod().getNumber();
			ret.put(key, reportInfo);
		}
		return ret;
	}
	
	private CompanyOrgUnitCollection getCompanyOrgUnitCollection(Context ctx, List ids) throws BOSException{
		CompanyOrgUnitCollection coll = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Duplicate ids collapse in the HashSet. The returned collection's order sets the order in
		// which companies are processed, and therefore the order of messages.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		
		coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		
		return coll;
	}
	
	/**
	 * Rewrites one report's book in memory, then saves it. First it reattaches template formulas
	 * to same-named sheets, then it replaces or removes the sheets listed in the
	 * "moduleSynchOverrideSheet" parameter, then it recalculates when any sheet was replaced, and
	 * finally it stores the book, template link and formula data. Failures to read or store the
	 * book add a message and return. A recalculation failure throws and stops the whole sync.
	 */
	private void updateReportItemFormulaData(Context ctx, Map itemFormulaMap, Map sheetMap,
			TaxDraftRecordInfo reportInfo,TaxReportTemplateInfo templateInfo, List errorMsg, List successMsg) throws EASBizException, BOSException{
		Book book = null;
		try {
			book = TDUtils.getReportBook(ctx, reportInfo);
		} catch (Exception e) {
			logger.error(e);
			errorMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Report_getData_Error", 
					ctx.getLocale(), new Object[]{reportInfo.getNumber(), reportInfo.getName()}));
			return;
		}
		
		Sheet sheet = null;
		String sheetName = null;
		List itemFormulaList = null;
		TaxItemFormula itemFormula = null;
		Cell cell = null;
		
		boolean hasSynchSuccess = false;
		// Only report sheets whose names appear in the template are touched. Other report sheets
		// keep their TAXITEM objects unchanged.
		for(int i=0;i<book.getSheetCount();i++){
			sheet = book.getSheet(i);
			sheetName = sheet.getSheetName();
			itemFormulaList = (List) itemFormulaMap.get(sheetName);
			if(itemFormulaList != null){
				//先清空key为TAXITEM的userObject，然后再重新设置新的userObject
				int row = sheet.getRows().getMaxIntMark() + 1;
				int col = sheet.getCols().getMaxIntMark() + 1;
				sheet.getRange(0, 0, row, col).clear(false, false, false, false, new String[]{"TAXITEM"});
				
				cell = null;
				if(itemFormulaList!=null && itemFormulaList.size()>0){
					for(Iterator it=itemFormulaList.iterator();it.hasNext();){
						itemFormula = (TaxItemFormula) it.next();
						cell = itemFormula.getCell();
						sheet.getRange(cell.getRow(), cell.getCol()).setUserObject("TAXITEM", itemFormula);
					}
				}
				// Set even when the template sheet has no formulas, because its old TAXITEM
				// objects were still cleared.
				hasSynchSuccess = true;
			}
		}
		
		//按参数moduleSynchOverrideSheet中列出的sheet名称，用模板中的整张sheet覆盖报告中的同名sheet
		boolean isOverrideSheet = false;
		String moduleSynchOverrideSheet = TDUtils.getTDParamsValue(ctx,"moduleSynchOverrideSheet");
		// The parameter holds sheet names separated by ";". For example, "A;B" overrides sheets A
		// and B.
		String[] overideSheetNames = moduleSynchOverrideSheet.split(";");
		int sheetIndex = 0;
		Sheet templateSheet = null;
		Sheet reportSheet = null;
		for(int i=0,size=overideSheetNames.length; i<size;i++){
			sheetName = overideSheetNames[i];
			templateSheet = (Sheet) sheetMap.get(sheetName);
			// The index is read before removal so the fresh copy can be reinserted at the old
			// position. A name the report lacks gives a negative index, and the copy is appended
			// instead.
			sheetIndex = book.getSheetIndexByName(sheetName);
			
			if(templateSheet != null){
				book.removeSheet(sheetName);
				reportSheet = new Sheet(book,sheetName);
				reportSheet.copySheetFrom(templateSheet);
				if(sheetIndex >= 0){
					book.insertSheet(sheetIndex, reportSheet);
				}else{
					book.addSheet(reportSheet);
				}
				isOverrideSheet = true;
			}else if(templateSheet == null && sheetIndex>=0){
				//如果模板表格里面没有这个sheet,但是报表里面有，那么需要删除report里面的数据
				book.removeSheet(sheetName);
				isOverrideSheet = true;
			}
		}
		
		//只有覆盖了sheet才重新计算
		if(isOverrideSheet){
			try{
				// Any recalculation failure is wrapped in BOSException. This aborts the remaining
				// pairs, and successes so far are not returned.
				TDUtils.calculateBook(ctx, reportInfo, book);
			}catch(Exception e){
				throw new BOSException(e);
			}
		}
		
		//如果此份报告没有来自此模板的数据，那么则不同步此模板数据进去
		if(!hasSynchSuccess && !isOverrideSheet){
			errorMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Report_Not_Match", 
					ctx.getLocale(), new Object[]{reportInfo.getNumber(), reportInfo.getName()}));
			return;
		}
		
		try {
			// When storing the book fails, the record, its template link and its formula data are
			// left unsaved for this report.
			reportInfo.setBook(book);
		} catch (IOException e) {
			logger.error(e);
			errorMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Report_setData_Error", 
					ctx.getLocale(), new Object[]{reportInfo.getNumber(), reportInfo.getName()}));
			return;
		}
		//将报告关联的模板改为当前模板
    	reportInfo.setTempletReport(templateInfo);
    	//直接执行更新，需要保存关联模板
    	TaxDraftRecordFactory.getLocalInstance(ctx).update(new ObjectUuidPK(reportInfo.getId().toString()), reportInfo);
    	//保存公式数据
    	TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(reportInfo);
    	
    	successMsg.add(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ReportSynchSuccess", 
				ctx.getLocale(), new Object[]{reportInfo.getNumber(), reportInfo.getName()}));
	}

	@Override
	protected Map _getItemDataByDim(Context ctx, List billIds, String key) throws BOSException, EASBizException {
		if(billIds==null || billIds.size()==0 || StringUtils.isEmpty(key)){
			return null;
		}
		
		String[] keys = key.split("_");
		if(keys.length < 3){
			return null;
		}
		
		String sheetNumber = keys[0];
		String rowItemNumber = keys[1];
		String columnItemNumber = keys[2];
		String buildingTaxesGroupNumber = null;

		// A fifth part or more means the group part is ignored, so values from every group can be
		// returned.
		if(keys.length == 4){
			buildingTaxesGroupNumber = keys[3];
		}
		
		TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(ctx, sheetNumber);
		TaxReportItemInfo rowItem = StructureUtils.getTaxReportItemByNumber(ctx, rowItemNumber);
		TaxReportItemInfo columnItem = StructureUtils.getTaxReportItemByNumber(ctx, columnItemNumber);
		RealEstateGroupInfo buildingTaxesGroup = null;
		// An unknown group number leaves buildingTaxesGroup null, so the group filter below is not
		// added.
		if (!StringUtils.isEmpty(buildingTaxesGroupNumber)){
			buildingTaxesGroup = StructureUtils.getBuildingTaxesGroupNumberByNumber(ctx, buildingTaxesGroupNumber);
		}
		 
		if(sheetInfo == null || rowItem==null || columnItem==null){
			return null;
		}
		
		String tblName = StructureDynamicTableManager.getPhysicalTblName(ctx, sheetInfo.getId().toString());
		if(StringUtils.isEmpty(tblName)){
			return null;
		}
		
		StringBuffer sql = new StringBuffer();
		// FValue uses fvalue2 when it is not null, and otherwise fvalue1 converted to text.
		sql.append("select FReportID,isNull(fvalue2,TOCHAR(fvalue1)) as FValue  from ").append(tblName).append("\n");
		List sqlParams = new ArrayList();
		sql.append("where FReportID in (");
		// Adds one placeholder per bill id, with each id bound as a string. For example, three ids
		// give "in (?,?,?)".
		for(int i=0,size=billIds.size();i<size;i++){
			if(i > 0){
				sql.append(",");
			}
			sql.append("?");
			sqlParams.add(String.valueOf(billIds.get(i)));
		}
		sql.append(")").append("\n");
		sql.append("and FSheetID=?").append("\n");
		sqlParams.add(sheetInfo.getId().toString());
		sql.append("and FRowItemID=?").append("\n");
		sqlParams.add(rowItem.getId().toString());
		sql.append("and FColumnItemID=?").append("\n");
		sqlParams.add(columnItem.getId().toString());
		if (buildingTaxesGroup != null) {
			sql.append("and FBuildingTaxesGroupID=?").append("\n");
			sqlParams.add(buildingTaxesGroup.getId().toString());
		}
		
		Map reportItemValueMap = new HashMap();
		
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
		try {
			while(rs.next()){
				// Reports with no matching row are absent from the map. When a report has several
				// matching rows, the last row read replaces the earlier ones.
				reportItemValueMap.put(rs.getString("FReportID"), rs.getObject("FValue"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
		return reportItemValueMap;
	}
	
	/**
	 * Builds the middle of the sync log name from the record type. Account, DraftItem and
	 * TaxDeclare each map to their own name, and any other value, including null, falls back to
	 * "accounttemplate".
	 */
	protected String getTemplateType(RecordTypeEnum recordType){
    	if(RecordTypeEnum.Account == recordType){
    		return "accounttemplate";
    	}else if(RecordTypeEnum.DraftItem == recordType){
    		return "draftitemtemplate";
    	}else if(RecordTypeEnum.TaxDeclare == recordType){
    		return "taxdeclaretemplate";
    	}
    	return "accounttemplate";
    }
}
