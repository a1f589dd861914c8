/*
 * Batch red-flushes the invoices whose IDs the caller puts in the UI context under "ids". onLoad
 * fills the reason combo, sets defaults and adds the listener that keeps the source-bill checkbox
 * in step with the reason. OK sends the IDs, the checkbox state and the reason value to batchRed,
 * then closes the dialog and reports success and failure counts.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class BatchRedUI extends AbstractBatchRedUI {
	private static final Logger logger = CoreUIObject.getLogger(BatchRedUI.class);

    /**
     * output class constructor
     */
    public BatchRedUI() throws Exception {
        super();
    }
    public void onLoad() throws Exception {
    	super.onLoad();
    	initUI();
    }
    
    private void initUI(){
    	initParams();
    	initDefaultValue();
    	initListeners();
    	// The focus request is queued on the event thread so it runs after the current loading
    	// work finishes.
    	SwingUtilities.invokeLater(new Runnable() {
    		public void run() {
    			btnOK.requestFocus();
    		}
    	});
    }
    protected void initParams(){
    	ids = (List)getUIContext().get("ids");
    	numMap = (Map)getUIContext().get("numMap");
    }
    private void initDefaultValue(){
    	// Clearing first stops items doubling if this runs again; the NULL placeholder comes first
    	// and stands for no reason.
    	comboRushRedReason.removeAllItems();
    	comboRushRedReason.addItem(FilterCommonStatusEnum.NULL);
    	comboRushRedReason.addItems(RushRedReasonEnum.getEnumList().toArray());
    	// Defaults are set before initListeners adds the listener, so the checkbox is set directly
    	// here; both defaults agree with the handler's rule.
    	comboRushRedReason.setSelectedItem(RushRedReasonEnum.MakeInvWrong);
    	
    	chkIsRedBlueSourceBill.setSelected(true);
    }
    private void initListeners() {
   	 // The listener is created once and then reused.
   	 if (comboRushRedReasonChange == null) {
		 comboRushRedReasonChange = new ItemListener(){
		 public void itemStateChanged(ItemEvent e) {
			 comboRushRedReason_dataChanged();
			 }};
		 }
   	 comboRushRedReason.addItemListener(comboRushRedReasonChange);
    }
    /**
     * Reds the source blue bill only when the reason is a wrongly made invoice.
     */
    protected void comboRushRedReason_dataChanged(){
    	if(RushRedReasonEnum.MakeInvWrong.equals(comboRushRedReason.getSelectedItem()))
    		chkIsRedBlueSourceBill.setSelected(true);
    	else
    		chkIsRedBlueSourceBill.setSelected(false);
    }
	public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
		boolean isRedBlueSourceBill = chkIsRedBlueSourceBill.isSelected();
		String rushRedReason = null;
		// The reason stays null when nothing or the NULL placeholder is selected; otherwise the
		// selected enum's value is sent.
		if(comboRushRedReason.getSelectedItem() != null
				&& !comboRushRedReason.getSelectedItem().equals(FilterCommonStatusEnum.NULL))
			rushRedReason = ((RushRedReasonEnum)comboRushRedReason.getSelectedItem()).getValue();
		
		Map result = MakeInvoiceFactory.getRemoteInstance().batchRed(ids, isRedBlueSourceBill, rushRedReason);
		
		// Successes are derived by subtraction: with 10 IDs and an ERROR_COUNT of 3, the message
		// shows 7 and 3, with the server's ERRORMSG as the detail.
		int billSize = ids.size();
		int failed = Integer.parseInt(result.get("ERROR_COUNT").toString());
		String errorMsg = (String)result.get("ERRORMSG");
		this.actionExitCurrent_actionPerformed(e);
		
		MsgBox.showDetailAndOK(
				this, 
				IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BatchRed_MSG", getLocale(), 
						new Object[]{
								Integer.valueOf(billSize - failed),
								Integer.valueOf(failed)
						}), 
				errorMsg,
				1
		);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	this.actionExitCurrent_actionPerformed(e);
    }

    private List ids = null;
	private Map numMap = null;
	private ItemListener comboRushRedReasonChange = null;

}
