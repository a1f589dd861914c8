/*
 * Report condition dialog that collects a group, a set of companies, a data-fetch scheme and a
 * year/period range into RptParams. The company picker is limited to companies linked to the
 * chosen group or any group below it. A data-change listener on the group picker rebuilds that
 * limit. loadFields detaches the listener while the parent loads values and reattaches it
 * afterwards. The scheme picker shows only schemes whose state is 1, and the period spinners
 * default to the current year and month.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataFetchAnalysisConditionUI extends AbstractDataFetchAnalysisConditionUI {
	private static final long serialVersionUID = 3356398126793853450L;
	private static final Logger logger = CoreUIObject.getLogger(DataFetchAnalysisConditionUI.class);

	public DataFetchAnalysisConditionUI() throws Exception {
		super();
	}

	/**
	 * The listener is detached during the parent's load so that setting the group value does not
	 * clear the loaded companies. It is reattached afterwards, leaving exactly one registration
	 * after each call.
	 */
	public void loadFields() {
		removeListeners();
		super.loadFields();
		initListeners();
	}

	private void removeListeners() {
		if (this.prmtGroupListener != null)
			this.prmtGroup.removeDataChangeListener(this.prmtGroupListener);
	}

	private DataChangeListener prmtGroupListener = null;

	private void initListeners() {
		// The listener is created once and reused, so removeListeners can detach the same instance
		// on a later load.
		if (this.prmtGroupListener == null) {
			prmtGroupListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					try {
						// Companies chosen under the previous group are cleared before the picker
						// is narrowed to the new group's companies.
						prmtCompany.setValue(null);
						initCompanyFilter();
					} catch (BOSException e) {
						handUIException(e);
					}
				}
			};
		}
		prmtGroup.addDataChangeListener(prmtGroupListener);
	}

	/**
	 * Runs two remote queries. The first gets the ids of the group and all groups below it; the
	 * second gets the org-group links for those ids. The company ids from those links become an id
	 * filter on the company picker. When no group is chosen, the method returns and the previous
	 * filter stays in place.
	 */
	private void initCompanyFilter() throws BOSException {
		if (prmtGroup.getValue() == null)
			return;

		GroupInfo group = (GroupInfo) prmtGroup.getValue();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The group itself plus all of its descendants, whose long numbers continue with "!". For
		// example, "01" matches "01" and "01!02", not "0101".
		GroupCollection groupColl = GroupFactory.getRemoteInstance().getGroupCollection(" where longNumber = '" + group.getLongNumber() + "' or longNumber like '" + group.getLongNumber() + "!%'");
		Set groupIncludeChildrenIds = new HashSet();
		for (int i = 0, size = groupColl.size(); i < size; i++) {
			groupIncludeChildrenIds.add(groupColl.get(i).getId().toString());
		}
		filter.getFilterItems().add(new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
		view.setFilter(filter);
		OrgGroupCollection coll = OrgGroupFactory.getRemoteInstance().getOrgGroupCollection(view);
		OrgGroupInfo orgGroupInfo = null;
		Set orgIds = new HashSet();
		for (int i = 0; i < coll.size(); i++) {
			orgGroupInfo = coll.get(i);
			orgIds.add(orgGroupInfo.getCompany().getId().toString());
		}
		view = new EntityViewInfo();
		filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", orgIds, CompareType.INCLUDE));
		view.setFilter(filter);
		prmtCompany.setEntityViewInfo(view);
	}

	/**
	 * 过滤方案界面，只显示启用的方案
	 */
	private void initDataFetchFilter() {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(1), CompareType.EQUALS));
		view.setFilter(filter);
		prmtDataFetch.setEntityViewInfo(view);
	}

	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}

	private void afterLoad() {
		initPeriodControl();
		initDataFetchFilter();
		prmtCompany.setEnabledMultiSelection(true);
	}

	/**
	 * 初始化期间控件，默认显示当前期间
	 */
	private void initPeriodControl() {
		// Calendar.MONTH counts from zero, so 1 is added. For example, March gives 2, which
		// becomes period 3.
		Calendar cale = Calendar.getInstance();
		int year = cale.get(Calendar.YEAR);
		int month = cale.get(Calendar.MONTH) + 1;
		spinBeginYear.setValue(year);
		spinEndYear.setValue(year);
		spinBeginPeriod.setValue(month);
		spinEndPeriod.setValue(month);
	}

	/**
	 * Every missing field adds "、" plus its label, and substring(1) drops the first separator. If
	 * only the scheme is empty, the warning reads "方案不能为空". The method never returns false;
	 * missing fields are reported through the warning and SysUtil.abort.
	 */
	public boolean verify() {
		StringBuffer sb = new StringBuffer();
		if (prmtGroup.getValue() == null)
			sb.append("、分组");
		if (prmtDataFetch.getValue() == null)
			sb.append("、方案");
		if (sb.length() > 0) {
			sb.append("不能为空");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		return true;
	}

	public void onInit(RptParams initParams) throws Exception {
	}

	/**
	 * The keys written here must match the ones setCustomCondition reads. Companies are stored as
	 * the picker's values returned by DataModelUtil.getF7Values.
	 */
	public RptParams getCustomCondition() {
		RptParams para = new RptParams();
		para.setObject("yearFrom", spinBeginYear.getValue());
		para.setObject("monthFrom", spinBeginPeriod.getValue());
		para.setObject("yearTo", spinEndYear.getValue());
		para.setObject("monthTo", spinEndPeriod.getValue());
		para.setObject("companys", DataModelUtil.getF7Values(prmtCompany));
		para.setObject("group", prmtGroup.getValue());
		para.setObject("dataFetch", prmtDataFetch.getValue());
		return para;
	}

	public void setCustomCondition(RptParams params) {
		// The group is set before the companies, so any clearing done by the group listener
		// happens before the restored companies are applied.
		prmtGroup.setValue(params.getObject("group"));
		prmtCompany.setValue(params.getObject("companys"));
		prmtDataFetch.setValue(params.getObject("dataFetch"));
		spinBeginYear.setValue(params.getObject("yearFrom"));
		spinBeginPeriod.setValue(params.getObject("monthFrom"));
		spinEndYear.setValue(params.getObject("yearTo"));
		spinEndPeriod.setValue(params.getObject("monthTo"));
	}

	/**
	 * Clearing the group fires the listener, which returns early on a null group, so the company
	 * filter from the last group stays. The periods go back to the current month.
	 */
	public void clear() {
		prmtGroup.setValue(null);
		prmtCompany.setValue(null);
		prmtDataFetch.setValue(null);
		initPeriodControl();
	}
}
