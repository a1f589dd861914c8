/*
 * List view of annual draft item tax draft records. It opens AnnualEitDraftItemTaxDraftRptUI as
 * the editor and AnnualEitDraftItemTaxDraftEditUI for the header, with the same record type,
 * permission scope and selectors as that edit form. It lazily fetches the tax item and account
 * types. Unaudit is overridden to check, for each selected row, that the current user is its
 * auditor before the superclass unaudit runs.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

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

public class AnnualEitDraftItemTaxDraftListUI extends AbstractAnnualEitDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitDraftItemTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    public AnnualEitDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }
    @Override
    protected String getEditUIName()
    {
        return AnnualEitDraftItemTaxDraftRptUI.class.getName();
    }
    @Override
    protected String getEditHeadUIName()
    {
        return AnnualEitDraftItemTaxDraftEditUI.class.getName();
    }
    @Override
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        // Cached after the first successful fetch; a failure returns null and the next call
        // retries, as in the edit form.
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
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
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
    protected RecordTypeEnum getRecordTypeEnum()
    {
        return RecordTypeEnum.AnnualDraftItem;
    }
    @Override
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumdeclaredraft");
    }
    @Override
    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        //获取选中行的公司及审核人
        String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
        String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
        String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
        UserInfo unAuditor= SysContext.getSysContext().getCurrentUserInfo();
        String unAudit = unAuditor.getName();
        // The three arrays come from the same selected rows and are indexed together by i, so
        // names[i] and auditors[i] belong to companyIds[i]. When companyIds is null, no check
        // runs.
        if(companyIds!=null){
            for (int i = 0; i < companyIds.length; i++) {
                // VATD006 is read per company with a null first argument, so the same-person rule
                // can apply to some selected rows and not others.
                boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
                //启用了需要审核时，反审核人必须与审核人为同一人，否则给出提示并中止
                if(isSupportAuditBill&&auditors!=null&&!unAudit.equals(auditors[i])){
                    // Example: the current user is named A, two rows have auditors A and B, and
                    // both companies have VATD006 on. Row 0 passes; row 1 shows the message naming
                    // companyNames[1], then SysUtil.abort ends the action. A null auditors array
                    // skips the check.
                    MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[]{companyNames[i]}));
                    SysUtil.abort();
                }
            }
        }
        // Reached only when no selected row triggered the abort above.
        super.actionUnAudit_actionPerformed(e);
    }
}
