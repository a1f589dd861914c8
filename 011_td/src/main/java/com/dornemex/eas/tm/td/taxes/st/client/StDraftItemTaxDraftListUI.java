/*
 * List form for st draft item tax draft records. It names the report form for a record's detail
 * and the edit form for its header. It gives the superclass the record type DraftItem, the
 * selectors and a permission key built with taxdraftitem. The tax item type and the account type
 * are fetched once each by a fixed key and cached in fields. Before handing over to the
 * superclass, its un-audit action checks every selected row against a per-company parameter.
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

public class StDraftItemTaxDraftListUI extends AbstractStDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemTaxDraftListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    
    public StDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }

	/**
	 * The report form serves as this list's edit form. The header form is returned separately by
	 * getEditHeadUIName.
	 */
	protected String getEditUIName() {
		return StDraftItemTaxDraftRptUI.class.getName();
	}
	
	protected String getEditHeadUIName() {
		return StDraftItemTaxDraftEditUI.class.getName();
	}
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// The value is cached once fetched successfully. Any exception yields null without
		// caching, so a later call retries.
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

		return RecordTypeEnum.DraftItem;
	}
    
    protected String getPermissionItem(String actionType) {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxdraftitem");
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
		// The three arrays are read from the same selected rows and share the index i, one entry
		// per selected row.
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
				// Only rows whose company has the parameter on are checked. Example: the current
				// user is Y, and the selected row of company B has auditor X with the parameter
				// on. The row fails the check, and the message shows company B's name.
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
