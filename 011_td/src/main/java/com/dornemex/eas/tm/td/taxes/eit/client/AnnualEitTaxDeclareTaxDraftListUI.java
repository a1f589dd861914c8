/*
 * List screen for annual declaration drafts, where rows open in the report screen and the header
 * edit screen is named separately. It supplies the same fixed-key tax item and account type
 * lookups, selectors and permission pair as that edit screen. Unaudit is overridden to check the
 * selected rows before handing over to the inherited action.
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

public class AnnualEitTaxDeclareTaxDraftListUI extends AbstractAnnualEitTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitTaxDeclareTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public AnnualEitTaxDeclareTaxDraftListUI() throws Exception {
        super();
        //设置从数据库赋值的动态明细表名;
        declareAmtDataDefinition = "eit_annual_declareAmtDataDefinition";
    }
    // 重写编辑界面名称方法
    protected String getEditUIName() {
        return AnnualEitTaxDeclareTaxDraftRptUI.class.getName();
    }
    // 重写单据查询编辑界面名称方法
    protected String getEditHeadUIName() {
        return AnnualEitTaxDeclareTaxDraftEditUI.class.getName();
    }
    // 重写税种
    protected TaxItemTypeInfo getTaxItemTypeInfo(){
		// Fetched once by fixed key and cached; a failed fetch returns null without caching, so
		// the next call tries again.
		if (taxType == null){
			try{
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip1b7mfPS7gU0ETqMBAL9uK96Y="));

			} catch (Exception e){
				return null;
			}
		}
    	return taxType;
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception{
		if(accountType == null){
		    try{
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
			}catch (Exception e){
				return null;
			}
		}
		return accountType;
	}
    protected RecordTypeEnum getRecordTypeEnum(){
		return RecordTypeEnum.AnnualTaxDeclare;
	}
    // 重写权限项
    protected String  getPermissionItem(String actionType){
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumtaxdeclare");
	}



    public SelectorItemCollection getSelectors()
	{
	    return TDSelectorFactory.getTaxDraftRecordSelectors();
	}

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
	String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.id");
	String[] companyNames = KDTableUtil.getSelectRowFieldValue(this.tblMain, "company.name");
	String[] auditors = KDTableUtil.getSelectRowFieldValue(this.tblMain, "auditor");
	// The current user's name is compared with each row's auditor text to decide whether that row
	// may be unaudited.
	UserInfo unAuditor = SysContext.getSysContext().getCurrentUserInfo();
	String unAudit = unAuditor.getName();
        if (companyIds != null) {
            for (int i = 0; i < companyIds.length; i++) {
	    	// The per-company boolean parameter VATD006 switches the auditor check on; with it
	    	// off, the row passes.
	    	boolean isSupportAuditBill = TDUtils.getBooleanParam(null, companyIds[i], "VATD006");
	        // A row is rejected when the check is on and its auditor differs from the current
	        // user. Example: with current user U1, row auditor U2 and the parameter true, a
	        // message names that row's company; an auditor of U1, or a false parameter, lets the
	        // row pass. If the auditor column comes back null, no row is rejected.
	        if (isSupportAuditBill && (auditors != null && !unAudit.equals(auditors[i]))) {
                    MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "UNAUDITNOTAUDIT", new String[]{companyNames[i]}));
		    SysUtil.abort();
	        }
	   }
        }
        // Runs after the checks; when companyIds is null, the checks are skipped entirely.
        super.actionUnAudit_actionPerformed(e);
    }

}
