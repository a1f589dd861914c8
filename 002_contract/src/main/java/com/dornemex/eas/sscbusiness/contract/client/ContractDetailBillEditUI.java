/*
 * Concrete contract-detail edit form whose behaviour all comes from
 * AbstractContractDetailBillEditUI. Its storeFields and submit overrides only call the base
 * versions.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class ContractDetailBillEditUI extends AbstractContractDetailBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ContractDetailBillEditUI.class);
    public ContractDetailBillEditUI() throws Exception
    {
        // The base constructor runs jbInit and then initUIP.
        super();
    }

    public void storeFields()
    {
    	super.storeFields();
    }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	super.actionSubmit_actionPerformed(e);
    }

}
