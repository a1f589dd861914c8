/*
 * Links a tax declaration draft prompt to the report ID text fields of a formula wizard. When the
 * wizard opens, the draft prompt is limited to record types 2, 4 and 6. A listener then copies the
 * id of each chosen draft into both the parameter and the base reportID fields, and clears both
 * fields when the selection is removed.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDUtils;

import java.util.HashSet;
import java.util.Set;

public class ReportFormulaWizardUI extends FormulaWizardUI {

	public ReportFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		// 处理申报表报表ID
		 final KDTextField  txtRrpID = (KDTextField) getParamComponent("reportID");
		 final KDTextField  txtBaseRrpID = (KDTextField) getBaseParamComponent("reportID");
		 TDUtils.setRptIDLableVsb(txtRrpID, txtBaseRrpID);
		 final KDBizPromptBox f7Box = (KDBizPromptBox)getParamComponent("taxDraft");
		 EntityViewInfo ev = new EntityViewInfo();
		 FilterInfo filter = new FilterInfo();
		 // INCLUDE with a set matches a draft whose recordType equals any of the three strings.
		 Set recordTypes = new HashSet();
		 recordTypes.add("2");
		 recordTypes.add("4");
		 recordTypes.add("6");
		 
		 filter.getFilterItems().add(new FilterItemInfo("recordType", recordTypes,CompareType.INCLUDE));
		 ev.setFilter(filter);
		 f7Box.setEntityViewInfo(ev);
		 // Both text fields receive the same value, so they stay equal after every change of the
		 // draft. The selected object is read through IObjectValue.get("id").
		 f7Box.addDataChangeListener(new DataChangeListener(){
			public void dataChanged(DataChangeEvent e) {
				Object newVal=e.getNewValue();
				if(newVal==null){
					txtRrpID.setText(null);
					txtBaseRrpID.setText(null);
				}else{
					IObjectValue info=(IObjectValue)newVal;
					txtRrpID.setText(info.get("id").toString());
					txtBaseRrpID.setText(info.get("id").toString());
				}
			}});
	}
}
