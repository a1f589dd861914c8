/*
 * Provides the filter dialog for the income invoice list: it builds the query filter that selects
 * invoices, and it restores its controls from a filter that was saved earlier. The constructor
 * registers the framework-managed conditions: the business date range, invoice type, status and a
 * required company. `getFilterInfo` then appends further conditions to the filter's mask string,
 * and `loadData` reads those same conditions back. During `onLoad` the combos are filled before
 * the enablement logic reads them, and the item listener is attached last. The company selector is
 * configured in one of two ways, depending on an organisation parameter.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;
import com.dornemex.eas.scm.common.filter.CompositeFilterElement;
import com.dornemex.eas.scm.common.filter.RangeFilterElement;
import com.dornemex.eas.scm.common.filter.SingleFilterElement;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvoiceCCStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceFilterUI extends AbstractIncomeInvoiceFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceFilterUI.class);
    /**
     * Created only once, so calling `initListeners` again reuses the same listener object instead
     * of building a new one.
     */
    private ItemListener invoiceTypeListener = null;  
    /**
     * When true, `getViewPermission` returns an empty string instead of the view permission ID. To
     * affect the company selector it must be set before `onLoad`, because `initCompanyF7` reads it
     * there.
     */
    private boolean isIgnorePermission = false;

    public IncomeInvoiceFilterUI() throws Exception
    {
        super();
        
        // Registers the filter elements in the constructor, so the filter manager already knows
        // them before `onLoad` and `loadData` run.
        this.getElementsInfo();
    }

    private void getElementsInfo()
    {
        CompositeFilterElement elements = new CompositeFilterElement(0);
        RangeFilterElement bizDateElements = new RangeFilterElement("bizDate", this.bizDateFrom, this.bizDateTo);
        // Attaches a less-or-equal check to the date range, and reports it with the message stored
        // under the `CompareDate` resource key.
        bizDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE, SCMClientUtils.getResource(
                "CompareDate")));
        elements.add(bizDateElements);        
        // `DEFAULTTYPE` and `FilterCommonStatusEnum.NULL` are the values these elements treat as
        // the default, matching the first item that `loadStatus` puts in each combo.
        elements.add(new SingleFilterElement("invoiceType", this.kDComboInvoiceType, PayInvoiceTypeEnum.DEFAULTTYPE));
        elements.add(new SingleFilterElement("status", this.kDComboStatus, FilterCommonStatusEnum.NULL));

        ColConnFilterElement mainOrgElement =  new ColConnFilterElement("company.id", this.prmtCompany);
        // The company is a required condition, and an empty selection is rejected with the
        // `MAINBIZORGISNULL` message.
        mainOrgElement.addVerifyItem(new VerifyItem(VerifyType.REQUIRED_TYPE, SCMClientUtils
                .getResource("MAINBIZORGISNULL")));
        elements.add(mainOrgElement);
        this.getFilterManager().setElement(elements);
        
        // Marks the company element as the main organisation, using the same property path that
        // `getPropertyOfMainBizOrg` returns.
        this.getFilterManager().setMainOrgElement(mainOrgElement, "company.id");
    }
    
    public void onLoad() throws Exception
    {
        super.onLoad();
        // Fills the combos first, because `setAuthenticateStatusEnabled` reads the selected
        // invoice type from them.
        this.loadStatus();
        this.setAuthenticateStatusEnabled();
        initCompanyF7();
        this.setF7Filter();
        this.setDefaultValue();
        // The listener is attached only after the combos are filled and defaulted, so that setup
        // does not trigger `invoiceTypeChange` and reset the authentication status.
        this.initListeners();
        if (this.getMainBizOrgF7().getText() != null) {
            this.mainOrgChanged();
        }
    }	
	
	@Override
	public void afterMainOrgChanged(String oldOrgId) {
		super.afterMainOrgChanged(oldOrgId);
	}
	private void loadStatus()
    {
        this.kDComboStatus.removeAllItems();
        // The `NULL` entry comes first as the "no status" choice. `RETURN` is then removed again,
        // so it is never offered as a status.
        this.kDComboStatus.addItem(FilterCommonStatusEnum.NULL);
        this.kDComboStatus.addItems(IncomeStatusEnum.getEnumList().toArray());
        this.kDComboStatus.removeItem(IncomeStatusEnum.RETURN);        
   
        this.kDComboInvoiceType.removeAllItems();
        this.kDComboInvoiceType.addItem(PayInvoiceTypeEnum.DEFAULTTYPE);
        this.kDComboInvoiceType.addItem(PayInvoiceTypeEnum.COMMONINVOICE);
        this.kDComboInvoiceType.addItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
        this.kDComboInvoiceType.addItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);        
        this.kDComboInvoiceType.addItem(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
    }
	
    /**
     * Chooses the company selector according to `getF7DisplayMode`. Mode 0 installs a multi-select
     * `NewCompanyF7`, restricted by a subquery and the view permission. Any other mode leaves the
     * default selector and limits it to an ID set built from the companies that are authorised on
     * the server.
     */
    protected void initCompanyF7() throws EASBizException,BOSException  {
    	String cuid = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    	int f7DisplayMode = getF7DisplayMode(cuid);
    	if (f7DisplayMode == 0) {
			NewCompanyF7 companySelector = new NewCompanyF7(this);
			companySelector.setShowAssistantOrg(false);
			companySelector.setIsCUFilter(false);
			companySelector.setShowVirtual(true);
      		companySelector.setContainSealUp(false);
      		companySelector.setNeedAddAssistant(true);
      		companySelector.setMultiSelect(true);
			FilterInfo filter = new FilterInfo();
			// Restricts the choices to rows that are flagged as both a business unit and a company
			// organisation unit, the same two flags that the other branch tests one by one.
			String companyFilterSql = "select FID from T_ORG_Company where FIsBizUnit = 1 and FIsCompanyOrgUnit = 1";
			filter.getFilterItems().add(new FilterItemInfo("unit.id",companyFilterSql,CompareType.INNER));
		 	companySelector.setOuterFilterInfo(filter);
		 	companySelector.setPermissionItem(this.getViewPermission());
			prmtCompany.setSelector(companySelector);
			prmtCompany.setHistoryRecordEnabled(false);
			
		}else{
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filterInfo = new FilterInfo();
			Set idset = new HashSet();
			// This entry is placed in the set before any authorised ID is added, so the `INCLUDE`
			// condition has at least one member even when no company qualifies.
			idset.add("111111111111111111111111111=");
			OrgUnitCollection authorizedMainOrgs = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(OrgType.Company, this.getViewPermission());
			FilterInfo filter = new FilterInfo();
			if(authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
				for(int i = 0; i < authorizedMainOrgs.size(); i++) {
					OrgUnitInfo orgInfo =  authorizedMainOrgs.get(i);
					// Skips null entries and any organisation that is not both a company
					// organisation unit and a business unit.
					if(orgInfo != null && orgInfo.isIsCompanyOrgUnit() && orgInfo.getBoolean("isBizUnit")) {
						idset.add(orgInfo.getId().toString());
					}
				}
			}
			
			filterInfo.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
			ev.setFilter(filterInfo);
			prmtCompany.setEntityViewInfo(ev);
		}
    }	
    private void initListeners()
    {
        if (this.invoiceTypeListener == null)
        {
            this.invoiceTypeListener = new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                	invoiceTypeChange(e);
                }
            };
        }
        this.kDComboInvoiceType.addItemListener(invoiceTypeListener);
   }
  
    /**
     * Resets the authentication status whenever the invoice type changes. `getFilterInfo` reads
     * that combo even while it is disabled, so a status chosen for an earlier type would otherwise
     * still filter the query.
     */
    private void invoiceTypeChange(ItemEvent e){
    	this.setAuthenticateStatusEnabled();
    	this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
    }  
    private void setAuthenticateStatusEnabled(){
    	// Not editable, so only the listed enum values can be selected.
    	this.kDComboAuthenticateStatus.setEditable(false);
    	PayInvoiceTypeEnum invoiceTypeEnum = (PayInvoiceTypeEnum)this.kDComboInvoiceType.getSelectedItem();
    	// The authentication status is enabled only for `VALUEADDEDTAXINV` and
    	// `ELECTRONICSPECIALINVOICE`. A null selection matches neither type, so the combo is
    	// disabled.
    	if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceTypeEnum) ||
    			PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceTypeEnum)){
    		this.kDComboAuthenticateStatus.setEnabled(true);
    	}else{
    		this.kDComboAuthenticateStatus.setEnabled(false);
    	}
    }
    
    /**
     * Reads parameter `TM001` for the given organisation unit and parses it as an int. For
     * example, "2" returns 2. A non-numeric value such as "abc", or a null value, makes
     * `Integer.valueOf` throw `NumberFormatException`, and the method then falls back to 0.
     */
    public static int getF7DisplayMode(String orgUId) throws BOSException, EASBizException {
		try {
			IParamControl ipc = ParamControlFactory.getRemoteInstance();
			ObjectUuidPK pk = new ObjectUuidPK(orgUId);
			return Integer.valueOf(ipc.getParamValue(pk,"TM001"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
    
	private void setF7Filter() {
	}	
    
    // 重写此方法返回主业务组织字段的引用
    public KDBizPromptBox getMainBizOrgF7()
    {
        return this.prmtCompany;
    }
    // 重写此方法，返回主业务组织的Type
    protected OrgType getMainBizOrgType()
    {  
        return OrgType.Company;
    }

    // 重写此方法，返回单据主业务组织查看权限预置ID
    protected String getViewPermission()
    {
    	// The empty string is passed on as the permission item to both company selector paths in
    	// `initCompanyF7`.
    	if (this.isIgnorePermission) {
    		return "";
		}
        return "im_incomeInvoice_view";
    }
    // 重写此方法，返回单据主业务组织字段
    protected String getPropertyOfMainBizOrg()
    {
        return "company.id";
    }
    protected void setDefaultValue()
    {
        // Defaults the status to `NORMAL`, normalises the times of the two date pickers through
        // `SCMQueryFormat`, selects the header dimension and clears the four text conditions.
        this.kDComboStatus.setSelectedItem(IncomeStatusEnum.NORMAL);
        SCMQueryFormat.formatStartTime(this.bizDateFrom);
        SCMQueryFormat.formatEndTime(this.bizDateTo);
        this.radioHead.setSelected(true);
        this.kDTextBillingCompany.setText(null);
        this.kDTextTaxNumber.setText(null);
        this.kDTextInvoiceCode.setText(null);
        this.kDTextInvoiceNumber.setText(null);
    }
    /**
     * Each mask placeholder `#n` refers to the filter item at index n. Every condition is
     * therefore added to the item list first, and then referenced as `size() - 1`. For example, if
     * the superclass returns one item with mask " ( #0 ) " and the header option is selected, the
     * item `seq = 1` goes to index 1 and `seq IS null` to index 2. The mask becomes " ( #0 )  AND
     * ( #1 OR   #2) ".
     */
    public FilterInfo getFilterInfo()
    {    	
        FilterInfo filterInfo = super.getFilterInfo();
        if(filterInfo == null){
        	filterInfo = new FilterInfo();
        }     
        
		// Gives the conditions appended below a base expression that they can join with " AND ".
		if (StringUtils.isEmpty(filterInfo.getMaskString())) {
			filterInfo.setMaskString(" ( #0 ) ");
		}
		// 表头表体维度 ( #0 AND ( #1 OR #2 ) ) 
    	if(this.radioHead.isSelected()){
    		// Header mode keeps only the rows whose entry sequence is 1, or that have no entry at
    		// all. This yields one row per invoice.
    		filterInfo.getFilterItems().add(new FilterItemInfo("entries.seq", new Integer(1), CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() +  " AND ( #" + (filterInfo.getFilterItems().size() - 1));
    		filterInfo.getFilterItems().add(new FilterItemInfo("entries.seq", null, CompareType.IS));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " OR   #" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}else if(this.radioEntry.isSelected()){
    		// Entry mode uses `NOTEQUALS` 0 rather than `EQUALS`. `loadData` relies on the absence
    		// of an `EQUALS` sequence item to recognise this mode.
    		filterInfo.getFilterItems().add(new FilterItemInfo("entries.seq", new Integer(0), CompareType.NOTEQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() +  " AND ( #" + (filterInfo.getFilterItems().size() - 1));
    		filterInfo.getFilterItems().add(new FilterItemInfo("entries.seq", null, CompareType.IS));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " OR   #" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	
    	if(!StringUtils.isEmpty(this.kDTextBillingCompany.getText())){
    		// Wraps the typed text in `%` for a contains-match. For example, "ACME" is stored as
    		// "%ACME%", which `loadData` splits back into "ACME". The three text fields below
    		// follow the same pattern.
    		filterInfo.getFilterItems().add(new FilterItemInfo("billingCompany", 
    				"%" + this.kDTextBillingCompany.getText() + "%", CompareType.LIKE));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   (#" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	if(!StringUtils.isEmpty(this.kDTextTaxNumber.getText())){
    		filterInfo.getFilterItems().add(new FilterItemInfo("taxNumber", 
    				"%" + this.kDTextTaxNumber.getText() + "%", CompareType.LIKE));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   (#" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	
    	if(!StringUtils.isEmpty(this.kDTextInvoiceCode.getText())){
    		filterInfo.getFilterItems().add(new FilterItemInfo("invoiceCode", 
    				"%" + this.kDTextInvoiceCode.getText() + "%", CompareType.LIKE));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   (#" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	if(!StringUtils.isEmpty(this.kDTextInvoiceNumber.getText())){
    		filterInfo.getFilterItems().add(new FilterItemInfo("invoiceNumber", 
    				"%" + this.kDTextInvoiceNumber.getText() + "%", CompareType.LIKE));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   (#" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	
    	// Maps the authentication status to a pair of state values. `UNCHECK` maps to check 0 and
    	// confirm 0, `CHECK` to 1 and 0, and `CONFIRMED` to 1 and 1. Any other selection,
    	// including `NULL`, adds no condition.
    	InvoiceCCStatusEnum ccStatusEnum = (InvoiceCCStatusEnum)this.kDComboAuthenticateStatus.getSelectedItem();
    	if(InvoiceCCStatusEnum.UNCHECK.equals(ccStatusEnum)){
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState", "0", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() +  " AND ( #" + (filterInfo.getFilterItems().size() - 1));
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState", "0", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   #" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}else if(InvoiceCCStatusEnum.CHECK.equals(ccStatusEnum)){
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState", "1", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() +  " AND ( #" + (filterInfo.getFilterItems().size() - 1));
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState", "0", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   #" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}else if(InvoiceCCStatusEnum.CONFIRMED.equals(ccStatusEnum)){
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState", "1", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() +  " AND ( #" + (filterInfo.getFilterItems().size() - 1));
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState", "1", CompareType.EQUALS));
    		filterInfo.setMaskString(filterInfo.getMaskString() + " AND   #" + (filterInfo.getFilterItems().size() - 1) + ") ");
    	}
    	
        return filterInfo;
    }
    
	/**
	 * Restores the custom controls from a saved view, reversing what `getFilterInfo` wrote. The
	 * superclass restores the elements registered in `getElementsInfo`.
	 */
	public void loadData(EntityViewInfo entityViewInfo)
	{		
		super.loadData(entityViewInfo);
    	FilterItemCollection filters = entityViewInfo.getFilter().getFilterItems();
		Object obj = IMUtils.getCompareValue(filters, "billingCompany", CompareType.LIKE);
		if(obj != null){
			// Splitting "%ACME%" on `%` gives ["", "ACME"], so index 1 is the original text.
			this.kDTextBillingCompany.setText(obj.toString().split("%")[1]);
		}else{
			this.kDTextBillingCompany.setText(null);
		}
	
		obj = IMUtils.getCompareValue(filters, "taxNumber", CompareType.LIKE);
		if(obj != null){
			this.kDTextTaxNumber.setText(obj.toString().split("%")[1]);
		}else{
			this.kDTextTaxNumber.setText(null);	
		}
		
		obj = IMUtils.getCompareValue(filters, "invoiceCode", CompareType.LIKE);
		if(obj != null){
			this.kDTextInvoiceCode.setText(obj.toString().split("%")[1]);
		}else{
			this.kDTextInvoiceCode.setText(null);
		}
		
		obj = IMUtils.getCompareValue(filters, "invoiceNumber", CompareType.LIKE);
		if(obj != null){
			this.kDTextInvoiceNumber.setText(obj.toString().split("%")[1]);
		}else{
			this.kDTextInvoiceNumber.setText(null);
		}
		
		obj=  IMUtils.getCompareValue(filters, "entries.seq", CompareType.EQUALS);
		// No `EQUALS` sequence item means the saved filter came from entry mode, which writes only
		// `NOTEQUALS`. A value of 1 means header mode. Any other value leaves the radio buttons as
		// they are.
		if(obj == null){
			this.radioEntry.setSelected(true);
		}
		else if(obj instanceof Integer){			
            int intValue = ((Integer) obj).intValue();
            if(intValue == 1){
            	this.radioHead.setSelected(true);
            }
		}
		
		Object isCheck = IMUtils.getCompareValue(filters, "checkAbs.checkState", CompareType.EQUALS);
		Object isConfirm = IMUtils.getCompareValue(filters, "checkAbs.confirmState", CompareType.EQUALS);
		// Recognises only the three pairs that `getFilterInfo` writes. A missing state, or any
		// other combination, shows `NULL`.
		if(isCheck == null || isConfirm == null){
			this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
		}else if("0".equals(isCheck) && "0".equals(isConfirm)){
			this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.UNCHECK);
		}else if("1".equals(isCheck) && "0".equals(isConfirm)){
			this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.CHECK);
		}else if("1".equals(isCheck) && "1".equals(isConfirm)){
			this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.CONFIRMED);
		}else{
			this.kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
		}
	}
    
    public SorterItemCollection getSorterItems() {
	    // Sorts by invoice ID and then by entry ID, so the rows of one invoice stay together in
	    // entry order.
	    SorterItemCollection sorter = new SorterItemCollection();
	    sorter.add(new SorterItemInfo("id"));
	    sorter.add(new SorterItemInfo("entries.id"));
	    return sorter;
	}

	public boolean isIgnorePermission() {
		return isIgnorePermission;
	}

	public void setIgnorePermission(boolean isIgnorePermission) {
		this.isIgnorePermission = isIgnorePermission;
	}
}
