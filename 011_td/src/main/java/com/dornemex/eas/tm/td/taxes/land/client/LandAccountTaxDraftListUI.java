/*
 * List screen for land account tax drafts. getEditUIName names the report screen and
 * getEditHeadUIName names the account draft edit screen. Permission checks use the same "land" and
 * "taxaccount" item as those screens, and the record type is Account. The account type and tax
 * item type are each fetched once by a fixed key and cached on the screen instance.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class LandAccountTaxDraftListUI extends AbstractLandAccountTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandAccountTaxDraftListUI.class);
    
    /**
     * Both cached references stay null until a remote fetch completes without an exception.
     */
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public LandAccountTaxDraftListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    /**
     * This names the report screen class, while getEditHeadUIName below names the edit screen
     * class.
     */
    protected String getEditUIName()
    {
        return LandAccountTaxDraftRptUI.class.getName();
    }
    
    protected String getEditHeadUIName()
    {
        return LandAccountTaxDraftEditUI.class.getName();
    }

    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, 
                              "land", 
                              "taxaccount");
    }
    
    /**
     * On the first call the remote factory loads the account type. If that throws, null is
     * returned and the field stays null, so a later call tries again.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        if (accountType == null)
        {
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
    
    /**
     * The caching works as in getAccountTypeInfo. This method declares no checked exception
     * because the catch block handles every exception from the fetch.
     */
    protected TaxItemTypeInfo getTaxItemTypeInfo()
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
    
    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    protected RecordTypeEnum getRecordTypeEnum()
    {
        return RecordTypeEnum.Account;
    }
}
