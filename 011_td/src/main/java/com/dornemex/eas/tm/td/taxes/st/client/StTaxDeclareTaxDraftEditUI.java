/*
 * Header edit form for a tax declaration draft record. It fills in the hooks of its generated base
 * form: the selector set, the report UI class, the permission item and the record type, plus a tax
 * item type and an account type that are fetched by fixed key and cached. While loading, it makes
 * the building-taxes-group picker required only for one particular owner, and the save/submit
 * check then refuses an empty picker. When storing, it copies the year and period number of the
 * chosen period onto the edited record.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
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

public class StTaxDeclareTaxDraftEditUI extends AbstractStTaxDeclareTaxDraftEditUI{
	
	public StTaxDeclareTaxDraftEditUI() throws Exception{
		super();
	}
	private static final Logger logger = CoreUIObject.getLogger(StTaxDeclareTaxDraftEditUI.class);
	
	private TaxItemTypeInfo taxType = null;
	private AccountTypeInfo accountType =null;
	
	@Override
	public void loadFields() {
		// Listeners are detached while the base class fills the controls, so filling them does not
		// fire change handlers. They are attached again before initControl runs.
		removeListener();
		super.loadFields();
		addListener();
		initControl();
		
		// The owner is matched by its toString text. A missing owner, or any other owner, leaves
		// the picker optional, and then checkBeforeSaveOrSubmit skips its empty check.
		if(getUIContext().get("Owner")!=null&&getUIContext().get("Owner").toString().contains("ErtStampTaxDeclareTaxDraftListUI")){
			prmtBuildingTaxesGroup.setRequired(true);
		}else{
			prmtBuildingTaxesGroup.setRequired(false);
		}
		
	}
	
	protected String getTaxDraftRptUI() {
		return StTaxDeclareTaxDraftRptUI.class.getName();
	}
	
	@Override
	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}
	
	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception{
		// The lookup runs once and is cached in the field. On any failure null is returned and
		// nothing is cached, so the next call tries the remote lookup again.
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				return null;
			}
			
		}
		return accountType;
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "st", "taxdeclare");
	}
	
	@Override
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception{
		// Same fetch-once pattern as getAccountTypeInfo: a failed lookup gives null and is retried
		// on the next call.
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

	@Override
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.TaxDeclare;
	}
	@Override
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.StTaxDeclareTaxDraft;
	}
	
	protected void checkBeforeSaveOrSubmit(boolean isSubmit, boolean isCopy) throws Exception{
		super.checkBeforeSaveOrSubmit(isSubmit, isCopy);
		// Runs after the base checks. An empty value raises the warning and the abort only when
		// loadFields made the picker required.
		if(prmtBuildingTaxesGroup.isRequired()&&prmtBuildingTaxesGroup.getValue()==null){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource",
					"buildingTaxesGroupNotNull"));
			SysUtil.abort();
		}
	}
	
	@Override
	public void storeFields() {
		super.storeFields();
		
		// If no period is chosen, year and period keep what the base storeFields set. Otherwise
		// the period number is cast to short for setPeriod.
		if(prmtPeriod.getValue()!=null){
			PeriodInfo period  = (PeriodInfo)prmtPeriod.getValue();
			editData.setYear(period.getPeriodYear());
			editData.setPeriod((short)period.getPeriodNumber());
		}
	}
	
}
