/*
 * Header edit form for annual draft item tax draft records. It fixes the record type, owner menu,
 * permission scope, selectors and report UI class, and lazily fetches the tax item type and
 * account type it needs. loadFields detaches listeners while the superclass loads, reattaches
 * them, then runs initControl. storeFields copies the selected period's year and number onto
 * editData after the superclass store.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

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

public class AnnualEitDraftItemTaxDraftEditUI extends AbstractAnnualEitDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitDraftItemTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    public AnnualEitDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields()
    {
        // Listeners are detached only for the duration of super.loadFields, then reattached before
        // initControl runs with the loaded values in place.
        removeListener();
        super.loadFields();
        addListener();
        initControl();
    }
    
    public void storeFields()
    {
        super.storeFields();
        // Runs only when a period is selected. For example, a period numbered 12 stores year from
        // getPeriodYear and period (short) 12. With no period chosen, editData's year and period
        // are left untouched.
        if (this.prmtPeriod.getValue() != null) {
            PeriodInfo period = (PeriodInfo) this.prmtPeriod.getValue();
            editData.setYear(period.getPeriodYear());
            editData.setPeriod((short) period.getPeriodNumber());
        }
    }
    @Override
    protected String getTaxDraftRptUI()
    {
        return AnnualEitDraftItemTaxDraftRptUI.class.getName();
    }
    @Override
    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    @Override
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        // Fetched once with a fixed key and cached. A failed fetch returns null and leaves the
        // field null, so the next call tries again.
        if(accountType ==null){
            try 
            {
                accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
            } catch (Exception e) 
            {
               return null;
            }
        }
        return accountType;
    }
    @Override
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumdeclaredraft");
    }
    @Override
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
        // Same lazy, retry-after-failure lookup as getAccountTypeInfo, using its own fixed key for
        // the tax item type.
        if(taxType==null){
            try 
            {
                taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
            } catch (Exception e) 
            {
               return null;
            }
        }
        return taxType;
    }
    @Override
    protected RecordTypeEnum getRecordType()
    {
        return RecordTypeEnum.AnnualDraftItem;
    }
    @Override
    protected OwnerMenuEnum getOwnerMenu()
    {
        return OwnerMenuEnum.AnnualEitDraftItemTaxDraft;
    }
}
