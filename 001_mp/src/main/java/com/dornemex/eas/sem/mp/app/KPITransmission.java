/*
 * Moves KPI records in and out through the data-task import/export framework. On import, each
 * incoming row is handed to a KPIHandle, and the built object is submitted by the base
 * transmission class. On export, a row from the KPI query is flattened into a Hashtable keyed by
 * column name. Its standard values and warning parameters are then looked up by KPI id and
 * appended as numbered columns. The single KPIHandle field is shared by every import call made on
 * one instance.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.sem.mp.IKPIRefStandardValueNew;
import com.dornemex.eas.sem.mp.IKPIWarnParamNew;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewFactory;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Hashtable;
import java.util.Iterator;

public class KPITransmission extends AbstractDataTransmission{
	/**
	 * Conversion helper shared by all transmit calls; it is created once per transmission object.
	 */
	private KPIHandle kpiHandle = new KPIHandle();

	/**
	 * Resource bundle name, the same one exportTransmit names inline for its error text.
	 */
	protected final static String RES = "com.dornemex.eas.sem.mp.app.KPIAppResource";

	/**
	 * Supplies the KPI business interface the framework uses for persistence; any lookup failure
	 * is rethrown as a TaskExternalException with the original as its cause.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		ICoreBase iController = null;
		try {
			iController = KPIFactory.getLocalInstance(ctx);
		} catch (Exception e) {
			throw new TaskExternalException("BOSException: KPITransmission getLocalInstance", e);
		} 
		return iController;
	}

	/**
	 * Import side: the whole conversion from the incoming field table to a KPI object is
	 * delegated, passing along the base class's isSltImportUpdate() flag.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		return this.kpiHandle.transmitMini(hsData, ctx, isSltImportUpdate());
	}

	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		super.submit(coreBaseInfo, ctx);
	}

	/**
	 * Export side: fills one output record from the current row of rs. The row must expose the id,
	 * name, flag and partFI columns read below. Any failure, including one in the two lookups at
	 * the end, is reported as a TaskExternalException whose message is the localized error text
	 * followed by the exception's toString().
	 */
	public Hashtable exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			String kpiID = rs.getString("id");
			result.put("number", rs.getString("number"));
			result.put("name", rs.getString("name"));
			result.put("timeType", rs.getString("timeType"));
			
			// Hashtable rejects null values, so columns that may be empty go through nullToString
			// and are exported as an empty string.
			result.put("csf",nullToString(rs.getString("csf.name")));
			result.put("bsc",nullToString(rs.getString("bsc.name")));
			
			result.put("currentWarnStatus", nullToString(rs.getString("currentWarnStatus.name")));
			result.put("numberUnit", nullToString(rs.getString("numberUnit")));
			
			// Boolean and integer columns are boxed because Hashtable stores objects only; a SQL
			// null from getBoolean/getInt arrives as false or 0.
			result.put("isWarnable", new Boolean(rs.getBoolean("isWarnable")));
			result.put("formula", nullToString(rs.getString("formula")));
			result.put("isModifiable", new Boolean(rs.getBoolean("isModifiable")));
			result.put("atomFormula", new Boolean(rs.getBoolean("isAtomFormula")));
			
			result.put("isPercent", new Boolean(rs.getBoolean("isPercent")));
			result.put("displayPrecision", new Integer(rs.getInt("displayPrecision")));
			result.put("isUnpassedVoucherIncluded", new Boolean(rs.getBoolean("isUnpassedVoucherIncluded")));
			result.put("isDetailItemBalance", new Boolean(rs.getBoolean("isDetailItemBalanceInclude")));
			result.put("isSubItemBalance", new Boolean(rs.getBoolean("isSubItemBalanceInclude")));
			result.put("description", nullToString(rs.getString("description")));
			 
			result.put("company.number", rs.getString("partFI.number"));
			result.put("company.name", rs.getString("partFI.name"));

			// The KPI id read at the top keys both lookups, which append numbered columns after
			// the fixed ones.
			setStandardValueColumn(kpiID, result, ctx);
			setWarnParamColumn(kpiID, result, ctx);
		} catch (Exception e) {
			throw new TaskExternalException(EASResource.getString("com.dornemex.eas.sem.mp.app.KPIAppResource","kpi_exportTransmit_error") + e.toString());
		}
		return result;
	}

	/**
	 * Loads the KPI's warning parameters with their warn group and edge parameter, sorted by warn
	 * group name and then edge parameter name. It writes them as warnParam.nameN/warnParam.valueN
	 * pairs starting at 1, so the sort decides which number each parameter gets.
	 */
	private void setWarnParamColumn(String kpiID, Hashtable result, Context ctx) throws TaskExternalException {
		KPIWarnParamNewCollection kpiWarnParamNewCollection = null;

		EntityViewInfo evi = new EntityViewInfo();
		evi.getSelector().add(new SelectorItemInfo("*"));
		evi.getSelector().add(new SelectorItemInfo("warnGroup.*"));
		evi.getSelector().add(new SelectorItemInfo("edgeParam.*"));
		FilterInfo filter = new FilterInfo();
		evi.getSorter().add(new SorterItemInfo("warnGroup.name"));
		evi.getSorter().add(new SorterItemInfo("edgeParam.name"));
		filter.getFilterItems().add(new FilterItemInfo("kpi", kpiID));
		evi.setFilter(filter);

		try {
			IKPIWarnParamNew kpiWarnParamNew = KPIWarnParamNewFactory.getLocalInstance(ctx);

			kpiWarnParamNewCollection = kpiWarnParamNew.getKPIWarnParamNewCollection(evi);

			Iterator iter = kpiWarnParamNewCollection.iterator();
			int i = 1;
			while (iter.hasNext()) {
				KPIWarnParamNewInfo warnParamNewInfo = (KPIWarnParamNewInfo) iter.next();
				// The name column joins the warn group name and the edge parameter name with no
				// separator. For example, group "High" and edge "Upper" give "HighUpper" under
				// warnParam.name1 for the first row.
				result.put("warnParam.name" + i, nullToString(warnParamNewInfo.getWarnGroup().getName() + warnParamNewInfo.getEdgeParam().getName()));
				result.put("warnParam.value" + i, nullToString(warnParamNewInfo.getParamValue()));

				i++;
			}
		} catch (Exception e) {
			throw new TaskExternalException("setStandardValueColumn exception " + e.toString());
		}
	}
	/**
	 * Same pattern for reference standard values: rows are filtered by KPI id and sorted by
	 * reference group name. They are written as stdValue.nameN/stdValue.valueN, numbered from 1,
	 * so three values fill keys 1 to 3.
	 */
	private void setStandardValueColumn(String kpiID, Hashtable result, Context ctx)throws TaskExternalException {
		IKPIRefStandardValueNew iRefStandardValueNew = null;
		KPIRefStandardValueNewCollection kpiRefStandardValueNewCollection = null;

		EntityViewInfo evi = new EntityViewInfo();
		evi.getSelector().add(new SelectorItemInfo("*"));
		evi.getSelector().add(new SelectorItemInfo("refGroup.*"));
		evi.getSelector().add(new SelectorItemInfo("refGroup.name"));
		FilterInfo filter = new FilterInfo();
		evi.getSorter().add(new SorterItemInfo("refGroup.name"));
		filter.getFilterItems().add(new FilterItemInfo("kpi", kpiID));
		evi.setFilter(filter);

		try {
			iRefStandardValueNew = KPIRefStandardValueNewFactory.getLocalInstance(ctx);
			kpiRefStandardValueNewCollection = iRefStandardValueNew.getKPIRefStandardValueNewCollection(evi);

			Iterator iterator = kpiRefStandardValueNewCollection.iterator();
			int i = 1;
			while (iterator.hasNext()) {
				KPIRefStandardValueNewInfo kpiRefStandardValueNewInfo = (KPIRefStandardValueNewInfo) iterator.next();
				// The reference group name is stored without nullToString, unlike the value beside
				// it.
				result.put("stdValue.name" + i, kpiRefStandardValueNewInfo.getRefGroup().getName());
				result.put("stdValue.value" + i, nullToString(kpiRefStandardValueNewInfo.getRefValue()));

				++i;
			}
		} catch (Exception e) {
			throw new TaskExternalException("setStandardValueColumn exception " + e.toString());
		}
	}

	/**
	 * Returns the value unchanged when present and "" otherwise, so it can be passed to
	 * Hashtable.put.
	 */
	private static Object nullToString(Object value) {
		if (null != value)
			return value;

		return "";
	}
}
