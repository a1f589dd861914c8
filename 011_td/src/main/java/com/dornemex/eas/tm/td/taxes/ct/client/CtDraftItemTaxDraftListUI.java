/*
 * List of draft-item tax draft records that names CtDraftItemTaxDraftRptUI through getEditUIName
 * and CtDraftItemTaxDraftEditUI through getEditHeadUIName. It returns the same fixed tax item
 * type, account type, record type, permission item and selectors as that edit form, caching both
 * types after one remote lookup. Unaudit first checks each selected row. Where the company's
 * VATD006 boolean parameter is on, the current user's name must match the row's auditor; otherwise
 * a message names the company and SysUtil.abort is called before the base unaudit.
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

public class CtDraftItemTaxDraftListUI extends AbstractCtDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemTaxDraftListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    private AccountTypeInfo accountType = null;
    
    public CtDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName()
    {
        return CtDraftItemTaxDraftRptUI.class.getName();
    }

    protected String getEditHeadUIName()
    {
        return CtDraftItemTaxDraftEditUI.class.getName();
    }

    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (this.taxType == null)
        {
            try
            {
                // On an exception, null comes back and the field is not set, so the next call asks
                // the remote factory again.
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
        return RecordTypeEnum.DraftItem;
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxdraftitem");
    }
    
    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {      
        //反审核时判断当前单据单据审核人和当前操作反审核用户一致，才可以反审核
        String[] ids = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
        // name and auditors are indexed by the same i as ids, so the three arrays are expected to
        // follow the same selected rows in the same order.
        String[] name = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
        String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
        
        //当前操作反审核用户
        UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
        // Compared as text against the auditor column, so the match is by user name rather than by
        // id.
        String unAudit = unAuditor.getName();
        
        // A null ids array means no row is checked and the base unaudit runs at once.
        if (ids != null)
        {
            // Example: rows for companies A and B, with the parameter on only for A and A's
            // auditor not the current user. A shows the message with A's name, and B is never
            // compared. A null auditors array skips the comparison for every row.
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
        // Reached only when every row with the parameter on has the current user as auditor.
        super.actionUnAudit_actionPerformed(e);
    }
}
