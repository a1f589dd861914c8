/*
 * List screen for "ert" tax declaration drafts. It names ErtTaxDeclareTaxDraftRptUI as the detail
 * screen and ErtTaxDeclareTaxDraftEditUI as the header screen. It supplies a tax item type and an
 * account type, each fetched once by a fixed key and cached in a field. Permission items use the
 * "ert"/"taxdeclare" keys. Unaudit is overridden so that every selected row is checked against a
 * per-company parameter before the inherited unaudit runs.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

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

public class ErtTaxDeclareTaxDraftListUI extends AbstractErtTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtTaxDeclareTaxDraftListUI.class);
    /**
     * Stays null until getTaxItemTypeInfo succeeds. A failed lookup leaves it null, so the next
     * call tries again.
     */
    private TaxItemTypeInfo taxType=null;
    private AccountTypeInfo accountType=null;
    
    public ErtTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
        // Set after super() returns, so any use of declareAmtDataDefinition during the superclass
        // constructor still sees the inherited value.
        declareAmtDataDefinition = "ert_declareAmtDataDefinition";
    }
    protected String getEditUIName() {
		return ErtTaxDeclareTaxDraftRptUI.class.getName();
	}
    
    protected String getEditHeadUIName() {
		return ErtTaxDeclareTaxDraftEditUI.class.getName();
	}
    
    /**
     * Calls the remote factory only while the cache is empty. Any exception yields null and
     * nothing is cached.
     */
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
    	if(taxType == null)
    		try {
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch (Exception e) {
				return null;
			}
		return taxType;
	}
    
    /**
     * Same caching as getTaxItemTypeInfo, but for the account type. Lookup failures are caught
     * here and returned as null, even though the method declares Exception.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception {
    	if(accountType == null)
    		try {
    			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("nJREYCMKQxixsNoL09ZUjT2YoPU="));
    		} catch (Exception e) {
				return null;
			}
		return accountType;
	}
    @Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}
    @Override
    protected String getPermissionItem(String actionType){
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxdeclare");
    }
    public SelectorItemCollection getSelectors()
    {       
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    @Override
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
    	// The three arrays are read from the same selected rows, so index i refers to one row in
    	// each of them.
    	String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");
    	String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");
    	String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");
    	UserInfo  unAuditor = SysContext.getSysContext().getCurrentUserInfo();
    	// Compared by user name, not by id, with each row's auditor value.
    	String unAudit = unAuditor.getName();
    	if(companyIds !=null ){
			 for(int i =0;i<companyIds.length;i++){
				 // The company's "VATD006" boolean parameter is read per row. The auditor rule
				 // below applies only when it is true.
				 boolean isSupportAuditBill = TDUtils.getBooleanParam(null,companyIds[i],"VATD006");
				 // Example: the current user is "A" and the row's auditor is "B" with the
				 // parameter on, so the message is shown. If the auditors array is null, the check
				 // is skipped for every row.
				 if(isSupportAuditBill && auditors !=null && !unAudit.equals(auditors[i])){
					 // The message is filled with the company name at the same index as the
					 // failing row.
					 MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[]{companyNames[i]}));
					 SysUtil.abort();
				 } 
			 }
		 }
		// The inherited unaudit runs after the loop over the selected rows.
		super.actionUnAudit_actionPerformed(e);
	}
}
