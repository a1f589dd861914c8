/*
 * Computes and stores KPI values for the KPIs linked to an update schema, period by period. For
 * each linked KPI, batchCreateKpi loads the KPI and its child KPIs for the schema's companies. A
 * per-time-type stepper then walks the requested range. For each period, _autoCreateKpi looks up
 * the value stored under that period's time text and updates it or inserts a new one. After
 * saving, newKPIValueEntries rebuilds the reference-value and warn-parameter entries, and the warn
 * parameters' current values come from the reference values just computed. The instance maps carry
 * ref-group state between calls, so one handler's KPI loop depends on the order of earlier calls.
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
 * Holds mutable per-instance maps, so calls on one handler share their ref-group state; the two
 * methods that write values are synchronized on the instance.
 */
public class KPIAutoCreateKpiNewHandler  implements KPIAutoCreateInterface{

	Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIAutoCreateKpiNewHandler");
	
	/**
	 * Read and written only under the key "preKpiID", which holds the id of the last KPI whose ref
	 * groups autoCreateKpi loaded.
	 */
	private HashMap refGroupIdToName = new HashMap();
	/**
	 * Filled by initRefGroupIdToName with each ref group name of one company mapped to its id; a
	 * repeated name keeps the id seen last.
	 */
	private HashMap refGroupNameToId = new HashMap();
	
	protected static final String RES = "com.dornemex.eas.sem.mp.MPResource";
	
	public KPIAutoCreateKpiNewHandler()
	{
		super();
	}
	
	/**
	 * Takes one of two modes from the action type. "MenuCreateKpi" is manual and uses the schema's
	 * begin and end periods. Any other action marks the context and computes only the period
	 * containing the current time. Returns without work when the schema is null, has no related
	 * companies or has no KPI relations.
	 */
	public void batchCreateKpi(Context ctx, UpdateSchemaInfo updateInfo) {
		
		
		UpdateSchemaInfo updateSchemaInfo = updateInfo;
		
		if(updateSchemaInfo == null)
		{
			logger.info("In the createOrUpdateKPI() updateSchemaInfo is null!");
			return;
		}

		String updateAction = updateSchemaInfo.getActionType();
		
		boolean isManual = false;
		
		if("MenuCreateKpi".equals(updateAction)){
			isManual = true;
		}else{
			if(ctx != null){
				// Flag left in the context for code running later in the same context; it is set
				// only for the non-manual path and only when a context exists.
				ctx.put("caclType", "backSche");
			}
		}
		
		UpdateSchemaKPIRelaCollection updateSchemaKPIRelaCollection = updateInfo.getSolutionRela();

		// getRelaCompany returns an empty list, never null, when the query fails or finds nothing,
		// so the size test is what ends the run.
		List companyIDs = getRelaCompany(ctx, updateInfo);
		if( companyIDs == null ||  companyIDs.size() <= 0){
			logger.info(" batchCreateKpi , getRelaCompany is null ");
			return;
		}	
		
		if (updateSchemaKPIRelaCollection == null || updateSchemaKPIRelaCollection.size() <= 0) {
			logger.info("In the KPIHandle,createOrUpdateKPI(),the updateSchemaKPIRelaCollection is null or size <= 0");
			return;
		}

		
		if (companyIDs == null || companyIDs.size() <= 0) {
			logger.info("In the KPIHandle,createOrUpdateKPI(),the updateSchemaCompanyCols is null or size <= 0");
			return;
		}
		
		// Only the id and time type of this loaded KPI are used below; the records actually
		// computed are reloaded with company data by getExistKpiInfo.
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*")); 
		sc.add(new SelectorItemInfo("refValue.*")); 
		sc.add(new SelectorItemInfo("currentWarnStatus.*")); 
		sc.add(new SelectorItemInfo("warnParam.*")); 
		
		//get parameters
		Date beginPeriod = null;
		Date endPeriod = null;
		
		KPIInfo kpiInfo=null;
		KPICollection kpiCols = null;
		
		int size = updateSchemaKPIRelaCollection.size();
		for (int i = 0; i < size; i++) {
			
			KPIInfo tempKpiInfo = updateSchemaKPIRelaCollection.get(i).getKPI();

			// kpiInfo is declared outside the loop, so if this load throws, the value loaded for
			// the previous relation is still present and is processed again.
			try {
				kpiInfo=KPIFactory.getLocalInstance(ctx).getKPIInfo(new ObjectUuidPK(tempKpiInfo.getId()), sc);
			} catch (Exception e) {
				logger.info(" get kpi error");
				e.printStackTrace();
			}
			
			if(kpiInfo != null){
				KPITimeTypeEnum timeTypeEnum = kpiInfo.getTimeType();
				
				beginPeriod = updateInfo.getBeginPeriod();
				endPeriod = updateInfo.getEndPeriod();
				
				// The collection holds the KPI itself and its children, limited to the schema's
				// companies and ordered by company long number.
				kpiCols = getExistKpiInfo(ctx, kpiInfo.getId().toString(), companyIDs);
				
				// In manual mode, both dates select a range stepper by time type, and one date
				// computes just its own period. No dates computes nothing. An unknown time type is
				// only logged.
				if(isManual){
					if(beginPeriod !=null && endPeriod !=null){
						if(KPITimeTypeEnum.day.equals(timeTypeEnum)){
							autoCreateKpi_day(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						}else if(KPITimeTypeEnum.month.equals(timeTypeEnum)){
							autoCreateKpi_month(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						}else if(KPITimeTypeEnum.week.equals(timeTypeEnum)){
							autoCreateKpi_week(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						}else if(KPITimeTypeEnum.halfYear.equals(timeTypeEnum)){
							autoCreateKpi_halfyear(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						}else if(KPITimeTypeEnum.season.equals(timeTypeEnum)){
							autoCreateKpi_season(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						
						}else if(KPITimeTypeEnum.year.equals(timeTypeEnum)){
							autoCreateKpi_year(ctx, kpiCols, timeTypeEnum, beginPeriod, endPeriod);
						}else{
							logger.info("batchCreateKpi() the timeType is:" + timeTypeEnum);
						}
					}else{
						if(beginPeriod !=null){
							autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
						}else if(endPeriod !=null){
							autoCreateKpi(ctx, kpiCols, timeTypeEnum, endPeriod);
						}
					}
				}else{
					autoCreateKpi(ctx, kpiCols, timeTypeEnum, new Date());
				}
			}
		}
	}

	/**
	 * Turns the date into the time text of its period (via KPITimeHandle) and delegates. Failures
	 * are logged and swallowed so the range steppers go on to the next period.
	 */
	private void autoCreateKpi(Context ctx, KPICollection kpiCols, KPITimeTypeEnum timeType, Date time)
	{
		if (kpiCols == null || kpiCols.size() <= 0) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		String timeText = KPITimeHandle.getTimeText(timeType, calendar);
		try {
			autoCreateKpi(ctx, kpiCols, timeType, time, timeText);
		} catch (Exception e) {
			logger.info("autoCreateKpi kpiCols is null or size <= 0");
			e.printStackTrace();
		}
	}
	
	/**
	 * Processes each KPI of the collection for one period. A failure on any KPI ends the loop and
	 * is rethrown as a new BOSException, so the KPIs after it are skipped for this period.
	 */
	private void autoCreateKpi(Context ctx, KPICollection kpiCols, KPITimeTypeEnum timeType, Date date , String timeText)
	throws EASBizException, BOSException
	{
		if (kpiCols == null || kpiCols.size() <= 0) {
			return;
		}
		
		int i = 0;
		int size = kpiCols.size();
		while (i < size) {
			try {
				
				KPIInfo kpiInfo = kpiCols.get(i);
				
				// Ref groups are reloaded only when the KPI id differs from the one remembered
				// from the previous pass, so repeating a KPI across consecutive periods skips the
				// query.
				Object obj = refGroupIdToName.get("preKpiID");
				if(null == obj || !((String)obj).equals(kpiInfo.getId().toString())){
					initRefGroupIdToName(ctx, kpiInfo.getPartFI());
					refGroupIdToName.put("preKpiID", kpiInfo.getId().toString());
				}
				
		    	_autoCreateKpi(ctx,kpiInfo,timeType,date,timeText);
				
				
				i++;
			} catch (Exception e) {
				throw new BOSException("autoCreateKpi exception..");
			}
		}
	}
	
	/**
	 * Decides insert or update by looking for a value with the same KPI id and time text. Being
	 * synchronized on the handler keeps the lookup and the write of one call from interleaving
	 * with another call on the same instance.
	 */
	private synchronized void _autoCreateKpi(Context ctx, KPIInfo kpiInfo, KPITimeTypeEnum timeType, Date date, String timeText) 
	throws EASBizException, BOSException
	{	
		KPIValueInfo kpiValueInfo = null;

		kpiValueInfo = getExistKpiValue(ctx,kpiInfo,timeText);

		if (kpiValueInfo != null) {
			updateKpiValue(ctx, kpiInfo, kpiValueInfo, timeType, date);
		} else {
			newKpiValue(ctx, kpiInfo, timeType, date, timeText);
		}
	}
	
	//save
	private void newKpiValue(Context ctx, KPIInfo kpiInfo, KPITimeTypeEnum timeType, Date date,
			String timeText) throws EASBizException, BOSException {
		
		// Evaluates the KPI formula for the period and inserts a new value with localized names
		// and, for warnable KPIs, a warn status. It then attaches the entries to the stored copy.
		BigDecimal formulaValue;
		// The same parameter map is later passed to every reference-value formula, so those
		// formulas see the same date, company and inclusion flags as the KPI formula.
		Map params = new HashMap();
		
		params.put("bizDate", date);
		params.put("timeType", timeType);
		params.put("company", kpiInfo.getPartFI());
		params.put("IncludePosted", kpiInfo.isIsUnpassedVoucherIncluded());//是否包含未过账凭证
		params.put("IncludeLeaf", kpiInfo.isIsDetailItemBalanceInclude());
		params.put("IncludeSub", kpiInfo.isIsSubItemBalanceInclude());
		

		
		formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(kpiInfo.getFormula(), params);
		
		// A null result means the formula gave no value; nothing is stored for this KPI and
		// period, and no entries are created.
		if(formulaValue == null){
			logger.info(kpiInfo.getName() +": 公式配置错误");
			return ;
		}
		
		KPIValueInfo valueInfo = new KPIValueInfo();
		valueInfo.setBizDate(date);
		valueInfo.setId(null);
		// Create and last-update times share one second-truncated timestamp; lastComputeTime comes
		// from a separate call and can therefore fall on the next second.
		Timestamp tempTime = getTime();
		valueInfo.setCreateTime(tempTime);
		valueInfo.setLastUpdateTime(tempTime);
		valueInfo.setLastComputeTime(getTime());
		// Number and long number get the same random string, so each new value is identified by a
		// fresh number rather than by its period.
		String tempNumber = CreateRandomString.getRandomString();
		valueInfo.setNumber(tempNumber);	
		valueInfo.setLongnumber(tempNumber);
		valueInfo.setTimeText(timeText);
		
		valueInfo.setKpi(kpiInfo);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);		
		// For each of the three locales the period text from KPITimeHandle becomes both name and
		// display name, computed from the same calendar.
		String tempDisplayName = KPITimeHandle.getTimeDisplay(timeType,calendar,LocaleUtils.getLocale("L1"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L1"));		
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L1"));
		
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType,calendar,LocaleUtils.getLocale("L2"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L2"));
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L2"));
		
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType,calendar,LocaleUtils.getLocale("L3"));	
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L3"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L3"));
			
		valueInfo.setKpiValue(formulaValue);
		
		KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
		//如果预警，则必须设置好当前预警状态,如果不设置，则不预警
		if(kpiInfo.isIsWarnable()){
			setKpiValueCurrentWarn(ctx,kpiInfo,valueInfo,tempWarnCols);
		}else{
			valueInfo.setCurrentWarnStatus(null);
		}
		
		// The saved record is read back by its key so that the entries created next point at the
		// stored value with its assigned id.
		IObjectPK newValuePk = KPIValueFactory.getLocalInstance(ctx).addnew(valueInfo);
		
		KPIValueInfo newValueInfo = KPIValueFactory.getLocalInstance(ctx).getKPIValueInfo(newValuePk);
		
		newKPIValueEntries(ctx,kpiInfo,newValueInfo,params);
	}

	// modify
	private void updateKpiValue(Context ctx, KPIInfo kpiInfo,
			KPIValueInfo valueInfo, KPITimeTypeEnum timeType, Date date)
	throws EASBizException, BOSException
	{
		// Recomputes an existing value in place. Unlike newKpiValue, the formula result is written
		// even when it is null, and the warn status is recomputed or cleared the same way.
		BigDecimal formulaValue;
		Map params = new HashMap();
		
		params.put("bizDate", date);
		params.put("timeType", timeType);
		params.put("company", kpiInfo.getPartFI());
		params.put("IncludePosted", kpiInfo.isIsUnpassedVoucherIncluded());//是否包含未过账凭证
		params.put("IncludeLeaf", kpiInfo.isIsDetailItemBalanceInclude());
		params.put("IncludeSub", kpiInfo.isIsSubItemBalanceInclude());
		
		formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(kpiInfo.getFormula(), params);
				
		valueInfo.setKpiValue(formulaValue);
		
		if(kpiInfo.isIsWarnable()){
			setKpiValueCurrentWarn(ctx,kpiInfo,valueInfo,kpiInfo.getWarnParam());
		}else{
			valueInfo.setCurrentWarnStatus(null);
		}
		
		KPIValueFactory.getLocalInstance(ctx).update(new ObjectUuidPK(valueInfo.getId().toString()), valueInfo);

		// Old warn-parameter and reference-value rows are deleted before new ones are added.
		// Without this, every recomputation of a period would add another full set of entries.
		String tempKpiValueId = valueInfo.getId().toString();
		
		//更新数据，需要先删除已经存在的entry
		deleteCollection(ctx,tempKpiValueId);
		
		newKPIValueEntries(ctx,kpiInfo,valueInfo,params);
	}

	//new KPIValueEntries
	private void newKPIValueEntries(Context ctx,KPIInfo kpiInfo,KPIValueInfo valueInfo,Map params) throws BOSException
	{
		// Runs in two phases in a fixed order. Reference values are computed and stored first and
		// kept in tempCols. Warn parameters are built next, because their formulas refer to those
		// reference values by ref group id. Any failure is rethrown as a BOSException.
		try {
			BigDecimal formulaValue = null;
			KPIRefStandardValueNewCollection standardValueCols = kpiInfo.getRefValue();
			IKPIValueRefStandardValue iREF = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
			KPIValueRefStandardValueCollection tempCols = new KPIValueRefStandardValueCollection();
			for (int i = 0; i < standardValueCols.size(); i++) {
				KPIValueRefStandardValueInfo rfsInfo = new KPIValueRefStandardValueInfo();
				KPIRefStandardValueNewInfo svn = standardValueCols.get(i);
				// A reference entry whose formula is null keeps no value, and execParamValue later
				// adds nothing to a warn formula for that group.
				if(null != svn.getRefValue()){
					formulaValue = KPIFacadeFactory.getLocalInstance(ctx).calcFormula(svn.getRefValue(), params);
					rfsInfo.setRefValue(formulaValue);
				}
				
				rfsInfo.setRefParam(svn.getRefValue());
				rfsInfo.setKPIValue(valueInfo);
				rfsInfo.setRefGroup(svn.getRefGroup());
				iREF.addnew(rfsInfo);		
				// The in-memory list, not a reload, feeds the warn formulas, so they use exactly
				// the values just computed for this period.
				tempCols.add(rfsInfo);
			}
			
			KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
			IKPIWarnParam iWarnparam = KPIWarnParamFactory.getLocalInstance(ctx);
			for (int i = 0; i < tempWarnCols.size(); i++) {
				KPIWarnParamNewInfo wpnf = tempWarnCols.get(i);
				KPIWarnParamInfo warnParamInfo = new KPIWarnParamInfo();
				warnParamInfo.setEdgeParam(wpnf.getEdgeParam());
				warnParamInfo.setWarnGroup(wpnf.getWarnGroup());
				warnParamInfo.setWarnSchema(wpnf.getWarnSchema());
				warnParamInfo.setParamValue(wpnf.getParamValue());
				// A null or blank warn formula leaves the current value unset; the parameter is
				// still stored with its edge, group and schema.
				if(null != wpnf.getParamValue() && !wpnf.getParamValue().trim().equals("")){
					formulaValue = calculateWarnParamCurrentValue(tempCols,wpnf.getParamValue());
					warnParamInfo.setCurrentValue(formulaValue);
				}

				warnParamInfo.setKpiValue(valueInfo);
				 
				iWarnparam.addnew(warnParamInfo);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new BOSException("newKPIValueEntries exception");
		}
	}

	private KPICollection getExistKpiInfo(Context ctx, String parentId,
			List companyIDs) {
		// Builds the filter mask from item positions. With three companies A, B, C the items are
		// #0 id, #1 parent.id, #2 A, #3 B, #4 C, and the mask reads " (#0 or #1) and ( #2  or #3
		// or #4 ) ". The method therefore needs at least one company; a query error is logged and
		// gives null, which autoCreateKpi treats as no work.
		EntityViewInfo view = new EntityViewInfo();

		view.getSelector().add(new SelectorItemInfo("*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.*"));
		view.getSelector().add(new SelectorItemInfo("refValue.*"));
		view.getSelector().add(new SelectorItemInfo("currentWarnStatus.*"));
		view.getSelector().add(new SelectorItemInfo("partFI.*")); 

		StringBuffer mask = new StringBuffer();

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", parentId));
		filter.getFilterItems().add(new FilterItemInfo("parent.id", parentId));
		mask.append(" (#0 or #1) and (");
		Iterator ite = companyIDs.iterator();

		if (ite.hasNext()) {
			filter.getFilterItems().add(new FilterItemInfo("partfi.id", ite.next().toString()));
			mask.append(" #2 ");
		}
		
		int i = 3;
		while (ite.hasNext()) {
			filter.getFilterItems().add(new FilterItemInfo("partfi.id", ite.next().toString()));
			mask.append(" or #").append(i++);
		}

		mask.append(" ) ");
		filter.setMaskString(mask.toString());
		
		view.setFilter(filter);

		SorterItemInfo sorterInfo = new SorterItemInfo("partfi.longNumber");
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
	
	// existing KPIValue of the kpi for the given time text
	private KPIValueInfo getExistKpiValue(Context ctx, KPIInfo kpiInfo, String timeText) {
		// When several values match, the first returned is used. A query error is logged and
		// treated as no match, so the caller inserts a new value for the period.
		EntityViewInfo view = new EntityViewInfo();

		SelectorItemCollection sc = view.getSelector();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("warnparam.*"));

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("kpi.id", kpiInfo.getId().toString()));
		filter.getFilterItems().add(new FilterItemInfo("timeText", timeText));

		view.setFilter(filter);

		KPIValueInfo kpiValueInfo = null;
		KPIValueCollection cols = null;
		try {
			cols = KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection(view);
		} catch (BOSException e) {
			logger.info("getExistKpiValue error!");
			e.printStackTrace();
		}
		
		if (cols != null && cols.size() > 0){
			kpiValueInfo = cols.get(0);
		}

		return kpiValueInfo;
	}

	/**
	 * Steps one day at a time, both ends inclusive, comparing full timestamps. A begin on the 30th
	 * and an end two days into the next 31-day month gives four calls. A begin later in the day
	 * than an end on the same date gives none.
	 */
	private void autoCreateKpi_day(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		
		while(beginPeriod.compareTo(endPeriod) <= 0){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.DAY_OF_MONTH, 1);
			
			beginPeriod = calendarBegin.getTime();
		}
	}
	
	/**
	 * Adding zero months leaves both dates as given. With begin in month 10 of year Y and end in
	 * month 1 of Y+1, the keys run from 12Y+10 to 12Y+13, so four months are computed.
	 */
	private void autoCreateKpi_month(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarBegin.add(Calendar.MONTH, 0);	
		
		calendarEnd.setTime(endPeriod);
		calendarEnd.add(Calendar.MONTH, 0);
		
		beginPeriod = calendarBegin.getTime();
		endPeriod = calendarEnd.getTime();
		
		// Steps one month from the begin date, up to and including the end date's month. Adding a
		// month clamps the day, so 31 Jan becomes 28 or 29 Feb, and later steps keep that smaller day.
		while(calendarBegin.get(Calendar.YEAR) * 12 + calendarBegin.get(Calendar.MONTH) <= calendarEnd.get(Calendar.YEAR) * 12 + calendarEnd.get(Calendar.MONTH)){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.MONTH, 1);
			
			beginPeriod = calendarBegin.getTime();
		}	
	}

	private void autoCreateKpi_week(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		// The end moves to the last day of its week, so that week is computed even when its
		// weekday is earlier than the begin's.
		calendarEnd.add(Calendar.DAY_OF_MONTH, (calendarEnd.getFirstDayOfWeek() + 6 - calendarEnd.get(Calendar.DAY_OF_WEEK)) % 7);
		endPeriod = calendarEnd.getTime();
		
		int weekBegin = calendarBegin.get(Calendar.WEEK_OF_YEAR);//取得当前日期是一年中的第几周  
		// The end week is counted on from the begin week by elapsed weeks, so it stays ahead across years.
		int weekEnd = weekBegin + (int)((endPeriod.getTime() - beginPeriod.getTime()) / (7L * 24 * 60 * 60 * 1000)) + 1;
		
		// The date test usually ends the loop. In a Sunday-first week, a Monday begin and an end
		// nine days later on Wednesday move the end to Saturday. Runs at zero and seven days pass,
		// and the 14-day date exceeds the end, so two weeks are computed.
		while(weekBegin <= weekEnd && beginPeriod.compareTo(endPeriod) <= 0){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.WEEK_OF_YEAR, 1);
			
			beginPeriod = calendarBegin.getTime();
			weekBegin++;
		}	
	}
	
	private void autoCreateKpi_season(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		
		// Quarters are 1 to 4 from the 0-based month: months 0-2 give 1, 9-11 give 4. The year
		// times four is added so quarter numbers keep counting across years.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 4 + getSeason(calendarBegin.get(Calendar.MONTH));
		int endSeason = calendarEnd.get(Calendar.YEAR) * 4 + getSeason(calendarEnd.get(Calendar.MONTH));
		
		// The counter, not the date, ends the loop. A begin on the 15th of month 1 and an end in
		// month 7 gives keys 4Y+1 to 4Y+3. The three calls use the 15th of months 1, 4 and 7, and
		// the last may fall after the end date but in its quarter.
		while(beginSeason <= endSeason){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			calendarBegin.add(Calendar.MONTH, 3);
			
			beginPeriod = calendarBegin.getTime();
		}	
	}

	private void autoCreateKpi_halfyear(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		
		// Half-years are numbered together with the year (0-based month / 6 gives the half). Each
		// pass moves the date six months until the end date's half-year has been computed.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 2 + calendarBegin.get(Calendar.MONTH) / 6;
		int endSeason = calendarEnd.get(Calendar.YEAR) * 2 + calendarEnd.get(Calendar.MONTH) / 6;
		// With begin in month 4 of year Y and end in month 1 of Y+1, the keys run 2Y to 2Y+2. That
		// gives three calls, in months 4 and 10 of Y and month 4 of Y+1; the last is after the end
		// date but in the same half-year.
		while(beginSeason <= endSeason){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			calendarBegin.add(Calendar.MONTH, 6);
			
			beginPeriod = calendarBegin.getTime();
		}
	}
	
	private void autoCreateKpi_year(Context ctx,KPICollection kpiCols,KPITimeTypeEnum timeTypeEnum,Date beginPeriod,Date endPeriod){
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		// Adding zero years leaves both dates unchanged. When the begin is the 29th of February,
		// the first step clamps it to the 28th, and every later year keeps the 28th.
		calendarBegin.add(Calendar.YEAR, 0);
		
		beginPeriod = calendarBegin.getTime();
		
		calendarEnd.setTime(endPeriod);
		calendarEnd.add(Calendar.YEAR, 0);	

		endPeriod = calendarEnd.getTime();
		
		// Inclusive on both ends' years; one value per year, stepping from the begin date.
		while(calendarBegin.get(Calendar.YEAR) <= calendarEnd.get(Calendar.YEAR)){
			autoCreateKpi(ctx, kpiCols, timeTypeEnum, beginPeriod);
			
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.YEAR, 1);	
	
			beginPeriod = calendarBegin.getTime();
		}
	}
	
	/**
	 * Lists the company ids related to the schema through the relation table, ordered by company
	 * long number. Errors are logged and yield whatever rows were read, possibly none, so the
	 * result is never null.
	 */
	private List getRelaCompany(Context ctx,UpdateSchemaInfo updateInfo){
		
		StringBuffer sele = new StringBuffer();
		sele.append(" select t1.fid,t1.flongnumber from t_org_company t1 ");
		sele.append(" inner join T_MP_UpdateSchemaCompanyRela t2 on t1.fid=t2.Fpartfi ");
		sele.append(" where t2.FSchemaID=? ");
		sele.append(" order by t1.flongnumber asc ");
		ArrayList companys = new ArrayList();
		IRowSet rowSet = null;
		try {
			rowSet = DbUtil.executeQuery(ctx,
					sele.toString(), new String[]{updateInfo.getId().toString()});
			if(rowSet != null){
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
	 * Picks the warn group for a value by evaluating the status formula from the KPI's current
	 * warn status once per group. The KPI must be warnable and carry a current warn status with a
	 * formula, since it is dereferenced without a check.
	 */
	private void  setKpiValueCurrentWarn(Context ctx,KPIInfo kpiInfo,KPIValueInfo valueInfo,KPIWarnParamNewCollection params)
	throws BOSException, EASBizException {
		if (params == null) {
			return;
		}
		if(params != null){
			BigDecimal kpiValue = valueInfo.getKpiValue();
			HashMap paramsMap = new HashMap();
			int paramCount = params.size();
			for(int i=0; i<paramCount; i++){
				KPIWarnParamNewInfo paramInfo = params.get(i);
				// Key is edge-parameter id followed by warn-group id, so one edge parameter can
				// hold a different limit for each group.
				paramsMap.put(paramInfo.getEdgeParam().getId().toString()
								+paramInfo.getWarnGroup().getId().toString()
								, paramInfo.getCurrentValue());
			}
			
			// The leading space makes the first token a literal even when the formula starts with
			// "$", so tokens alternate literal, placeholder, literal. StringTokenizer drops empty
			// tokens, so two adjacent "$" signs do not produce a placeholder.
			String egFormula = " "+kpiInfo.getCurrentWarnStatus().getFormula();
			IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
			EntityViewInfo wgevi = new EntityViewInfo();
			SorterItemInfo sort = new SorterItemInfo("periority");
			sort.setSortType(SortType.ASCEND);
			wgevi.getSorter().add(sort);
			
			// Queried with no filter and sorted by periority ascending, so lower periority values
			// are tried first.
			WarnGroupCollection wgs = warnGroup.getWarnGroupCollection(wgevi);
			if(wgs != null){
				int wgCount = wgs.size();
				int i=0;
				// Tests every group except the last. For " $CURRENTVALUE$>$E1$" and group G2 the
				// script is " " + value + ">" + the limit stored under E1G2. The first true result
				// stops the loop. Otherwise i ends at the last index, so the last group is the
				// fallback; with one group it is chosen untested, and with none no status is set.
				for(i=0; i<wgCount-1; i++){
					WarnGroupInfo wgInfo = wgs.get(i);
					StringTokenizer st = new StringTokenizer(egFormula, "$");
					StringBuffer scriptFormula = new StringBuffer();
					boolean flag = true;
					while (st.hasMoreTokens()) {       
				    	if(flag){
				    		scriptFormula.append(st.nextToken());
				    	}else{
				    		//这里要根据键值找表达式
				    		String token = st.nextToken();
				    		if(token.equalsIgnoreCase("CURRENTVALUE")){
				    			scriptFormula.append(kpiValue);
				    		}else{
				    			token = token + wgInfo.getId().toString();
				    			BigDecimal paramValue = (BigDecimal)paramsMap.get(token);
				    			scriptFormula.append(paramValue);
				    		}
				    	}
				    	flag = !flag;
					}
					boolean result = (Boolean) ScriptUtil.evalExpr(scriptFormula.toString(), null);
					if(result){
						break;
					}
				}
				if(i<wgCount){
					valueInfo.setCurrentWarnStatus(wgs.get(i));
				}
			}
		}
	}
	
	/**
	 * Reloads a warn parameter by id together with its warn group and edge parameter; a null
	 * argument gives null without a query.
	 */
	private KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, KPIWarnParamInfo warnParamInfo)
	throws  EASBizException, BOSException{
		if(warnParamInfo == null){
			return null;
		}
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("warnGroup.*"));
		sc.add(new SelectorItemInfo("edgeParam.*"));
		
		 return KPIWarnParamFactory.getLocalInstance(ctx).getKPIWarnParamInfo(new ObjectUuidPK(warnParamInfo.getId()),sc);
	}
	
	/**
	 * Current time with milliseconds zeroed, for example 12:00:05.678 becomes 12:00:05.000.
	 */
	private Timestamp getTime(){
		Date date = new Date(); 
        long time = date.getTime(); 
        Calendar d = Calendar.getInstance(); 
        d.setTime(new Timestamp(time)); 
	    d.set(Calendar.MILLISECOND, 0); 
	    Timestamp createtime = new Timestamp(d.getTime().getTime()); 
	    return createtime;
	}
	
	/**
	 * Month numbers outside 0 to 11 fall to the default of quarter 1.
	 */
	private int getSeason(int month){
		int season = 1;
		switch(month){
			case(0):
				season = 1;
			    break; 
			case(1):
				season = 1;
			    break; 
			case(2):
				season = 1;
			    break; 
			case(3):
				season = 2;
			    break; 
			case(4):
				season = 2;
			    break; 
			case(5):
				season = 2;
			    break; 
			case(6):
				season = 3;
			    break; 
			case(7):
				season = 3;
			    break; 
			case(8):
				season = 3;
			    break; 
			case(9):
				season = 4;
			    break; 
			case(10):
				season = 4;
			    break; 
			case(11):
				season = 4;
			    break; 
			default:
				season = 1;
			    break; 
		}
		return season;
	}
	
	/**
	 * Computes one KPI for the period containing the date. The KPI must already carry its formula,
	 * company, reference values and warn parameters, since none are reloaded. Ref groups are
	 * reloaded on every call without updating preKpiID. All exceptions are printed and swallowed,
	 * so the caller gets no failure signal.
	 */
	public synchronized void singleCreateKpi(Context ctx,KPIInfo kpiInfo, Date date){
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			String timeText = KPITimeHandle.getTimeText(kpiInfo.getTimeType(), calendar);
			KPIValueInfo kpiValueInfo = getExistKpiValue(ctx,kpiInfo,timeText);
			initRefGroupIdToName(ctx,kpiInfo.getPartFI());
			if (kpiValueInfo != null) {
				updateKpiValue(ctx, kpiInfo, kpiValueInfo, kpiInfo.getTimeType(), date);
			} else {
				newKpiValue(ctx, kpiInfo, kpiInfo.getTimeType(), date, timeText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the name-to-id map from the ref groups of one company; the company must be non-null
	 * because its id is read directly.
	 */
	private  void initRefGroupIdToName(Context ctx,OrgUnitInfo company) throws BOSException
	{

		refGroupNameToId.clear();
		refGroupNameToId.clear();
		
		IRefGroup refGroup = RefGroupFactory.getLocalInstance(ctx);
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("partFI.id", company.getId()
				.toString()));
		evi.setFilter(filter);
		RefGroupCollection refGroupInfos = refGroup.getRefGroupCollection(evi);
		
		int count = refGroupInfos.size();
		for(int i=0; i<count; i++){
			RefGroupInfo refGroupInfo = refGroupInfos.get(i);
			refGroupNameToId.put(refGroupInfo.getName(), refGroupInfo.getId().toString());
		}
	}
	
	/**
	 * Delegates to execParamValue; the tokenizing and evaluation happen there.
	 */
	private BigDecimal calculateWarnParamCurrentValue(KPIValueRefStandardValueCollection tempCols,String ParamValue) throws BOSException 
	{
		BigDecimal value = null;
		
		value = execParamValue(tempCols,ParamValue);
		
		return value;
	}
	
	/**
	 * Replaces each placeholder with the reference value whose ref group id matches, ignoring
	 * case. For "$G1$*1.2" with a G1 value of 100, the script is " 100*1.2", which evaluates to
	 * 120. Among matches, the last in the list wins. A missing or null value adds nothing, and an
	 * evaluation or number-parse failure becomes a BOSException.
	 */
	private BigDecimal execParamValue(KPIValueRefStandardValueCollection tempCols, String paramValue)throws BOSException {
		paramValue = " "+paramValue;
		
		StringTokenizer st = new StringTokenizer(paramValue, "$");
		StringBuffer formula = new StringBuffer();
		boolean flag = true;
		BigDecimal value = null;
		while (st.hasMoreTokens()) {       
	    	if(flag){
	    		formula.append(st.nextToken());
	    	}else{
	    		String refGroupId = st.nextToken();
	    		value = null;
	    		 
	    		// get refValue
	    		for(Iterator it = tempCols.iterator() ; it.hasNext() ; ){
	    			KPIValueRefStandardValueInfo refValue = (KPIValueRefStandardValueInfo)it.next();
	    			if(refValue.getRefGroup().getId().toString().equalsIgnoreCase(refGroupId)){
	    				value = refValue.getRefValue();
	    			}
	    		}
	    		
	    		if(value != null){
	    			formula.append(value);
	    		}
	    	}
	    	flag = !flag;
	    }
		
		BigDecimal currentValue = null;
		try {
			currentValue = new BigDecimal(ScriptUtil.evalExpr(formula.toString(), null).toString());
			return currentValue;
		} catch (Exception e) {
			throw new BOSException(getClass() + " execParamValue exceptin");
		}
	}

	//删除entry
	private void deleteCollection(Context ctx,String kpiValueID) throws BOSException
	{
		// Removes the warn-parameter rows, then the reference-value rows, of one value. A failure
		// in either statement becomes a BOSException, and updateKpiValue then stops before
		// rebuilding the entries.
		try {
			String sql = "delete from T_MP_KPIWarnParam where fkpiValue=?";
			DbUtil.execute(ctx, sql, new String[]{kpiValueID});
			
			sql = "delete from T_MP_KPIValueRefStandardValue where fkpiValueid=?";
			DbUtil.execute(ctx, sql, new String[]{kpiValueID});
		} catch (Exception e) {
			throw new BOSException("delete exception");
		}
	}
}
