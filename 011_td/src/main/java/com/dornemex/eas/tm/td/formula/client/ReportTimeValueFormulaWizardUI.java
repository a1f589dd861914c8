/*
 * Sets up a formula wizard page whose field picker lists the properties of the Period entity.
 * onOpen attaches a pre-change listener that swaps a picked property for its full name, and
 * installs an EntitySelector when none is present. The entity metadata is loaded on demand.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.eas.ep.depend.MetadataUtils;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.util.client.ExceptionHandler;

public class ReportTimeValueFormulaWizardUI extends FormulaWizardUI {
	/**
	 * Period entity metadata, loaded by getEntity and checked by transBillTypeResult when a
	 * selection arrives.
	 */
	private EntityObjectInfo entity = null;

	public ReportTimeValueFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		KDBizPromptBox f7Box = (KDBizPromptBox) getParamComponent("fieldName");
		// Adds a new listener on each call of onOpen.
		addF7Listener(f7Box);
		if (f7Box.getSelector() == null
				|| !(f7Box.getSelector() instanceof EntitySelector)) {
			getEntity();
			KDPromptSelector selector = new EntitySelector(
					getUIWindow(),
					TDUtils
							.getString(
									"com.dornemex.eas.tm.td.TDCommonResource",
									"SelectFields", TDUtils.getLocale()),
					EntitySelectorType.Property, entity, "isSearchable");
			f7Box.setSelector(selector);
		}
	}

	private void addF7Listener(KDBizPromptBox f7Box) {
		PreChangeListener billPreChangeListener = new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				try {
					transBillTypeResult(e);
					e.setResult(1);
				} catch (Exception err) {
					ExceptionHandler.handle(err);
				}
			}
		};
		f7Box.addPreChangeListener(billPreChangeListener);
	}

	/**
	 * A picked property is replaced by its fullName and kept as the box's user object. Anything
	 * else, or a null entity, clears both.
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
	 * Loads the metadata only on the first call; later calls keep the cached entity.
	 */
	private void getEntity() {
		if (entity == null) {
			entity = MetadataUtils.loadEntity(MetaDataPK
					.create("com.dornemex.eas.basedata.assistant.app.Period"));
		}
	}
}
