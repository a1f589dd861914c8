package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import javax.swing.text.AbstractDocument;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {
	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);

	private static final String PRICE_FIELD[] = { "price", "noTaxPrice" };
	
   
    
    
    protected boolean isCopySrcBill = false;
    
    protected boolean hasSrcBill = false;
    protected boolean hasBlueBill = false;
    protected boolean isNumberEditable = false;
    
    protected boolean isTCCRequired = true;


	/**
	 * Three exclusive branches set which header fields and columns can be edited. They cover a
	 * downloaded red invoice, a system bill, and a manual bill. The steps after them override
	 * parts of that result, so they must stay last.
	 */
	protected void initComponents() {
		// 扣除额列不可编辑
    	kdtEntries.getColumn("deductAmt").getStyleAttributes().setLocked(true);

    	//下载来源的红票：分录大部分字段锁定
    	if(InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
    		// 没有对应蓝票时允许修改公司
    		if(!hasBlueInvoice()) {
    			// A downloaded red invoice with no matching blue invoice in the system may still
    			// have its company changed.
    			prmtCompany.setReadOnly(false);
    			prmtCompany.setEnabled(true);
    	    	prmtCompany.setEditable(true);
    		}
    		else {
    			prmtCompany.setReadOnly(true);
    			prmtCompany.setEditable(false);
    			prmtCompany.setEnabled(false);
    		}
    		prmtCurrAcctCustomer.setEnabled(true);
        	prmtCurrAcctSupplier.setEnabled(true);
        	kdComAsstActType.setEnabled(true);
        	
        	comboInvoiceType.setEnabled(false);
        	
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(true);
        	for(int i=0;i<kdtEntries.getRowCount3();i++){
            	kdtEntries.getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	kdtEntries.getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        	}
        	chkIsContainTax.setEnabled(false);
        	
        	chkIsList.setEnabled(false);
    	}
    	//系统来源单据：大部分字段不可编辑
        else if (isSystemBill()){
        	prmtCompany.setEnabled(false);
        	prmtCurrAcctCustomer.setEnabled(false);
        	prmtCurrAcctSupplier.setEnabled(false);
        	kdComAsstActType.setEnabled(false);
        	
        	//无论哪种情况，专票、普票，分录行、折扣行的品名、规格型号都需可修改，其余字段都不允许修改
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(true);
            for(int i=0;i<kdtEntries.getRowCount3();i++){
            	kdtEntries.getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	kdtEntries.getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        	}
        	
        	kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
        	chkIsContainTax.setEnabled(false);
        	if (!chkIsDiffTax.isSelected()) {
        		chkIsList.setEnabled(true);
        	} else	chkIsList.setEnabled(false);
        }

        else{
        	prmtCompany.setEnabled(true);
        	prmtCurrAcctCustomer.setEnabled(true);
        	prmtCurrAcctSupplier.setEnabled(true);
        	kdComAsstActType.setEnabled(true);
        	//红冲生成或复制的单据，发票类型及往来户不能修改
        	if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) || (editData.getCopyBillId() != null)){
        		comboInvoiceType.setEnabled(false);
        		prmtCurrAcctCustomer.setEnabled(false);
            	prmtCurrAcctSupplier.setEnabled(false);
            	kdComAsstActType.setEnabled(false);
        	}
        	
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(false);
        	if (!chkIsDiffTax.isSelected()) {
        		kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(false);
        	} else {
        		//按差额规则开票时税额不可编辑
        		kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	}
        	chkIsContainTax.setEnabled(true);
        	if (!chkIsDiffTax.isSelected()) {
        		chkIsList.setEnabled(true);
        	} else	chkIsList.setEnabled(false);
        	
	        // In manual bills, a row with a product name gets its tax code from that name, so the
	        // code is locked. Preferential fields open only once a tax code exists.
	        for(int i=0;i<kdtEntries.getRowCount();i++){
	        	if(getDetailTable().getRow(i).getCell("entryName").getValue() != null ){
		        	getDetailTable().getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);//如果录入了品名则不能修改
	        	}
	        	else{
		        	getDetailTable().getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
	        	}
	        	if(getDetailTable().getRow(i).getCell("taxClassificationCode").getValue() != null ){
		        	getDetailTable().getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(false);
		        	getDetailTable().getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
	        	}else{
	        		getDetailTable().getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
		        	getDetailTable().getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	        	}
	        }
        }
        
        //红字发票只有存在明细行时才处理
        if(editData.isIsRedVoice()&&kdtEntries.getRowCount3()>0){
        	String productName = "";
        	if(kdtEntries.getRow(0).getCell("productName").getValue()!=null){
        		productName = kdtEntries.getRow(0).getCell("productName").getValue().toString();
        	}
        	if(!StringUtils.isEmpty(productName)&&productName.contains("详见对应正数发票及清单")){
        		isTCCRequired = false;
        		kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(false);
        		kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setBackground(Color.WHITE);
        	}
        }
                
        initInvoiceTypeRelateControl();
        
        txtNumber.setEditable(isNumberEditable);
        chkIsRedBlueSourceBill.setEnabled(editData.isIsRedVoice());
        
        // Runs after the branch locks so discount and discounted rows are always relocked.
        // Discount rows also lose quantity and both prices whenever the form is loaded.
        for(int i=0;i<kdtEntries.getRowCount3();i++){
        	getDetailTable().getRow(i).getCell("billRowType").getStyleAttributes().setLocked(true);
        	getDetailTable().getRow(i).getCell("makeInvoiceUnit").getStyleAttributes().setLocked(false);
        	if (RowType.DISCOUNTED_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		setDiscountedRowLocked(getDetailTable().getRow(i));
        	}
        	if (RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		setDiscountRowLocked(getDetailTable().getRow(i));
        	}
        	//折扣行不显示数量和单价
        	if (RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		getDetailTable().getRow(i).getCell("quantity").setValue(null);
        		getDetailTable().getRow(i).getCell("noTaxPrice").setValue(null);
        		getDetailTable().getRow(i).getCell("price").setValue(null);
        	}
        }
        
        // Overrides any earlier enabling, so a red invoice created by red reversal can never
        // change its company.
        if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
        	prmtCompany.setEnabled(false);
        }
        
        // Purchase invoices can be marked only on bills that are neither system-sourced nor red.
        // handleCopyChkIsPurchaseInvoice may disable this again later in loadFields.
        if(editData.getSrcSystem() != InvoiceSrcSystem.SYSTEM && !editData.isIsRedVoice()){
        	chkIsPurchaseInvoice.setEnabled(true);
        }
        else{
        	chkIsPurchaseInvoice.setEnabled(false);
        }
        
        setBlueInvoiceEnabled();
        
        setChkIsVehicleEnabled();
        
        setComboxRedMsgTypeEnabled();
        
        initSpecInfoPanel();
	}
	

	@Override
	protected void loadLineFields(KDTable table, IRow row, IObjectValue entryRowValue) {
		super.loadLineFields(table,row,entryRowValue);
		
		setColumnProperty(table,row,entryRowValue);
	}
	
	/**
	 * Applies the same per-row rules as initComponents to each row as it is loaded, keeping rows
	 * in line with the table-wide settings.
	 */
	protected void setColumnProperty(KDTable table, IRow row, IObjectValue entryRowValue){
        row.getCell("billRowType").getStyleAttributes().setLocked(true);
        row.getCell("makeInvoiceUnit").getStyleAttributes().setLocked(false);
        
        //折扣行及被折扣行锁定
		if (RowType.DISCOUNTED_ROW.equals(row.getCell("billRowType").getValue())) {
			setDiscountedRowLocked(row);
		}
		if (RowType.DISCOUNT_ROW.equals(row.getCell("billRowType").getValue())) {
			setDiscountRowLocked(row);
		}
		
    	if(InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
    		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
    	}
        else if (isSystemBill()){
        	row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        }
		else{
			if(row.getCell("entryName").getValue() != null ){
				row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);//如果录入了品名则不能修改
			}
			else{
				// With no product name, the code can be typed in by hand.
				row.getCell("taxClassificationCode").getStyleAttributes().setLocked(false);//如果已经未录入品名，则可手工录入编码
			}
			if(row.getCell("taxClassificationCode").getValue() != null ){
				row.getCell("hasPreferential").getStyleAttributes().setLocked(false);
	        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
			}else{
				row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
	        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			}
		}
	}
	
	protected boolean isSystemBill(){
		// The order of checks sets priority: a red invoice is never a system bill, even when
		// copied. A copied source bill always is one, and a REDINVOICE source returns false before
		// hasSrcBill is looked at.
		if(editData.isIsRedVoice()) return false;
		
		if (isCopySrcBill) return true;
		
		if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())){
			return false;
		}
		else if(InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem())){
			return true;
		}
		else if(hasSrcBill){
			return true;
		}
		else{
			return false;
		}
	}
	
	private void initPrecision(){
	}
	
	private void initPriceField() {
		int priceDisplayPrecision = getPricePrecision();
		// One editor is shared by both price columns. It takes up to 10 decimals, allows empty,
		// rejects negatives and right-aligns, so input can be finer than the displayed precision.
		KDFormattedTextField price = new KDFormattedTextField();
		price.setDataType(1);
		price.setPrecision(10);
		price.setSupportedEmpty(true);
		price.setRemoveingZeroInDispaly(false);
		price.setNegatived(false);
		price.setHorizontalAlignment(4);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		for (String field : PRICE_FIELD) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes()
					.setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
	}
	
	/**
	 * Falls back to 10 when no company is chosen, the value is not a CompanyOrgUnitInfo, or the
	 * VATM001 lookup fails. A parameter of 4 gives a four-decimal display format.
	 */
	private int getPricePrecision() {
		String companyId = null;
		try {
			Object obj = this.prmtCompany.getValue();
			if ((obj == null) || (!(obj instanceof CompanyOrgUnitInfo)))
				return 10;

			companyId = ((CompanyOrgUnitInfo)this.prmtCompany.getValue()).getId().toString();
			return IMUtils.getDecimalParam(null, companyId, new String[] { "VATM001" }).intValue();
		}
		catch (Exception e) {
			logger.error(" get VATM001 failed. Company is " + companyId);
		}
		return 10;
	}
	
	private void initIsContainTax() {
		// System and downloaded bills keep the locks set in initComponents and also skip
		// initRedMsgType. For the others, the tax-inclusive flag decides which of each price and
		// amount pair is typed in; the other column is derived.
		if(isSystemBill() || InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem())){
			return;
		}else if (chkIsContainTax.isSelected()) {
			kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("price").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(false);
		} else {
			kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
		}
		initRedMsgType();
	}



	@Override
	public void loadFields() {
		((AbstractDocument) textRemark.getDocument()).setDocumentFilter(null);
		removeListener();
		super.loadFields();
		
		initNumber();
		
		initData();
		initBtnStatus();
		initHead();
		initEntries();
		initComponents();
		
		initPrecision();
		
		initRedRemarkArea();
		
		initByIsDiffTax(true);
		
		// appendFootRow is called after the rows are loaded and locked.
		appendFootRow(kdtEntries);
		//复制的时候要判断一下原始单据是否已经生成采购发票
		if(editData.getId() != null){
			handleCopyChkIsPurchaseInvoice(editData.getId().toString());
		}
		// Run once with no event so the current account type's effects on the related fields are
		// applied before listeners return.
		kdComAsstActType_itemStateChanged(false, null);

		initListeners();
	}

	private void initHead() {
		initUser();
		initCompanyF7();
		initCustomerF7(null);
		initSupplierF7(null);
		initIsContainTax();
		initReceiveCompanyF7();
		initDisInvoicerF7();
		initComboIsVehicle();
		initBlueInvoiceType();
		
		// 冲红原因
		initRushRedReason();
		//代理人员证件类型
		initAgentIDType();

	}

	private void initData(){
		// Each load starts from isTCCRequired = true, because initComponents may clear it for the
		// current bill. If a lookup throws, the flags not yet assigned keep their values from the
		// previous load.
		try {
			isTCCRequired = true;
			if(editData.getId() != null && MakeInvoiceRelationFactory.getRemoteInstance()
					.exists(" where invoiceBillID='" + editData.getId().toString() + "'")){
				hasSrcBill = true;
			}
			else{
				hasSrcBill = false;
			}
			
			// A bill whose source is REDINVOICE counts as having a blue invoice without a query.
			// Otherwise a non-red invoice must match both the blue number and the blue code.
			hasBlueBill = InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem());
			String blueVoiceNum = editData.getBlueVoiceNum();
			if(!hasBlueBill && !StringUtils.isEmpty(blueVoiceNum)){
				String blueVoiceCode = editData.getBlueVoiceCode();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("invoiceNo",blueVoiceNum, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",blueVoiceCode, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("isRedVoice",Boolean.valueOf(false), CompareType.EQUALS));
				hasBlueBill = MakeInvoiceFactory.getRemoteInstance().exists(filter);
			
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	private void handleCopyChkIsPurchaseInvoice(String billId) {
		if(!StringUtils.isEmpty(billId)){
			EntityViewInfo ev = new EntityViewInfo();
			ev.getSelector().add(new SelectorItemInfo("id"));
			FilterInfo filter = new FilterInfo();
			// Any relation whose target is this bill and has this entity id disables the purchase
			// invoice checkbox. An empty id skips the query.
			filter.getFilterItems().add(new FilterItemInfo("destObjectID",billId));
			filter.getFilterItems().add(new FilterItemInfo("destEntityID","412A6F98"));
			ev.setFilter(filter);
			BOTRelationCollection botRelationCol;
			try {
				botRelationCol = BOTRelationFactory.getRemoteInstance().getCollection(ev);
				if(botRelationCol.size() >0){
					//已存在关联关系，不能再次生成采购发票
					chkIsPurchaseInvoice.setEnabled(false);
				}
			} catch (BOSException e) {
				handleException(e);
			}
		}
		
	}
	
	/**
	 * For each person, the value from editData wins. Otherwise existing text in the field is kept
	 * and also set on the prompt as a plain string. If neither is present, both are cleared.
	 */
	private void initUser(){
		Object drawerInfo = null;
		drawerInfo = editData.getPayee();
		if (drawerInfo != null && !StringUtils.isEmpty(drawerInfo.toString())) {
			txtDrawertxt.setText(drawerInfo.toString());
			prmtDrawer.setValue(drawerInfo);
		} else if (!StringUtils.isEmpty(txtDrawertxt.getText())){
			txtDrawertxt.setText(txtDrawertxt.getText());
			prmtDrawer.setValue(txtDrawertxt.getText());
		}else{
			txtDrawertxt.setText(null);
			prmtDrawer.setValue(null);
		}
		Object checkInfo = null;
		checkInfo = editData.getChecker();
	    if (checkInfo != null && !StringUtils.isEmpty(checkInfo.toString())) {
	    	txtChecktxt.setText(checkInfo.toString());
	    	prmtChecker.setValue(checkInfo);
		} else if (!StringUtils.isEmpty(txtChecktxt.getText())){
			txtChecktxt.setText(txtChecktxt.getText());
			prmtChecker.setValue(txtChecktxt.getText());
		}else{
			txtChecktxt.setText(null);
			prmtChecker.setValue(null);
		}
		Object personInfo = null;
		personInfo = editData.getPayee();
		if (personInfo != null && !StringUtils.isEmpty(personInfo.toString())) {
			txtPayeetxt.setText(personInfo.toString());
			prmtPayee.setValue(personInfo);
		} else if (!StringUtils.isEmpty(txtPayeetxt.getText())){
			txtPayeetxt.setText(txtPayeetxt.getText());
			prmtPayee.setValue(txtPayeetxt.getText());
		}else{
			txtPayeetxt.setText(null);
			prmtPayee.setValue(null);
		}
	}
	

}
