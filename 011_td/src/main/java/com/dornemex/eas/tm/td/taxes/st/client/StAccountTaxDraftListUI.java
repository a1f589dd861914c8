/*
 * List form for st account tax draft records. It names the report form that opens a record's
 * detail and the edit form that opens its header. It gives the superclass the record type Account,
 * the selectors and the permission item key. The tax item type and the account type are each
 * fetched once by a fixed key and cached in fields. Before handing over to the superclass, its
 * un-audit action checks every selected row against a per-company parameter.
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

public class StAccountTaxDraftListUI extends AbstractStAccountTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountTaxDraftListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    
    public StAccountTaxDraftListUI() throws Exception
    {
        super();
    }
    
	/**
	 * This list treats the report form, not the header form, as its edit form. The header form is
	 * named by getEditHeadUIName.
	 */
	protected String getEditUIName() {

		return StAccountTaxDraftRptUI.class.getName();
	}
	
	protected String getEditHeadUIName() {

		return StAccountTaxDraftEditUI.class.getName();
	}
	protected TaxItemTypeInfo getTaxItemTypeInfo() {

		// The value is cached after the first successful fetch. On any exception null is returned
		// and the field stays null, so a later call tries again.
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
	protected AccountTypeInfo getAccountTypeInfo()throws Exception {

		if(accountType == null ){
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
	}
	
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.Account;
	};
	
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxaccount");
	}

	public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
	/*
	 * 公司启用参数 VATD006 时，只有审核人本人才能反审核
	 */
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
	{
		// All three arrays come from the same selected rows and are indexed together by i, one
		// entry per row.
		String[] companyIds=KDTableUtil.getSelectRowFieldValue(this.tblMain,"company.id");
		String[] companyNames=KDTableUtil.getSelectRowFieldValue(this.tblMain,"company.name");
		String[] auditors=KDTableUtil.getSelectRowFieldValue(this.tblMain,"auditor");
		UserInfo unAuditor=SysContext.getSysContext().getCurrentUserInfo();
		String unAudit=unAuditor.getName();
		
		boolean isSupportAuditBill;
		if(companyIds!=null)
		{
			for(int i=0;i<companyIds.length;++i)
			{
				isSupportAuditBill=TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
				// The parameter is read for each row's company, so rows of companies without it
				// pass unchecked. Example: the current user is Y, and a row of company A has the
				// parameter on and auditor X. That row gives a message naming company A.
				if(isSupportAuditBill && auditors!=null && !unAudit.equals(auditors[i]))
				{
					MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","UNAUDITNOTAUDIT",new String[]{companyNames[i]}));
					SysUtil.abort();
				}
			}
		}
		
		super.actionUnAudit_actionPerformed(e);
	}
	
}
