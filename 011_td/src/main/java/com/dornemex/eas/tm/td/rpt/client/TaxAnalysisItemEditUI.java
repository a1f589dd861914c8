/*
 * Edit form for one tax analysis item. New records start in ADDNEW status, saving and loading go
 * through the remote item service, and all other behaviour is inherited unchanged.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo;

import org.apache.log4j.Logger;

public class TaxAnalysisItemEditUI extends AbstractTaxAnalysisItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisItemEditUI.class);

    public TaxAnalysisItemEditUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception {
        super.onLoad();
    }

    public void loadFields() {
        super.loadFields();
    }

    protected IObjectValue createNewData() {
        TaxAnalysisItemInfo itemInfo = new TaxAnalysisItemInfo();
        // Marks a record created on this form as newly added, before anything is saved.
        itemInfo.setStatus(StatusEnum.ADDNEW);
        return itemInfo;
    }

    protected ICoreBase getBizInterface() throws Exception {
        // The remote item service serves as the business interface for this form's data.
        return TaxAnalysisItemFactory.getRemoteInstance();
    }

}
