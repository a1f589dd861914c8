/*
 * List of quarterly eit tax declare drafts. It opens rows in QuarterlyEitTaxDeclareTaxDraftRptUI
 * and headers in QuarterlyEitTaxDeclareTaxDraftEditUI, with the record type, permission item and
 * selectors matching that edit form. The constructor sets its own declare amount data definition
 * key. The fixed tax item and account types are each cached after one successful lookup. Unaudit
 * checks every selected row: where the company's VATD006 boolean parameter is on, only the user
 * whose name matches the auditor column may unaudit. Otherwise a message names the company and
 * abort is called before the inherited unaudit.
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

public class QuarterlyEitTaxDeclareTaxDraftListUI extends AbstractQuarterlyEitTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(QuarterlyEitTaxDeclareTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public QuarterlyEitTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
        // declareAmtDataDefinition is an inherited field. Assigning it after super() gives this
        // list its own key, which the draft-item list does not set.
        this.declareAmtDataDefinition = "eit_quarterly_declareAmtDataDefinition";
    }

    protected String getEditUIName() {
        // Rows open in the report form; the header form comes from getEditHeadUIName.
        return QuarterlyEitTaxDeclareTaxDraftRptUI.class.getName();
    }

    protected String getEditHeadUIName() {
    	return QuarterlyEitTaxDeclareTaxDraftEditUI.class.getName();
    }
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// A failed lookup returns null without caching, so a later call retries.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(
										new ObjectUuidPK(
												"Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception{
    	// Cached once fetched. Despite the throws clause, a lookup exception is swallowed and null
    	// is returned.
    	if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(
										new ObjectUuidPK(
												"lVIAAAB1FKs9mKD1"));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
    }
    /**
     * Equals the edit form's getRecordType value, QuarterlyTaxDeclare.
     */
    protected RecordTypeEnum getRecordTypeEnum() {
    	return RecordTypeEnum.QuarterlyTaxDeclare;
    }
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "mouthtaxdeclare");
    }
    public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// The three arrays are taken from the same selected rows and indexed together by i, one
		// entry per row.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
		String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
	  	// The comparison below uses the current user's name against the auditor column text.
	  	UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
	  	String unAudit = unAuditor.getName();
	  	if (companyIds != null) {
	  		for (int i = 0; i < companyIds.length; i++) {
	  			// when the company parameter is on, only the original auditor may unaudit
	  			boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	  			// A row passes when the parameter is off or the auditor array is null. Example:
	  			// the parameter on, auditor "A" and current user "B" gives the message and abort.
	  			if (isSupportAuditBill && auditors!=null && !unAudit.equals(auditors[i])) {
	  				MsgBox.showInfo(EASResource.getString(
							"com.dornemex.eas.tm.td.TDResource",
							"UNAUDITNOTAUDIT",
							new String[] { companyNames[i] }));
					// Abort is called on the first row that fails, so later rows are not checked.
					SysUtil.abort();
	  			}
	  		}
	  	}
		// With null companyIds the loop is skipped, and the inherited unaudit runs unchecked.
		super.actionUnAudit_actionPerformed(e);
	}
}
