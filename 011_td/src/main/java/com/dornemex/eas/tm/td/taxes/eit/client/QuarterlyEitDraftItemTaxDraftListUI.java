/*
 * List of quarterly eit draft-item tax drafts. Rows open in the report form
 * QuarterlyEitDraftItemTaxDraftRptUI, while headers open in QuarterlyEitDraftItemTaxDraftEditUI,
 * whose record type, permission item and selectors this list matches. The fixed tax item type and
 * account type are each fetched lazily and cached per list instance. Unaudit is guarded: for each
 * selected row whose company has the VATD006 boolean parameter on, the current user's name must
 * equal the row's auditor. Otherwise a message names the company and abort is called before the
 * inherited unaudit.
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

public class QuarterlyEitDraftItemTaxDraftListUI extends AbstractQuarterlyEitDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(QuarterlyEitDraftItemTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public QuarterlyEitDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }

    /**
     * Row editing opens the report form, not the header form; getEditHeadUIName supplies the
     * header edit form.
     */
    protected String getEditUIName() {
        return QuarterlyEitDraftItemTaxDraftRptUI.class.getName();
    }
    protected String getEditHeadUIName() {
    	return QuarterlyEitDraftItemTaxDraftEditUI.class.getName();
    }
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Returns null after a failed lookup and leaves the field null, so the next call queries
		// again.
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
     * Matches the edit form's getRecordType value, QuarterlyDraftItem.
     */
    protected RecordTypeEnum getRecordTypeEnum() {
    	return RecordTypeEnum.QuarterlyDraftItem;
    }
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "mouthdeclaredraft");
    }
    public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// All three arrays come from the same selected rows, and the loop indexes them together
		// with i, assuming one entry per row in each.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
		String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
	  	// The check compares the current user's name with the text in the auditor column, not user
	  	// ids.
	  	UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
	  	String unAudit = unAuditor.getName();
	  	if (companyIds != null) {
	  		for (int i = 0; i < companyIds.length; i++) {
	  			// when the company parameter is on, only the original auditor may unaudit
	  			boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	  			// The row passes when the parameter is off or the auditor array is null. Example:
	  			// auditor "A" with current user "B" and the parameter on gives the message and
	  			// abort; current user "A" passes.
	  			if (isSupportAuditBill && auditors!=null && !unAudit.equals(auditors[i])) {
	  				MsgBox.showInfo(EASResource.getString(
							"com.dornemex.eas.tm.td.TDResource",
							"UNAUDITNOTAUDIT",
							new String[] { companyNames[i] }));
					// Called on the first failing row, so later rows are not checked.
					SysUtil.abort();
	  			}
	  		}
	  	}
		// When companyIds is null the loop is skipped, and the inherited unaudit runs with no
		// auditor check.
		super.actionUnAudit_actionPerformed(e);
	}
}
