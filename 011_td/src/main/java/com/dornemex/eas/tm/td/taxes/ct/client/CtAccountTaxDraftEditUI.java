/*
 * Edit form for a tax draft record of the account record type. It fills its controls with the
 * change listeners detached and copies the chosen period's year and number onto the entity when
 * storing. It also supplies the base class with fixed lookups. The tax item type and account type
 * are each fetched from a remote factory by a fixed key and kept in fields after the first
 * successful call. The report form, selectors, permission item, record type and owner menu are
 * returned as constants.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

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

public class CtAccountTaxDraftEditUI extends AbstractCtAccountTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountTaxDraftEditUI.class);
    
    /**
     * Filled on the first successful lookup in getTaxTypeInfo. It stays null after a failed one,
     * so the next call tries the remote factory again.
     */
    private TaxItemTypeInfo taxType = null;
    
    private AccountTypeInfo accountType = null;
    
    public CtAccountTaxDraftEditUI() throws Exception
    {
        super();
    }
    
    //实始化时，为了减少控件触发事件引起的逻辑触发，特此加上对事件的监听
    //监听与移除事件都放到此处来处理
    public void loadFields()
    {
        // Removal has to come before super.loadFields so the values it sets go unhandled.
        // initControl then runs with the listeners attached again.
        this.removeListener();
        super.loadFields();
        this.addListener();
        
        //初始化列表控件
        this.initControl();
    }
    
    //重写storeFields方法把实体的期间赋值
    public void storeFields()
    {
        super.storeFields();
        // Runs after the base store so the entity ends up with the period picker's year and
        // number. With no period chosen, both keep whatever the base storeFields left.
        if (this.prmtPeriod.getValue() != null)
        {
            PeriodInfo pe = (PeriodInfo) this.prmtPeriod.getValue();
            this.editData.setYear(pe.getPeriodYear());
            this.editData.setPeriod(((short) pe.getPeriodNumber()));
        }
    }

    protected String getTaxDraftRptUI()
    {
        return CtAccountTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        if (this.accountType == null)
        {
            try
            {
                // A remote failure is turned into a null result here instead of an exception, and
                // the field stays null for a retry.
                this.accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKo9mKD1"));
            }
            catch (Exception e)
            {
                return null;
            }
        }       
        return this.accountType;
    }

    protected String getPermissionItem(String actionType)
    {
        // The same action type, "ct" and "taxaccount" arguments are used by the list and report
        // forms for this record type.
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxaccount");
    }

    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
        if (this.taxType == null)
        {
            try
            {
                this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3dA6rgU0ETqMAGKduK96Y="));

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
        return OwnerMenuEnum.CtAccountTaxDraft;
    }
}
