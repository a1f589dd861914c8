package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);

    //勾选车辆信息时，判断明细行中是否存在品目简称不是机动车的税收分类编码
    protected boolean needClearTccInfo() throws BOSException{
    	// Returns true only when the vehicle box is checked and at least one row has a
    	// classification code whose simple name is not 机动车. Rows with no code are ignored.
    	if(!this.chkIsVehicle.isSelected()){
    		return false;
    	}else{
    		int rowCount = kdtEntries.getRowCount();
    		String taxClassificationCode = null;
    		for(int i=0;i<rowCount;i++){
    			IRow row = kdtEntries.getRow(i);
    			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)row.getCell("taxClassificationCode").getUserObject();
    			if(tccInfo!=null){
    				if("机动车".equals(tccInfo.getSimpleName())){
    					continue;
    				}else{
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }
    /*
     * 清空分录中非机动车的税收分类编码和产品编码
     */
    protected void clearTccInfo() throws BOSException{
    	int rowCount = kdtEntries.getRowCount();
		String taxClassificationCode = null;
		for(int i=0;i<rowCount;i++){
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)row.getCell("taxClassificationCode").getUserObject();
			if(tccInfo!=null){
				if("机动车".equals(tccInfo.getSimpleName())){
					continue;
				}else{
					row.getCell("taxClassificationCode").setValue(null);
					row.getCell("taxClassificationCode").setUserObject(null);
					// The product name is cleared only when the row had a product code, so a name
					// typed by hand without a code is kept.
					if(row.getCell("productCode").getValue()!=null){
						row.getCell("productCode").setValue(null);
						row.getCell("productName").setValue(null);
					}
				}
			}
		}
    }
    private KDTEditAdapter entryTableChange = null;
	//收票类型改变监听
	private ItemListener comboInvoiceTypeChange = null;
    
    //初始化本位币精度
    protected CurrencyInfo baseCurrencyInfo = null;//默认本位币信息
	protected int localAmtPrecision = 2;//默认本位币金额精度

    private IColumn getColumn(KDTable table, String fieldName) {
        IColumn column = null;
        // Returns null for a null table or a blank name, so setLockFields skips those names.
        if (table != null && fieldName != null && fieldName.trim().length() != 0) {
                column = table.getColumn(fieldName);
        }
        return column;
    }
    
    private void setLockFields(KDTable table, String[] fieldNames, boolean isLock) {
        // 检验是否为合法的表格字段名
        if (fieldNames != null) {
            IColumn column = null;
            int size = fieldNames.length;
            for (int i = 0; i < size; i++) {
                column = getColumn(table, fieldNames[i]);
                if (column != null) {
                    column.getStyleAttributes().setLocked(isLock);
                }
            }
        }
    }
    
    private AsstActTypeInfo setPrmtAsstActNameByRealtion(String realtion){
    	EntityViewInfo entityViewInfo = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("realtionDataObject", realtion));
    	try {
    		entityViewInfo.setFilter(filter);
    		Context context = this.getMainOrgContext();
    		// Permission control is turned off only around this query and turned back on right
    		// after it. The method returns the first matching type or null, including when the
    		// query fails.
    		context.put("disablePermissionForKScript", true);//不进行权限控制
    		AsstActTypeCollection col = AsstActTypeFactory.getRemoteInstanceWithObjectContext(context).getAsstActTypeCollection(entityViewInfo);
    		context.put("disablePermissionForKScript", false);
    		if(col.isEmpty()){
    			return null;
    		}else{
    			return col.get(0);
    		}
    	} catch (BOSException e) {
    		logger.error("getAsstActTypeCollection failed.");
    		return null;
    	}
    }

    //收票单位改变时带出开票信息
   	protected void prmtRecBillComNameChange_dataChanged() {
    	Object o=this.prmtRecBillComName.getValue();
		if(o!=null && o instanceof CustomerMailingEntryInfo){
			setCustomerMailingInfo((CustomerMailingEntryInfo)o);
		}
	}
	//开票单位改变时带出开票信息
	protected void prmtDisInvoicerChange_dataChanged() {
		Object bilComName=this.prmtDisInvoicer.getValue();
		if(bilComName!=null && bilComName instanceof CustomerMailingEntryInfo){
			setCustomerMailingInfo((CustomerMailingEntryInfo)bilComName);
		}
	}
    
    /**
     * 主体改变时，确认后重置明细行、往来单位、本位币等相关属性
     *
     * @param e
     */
    protected void prmtCompanyChange_dataChanged(DataChangeEvent e) throws EASBizException, BOSException {
    	// Clearing the company is not allowed. The old value is put back without notification, so
    	// this handler is not entered again.
    	if(e.getNewValue()==null){
    		prmtCompany.setDataNoNotify(e.getOldValue());
    		prmtCompany.requestFocus();
    		return;
    	}
    	int flag=MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "UpdateCompanyChangeRelatedProp"));
    	// 0 is taken as the user confirming. Any other answer restores the old company.
    	if(flag==0){
    		//（1）清除所有明细行
    		getDetailTable().removeRows();
    		// After the rows are removed, one blank line is added back, so the table is never left
    		// empty.
    		addLine(getDetailTable());
    		//（2）根据选中主体更新往来单位
    		initAsstActName(false,(DataChangeEvent)e);
    		// Passing null skips the confirmation and the product-code refresh in that handler,
    		// because the rows were just cleared.
    		prmtAsstActName_dataChanged(null);
    		//（3）更新本位币
    		CompanyOrgUnitInfo company=null;
    		if(prmtCompany.getValue()!=null){
    			company=(CompanyOrgUnitInfo)prmtCompany.getValue();
    		}else{
    			company=editData.getCompany();
    		}
    		// The base currency is taken from the selected company, or from editData when the
    		// field is empty. Its precision replaces the default of 2.
    		baseCurrencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(new ObjectUuidPK(company.getBaseCurrency().getId()));
    		//更新本位币精度
    		localAmtPrecision = baseCurrencyInfo.getPrecision();
    		prmtCurrency.setValue(baseCurrencyInfo);
    		
    		prmtAsstActName.setValue(null);
    		//主体变更时清除发票信息
    		txtTaxNumber.setText(null);
    		this.initMaterialF7();
    		this.initExpenseItemF7();
    	}else{
    		prmtCompany.setDataNoNotify(e.getOldValue());
    	}
    }
    
	protected void prmtAsstActName_dataChanged(DataChangeEvent e) {
		// The receiving org is optional only when a counterpart is set and the invoice type is the
		// default or empty. In every other case it is required.
		if(prmtAsstActName.getValue()!=null && (comboInvoiceType.getSelectedItem() == PayInvoiceTypeEnum.DEFAULTTYPE || comboInvoiceType.getSelectedItem()==null || prmtAsstActName.getValue()==null)){
			prmtRecOrgName.setRequired(false);
		}else{
			prmtRecOrgName.setRequired(true);
		}
    	boolean isNeedConfirm=false;
    	for(int i=0;i<kdtEntries.getRowCount();i++){
    		MaterialInfo materialInfo=(MaterialInfo) kdtEntries.getRow(i).getCell("materialNumber").getValue();
    		ExpenseTypeInfo expenseTypeInfo=(ExpenseTypeInfo) kdtEntries.getRow(i).getCell("expenseItemNumber").getValue();
    		if(materialInfo!=null || expenseTypeInfo!=null){
    			isNeedConfirm=true;
    			break;
    		}
    	}    	
		AsstActTypeInfo asstActTypeInfo=(AsstActTypeInfo) kdComAsstActType.getSelectedItem();
		// The confirmation and the product-code refresh happen only for a real user change (e is
		// not null), when some row already has a material or expense item, and when the
		// counterpart type relates to T_BD_Customer. Refusing restores the old value without
		// firing this handler again.
		if(isNeedConfirm && e!=null && asstActTypeInfo!=null && "T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())){
    		if (!MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "Confirm_ChangeActName")))){
    			prmtAsstActName.setDataNoNotify(e.getOldValue());
    			return;
    		}
			for(int i=0;i<kdtEntries.getRowCount();i++){
				handleEntryProductCode(i);
			}
    	}
    	initCustomerTaxInfo();
    	//初始化档案中的开票单位
    	initCustomerMailingInfo();
    	
    	initDisInvoicerF7();		
	}

	private void handleEntryProductCode(int i){
		CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo) prmtCompany.getValue();
		String companyID=null;
		if(companyInfo!=null){
			companyID=companyInfo.getId().toString();
		}
		String customerID=null;
		Object obj = prmtAsstActName.getValue();
		if(obj!=null && obj instanceof CustomerInfo){
			customerID=((CustomerInfo)obj).getId().toString();
		}
		if(obj==null ){
			// With no counterpart selected, customerID becomes this fixed string instead of null.
			// getProductCode compares it with customer ids using equals.
			customerID="111111111111111111111111111=";
		}
		IRow row=kdtEntries.getRow(i);
		MaterialInfo materialInfo=(MaterialInfo) row.getCell("materialNumber").getValue();
		ExpenseTypeInfo expenseTypeInfo=(ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
		BigDecimal taxRate = (BigDecimal) row.getCell("taxRate").getValue();
		if(materialInfo==null && expenseTypeInfo==null) {
			return;
		}
		// The edit listener is detached while cells are written here, so the writes below do not
		// fire entryTableChange again. It is reattached at the end.
		kdtEntries.removeKDTEditListener(entryTableChange);
		ProductCodeInfo productCodeInfo = getProductCode(companyID,customerID,materialInfo,expenseTypeInfo,taxRate);
		if(productCodeInfo==null){
			kdtEntries.getRow(i).getCell("productCode").setValue(null);
			//如果物料存在，则品目简称默认是物料的名称
			if(materialInfo!=null){
				kdtEntries.getRow(i).getCell("productName").setValue(materialInfo.getName());
			}else if(expenseTypeInfo!=null){
				kdtEntries.getRow(i).getCell("productName").setValue(expenseTypeInfo.getName());
			}else{
				kdtEntries.getRow(i).getCell("productName").setValue(null);
			}
			kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(null);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(null);
			
		}else{
			kdtEntries.getRow(i).getCell("productName").setValue(productCodeInfo.getName());
			kdtEntries.getRow(i).getCell("productCode").setValue(productCodeInfo);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(productCodeInfo.getTaxClassificationCode());
			kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(productCodeInfo.getTaxClassificationCode());
			// A classification code that comes from the product code is locked. Without a product
			// code the cell is unlocked and cleared for manual entry.
			kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		}
		kdtEntries.addKDTEditListener(entryTableChange);
	}
    /**
     * Picks one product code for the row. The exact customer and company match returns at once.
     * Otherwise the first company-only match wins, then the first customer-only match, then the
     * first row with neither set. Rows that have both set but do not match both are never used as
     * a fallback. "First" follows the sort on customer.id.
     */
    private ProductCodeInfo getProductCode(String companyID,String customerID,MaterialInfo materialInfo,ExpenseTypeInfo expenseTypeInfo,BigDecimal taxRate){
    	ProductCodeInfo product = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if(materialInfo!=null){
			filter.getFilterItems().add(new FilterItemInfo("material", materialInfo.getId().toString()));
		}else if(expenseTypeInfo!=null){
			filter.getFilterItems().add(new FilterItemInfo("expenseItem", expenseTypeInfo.getId().toString()));
		}
		filter.getFilterItems().add(new FilterItemInfo("status",Integer.valueOf(0) , CompareType.EQUALS));
		// The row's tax rate is a percentage and product codes are filtered on a fraction at scale
		// 4, for example 13 becomes 0.1300. The division runs without a null check on taxRate.
		filter.getFilterItems().add(new FilterItemInfo("taxRate",taxRate.divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP)));
		if(chkIsVehicle.isSelected()){
			filter.getFilterItems().add(new FilterItemInfo("taxClassificationCode.simpleName","机动车" , CompareType.EQUALS));
		}
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("model"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("hasPreferential"));
		sic.add(new SelectorItemInfo("preferentialPolicies"));
		sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
		sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(sic);
		ProductCodeCollection coll = null;
		try {
			coll = ProductCodeFactory.getRemoteInstance().getProductCodeCollection(view);
		} catch (BOSException e) {
			handUIException(e);
		}
		if(coll!=null && coll.size()>0){
			//匹配的目的是找到能够匹配客户、主体、物料的数据
			//当三个都没有匹配到数据，再根据优先级找最相近的数据
			ProductCodeCollection sameCustomer = new ProductCodeCollection();
			ProductCodeCollection sameCompany = new ProductCodeCollection();
			ProductCodeCollection allNull = new ProductCodeCollection();
			for(int i=0;i<coll.size();i++)
			{
				ProductCodeInfo info = coll.get(i);
				//优先级第一，找到客户和主体都完全符合，则找到数据
				if(info.getCustomer()!=null && info.getCompany()!=null){
					if(info.getCustomer().getId().toString().equals(customerID)&&info.getCompany().getId().toString().equals(companyID)){
						return info;
					}
				}
				//没有完全匹配的情况下按主体、客户、都为空的顺序匹配
				else if(info.getCompany()!=null){
					if(info.getCompany().getId().toString().equals(companyID)){
						sameCompany.add(info);
					}
				}else if(info.getCustomer()!=null){
					if(info.getCustomer().getId().toString().equals(customerID)){
						sameCustomer.add(info);
					}
				}else{
					allNull.add(info);
				}
			}
			if(sameCompany.size()>0){
				product = sameCompany.get(0);
			}else if(sameCustomer.size()>0){
				product = sameCustomer.get(0);
			}else if(allNull.size()>0){
				product = allNull.get(0);
			}
		}
		return product;
    }

	/**
	 *根据往来单位带出开票信息
	 */
	private void initCustomerTaxInfo() {
		Object obj = prmtAsstActName.getValue();
		if(obj!=null){
			try{
				//非进项发票专用单据，收票类型赋值默认
				if(!chkIsPurchaseInvoice.isSelected()){
					comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);					
				}else{
					txtTaxNumber.setText(null);
					txtAddress.setText(null);
					txtBankAccount.setText(null);
					prmtRecOrgName.setValue(null);
				}
				Map params = new HashMap();
				if(obj instanceof CustomerInfo){
					CustomerInfo info = (CustomerInfo) obj;
					params.put("customerId", info.getId().toString());
				}
				else if(obj instanceof SupplierInfo){
					SupplierInfo info = (SupplierInfo) obj;
					params.put("customerId", info.getId().toString());
				}
				CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
				if(companyInfo!=null){
					params.put("companyId", companyInfo.getId().toString());
				}
				//已选择进项发票专用单据应该带出只为专票的信息
				if(chkIsPurchaseInvoice.isSelected()){
					// Purchase-invoice bills ask only for invoice type "0". For these bills the
					// fields were cleared above, so the lookup result replaces them whatever
					// isDefault says.
					params.put("invoiceType", "0");
				}
				Map ret = null;
				try {
					ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				} catch (EASBizException e) {
					handleException(e);
				}
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				//以分录第一行为准
				if(customerTaxInfo!=null){
					IObjectCollection col=(IObjectCollection)customerTaxInfo.get("entries");
					// With no entries the method returns and leaves the fields as set above.
					if(col.size()==0)
						return;
					// Only the first entry counts. For a non-purchase bill the fields are filled
					// only when that entry is the default. Otherwise the method returns and leaves
					// them as they are.
					boolean isDefault=(Boolean)col.getObject(0).get("isDefault");
					if(chkIsPurchaseInvoice.isSelected()){
						txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
						txtAddress.setText((String)customerTaxInfo.get("addressTel"));
						txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
						prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
					}else if(isDefault){
						txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
						txtAddress.setText((String)customerTaxInfo.get("addressTel"));
						txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
						prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
						// The listener is detached so this programmatic selection does not run
						// comboInvoiceType_dataChanged. That handler would call fillInvoiceInfos
						// again.
						comboInvoiceType.removeItemListener(comboInvoiceTypeChange);
						comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.getEnum((String)col.getObject(0).get("invoiceType")));
						comboInvoiceType.addItemListener(comboInvoiceTypeChange);
					}else{
						return;
					}
				}
				
			}catch(BOSException e){
				handleException(e);
			}
		}else if(obj == null){
			if(!chkIsPurchaseInvoice.isSelected()){
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
			}else{
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			}
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
			prmtRecOrgName.setValue(null);
		}
	
	}

	/**
	 *处理开票单位  客户默认带出档案中的开票单位；
	 */
	private void initCustomerMailingInfo() {
		//从客户档案中获取开票单位
		Object costomer = prmtAsstActName.getValue();
		Object company = prmtCompany.getValue();
		
		// Only customers get mailing info. A supplier, an empty field or a failed lookup all end
		// with setCustomerMailingInfo(null).
		if(costomer!=null && costomer instanceof CustomerInfo){
			try {
				// With no company selected, the lookup runs with a null company id.
				String comOrgUnitId = company==null?null:((CompanyOrgUnitInfo)company).getId().toString();
				String customerId = ((CustomerInfo)costomer).getId().toString();
				HashMap param = new HashMap();
				param.put("comOrgUnitId", comOrgUnitId);
				param.put("customerId", customerId);
				ICustomerMailing iCustomerMailing = CustomerMailingFactory.getRemoteInstance();
				Map entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
				setCustomerMailingInfo((CustomerMailingEntryInfo) entryMap.get("defaultEntry"));
				return;
			} catch (Exception e) {
				this.handleException(e);
			}
		}
		setCustomerMailingInfo(null);
	}
	
    /**
     * 收票类型改变事件：刷新相关控件并带出收票单位信息
     */
	protected void comboInvoiceType_dataChanged(ItemEvent e) throws EASBizException,BOSException {
    	// An ItemListener also fires DESELECTED for the previous item. Acting only on SELECTED
    	// keeps fillInvoiceInfos to one run per change.
    	if(e.getStateChange() == e.SELECTED){
    		initInvoiceTypeRelateControl();
    		//带出收票单位所有信息
    		fillInvoiceInfos();
    		
    	}
	}
	
    
	/*
	 * 根据收票类型和往来单位带出收票单位信息
	 */
	private void fillInvoiceInfos() throws BOSException ,EASBizException {
		PayInvoiceTypeEnum selectedItem = (PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem();
		Object curr=prmtAsstActName.getValue();
		String customerId=null;
		if(curr!=null){
			if(curr instanceof CustomerInfo || curr instanceof SupplierInfo){
				DataBaseInfo customerInfo = (DataBaseInfo) curr;
				customerId = customerInfo.getId().toString();			
			}else if(curr instanceof String && null != editData.getAsstActID() && ("BF0C040E".equals(BOSUuid.read(editData.getAsstActID()).getType().toString())||"37C67DFC".equals(BOSUuid.read(editData.getAsstActID()).getType().toString()))){
				customerId = editData.getAsstActID();
			}
		}
					
		// The default invoice type always clears the receiving-side fields.
		if(selectedItem == PayInvoiceTypeEnum.DEFAULTTYPE){
			//清空
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
			prmtRecOrgName.setValue(null);
		}else{	
			Object obj  = prmtRecOrgName.getValue();
			// An existing receiving org is kept. The lookup runs only when that field is empty and
			// a customer id is known.
			if(obj==null && customerId!=null){
				Map params = new HashMap();
				CompanyOrgUnitInfo company = (CompanyOrgUnitInfo)prmtCompany.getValue();
				params.put("customerId", customerId);
				if(company!=null){
					params.put("companyId", company.getId().toString());
				}
				params.put("invoiceType", selectedItem.getValue());
				Map ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				if(customerTaxInfo!=null){
					//带出属性
					txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
					txtAddress.setText((String)customerTaxInfo.get("addressTel"));
					txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
					prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
				}else{
					//清空
					txtTaxNumber.setText(null);
					txtAddress.setText(null);
					txtBankAccount.setText(null);
					prmtRecOrgName.setValue(null);
				}
			}
		}
		
	}
	

}
