/*
 * Sets up the parameter controls of a formula wizard for tax items when the wizard opens. The
 * company prompt is turned into a read-only company entity. The account-configuration and item
 * prompts get query filters built from the selected tax item type and record type. onOpen must set
 * the component fields before addListener and setFilter run, because the listeners and filter
 * builders read those fields. Afterwards, changing the tax item type rebuilds both filters and
 * clears both dependent selections. Changing the record type turns the account-configuration
 * prompt on and makes it required only for the Account record type.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemFormulaWizardUI extends FormulaWizardUI {
	private static final long serialVersionUID = -4245770308365332989L;

	private KDBizPromptBox companyF7 = null;

	private KDBizPromptBox taxTypeF7 = null;

	private KDComboBox recordType = null;

	private KDBizPromptBox accountConfigF7 = null;

	private KDBizPromptBox itemF7 = null;

	private KDTextField companyTxt = null;

	private ItemListener recordTypeListener = null;

	private DataChangeListener taxTypeLinstener = null;

	public ItemFormulaWizardUI() throws Exception {
		super();
	}

	/**
	 * Order matters: the component fields are fetched first, then listeners are attached, then the
	 * initial filters are applied, so the first filters reflect the values already stored in the
	 * wizard.
	 */
	protected void onOpen() {
		initCompanyF7();

		taxTypeF7 = (KDBizPromptBox) getParamComponent("taxItemType");
		recordType = (KDComboBox) getParamComponent("recordType");
		accountConfigF7 = (KDBizPromptBox) getParamComponent("accountConfig");
		itemF7 = (KDBizPromptBox) getParamComponent("item");

		addListener();

		setFilter();
	}

	/**
	 * The company parameter may hold either a company number string or a CompanyOrgUnitInfo; both
	 * are turned into an entity so the prompt always ends up holding an entity or nothing.
	 */
	protected void initCompanyF7() {
		companyF7 = (KDBizPromptBox) getParamComponent("companyOrgUnit");
		companyTxt = (KDTextField) getBaseParamComponent("companyOrgUnit");

		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		// A non-empty string is treated as a company number and looked up remotely; single quotes
		// are doubled, so the number A'B is queried as where Number ='A''B'. A failed lookup is
		// reported through handUIException and leaves the company null.
		if (companyF7.getValue() instanceof String) {
			if ("".equals(companyF7.getValue())) {
				companyF7.setValue(null);

			} else {
				try {
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance()
							.getCompanyOrgUnitInfo("where Number ='"
									+ ((String) companyF7.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					handUIException(e);
				} catch (BOSException e) {
					handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo) companyF7.getValue();
		}

		// The prompt is cleared before it is made read-only and single-select, and it is refilled
		// only when a company was resolved, so an unresolved value leaves it empty.
		companyF7.setValue(null);

		companyF7.setEditable(false);
		companyF7.setEnabledMultiSelection(false);
		companyF7.setHistoryRecordEnabled(false);
		if (companyOrgUnitInfo != null) {
			companyF7.setValue(companyOrgUnitInfo);
			// The name text field is filled only for a non-empty name; otherwise it keeps whatever
			// text it already had.
			if (!"".equals(companyOrgUnitInfo.getName())) {
				companyTxt.setText(companyOrgUnitInfo.getName());
			}
		}

		companyTxt.setEditable(false);
	}

	private void addListener() {
		taxTypeLinstener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				// Events whose old and new values are equal by TDCloudUtil.isEqual are ignored, so
				// picking the same tax type again does not wipe the account and item selections.
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				taxType_dataChanged(e);
			}
		};
		taxTypeF7.addDataChangeListener(taxTypeLinstener);

		recordTypeListener = new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				recordType_dataChanged(e);

			}
		};
		recordType.addItemListener(recordTypeListener);
	}

	/**
	 * The filters are rebuilt before the values are cleared, so the next pick in either prompt is
	 * limited by the new tax type.
	 */
	private void taxType_dataChanged(DataChangeEvent e) {
		setAccountConfigFilter();
		setItemFilter();

		accountConfigF7.setValue(null);
		itemF7.setValue(null);
	}

	// 记录类型变化设置
	private void recordType_dataChanged(ItemEvent e) {
		// The selected combo entry is mapped to RecordTypeEnum by its name. For any type other
		// than Account, the account-configuration value is dropped and the field stops being
		// required.
		RecordTypeEnum recordTypeEnum = RecordTypeEnum
				.getEnum(((RptFormulaEnumEntry) recordType.getSelectedItem()).getName());
		if (RecordTypeEnum.Account.equals(recordTypeEnum)) {
			// 选中账户信息
			setAccountConfigFilter();
			this.accountConfigF7.setEnabled(true);
			this.accountConfigF7.setRequired(true);
		} else {
			// 未选中账户信息
			this.accountConfigF7.setValue(null);
			this.accountConfigF7.setEnabled(false);
			this.accountConfigF7.setRequired(false);
		}
	}

	private void setFilter() {
		setAccountConfigFilter();
		setItemFilter();
	}

	// 账户配置
	private void setAccountConfigFilter() {
		RecordTypeEnum recordTypeEnum = RecordTypeEnum
				.getEnum(((RptFormulaEnumEntry) recordType.getSelectedItem()).getName());
		// For record types other than Account, no view is set, and the prompt keeps any view it
		// already had.
		if (!RecordTypeEnum.Account.equals(recordTypeEnum)) {
			return;
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A null or empty-string tax type adds no tax-type condition, so the accounts are then
		// filtered only by the relation.state condition below.
		if (this.taxTypeF7.getValue() != null && !"".equals(this.taxTypeF7.getValue())) {
			TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) this.taxTypeF7.getValue();
			filter.getFilterItems()
					.add(new FilterItemInfo("taxTypeItem.id", taxTypeInfo.getId().toString(), CompareType.EQUALS));
		}

		// This condition is added whether or not a tax type is chosen.
		filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));

		view.setFilter(filter);
		this.accountConfigF7.setEntityViewInfo(view);

	}

	// 涉税事项
	private void setItemFilter() {
		// Without a tax type, the item prompt is not given a new view and keeps the one it had
		// before.
		if (this.taxTypeF7.getValue() != null && !"".equals(this.taxTypeF7.getValue())) {
			TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) this.taxTypeF7.getValue();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// 根据涉税事项类别过滤
			filter.getFilterItems()
					.add(new FilterItemInfo("taxType", taxTypeInfo.getId().toString(), CompareType.INCLUDE));
			view.setFilter(filter);
			this.itemF7.setEntityViewInfo(view);
		}
	}

}
