/*
 * List of account-type tax draft records that names CtAccountTaxDraftRptUI through getEditUIName
 * and CtAccountTaxDraftEditUI through getEditHeadUIName. It supplies the same fixed tax item type,
 * account type, record type, permission item and selectors as the edit form, with both types
 * cached after one remote lookup. Before the base unaudit runs, it walks the selected rows. For
 * each company whose VATD006 boolean parameter is on, the current user's name must equal the row's
 * auditor; otherwise it shows a message naming that company and calls SysUtil.abort.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class CtAccountTaxDraftListUI extends AbstractCtAccountTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountTaxDraftListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    private AccountTypeInfo accountType = null;
    
    public CtAccountTaxDraftListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName()
    {
        return CtAccountTaxDraftRptUI.class.getName();
    }

    protected String getEditHeadUIName()
    {
        return CtAccountTaxDraftEditUI.class.getName();
    }

    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (this.taxType == null)
        {
            try
            {
                // A failed lookup returns null without setting the field, so a later call repeats
                // the remote request.
                this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3dA6rgU0ETqMAGKduK96Y="));

            }
            catch (Exception e)
            {
                return null;
            }
        }       
        return this.taxType;
    }

    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
        if (this.accountType == null)
        {
            try
            {
                this.accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKo9mKD1"));
            }
            catch (Exception e)
            {
                return null;
            }
        }       
        return this.accountType;
    }

    protected RecordTypeEnum getRecordTypeEnum()
    {
        return RecordTypeEnum.Account;
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxaccount");
    }
    
    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {      
        //反审核时判断当前单据单据审核人和当前操作反审核用户一致，才可以反审核
        String[] ids = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
        // The loop reads name and auditors with the same index as ids, so all three are expected
        // to come from the same selected rows in the same order.
        String[] name = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
        String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
        
        //当前操作反审核用户
        UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
        // The check compares this display name with the auditor column's text, not user ids.
        String unAudit = unAuditor.getName();
        
        // With ids null, no row is checked and control goes straight to the base unaudit.
        if (ids != null)
        {
            // Example: companies A and B are selected, only B has the parameter on, and B's
            // auditor differs from the current user. A is skipped and B brings up the message with
            // B's name. A null auditors array skips the comparison for every row.
            for (int i = 0; i < ids.length; i++)
            {
                //参数是由审核人决定的
                if (TDUtils.getBooleanParam(null, ids[i], "VATD006"))
                {
                    //当前单据审核人
                    if (auditors != null && !unAudit.equals(auditors[i]))
                    {
                        MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[]{name[i]}));
                        SysUtil.abort();
                    }
                }                
            }
        }
        // Reached only when no row with the parameter on had a different auditor.
        super.actionUnAudit_actionPerformed(e);
    }
}
