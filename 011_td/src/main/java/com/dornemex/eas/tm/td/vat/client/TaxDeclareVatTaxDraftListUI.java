/*
 * List screen for VAT tax-declaration records. The constructor names the data definition the
 * parent uses for declared amounts. The overrides give the report UI, the header edit UI, the
 * cached tax item type, the record type, the permission item and the selectors. Un-audit checks
 * each selected row's company parameter and auditor before it calls the parent action.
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
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxDeclareVatTaxDraftListUI extends
		AbstractTaxDeclareVatTaxDraftListUI {
	private static final Logger logger = CoreUIObject
			.getLogger(TaxDeclareVatTaxDraftListUI.class);
	private TaxItemTypeInfo taxType = null;
	private static final String TAXITEMTYPEID = "Xip0em3cA6rgU0ETqMAGKduK96Y=";

	public TaxDeclareVatTaxDraftListUI() throws Exception {
		super();
		// Set after super() so that this VAT-specific definition name replaces whatever the parent
		// constructor assigned.
		this.declareAmtDataDefinition = "vat_declareAmtDataDefinition";
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	protected String getEditUIName() {
		return TaxDeclareVatTaxDraftRptUI.class.getName();
	}

	@Override
	protected String getEditHeadUIName() {
		return TaxDeclareVatTaxDraftEditUI.class.getName();
	}

	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// The server lookup happens only while taxType is null. A failure returns null and leaves
		// the field empty for a later retry.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(new ObjectUuidPK(TAXITEMTYPEID));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}

	@Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}

	@Override
	protected String getPermissionItem(String actionType) {
		// Module "vat" with kind "taxdeclare", the same as the declaration edit and report
		// screens.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType,
				"vat", "taxdeclare");
	}

	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}

	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {

		// The three arrays come from the same selected rows, so index i lines them up.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain,
				"company.id");

		String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain,
				"company.name");

		String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain,
				"auditor");

		UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
		String unAudit = unAuditor.getName();
		if (companyIds != null) {
			for (int i = 0; i < companyIds.length; i++) {
				// Per-company "VATD006" parameter; rows whose company has it off skip the auditor
				// check.
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null,
						companyIds[i], "VATD006");

				// when the company parameter is on, only the auditor may un-audit
				if (isSupportAuditBill) {
					// When the auditor array exists and the row's auditor differs from the current
					// user's name, the message names that row's company and SysUtil.abort() is
					// called to end the action.
					if (auditors != null && !unAudit.equals(auditors[i])) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource",
								"UNAUDITNOTAUDIT",
								new String[] { companyNames[i] }));
						SysUtil.abort();
					}
				}
			}
		}
		// Reached when every row passes or no company ids were found.
		super.actionUnAudit_actionPerformed(e);
	}

}
