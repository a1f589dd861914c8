/*
 * Edit screen for land tax drafts kept as draft-item records. Loading fills the fields with
 * listeners detached and then initialises the controls; storing copies the chosen period's year
 * and number into editData. It differs from the account draft edit screen in its permission item
 * ("taxdraftitem"), its report screen, its record type (DraftItem) and its owner menu. It supplies
 * no account type, only a tax item type fetched once by a fixed key.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class LandDraftItemTaxDraftEditUI extends AbstractLandDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemTaxDraftEditUI.class);  
    
    private TaxItemTypeInfo taxType = null;

    public LandDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }
    
    public void loadFields()
    {
        removeListener();
        // The fill happens between removeListener and addListener, so those listeners are not
        // attached during it; initControl runs after both.
        super.loadFields();
        addListener();
        
        initControl();
    }
    
    public void storeFields()
    {
        super.storeFields();
        
        // With no period chosen, year and period stay as the base store left them. A chosen period
        // number such as 12 is stored as the short 12.
        if (prmtPeriod.getValue() != null)
        {
            PeriodInfo period = (PeriodInfo) prmtPeriod.getValue();
            this.editData.setYear(period.getPeriodYear());
            this.editData.setPeriod((short) period.getPeriodNumber());
        }
    }
    
    protected String getTaxDraftRptUI()
    {
        return LandDraftItemTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, 
                              "land", 
                              "taxdraftitem");
    }
    
    /**
     * This returns null on every call, so the base class gets no account type from this screen.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        return null;
    }
    
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
        if (taxType == null)
        {
            try
            {
                // If the fetch throws, null is returned and taxType stays unset, so the next call
                // retries.
                taxType 
                    = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("d8umkg7qNn3gU0ETqMCsX9uK96Y="));
            }
            catch (Exception e)
            {
                return null;
            }
        }
        
        return this.taxType;
    }
    
    protected RecordTypeEnum getRecordType()
    {
        return RecordTypeEnum.DraftItem;
    }
    
    protected OwnerMenuEnum getOwnerMenu()
    {
        return OwnerMenuEnum.LandDraftItemTaxDraft;
    }
}
