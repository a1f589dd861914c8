/*
 * Turns estimation calculation records into saved tax draft records of two kinds: ledger (account)
 * drafts and tax declaration drafts. A caller takes company-period pairs from getCreateReportRange
 * and clears earlier drafts with removeOldReport. It then loads the calculation records with
 * getEstCalculateRecordColl and builds the group-rule map with initRealEstateGroupEntryMap. For
 * each record it calls createAccountReport and createTaxDeclareReport, which create at most one
 * draft per composite key and record it in caller-owned maps and collections. The handle methods
 * then clone template sheets into the declaration books, and saveAndCalcReport persists and
 * calculates every draft. All keys are ids joined with SPLIT.
 */
package com.dornemex.eas.tm.td.est.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.assistant.PeriodCollection;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.ReportSrcSystem;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordFactory;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.utils.AccountTakeDataUtil;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Every method is static and keeps no state between calls. De-duplication across calls depends on
 * the caller passing the same maps and collections on each call.
 */
public class EstReportHelper {
	private static Logger logger = Logger.getLogger("");
	/**
	 * 分隔符
	 */
	public static final String SPLIT = "_";

	/**
	 * 通过公司ID和会计区间过滤范围，获取创建底稿的范围（自然期间范围）
	 * @param ctx
	 * @param companyIds
	 * @param periodFrom
	 * @param periodTo
	 * @return
	 * @throws BOSException
	 */
	public static List<String> getCreateReportRange(Context ctx,Set companyIds,int periodFrom,int periodTo) throws BOSException {
		// Joins each period to every company whose account period type matches it. Adjustment
		// periods are left out, and BETWEEN includes both ends, so periodFrom=3 and periodTo=5
		// keep period numbers 3, 4 and 5 for each listed company.
		StringBuffer sql = new StringBuffer();
		sql.append(" Select period.FID as FPeriodID,company.FID as FCompanyID from T_BD_PERIOD period ");
		sql.append(" left join T_ORG_COMPANY company on period.FTypeID = company.FAccountPeriodID ");
		sql.append(" where period.FIsAdjustPeriod = 0  ");
		sql.append(" and period.FNumber Between "+periodFrom+" and "+periodTo);
		sql.append(" and company.FID in (").append(CollectionUtil.convertSet2String(companyIds, ",", true)).append(") ");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		List<String> ids = new ArrayList<String>();
		String companyID = null;
		String periodID = null;
		try {
			while (rs.next()) {
				companyID = rs.getString("FCompanyID");
				periodID = rs.getString("FPeriodID");
				// getExceptionNumber splits these ids on SPLIT and reads only the first two parts,
				// so this format and that parser must stay in step.
				ids.add(companyID + SPLIT +periodID);  // 组公司ID + 自然期间ID
			}
		} catch (SQLException e) {
			// Any row-set failure discards the ids read so far and is rethrown as a BOSException.
			logger.error(e);
			throw new BOSException(e);
		}
		return ids;
	}

	/**
	 * 删除之前的申报底稿
	 * @param ctx
	 * @param companyID
	 * @param taxPeriodID
	 * @param groupIds
	 */
	public static void removeOldReport(Context ctx, String companyID, String taxPeriodID,Set groupIds) throws BOSException, EASBizException {
		// Only drafts of this company and report period whose srcSystem equals 2 are matched.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyID, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id", taxPeriodID, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("srcSystem", Integer.valueOf(2), CompareType.EQUALS));
		// groupIds must not be null. An empty set adds no group filter, so every matching draft of
		// the company and period is deleted, whatever its group.
		if(groupIds.size()>0){
			filter.getFilterItems().add(new FilterItemInfo("buildingTaxesGroup.id", groupIds, CompareType.INCLUDE));
		}
		view.setFilter(filter);
		TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		TaxDraftRecordInfo info = null;
		IObjectPK pk = null;
		int size = coll.size();
		// Deletes each draft separately by its primary key. One failed delete stops the loop and
		// leaves the later drafts in place.
		for(int i = 0;i<size;i++){
			info = coll.get(i);
			pk = new ObjectUuidPK(info.getId().toString());
			TaxDraftRecordFactory.getLocalInstance(ctx).delete(pk);
		}
	}
	
	/**
	 * 初始化地产分组规则Map
	 * @param ctx
	 * @param recordColl
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static Map<String, RealEstateGroupEntryInfo> initRealEstateGroupEntryMap(Context ctx,EstCalculateRecordCollection recordColl) throws EASBizException, BOSException{
		// Collects the distinct group ids of the records. Each record must carry a
		// realEstateGroup, or reading its id throws.
		Set groupIds = new HashSet();
		EstCalculateRecordInfo recordInfo = null;
		int size = recordColl.size();
		for(int i = 0;i<size;i++){
			recordInfo = recordColl.get(i);
			groupIds.add(recordInfo.getRealEstateGroup().getId().toString());
		}
		
		Map<String,RealEstateGroupEntryInfo> groupEntryMap = new HashMap<String,RealEstateGroupEntryInfo>();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", groupIds, CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		RealEstateGroupEntryCollection  groupEntryColl = RealEstateGroupEntryFactory.getLocalInstance(ctx).getRealEstateGroupEntryCollection(view);
		
		RealEstateGroupEntryInfo groupEntryInfo = null;
		String groupEntryKey = null;
		int size1 = groupEntryColl.size();
		// Entries are keyed the same way getGroupEntryKey(recordInfo, taxDeclare) builds its
		// lookup keys. When two entries produce the same key, the later one overwrites the
		// earlier.
		for(int i = 0;i<size1;i++){
			groupEntryInfo = groupEntryColl.get(i);
			groupEntryKey = getGroupEntryKey(groupEntryInfo);
			groupEntryMap.put(groupEntryKey, groupEntryInfo);
		}
		return groupEntryMap;
	}
	
	/**
	 * 获取测算工作底稿的收租/地价信息
	 * @param ctx
	 * @param companyID
	 * @param taxPeriodID
	 * @param groupIds
	 * @return
	 */
	public static EstCalculateRecordCollection getEstCalculateRecordColl(Context ctx,String companyID,String taxPeriodID,Set groupIds) throws BOSException{
		//查询测算底稿
		EntityViewInfo view = new EntityViewInfo();
		// Draft creation reads the company, tax period and group of each record, so these filters
		// limit which drafts can be produced.
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("company.id", companyID, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("taxPeriod.id", taxPeriodID, CompareType.EQUALS));
		// An empty group set adds no filter, so records of all groups are returned.
		if(groupIds.size()>0){
			filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", groupIds, CompareType.INCLUDE));
		}
		view.setFilter(filter);
		// Loads the references that later code reads. The taxPeriod dates, year and number feed
		// getNewRecordInfo. The realEstate, landData and rentalEstate ids feed the key builders.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("realEstateGroup.id"));
		sic.add(new SelectorItemInfo("realEstateGroup.name"));
		sic.add(new SelectorItemInfo("realEstateGroup.number"));
		sic.add(new SelectorItemInfo("realEstate.id"));
		sic.add(new SelectorItemInfo("realEstate.name"));
		sic.add(new SelectorItemInfo("realEstate.number"));
		sic.add(new SelectorItemInfo("landData.id"));
		sic.add(new SelectorItemInfo("landData.name"));
		sic.add(new SelectorItemInfo("landData.number"));
		sic.add(new SelectorItemInfo("rentalEstate.id"));
		sic.add(new SelectorItemInfo("rentalEstate.name"));
		sic.add(new SelectorItemInfo("rentalEstate.number"));
		sic.add(new SelectorItemInfo("taxPeriod.id"));
		sic.add(new SelectorItemInfo("taxPeriod.number"));
		sic.add(new SelectorItemInfo("taxPeriod.beginDate"));
		sic.add(new SelectorItemInfo("taxPeriod.endDate"));
		sic.add(new SelectorItemInfo("taxPeriod.periodYear"));
		sic.add(new SelectorItemInfo("taxPeriod.periodNumber"));
		sic.add(new SelectorItemInfo("firstPeriod.id"));
		sic.add(new SelectorItemInfo("firstPeriod.number"));
		sic.add(new SelectorItemInfo("firstPeriod.beginDate"));
		sic.add(new SelectorItemInfo("firstPeriod.endDate"));
		sic.add(new SelectorItemInfo("firstPeriod.periodYear"));
		sic.add(new SelectorItemInfo("firstPeriod.periodNumber"));
		view.setSelector(sic);
		// 按期间做升序排序
		SorterItemCollection sorter = new SorterItemCollection();
		// Sorts by tax period number, then by first period number, both ascending, so callers go
		// through the records in period order.
		SorterItemInfo tpSorterItemInfo = new SorterItemInfo("taxPeriod.number");
		tpSorterItemInfo.setSortType(SortType.ASCEND);
		sorter.add(tpSorterItemInfo);
		SorterItemInfo fpSorterItemInfo = new SorterItemInfo("firstPeriod.number");
		fpSorterItemInfo.setSortType(SortType.ASCEND);
		sorter.add(fpSorterItemInfo);
		view.setSorter(sorter);
		return EstCalculateRecordFactory.getLocalInstance(ctx).getEstCalculateRecordCollection(view);
	}
	
	/**
	 * 创建台账
	 * @param ctx
	 * @param recordInfo
	 * @param accountColl
	 * @param groupEntryMap
	 * @param accountMap
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void createAccountReport(Context ctx,EstCalculateRecordInfo recordInfo,TaxDraftRecordCollection accountColl,Map<String, RealEstateGroupEntryInfo> groupEntryMap,Map accountMap) throws EASBizException, BOSException {
		// At most one ledger draft is made per account key. A second record with the same company,
		// tax item, period, group and tax method is skipped.
		String accountKey = getAccountKey(recordInfo);
		if(!accountMap.containsKey(accountKey)){
			// Passes false, so the lookup keeps the record's own tax item type and tax method.
			String groupEntryKey = getGroupEntryKey(recordInfo, false);
			RealEstateGroupEntryInfo groupEntryInfo = groupEntryMap.get(groupEntryKey);
			// If there is no group rule or no ledger template, nothing is created and the key is
			// not stored. Later records with the same key repeat the same lookup.
			if(groupEntryInfo!=null){
				TaxReportTemplateInfo template = groupEntryInfo.getAccountTemplate();
				if(template!=null) {
					TaxDraftRecordInfo accountInfo = getNewRecordInfo(ctx, recordInfo, template);
					accountColl.add(accountInfo);
					accountMap.put(accountKey, accountInfo);
				}
			}
		}
	}
	
	/**
	 * 创建申报表
	 * @param ctx
	 * @param recordInfo
	 * @param taxDeclareColl
	 * @param groupEntryMap
	 * @param taxDeclareMap
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void createTaxDeclareReport(Context ctx,EstCalculateRecordInfo recordInfo,TaxDraftRecordCollection taxDeclareColl,Map<String, RealEstateGroupEntryInfo> groupEntryMap,Map taxDeclareMap) throws EASBizException, BOSException {
		// The declaration key has no tax method. Records that differ only by method therefore
		// share one declaration draft, created by whichever record comes first.
		String taxDeclareKey = getTaxDeclareKey(recordInfo);
		if(!taxDeclareMap.containsKey(taxDeclareKey)){
			// Passes true, so getGroupEntryKey may replace the record's tax method with
			// TaxMethodEnum.PRICE before the lookup.
			String groupEntryKey = getGroupEntryKey(recordInfo, true);
			RealEstateGroupEntryInfo groupEntryInfo = groupEntryMap.get(groupEntryKey);
			if (groupEntryInfo != null) {
				TaxReportTemplateInfo template = groupEntryInfo.getTaxDeclareTemplate();
				if(template!=null){
					TaxDraftRecordInfo taxDeclareInfo = getNewRecordInfo(ctx, recordInfo,template);
					taxDeclareColl.add(taxDeclareInfo);
					taxDeclareMap.put(taxDeclareKey, taxDeclareInfo);
				}
			}
		}
	}
	
    /**
     * 拷贝底稿，处理实际出售的情况
     * @param ctx
     * @param recordInfo
     * @param taxDeclareMap
     * @param taxDeclarePriceMap
     * @throws BOSException
     */
	public static void taxDeclarePriceHandle(Context ctx,EstCalculateRecordInfo recordInfo,Map taxDeclareMap,Map taxDeclarePriceMap) throws BOSException {
		// Requires that createTaxDeclareReport has already created a draft for this record's
		// declaration key. If none exists, the resulting NullPointerException is caught below and
		// rethrown as a BOSException. A record without a real estate has a null key and is
		// skipped.
		String taxDeclarePriceKey = getTaxDeclarePriceKey(recordInfo);
		if (!StringUtils.isEmpty(taxDeclarePriceKey) && !taxDeclarePriceMap.containsKey(taxDeclarePriceKey)) {
			String taxDeclareKey = getTaxDeclareKey(recordInfo);
			TaxDraftRecordInfo taxDeclareInfo = (TaxDraftRecordInfo) taxDeclareMap.get(taxDeclareKey);
			try {
				// The sheet name comes from a locale-dependent resource, so template books must
				// use the name for the context's locale.
				String priceSheetName = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "priceSheetName", ctx.getLocale());
				// The copy source comes from the template report's own book. It stays complete
				// even after the draft's copy of the template sheet has been removed.
				Book templateBook = TDUtils.getReportBook(ctx, taxDeclareInfo.getTempletReport());
				Sheet templateSheet = templateBook.getSheet(priceSheetName);

				Book book = TDUtils.getReportBook(ctx, taxDeclareInfo);
				// Copies are numbered from 1, and the previous copy is found by the current map
				// size. With size 0 the anchor is the template sheet itself and the new sheet gets
				// suffix 1. With size 1 the anchor is suffix 1 and the new sheet gets suffix 2,
				// placed right after it.
				String preSheetName = priceSheetName + (taxDeclarePriceMap.size() > 0 ? taxDeclarePriceMap.size() : "");
				int preIndex = book.getSheetIndexByName(preSheetName);

				Sheet sheet = new Sheet(book, priceSheetName + (taxDeclarePriceMap.size() + 1));
				sheet.copySheetFrom(templateSheet);
				TDUtils.fillFormula(ctx, sheet, recordInfo); // 测算表数据
				// The sheet is inserted before the template sheet is removed, because preIndex was
				// computed while that sheet was still present.
				book.insertSheet(preIndex + 1, sheet);
				book.removeSheet(priceSheetName);

				taxDeclareInfo.setBook(book);
				// Storing the key means each declaration key and real estate pair gets only one
				// price sheet, however many records share it.
				taxDeclarePriceMap.put(taxDeclarePriceKey, taxDeclareInfo);
			} catch (Exception e) {
				logger.error(e);
				throw new BOSException(e);
			}
		}
	}

    /**
     * 拷贝底稿，处理租金的情况
     * @param ctx
     * @param recordInfo
     * @param taxDeclareMap
     * @param taxDeclareRentMap
     * @throws BOSException
     */
	public static void taxDeclareRentHandle(Context ctx,EstCalculateRecordInfo recordInfo,Map taxDeclareMap,Map taxDeclareRentMap) throws BOSException {
		// The rent key builds on the price key. When the real estate is null, string concatenation
		// writes the word null in its place rather than skipping the record.
		String taxDeclareRentKey = getTaxDeclareRentKey(recordInfo);
		if (!StringUtils.isEmpty(taxDeclareRentKey) && !taxDeclareRentMap.containsKey(taxDeclareRentKey)) {
			String taxDeclareKey = getTaxDeclareKey(recordInfo);
			TaxDraftRecordInfo taxDeclareInfo = (TaxDraftRecordInfo) taxDeclareMap.get(taxDeclareKey);
			try {
				String rentSheetName = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "rentSheetName", ctx.getLocale());
				Book templateBook = TDUtils.getReportBook(ctx, taxDeclareInfo.getTempletReport());
				Sheet templateSheet = templateBook.getSheet(rentSheetName);

				Book book = TDUtils.getReportBook(ctx, taxDeclareInfo);
				// Uses the same numbering as the price handling: the first copy follows the
				// template sheet and gets suffix 1, and each later copy follows the one before it.
				String preSheetName = rentSheetName + (taxDeclareRentMap.size() > 0 ? taxDeclareRentMap.size() : "");
				int preIndex = book.getSheetIndexByName(preSheetName);

				Sheet sheet = new Sheet(book, rentSheetName + (taxDeclareRentMap.size() + 1));
				sheet.copySheetFrom(templateSheet);
				TDUtils.fillFormula(ctx, sheet, recordInfo); // 测算表数据
				book.insertSheet(preIndex + 1, sheet);
				book.removeSheet(rentSheetName);

				taxDeclareInfo.setBook(book);
				// Each distinct rental estate and contract pair under a declaration key gets one
				// rent sheet.
				taxDeclareRentMap.put(taxDeclareRentKey, taxDeclareInfo);
			} catch (Exception e) {
				logger.error(e);
				throw new BOSException(e);
			}
		}
	}
	
	


	/**
	 * 获取新的底稿对象
	 * @param ctx
	 * @param recordInfo
	 * @param template
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private static TaxDraftRecordInfo getNewRecordInfo(Context ctx, EstCalculateRecordInfo recordInfo, TaxReportTemplateInfo template) throws EASBizException, BOSException {
		// Reloads the full template by id with its selectors, so the record type, data, account
		// config and bill range read below are present even if the passed template was only partly
		// loaded.
		TaxReportTemplateInfo templateInfo = TaxReportTemplateFactory.getLocalInstance(ctx).getTaxReportTemplateInfo(new ObjectUuidPK(template.getId().toString()), TaxReportTemplateInfo.getSelectors());
		TaxDraftRecordInfo newInfo = new TaxDraftRecordInfo();
		// The id is set here, before saving, so saveAndCalcReport can update the draft by this
		// same id after calculating it.
		newInfo.setId(BOSUuid.create(""));
		RecordTypeEnum recordType = templateInfo.getRecordType();
		// The owner menu depends on the record's tax item type and the template's record type. The
		// coding rule call below uses this field.
		newInfo.setOwnerMenu(TDUtils.getOwnMenu(recordInfo.getTaxItemType(), recordType));
		newInfo.setCompanyOrgUnit(recordInfo.getCompany());
		// 土地增值税纳申报表取测算底稿的土地增值税税种
		TaxItemTypeInfo taxItemType = recordInfo.getTaxItemType();
		if(RecordTypeEnum.TaxDeclare.equals(recordType) && "".equals(taxItemType.getId().toString())){
			taxItemType = new TaxItemTypeInfo();
			taxItemType.setId(BOSUuid.read(""));
		}
		newInfo.setTaxType(taxItemType);
		newInfo.setRecordType(templateInfo.getRecordType());
		newInfo.setName(templateInfo.getName());
		newInfo.setRptPeriod(recordInfo.getTaxPeriod());
		newInfo.setRelateAccount(templateInfo.getAccountConfig());
		// The period fields are copied from the record's tax period and need the taxPeriod
		// selectors loaded in getEstCalculateRecordColl. The period number is narrowed to short.
		Date startDate = recordInfo.getTaxPeriod().getBeginDate();
		Timestamp endDate = recordInfo.getTaxPeriod().getEndDate();
		newInfo.setStartDate(startDate);
		newInfo.setEndDate(endDate);
		newInfo.setYear(recordInfo.getTaxPeriod().getPeriodYear());
		newInfo.setPeriod((short) recordInfo.getTaxPeriod().getPeriodNumber());
		newInfo.setDraftStatus(DraftStatusEnum.SAVE);
		newInfo.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		newInfo.setCreateTime(new Timestamp(new Date().getTime()));
		newInfo.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
		// The draft starts with the template's stored data, which later sheet copying and
		// calculation work on.
		newInfo.setData(templateInfo.getData());
		newInfo.setTempletReport(templateInfo);
		newInfo.setBillRange(templateInfo.getBillRange());
		newInfo.setSubPeriodType(recordInfo.getPeriodType());
		newInfo.setBuildingTaxesGroup(recordInfo.getRealEstateGroup());
		newInfo.setSrcSystem(ReportSrcSystem.SYSTEM);
		// The company org unit must already be set, because its id selects the coding rule scope
		// used to generate the draft number.
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		String number = iCodingRuleManager.getNumber(newInfo,newInfo.getCompanyOrgUnit().getId().toString(),"ownerMenu","ownerMenu");
		newInfo.setNumber(number);
		return newInfo;
	}
	
	

	/**
	 * 获取处理底稿(申报 || 台账)的分组信息Key值
	 * @param groupEntryInfo
	 * @return
	 */
	public static String getGroupEntryKey(RealEstateGroupEntryInfo groupEntryInfo) {
		// Builds groupId_taxItemTypeId, plus _ and the tax method value when a method is set. This
		// must match the record-side key builder exactly, or lookups in the group-entry map miss.
		StringBuffer key = new StringBuffer();
		key.append(groupEntryInfo.getRealEstateGroup().getId().toString()).append(SPLIT).append(groupEntryInfo.getTaxItemType().getId().toString());
		if(groupEntryInfo.getTaxMethod()!=null){
			key.append(SPLIT).append(groupEntryInfo.getTaxMethod().getValue());
		}
		return key.toString();
	}

	/**
	 * 获取测算工作底稿的分组信息Key值
	 * @param recordInfo
	 * @param taxDeclare是否为申报底稿
	 * @return
	 */
	public static String getGroupEntryKey(EstCalculateRecordInfo recordInfo,boolean taxDeclare) {
		// Uses the same layout as the entry-side key: a group G with tax item T gives G_T, or G_T_
		// followed by the method value when a tax method is present.
		StringBuffer key = new StringBuffer();
		String taxItemTypeID = recordInfo.getTaxItemType().getId().toString();
		TaxMethodEnum taxMethod = recordInfo.getTaxMethod();
		// 土地增值税纳申报表取台账的分组规则
		if(taxDeclare && "".equals(taxItemTypeID)){
			taxItemTypeID = "";
			taxMethod = TaxMethodEnum.PRICE;  // 可扣除项目租金按“市场比较法”
		}
		key.append(recordInfo.getRealEstateGroup().getId().toString()).append(SPLIT).append(taxItemTypeID);
		if(taxMethod!=null){
			key.append(SPLIT).append(taxMethod.getValue());
		}
		return key.toString();
	}

	/**
	 * 获取台账底稿Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getAccountKey(EstCalculateRecordInfo recordInfo) {
		// Builds companyId_taxItemTypeId_taxPeriodId_groupId, plus _ and the method value when
		// set. The method is part of the key, so each tax method gets its own ledger draft.
		StringBuffer key = new StringBuffer();
		key.append(recordInfo.getCompany().getId().toString()).append(SPLIT).append(recordInfo.getTaxItemType().getId().toString()).append(SPLIT)
				.append(recordInfo.getTaxPeriod().getId().toString()).append(SPLIT).append(recordInfo.getRealEstateGroup().getId().toString());
		if(recordInfo.getTaxMethod()!=null){
			key.append(SPLIT).append(recordInfo.getTaxMethod().getValue());
		}
		return key.toString();
	}

	/**
	 * 获取申报表底稿Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getTaxDeclareKey(EstCalculateRecordInfo recordInfo) {
		// Builds companyId_taxItemTypeId_taxPeriodId_groupId with no tax method. The price, rent,
		// VAT and land keys all extend this key.
		StringBuffer key = new StringBuffer();
		String taxItemTypeID = recordInfo.getTaxItemType().getId().toString();
		// 土地增值税纳申报表取测算底稿的土地增值税税种
		if("".equals(taxItemTypeID)){
			taxItemTypeID = "";
		}
		key.append(recordInfo.getCompany().getId().toString()).append(SPLIT).append(taxItemTypeID).append(SPLIT).append(recordInfo.getTaxPeriod().getId().toString())
				.append(SPLIT).append(recordInfo.getRealEstateGroup().getId().toString());
		return key.toString();
	}
	
	/**
	 * 获取申报表实际出售的Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getTaxDeclarePriceKey(EstCalculateRecordInfo recordInfo) {
		// Returns null when there is no real estate. The callers treat a null or empty key as
		// nothing to handle.
		if(recordInfo.getRealEstate()==null){
			return null;
		}
		return getTaxDeclareKey(recordInfo) + SPLIT + recordInfo.getRealEstate().getId().toString();
	}

	/**
	 * 获取申报表租金的Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getTaxDeclareRentKey(EstCalculateRecordInfo recordInfo) {
		// Appends the rental estate id and the contract number to the price key. A null contract
		// number shows up as the word null in the key.
		if(recordInfo.getRentalEstate()==null){
			return null;
		}
		return getTaxDeclarePriceKey(recordInfo) + SPLIT + recordInfo.getRentalEstate().getId().toString() + SPLIT + recordInfo.getContractNumber();
	}
	
	/**
	 * 获取申报表增值税可租赁面积的Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getTaxDeclareVatKey(EstCalculateRecordInfo recordInfo) {
		// Same as the rent key but without the contract number, so records of one rental estate
		// under different contracts collapse into one VAT entry.
		if(recordInfo.getRentalEstate()==null){
			return null;
		}
		return getTaxDeclarePriceKey(recordInfo) + SPLIT + recordInfo.getRentalEstate().getId().toString();
	}
	
	/**
	 * 获取申报表土地的的Key值
	 * @param recordInfo
	 * @return
	 */
	public static String getTaxDeclareLandKey(EstCalculateRecordInfo recordInfo) {
		// Returns null when there is no land data. Otherwise the land id is appended to the
		// declaration key.
		if(recordInfo.getLandData()==null){
			return null;
		}
		return getTaxDeclareKey(recordInfo) + SPLIT + recordInfo.getLandData().getId().toString();
	}

	/**
	 * 获取测算错误信息
	 * @param ctx
	 * @param ids 公司ID+期间ID
	 * @return
	 * @throws BOSException
	 */
	public static Map getExceptionNumber(Context ctx,List ids) throws BOSException {
		//获取公司和会计期间信息
		Iterator<Object> lter = ids.iterator();
		// Every id must hold at least two SPLIT-separated parts, or arr[1] throws
		// ArrayIndexOutOfBoundsException.
		Set<String> companyIds = new HashSet<String>();
		Set<String> periodIds = new HashSet<String>();
		while (lter.hasNext()) {
			String id = (String) lter.next();
			String[] arr = id.split(SPLIT);
			String companyID = arr[0];
			String taxPeriodID = arr[1];
			companyIds.add(companyID);
			periodIds.add(taxPeriodID);
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Loads all needed companies in one query and all needed periods in another, instead of
		// one query per id.
		filter.getFilterItems().add(new FilterItemInfo("id", companyIds,CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		CompanyOrgUnitInfo company = null;
		Map<String,CompanyOrgUnitInfo> companyMap = new HashMap<String,CompanyOrgUnitInfo>();
		int size = companyColl.size();
		for(int i = 0;i<size;i++){
			company = companyColl.get(i);
			companyMap.put(company.getId().toString(), company);
		}
		
		view = new EntityViewInfo();
		filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", periodIds,CompareType.INCLUDE));
		view.setFilter(filter);
		PeriodCollection periodColl = PeriodFactory.getLocalInstance(ctx).getPeriodCollection(view);
		PeriodInfo period = null;
		Map<String,PeriodInfo> periodMap = new HashMap<String,PeriodInfo>();
		int size1 = periodColl.size();
		for(int i = 0;i<size1;i++){
			period = periodColl.get(i);
			periodMap.put(period.getId().toString(), period);
		}
		
		Map<String,String> exceptionNumber = new HashMap<String,String>();
		String id = null;
		StringBuffer number = null;
		Iterator it = ids.iterator();
		while(it.hasNext()){
			id = (String) it.next();
			String[] arr = id.split(SPLIT);
			String companyID = arr[0];
			String taxPeriodID = arr[1];
			// Every id must name a company and a period that exist. A missing one leaves null
			// here, and the name or toString call below throws.
			company = companyMap.get(companyID);
			period = periodMap.get(taxPeriodID);
			number = new StringBuffer();
			// Gives, for each input id, a label that combines the company name and the period text
			// in brackets.
			number.append("【");
			number.append(company.getName()).append(",");
			number.append(period.toString());
			number.append("】");
			exceptionNumber.put(id, number.toString());
		}
		return exceptionNumber;
	}
	

	/**
	 * 循环保存并取数和计算底稿
	 * @param ctx
	 * @param accountColl
	 * @param taxDeclareColl
	 * @throws Exception
	 */
	public static void saveAndCalcReport(Context ctx,TaxDraftRecordCollection accountColl,TaxDraftRecordCollection taxDeclareColl) throws Exception{
		//逐张计算保存工作底稿
		TaxDraftRecordInfo reportInfo = null;
		// Ledger drafts are processed before declaration drafts. For each draft: save it under its
		// preset id, load its book, calculate it, put the book back, and update the record by the
		// same id.
		int size = accountColl.size();
		for(int i = 0;i<size;i++){
			reportInfo = accountColl.get(i);
			TaxDraftRecordFactory.getLocalInstance(ctx).save(reportInfo);
			Book book = TDUtils.getReportBook(ctx,reportInfo);
			// Only ledger drafts fetch account data before calculation. Declaration drafts are
			// calculated from their own sheets.
			AccountTakeDataUtil.accountTakeData(ctx, reportInfo, book);
			TDUtils.calculateBook(ctx, reportInfo, book);
			reportInfo.setBook(book);
			TaxDraftRecordFactory.getLocalInstance(ctx).update(new ObjectUuidPK(reportInfo.getId().toString()), reportInfo);
		}
		
		int size1 = taxDeclareColl.size();
		for(int i=0;i<size1;i++){
			reportInfo = taxDeclareColl.get(i);
			TaxDraftRecordFactory.getLocalInstance(ctx).save(reportInfo);
			Book book = TDUtils.getReportBook(ctx, reportInfo);
			TDUtils.calculateBook(ctx, reportInfo, book);
			reportInfo.setBook(book);
			TaxDraftRecordFactory.getLocalInstance(ctx).update(new ObjectUuidPK(reportInfo.getId().toString()), reportInfo);
		}
	}

	/**
	 * 土地增值税生成工作底稿
	 * @param ctx
	 * @param param
	 * @param taxDeclareMap
	 * @param estSheetName
	 * @throws BOSException
	 */
	public static void taxDeclareEstHandle(Context ctx,EstTaxDeclareParam param, Map taxDeclareMap, String estSheetName) throws BOSException {
		// Returns without error when no declaration draft exists for the key. Otherwise it makes
		// template-sheet copies in three passes: rent records, then sales records, then land
		// records. The landKey and priceKey lists stop later passes from repeating what earlier
		// passes covered.
		TaxDraftRecordInfo taxDeclareInfo = (TaxDraftRecordInfo) taxDeclareMap.get(param.getTaxDeclareKey());
		if(taxDeclareInfo==null){
			return ;
		}
		try {
			// 源模板
			Book templateBook = TDUtils.getReportBook(ctx, taxDeclareInfo.getTempletReport());
			Sheet templateSheet = templateBook.getSheet(estSheetName);
			
			Book book = TDUtils.getReportBook(ctx, taxDeclareInfo);
			
			// 土地信息
			Map<String,EstCalculateRecordInfo> taxDeclareLandMap = param.getTaxDeclareLandMap();
			// 实际出售信息
			Map<String,List<EstCalculateRecordInfo>> taxDeclarePriceMap = param.getTaxDeclarePriceMap();
			// 房间信息
			Map<String,EstCalculateRecordInfo> taxDeclareRentMap = param.getTaxDeclareRentMap();
			List landKey = new ArrayList();
			List priceKey = new ArrayList();
			EstCalculateRecordInfo recordInfo = null;
			String key = null;
			int seq = 0;
			// 租金房间出售全部
			Iterator<EstCalculateRecordInfo> iter = taxDeclareRentMap.values().iterator();
			while(iter.hasNext()){
				recordInfo = iter.next();
				seq = copySheet(ctx, estSheetName, templateSheet, book, seq, recordInfo);
				landKey.add(getTaxDeclareLandKey(recordInfo));
				priceKey.add(getTaxDeclarePriceKey(recordInfo));
			}
			
			// 实际出售部分面积(测算无租金面积包含此转让面积)房间出售部分
			List<EstCalculateRecordInfo> recordList = null;
			for(String str : taxDeclarePriceMap.keySet()){
				recordList = taxDeclarePriceMap.get(str);
				for(int i = 0;i<recordList.size();i++){
					recordInfo = recordList.get(i);
					// 无租金面积为0 或者 转让房间没有记录过 创建单个Sheet 页
					if(BigDecimal.ZERO.compareTo(recordInfo.getRentArea()) ==0 || !priceKey.contains(str)){
						seq = copySheet(ctx, estSheetName, templateSheet, book, seq, recordInfo);
						landKey.add(getTaxDeclareLandKey(recordInfo));
					}
				}
			}
			
			// 土地出售
			Iterator<String> keyIter = taxDeclareLandMap.keySet().iterator();
			while(keyIter.hasNext()){
				key = keyIter.next();
				recordInfo = taxDeclareLandMap.get(key);
				// A land record gets a sheet only when an earlier sheet did not already cover its
				// key. This relies on the map keys having the same format as getTaxDeclareLandKey.
				if(!landKey.contains(key)){
					seq = copySheet(ctx, estSheetName, templateSheet, book, seq, recordInfo);
					landKey.add(getTaxDeclareLandKey(recordInfo));
				}
			}
			
			// addSheet appends the copies at the end, and the original template sheet is then
			// removed. If no copies were made, the book simply loses that sheet.
			book.removeSheet(estSheetName);
			taxDeclareInfo.setBook(book);
		} catch (Exception e) {
			logger.error(e);
			throw new BOSException(e);
		}
	}
	
	/**
	 * 增值税预缴表建立工作底稿
	 * @param ctx
	 * @param param
	 * @param taxDeclareMap
	 * @param vatSheetNames
	 * @throws BOSException
	 */
	public static void taxDeclareVatHandle(Context ctx,EstTaxDeclareParam param, Map taxDeclareMap, String[] vatSheetNames) throws BOSException {
		// Returns without error when no declaration draft exists. For each named sheet it makes
		// one copy per VAT map entry, restarting the sequence at 0, then removes that template
		// sheet.
		TaxDraftRecordInfo taxDeclareInfo = (TaxDraftRecordInfo) taxDeclareMap.get(param.getTaxDeclareKey());
		if(taxDeclareInfo==null){
			return ;
		}
		try {
			Book templateBook = TDUtils.getReportBook(ctx, taxDeclareInfo.getTempletReport());
			Book book = TDUtils.getReportBook(ctx, taxDeclareInfo);
			for (int i = 0; i < vatSheetNames.length; i++) {
				Sheet templateSheet = templateBook.getSheet(vatSheetNames[i]);
				EstCalculateRecordInfo recordInfo = null;
				// 可租赁面积
				Map<String,EstCalculateRecordInfo> taxDeclareVatMap = param.getTaxDeclareVatMap();
				int seq = 0;
				Iterator<EstCalculateRecordInfo> iter = taxDeclareVatMap.values().iterator();
				while(iter.hasNext()){
					recordInfo = iter.next();
					seq = copySheet(ctx, vatSheetNames[i], templateSheet, book, seq, recordInfo);
				}
				book.removeSheet(vatSheetNames[i]);
			}
			taxDeclareInfo.setBook(book);
		} catch (Exception e) {
			logger.error(e);
			throw new BOSException(e);
		}
	}

	/**
	 * 工作底稿拷贝Sheet页
	 * @param ctx
	 * @param sheetName
	 * @param templateSheet
	 * @param book
	 * @param seq
	 * @param recordInfo
	 * @return
	 */
	private static int copySheet(Context ctx, String sheetName, Sheet templateSheet, Book book, int seq,
			EstCalculateRecordInfo recordInfo) {
		// A missing template sheet adds nothing and returns seq unchanged. Otherwise the copy is
		// named sheetName + seq, so seq 0 gives a sheet ending in 0, and the method returns 1.
		if (templateSheet == null) {
			return seq;
		}
		Sheet sheet = new Sheet(book, sheetName + seq);
		seq++;
		// Copies the template before filling it, so the formulas are written onto the new sheet
		// and the template is left as it was.
		sheet.copySheetFrom(templateSheet);
		TDUtils.fillFormula(ctx, sheet, recordInfo); // 测算表数据
		book.addSheet(sheet);
		return seq;
	}
}
