/*
 * Head edit screen for tax declaration drafts. It supplies the tax item type, account type, record
 * type, owner menu and report screen that the inherited edit logic needs. Loading decides whether
 * the building-taxes group is required, the save/submit check enforces that choice, and storing
 * copies the chosen period's year and number into the edited record.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import org.apache.log4j.Logger;

public class AtTaxDeclareTaxDraftEditUI extends AbstractAtTaxDeclareTaxDraftEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(AtTaxDeclareTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    
    public AtTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
    }
    /**
     * 加载字段,继承父类方法，执行自定义的操作
     */
    public void loadFields() {
		// Listeners are removed while the inherited load fills the controls, so values set by
		// loading do not fire change handlers. They are added back before initControl runs.
		this.removeListener();
		super.loadFields();
		this.addListener();
		initControl();
    	// 仅由附加税申报列表打开时，房产税分组为必录
        if(getUIContext().get("Owner")!=null && getUIContext().get("Owner").toString().contains("ErtAdditionalTaxDeclareTaxDraftListUI")){
                prmtBuildingTaxesGroup.setRequired(true);
        }else{
        	    prmtBuildingTaxesGroup.setRequired(false);
        }
   	}
    /**
     * Runs the inherited checks first. It then blocks save or submit when loadFields made the
     * group required and no value was picked; both flags are only passed on.
     */
    protected void checkBeforeSaveOrSubmit(boolean isSubmit, boolean isCopy)throws Exception{
    	super.checkBeforeSaveOrSubmit(isSubmit, isCopy);
    	if(this.prmtBuildingTaxesGroup.isRequired() && this.prmtBuildingTaxesGroup.getValue() == null)
    	{
    		MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "buildingTaxesGroupNotNull"));	
    		SysUtil.abort();
    	}
    }
    public void storeFields() {

		super.storeFields();
		// Without a chosen period, editData keeps whatever year and period the inherited store
		// left in it. A period whose number is 6 stores period 6 and that period's year.
		if(this.prmtPeriod.getValue() != null){
			PeriodInfo period = (PeriodInfo)this.prmtPeriod.getValue();
			this.editData.setYear(period.getPeriodYear());
			this.editData.setPeriod((short)period.getPeriodNumber());
		}
	}
    
    protected String getTaxDraftRptUI() {
    	return AtTaxDeclareTaxDraftRptUI.class.getName();
    }
    public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    /**
     * Fetched on first use by a fixed key and then cached. A failure returns null without caching,
     * so later calls retry, despite the throws clause.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception  {
    	if(this.accountType == null){
    		try {
				this.accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("y0IwQQL/QU+khfcOuJESPj2YoPU="));
			} catch (Exception e) {
				return null;
			}
    	}
    	return this.accountType;
    }
    
    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdeclare");
    }
	@Override
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		
		if(this.taxType == null){
			try {
				this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return this.taxType;
	}
	@Override
	protected RecordTypeEnum getRecordType(){
		return RecordTypeEnum.TaxDeclare;
	}
	@Override
	protected OwnerMenuEnum getOwnerMenu() {
	    	return OwnerMenuEnum.AtTaxDeclareTaxDraft;
	}
}
