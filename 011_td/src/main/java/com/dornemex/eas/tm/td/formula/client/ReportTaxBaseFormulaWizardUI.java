/*
 * Builds a formula wizard page for choosing a company, a field of one entity and a tax item type.
 * onOpen binds the parameter controls, turns a stored company number into a company object and
 * gives the field picker an entity-property selector. A pre-change listener converts a picked
 * property into its full name, and a data-change listener enables the tax item type only when the
 * field lies under an entry property. Both listeners are kept in fields so each open removes them
 * before adding them again.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.util.client.ExceptionHandler;

public class ReportTaxBaseFormulaWizardUI extends FormulaWizardUI {
	private static final long serialVersionUID = -7128520536697619325L;

	/**
	 * Set only in the onOpen branch that installs a selector; isEntry and transBillTypeResult
	 * depend on it.
	 */
	private EntityObjectInfo entity = null;

	private DataChangeListener fieldNameListener = null;

	private PreChangeListener fieldNamePreChangeListener = null;

	private KDBizPromptBox companyOrgUnitF7 = null;

	private KDBizPromptBox fieldNameF7 = null;

	private KDBizPromptBox taxTypeF7 = null;

	private KDTextField companyOrgUnit = null;

	private KDTextField fieldName = null;

	private KDTextField taxType = null;

	public ReportTaxBaseFormulaWizardUI() throws Exception {
		super();
	}

	/**
	 * Listeners are removed before setup and re-added after it, so the initial tax item type state
	 * is applied without firing the change handler.
	 */
	protected void onOpen() {

		initControls();
		removeListeners();
		KDBizPromptBox fieldNameF7 = (KDBizPromptBox) getParamComponent("fieldName");
		if (fieldNameF7.getSelector() == null
				|| !(fieldNameF7.getSelector() instanceof EntitySelector)) {
			entity = FormulaWizardUIHelper
					.getEntity("343D860A");
			KDPromptSelector selector = new EntitySelector(
					getUIWindow(),
					TDUtils
							.getString(
									"com.dornemex.eas.tm.td.TDCommonResource",
									"SelectFields", TDUtils.getLocale()),
					EntitySelectorType.Property, entity, "isSearchable");
			fieldNameF7.setSelector(selector);
		}
		setTaxTypeEnabled();
		addListeners();
	}

	@SuppressWarnings("unchecked")
	protected void initControls() {
		// The company control is normalised first; the remaining parameter controls are then bound
		// by key.
		initCompanyF7();
		fieldNameF7 = (KDBizPromptBox) this.getParamComponent("fieldName");
		taxTypeF7 = (KDBizPromptBox) this.getParamComponent("TaxItemType");
		fieldName = (KDTextField) this.getBaseParamComponent("fieldName");
		taxType = (KDTextField) this.getBaseParamComponent("TaxItemType");
	}

	private void initCompanyF7() {
		companyOrgUnitF7 = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
		companyOrgUnit = (KDTextField) this.getBaseParamComponent("companyOrgUnit");
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		// A stored formula may carry the company as a number string rather than an object; an
		// empty string is treated as no company.
		if (companyOrgUnitF7.getValue() instanceof String) {
			if ("".equals(companyOrgUnitF7.getValue())) {
				companyOrgUnitF7.setValue(null);
			} else {
				try {
					// Doubling single quotes keeps the number inside the quoted filter. On a
					// lookup error the company stays null.
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(
							"where Number ='" + ((String) companyOrgUnitF7.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					handUIException(e);
				} catch (BOSException e) {
					handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo) companyOrgUnitF7.getValue();
		}

		// The control is reset and locked to single, non-editable selection, and the resolved
		// company is put back below.
		companyOrgUnitF7.setValue(null);
		companyOrgUnitF7.setEditable(false);
		companyOrgUnitF7.setEnabledMultiSelection(false);
		companyOrgUnitF7.setHistoryRecordEnabled(false);

		if (companyOrgUnitInfo != null) {
			companyOrgUnitF7.setValue(companyOrgUnitInfo);
			if (!"".equals(companyOrgUnitInfo.getName())) {
				companyOrgUnit.setText(companyOrgUnitInfo.getName());
			}
		}
	}

	private void removeListeners() {
		if (fieldNamePreChangeListener != null) {
			fieldNameF7.removePreChangeListener(fieldNamePreChangeListener);
		}
		if (fieldNameListener != null) {
			fieldNameF7.removeDataChangeListener(fieldNameListener);
		}
	}

	/**
	 * Listener instances are created on first use only, which is what lets removeListeners detach
	 * them on a later open.
	 */
	private void addListeners() {
		if (fieldNamePreChangeListener == null) {
			fieldNamePreChangeListener = new PreChangeListener() {
				public void preChange(PreChangeEvent e) {
					try {
						transBillTypeResult(e);
						e.setResult(1);
					} catch (Exception err) {
						ExceptionHandler.handle(err);
					}
				}
			};
		}
		fieldNameF7.addPreChangeListener(fieldNamePreChangeListener);

		if (fieldNameListener == null) {
			fieldNameListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					fieldName_dataChanged(eventObj);
				}

			};
		}
		fieldNameF7.addDataChangeListener(fieldNameListener);

	}

	/**
	 * No-change events, as judged by isEquals, leave the tax item type untouched.
	 */
	protected void fieldName_dataChanged(DataChangeEvent e) {
		if (isEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		setTaxTypeEnabled();
	}

	/**
	 * For example, "lines.tax" is an entry field only if "lines" is an entry property of entity. A
	 * single-segment name, including the "null" from an empty picker, is never one.
	 */
	private boolean isEntry(String fieldName) {
		String[] fieldNameSplit = fieldName.split("\\.");
		if (fieldNameSplit.length > 1) {
			if (SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(fieldNameSplit[0])))
				return true;
		}
		return false;
	}

	/**
	 * Switching to a non-entry field also empties the tax item type value and text.
	 */
	private void setTaxTypeEnabled() {
		if (isEntry(String.valueOf(fieldNameF7.getValue()))) {
			taxTypeF7.setEnabled(true);
			taxType.setEnabled(true);
		} else {
			taxType.setText("");
			taxTypeF7.setValue(null);
			taxType.setEnabled(false);
			taxTypeF7.setEnabled(false);
		}
	}

	/**
	 * Only an OwnPropertyInfo with a loaded entity survives, as its fullName; otherwise the data
	 * and the user object are cleared.
	 */
	private void transBillTypeResult(PreChangeEvent e) {
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		if (e.getData() != null && e.getData() instanceof OwnPropertyInfo) {
			OwnPropertyInfo prop = (OwnPropertyInfo) e.getData();
			if (entity != null) {
				e.setData(prop.get("fullName"));
				f7Box.setUserObject(prop);
			} else {
				e.setData(null);
				f7Box.setUserObject(null);
			}
		} else {
			e.setData(null);
			f7Box.setUserObject(null);
		}
	}

	/**
	 * Two differing strings, or null against a string, count as a change. Non-string values
	 * count as equal.
	 */
	private boolean isEquals(Object newString, Object oldString) {
		if (newString == null && oldString == null)
			return true;
		else if ((newString == null && oldString instanceof String) || (newString instanceof String && oldString == null))
			return false;
		else if ((newString instanceof String) && (oldString instanceof String))
			return newString.equals(oldString);
		else
			return true;
	}



}
