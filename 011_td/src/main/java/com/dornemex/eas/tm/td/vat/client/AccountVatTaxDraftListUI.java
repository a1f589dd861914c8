/*
 * List screen for VAT account-ledger drafts. It supplies the parent list framework with the names
 * of the report UI and header edit UI it opens, and the tax item type and account type records to
 * work with. Each of those two records is fetched from the server on first use and then cached in
 * this instance. It also supplies the record type, permission item and selectors. Un-audit first
 * runs a per-company check on the selected rows and only then hands over to the parent action.
 */
package com.dornemex.eas.tm.td.vat.client;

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

/**
 * 增值税台账底稿
 */
public class AccountVatTaxDraftListUI extends AbstractAccountVatTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountVatTaxDraftListUI.class);
    
    /**
     * Cached tax item type; stays null until getTaxItemTypeInfo loads it successfully.
     */
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
	/**
	 * Fixed primary keys of the tax item type and account type records fetched below.
	 */
	private static final String TAXITEMTYPEID = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
	private static final String VATACCOUNT = "lVIAAAB1FKk9mKD1";
    
    public AccountVatTaxDraftListUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
		super.storeFields();
    }
    
	@Override
	protected String getEditUIName() {
		return AccountVatTaxDraftRptUI.class.getName();
	}
	@Override
	protected String getEditHeadUIName() {
		return AccountVatTaxDraftEditUI.class.getName();
	}
	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Lazy load: the remote lookup runs only while the cache is empty. If the lookup throws,
		// null is returned and the cache stays empty, so the next call tries again.
		if(taxType==null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK(TAXITEMTYPEID));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// Same lazy, cache-once pattern as getTaxItemTypeInfo, for the account type record.
		if(accountType==null){
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK(VATACCOUNT));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
	}
	@Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.Account;
	}
	@Override
	protected String getPermissionItem(String actionType) {
		// Module "vat" with kind "taxaccount" is the same pair AccountVatTaxDraftRptUI uses, so
		// both screens check one permission for a given action.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxaccount");
    }
	
    public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

	@Override
    public void onLoad() throws Exception {
		super.onLoad();
    }
    
	 public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		 
		 // The three arrays are read from the same selected rows of tblMain, so index i names the
		 // same row in each.
		 String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");
			
		 String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");
		 
		 String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");
		 
		 UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
		 String unAudit = unAuditor.getName();
		 if(companyIds!=null) {
			for(int i=0;i<companyIds.length;i++) {
				// Company-level boolean parameter "VATD006", looked up per selected row with null
				// as the first argument.
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	
				// when the company parameter is on, only the auditor may un-audit
				if(isSupportAuditBill) {
					// Compares the current user's name with the row's auditor. Example: two rows
					// where company one has the parameter off and company two has it on with
					// auditor "A", while the user is "B". Row one passes; row two shows the
					// message naming company two and calls SysUtil.abort() to end the action.
					if(auditors!=null && !unAudit.equals(auditors[i])) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT",new String[]{companyNames[i]}));
						SysUtil.abort();
					}
				}
			}
		 }
		 // Reached once every selected row passes, or at once when no company ids came back.
		 super.actionUnAudit_actionPerformed(e);
	}

}
