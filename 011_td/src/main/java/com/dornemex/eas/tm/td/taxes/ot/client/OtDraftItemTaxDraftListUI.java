/*
 * List screen for draft-item tax draft records. It gives its framework base class the report and
 * header edit screens, the record selectors, the permission item, the record type, and the tax
 * item type and account type it works on. Both types are fetched from the server by fixed keys and
 * cached in fields. If a fetch fails, the method returns null and leaves the field empty, so the
 * next call tries again. Before an unaudit, each selected row is checked against its company's
 * setting.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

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

public class OtDraftItemTaxDraftListUI extends AbstractOtDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtDraftItemTaxDraftListUI.class);
    /**
     * Cached tax item type; it stays null until a fetch succeeds.
     */
    private TaxItemTypeInfo taxType=null;
    /**
     * Cached account type; it follows the same rule as taxType.
     */
    private AccountTypeInfo accountType=null;
    /**
     * output class constructor
     */
    public OtDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
		super.storeFields();
    }
	
	/**
	 * Opening a row goes to the report screen, while the header is edited in the separate screen
	 * named below.
	 */
	protected String getEditUIName() {
		return OtDraftItemTaxDraftRptUI.class.getName();
	}
	
	protected String getEditHeadUIName() {
		return OtDraftItemTaxDraftEditUI.class.getName();
	}
	
	/**
	 * A null return means the remote lookup failed. Nothing is cached then, so every call repeats
	 * the fetch until one succeeds.
	 */
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6pAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e){
				return null;
			}
		}
		return taxType;
	}
	
	/**
	 * Every exception inside the try becomes a null return, so callers must handle null rather
	 * than rely on the throws clause.
	 */
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		if(accountType==null){
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("f+XgrM5ZRGiwQ+P5ab4WLj2YoPU="));
			} catch (Exception e){
				return null;
			}
		}
		return accountType;
	}
	
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.DraftItem;
	}
	
	/**
	 * The draft-item tax draft report screen builds its permission item from the same two keys.
	 */
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ot", "taxdraftitem");
	}
	
	public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    /**   
    * 描述：  检查反审核的单据是否是该用户所审核的
    */
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// All three arrays are read from the same selected rows, so index i means the same record
		// in each. The auditor is compared by user name, not by id.
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
		String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
	    String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain,"auditor");
	    UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
	    String unAudit = unAuditor.getName();
	    if(companyIds!=null) 
	     {
	      for (int i = 0; i < companyIds.length; i++) 
		         {
		        	 // The setting is read separately for each row's company. For example, take
		        	 // two rows: the first company has the setting off, and the second has it on
		        	 // with another user as auditor. Only the second row blocks the unaudit.
		        	 boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
		          // If the auditor column comes back null, no row is checked and the unaudit goes
		          // ahead.
		          if(isSupportAuditBill &&  auditors != null&&!unAudit.equals(auditors[i]) ) 
		           {
		            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[] { companyNames[i] }));
		            // Aborting keeps the base unaudit below from running for the whole selection,
		            // not just for this row.
		            SysUtil.abort();
		           }
		         }
	     }
	    super.actionUnAudit_actionPerformed(e);
	}
}
