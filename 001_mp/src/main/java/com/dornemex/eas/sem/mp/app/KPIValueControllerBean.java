/*
 * Server-side logic for KPI value records: it reports whether a value has child rows, recomputes a
 * value from its stored formula and saves it, and builds flat display rows for a result grid.
 * _calculateFormula loads the value with the KPI attributes it needs, normalises the formula text,
 * passes it with date, time type, company and voucher flag to the KPI facade, then updates the
 * record. _getKpiValueDetail runs a named query; for each result row it also reads that value's
 * reference standard values and warning parameters, laying them out in the column order given in
 * params. cutString rounds each numeric cell to the KPI's display precision.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPIValue;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class KPIValueControllerBean extends AbstractKPIValueControllerBean
{
	protected static final String RES = "com.dornemex.eas.sem.mp.app.KPIAppResource";
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.sem.mp.app.KPIValueControllerBean");

	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		return super._addnew(ctx, model);
	}

	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		super._addnew(ctx, pk, model);
	}

	/**
	 * Left empty, so no number-uniqueness check runs when a KPI value is saved.
	 */
	protected void _checkNumberDup(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
	}

	/**
	 * A value counts as referenced when at least one t_mp_kpivalue row names it as parent; a null
	 * row set counts as not referenced.
	 */
	protected boolean _isRef(Context ctx, String id) throws BOSException {
		String sql = "select fid from t_mp_kpivalue where fparentid=?";
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql, new String[] { id });
		if ((rowSet != null) && (rowSet.size() > 0))
			return true;
		return false;
	}

	/**
	 * Current time cut to whole seconds, e.g. 10:15:30.789 becomes 10:15:30.000; each call reads
	 * the clock again, so the two timestamps set in _calculateFormula can differ.
	 */
	private java.sql.Timestamp getTime() {
		java.util.Date date = new java.util.Date();
		long time = date.getTime();
		Calendar d = Calendar.getInstance();
		d.setTime(new java.sql.Timestamp(time));
		d.set(Calendar.MILLISECOND, 0);
		java.sql.Timestamp createtime = new java.sql.Timestamp(d.getTime()
				.getTime());
		return createtime;
	}

	/**
	 * The UserInfo carries only the id read from the context's caller; no other field is loaded.
	 */
	private UserInfo getUserInfo(Context ctx) throws BOSException {
		UserInfo userInfo = new UserInfo();
		userInfo.setId(BOSUuid.read(ctx.getCaller().toString()));

		return userInfo;
	}

	/**
	 * Returns the loaded value unchanged when no record is found or its formula is empty;
	 * otherwise the computed result is stored before returning.
	 */
	protected KPIValueInfo _calculateFormula(Context ctx, String kpiValueId)
			throws BOSException, EASBizException {
		// Besides the value's own fields, this pulls the KPI time type, company and
		// unpassed-voucher flag that the formula parameters read.
		SelectorItemCollection scc1 = new SelectorItemCollection();
		scc1.add(new SelectorItemInfo("*"));
		scc1.add("warnparam.*");
		scc1.add("currentWarnStatus.*");
		scc1.add("warnparam.warnGroup.color");
		scc1.add(new SelectorItemInfo("kpi.id"));
		scc1.add(new SelectorItemInfo("kpi.timeType"));
		scc1.add(new SelectorItemInfo("kpi.name"));
		scc1.add(new SelectorItemInfo("kpi.numberUnit"));
		scc1.add(new SelectorItemInfo("kpi.isPercent"));
		scc1.add(new SelectorItemInfo("kpi.displayPrecision"));
		scc1.add(new SelectorItemInfo("kpi.company.*"));
		scc1.add(new SelectorItemInfo("kpi.isUnpassedVoucherIncluded"));
		IKPIValue iKPIValue = KPIValueFactory.getLocalInstance(ctx);
		KPIValueInfo valueInfo = iKPIValue.getKPIValueInfo(
				new ObjectUuidPK(kpiValueId), scc1);

		if (valueInfo != null) {
			KPIInfo kpiInfo = valueInfo.getKpi();
			String formula = valueInfo.getFormula();

			if ((formula == null) || (formula.length() == 0)) {
				return valueInfo;
			}
			// Normalises the formula to start with '=' and drop one trailing ';', e.g. ' A1+B1; '
			// becomes 'A1+B1;', then '=A1+B1;', then '=A1+B1'.
			formula = formula.trim();
			if (!formula.startsWith("="))
				formula = "=" + formula;
			if (formula.endsWith(";")) {
				formula = formula.substring(0, formula.length() - 1);
			}
			Map params = new HashMap();
			params.put("bizDate", valueInfo.getBizDate());
			params.put("timeType", kpiInfo.getTimeType());
			params.put("company", kpiInfo.getCompany());
			params.put("chkIsUnpassedVoucherIncluded", kpiInfo
					.isIsUnpassedVoucherIncluded());

			BigDecimal tempValue = KPIFacadeFactory.getLocalInstance(ctx)
					.calcFormula(formula, params);
			// A null result is stored as zero.
			if (tempValue == null) {
				tempValue = new BigDecimal(0);
			}
			valueInfo.setKpiValue(tempValue);
			valueInfo.setLastUpdateTime(getTime());
			valueInfo.setLastComputeTime(getTime());
			// Saves the new value and both timestamps under the record's own id.
			iKPIValue.update(new ObjectUuidPK(valueInfo.getId()), valueInfo);
		}
		return valueInfo;
	}

	// Puts the row's reference value into the slot of the matching standard column.
	private void setPosition(Map columnMap, IRowSet rowSet, String[] arr) {
		int i = 0;
		// Any exception, such as a null group id, is swallowed and leaves the slot unset.
		try {
			// The slot index is the key's position in iteration order, which a LinkedHashMap keeps
			// equal to insertion order; matching ignores case, and a group id matching no key
			// changes nothing.
			Iterator it = columnMap.keySet().iterator();
			while (it.hasNext()) {
				if (rowSet.getString("frefgroupid")
						.equalsIgnoreCase(it.next().toString())) {

					arr[i] = rowSet.getString("frefvalue");

					return;
				}
				i++;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Each query row becomes a KPIValueInfo whose 'list' holds cells in fixed order: NAME, KPI
	 * number, KPI name, time type, unit, warning status, value, one cell per standard column, edge
	 * group name, cells for the warning columns, then PARTFI.NAME.
	 */
	protected IObjectCollection _getKpiValueDetail(Context ctx,
			EntityViewInfo view, Map params) throws BOSException {
		KPIValueCollection kpiValueCollection = new KPIValueCollection();
		KPIValueInfo kpiValues = null;
		List list = null;

		// This view and filter are reused for every row and cleared before each warning-parameter
		// query.
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		// The key order of standardMap fixes the standard-value columns; each warnparam entry is
		// compared with warn group name plus edge parameter name.
		Map columnMap = (LinkedHashMap) params.get("standardMap");

		String[] warnArr = (String[]) params.get("warnparam");

		ev.setFilter(filter);

		IQueryExecutor exec = null;
		IRowSet rowSet = null;
		IRowSet standardValueRow = null;

		String sql = "select frefgroupid,frefvalue,fkpivalueid from T_MP_KPIValueRefStandardValue where fkpivalueid=?";
		try {
			exec = QueryExecutorFactory.getLocalInstance(ctx, new MetaDataPK(
					"com.dornemex.eas.sem.mp.app.KPICalculateResultQuery"));

			exec.setObjectView(view);

			rowSet = exec.executeQuery();

			String currentKpiValueId = null;
			int i = 0;
			Object obj = null;
			Object value = null;

			while (rowSet.next()) {
				i = 0;
				kpiValues = new KPIValueInfo();
				list = new ArrayList(30);

				// Display precision passed to cutString for each numeric cell; null or 0 gives two
				// decimals.
				obj = rowSet.getObject("KPI.DISPLAYPRECISION");

				list.add(i++, rowSet.getString("NAME"));

				list.add(i++, rowSet.getString("KPI.NUMBER"));
				list.add(i++, rowSet.getString("KPI.NAME"));
				list.add(i++, KPITimeTypeEnum.getEnum(rowSet
						.getString("KPI.TIMETYPE")));

				list.add(i++, rowSet.getString("KPI.NUMBERUNIT"));
				list.add(i++, rowSet.getObject("CURRENTWARNSTATUS.NAME"));
				value = rowSet.getObject("KPIVALUE");

				// A missing or non-decimal value shows as Integer 0; a decimal is rounded.
				if (value == null) {
					list.add(i++, new Integer(0));

				} else if ((value instanceof BigDecimal)) {
					list.add(i++, cutString(value.toString(), obj));
				} else {
					list.add(i++, new Integer(0));
				}

				currentKpiValueId = rowSet.getString("ID");
				// One slot per standard column; slots with no matching reference row stay null and
				// become null cells.
				String[] arr = new String[columnMap.size()];

				// One extra SQL query per result row reads that value's reference standard values.
				standardValueRow = DbUtil.executeQuery(ctx, sql,
						new String[] { currentKpiValueId });

				while (standardValueRow.next()) {
					setPosition(columnMap, standardValueRow, arr);
				}

				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == null)
						list.add(i++, null);
					else {
						list.add(i++, cutString(arr[j], obj));
					}

				}

				list.add(i++, rowSet.getString("EDGEGROUP.NAME"));

				ev.getSelector().clear();
				filter.getFilterItems().clear();

				ev.getSelector().add("*");

				ev.getSelector().add("warnGroup.*");
				ev.getSelector().add("edgeParam.*");

				filter.getFilterItems().add(
						new FilterItemInfo("kpivalue", currentKpiValueId));

				KPIWarnParamCollection cols = KPIWarnParamFactory
						.getLocalInstance(ctx).getKPIWarnParamCollection(ev);

				// For each warning column, every parameter whose combined name matches adds its
				// own cell, so two matches add two cells; no match adds one null cell.
				boolean exist = false;
				if ((null != cols) && (cols.size() > 0))
					for (int m = 0; m < warnArr.length; m++) {
						for (int k = 0; k < cols.size(); k++) {
							KPIWarnParamInfo warnParam = cols.get(k);
							// A parameter without a warn group or edge param throws here, ending
							// the whole call with the BOSException below.
							String str = warnParam.getWarnGroup().getName()
									+ warnParam.getEdgeParam().getName();

							if (str.equalsIgnoreCase(warnArr[m])) {
								if (null != warnParam.getCurrentValue()) {
									list.add(i++, cutString(warnParam
											.getCurrentValue().toString(), obj));
								} else {
									list.add(i++, null);
								}
								exist = true;
							}
						}
						if (!exist) {
							list.add(i++, null);
						}
						exist = false;
					}

				else {
					// Without warning parameters the row still gets one null cell per warning
					// column.
					for (int j = 0; j < warnArr.length; j++) {
						list.add(i++, null);
					}
				}

				list.add(i++, rowSet.getString("PARTFI.NAME"));

				kpiValues.put("list", list);
				kpiValueCollection.add(kpiValues);
			}

		} catch (Exception e) {
			// Any failure while building rows becomes a BOSException with a localized message; the
			// cause is not attached.
			throw new BOSException(EASResource.getString(
					"com.dornemex.eas.sem.mp.app.KPIAppResource",
					"getKpiValueDetail_exception"));
		}

		return kpiValueCollection;
	}

	/**
	 * Rounds half-up to the precision, e.g. '3.14159' at 3 gives '3.142', and '2.5' at null or 0
	 * gives '2.50'. Non-numeric text or a precision that is not an Integer logs and returns null;
	 * null input returns null.
	 */
	private static String cutString(String refValue, Object obj) {
		if (null != refValue) {
			try {
				int length = 0;
				if (null != obj) {
					length = ((Integer) obj).intValue();
				}
				if (length == 0)
					length = 2;
				BigDecimal value = new BigDecimal(refValue);
				return value.setScale(length, BigDecimal.ROUND_HALF_UP).toString();
			} catch (Exception e) {
				logger.fatal("error in cutString");
				return null;
			}
		}

		return refValue;
	}
}
