/*
 * Edits an account-type VAT tax draft record. loadFields runs the superclass load between
 * removeListener and addListener, then calls initControl. storeFields copies the year and period
 * number of the chosen period into the record. Account type and tax item type are fetched remotely
 * on first use and cached. Record type, owner menu, report class and permission item are fixed for
 * this form.
 */
package com.dornemex.eas.tm.td.vat.client;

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

public class AccountVatTaxDraftEditUI extends AbstractAccountVatTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountVatTaxDraftEditUI.class);
    private AccountTypeInfo accountType = null;
    private TaxItemTypeInfo taxType = null;
    /**
     * output class constructor
     */
    public AccountVatTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
        // Listeners are detached only for the superclass load; initControl runs after they are
        // back.
        removeListener();
        super.loadFields();
        addListener();
        initControl();
    }

    public void storeFields() {
        super.storeFields();
        // With no period selected, year and period keep their stored values. The period number is
        // narrowed to short.
        if (this.prmtPeriod.getValue() != null) {
            PeriodInfo period = (PeriodInfo)this.prmtPeriod.getValue();
            this.editData.setYear(period.getPeriodYear());
            this.editData.setPeriod((short)period.getPeriodNumber());
        }
    }
    protected String getTaxDraftRptUI() {
        return AccountVatTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception {
        // Cached after the first successful fetch. On any exception the method returns null and
        // leaves the field null, so the next call tries again.
        if (accountType == null) {
            try {
                accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
            } catch (Exception e) {
                return null;
            }
        }
        return accountType;
    }
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
        if (taxType == null) {
            try {
                taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
            } catch (Exception e) {
                return null;
            }
        }
        return taxType;
    }
    protected RecordTypeEnum getRecordType() {
        return RecordTypeEnum.Account;
    }
    protected OwnerMenuEnum getOwnerMenu() {
        return OwnerMenuEnum.AccountVatTaxDraft;
    }
    protected String getPermissionItem(String actionType) {
        // Builds the permission item from the action type together with "vat" and "taxaccount".
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxaccount");
    }
}
