/*
 * Edit screen for land tax drafts kept as account records. It gives its base class a permission
 * item built from "land" and "taxaccount", the report screen to open, the record selectors, the
 * record type and the owner menu. It also supplies an account type and a tax item type, each
 * fetched once by a fixed key. Loading fills the fields with listeners detached and then
 * initialises the controls. Storing adds the selected period's year and number to editData after
 * the base store.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class LandAccountTaxDraftEditUI extends AbstractLandAccountTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandAccountTaxDraftEditUI.class);
    
    /**
     * Both references are cached per screen instance and stay null until their getters complete a
     * remote fetch without an exception.
     */
    private AccountTypeInfo accountType = null;
    private TaxItemTypeInfo taxType = null;

    public LandAccountTaxDraftEditUI() throws Exception
    {
        super();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, 
                              "land", 
                              "taxaccount");
    }
    
    public void loadFields()
    {
        removeListener();
        // This runs between removeListener and addListener, so whatever those attach is not active
        // while the base class fills the controls. initControl runs only after the data is loaded
        // and the listeners are back.
        super.loadFields();
        addListener();
        
        initControl();
    }
    
    public void storeFields()
    {
        super.storeFields();
        
        // If no period is chosen, year and period on editData keep whatever the base store set.
        if (prmtPeriod.getValue() != null)
        {
            PeriodInfo period = (PeriodInfo) prmtPeriod.getValue();
            this.editData.setYear(period.getPeriodYear());
            // The period number is narrowed to short, so a period number of 7 is stored as 7.
            this.editData.setPeriod((short) period.getPeriodNumber());
        }
    }
    
    protected String getTaxDraftRptUI()
    {
        return LandAccountTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        if (accountType == null)
        {
            // If the fetch throws, null is returned and the field stays null. The next call then
            // tries the remote fetch again.
            try
            {
                accountType 
                    = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("km27JnkseY/gUzA/qMDnRj2YoPU="));
            }
            catch (Exception e)
            {
                return null;
            }
        }
        
        return this.accountType;
    }
    
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
        if (taxType == null)
        {
            try
            {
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
        return RecordTypeEnum.Account;
    }
    
    protected OwnerMenuEnum getOwnerMenu()
    {
        return OwnerMenuEnum.LandAccountTaxDraft;
    }
}
