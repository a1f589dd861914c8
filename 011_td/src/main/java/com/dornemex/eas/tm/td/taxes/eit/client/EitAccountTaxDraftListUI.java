/*
 * List screen for account tax drafts, where rows open in the report screen and the header edit
 * screen is named separately. It supplies fixed-key tax item and account type lookups, selectors
 * and a taxaccount permission item. Unaudit is overridden to check the selected rows before the
 * inherited action runs.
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

public class EitAccountTaxDraftListUI extends AbstractEitAccountTaxDraftListUI {
    private static final Logger logger = CoreUIObject.getLogger(EitAccountTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    public EitAccountTaxDraftListUI() throws Exception
    {
        super();
    }
    // 重写编辑界面名称方法
    protected String getEditUIName() {
        return EitAccountTaxDraftRptUI.class.getName();
    }

    // 重写单据查询编辑界面名称方法
    protected String getEditHeadUIName() {
        return EitAccountTaxDraftEditUI.class.getName();
    }
    protected TaxItemTypeInfo getTaxItemTypeInfo(){
    // Fetched once and cached; on failure, null is returned without caching, so the next call
    // tries again.
    if (taxType == null) {
		try {
		    taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
		} catch (Exception e) {
                return null;
            }
     	}
        return taxType;
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception{
		if(accountType == null){
		    try{
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
			}catch (Exception e){
				return null;
			}
		}
		return accountType;
	}
    protected RecordTypeEnum getRecordTypeEnum(){
		return RecordTypeEnum.Account;
	}

    // 重写权限项
    protected String getPermissionItem(String actionType) {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "taxaccount");
	}

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
    	// Status, company id, company name and auditor values are read from the selected rows of
    	// tblMain.
    	String[] status = KDTableUtil.getSelectRowFieldValue(this.tblMain, "status");
    	String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
	String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
	String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
	UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
	String unAudit = unAuditor.getName();
	// Localized status text that a row's status must equal for the auditor check to apply.
	String auditStatus = EASResource.getString("com.dornemex.eas.tm.td.TDResource", "AuditStatus");
        if (companyIds != null) {
            for (int i = 0; i < companyIds.length; i++) {
	    	// The per-company boolean parameter VATD006 turns the check on.
	    	boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	        // A row is rejected only when the parameter is on, its status equals auditStatus and
	        // its auditor differs from the current user. Example: with the parameter true, a
	        // status equal to auditStatus, and auditor U2 while the current user is U1, a message
	        // names that row's company. The same row with another status, or audited by U1,
	        // passes. A null auditor column rejects no row.
	        if (isSupportAuditBill && auditStatus.equals(status[i]) && (auditors != null && !unAudit.equals(auditors[i]))) {
                    MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[]{companyNames[i]}));
			    SysUtil.abort();
		        }
		    }

        }
        // Runs after the checks; when companyIds is null, the checks are skipped entirely.
        super.actionUnAudit_actionPerformed(e);
    }

}
