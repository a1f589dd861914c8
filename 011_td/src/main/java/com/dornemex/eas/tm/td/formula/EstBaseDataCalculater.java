/*
 * Resolves each report formula cell to one property value of a business object and writes it back
 * through the parameter's back filler. For each parameter, execute builds a ParamsInfo, attaches
 * the report's edit data and calls innerExecute. innerExecute finds the header object by number,
 * or an entry object by id, then walks the dotted field path. At each link segment it reloads the
 * linked object by its id, and it reads the last segment's value. Any unresolvable step writes an
 * empty string instead of a value.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.IObjectCollection;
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
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class EstBaseDataCalculater extends AbstractBatchCalculater {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.formula.EstBaseDataCalculater");

	public EstBaseDataCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * Runs the base class setup first, then handles the parameters one by one in array order, each
	 * with its own ParamsInfo.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider
				.getReportAdapter();
		int querySize = paramArray.size();
		reportAdapter.getReportProperty("Report.ID").toString();
		ReportBaseInfo info = (ReportBaseInfo) reportAdapter
				.getReportProperty("editData");
		for (int i = 0; i < querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildEstBaseDataParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}

	}

	@SuppressWarnings("unchecked")
	protected void innerExecute(ParamsInfo param) {
		String bosType = param.getBosType();
		String objectValue = param.getObjectValue();
		String entryObjectValue = param.getEntryObjectValue();
		String fieldName = param.getFieldName();
		EntityObjectInfo entity = getEntity(bosType);
		// An empty field path is answered with an empty string before any query is built or run.
		if (fieldName.isEmpty()) {
			param.getBackFiller().setValue("");
			return;
		}
		String[] props = fieldName.split("\\.");
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		ev.setFilter(filter);
		int index = 0;
		// With an entry id, the path must look like "entries.amount": the first segment must be an
		// entry property, the entity switches to that entry's type, the filter matches the entry
		// id, and the walk below starts at segment 1.
		if (!StringUtils.isEmpty(entryObjectValue )) {
			if(props.length< 2 || !SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(props[0]))) {
				param.getBackFiller().setValue("");
				return;
			} else {
				index = 1;
				PropertyInfo entryProperyInfo = entity.getPropertyByName(props[0]);
				RelationshipInfo relationInfo = ((LinkPropertyInfo)entryProperyInfo).getRelationship();
				entity = relationInfo.getSupplierObject();
				filter.getFilterItems().add(
						new FilterItemInfo("id", entryObjectValue,CompareType.EQUALS));
			}
			
		}else {
			// Without an entry id the object is matched by number, so a path starting at an entry
			// property cannot be resolved and yields an empty string.
			if(SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(props[0]))) {
				param.getBackFiller().setValue("");
				return;
			}
			filter.getFilterItems().add(
					new FilterItemInfo("number", objectValue,CompareType.EQUALS));
		}

		IObjectCollection coll = null;

		// Loads objects through the core interface of the current entity's BOS type; a
		// BOSException yields an empty string.
		try {
			ICoreBase coreBase = (ICoreBase) BOSObjectFactory
					.createBOSObject(ctx, BOSObjectType.create(entity.getType().toString()));
			coll = coreBase.getCollection(ev);
		} catch (BOSException e1) {
			param.getBackFiller().setValue("");
			return;
		}
		if (coll == null || coll.size() == 0) {
			param.getBackFiller().setValue("");
			return;
		}
		// Only the first matching object is used, even if the filter matches several.
		IObjectValue valueInfo = coll.getObject(0);
		PropertyInfo property = null;
		// A single-segment path is read directly from the loaded object, and a null value becomes
		// an empty string.
		if (props.length == 1) {
			if (valueInfo.get(props[0]) == null) {
				param.getBackFiller().setValue("");
			} else {
				property = entity.getPropertyByName(fieldName);
				param.getBackFiller()
						.setValue(
								getPropertyValue(property, valueInfo
										.get(props[0])));
			}
			return;

		}
		IObjectValue tempInfo = null;
		IObjectValue seftInfo = valueInfo;
		EntityObjectInfo tempEntity = entity;
		// Example path "customer.name": at i=0 "customer" is a link, so the entity switches to its
		// supplier object and the object is reloaded by id; at i=1, the last segment, "name" is
		// read and filled.
		for (int i = index; i < props.length; i++) {
			property = tempEntity.getPropertyByName(props[i]);

			if (i == props.length - 1) {
				param.getBackFiller().setValue(
						getPropertyValue(property, seftInfo.get(props[i])));
				return;
			}
			if (property instanceof LinkPropertyInfo) {
				tempEntity = ((LinkPropertyInfo) property).getRelationship()
						.getSupplierObject();
			}
			if (seftInfo.get(props[i]) instanceof IObjectValue) {
				tempInfo = (IObjectValue) seftInfo.get(props[i]);
				String id = tempInfo.getString("id");
				IDynamicObject iDynamicObject = DynamicObjectFactory
						.getLocalInstance(ctx);
				// Reloads the full linked object from its BOS type and id, so the next segment is
				// read from the loaded object.
				try {
					seftInfo = iDynamicObject.getValue(tempInfo.getBOSType(),
							new ObjectUuidPK(id));
				} catch (BOSException e) {
					param.getBackFiller().setValue("");
					return;
				}
			} else {
				param.getBackFiller().setValue("");
				return;
			}

		}

	}
}
