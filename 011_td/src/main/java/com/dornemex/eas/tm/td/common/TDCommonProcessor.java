/*
 * Tunes query-dialog editors for the field currently being edited, read from the
 * CURRENT_FIELD_PROP and CURRENT_EDITOR entries. A draft-status combo box is refilled with three
 * status choices, and date pickers for the audit, modify, create and last-update times are limited
 * to dates. Period prompt boxes receive a filter from getPeriodViewInfo that limits them to the
 * current financial unit's accounting period type.
 */
package com.dornemex.eas.tm.td.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.commonquery.client.CommonQueryProcessor;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.DraftStatusEnum;

public class TDCommonProcessor extends CommonQueryProcessor {

	public void process() throws Exception {
		String fieldProperty = (String) get("CURRENT_FIELD_PROP");
		// With no field property nothing is adjusted; this also keeps the field.equals calls below
		// from seeing null, since they re-read the same key.
		if (fieldProperty == null || fieldProperty.trim().length() == 0)
			return;
		Object editor = get("CURRENT_EDITOR");
		if (fieldProperty.equals("draftStatus") && (editor instanceof KDComboBox)) {
			KDComboBox comboBox = (KDComboBox) editor;
			// Clearing first keeps repeated calls from duplicating the three items.
			comboBox.removeAllItems();
			comboBox.addItem(DraftStatusEnum.SAVE);
			comboBox.addItem(DraftStatusEnum.SUBMIT);
			comboBox.addItem(DraftStatusEnum.AUDIT);
		}
		
		
		String field = (String) get("CURRENT_FIELD_PROP");
		editor = get("CURRENT_EDITOR");
		if (("auditTime".equals(field) || field.equals("modifyTime") || field.equals("createTime")||field.equals("lastUpdateTime")) && (editor instanceof KDDatePicker)) {
			((KDDatePicker) editor).setTimeEnabled(false);
		}
		if (("rptPeriodFrom.id".equals(field) || field.equals("rptPeriodTo.id")||field.equals("rptPeriod.id")) && (editor instanceof KDBizPromptBox)) {
			((KDBizPromptBox) editor).setEntityViewInfo(getPeriodViewInfo());
		}
	}
	
	/**
	 * 按当前财务组织的会计期间类型过滤期间
	 */
	public static EntityViewInfo getPeriodViewInfo() throws EASBizException, BOSException {

		// Selecting accountPeriodType.* loads the company's period type along with it, so
		// getAccountPeriodType below returns a filled object.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountPeriodType.*"));
		CompanyOrgUnitInfo currentUnit = SysContext.getSysContext().getCurrentFIUnit();
		// Makes a remote fetch on every call, using the current financial unit's id; that unit and
		// its period type must be set.
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(currentUnit.getId().toString()), sic);
		String accountPeriodTypeId = company.getAccountPeriodType().getId().toString();
		//过滤期间
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Keeps only periods whose type id equals the company's accounting period type.
		filter.getFilterItems().add(new FilterItemInfo("periodType.id", accountPeriodTypeId, CompareType.EQUALS));
		ev.setFilter(filter);
		
		return ev;
	}
}
