/*
 * Sets up the parameter controls of a formula wizard that picks a tax draft record. When the
 * wizard opens, the tax type prompt gets a "sign" filter and the draft prompt is limited to record
 * type "0". Two listeners keep the controls in step: choosing a tax type narrows the draft prompt
 * to that type, and choosing a draft copies its id into both report ID text fields, or clears
 * them.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;

import java.util.HashSet;
import java.util.Set;

public class DraftAccountFormulaWizardUI extends FormulaWizardUI
{

    public DraftAccountFormulaWizardUI()
        throws Exception
    {
    }

    protected void onOpen()
    { 
		final KDBizPromptBox taxTypeF7Box = (KDBizPromptBox)getParamComponent("taxType");	
		final KDBizPromptBox f7Box = (KDBizPromptBox)getParamComponent("taxDraft");	
		final KDTextField txtRrpID = (KDTextField) getParamComponent("reportID");
		final KDTextField txtBaseRrpID = (KDTextField) getBaseParamComponent("reportID");
		
		TDUtils.setRptIDLableVsb(txtRrpID, txtBaseRrpID);
		
		// This set is reused below for the draft prompt's initial filter.
		Set recordTypes = new HashSet();
		recordTypes.add("0");
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("sign","1"));
		view.setFilter(filter);
		taxTypeF7Box.setEntityViewInfo(view);
	
		// Restrict the draft records to the selected tax type
		taxTypeF7Box.addDataChangeListener(new DataChangeListener() {
			
			public void dataChanged(DataChangeEvent e) {
				// Each change builds a fresh view, so an earlier tax type condition is dropped,
				// and clearing the tax type leaves only the record type condition.
				TaxItemTypeInfo taxType = (TaxItemTypeInfo)taxTypeF7Box.getData();
				EntityViewInfo ev = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				if(taxType != null) {
					filter.getFilterItems().add(new FilterItemInfo("taxType.id",taxType.getId().toString(),CompareType.EQUALS));
				}
				Set recordTypes = new HashSet();
				recordTypes.add("0");
				filter.getFilterItems().add(new FilterItemInfo("recordType",recordTypes,CompareType.INCLUDE));
				ev.setFilter(filter);
				f7Box.setEntityViewInfo(ev);
			}
		});
		f7Box.addDataChangeListener(new DataChangeListener() {
			
			public void dataChanged(DataChangeEvent e) {
				// A null new value clears both text fields, and any other value writes the same id
				// into both, so the parameter and base parameter stay equal.
				Object newVal = e.getNewValue();
				
				if(newVal==null)
				{
					txtRrpID.setText(null);
					txtBaseRrpID.setText(null);
				}else{
					TaxDraftRecordInfo info=(TaxDraftRecordInfo)newVal;
					txtRrpID.setText(info.getId().toString());
					txtBaseRrpID.setText(info.getId().toString());
				}
			}
		
		});
		// The draft prompt is fetched again under the "taxDraft" key to set its initial filter,
		// which holds until the first tax type change replaces it.
		KDBizPromptBox accountBox = (KDBizPromptBox)getParamComponent("taxDraft");	
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filterinfo = new FilterInfo();
		filterinfo.getFilterItems().add(new FilterItemInfo("recordType",recordTypes,CompareType.INCLUDE));
		// The tax type condition is added only when the tax type box already holds data with a
		// non-empty string form at open time.
		if(taxTypeF7Box.getData() != null && !taxTypeF7Box.getData().toString().isEmpty()) {
			filterinfo.getFilterItems().add(new FilterItemInfo("taxType.number",taxTypeF7Box.getData().toString(),CompareType.EQUALS));
		}
		ev.setFilter(filterinfo);
		accountBox.setEntityViewInfo(ev);
    }
    
}
