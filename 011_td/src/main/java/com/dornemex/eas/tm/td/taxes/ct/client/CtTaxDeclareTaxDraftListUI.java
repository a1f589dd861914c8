/*
 * List screen for ct tax-declaration drafts. Opening a row goes to the report screen, and opening
 * a header goes to the edit screen. The tax item type and account type are fetched lazily by fixed
 * keys and cached, while the record type, selectors and ct/taxdeclare permission items are fixed.
 * Unaudit adds a per-row auditor check before the inherited unaudit runs.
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

public class CtTaxDeclareTaxDraftListUI extends AbstractCtTaxDeclareTaxDraftListUI {
	private static final Logger logger = CoreUIObject.getLogger(CtTaxDeclareTaxDraftListUI.class);

	private TaxItemTypeInfo taxType = null;
	private AccountTypeInfo accountType = null;

	public CtTaxDeclareTaxDraftListUI() throws Exception {
		super();
	}

	/**
	 * Row editing opens the report screen, while getEditHeadUIName supplies the header edit
	 * screen.
	 */
	protected String getEditUIName() {
		return CtTaxDeclareTaxDraftRptUI.class.getName();
	}

	@Override
	protected String getEditHeadUIName() {
		return CtTaxDeclareTaxDraftEditUI.class.getName();
	}

	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// The value is cached on first success. On failure it returns null and caches nothing, so
		// a later call retries. Unlike the account lookup, this method declares no checked
		// exception.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3dA6rgU0ETqMAGKduK96Y="));
			} catch (Exception ex) {
				return null;
			}
		}
		return taxType;
	}

	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKo9mKD1"));
			} catch (Exception ex) {
				return null;
			}
		}
		return accountType;
	}

	@Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}

	@Override
	protected String getPermissionItem(String actionType){
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxdeclare");
	}

	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}
	/**
	 * The three arrays come from the same selected rows and are read with one shared index. For
	 * each row whose company has parameter VATD006 switched on, the current user's name must equal
	 * the auditor on that row. The first mismatch shows a message naming that company and calls
	 * SysUtil.abort. For example, with two rows audited by users A and B and user A logged in, the
	 * second row triggers the message. When there are no company ids or no auditor values, the
	 * check is skipped.
	 */
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");
		String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
		String unAudit = userInfo.getName();
		if ( companyIds != null) {
			for (int i = 0; i < companyIds.length; i++) {
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
				if (isSupportAuditBill && auditors != null) {
					if (!unAudit.equals(auditors[i])){
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource",
								"UNAUDITNOTAUDIT",new String[]{companyNames[i]}));
						SysUtil.abort();
					}
				}
			}
		}
		super.actionUnAudit_actionPerformed(e);
	}
}
