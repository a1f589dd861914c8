/*
 * Builds a formula wizard page for choosing a company, a field of one entity, an optional tax item
 * type and, for enum fields, a value from a drop-down. onOpen binds the form's parameter controls
 * and turns a stored company number into a company object. It then installs an entity-property
 * selector on the field picker and restores the saved enum value. Changing the field rebuilds the
 * drop-down and enables the tax item type only for entry fields. On finish, the chosen entry's
 * local name is written into the field value text.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.util.List;

public class ReportTaxBaseDropDownFormulaWizardUI extends FormulaWizardUI {
	private static final long serialVersionUID = -7128520536697619325L;

	/**
	 * Entity whose properties the field picker offers. It is set in onOpen only when a new
	 * selector is installed, and is read by isEntry, the field-value methods and
	 * transBillTypeResult.
	 */
	private EntityObjectInfo entity = null;

	private DataChangeListener fieldNameListener = null;

	private PreChangeListener fieldNamePreChangeListener = null;

	private ItemListener enumItemListener = null;

	private KDBizPromptBox companyOrgUnitF7 = null;

	private KDBizPromptBox fieldNameF7 = null;

	private KDBizPromptBox taxTypeF7 = null;

	/**
	 * The instance created here is replaced by the form's fieldValue drop-down in initControls.
	 */
	private KDComboBox fieldVB = new KDComboBox();

	private KDTextField companyOrgUnit = null;

	private KDTextField fieldName = null;

	private KDTextField fieldValue = null;

	private KDTextField taxType = null;

	public ReportTaxBaseDropDownFormulaWizardUI() throws Exception {
		super();
	}

	/**
	 * The order matters. Controls are bound first because every later step uses these fields. Old
	 * listeners come off so repeated opens don't stack them. Listeners go back on only after the
	 * initial state is set, so restoring values doesn't fire the change handler.
	 */
	protected void onOpen() {

		initControls();
		removeListeners();
		KDBizPromptBox fieldNameF7 = (KDBizPromptBox) getParamComponent("fieldName");
		// A selector is installed only when the picker lacks an EntitySelector, and entity is
		// loaded in that same branch.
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
		if (fieldNameF7 != null) {
			fieldNameF7.setHistoryRecordEnabled(false);
		}
		// Fills the drop-down for the stored field and selects the saved value, then derives the
		// tax item type state from the same field.
		setFieldValueResourceAndInit();
		setTaxTypeEnabled();
		addListeners();
	}

	/**
	 * Prompt boxes and the drop-down come from getParamComponent; the text fields come from
	 * getBaseParamComponent, under the same keys.
	 */
	@SuppressWarnings("unchecked")
	protected void initControls() {
		initCompanyF7();
		fieldNameF7 = (KDBizPromptBox) this.getParamComponent("fieldName");
		taxTypeF7 = (KDBizPromptBox) this.getParamComponent("TaxItemType");
		fieldVB = (KDComboBox) this.getParamComponent("fieldValue");
		fieldName = (KDTextField) this.getBaseParamComponent("fieldName");
		fieldValue = (KDTextField) this.getBaseParamComponent("fieldValue");
		taxType = (KDTextField) this.getBaseParamComponent("TaxItemType");
	}

	/**
	 * Leaves the company picker read-only, single-select and without history, holding a company
	 * object or null.
	 */
	private void initCompanyF7() {
		companyOrgUnitF7 = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
		companyOrgUnit = (KDTextField) this.getBaseParamComponent("companyOrgUnit");
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		if (companyOrgUnitF7.getValue() instanceof String) {
			if ("".equals(companyOrgUnitF7.getValue())) {
				companyOrgUnitF7.setValue(null);
			} else {
				try {
					// A non-empty string is taken as a company number. Single quotes are doubled
					// so the number stays inside the quoted filter; for example, O'K becomes O''K.
					// A failed lookup is reported and leaves the company null.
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

		// Cleared so a string value doesn't remain; the looked-up or existing company is set back
		// below.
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
	 * Each listener is created once and kept, so removeListeners can find the same instance on the
	 * next open.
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
	 * Events that isEquals counts as no change are skipped. Otherwise the drop-down is rebuilt
	 * without restoring a saved value.
	 */
	protected void fieldName_dataChanged(DataChangeEvent e) {
		if (isEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		setFieldValueResource();
		setTaxTypeEnabled();
	}

	/**
	 * True when the dotted path has more than one segment and the first segment is an entry
	 * property of entity. For example, "lines.amount" checks "lines", while an empty picker gives
	 * the string "null", which is a single segment and so returns false.
	 */
	private boolean isEntry(String fieldName) {
		String[] fieldNameSplit = fieldName.split("\\.");
		if (fieldNameSplit.length > 1) {
			if (SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(fieldNameSplit[0])))
				return true;
		}
		return false;
	}

	private void setFieldValueResource() {
		PropertyInfo property = entity.getPropertyByName(String.valueOf(fieldNameF7.getValue()));
		initDefaultValueControl(property);
	}

	/**
	 * Used on open only. After rebuilding the drop-down, it maps the stored text back to an enum
	 * value through the class name in metadataRef and selects the matching entry. Errors are
	 * reported, not thrown.
	 */
	private void setFieldValueResourceAndInit() {
		PropertyInfo property = entity.getPropertyByName(String.valueOf(fieldNameF7.getValue()));
		boolean isEnum = initDefaultValueControl(property);
		if (isEnum) {
			try {
				String value = fieldValue.getText();
				// The literal text NULL is treated as no value before the lookup.
				if ("NULL".equals(value)) {
					value = "";
				}
				String enumClazz = property.get("metadataRef").toString();
				com.dornemex.util.enums.Enum realEnum = null;
				if (!enumClazz.isEmpty()) {
					realEnum = TDUtils.getEnumValue(enumClazz, value);
				}

				if (realEnum != null) {
					RptFormulaEnumEntry entry = getRptFormulaEnumEntry(realEnum);
					fieldVB.setSelectedItem(entry);
					fieldValue.setText(entry.getLocalName());
				}
			} catch (Exception e) {
				handUIException(e);
			}
		}
	}

	/**
	 * Returns true only for enum properties. The drop-down is emptied, made required and filled
	 * with one entry per enum value whose alias isn't empty. A null property, a missing dataType
	 * or any other type disables the drop-down and clears the field value text.
	 */
	private boolean initDefaultValueControl(PropertyInfo info) {
		fieldVB.removeAllItems();
		if (info != null && info.get("dataType") != null) {
			String dataType = info.get("dataType").toString();
			if (DataType.ENUM.toString().equals(dataType)) {
				fieldVB.setEditable(false);
				fieldVB.setEnabled(true);
				fieldVB.setRequired(true);
				com.dornemex.util.enums.Enum enumData;
				String enumClazz = info.get("metadataRef").toString();
				if (!enumClazz.isEmpty()) {
					@SuppressWarnings("unchecked")
					List enumList = EnumUtils.getEnumList(enumClazz);
					for (int i = 0; i < enumList.size(); i++) {
						enumData = (com.dornemex.util.enums.Enum) enumList.get(i);
						if (!(TDUtils.isEmpty(enumData.getAlias()))) {

							fieldVB.addItem(getRptFormulaEnumEntry(enumData));
						}
					}
				}
				return true;
			} else {
				fieldVB.setEditable(false);
				fieldVB.setEnabled(false);
				fieldVB.setRequired(false);
				fieldValue.setText("");
				return false;
			}
		} else {
			fieldVB.setEditable(false);
			fieldVB.setEnabled(false);
			fieldVB.setRequired(false);
			fieldVB.repaint();
			fieldValue.setText("");
			return false;
		}
	}

	/**
	 * The entry is keyed by the enum name, and the alias is used as both local name and
	 * description in the three listed locales.
	 */
	private RptFormulaEnumEntry getRptFormulaEnumEntry(com.dornemex.util.enums.Enum enumData) {

		SysContext.getSysContext().getLocale().getLanguage();
		RptFormulaEnumEntry entry = new RptFormulaEnumEntry(enumData.getName(), null);
		String[] local = new String[3];
		local[0] = "zh_CN";
		local[1] = "zh_TW";
		local[2] = "en_US";
		for (int i = 0; i < local.length; i++) {
			entry.setLocalName(local[i], enumData.getAlias());
			entry.setDescription(local[i], enumData.getAlias());
		}
		return entry;
	}

	/**
	 * For non-entry fields, both tax item type controls are cleared as well as disabled, so no
	 * stale type stays in the formula.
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
	 * A chosen property is replaced by its fullName, and the property itself is kept as the box's
	 * user object. Any other data, or a null entity, clears both.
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
	 * Values count as changed when both are strings that differ, or when one is null and the
	 * other a string. Any other non-string value counts as equal, so the change handler skips it.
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


	@Override
	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
		beforeFinish();
		super.actionFinish_actionPerformed(e);
	}

	/**
	 * Writes the selected entry's local name, or empty when nothing is selected. It runs before
	 * the base finish handler, so the text is current by then.
	 */
	private void beforeFinish() {
		if (fieldVB.getSelectedItem() != null) {
			RptFormulaEnumEntry rptFormulaEnumEntry = (RptFormulaEnumEntry) fieldVB.getSelectedItem();
			fieldValue.setText(rptFormulaEnumEntry.getLocalName());
		} else {
			fieldValue.setText("");
		}
	}
}
