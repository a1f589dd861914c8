/*
 * Dialog that edits the receiving email and mobile number for a list of records passed in through
 * the UI context under "ids". onLoad reads the ids and prefills both fields from the context.
 * actionOK requires at least one value, sends both to MakeInvoice's batchUpdateEmailAndPhone, then
 * sets isOk and closes.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.List;

import org.apache.log4j.Logger;

public class ElecTicketResendUI extends AbstractElecTicketResendUI
{
    private static final Logger logger = CoreUIObject.getLogger(ElecTicketResendUI.class);
    private List ids = null;
    private boolean isOk = false;

    public ElecTicketResendUI() throws Exception
    {
        super();

    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        ids = (List) this.getUIContext().get("ids");
        initUI();
    }

    private void initUI()
    {

        this.txtRecBillEmail.setText((String) this.getUIContext().get("recBillEmail"));
        this.txtCellphone.setText((String) this.getUIContext().get("cellphone"));
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        // A null field counts as empty and values are trimmed, so a field holding only spaces is
        // treated as blank.
        String recBillEmail = this.txtRecBillEmail.getText() == null ? "" : this.txtRecBillEmail.getText().trim();
        String cellphone = this.txtCellphone.getText() == null ? "" : this.txtCellphone.getText().trim();
        if (StringUtils.isEmpty(recBillEmail) && StringUtils.isEmpty(cellphone))
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillEmailORCellPhoneNotNULL", IMUtils.getLocale()));
            return;
        }
        MakeInvoiceFactory.getRemoteInstance().batchUpdateEmailAndPhone(ids,recBillEmail, cellphone);
        // isOk is set only after the remote update returns; an exception there leaves it false.
        setOk(true);
        this.actionExitCurrent_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }

    public boolean isOk()
    {
        return isOk;
    }

    public void setOk(boolean isOk)
    {
        this.isOk = isOk;
    }

}
