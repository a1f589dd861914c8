/*
 * Creates or refreshes stored KPI values for the KPIs linked to an update schema, across the
 * schema's related companies, for one date or a range of dates. batchCreateKpi reloads each linked
 * KPI and finds that KPI and its direct children in those companies. It then steps through dates
 * according to the KPI's time type. Each date becomes a time text; the value stored under that
 * text is either updated or added, with its formula result, warning status, reference values and
 * warning parameters. The two reference-group maps are instance state that initRefGroupIdToName
 * replaces before each KPI is computed, so they always hold the groups of the company processed
 * last.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPIValue;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IKPIWarnParam;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueCollection;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaCollection;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupInfo;
import com.dornemex.eas.sem.mp.formulaservice.timeservice.KPITimeHandle;
import com.dornemex.eas.sem.mp.util.CreateRandomString;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * The two public entry points are batchCreateKpi, for all KPIs of a schema, and singleCreateKpi,
 * for one KPI on one date; both end in newKpiValue or updateKpiValue.
 */
public class KPIAutoCreateKpiHandler implements KPIAutoCreateInterface {
	Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIAutoCreateKpiHandler");
	/**
	 * Maps reference-group id to name for the company given to the latest initRefGroupIdToName
	 * call; it is a new map on every call.
	 */
	private HashMap refGroupIdToName;
	/**
	 * Reverse of the id-to-name map, read by convertNameToId; if two groups share a name,
	 * HashMap.put keeps the one read last.
	 */
	private HashMap refGroupNameToId;
	protected static final String RES = "com.dornemex.eas.sem.mp.MPResource";
 

	/**
	 * Returns quietly, after logging, when the schema is null, has no related company or has no
	 * linked KPI. Per-KPI load failures are logged and that KPI is skipped.
	 */
	public void batchCreateKpi(Context ctx, UpdateSchemaInfo updateInfo) {//批量创建指标 
		UpdateSchemaInfo updateSchemaInfo = updateInfo;
		if (updateSchemaInfo == null) {
			logger.info("In the createOrUpdateKPI() updateSchemaInfo is null!");
			return;
		}
		String updateAction = updateSchemaInfo.getActionType();
		boolean isManual = false; // 表示方案执行的方式
		// Only the action "MenuCreateKpi" counts as manual; any other action, null included, is
		// treated as a background run that always computes for today.
		if ("MenuCreateKpi".equals(updateAction)) {
			isManual = true;
		}else{
			// 如果是后台执行。标识为backSche
			if (ctx != null) {
				// Flags the context under the key "caclType" as a scheduled background run; the
				// key and value are used as spelled here.
				ctx.put("caclType", "backSche");
			}
		}
		
		 //指标计算方案与指标的关联表
		UpdateSchemaKPIRelaCollection updateSchemaKPIRelaCollection = updateInfo.getSolutionRela(); 
		//方案关联的组织
		List companyIDs = getRelaCompany(ctx, updateInfo); 

		// getRelaCompany returns an empty list, not null, when its query fails, so a query error
		// also ends the run here.
		if (companyIDs == null || companyIDs.size() <= 0) {
			logger.info(" batchCreateKpi , getRelaCompany is null ");
			return;
		}
		if (updateSchemaKPIRelaCollection == null
				|| updateSchemaKPIRelaCollection.size() <= 0) {
			logger.info("In the KPIHandle,createOrUpdateKPI(),the updateSchemaKPIRelaCollection is null or size <= 0");
			return;
		}
		
		if (companyIDs == null || companyIDs.size() <=0) {
			logger.info("In the KPIHandle,createOrUpdateKPI(),the updateSchemaCompanyCols is null or size <= 0");
			return;
		}

		// The selector pulls in the reference values, current warning status and warning
		// parameters, which the value computation later reads from the KPI.
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("refValue.*"));
		sc.add(new SelectorItemInfo("currentWarnStatus.*"));
		sc.add(new SelectorItemInfo("warnParam.*"));
		
		Date beginPeriod = null;
		Date endPeriod = null;
		KPIInfo kpiInfo = null;
		KPICollection kpiCols = null;
		int size = updateSchemaKPIRelaCollection.size();
		for (int i = 0; i < size; i++) {
			// 从数据库重新取值
			KPIInfo tempKpiInfo = updateSchemaKPIRelaCollection.get(i).getKPI();
			try {
				// The KPI from the relation is replaced by a fresh read, so formulas and warning
				// settings come from the database.
				kpiInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(
						new ObjectUuidPK(tempKpiInfo.getId()), sc);
			} catch (Exception e) {
				logger.info(" get kpi error");
				e.printStackTrace();
			}

			if (kpiInfo == null) {
				continue;
			}
			KPITimeTypeEnum timeTypeEnum = kpiInfo.getTimeType();
			beginPeriod = updateInfo.getBeginPeriod();
			endPeriod = updateInfo.getEndPeriod();
			// 获取该指标及其下级在方案关联组织中已存在的指标
			kpiCols = getExistKpiInfo(ctx, kpiInfo.getId().toString(),
					companyIDs);
			// Manual runs with both dates step through the range; with only one date they compute
			// for that single date, preferring the begin date.
			if (isManual) {
				// 判断是否选择了日期范围
				if (beginPeriod != null && endPeriod != null) {
					// 根据时间类型比较
					if (KPITimeTypeEnum.day.equals(timeTypeEnum)) {
						autoCreateKpi_day(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else if (KPITimeTypeEnum.month.equals(timeTypeEnum)) {
						autoCreateKpi_month(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else if (KPITimeTypeEnum.week.equals(timeTypeEnum)) {
						autoCreateKpi_week(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else if (KPITimeTypeEnum.halfYear.equals(timeTypeEnum)) {
						autoCreateKpi_halfyear(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else if (KPITimeTypeEnum.season.equals(timeTypeEnum)) {
						autoCreateKpi_season(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else if (KPITimeTypeEnum.year.equals(timeTypeEnum)) {
						autoCreateKpi_year(ctx, kpiCols, timeTypeEnum,
								beginPeriod, endPeriod);
					} else {
						// A time type with no range handler is logged, and nothing is created for
						// this KPI.
						logger.info("batchCreateKpi() the timeType is:"
								+ timeTypeEnum);
					}
				} else if (beginPeriod != null) { // 如果只选择了开始时间
					autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
				} else { // 其他都为 结束时间
					autoCreateKpi(ctx, kpiCols, timeTypeEnum, endPeriod);
				}
			} else {
				autoCreateKpi(ctx, kpiCols, timeTypeEnum, new Date());
			}

		}
	} 
 

	/**
	 * Turns one date into a time text and hands the whole KPI collection to the overload below. An
	 * exception there is logged here, so a failing date does not stop the range loops in the
	 * callers.
	 */
	private void autoCreateKpi(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeType, Date time) {
		if (kpiCols == null || kpiCols.size() <= 0) {
			return;
		}
		/**
		 * 先获取timeText 对于存在的指标则更新。 对于不存在的指标则新建
		 */
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		// Together with the KPI id, this text is the key getExistKpiValue searches for, so dates
		// that give the same text share one value record.
		String timeText = KPITimeHandle.getTimeText(timeType, calendar);
		try {
			autoCreateKpi(ctx, kpiCols, timeType, time, timeText);
		}catch (Exception e) {
			logger.info("autoCreateKpi kpiCols is null or size <= 0");
			e.printStackTrace();
		}
	}

	/**
	 * Processes the KPIs in order; the first KPI whose computation fails ends the loop with a
	 * BOSException, leaving later KPIs in the collection uncomputed for this date.
	 */
	private void autoCreateKpi(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeType, Date date, String timeText) throws EASBizException, BOSException {
		if (kpiCols == null || kpiCols.size() <= 0) {
			return;
		}

		KPIInfo kpiInfo = null;
		KPIValueInfo kpiValueInfo = null;

		int size = kpiCols.size();
			for (int i = 0; i < size; i++) {
				try {
				kpiInfo = kpiCols.get(i);
				// The reference-group maps must belong to this KPI's company before its value is
				// built, so they are rebuilt on every iteration.
				initRefGroupIdToName(ctx, kpiInfo.getPartFI());
				// An existing value for this period is recomputed in place; otherwise a new value
				// record is added.
				kpiValueInfo = getExistKpiValue(ctx, kpiInfo, timeText);
				if (kpiValueInfo != null) {
					updateKpiValue(ctx, kpiInfo, kpiValueInfo, timeType, date);
				} else {
					newKpiValue(ctx, kpiInfo, timeType, date, timeText);
				}
			} catch (Exception e) {
				throw new BOSException("autoCreateKpi exception..");
			} 
		}
	}

	/**
	 * Computes the KPI formula, and if it yields a result, inserts a new value record and then its
	 * reference and warning entries.
	 */
	private void newKpiValue(Context ctx, KPIInfo kpiInfo,
			KPITimeTypeEnum timeType, Date date, String timeText)
			throws EASBizException, BOSException {
		// The same parameter map is passed on to newKPIValueEntries, so reference formulas are
		// evaluated for the same date, company and inclusion flags as the main formula.
		Map params = new HashMap();
		params.put("bizDate", date);
		params.put("timeType", timeType);
		params.put("company", kpiInfo.getCompany());
		params.put("IncludePosted", kpiInfo.isIsUnpassedVoucherIncluded());
		params.put("IncludeLeaf", kpiInfo.isIsDetailItemBalanceInclude());
		params.put("IncludeSub", kpiInfo.isIsSubItemBalanceInclude());
		BigDecimal formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(
				kpiInfo.getFormula(), params);
		// A null formula result means no record and no entries are written for this period.
		if (formulaValue == null) {
			logger.info(kpiInfo.getName() + ":formula config error!");
			return;
		}
		
		// 给KPIValueInfo设置值
		KPIValueInfo valueInfo = new KPIValueInfo();
		valueInfo.setBizDate(date);
		valueInfo.setId(null);
		
		// Creation and last-update time share one timestamp, while last-compute time comes from a
		// second getTime call. Both are cut to whole seconds, so they can differ by one second
		// across a boundary.
		Timestamp tempTime = getTime();
		valueInfo.setCreateTime(tempTime);
		valueInfo.setLastUpdateTime(tempTime);
		valueInfo.setLastComputeTime(getTime());
		// One random string serves as both number and long number.
		String tempNumber = CreateRandomString.getRandomString() ;
		valueInfo.setNumber(tempNumber);
		valueInfo.setLongnumber(tempNumber);
		valueInfo.setTimeText(timeText);
		valueInfo.setKpi(kpiInfo); 
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Name and display name are filled for each of the three locales L1, L2 and L3 from the
		// same calendar date.
		String tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils
				.getLocale("L1"));
		
		valueInfo.setName(tempDisplayName, LocaleUtils.getLocale("L1"));
		valueInfo.setDisplayName(tempDisplayName, LocaleUtils.getLocale("L1"));
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils
				.getLocale("L2"));
		valueInfo.setName(tempDisplayName, LocaleUtils.getLocale("L2"));
		valueInfo.setDisplayName(tempDisplayName, LocaleUtils.getLocale("L2"));
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils
				.getLocale("L3"));
		valueInfo.setDisplayName(tempDisplayName, LocaleUtils.getLocale("L3"));
		valueInfo.setName(tempDisplayName, LocaleUtils.getLocale("L3"));
		valueInfo.setKpiValue(formulaValue);
	     
		KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
		// The warning status is evaluated only for warnable KPIs; otherwise any status is cleared.
		if (kpiInfo.isIsWarnable() ) {
			setKpiValueCurrentWarn(ctx, kpiInfo, valueInfo, tempWarnCols);
		} else {
			valueInfo.setCurrentWarnStatus(null);
		}

		// The stored record is read back by its key so the entries below are linked to the
		// persisted value.
		IObjectPK newValuePk = KPIValueFactory.getLocalInstance(ctx).addnew(
				valueInfo);
		KPIValueInfo newValueInfo = KPIValueFactory.getLocalInstance(ctx)
				.getKPIValueInfo(newValuePk);
		newKPIValueEntries(ctx, kpiInfo, newValueInfo, params);
	}

	/**
	 * Recomputes an existing value: sets the new result and warning status, saves it, then
	 * replaces all its entries. A null formula result leaves the record and its entries untouched.
	 */
	private void updateKpiValue(Context ctx, KPIInfo kpiInfo,
			KPIValueInfo valueInfo, KPITimeTypeEnum timeType, Date date) throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("bizDate", date);
		params.put("timeType", timeType);
		params.put("company", kpiInfo.getCompany());
		params.put("IncludePosted", kpiInfo.isIsUnpassedVoucherIncluded());
		params.put("IncludeLeaf", kpiInfo.isIsDetailItemBalanceInclude());
		params.put("IncludeSub", kpiInfo.isIsSubItemBalanceInclude());
		BigDecimal formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(
				kpiInfo.getFormula(), params);

		if (null == formulaValue) {
			logger.info(kpiInfo.getName() + ":formula config error!");
			return;
		}
		
	 
		valueInfo.setKpiValue(formulaValue);
		if (kpiInfo.isIsWarnable() ) {
			setKpiValueCurrentWarn(ctx, kpiInfo, valueInfo, kpiInfo.getWarnParam());
		} else {
			valueInfo.setCurrentWarnStatus(null);
		}

		// The record is saved before its entries are removed, so the value and status are already
		// current when the entries are rebuilt.
		KPIValueFactory.getLocalInstance(ctx).update(
				new ObjectUuidPK(valueInfo.getId().toString()), valueInfo);
		/**
		 * 先删除原有的集合
		 */
		String tempKpiValueId = valueInfo.getId().toString();
		// Without this delete, every refresh would add a second set of warning and reference
		// entries to the same value.
		deleteCollection(ctx, tempKpiValueId);

		newKPIValueEntries(ctx, kpiInfo, valueInfo, params);
	}

	/**
	 * Writes one reference entry per KPI reference definition, then one warning-parameter entry
	 * per KPI warning definition. Reference entries are written first because warning formulas
	 * read their computed values from tempCols. Any failure is rethrown as a BOSException.
	 */
	private void newKPIValueEntries(Context ctx, KPIInfo kpiInfo,
			KPIValueInfo valueInfo, Map params) throws  BOSException {
		try {
			BigDecimal formulaValue = null;
			KPIRefStandardValueNewCollection standardValueCols = kpiInfo
					.getRefValue();
			IKPIValueRefStandardValue iREF = KPIValueRefStandardValueFactory
					.getLocalInstance(ctx);
			KPIValueRefStandardValueCollection tempCols = new KPIValueRefStandardValueCollection();
			for (int i = 0; i < standardValueCols.size(); i++) {
				KPIValueRefStandardValueInfo rfsInfo = new KPIValueRefStandardValueInfo();
				KPIRefStandardValueNewInfo svn = standardValueCols.get(i);
				// When a definition has no formula, the entry is still added, with no computed
				// reference value.
				if (null != svn.getRefValue()) {
					formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(
							svn.getRefValue(), params);
					rfsInfo.setRefValue(formulaValue);
				}
	 
				rfsInfo.setRefParam(svn.getRefValue());
				rfsInfo.setKPIValue(valueInfo);
				rfsInfo.setRefGroup(svn.getRefGroup());
				iREF.addnew(rfsInfo);
				// tempCols keeps the computed entries in memory so execParamValue can look them up
				// by reference-group id without another query.
				tempCols.add(rfsInfo);
			}
			KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
			IKPIWarnParam iWarnparam = KPIWarnParamFactory
					.getLocalInstance(ctx);
			for (int i = 0; i < tempWarnCols.size(); i++) {
				KPIWarnParamNewInfo wpnf = tempWarnCols.get(i);
				KPIWarnParamInfo warnParamInfo = new KPIWarnParamInfo();
				warnParamInfo.setEdgeParam(wpnf.getEdgeParam());
				warnParamInfo.setWarnGroup(wpnf.getWarnGroup());
				warnParamInfo.setWarnSchema(wpnf.getWarnSchema());
				warnParamInfo.setParamValue(wpnf.getParamValue());
	 
				// The current value is evaluated only when the definition has a formula; otherwise
				// it stays unset.
				if (null != wpnf.getParamValue()) {
					formulaValue = calculateWarnParamCurrentValue(tempCols,
							wpnf.getParamValue());
					warnParamInfo.setCurrentValue(formulaValue);
				}

				warnParamInfo.setKpiValue(valueInfo);
				iWarnparam.addnew(warnParamInfo);
			}
		} catch(Exception e) {
			throw new BOSException("newKPIValueEntries exception");
		}
	}

	/**
	 * @description 获取kpi最近一次的实际值
	 * @return KPIValueInfo
	 * @throws BOSException
	 */
	private KPIValueInfo getFirstKPIValue(Context ctx, KPIInfo kpiInfo)
			throws BOSException {
		if (kpiInfo == null) {
			return null;
		}

		IKPIValue kpiValue = KPIValueFactory.getLocalInstance(ctx);
		EntityViewInfo ev = new EntityViewInfo();
		SelectorItemCollection selector = ev.getSelector();
		selector.add("*");
		selector.add("warnparam.*");
		selector.add("warnparam.warnGroup.*");
		selector.add("currentWarnStatus.*");
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("kpi.id", kpiInfo.getId().toString()));
		ev.setFilter(filter);
		SorterItemInfo sorterInfo = new SorterItemInfo("bizDate");
		sorterInfo.setSortType(SortType.DESCEND);
		ev.getSorter().add(sorterInfo);
		KPIValueCollection cols = kpiValue.getKPIValueCollection(ev);
		if (cols == null || cols.size() <= 0) {
			return null;
		}

		return cols.get(0);
	}

	/**
	 * Builds a filter with a hand-written mask. For companies A, B and C the items are #0 id, #1
	 * parent.id, #2 A, #3 B and #4 C, and the mask becomes " (#0 or #1) and ( #2  or #3 or #4 ) ".
	 * batchCreateKpi passes only non-empty lists, so #2 is always present.
	 */
	private KPICollection getExistKpiInfo(Context ctx, String parentId,
			List companyIDs) {
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.*"));
		view.getSelector().add(new SelectorItemInfo("refValue.*"));
		view.getSelector().add(new SelectorItemInfo("currentWarnStatus.*"));
		StringBuffer mask = new StringBuffer();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", parentId));
		filter.getFilterItems().add(new FilterItemInfo("parent.id", parentId));
		mask.append(" (#0 or #1) and (");
		Iterator ite = companyIDs.iterator();
		if (ite.hasNext()) {
			filter.getFilterItems().add(
					new FilterItemInfo("partFI.id", ite.next().toString()));
			mask.append(" #2 ");
		}
		// Numbering starts at 3 because #0 to #2 are already taken by the id, parent and first
		// company items.
		int i = 3;
		for (; ite.hasNext();) {
			filter.getFilterItems().add(
					new FilterItemInfo("partFI.id", ite.next().toString()));
			mask.append(" or #").append(i++);
		}
		mask.append(" ) ");
		filter.setMaskString(mask.toString());
		view.setFilter(filter);
		// Results come ordered by company long number ascending, so KPIs are computed in company
		// order.
		SorterItemInfo sorterInfo = new SorterItemInfo("partFI.longNumber");
		sorterInfo.setSortType(SortType.ASCEND);
		view.getSorter().add(sorterInfo);
		KPICollection cols = null;
		try {
			cols = KPIFactory.getLocalInstance(ctx).getKPICollection(view);
		} catch (BOSException e) {
			logger.info("getExistKpiInfo error!");
			e.printStackTrace();
		}

		return cols;
	}

	/**
	 * Looks up a value by KPI id and time text and returns the first match. A failed query is
	 * logged and returns null, which makes the caller add a new value.
	 */
	private KPIValueInfo getExistKpiValue(Context ctx, KPIInfo kpiInfo,
			String timeText) {
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection sc = view.getSelector();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("warnparam.*"));
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("kpi.id", kpiInfo.getId().toString()));
		filter.getFilterItems().add(new FilterItemInfo("timeText", timeText));
		view.setFilter(filter);
		KPIValueInfo kpiValueInfo = null;
		KPIValueCollection cols = null;
		try {
			cols = KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection(
					view);
		} catch (BOSException e) {
			logger.info("getExistKpiValue error!");
			e.printStackTrace();
		}

		if (cols != null && cols.size() > 0) {
			kpiValueInfo = cols.get(0);
		}
		return kpiValueInfo;
	}

	/**
	 * Runs once per day with both ends included. The comparison includes the time of day: begin
	 * Jan 1 10:00 and end Jan 3 09:00 give runs on Jan 1 and Jan 2 only.
	 */
	private void autoCreateKpi_day(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		while (beginPeriod.compareTo(endPeriod) <= 0) {
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.DAY_OF_MONTH, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}

	private void autoCreateKpi_month(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		// Adding zero months leaves both dates as they were.
		calendarBegin.add(Calendar.MONTH, 0);

		calendarEnd.setTime(endPeriod);
		calendarEnd.add(Calendar.MONTH, 0);

		beginPeriod = calendarBegin.getTime();
		endPeriod = calendarEnd.getTime();
		// Months are compared as year*12+month. For example Nov 2023 to Feb 2024 gives 24286 to
		// 24289, so four runs.
		while (calendarBegin.get(Calendar.YEAR) * 12 + calendarBegin.get(Calendar.MONTH) <= calendarEnd
				.get(Calendar.YEAR) * 12 + calendarEnd.get(Calendar.MONTH)) {
			// Each step adds one month to the previous result, so a clamped day persists. For
			// example Jan 31 becomes Feb 28, then Mar 28. The end date's month is inclusive, so
			// the last run may fall after the end date itself (Mar 28 for an end of Mar 15).
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.MONTH, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}

	/**
	 * Steps one week at a time from the begin date. The end date is first moved forward to the
	 * last day of its week.
	 */
	private void autoCreateKpi_week(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		int weekBegin = calendarBegin.get(Calendar.WEEK_OF_YEAR);
		int weekEnd = calendarEnd.get(Calendar.WEEK_OF_YEAR);
		// Days to the end of the week are (firstDayOfWeek + 6 - dayOfWeek) % 7. With Sunday first
		// (1) and a Wednesday (4) that is 3, giving Saturday; with Monday first (2) it is 4,
		// giving Sunday.
		calendarEnd.add(Calendar.DAY_OF_MONTH, (calendarEnd.getFirstDayOfWeek() + 6 - calendarEnd
				.get(Calendar.DAY_OF_WEEK)) % 7);
		endPeriod = calendarEnd.getTime();
		// The loop stops when the date passes the last day of the end date's week.
		while (beginPeriod.compareTo(endPeriod) <= 0) {
			// 每次前进一周
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.WEEK_OF_YEAR, 1);
			beginPeriod = calendarBegin.getTime();
			weekBegin++;
		}
	}

	/**
	 * Steps three months at a time from the begin date, for as many runs as there are quarters
	 * between the two dates.
	 */
	private void autoCreateKpi_season(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		// getSeason returns 1 to 4, so year*4+quarter counts up without gaps: Q4 2023 is 8096 and
		// Q1 2024 is 8097.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 4
				+ getSeason(calendarBegin.get(Calendar.MONTH));
		int endSeason = calendarEnd.get(Calendar.YEAR) * 4
				+ getSeason(calendarEnd.get(Calendar.MONTH));
		// The number of runs comes from year-qualified quarter numbers, not dates. For example, begin in February
		// and end in November gives quarters 1 to 4, so runs for Feb, May, Aug and Nov.
		while (beginSeason <= endSeason) {
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			calendarBegin.add(Calendar.MONTH, 3);
			beginPeriod = calendarBegin.getTime();
		}
	}

	private void autoCreateKpi_halfyear(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		// Half-years are numbered together with the year. Each run steps six months from the
		// begin date until the end date's half-year has been passed.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 2 + calendarBegin.get(Calendar.MONTH) / 6;
		int endSeason = calendarEnd.get(Calendar.YEAR) * 2 + calendarEnd.get(Calendar.MONTH) / 6;
		while (beginSeason <= endSeason) {
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			calendarBegin.add(Calendar.MONTH, 6);
			beginPeriod = calendarBegin.getTime();
		}
	}

	/**
	 * Begin Jun 2022 and end Feb 2024 give runs for Jun 2022, Jun 2023 and Jun 2024; the last of
	 * these falls after the end date itself.
	 */
	private void autoCreateKpi_year(Context ctx, KPICollection kpiCols,
			KPITimeTypeEnum timeTypeEnum, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarBegin.add(Calendar.YEAR, 0);
		beginPeriod = calendarBegin.getTime();
		calendarEnd.setTime(endPeriod);
		calendarEnd.add(Calendar.YEAR, 0);
		endPeriod = calendarEnd.getTime();
		// This steps one year at a time with the end date's year inclusive. Adding zero years above
		// leaves both dates unchanged.
		while (calendarBegin.get(Calendar.YEAR) <= calendarEnd.get(Calendar.YEAR)) {
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.YEAR, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}


	/**
	 * 获取方案关联的组织
	 * 
	 * @param ctx
	 * @param updateInfo
	 * @return List
	 */
	private List getRelaCompany(Context ctx, UpdateSchemaInfo updateInfo) {
		StringBuffer sele = new StringBuffer();
		sele.append(" select t1.fid,t1.flongnumber from t_org_company t1 ");
		sele.append(" inner join T_MP_UpdateSchemaCompanyRela t2 on t1.fid=t2.FPARTID ");
		sele.append(" where t2.FSchemaID=? ");
		sele.append(" order by t1.flongnumber asc ");
		ArrayList companys = new ArrayList();
		IRowSet rowSet = null;
		try {
			rowSet = DbUtil.executeQuery(ctx, sele.toString(),
					new String[] { updateInfo.getId().toString() });
			if (rowSet != null ) {
				while (rowSet.next()) {
					companys.add(rowSet.getString("fid"));
				}
			}
		} catch (Exception e) {
			logger.info(" get getRelaCompany error !");
			e.printStackTrace();
		}

		return companys;
	}

	/**
	 * Picks the warning group for a value by evaluating the KPI's warning formula once per group,
	 * in ascending priority order, and stores the first group whose result is true. A null
	 * parameter list leaves the status unchanged.
	 */
	private void setKpiValueCurrentWarn(Context ctx, KPIInfo kpiInfo,
			KPIValueInfo valueInfo, KPIWarnParamNewCollection params)
			throws BOSException, EASBizException {
		if (params == null) {
			return;
		}
		if (params != null) {
			BigDecimal kpiValue = valueInfo.getKpiValue();
			HashMap paramsMap = new HashMap();
			int paramCount = params.size();
			for (int i = 0; i < paramCount; ++i) {
				KPIWarnParamNewInfo paramInfo = params.get(i);
				// The key joins edge-parameter id and group id, which is how formula tokens are
				// looked up below. The values are the current values held on the KPI's own warning
				// definitions, because the value's own entries are written only after this runs.
				paramsMap.put((paramInfo.getEdgeParam().getId().toString()
						+ paramInfo.getWarnGroup().getId().toString()),
						paramInfo.getCurrentValue());
			}

			/**
			 * 先获取预警方案的公式。
			 */
			String egFormula = " " + kpiInfo.getCurrentWarnStatus().getFormula();
			IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
			EntityViewInfo wgevi = new EntityViewInfo();
			SorterItemInfo sort = new SorterItemInfo("periority");
			sort.setSortType(SortType.ASCEND);
			wgevi.getSorter().add(sort);

			// All warning groups are read without a filter, so every group is a candidate.
			WarnGroupCollection wgs = warnGroup.getWarnGroupCollection(wgevi);
			int i;

			WarnGroupInfo wgInfo;
			if (wgs != null) {
				int wgCount = wgs.size();
				// With groups P1, P2 and P3, only P1 and P2 are tested. If neither is true, the
				// loop ends with i at 2 and P3 is chosen. A single group is chosen without
				// evaluation.
				for (i = 0; i < wgCount - 1; ++i) { // 最后一个分组不做判断，前面都不满足时即取最后一个
					wgInfo = wgs.get(i);
					StringTokenizer st = new StringTokenizer(egFormula, "$");
					StringBuffer scriptFormula = new StringBuffer();
					boolean flag = true;
					String token;
					while (st.hasMoreTokens()) {
						if (flag) {
							scriptFormula.append(st.nextToken());
						} else {
							token = st.nextToken();
							// CURRENTVALUE, in any case, is replaced by the computed KPI value.
							// Any other token is an edge-parameter id; the current group's id is
							// appended to form the map key, and a missing key is written as the
							// text "null".
							if (token.equalsIgnoreCase("CURRENTVALUE")) {
								scriptFormula.append(kpiValue);
							} else {
								
								token = token + wgInfo.getId().toString();
								BigDecimal paramValue = (BigDecimal) paramsMap
										.get(token);
								scriptFormula.append(paramValue);
							}
						}
						flag = !flag;
					}
					// The script result is cast to Boolean, so the formula must evaluate to true
					// or false.
					boolean result = ((Boolean) ScriptUtil.evalExpr(
							scriptFormula.toString(), null)).booleanValue();
					if (result) {
						break;
					}
				}
				// This is false only when no warning group exists, and then no status is set.
				if (i < wgCount) {
					valueInfo.setCurrentWarnStatus(wgs.get(i));
				}
			}
		}
	}

	/**
	 * Reloads a warning parameter by id together with its warning group and edge parameter; a null
	 * argument returns null.
	 */
	private KPIWarnParamInfo getKPIWarnParamInfo(Context ctx,
			KPIWarnParamInfo warnParamInfo) throws EASBizException, BOSException {
		if (warnParamInfo == null) {
			return null;
		}
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("warnGroup.*"));
		sc.add(new SelectorItemInfo("edgeParam.*"));
		return KPIWarnParamFactory.getLocalInstance(ctx)
				.getKPIWarnParamInfo(
						new ObjectUuidPK(warnParamInfo.getId()), sc);
	}

	/**
	 * @description 获取时间，并且为时间的毫秒为0
	 * @return Timestamp
	 */
	private Timestamp getTime() {
		Date date = new Date();
		long time = date.getTime();
		Calendar d = Calendar.getInstance();
		d.setTime(new Timestamp(time));
		d.set(Calendar.MILLISECOND, 0);
		Timestamp createtime = new Timestamp(d.getTime().getTime());
		return createtime;
	}

	/**
	 * @description 获取季度
	 * @param month
	 * @return int
	 */
	private int getSeason(int month) { // 按自然月计算
		int season = 1;
		switch (month) { // 三个月一季度，第一季度 1,2,3 第二季度 4,5,6 第三季度
									// 7,8,9 第四季度
									// 10,11,12
		case 0:
			season = 1;
			break;
		case 1:
			season = 1;
			break;
		case 2:
			season = 1;
			break;
		case 3:
			season = 2;
			break;
		case 4:
			season = 2;
			break;
		case 5:
			season = 2;
			break;
		case 6:
			season = 3;
			break;
		case 7:
			season = 3;
			break;
		case 8:
			season = 3;
			break;
		case 9:
			season = 4;
			break;
		case 10:
			season = 4;
			break;
		case 11:
			season = 4;
			break;
		default:
			season = 1;
			break;
		}
		return season;
	}
	
	/**
	 * @description 对单个kpi进行实时计算
	 * @param kpiInfo
	 */
	public void singleCreateKpi(Context ctx, KPIInfo kpiInfo, Date date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			String timeText = KPITimeHandle.getTimeText(kpiInfo.getTimeType(),
					calendar);
			KPIValueInfo kpiValueInfo = getExistKpiValue(ctx, kpiInfo, timeText);
			initRefGroupIdToName(ctx, kpiInfo.getPartFI()); // 指标组件赋值
			if (kpiValueInfo != null) { // 执行更新
				updateKpiValue(ctx, kpiInfo, kpiValueInfo, kpiInfo.getTimeType(), date);
			} else { // 执行添加
				newKpiValue(ctx, kpiInfo, kpiInfo.getTimeType(), date, timeText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills both maps with the reference groups of the given company. The maps are replaced first,
	 * so groups from a previously processed company never remain.
	 */
	private void initRefGroupIdToName(Context ctx, OrgUnitInfo company)
			throws BOSException {
		this.refGroupIdToName = new HashMap();
		this.refGroupNameToId = new HashMap();
		IRefGroup refGroup = RefGroupFactory.getLocalInstance(ctx);
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("partFI.id", company.getId().toString()));
		evi.setFilter(filter);
		RefGroupCollection refGroupInfos = refGroup.getRefGroupCollection(evi);
		int count = refGroupInfos.size();
		for (int i = 0; i < count; ++i) {
			RefGroupInfo refGroupInfo = refGroupInfos.get(i);
			this.refGroupIdToName.put(refGroupInfo.getId().toString(),
					refGroupInfo.getName());
			this.refGroupNameToId.put(refGroupInfo.getName(), refGroupInfo
					.getId().toString());
		}
	}

	/**
	 * Replaces each $name$ with $id$ using the name-to-id map, and a name with no match becomes
	 * $null$. The space added in front, and removed again at the end, keeps a leading "$" from
	 * shifting tokens: "$Target$*2" becomes "$<id of Target>$*2".
	 */
	private StringBuffer convertNameToId(String nameFormula) {
		StringTokenizer st = new StringTokenizer(" " + nameFormula, "$");
		StringBuffer formulaBuffer = new StringBuffer();
		boolean flag = true;
		while (st.hasMoreTokens()) {
			if (flag) {
				formulaBuffer.append(st.nextToken());
			} else {
				formulaBuffer.append("$");
				formulaBuffer.append(this.refGroupNameToId.get(st.nextToken()));
				formulaBuffer.append("$");
			}
			flag = !flag;
		}
		formulaBuffer = formulaBuffer.deleteCharAt(0);
		return formulaBuffer;
	}

	
	/**
	 * Evaluates a warning parameter's formula against the reference values computed for the same
	 * KPI value.
	 */
	private BigDecimal calculateWarnParamCurrentValue(
			KPIValueRefStandardValueCollection tempCols, String ParamValue)
			throws BOSException {
		return execParamValue(tempCols, ParamValue);
	}

	/**
	 * Substitutes each $refGroupId$ with the computed reference value of the entry for that group,
	 * then evaluates the expression. With group g1 valued 100, "$g1$*0.9" becomes " 100*0.9", and
	 * the result is turned into a BigDecimal through its string form.
	 */
	private BigDecimal execParamValue(
			KPIValueRefStandardValueCollection tempCols, String paramValue)
			throws BOSException {
		paramValue = " " + paramValue;
		StringTokenizer st = new StringTokenizer(paramValue, "$");
		StringBuffer formula = new StringBuffer();
		boolean flag = true;
		BigDecimal value = null;
		while (st.hasMoreTokens()) {
			if (flag) {
				formula.append(st.nextToken());
			} else {
				String refGroupId = st.nextToken();
				value = null;
				Iterator it = tempCols.iterator();
				while (it.hasNext()) {
					KPIValueRefStandardValueInfo refValue = (KPIValueRefStandardValueInfo) it
							.next();
					// Ids are compared ignoring case, and if several entries match the last one
					// wins.
					if (refValue.getRefGroup().getId().toString()
							.equalsIgnoreCase(refGroupId)) {
						value = refValue.getRefValue();
					}
				}
				// When no entry matches, or its value is null, nothing is appended at that
				// position in the expression.
				if (value != null) {
					formula.append(value);
				}
			}
			flag = !flag;
		}

		BigDecimal currentValue = null;
		try {
			currentValue = new BigDecimal(ScriptUtil.evalExpr(formula.toString(), null).toString());
		} catch (Exception e) {
			// An evaluation error, or a result that is not a number, is rethrown as a
			// BOSException.
			throw new BOSException(getClass() + " execParamValue exceptin");
		}
		
		return currentValue;
	}

	/**
	 * @description 删除指标值下的预警参数和参考值分录
	 * @param ctx
	 * @param kpiValueID
	 */
	private void deleteCollection(Context ctx, String kpiValueID) throws BOSException {
		try{
			String sql = "delete from T_MP_KPIWarnParam where fkpiValue=?";
			DbUtil.execute(ctx, sql, new String[]{kpiValueID});
			sql = "delete from T_MP_KPIValueRefStandardValue where fkpiValueid=?";
			DbUtil.execute(ctx, sql, new String[]{kpiValueID});
		}catch (Exception e) {
			throw new BOSException("delete exception");
		}
	}
	
}
