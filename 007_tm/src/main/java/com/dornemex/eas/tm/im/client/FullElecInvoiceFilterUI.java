/*
 * Filter dialog for full electronic invoices. The constructor registers the standard elements
 * (business date range, invoice type, invoice status and a required company) with the filter
 * manager. onLoad then fills the combos, sets the company F7 and default values, and attaches the
 * invoice-type listener. getFilterInfo adds its own items on top of the base filter for head or
 * entry rows, seller name, seller tax number, invoice number and authentication status, and joins
 * each one into the mask string by the index it was given. loadData reads those same items back
 * into the controls, so the two methods must keep the same field names, compare types and value
 * formats.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;
import com.dornemex.eas.scm.common.filter.CompositeFilterElement;
import com.dornemex.eas.scm.common.filter.RangeFilterElement;
import com.dornemex.eas.scm.common.filter.SingleFilterElement;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;
import com.dornemex.eas.tm.common.invoicePool.TMFullElecInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.InvoiceCCStatusEnum;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.apache.log4j.Logger;

public class FullElecInvoiceFilterUI extends AbstractFullElecInvoiceFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceFilterUI.class);
    private ItemListener invoiceTypeListener = null;
    
    /**
     * 是否需要取消权限的控制
     */
    private boolean isIgnorePermission=false;
    
    public FullElecInvoiceFilterUI() throws Exception
    {
        super();
        // Runs during construction, so the filter manager holds these elements before onLoad,
        // getFilterInfo or loadData use it.
        getElementsInfo();
    }

    private void getElementsInfo() {
    	CompositeFilterElement elements = new CompositeFilterElement(0);
		//单据日期
    	RangeFilterElement bizDateElements = new RangeFilterElement("bizDate",
				bizDateFrom,bizDateTo);
		// Rejects a filter whose start date is later than its end date, showing the localized
		// "CompareDate" message.
		bizDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE,
				SCMClientUtils.getResource("CompareDate")));
		
		elements.add(bizDateElements);
		//发票类型
		elements.add(new SingleFilterElement("invoiceType",
				kDComboInvoiceType, FilterCommonStatusEnum.NULL));
    	 
		elements.add(new SingleFilterElement("invoiceStatus",
				kDComboStatus, FilterCommonStatusEnum.NULL));
		
		//主业务组织过滤
		ColConnFilterElement mainOrgElement = new ColConnFilterElement("company.id",
				prmtCompany);
		// The company must be chosen; an empty company F7 fails verification with the
		// "MAINBIZORGISNULL" message.
		mainOrgElement.addVerifyItem(new VerifyItem(VerifyType.REQUIRED_TYPE,
				SCMClientUtils.getResource("MAINBIZORGISNULL")));
		elements.add(mainOrgElement);
		
		//set elements forced
		getFilterManager().setElement(elements);
		//set mainbiz-org-element
		getFilterManager().setMainOrgElement(mainOrgElement, "company.id");
	}
    
    @Override
    public void onLoad() throws Exception
    {
    	// The combos are filled before setAuthenticateStatusEnabled, because that method decides
    	// the enabled state from the current invoice-type selection.
    	super.onLoad();
    	 loadStatus();
         loadInvoiceType();
         setAuthenticateStatusEnabled();
         
        // The permission string comes from isIgnorePermission, so setIgnorePermission has to be
        // called before onLoad to take effect here.
        IMClientUtils.initCompanyTreeF7(prmtCompany,this,getViewPermission());
        
		setF7Filter();
		// 初始化缺省值
		setDefaultValue();
		//加载动作事件
		initListeners();
		//处理公司参数
		if(getMainBizOrgF7().getText() != null){
			// Runs the main-org change handling for a company that is already shown in the F7.
			mainOrgChanged();
		}
    }
    
    protected void loadInvoiceType() {
		kDComboInvoiceType.removeAllItems();
		// The NULL entry comes first and means "any type"; setAuthenticateStatusEnabled treats it
		// as the case that disables authentication status.
		kDComboInvoiceType.addItem(FilterCommonStatusEnum.NULL);
		kDComboInvoiceType.addItem(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);
		kDComboInvoiceType.addItem(TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON);
	}
    
    private void loadStatus() {
    	kDComboStatus.removeAllItems();
    	kDComboStatus.addItem(FilterCommonStatusEnum.NULL);//默认为空
    	kDComboStatus.addItems(TMFullElecInvoiceStatus.getEnumList().toArray());
        
    }
    
    private void initListeners() {
    	// The listener is created once and kept in the field, so the same instance is the one
    	// registered on the combo.
    	if (invoiceTypeListener == null)
		{
			invoiceTypeListener = new ItemListener()
			{
				@Override
				public void itemStateChanged(ItemEvent e)
				{
					invoiceTypeChange(e);
				}
			};
		}
		kDComboInvoiceType.addItemListener(invoiceTypeListener);
	}

    private void invoiceTypeChange(ItemEvent e)
    {
    	setAuthenticateStatusEnabled();
    	// Clears any authentication status chosen under the previous type, so a hidden choice does
    	// not stay in the filter when the combo is disabled.
    	kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
    }
    
    private void setAuthenticateStatusEnabled(){
    	kDComboAuthenticateStatus.setEditable(false);
    	// Authentication status only applies to full-electronic special invoices: "any type"
    	// disables it, and so does the common type or no selection, because a null cast never
    	// equals SPECIAL.
    	if (kDComboInvoiceType.getSelectedItem()!=null && kDComboInvoiceType.getSelectedItem()==FilterCommonStatusEnum.NULL)
		{
    		kDComboAuthenticateStatus.setEnabled(false);
			return;
		}
    	TMInvoiceType invoiceTypeEnum =(TMInvoiceType)kDComboInvoiceType.getSelectedItem();
    	if(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(invoiceTypeEnum)){
    		kDComboAuthenticateStatus.setEnabled(true);
    	}else{
    		kDComboAuthenticateStatus.setEnabled(false);
    	}
    }
    
	private void setF7Filter() {
	}
	
	/**
	 *   取到的mainBizOrg F7
	 */
	public KDBizPromptBox getMainBizOrgF7() {
		return prmtCompany;
	}
	
	/**
	 * 获取当前的业务组织类型
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;

	}
	
	/**
	 *  取出视图权限，取消权限控制时返回空串
	 */
	protected String getViewPermission() {
		// Returning an empty string tells the company F7 initialization to skip the
		// view-permission check.
		if(isIgnorePermission) return "";
		else return "im_fullElecInvoice_view";
	}

	protected String getPropertyOfMainBizOrg() {
		return "company.id";
	}
	
	/**
	 * 设置缺省值
	 */
	protected void setDefaultValue() {
		//默认状态为"正常"
		kDComboStatus.setSelectedItem(TMFullElecInvoiceStatus.NORMAL);
		//默认起止时间
		SCMQueryFormat.formatStartTime(bizDateFrom);
		// The date range defaults to the formatted start and end times set by SCMQueryFormat.
		SCMQueryFormat.formatEndTime(bizDateTo);
		//默认显示表头
		radioHead.setSelected(true);
		//销方名称，传值为空
		kDTextBillingCompany.setText(null);
		//销方税号，传值为空
		kDTextTaxNumber.setText(null);
		//发票号码，传值为空
		kDTextInvoiceNumber.setText(null);
	}
	
	/**
	 * 重载返回查询参数的方法
	 */
	@Override
	public FilterInfo getFilterInfo()
    {
		FilterInfo filterInfo = super.getFilterInfo();
		if(filterInfo==null){
			filterInfo=new FilterInfo();
		}
		// When the base filter gives no mask, item #0 is used alone, so the AND clauses added
		// below have a left operand.
		if(StringUtils.isEmpty(filterInfo.getMaskString())){
			filterInfo.setMaskString(" ( #0 ) ");
		}
		//表头：分录序号为1或为空；明细：分录序号不为0或为空
		if(radioHead.isSelected()){
			
			filterInfo.getFilterItems().add(new FilterItemInfo("entry.seq",new Integer(1),CompareType.EQUALS));
			// Each mask reference is the index of the item just added (size - 1). For example,
			// with base mask " ( #0 ) " and one item, head mode adds #1 (seq = 1) and #2 (seq IS
			// null), which gives " ( #0 )  AND ( #1 OR   #2) ".
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND ( #"+(filterInfo.getFilterItems().size()-1));
			filterInfo.getFilterItems().add(new FilterItemInfo("entry.seq",null,CompareType.IS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" OR   #"+(filterInfo.getFilterItems().size()-1)+") ");
			
			}else if(radioEntry.isSelected()){
			
			// Entry mode keeps every row whose entry seq is not 0, and also rows with a null seq.
			// loadData tells this mode apart because it uses NOTEQUALS and no EQUALS item on seq.
			filterInfo.getFilterItems().add(new FilterItemInfo("entry.seq",new Integer(0),CompareType.NOTEQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND ( #"+(filterInfo.getFilterItems().size()-1));
			filterInfo.getFilterItems().add(new FilterItemInfo("entry.seq",null,CompareType.IS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" OR   #"+(filterInfo.getFilterItems().size()-1)+") ");
			}
		//发票销方名称
		if(!StringUtils.isEmpty(kDTextBillingCompany.getText()))
    	{
			// The text is wrapped in % on both sides for a substring LIKE match. loadData later
			// recovers the text with split("%")[1]; for example, "%ABC%" splits into "" and "ABC".
			filterInfo.getFilterItems().add(new FilterItemInfo("salerName","%"+ kDTextBillingCompany.getText() + "%",CompareType.LIKE));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   (#"+(filterInfo.getFilterItems().size()-1)+") ");
		}
		//发票销方税号
		if(!StringUtils.isEmpty(kDTextTaxNumber.getText()))
    	{
			filterInfo.getFilterItems().add(new FilterItemInfo("salerTaxNo","%"+ kDTextTaxNumber.getText() + "%",CompareType.LIKE));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   (#"+(filterInfo.getFilterItems().size()-1)+") ");
    	}
		//发票号码
		if(!StringUtils.isEmpty(kDTextInvoiceNumber.getText())){
			filterInfo.getFilterItems().add(new FilterItemInfo("invoiceNo","%"+ kDTextInvoiceNumber.getText() + "%",CompareType.LIKE));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   (#"+(filterInfo.getFilterItems().size()-1)+") ");
		}
		//认证状态
		InvoiceCCStatusEnum ccStatusEnum =(InvoiceCCStatusEnum) kDComboAuthenticateStatus.getSelectedItem();
		if(InvoiceCCStatusEnum.UNCHECK.equals(ccStatusEnum)){
			// Authentication status maps to a pair of string flags (checkState, confirmState):
			// UNCHECK is ("0","0"), CHECK is ("1","0") and CONFIRMED is ("1","1"). The two items
			// are ANDed together in parentheses, and the NULL status adds nothing.
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState","0",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND ( #"+(filterInfo.getFilterItems().size()-1));
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState","0",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   #"+(filterInfo.getFilterItems().size()-1)+") ");
		}else if(InvoiceCCStatusEnum.CHECK.equals(ccStatusEnum)){
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState","1",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND ( #"+(filterInfo.getFilterItems().size()-1));
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState","0",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   #"+(filterInfo.getFilterItems().size()-1)+") ");
		}else if(InvoiceCCStatusEnum.CONFIRMED.equals(ccStatusEnum)){
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.checkState","1",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND ( #"+(filterInfo.getFilterItems().size()-1));
			filterInfo.getFilterItems().add(new FilterItemInfo("checkAbs.confirmState","1",CompareType.EQUALS));
			filterInfo.setMaskString(filterInfo.getMaskString()+" AND   #"+(filterInfo.getFilterItems().size()-1)+") ");
		}
		return filterInfo;
    }
	
	/**
	 * 初始化筛选值
	 */
	@Override
	public void loadData(EntityViewInfo entityViewInfo) {
    	super.loadData(entityViewInfo);
    	FilterItemCollection filters=entityViewInfo.getFilter().getFilterItems();
    	//初始化
    	Object obj = IMUtils.getCompareValue(filters,"salerName",CompareType.LIKE);
		if(obj!=null){
			// Takes the text between the first two % characters, undoing the wrapping that
			// getFilterInfo adds.
			kDTextBillingCompany.setText(obj.toString().split("%")[1]);
		}else{
			kDTextBillingCompany.setText(null);
		}
		obj = IMUtils.getCompareValue(filters,"salerTaxNo",CompareType.LIKE);
		if(obj!=null){
			kDTextTaxNumber.setText(obj.toString().split("%")[1]);
		}else{
			kDTextTaxNumber.setText(null);
		}
		obj = IMUtils.getCompareValue(filters,"invoiceNo",CompareType.LIKE);
		if(obj!=null){
			kDTextInvoiceNumber.setText(obj.toString().split("%")[1]);
		}else{
			kDTextInvoiceNumber.setText(null);
		}
		obj = IMUtils.getCompareValue(filters,"entry.seq",CompareType.EQUALS);
		// An EQUALS item on entry.seq is only written in head mode, so its absence selects entry
		// mode.
		if(obj==null){
			radioEntry.setSelected(true);
		}else if (obj instanceof Integer){
			int intValue = ((Integer)obj).intValue();
			// If the value is an Integer other than 1, neither radio button is set here.
			if(intValue==1){
				radioHead.setSelected(true);
			}
		}
		Object isCheck = IMUtils.getCompareValue(filters, "checkAbs.checkState", CompareType.EQUALS);
		Object isConfirm = IMUtils.getCompareValue(filters, "checkAbs.confirmState", CompareType.EQUALS);
		// Rebuilds the status from the flag pair written by getFilterInfo. Any other pair, or a
		// missing flag, falls back to NULL.
		if(isCheck!=null && isConfirm!=null){
			if("0".equals(isCheck) && "0".equals(isConfirm)){
				kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.UNCHECK);
			}else if("1".equals(isCheck) && "0".equals(isConfirm)){
				kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.CHECK);
			}else if("1".equals(isCheck) && "1".equals(isConfirm)){
				kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.CONFIRMED);
			}else{
				kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
			}
		}else{
			kDComboAuthenticateStatus.setSelectedItem(InvoiceCCStatusEnum.NULL);
		}
    }
	
	@Override
	public void afterMainOrgChanged(String ids) {
		super.afterMainOrgChanged(ids);

	}
	/**
	 * 设置排序字段
	 */
	  public SorterItemCollection getSorterItems(){
	        // Sorts by invoice id and then entry id, so the rows of one invoice stay together.
	        SorterItemCollection sorter = new SorterItemCollection();
	        sorter.add(new SorterItemInfo("id"));
	        sorter.add(new SorterItemInfo("entry.id"));
	        return sorter;
	  }

	public boolean isIgnorePermission() {
		return isIgnorePermission;
	}

	/**
	 * In the shown code this flag is read only through getViewPermission during onLoad, so
	 * changing it later does not redo the company F7 setup.
	 */
	public void setIgnorePermission(boolean isIgnorePermission) {
		this.isIgnorePermission = isIgnorePermission;
	}
		
}
