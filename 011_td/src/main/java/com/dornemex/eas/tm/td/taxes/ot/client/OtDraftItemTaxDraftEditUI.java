/*
 * Header editor layer for other-tax drafts of record type DraftItem. loadFields and storeFields
 * wrap the base class. Loading reattaches listeners and then calls initControl. Storing copies the
 * chosen period into the year and period of editData. The other overrides supply what the base
 * editor asks for: the report UI class name, selectors, permission item, a null account type, the
 * cached tax type, the record type and the owner menu.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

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

/**
 * Header editor for other-tax drafts of the draft-item record type. Its report UI is
 * OtDraftItemTaxDraftRptUI.
 */
public class OtDraftItemTaxDraftEditUI extends AbstractOtDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtDraftItemTaxDraftEditUI.class);
    /**
     * Holds the tax type after the first successful lookup in getTaxTypeInfo; it stays null while
     * lookups fail.
     */
    private TaxItemTypeInfo taxType = null;

    public OtDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields()
    {
        // Listeners are detached while the base class fills the controls.
        removeListener();
        super.loadFields();
        // Listeners are attached again before initControl, so initControl runs with them active.
        addListener();
        initControl();
    }

    public void storeFields()
    {
        super.storeFields();
        // With no period chosen, the year and period on editData keep whatever they held. A chosen
        // period numbered 12 stores period as the short 12, next to its period year.
        if (prmtPeriod.getValue() != null)
        {
            PeriodInfo period = (PeriodInfo) prmtPeriod.getValue();
            this.editData.setYear(period.getPeriodYear());
            this.editData.setPeriod((short) period.getPeriodNumber());
        }
    }

    protected String getTaxDraftRptUI()
    {
        return OtDraftItemTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        // Every call returns a fresh collection from TDSelectorFactory, which includes the
        // relateRecord, relateRecordAccount and relateAccount ids.
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ot", "taxdraftitem");
    }

    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        // Draft-item drafts have no account type.
        return null;
    }

    /** Cached after the first successful lookup; a failure returns null and the next call retries. */
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
        if (taxType == null)
        {
            try
            {
                // This is the same fixed key OtDraftItemEditUI uses, so both screens resolve the
                // same tax type.
                taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6pAnPgU0ETqMCc49uK96Y="));
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return taxType;
    }

    protected RecordTypeEnum getRecordType()
    {
        return RecordTypeEnum.DraftItem;
    }

    protected OwnerMenuEnum getOwnerMenu()
    {
        return OwnerMenuEnum.OtDraftItemTaxDraft;
    }
}
