/*
 * Dialog that sets the deduct flag on a batch of invoices given by the ids in the UI context. The
 * combo choice is turned into a code string and sent to one of two remote services, chosen by
 * invoiceBosType. The dialog closes and then shows either a summary with error details or a
 * completion message.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class SetIncomeInvoiceDeductUI extends AbstractSetIncomeInvoiceDeductUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetIncomeInvoiceDeductUI.class);
    public SetIncomeInvoiceDeductUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        initbtnButton();
    }
    
   /**
    * Both buttons are enabled explicitly after the base load.
    */
   protected void initbtnButton(){
	   btnOK.setEnabled(true);
	   btnCancel.setEnabled(true);
	   
   }
   
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        Object value = comboDeductType.getSelectedItem();
        Map uiCtx = getUIContext();
        ArrayList ids = (ArrayList) uiCtx.get("ids");
        String invoiceBosType = (String)uiCtx.get("invoiceBosType"); 
        Map<String,Object> result = null;
        String deductType = "";
        // DEDUCTIBLE maps to "1" and NONDEDUCTIBLE to "2"; any other selection, including null,
        // sends "0".
        if (IsDeductEnum.DEDUCTIBLE.equals(value)) {
            deductType = "1";
        } else if(IsDeductEnum.NONDEDUCTIBLE.equals(value)){
            deductType = "2";
        }else{
        	deductType = "0";
        }
        result = new HashMap<String,Object>();
        // The empty map built above is always replaced by the remote result. A matching bos type
        // uses FullElecInvoiceFacadeFactory, otherwise IncomeInvoiceFactory is used.
        if (!StringUtils.isEmpty(invoiceBosType) && "AF83503C".equals(invoiceBosType))
        	result=FullElecInvoiceFacadeFactory.getRemoteInstance().setDeduct(ids,deductType);
        else
        	result=IncomeInvoiceFactory.getRemoteInstance().setDeduct(ids,deductType);
            // Closes first, then reports: an errorMsg entry shows the successNum and errorNum
            // counts with the detail text.
            actionExitCurrent_actionPerformed(e);
            if (result.get("errorMsg") != null) {
                MsgBox.showDetailAndOK(this, IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "POK", getLocale(),
                        new Object[] {result.get("successNum"), result.get("errorNum")
                }), (String)result.get("errorMsg"), 1);
            } else {
                MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "OperateComplete", IMUtils.getLocale()));
            }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        actionExitCurrent_actionPerformed(e);
    }

}
