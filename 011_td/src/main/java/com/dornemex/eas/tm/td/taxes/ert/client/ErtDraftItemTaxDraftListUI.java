/*
 * Provides the list screen for draft-item tax drafts of the "ert" tax. It gives the parent the
 * report and edit UIs to open, the selector set, the "taxdraftitem" permission item, record type
 * DraftItem, and the tax item type and account type, each fetched remotely once, cached, and
 * logged then returned as null on failure. Before un-auditing it checks each selected row: where
 * the row's company has parameter VATD006 on, the current user's name must equal the row's
 * auditor, otherwise a message naming the company is shown and SysUtil.abort is called.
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

public class ErtDraftItemTaxDraftListUI extends AbstractErtDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtDraftItemTaxDraftListUI.class);

    /**
     * Both caches stay null after a failed lookup, so each later call retries the remote fetch.
     */
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public ErtDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }

    @Override
    protected String getEditUIName()
    {
        // Record opening uses the report UI, while the header edit uses
        // ErtDraftItemTaxDraftEditUI.
        return ErtDraftItemTaxDraftRptUI.class.getName();
    }
    
    @Override
    protected String getEditHeadUIName()
    {
        return ErtDraftItemTaxDraftEditUI.class.getName();
    }

    @Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
    		try
    		{
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch(Exception e)
    		{
    			// Only the exception message is logged before null is returned.
    			logger.error(e.getMessage());
    			return null;
    		}
    	}
    	return taxType;
	}

	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		 if(accountType==null){
	    		try
	    		{
	    			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("nJREYCMKQxixsNoL09ZUjT2YoPU="));
	    		} catch(Exception e)
	    		{
	    			logger.error(e.getMessage());
	    			return null;
	    		}
	    	}
	    	return accountType;
	}

	@Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.DraftItem;
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxdraftitem");
	}
    
	public SelectorItemCollection getSelectors()
    {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
	/**
	 * 反审核操作
	 */
	@Override
	public void actionUnAudit_actionPerformed(ActionEvent
e) throws Exception {
		// These arrays come from the same selected rows, so index i in each refers to one row.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");
		String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");
		UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
		String unAudit = unAuditor.getName();
		// No selected company ids means no check, and the inherited un-audit runs directly.
		if (companyIds != null) {
			for (int i = 0; i < companyIds.length; ++i)
			{
				// Read per company, so one selection can mix companies where the auditor rule
				// applies and where it does not.
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
				if (isSupportAuditBill) {
					if (auditors != null) {
						// Example: current user "li", row with VATD006 on and auditor "wang" fails
						// the equals test and shows the message with that row's company; an empty
						// auditor fails the same way.
						if (!unAudit.equals(auditors[i])) {
							MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String []{companyNames[i]}));
							SysUtil.abort();
						}
					}
				}
			}
		}
		// Called after the check loop has run over all selected rows.
		super.actionUnAudit_actionPerformed(e);
	}
	
}
