/*
 * Dialog that assigns one income type to a batch of invoices whose ids arrive in the UI context.
 * The lookup offers only income types with status '0'. OK sends the ids and the chosen type id to
 * one of two remote services, chosen by the context's invoiceBosType, then closes and reports the
 * counts.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

public class SetInComeInvoiceUseingUI extends AbstractSetInComeInvoiceUseingUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetInComeInvoiceUseingUI.class);
    public SetInComeInvoiceUseingUI() throws Exception
    {
        super();
    }
    
    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        initCompanyF7();
    }
    
    /**
     * Restricts the F7 lookup to entries whose status field equals the character '0'.
     */
    private void initCompanyF7(){
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("status", Character.valueOf('0')));
        view.setFilter(filter);
        prmtIncomeType.setEntityViewInfo(view);
    }
    
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        Object value = prmtIncomeType.getValue();
        Map uiCtx = getUIContext();
        ArrayList ids = (ArrayList) uiCtx.get("ids");
        String invoiceBosType = (String)uiCtx.get("invoiceBosType"); 
        // Anything other than an IncomeTypeInfo, including an empty value, clears the field and
        // leaves the dialog open without calling the server.
        if(value instanceof IncomeTypeInfo) {
            Map result = null;
            // Invoices of the fixed bos type string go to FullElecInvoiceFacadeFactory's service;
            // an empty or different type goes to IncomeInvoiceFactory's service.
            if (!StringUtils.isEmpty(invoiceBosType) && "AF83503C".equals(invoiceBosType))
                result = FullElecInvoiceFacadeFactory.getRemoteInstance().setIncomeType(ids, ((IncomeTypeInfo)value).getId().toString());
            else
                result = IncomeInvoiceFactory.getRemoteInstance().setIncomeType(ids, ((IncomeTypeInfo)value).getId().toString());
            // The window closes before the outcome is shown, so the message appears after the
            // dialog is gone.
            actionExitCurrent_actionPerformed(e);
            // A non-null errorMsg means a partial result: successNum and errorNum fill the POK
            // text and the error text goes into the details.
            if (result.get("errorMsg") != null) {
                MsgBox.showDetailAndOK(this, IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "POK", getLocale(),
                        new Object[] {result.get("successNum"), result.get("errorNum")
                }), (String)result.get("errorMsg"), 1);
            } else {
                MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "OperateComplete", IMUtils.getLocale()));
            }
        }
        else {
            prmtIncomeType.setText("");
        }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        actionExitCurrent_actionPerformed(e);
    }

}
