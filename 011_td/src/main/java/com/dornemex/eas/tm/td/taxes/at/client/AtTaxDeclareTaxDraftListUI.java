/*
 * List screen for tax declaration drafts. It tells the inherited list logic to open
 * AtTaxDeclareTaxDraftRptUI for a record and AtTaxDeclareTaxDraftEditUI for its head, and supplies
 * the declaration record type, permission items and selectors. The tax item type and account type
 * are loaded once per screen instance. Before the inherited unaudit runs, each selected row is
 * checked, and the action stops if a row's company has boolean parameter VATD006 set and the row's
 * auditor differs from the current user.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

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

public class AtTaxDeclareTaxDraftListUI extends AbstractAtTaxDeclareTaxDraftListUI
{
	private static final Logger logger = CoreUIObject.getLogger(AtTaxDeclareTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
	
    public AtTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName() {
    	return AtTaxDeclareTaxDraftRptUI.class.getName();
    }
    protected String getEditHeadUIName() {
    	return AtTaxDeclareTaxDraftEditUI.class.getName();
    }
    /**
     * On the first call, loads the tax item type by a fixed key and caches it. A lookup error
     * returns null and leaves the field null, so the next call retries.
     */
    protected TaxItemTypeInfo getTaxItemTypeInfo(){
    	
    	if(this.taxType == null){
    		try {
				this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
    	}
    	return this.taxType;
    }
    
    /**
     * Same caching for the account type. Failures come back as null rather than as the declared
     * exception.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception  {
    	if(this.accountType == null){
    		try {
				this.accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("y0IwQQL/QU+khfcOuJESPj2YoPU="));
			} catch (Exception e) {
				return null;
			}
    	}
    	return this.accountType;
    }
    
    protected RecordTypeEnum getRecordTypeEnum(){
    	return RecordTypeEnum.TaxDeclare;
    }
    
    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdeclare");
    }
    
    public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
        // The arrays come from the same selection, so index i in each array describes the same
        // row.
        String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain,"company.id");
        String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain,"company.name");
        String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain,"auditor");
        UserInfo unAuditor=SysContext.getSysContext().getCurrentUserInfo();
        String unAudit=unAuditor.getName();
        boolean isSupportAuditBill;
        if(companyIds!=null){
        	for(int i=0;i<companyIds.length;i++){
        		// Each row's own company is asked, so rows from different companies can give
        		// different results.
        		isSupportAuditBill = TDUtils.getBooleanParam(null,companyIds[i],"VATD006");
        		if(isSupportAuditBill){
        			// Compares the auditor's name text with the current user's name. A null
        			// auditors array lets every row through.
        			if(auditors!=null&&!unAudit.equals(auditors[i])){
        				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","UNAUDITNOTAUDIT",new String[]{companyNames[i]}));
                		// The first failing row aborts the action, so no selected row is
                		// unaudited, including rows checked earlier.
                		SysUtil.abort();
        			}
        		}
        	}
        }
         // Runs only after every row passed, or when companyIds is null.
         super.actionUnAudit_actionPerformed(e);
	}
}
