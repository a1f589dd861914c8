/*
 * Lets the user pick a new draft status, audit or declared, for the records whose IDs the caller
 * put under billIds in the UI context. It then sends the choice to the remote record service and
 * closes. Loading runs initContext, then initControl.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;

import java.awt.event.ActionEvent;
import java.util.List;

import org.apache.log4j.Logger;

public class ModifyReportStatusUI extends AbstractModifyReportStatusUI {
    private static final Logger logger = CoreUIObject.getLogger(ModifyReportStatusUI.class);
    private List billIds = null;

    public ModifyReportStatusUI() throws Exception
    {
        super();
    }
    
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}
	
	protected void afterLoad() {
		initContext();
		initControl();
		
	}
	
	protected void initContext() {
		billIds = (List)this.getUIContext().get("billIds");
	}
	
	protected void initControl() {
		cbDraftStatus.removeAllItems();
		cbDraftStatus.addItem(DraftStatusEnum.AUDIT);
		cbDraftStatus.addItem(DraftStatusEnum.DECLARED);
	}
	
	public void actionOk_actionPerformed(ActionEvent e)
			throws Exception {
		// The combo holds only the two enum items added in initControl, so the cast is to
		// DraftStatusEnum.
		DraftStatusEnum draftStatus = (DraftStatusEnum)cbDraftStatus.getSelectedItem();
		TaxDraftRecordFactory.getRemoteInstance().updateReportStatus(billIds, draftStatus);
		this.actionExitCurrent_actionPerformed(e);
	}
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.actionExitCurrent_actionPerformed(e);
	}

}
