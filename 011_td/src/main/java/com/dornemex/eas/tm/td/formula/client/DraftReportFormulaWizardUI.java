/*
 * Sets up a formula wizard for picking a tax draft report record. The draft prompt offers only
 * record types "1", "3" and "5", and choosing one copies its id into both report ID text fields,
 * while removing the choice clears them.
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

public class DraftReportFormulaWizardUI extends FormulaWizardUI
{

    public DraftReportFormulaWizardUI()
        throws Exception
    {
    }

    protected void onOpen()
    {
    	final KDTextField txtRrpID=(KDTextField)getParamComponent("reportID");
		final KDTextField txtBaseRrpID =(KDTextField)getBaseParamComponent("reportID");
		TDUtils.setRptIDLableVsb(txtRrpID, txtBaseRrpID);
		KDBizPromptBox f7Box = (KDBizPromptBox)getParamComponent("taxDraft");	
		
		EntityViewInfo ev=new EntityViewInfo();
		
		FilterInfo filter=new FilterInfo();
		
		// This filter has no tax type condition, and it is set once at open and not changed
		// afterwards.
		Set recordTypes = new HashSet();
		recordTypes.add("1");
		recordTypes.add("3");
		recordTypes.add("5");		
		
		filter.getFilterItems().add(new FilterItemInfo("recordType",recordTypes,CompareType.INCLUDE));
		
		ev.setFilter(filter);
		
		f7Box.setEntityViewInfo(ev);	
		
		f7Box.addDataChangeListener(new DataChangeListener() {
			
			public void dataChanged(DataChangeEvent e) {
				Object newVal = e.getNewValue();
				
				// A null new value clears both fields so no stale id stays behind.
				if(newVal==null)
				{
					txtRrpID.setText(null);
					txtBaseRrpID.setText(null);
				}else {
					// The id is read through the generic get("id"), and both fields receive the
					// same string.
					IObjectValue info=(IObjectValue)newVal;
					txtRrpID.setText(info.get("id").toString());
					txtBaseRrpID.setText(info.get("id").toString());
				}
				
			}
		
		});
    }
    
}
