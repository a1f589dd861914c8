/*
 * Sets up the fieldName parameter of a formula wizard that reads a property value from a
 * declaration report. On open, the prompt gets an EntitySelector that lists the searchable
 * properties of the entity returned by FormulaWizardUIHelper.getEntity. A pre-change listener then
 * turns each chosen OwnPropertyInfo into its fullName for display and keeps the property object as
 * the prompt's user object. Any other selection clears both the display data and the user object.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.util.client.ExceptionHandler;

/**
 * 取申报表属性值公式
 */
public class ReportPropValueFormulaWizardUI extends FormulaWizardUI {

	private EntityObjectInfo entity = null;

	public ReportPropValueFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		KDBizPromptBox f7Box = (KDBizPromptBox) getParamComponent("fieldName");
		f7Box.setHistoryRecordEnabled(false);
		addF7Listener(f7Box);
		// The selector and the entity field are set only when the prompt has no EntitySelector
		// yet. If this branch is skipped, entity stays null, and transBillTypeResult then clears
		// every selection.
		if (f7Box.getSelector() == null || !(f7Box.getSelector() instanceof EntitySelector)) {
			entity = FormulaWizardUIHelper.getEntity("2A607F02");
			KDPromptSelector selector = new EntitySelector(this.getUIWindow(),
					TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "SelectFields", TDUtils.getLocale()),
					EntitySelectorType.Property, entity, "isSearchable");
			f7Box.setSelector(selector);
		}
	}

	private void addF7Listener(KDBizPromptBox f7Box) {
		PreChangeListener billPreChangeListener = new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				try {
					// The result is set only after the data has been converted. If an exception is
					// thrown, it goes to ExceptionHandler and no result is set.
					transBillTypeResult(e);
					e.setResult(1);
				} catch (Exception err) {
					ExceptionHandler.handle(err);
				}
			}
		};
		f7Box.addPreChangeListener(billPreChangeListener);

	}

	private void transBillTypeResult(PreChangeEvent e) {
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		// The stored data and the user object are always replaced together, so a non-null fullName
		// is always paired with its OwnPropertyInfo.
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

}
