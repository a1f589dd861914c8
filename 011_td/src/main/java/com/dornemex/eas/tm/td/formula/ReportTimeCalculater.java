/*
 * Fills report formula cells with values read from the accounting period of the report being
 * edited. execute pairs each parameter in the sorted array with the edited report in a ParamsInfo
 * and passes it to innerExecute. innerExecute loads the period by the report's rptPeriod id and
 * reads the requested field. A plain name is read straight from the period. A dotted path instead
 * reloads each linked object by id until the last segment. An empty field name, a failed or empty
 * query, or a non-object link leaves an empty string in the cell.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodCollection;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;

import org.apache.log4j.Logger;

public class ReportTimeCalculater extends AbstractBatchCalculater {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.ReportTimeCalculater");

	/**
	 * Stores the provider in the inherited field; execute reads the report adapter through it.
	 */
	public ReportTimeCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		// 此处暂时不需要报表查询，直接获取时间来填充
		int querySize = paramArray.size();
		// toString() throws NullPointerException if the adapter has no "Report.ID" property, so a
		// report id is a precondition for the whole batch.
		Object repoetID = reportAdapter.getReportProperty("Report.ID");
		String reportSavePath = repoetID.toString();
		// 得到当前编辑的报表
		ReportBaseInfo info = (ReportBaseInfo) reportAdapter.getReportProperty("editData");
		for (int i = 0; i < querySize; i++) {
			// 从sortedParameterArray中取出一条内部方法参数
			Parameter params = paramArray.getParameter(i);
			// 将当前编辑的报表、当前会计期间和计算类型利用ParamInfo封装起来
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildReportTimeParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}

	protected void innerExecute(ParamsInfo param) {
		// A report without rptPeriod throws NullPointerException here, and nothing in this method
		// catches it.
		String periodID = ((PeriodInfo) (param.getInfo().get("rptPeriod"))).getId().toString();
		String fieldName = param.getFieldName();
		// An empty field name yields an empty cell before any query is made.
		if (fieldName.isEmpty()) {
			param.getBackFiller().setValue("");
			return;
		}
		// 查询会计期间
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// 根据期间ID来获取会计期间
		filter.getFilterItems().add(new FilterItemInfo("id", periodID, CompareType.EQUALS));
		ev.setFilter(filter);
		PeriodCollection periondColl = null;
		try {
			// A BOSException from the query is caught and the cell gets "", so a query failure
			// looks the same as missing data.
			periondColl = PeriodFactory.getLocalInstance(ctx).getPeriodCollection(ev);
		} catch (BOSException e1) {
			param.getBackFiller().setValue("");
			return;
		}
		if (periondColl == null || periondColl.size() == 0) {
			param.getBackFiller().setValue("");
			return;
		}
		EntityObjectInfo entity = getEntity("82388C4C");
		PropertyInfo property = null;
		if (fieldName.isEmpty()) {
			param.getBackFiller().setValue("");
			return;
		}
		// Splits on a literal dot, so "a" gives one segment and "a.b.c" gives three.
		String[] props = fieldName.split("\\.");
		// An id filter matches at most one period; only the first element is read.
		IObjectValue valueInfo = periondColl.getObject(0);
		if (props.length == 1) {
			// 单层属性直接从会计期间取值
			if (valueInfo.get(props[0]) == null) {
				param.getBackFiller().setValue("");
			} else {
				// Property metadata comes from the period entity and is passed with the raw value
				// to getPropertyValue.
				property = entity.getPropertyByName(fieldName);
				param.getBackFiller().setValue(getPropertyValue(property, valueInfo.get(props[0])));
			}
			return;
		}
		// 多层属性逐级加载关联对象，直到最后一层取值
		IObjectValue tempInfo = null;
		IObjectValue seftInfo = valueInfo;
		EntityObjectInfo tempEntity = entity;
		// Trace for "a.b": at i=0, a is looked up on the period entity and the linked object is
		// reloaded by id. At i=1, b is read from that reloaded object and returned.
		for (int i = 0; i < props.length; i++) {
			EntityObjectInfo entityInfo = tempEntity;
			property = entityInfo.getPropertyByName(props[i]);
			if (i == props.length - 1) {
				param.getBackFiller().setValue(getPropertyValue(property, seftInfo.get(props[i])));
				return;
			}
			// Only link properties move the metadata to the related entity; otherwise the next
			// segment is still looked up on the current entity.
			if (property instanceof LinkPropertyInfo) {
				tempEntity = ((LinkPropertyInfo) property).getRelationship().getSupplierObject();
			}
			// A null or non-object value in the middle of the path ends the walk with an empty
			// cell.
			if (seftInfo.get(props[i]) instanceof IObjectValue) {
				tempInfo = (IObjectValue) seftInfo.get(props[i]);
			} else {
				param.getBackFiller().setValue("");
				return;
			}
			String id = tempInfo.getString("id");
			IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
			try {
				// Loads the linked object by its BOS type and id, so the next segment is read from
				// the loaded copy rather than from the nested value.
				seftInfo = iDynamicObject.getValue(tempInfo.getBOSType(), new ObjectUuidPK(id));
			} catch (BOSException e) {
				param.getBackFiller().setValue("");
				return;
			}
		}

	}

}
