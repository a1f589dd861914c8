/*
 * List screen for VAT draft-item records. It tells the parent list framework which report UI and
 * header edit UI to open. It supplies the tax item type, fetched from the server once and cached,
 * along with the record type, permission item and selectors. Un-audit checks each selected row's
 * company parameter and auditor before it calls the parent action.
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

/**
 * 增值税底稿填写底稿
 */
public class DraftItemVatTaxDraftListUI extends AbstractDraftItemVatTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(DraftItemVatTaxDraftListUI.class);
    
    /**
     * Cached tax item type; stays null until the first successful load.
     */
    private TaxItemTypeInfo taxType = null;
	private static final String TAXITEMTYPEID = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
    
    
    public DraftItemVatTaxDraftListUI() throws Exception
    {
        super();
    }

	@Override
    public void onLoad() throws Exception {
		super.onLoad();

    }

    
    public void storeFields()
    {
		super.storeFields();
    }

	@Override
	protected String getEditUIName() {
		return DraftItemVatTaxDraftRptUI.class.getName();
	}
	@Override
	protected String getEditHeadUIName() {
		return DraftItemVatTaxDraftEditUI.class.getName();
	}
	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Remote lookup only while the cache is empty. An exception returns null without caching,
		// so later calls retry.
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
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.DraftItem;
	}
	@Override
	protected String getPermissionItem(String actionType) {
		// Same module and kind pair as DraftItemVatTaxDraftEditUI and DraftItemVatTaxDraftRptUI.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxdraftitem");
    }
	
    public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
    	
    	 // Company id, company name and auditor arrays are all taken from the selected rows, so a
    	 // shared index refers to one row.
    	 String[] companyIds = KDTableUtil.getSelectRowFieldValue(tblMain, "company.id");
 		
		 String[] companyNames = KDTableUtil.getSelectRowFieldValue(tblMain, "company.name");
		 
		 String[] auditors = KDTableUtil.getSelectRowFieldValue(tblMain, "auditor");
		 
		 UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
		 String unAudit = unAuditor.getName();
		 if(companyIds!=null) {
			for(int i=0;i<companyIds.length;i++) {
				// Reads the company's "VATD006" boolean parameter; when it is false, the row is
				// not checked at all.
				boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	
				// when the company parameter is on, only the auditor may un-audit
				if(isSupportAuditBill) {
					// A row fails when the auditor array exists and its value differs from the
					// current user's name. Example: the auditor is "A" and the user is "B", so the
					// message names that row's company and SysUtil.abort() is called to end the
					// action.
					if(auditors!=null && !unAudit.equals(auditors[i])) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT",new String[]{companyNames[i]}));
						SysUtil.abort();
					}
				}
			}
		 }
		 // Runs after all selected rows pass, or when no company ids were returned.
		 super.actionUnAudit_actionPerformed(e);
	}

}
