/*
 * Confirms the declaration of the bills passed in the UI context: the entered amount, declare type
 * and draft date are sent in one remote call, then the window exits.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.DeclaredTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ConfirmDeclareUI extends AbstractConfirmDeclareUI
{
    private static final Logger logger = CoreUIObject.getLogger(ConfirmDeclareUI.class);
    
    public ConfirmDeclareUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception {
        super.onLoad();
    }

    /**
     * @see com.dornemex.eas.tm.td.client.AbstractConfirmDeclareUI#actionConfirm_actionPerformed
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
        BigDecimal amount = (BigDecimal)kDFormattedTextFieldAmount.getValue(BigDecimal.class);
        // A missing or zero amount shows a warning and returns without calling the server.
        if (amount == null || amount.signum() == 0) {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "AMOUNT_CANNOTNULL"));
            return;
        }
        
        ArrayList billIds = (ArrayList)this.getUIContext().get("billIds");
        DeclaredTypeEnum declaredTypeEnum = (DeclaredTypeEnum)kDComboBoxDeclaredType.getSelectedItem();
		int declaredType = declaredTypeEnum.getValue();
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// If the date picker is empty or holds no Date, the current time is used.
		if(DraftDate.getValue() != null && DraftDate.getValue() instanceof Date){
			date = (Date) DraftDate.getValue();
		}
		Map param = new HashMap();
		param.put("amount", amount);
		// The enum is sent as its int value, and the date as a "yyyy-MM-dd HH:mm:ss" string under
		// key "draftData".
		param.put("declaredType", declaredType);
		param.put("draftData", sdf.format(date));
		param.put("billIds", billIds);
		TaxDraftRecordFactory.getRemoteInstance().confirmDeclare(param);
		
		actionExitCurrent_actionPerformed(e);
    }
}
