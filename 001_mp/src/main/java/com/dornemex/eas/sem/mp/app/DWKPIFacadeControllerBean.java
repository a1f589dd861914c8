/*
 * Computes KPI fact rows for a calculation schema and saves them through the fact KPI service,
 * creating or updating one row per analysis item, company and period. _calculateFactKpi loads the
 * schema by ID and passes it to _manualCalculateFactKpi. That method walks each schema item's
 * analysis-item entries and, for entries whose KPI company belongs to the schema, computes the KPI
 * for that company. Auto schemas compute the previous and/or current month relative to now. Other
 * schemas step through the schema's begin-to-end range by the KPI's time type. Every entry point
 * calls init first to fill the four cached service fields.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.AnalysisItemCollection;
import com.dornemex.eas.sem.mp.AnalysisItemEntryCollection;
import com.dornemex.eas.sem.mp.AnalysisItemEntryInfo;
import com.dornemex.eas.sem.mp.AnalysisItemFactory;
import com.dornemex.eas.sem.mp.AnalysisItemInfo;
import com.dornemex.eas.sem.mp.DWCalculateSchemaCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaFactory;
import com.dornemex.eas.sem.mp.DWCalculateSchemaInfo;
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemInfo;
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgInfo;
import com.dornemex.eas.sem.mp.DWFactKpiCollection;
import com.dornemex.eas.sem.mp.DWFactKpiFactory;
import com.dornemex.eas.sem.mp.DWFactKpiInfo;
import com.dornemex.eas.sem.mp.IAnalysisItem;
import com.dornemex.eas.sem.mp.IDWCalculateSchema;
import com.dornemex.eas.sem.mp.IDWFactKpi;
import com.dornemex.eas.sem.mp.IKPIFacade;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.formulaservice.timeservice.KPITimeHandle;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The service fields are filled lazily by init and, once set, are reused by every later call on
 * the same instance.
 */
public class DWKPIFacadeControllerBean extends AbstractDWKPIFacadeControllerBean {
	private static Logger logger = Logger.getLogger(
			"com.dornemex.eas.sem.mp.app.DWKPIFacadeControllerBean");

	/**
	 * Reads schemas by ID together with their company and item lines in getCalculateSchema.
	 */
	private IDWCalculateSchema iSchema = null;
	/**
	 * Loads analysis items with their KPI entries in getAnalysisItemInfo.
	 */
	private IAnalysisItem iAnalysisItem = null;
	/**
	 * Finds, inserts and updates fact KPI rows.
	 */
	private IDWFactKpi factKpi = null;
	/**
	 * Evaluates a KPI formula against a parameter map; only calculateFormula uses it.
	 */
	private IKPIFacade kpiFacade = null;

	/*
	 * 按方案ID计算KPI指标
	 */
	@Override
	protected void _calculateFactKpi(Context ctx, String schemaID) throws BOSException {
		// The service fields start null, so init must succeed before any lookup; if it fails, the
		// call returns without computing anything.
		if (!init(ctx)) {
			return;
		}
		// getCalculateSchema returns null when no schema has this ID, and then nothing is
		// computed.
		DWCalculateSchemaInfo schemaInfo = getCalculateSchema(ctx, schemaID);
		if (null != schemaInfo) {
			_manualCalculateFactKpi(ctx, schemaInfo);
		}
	}

	@Override
	protected void _manualCalculateFactKpi(Context ctx, DWCalculateSchemaInfo schemaInfo) throws BOSException {
		// 校验传入的schemaInfo 是否为NULL
		if (null == schemaInfo) {
			return;
		}

		// Calling init a second time when reached from _calculateFactKpi is harmless, because init
		// only fills fields that are still null.
		if (!init(ctx)) {
			return;
		}

		// 获取分析指标
		DWCalculateSchemaItemCollection itemCols = schemaInfo.getItem();
		// 获取关联的所有公司
		DWCalculateSchemaOrgCollection orgCols = schemaInfo.getCompany();

		// 设置缺省
		AnalysisItemInfo analysisItemInfo = null;
		AnalysisItemEntryCollection itemEntryInfo = null;

		// Outer loop over schema items, inner loop over each item's entries; one fact row is
		// written per matching entry and period.
		Iterator itemIter = itemCols.iterator();
		String companyID = null;

		while (itemIter.hasNext()) {
			DWCalculateSchemaItemInfo calItemInfo = (DWCalculateSchemaItemInfo) itemIter.next();
			// The schema item holds only the item's id, name and number, so the item is reloaded
			// with the KPI fields and company fields that the formula and save steps read.
			analysisItemInfo = getAnalysisItemInfo(ctx, calItemInfo);
			itemEntryInfo = analysisItemInfo.getEntries();
			Iterator itemEntryIter = itemEntryInfo.iterator();
			while (itemEntryIter.hasNext()) {
				AnalysisItemEntryInfo entryInfo = (AnalysisItemEntryInfo) itemEntryIter.next();
				// Companies are matched by comparing id strings against the schema's company lines
				// in checkCompanyIsExists.
				companyID = entryInfo.getKpiCompany().getId().toString();
				if (checkCompanyIsExists(companyID, orgCols)) {
					// The entry's company is stored on the KPI object before the call, because
					// calculateFormula, getExistKpiValue and newFactKpiValue all read the company
					// from the KPI through getPartFI.
					entryInfo.getKpi().setPartFI(entryInfo.getKpiCompany());
					calculateFactKpi(ctx, schemaInfo, analysisItemInfo, entryInfo.getKpi());

				}
			}
		}
	}

	// 计算 FactKPI
	private void calculateFactKpi(Context ctx, DWCalculateSchemaInfo schemaInfo, AnalysisItemInfo analysisItemInfo,
			KPIInfo kpiInfo) {
		// 判断方案是否为自动更新
		if (schemaInfo.isIsAutoSchema()) {
			// The flag travels in the KPI's own map and is copied into the fact row's source field
			// by updateFactKpiValue and newFactKpiValue; true marks a value written by an auto
			// schema.
			kpiInfo.put("source", Boolean.valueOf(true));
			autoUpdateSchema(ctx, schemaInfo, analysisItemInfo, kpiInfo);
		} else {
			kpiInfo.put("source", Boolean.valueOf(false));
			manualUpdteSchema(ctx, schemaInfo, analysisItemInfo, kpiInfo);
		}
	}

	// 方案调度时自动更新方案
	private void autoUpdateSchema(Context ctx, DWCalculateSchemaInfo schemaInfo, AnalysisItemInfo analysisItemInfo,
			KPIInfo kpiInfo) {
		// Auto schemas ignore the schema's begin and end times; both periods are derived from the
		// current clock time.
		Date beginTime = new Date();
		Calendar calendarBegin = Calendar.getInstance();
		calendarBegin.setTime(beginTime);
		// 更新以前月份的数据
		if (schemaInfo.isIsPreMonth()) {
			if (schemaInfo.isIsPreMonth()) {
				// This steps back one month from today.
				calendarBegin.add(Calendar.MONTH, -1);
				beginTime = calendarBegin.getTime();
				autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginTime);
			}
		}
		// 更新以本月份的数据
		if (schemaInfo.isIsCurMonth()) {
			// When the previous month was computed, this moves forward from the already shifted
			// calendar and lands back on the current month. For example, the 15th of March goes
			// to the 15th of February here and back to the 15th of March below.
			if (schemaInfo.isIsPreMonth()) {
				calendarBegin.add(Calendar.MONTH, 1);
			}
			// When only isCurMonth is set, the calendar still holds the current time, so the
			// current month is computed.
			beginTime = calendarBegin.getTime();
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginTime);
		}
	}

	// 手工更新Kpi指标值数据
	private void manualUpdteSchema(Context ctx, DWCalculateSchemaInfo schemaInfo, AnalysisItemInfo analysisItemInfo,
			KPIInfo kpiInfo) {
		// If either date is missing, nothing is computed for this KPI.
		Date beginTime = schemaInfo.getBeginTime();
		Date endTime = schemaInfo.getEndTime();
		// The KPI's own time type, not the schema, decides how the range is stepped.
		KPITimeTypeEnum timeTypeEnum = kpiInfo.getTimeType();
		if ((beginTime != null) && (endTime != null)) {
			// 按天分析
			if (KPITimeTypeEnum.day.equals(timeTypeEnum)) {
				autoCreateKpi_day(ctx, kpiInfo, analysisItemInfo, beginTime, endTime);
			}
			// 按月分析
			else if (KPITimeTypeEnum.month.equals(timeTypeEnum)) {
				autoCreateKpi_month(ctx, kpiInfo, schemaInfo, analysisItemInfo, beginTime, endTime);
			}
			// 按周分析
			else if (KPITimeTypeEnum.week.equals(timeTypeEnum)) {
				autoCreateKpi_week(ctx, kpiInfo, analysisItemInfo, beginTime, endTime);
			}
			// 按半年分析
			else if (KPITimeTypeEnum.halfYear.equals(timeTypeEnum)) {
				autoCreateKpi_halfyear(ctx, kpiInfo, analysisItemInfo, beginTime, endTime);
			}
			// 按季度分析
			else if (KPITimeTypeEnum.season.equals(timeTypeEnum)) {
				autoCreateKpi_season(ctx, kpiInfo, analysisItemInfo, beginTime, endTime);
			}
			// 按年分析
			else if (KPITimeTypeEnum.year.equals(timeTypeEnum)) {
				autoCreateKpi_year(ctx, kpiInfo, analysisItemInfo, beginTime, endTime);
			} else {
				// An unlisted or null time type is logged and produces no rows.
				logger.info("batchCreateKpi() the timeType is:" + timeTypeEnum);
			}
		}
	}

	// 保存更改的Kpi指标数值
	private void autoCreateFactKpi(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);

		// The time text names the KPI's period for this date; together with the analysis item and
		// the company it is the key used to find an existing row.
		String timeText = KPITimeHandle.getTimeText(kpiInfo.getTimeType(), calendar);
		try {
			// Any failure here is logged and swallowed, so the calling loop goes on to the next
			// period.
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, time, timeText);
		} catch (Exception e) {
			logger.info("autoCreateKpi kpiCols is null or size <= 0");
			e.printStackTrace();
		}
	}

	// 判断Kpi指标是否已经存在，更新相应Kpi数据
	private void autoCreateFactKpi(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date date,
			String timeText) throws EASBizException, BOSException {
		try {
			// 获取数据
			DWFactKpiInfo factKpiInfo = getExistKpiValue(ctx, kpiInfo, analysisItemInfo, timeText);
			// 判断对应的Kpi指标是否存在
			// 如果存在，更新Kpi指标
			// 如果不存在，创建Kpi指标
			if (factKpiInfo != null) {
				// An existing row is updated in place, so rerunning a schema rewrites values
				// instead of adding duplicate rows.
				updateFactKpiValue(ctx, kpiInfo, factKpiInfo, date);
			} else {
				newFactKpiValue(ctx, kpiInfo, analysisItemInfo, date, timeText);
			}
		} catch (Exception e) {
			logger.info(" autoCreateKpi error!");
			e.printStackTrace();
		}
	}

	// 更新Kpi数据库数据
	private void updateFactKpiValue(Context ctx, KPIInfo kpiInfo, DWFactKpiInfo factKpiInfo, Date date)
			throws EASBizException, BOSException {
		// The value is recomputed on every run; the item, company and time text of the existing
		// row are left unchanged.
		factKpiInfo.setKpiValue(calculateFormula(ctx, kpiInfo, date));
		factKpiInfo.setSource((Boolean) kpiInfo.get("source"));
		setBizDate(factKpiInfo, kpiInfo.getTimeType(), date);
		factKpiInfo.setName(kpiInfo.getName());
		factKpiInfo.setNumberUnit(kpiInfo.getNumberUnit());
		// The update is keyed by the row id that getExistKpiValue selected.
		this.factKpi.update(new ObjectUuidPK(factKpiInfo.getId().toString()), factKpiInfo);
	}

	private void newFactKpiValue(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date date,
			String timeText) throws EASBizException, BOSException {
		// A new row gets the key fields (item, company, time text) that getExistKpiValue filters
		// on, so the next run finds and updates it.
		DWFactKpiInfo factKpiInfo = new DWFactKpiInfo();
		factKpiInfo.setBiItem(analysisItemInfo);
		factKpiInfo.setCompany(kpiInfo.getPartFI());
		setBizDate(factKpiInfo, kpiInfo.getTimeType(), date);
		factKpiInfo.setKpiValue(calculateFormula(ctx, kpiInfo, date));
		factKpiInfo.setTimeText(timeText);
		factKpiInfo.setNumberUnit(kpiInfo.getNumberUnit());
		factKpiInfo.setName(kpiInfo.getName());
		factKpiInfo.setSource((Boolean) kpiInfo.get("source"));
		this.factKpi.addnew(factKpiInfo);
	}

	private BigDecimal calculateFormula(Context ctx, KPIInfo kpiInfo, Date date) {
		BigDecimal formulaValue = null;
		try {
			// The keys bizDate, timeType, company and chkIsUnpassedVoucherIncluded are what the
			// facade receives with the formula.
			Map params = new HashMap();
			params.put("bizDate", date);
			params.put("timeType", kpiInfo.getTimeType());
			params.put("company", kpiInfo.getPartFI());
			params.put("chkIsUnpassedVoucherIncluded", kpiInfo.isIsUnpassedVoucherIncluded());
			formulaValue = this.kpiFacade.calcFormula(kpiInfo.getFormula(), params);
		} catch (Exception e) {
			// Any exception while building parameters or evaluating gives 0.00, and a null result
			// is replaced the same way, so this method never returns null.
			formulaValue = new BigDecimal("0.00");
		}
		if (null == formulaValue) {
			formulaValue = new BigDecimal("0.00");
		}
		return formulaValue;
	}

	// 设置BizDate
	private void setBizDate(DWFactKpiInfo factKpiInfo, KPITimeTypeEnum timeType, Date date) {
		try {
			// A day in March is formatted to year and month and parsed back as the first of March
			// at midnight.
			if (KPITimeTypeEnum.month.equals(timeType)) {
				factKpiInfo.setBizDate(getFormatedDate(date, "yyyy-MM", "-01"));
			} else if (KPITimeTypeEnum.season.equals(timeType)) {
				// The year is joined with the quarter's first day; a date in May gives "-04-01",
				// so bizDate becomes the first of April of that year.
				factKpiInfo.setBizDate(new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy").format(date) + getFormatSeason(date)));
			} else if (KPITimeTypeEnum.halfYear.equals(timeType)) {
				// Months 1 to 6 give the first of January and months 7 to 12 give the first of
				// July; a date in August becomes the first of July.
				factKpiInfo.setBizDate(new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy").format(date) + getFormatHalfYear(date)));
			} else if (KPITimeTypeEnum.year.equals(timeType)) {
				// getFormatYear always returns "-01-01", so the result is the first of January of
				// the date's year.
				factKpiInfo.setBizDate(getFormatedDate(date, "yyyy", getFormatYear(date)));
			} else {
				// Day and week types keep the date exactly, including its time of day.
				factKpiInfo.setBizDate(date);
			}
		} catch (Exception e) {
			// A formatting or parse failure is only logged: a new row keeps no bizDate, an updated
			// row keeps the value it was loaded with, and the save still goes ahead.
			logger.error(e);
		}
	}

	/**
	 * Truncates a date by formatting it with the pattern and parsing the text back with the same
	 * formatter. DateFormat.parse reads only as far as the pattern reaches, so fields not in the
	 * pattern fall back to their defaults, giving the first day of the month or year at midnight.
	 */
	public Date getFormatedDate(Date date, String format, String ext) throws Exception {
		String dateString = null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		dateString = sdf.format(date);
		return sdf.parse(dateString + ext);
	}

	// 判断Kpi指标是否已经存在
	private DWFactKpiInfo getExistKpiValue(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo,
			String timeText) {
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection sc = view.getSelector();
		// The selector loads only the id and key fields; updateFactKpiValue sets every value field
		// it writes, so other columns need not be loaded.
		sc.add(new SelectorItemInfo("id"));
		sc.add(new SelectorItemInfo("biItem.id"));
		sc.add(new SelectorItemInfo("company.id"));
		sc.add(new SelectorItemInfo("bizDate"));

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("biItem.id", analysisItemInfo.getId().toString()));
		filter.getFilterItems().add(new FilterItemInfo("company.id", kpiInfo.getPartFI().getId()));
		// Rows are matched by time text rather than by bizDate, so any date inside the same period
		// finds the same row.
		filter.getFilterItems().add(new FilterItemInfo("timeText", timeText));
		view.setFilter(filter);

		DWFactKpiCollection cols = null;
		try {
			cols = this.factKpi.getDWFactKpiCollection(view);
		} catch (BOSException e) {
			logger.info("getDWFactKpiCollection error!");
			e.printStackTrace();
		}
		if (cols != null && cols.size() > 0) {
			// If several rows match, only the first one returned is updated.
			return cols.get(0);
		}
		return null;
	}

	// 自动创建Kpi(按天)
	private void autoCreateKpi_day(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date beginPeriod,
			Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		// Inclusive of endTime. One record is written per day. The
		// comparison uses full timestamps.
		while (beginPeriod.compareTo(endPeriod) <= 0) {
			// Each step adds one calendar day to the previous date and keeps its time of day; with
			// equal begin and end, exactly one day is computed.
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.DATE, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}

	// 自动创建Kpi数据(按月)
	private void autoCreateKpi_month(Context ctx, KPIInfo kpiInfo, DWCalculateSchemaInfo schemaInfo,
			AnalysisItemInfo analysisItemInfo, Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		// The day of month comes from beginTime, and every later month steps from the date before
		// it.
		calendarBegin.setTime(beginPeriod);
		// With isPreMonth the start moves back one month. Without isCurMonth the end moves back
		// one month, so the end month is left out. For a March to June schema with isPreMonth and
		// without isCurMonth, February through May are computed. add(Calendar.MONTH, 0) changes nothing.
		if (schemaInfo.isIsPreMonth()) {
			calendarBegin.add(Calendar.MONTH, -1);
		} else {
			calendarBegin.add(Calendar.MONTH, 0);
		}

		calendarEnd.setTime(endPeriod);
		if (schemaInfo.isIsCurMonth()) {
			calendarEnd.add(Calendar.MONTH, 0);
		} else {
			calendarEnd.add(Calendar.MONTH, -1);
		}
		beginPeriod = calendarBegin.getTime();
		endPeriod = calendarEnd.getTime();

		// Months are compared as year*12 plus month, so the day of month and the time do not
		// matter. If the start is the 31st, the date can drop to the 28th after February and stay
		// there, but the same months are still covered.
		while (calendarBegin.get(Calendar.YEAR) * 12 + calendarBegin.get(Calendar.MONTH) <= calendarEnd.get(Calendar.YEAR) * 12 + calendarEnd.get(Calendar.MONTH)) {
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			// The next month is added to the previous date, not to the start, so each step moves
			// exactly one month.
			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.MONTH, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}

	// 自动创建Kpi数据(按周)
	private void autoCreateKpi_week(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date beginPeriod,
			Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		// The week stepping keeps the begin date's weekday and time of day.
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);
		// The end moves to the last day of its week, so the
		// end date's week is computed even when it falls on an earlier weekday than the begin.
		calendarEnd.add(Calendar.DATE, (calendarEnd.getFirstDayOfWeek() + 6 - calendarEnd.get(Calendar.DAY_OF_WEEK)) % 7);
		endPeriod = calendarEnd.getTime();

		// The loop continues only while both the week counter
		// and the date are within the end.
		int weekBegin = calendarBegin.get(Calendar.WEEK_OF_YEAR);
		// weekEnd is the start week number plus the whole weeks between the two dates plus one, so
		// it is only a cap on the number of steps. For dates 20 days apart it is the start week
		// plus 3, which allows at most 4 steps.
		int weekEnd = weekBegin + (int) ((endPeriod.getTime() - beginPeriod.getTime()) / (7L * 24 * 60 * 60 * 1000)) + 1;

		// Example: begin on a Wednesday, end extended to the end of the week two weeks later; the
		// dates are 3 weeks apart, but the date check stops the loop after 3 steps.
		while ((weekBegin <= weekEnd) && (beginPeriod.compareTo(endPeriod) <= 0)) {
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.WEEK_OF_YEAR, 1);
			beginPeriod = calendarBegin.getTime();
			weekBegin++;
		}
	}

	private void autoCreateKpi_season(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date beginPeriod,
			Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);

		// getSeason returns 1 to 4, so the numbers run on across years: the fourth quarter of year
		// Y is 4Y+4 and the first quarter of Y+1 is 4Y+5.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 4 + getSeason(calendarBegin.get(Calendar.MONTH));
		int endSeason = calendarEnd.get(Calendar.YEAR) * 4 + getSeason(calendarEnd.get(Calendar.MONTH));

		// The loop runs endSeason minus beginSeason plus one times; for a begin in February and an
		// end in August of the same year, that is 3 runs.
		while (beginSeason <= endSeason) {
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			// Moving three months keeps the day of month, so each run lands in the next quarter.
			calendarBegin.add(Calendar.MONTH, 3);
			beginPeriod = calendarBegin.getTime();
		}
	}

	private void autoCreateKpi_halfyear(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo,
			Date beginPeriod, Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		calendarEnd.setTime(endPeriod);

		// Half-years are numbered together with the year. One record is written per half-year,
		// moving the date six months each time.
		int beginSeason = calendarBegin.get(Calendar.YEAR) * 2 + calendarBegin.get(Calendar.MONTH) / 6;
		// A zero-based month divided by 6 gives 0 for January to June and 1 for July to December;
		// July of year Y is numbered 2Y+1.
		int endSeason = calendarEnd.get(Calendar.YEAR) * 2 + calendarEnd.get(Calendar.MONTH) / 6;
		while (beginSeason <= endSeason) {
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			calendarBegin.setTime(beginPeriod);
			beginSeason++;
			calendarBegin.add(Calendar.MONTH, 6);
			beginPeriod = calendarBegin.getTime();
		}
	}

	// 自动创建Kpi数据（按年）
	private void autoCreateKpi_year(Context ctx, KPIInfo kpiInfo, AnalysisItemInfo analysisItemInfo, Date beginPeriod,
			Date endPeriod) {
		Calendar calendarBegin = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		calendarBegin.setTime(beginPeriod);
		// add(Calendar.YEAR, 0) changes nothing. The loop below steps one year at a time, inclusive of
		// endPeriod's year.
		calendarBegin.add(Calendar.YEAR, 0);
		beginPeriod = calendarBegin.getTime();

		calendarEnd.setTime(endPeriod);
		calendarEnd.add(Calendar.YEAR, 0);
		endPeriod = calendarEnd.getTime();

		while (calendarBegin.get(Calendar.YEAR) <= calendarEnd.get(Calendar.YEAR)) {
			autoCreateFactKpi(ctx, kpiInfo, analysisItemInfo, beginPeriod);

			calendarBegin.setTime(beginPeriod);
			calendarBegin.add(Calendar.YEAR, 1);
			beginPeriod = calendarBegin.getTime();
		}
	}

	/**
	 * Linear scan comparing the given id with each company line's id as strings; an empty
	 * collection gives false.
	 */
	private boolean checkCompanyIsExists(String id, DWCalculateSchemaOrgCollection orgCols) {
		boolean flag = false;

		Iterator it = orgCols.iterator();
		while (it.hasNext()) {
			DWCalculateSchemaOrgInfo orgInfo = (DWCalculateSchemaOrgInfo) it.next();
			if (id.equals(orgInfo.getCompany().getId().toString())) {
				flag = true;
				return flag;
			}
		}
		return flag;
	}

	private AnalysisItemInfo getAnalysisItemInfo(Context ctx, DWCalculateSchemaItemInfo calItemInfo)
			throws BOSException {
		EntityViewInfo itemView = new EntityViewInfo();
		// Entry KPI fields are selected here because calculateFormula, setBizDate and the save
		// steps read the formula, time type, unit and voucher flag from the KPI.
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.id"));
		itemView.getSelector().add(new SelectorItemInfo("id"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.name"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.number"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.formulaClob"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.timeType"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.numberUnit"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpi.isUnpassedVoucherIncluded"));

		itemView.getSelector().add(new SelectorItemInfo("entries.kpiCompany.id"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpiCompany.name"));
		itemView.getSelector().add(new SelectorItemInfo("entries.kpiCompany.number"));

		FilterInfo filter = new FilterInfo();
		// The filter uses the id of the analysis item the schema item points to, so at most one
		// item is expected.
		filter.getFilterItems().add(new FilterItemInfo("id", calItemInfo.getItem().getId()));
		itemView.setFilter(filter);

		AnalysisItemCollection itemInfoCols = this.iAnalysisItem.getAnalysisItemCollection(itemView);
		if ((null != itemInfoCols) && (itemInfoCols.size() > 0)) {
			return itemInfoCols.get(0);
		}
		// Null is returned when the item no longer exists.
		return null;
	}

	private DWCalculateSchemaInfo getCalculateSchema(Context ctx, String schemaID) throws BOSException {
		DWCalculateSchemaCollection schemaCollection = null;
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection sic = view.getSelector();
		// The company and item lines are selected with their nested company and item ids, which
		// _manualCalculateFactKpi and checkCompanyIsExists read.
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.company.id"));
		sic.add(new SelectorItemInfo("company.company.name"));
		sic.add(new SelectorItemInfo("company.company.number"));
		sic.add(new SelectorItemInfo("item.id"));
		sic.add(new SelectorItemInfo("item.item.id"));
		sic.add(new SelectorItemInfo("item.item.name"));
		sic.add(new SelectorItemInfo("item.item.number"));
		// The month flags, the date range and the auto flag chosen here drive calculateFactKpi,
		// autoUpdateSchema, manualUpdteSchema and autoCreateKpi_month.
		sic.add(new SelectorItemInfo("isPreMonth"));
		sic.add(new SelectorItemInfo("isCurMonth"));
		sic.add(new SelectorItemInfo("beginTime"));
		sic.add(new SelectorItemInfo("endTime"));
		sic.add(new SelectorItemInfo("isAutoSchema"));
		sic.add(new SelectorItemInfo("intervalSetted"));
		sic.add(new SelectorItemInfo("jobProcessDef"));

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", schemaID));
		view.setFilter(filter);

		schemaCollection = this.iSchema.getDWCalculateSchemaCollection(view);
		if ((null != schemaCollection) && (schemaCollection.size() > 0)) {
			return schemaCollection.get(0);
		}
		return null;
	}

	/**
	 * Maps a zero-based Calendar month to quarter 1 to 4: months 0 to 2 give 1, months 9 to 11
	 * give 4, and any value outside 0 to 11 falls back to 1.
	 */
	private static int getSeason(int month) {
		int season = 1;
		switch (month) {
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
		}

		return season;
	}

	/**
	 * Returns the quarter's first day as a "-MM-dd" suffix for a one-based month; for example
	 * month 11 gives "-10-01".
	 */
	private static String getFormatSeason(Date date) {
		String format = "";
		int month = 0;
		Calendar calendarBegin = Calendar.getInstance();
		calendarBegin.setTime(date);
		// Calendar months are zero-based, so one is added before comparing with the one-based
		// limits below.
		month = calendarBegin.get(Calendar.MONTH) + 1;

		if (month < 4) {
			format = "-01-01";
		}
		if ((month > 3) && (month < 7)) {
			format = "-04-01";
		}
		if ((month > 6) && (month < 10)) {
			format = "-07-01";
		}
		if ((month > 9) && (month <= 12)) {
			format = "-10-01";
		}
		return format;
	}

	/**
	 * Returns "-01-01" for the first half-year and "-07-01" for the second, using the same
	 * one-based month.
	 */
	private static String getFormatHalfYear(Date date) {
		String format = "";
		int month = 0;
		Calendar calendarBegin = Calendar.getInstance();
		calendarBegin.setTime(date);
		month = calendarBegin.get(Calendar.MONTH) + 1;

		if (month < 7)
			format = "-01-01";
		else {
			format = "-07-01";
		}
		return format;
	}

	private static String getFormatYear(Date date) {
		return "-01-01";
	}

	/**
	 * Each factory lookup is done only while its field is null. If any lookup throws, false is
	 * returned and the fields set before the failure are kept for the next call.
	 */
	private boolean init(Context ctx) {
		boolean initFlag = false;
		try {
			if (null == this.iAnalysisItem) {
				this.iAnalysisItem = AnalysisItemFactory.getLocalInstance(ctx);
			}
			if (null == this.iSchema) {
				this.iSchema = DWCalculateSchemaFactory.getLocalInstance(ctx);
			}
			if (null == this.kpiFacade) {
				this.kpiFacade = KPIFacadeFactory.getLocalInstance(ctx);
			}
			if (null == this.factKpi) {
				this.factKpi = DWFactKpiFactory.getLocalInstance(ctx);
			}
			initFlag = true;
		} catch (Exception e) {
			initFlag = false;
		}
		return initFlag;
	}
}
