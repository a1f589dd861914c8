/*
 * List screen for the same tax declaration drafts. It names the report UI as the edit UI and the
 * header edit form as the head UI. It supplies the same fixed tax item type, account type, record
 * type, permission item and selectors as that form. Both lookups are fetched by fixed key on first
 * use and cached, and a failed lookup returns null and is retried later. Before delegating to the
 * base unaudit action, it checks each selected row: if the row's company demands it, the unauditor
 * must be the original auditor.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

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

public class StTaxDeclareTaxDraftListUI extends AbstractStTaxDeclareTaxDraftListUI {
	public StTaxDeclareTaxDraftListUI() throws Exception {
		super();
		// Sets the inherited identifier of the data definition used for the declared amounts in
		// the body.
		declareAmtDataDefinition = "st_declareAmtDataDefinition"; //表体申报数据定义ID
	}
	private static final Logger logger = CoreUIObject.getLogger(StTaxDeclareTaxDraftListUI.class);
	
	private TaxItemTypeInfo taxType = null;
	private AccountTypeInfo accountType =null;

	
	@Override
	protected String getEditUIName() {
		return StTaxDeclareTaxDraftRptUI.class.getName();
	}
	
	@Override
	protected String getEditHeadUIName() {
		return StTaxDeclareTaxDraftEditUI.class.getName();
	}
	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Cached after the first successful fetch. Exceptions are swallowed and give null, so a
		// later call retries.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}

		}
		return taxType;
	}
	
	protected AccountTypeInfo getAccountTypeInfo() throws Exception{
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				return null;
			}
			
		}
		return accountType;
	}
	
	protected RecordTypeEnum getRecordTypeEnum(){
		return RecordTypeEnum.TaxDeclare;
	}
	
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "st", "taxdeclare");
	}
	
	@Override
	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}
	
	@Override
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// The three arrays are read from the selected rows in the same order, so index i refers to
		// the same row in each.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");  
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");  
		String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");  
		UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
		String unAudit = unAuditor.getName();
		if(companyIds!=null){
			for(int i=0;i<companyIds.length;i++){
				// The company parameter with code VATD006 turns the auditor check on. When it is
				// off for a company, that row is not checked.
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
				if(isSupportAuditBill&&auditors!=null){
					// Users are compared by name: the current user's name must equal the auditor
					// value in the row. The first row that does not match shows a message naming
					// its company and aborts before the base unaudit is reached.
					if(!unAudit.equals(auditors[i])){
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
