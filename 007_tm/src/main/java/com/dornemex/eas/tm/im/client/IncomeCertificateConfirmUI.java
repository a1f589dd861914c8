/*
 * Lets the user pick an accounting period for the company whose id arrives in the UI context under
 * "companyId". After the base load, the period prompt is limited to periods of that company's
 * account period type. OK records the chosen period and sets the confirmed flag, while Cancel only
 * closes the window. The caller reads isConfirm and getPeriod after the window closes.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class IncomeCertificateConfirmUI extends AbstractIncomeCertificateConfirmUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeCertificateConfirmUI.class);
    
    /**
     * Stays false unless OK is pressed, so Cancel or closing the window leaves it false and the
     * period null.
     */
    private boolean isConfirm = false;
    private PeriodInfo periodInfo = null;
    private String companyId = null;
    
    public IncomeCertificateConfirmUI() throws Exception
    {
        super();
    }


    public void onLoad() throws Exception {
        // The id is read before super.onLoad() and used by afterLoad once the base load has
        // finished.
        companyId = (String)this.getUIContext().get("companyId");
        super.onLoad();
        afterLoad();
    }
    
    private void afterLoad(){
        CompanyOrgUnitInfo company = null;
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        // Only the id and the account period type are loaded, which is all the period filter
        // needs.
        sic.add(new SelectorItemInfo("accountPeriodType.*"));
        
        try{
            company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyId), sic);
        }catch(Exception e){
            // On failure the error is shown and company stays null, so the prompt keeps its
            // unfiltered period list.
            handUIException(e);
        }
        
        
        // Periods are restricted to the company's period type only when the company has one.
        // History records are turned off for the prompt.
        if(company != null && company.getAccountPeriodType() != null){
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("periodType.id", company.getAccountPeriodType().getId().toString(), CompareType.EQUALS));
            view.setFilter(filter);
            prmtPeriod.setEntityViewInfo(view);
            prmtPeriod.setHistoryRecordEnabled(false);
        }
    }
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        isConfirm = true;
        // The stored period is whatever the prompt holds, which can be null if the user picked
        // nothing.
        periodInfo = (PeriodInfo)prmtPeriod.getValue();
        this.getUIWindow().close();
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        this.getUIWindow().close();
    }
    
    public boolean isConfirm() {
        return isConfirm;
    }

    public PeriodInfo getPeriod() {
        return periodInfo;
    }
   
    
}
