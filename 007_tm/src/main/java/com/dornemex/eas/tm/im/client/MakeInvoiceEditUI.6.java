package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.util.StringUtils;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
	private KDTEditAdapter entryTableChange;
	private SelectorListener prmtReceiveCompanySelectorListener=null;
	private DataChangeListener prmtReceiveCompanyChange = null;
	private DataChangeListener prmtCurrAcctCustomerChange;
	private DataChangeListener prmtCurrAcctSupplierChange;
	private DataChangeListener prmtCompanyChange;
	private DataChangeListener prmtDisInvoicerChange;
	private DataChangeListener prmtRecBillComNameChange;
	private DataChangeListener prmtPayeeChange;
	private DataChangeListener prmtDrawerChange;
	private DataChangeListener prmtCheckerChange;
	private ItemListener comboInvoiceTypeChange;
	private ItemListener comboRedMsgTypeChange;
	private ChangeListener isContainTaxChange;
	private ItemListener isPurchaseInvoiceChange;
	private ItemListener isVehicleChange;
	private ItemListener kdComAsstActTypeChange;
	private ItemListener comboSpecificServiceChange;
	private KDTMouseListener entryTableMouseClick = null;
	private ChangeListener kdtTabbedPaneListener = null;
	
	private Map<String, TaxClassificationCodeInfo> taxClassificationCodeCache = new HashMap<String, TaxClassificationCodeInfo>();
	/**
	 * Checking the box hides the Null policy, unlocks the cell and recalculates the tax rate.
	 * Unchecking restores Null, selects it and locks the cell. The argument must not be null,
	 * because unboxing it throws.
	 */
	private void hasPreferentialChanged(Boolean selected) throws EASBizException, BOSException{
		IRow curRow=getCurRow();
		KDComboBox comboPreferentialPolicies=(KDComboBox)curRow.getCell("PreferentialPolicies").getEditor().getComponent();
		
		if (selected) {
			{
				comboPreferentialPolicies.removeItem(PreferentialPoliciesEnum.Null);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
				policiesChanged(null);
			}
		}
		else
		{
			List items = new ArrayList();
			for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++)
			{
				items.add(comboPreferentialPolicies.getItemAt(i));
			}
			// Null is only added when absent, so repeated unchecking cannot list it twice.
			if (!items.contains(PreferentialPoliciesEnum.Null))
			comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
			comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
			curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}
		// The editor and value are set again so the cell shows the combo's current selection
		// rather than a stale value.
		curRow.getCell("PreferentialPolicies").setEditor(new KDTDefaultCellEditor(comboPreferentialPolicies));
		curRow.getCell("PreferentialPolicies").setValue(comboPreferentialPolicies.getSelectedItem());
	}
	
	
	/**
	 * Tax rate source order: the first rate of the selected policy wins, then the product's rate,
	 * then the tax classification code object, then a code string looked up remotely. An empty
	 * code string leaves the rate unchanged. The parameter is not read.
	 */
	private void policiesChanged(ItemEvent e) throws EASBizException, BOSException {
			IRow curRow=getCurRow();
			KDComboBox comboPreferentialPolicies=(KDComboBox)curRow.getCell("PreferentialPolicies").getEditor().getComponent();
			List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum) comboPreferentialPolicies.getSelectedItem());
			if (taxRateList != null && taxRateList.size() > 0) {
				curRow.getCell("taxRate").setValue(taxRateList.get(0));
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("entryName").getValue() instanceof ProductCodeInfo) {
				ProductCodeInfo product = (ProductCodeInfo) curRow.getCell("entryName").getValue();
				curRow.getCell("taxRate").setValue(product.getTaxRate());
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("taxClassificationCode").getValue() instanceof TaxClassificationCodeInfo) {
				TaxClassificationCodeInfo tcc = (TaxClassificationCodeInfo) curRow.getCell("taxClassificationCode").getValue();
				curRow.getCell("taxRate").setValue(tcc.getTaxRate());
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("taxClassificationCode").getValue() instanceof String) {
				String tccString = (String) curRow.getCell("taxClassificationCode").getValue();
				if (!StringUtils.isEmpty(tccString)) {
					TaxClassificationCodeInfo tcc;
					// Lookups are cached per code string for the life of this UI and never
					// evicted, so each code costs one remote call at most.
					if (taxClassificationCodeCache.get(tccString) != null) {
						tcc = taxClassificationCodeCache.get(tccString);
					} else {
						// 转义单引号，防止条件串被注入
						tcc = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeInfo(" where mergeCode = '" + tccString.replace("'", "''") + "'");
						taxClassificationCodeCache.put(tccString, tcc);
					}
					curRow.getCell("taxRate").setValue(tcc.getTaxRate());
					entryCalculate(curRow, "taxRate", null);
				}
			}
	}
	
	/**
	 * Uses the first row of the current selection block, so with a multi-row selection only that
	 * row is affected.
	 */
	private IRow getCurRow() {
		KDTSelectBlock selected = kdtEntries.getSelectManager().get();
		int selectedRow = selected.getBeginRow();
		IRow curRow = kdtEntries.getRow(selectedRow);
		return curRow;
	}
	
	/**
	 * Each listener is built once and kept in its field, but every call registers it again. Call
	 * this once per UI, or handlers fire several times per event.
	 */
	private void initListeners() {
        if(this.entryTableChange==null){
        	entryTableChange = new KDTEditAdapter(){
	            public void editStopped(KDTEditEvent e) {
	                try {
	                	// Only real value changes reach the change handler, so a cell that is
	                	// opened and closed unchanged triggers no recalculation.
	                	if (!IMUtils.objectEquals(e.getOldValue(), e.getValue()))
                            kdtEntries_ChangedStopped(e);
	                } catch (Exception exc) {
	                	handUIException(exc);
	                }               
	            }
	            
	            @Override
	            public void editStarting(KDTEditEvent e) {
	            	try {
		                  kdtEntries_editStarting(e);
		              } catch (Exception exc) {
		                  handUIException(exc);
		              }
	            }
	        };
        }
        kdtEntries.addKDTEditListener(entryTableChange);
        
        if(this.entryTableMouseClick ==null){
        	this.entryTableMouseClick = new KDTMouseListener() {
				@Override
				public void tableClicked(KDTMouseEvent e) {
					// Sorting runs only for a single left-button click of event type 0, so double
					// clicks and other buttons leave row order alone.
					if(e.getButton() == 1 && e.getClickCount() == 1 && e.getType() == 0){
						entryTableSort();
					}
				}
        	};
        }
        getDetailTable().addKDTMouseListener(this.entryTableMouseClick);
        
        if(this.kdtTabbedPaneListener==null){
        	kdtTabbedPaneListener = new ChangeListener(){
				@Override
				public void stateChanged(ChangeEvent e) {
					Object o = (KDTabbedPane) e.getSource();
                    if(o instanceof KDTabbedPane ){
                    	KDTabbedPane tabbedPane = (KDTabbedPane) e.getSource();
                         /*** get the component of current selected tab. ***/
                    	Component selectetPanel = tabbedPane.getSelectedComponent();
                    	// The special-info tab allows adding, inserting and removing lines in
                    	// every state except VIEW.
                    	if("kDPSpeInfoEntries".equals(selectetPanel.getName())&& !"VIEW".equals(getOprtState())){
	                    	actionAddLine.setEnabled(true);
	                    	actionInsertLine.setEnabled(true);	
	                    	actionRemoveLine.setEnabled(true);
                    	}else{
                    		boolean isCanEditLine = isCanEditLine();
                    		// Invoices whose source system is REDINVOICE cannot add, copy or
                    		// insert lines. Removing depends only on isCanEditLine.
                    		actionAddLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine);
                    		actionCopyLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine);
		                    actionRemoveLine.setEnabled(isCanEditLine);
		                    actionInsertLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())&& isCanEditLine);
		                    // Red invoices that come from the SYSTEM source also lose add and
		                    // insert, even if the checks above allowed them.
		                    if (editData.isIsRedVoice() && InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem())) {
		        				actionAddLine.setEnabled(false);
		        				actionInsertLine.setEnabled(false);
		        			}
                    	}
                    }
				}
			};
        }
        kDTabSpecPanel.addChangeListener(kdtTabbedPaneListener);
        
        if(prmtReceiveCompanySelectorListener==null){
        	prmtReceiveCompanySelectorListener = new SelectorListener(){

    			public void willShow(SelectorEvent e) {
    				// The receive-company F7 filter is rebuilt each time just before the selector
    				// opens, so it reflects the current form values.
    				initReceiveCompanyF7();
    			}
        	};
        }
        prmtReceiveCompany.addSelectorListener(prmtReceiveCompanySelectorListener);
        
        
        if(prmtReceiveCompanyChange==null){
        	prmtReceiveCompanyChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtReceiveCompany_dataChanged();
    			}
    			
        	};
        }
        prmtReceiveCompany.addDataChangeListener(prmtReceiveCompanyChange);
        
        if(prmtCurrAcctCustomerChange==null){
        	prmtCurrAcctCustomerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtCurrAcctCustomer_dataChanged(eventObj);
    			}
    			
        	};
        }
        prmtCurrAcctCustomer.addDataChangeListener(prmtCurrAcctCustomerChange);
        
        if(prmtCurrAcctSupplierChange==null){
        	prmtCurrAcctSupplierChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtCurrAcctSupplier_dataChanged();
    			}
    			
        	};
        }
        prmtCurrAcctSupplier.addDataChangeListener(prmtCurrAcctSupplierChange);
        
        if(prmtDisInvoicerChange==null){
        	prmtDisInvoicerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtDisInvoicerChange_dataChanged();
    			}
    			
        	};
        }
        prmtDisInvoicer.addDataChangeListener(prmtDisInvoicerChange);
        
        if(prmtRecBillComNameChange==null){
        	prmtRecBillComNameChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtRecBillComNameChange_dataChanged();
    			}
    			
        	};
        }
        prmtRecBillComName.addDataChangeListener(prmtRecBillComNameChange);
        
        if(prmtCompanyChange==null){
        	prmtCompanyChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtCompanyChange_dataChanged(eventObj);
    			}
        	};
        }
        prmtCompany.addDataChangeListener(prmtCompanyChange);
        
        if(comboInvoiceTypeChange==null){
        	comboInvoiceTypeChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				comboInvoiceType_dataChanged();
    			}
        	};
        }
        comboInvoiceType.addItemListener(comboInvoiceTypeChange);
        
        if(comboRedMsgTypeChange==null){
        	comboRedMsgTypeChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				comboRedMsgType_dataChanged();
    			}
        	};
        }
        comboRedMsgType.addItemListener(comboRedMsgTypeChange);
        
        if(isContainTaxChange==null){
        	isContainTaxChange = new ChangeListener(){
    			public void stateChanged(ChangeEvent arg0) {
    				initIsContainTax();
    			}
        	};
        }
        chkIsContainTax.addChangeListener(isContainTaxChange);
        
        
        if(isPurchaseInvoiceChange==null){
        	isPurchaseInvoiceChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				chkIsPurchaseInvoice_change(arg0);
    				// Purchase invoice and vehicle are exclusive: selecting purchase clears the
    				// vehicle box.
    				if(chkIsPurchaseInvoice.isSelected() && chkIsVehicle.isSelected()){
    					chkIsVehicle.setSelected(false);
    				}
    			}
        	};
        }
        chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
        
        if(isVehicleChange==null){
        	isVehicleChange = new ItemListener(){
				public void itemStateChanged(ItemEvent e) {
					try {
						chkIsVehicle_change(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}
        	};
        }
        chkIsVehicle.addItemListener(isVehicleChange);        
        
        if(prmtPayeeChange ==null){
        	prmtPayeeChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtPayee_dataChange(eventObj);
    			}
        	};
        }
        prmtPayee.addDataChangeListener(prmtPayeeChange);
        
        if(prmtDrawerChange==null){
        	prmtDrawerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtDrawer_dataChange(eventObj);
    			}
        	};
        }
        prmtDrawer.addDataChangeListener(prmtDrawerChange);
        
        if(prmtCheckerChange==null){
        	prmtCheckerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtChecker_dataChange(eventObj);
    			}
        	};
        }
        prmtChecker.addDataChangeListener(prmtCheckerChange);
        
		if (kdComAsstActTypeChange == null) {
			kdComAsstActTypeChange = new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent arg0) {
					kdComAsstActType_itemStateChanged(arg0);

				}
			};
		}

		kdComAsstActType.addItemListener(kdComAsstActTypeChange);

		if (comboSpecificServiceChange == null) {

			comboSpecificServiceChange = new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent arg0) {

					try {
						comboSpecificService_dataChanged(arg0);
					} catch (Exception e) {

						handleException(e);
					}
				}
			};
		}
		comboSpecificService.addItemListener(comboSpecificServiceChange);
	}
	
	/**
	 * The F7 filters are set on the shared column editor before each edit starts, so the list
	 * matches the form's current state.
	 */
	protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException {
		int colIndex = e.getColIndex();
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		
		if("entryName".equals(fieldName)){
			KDBizPromptBox productF7 = (KDBizPromptBox)getDetailTable().getColumn("entryName").getEditor().getComponent();
			setProductF7Filter(productF7);
		}else if("taxClassificationCode".equals(fieldName)){
			KDBizPromptBox taxClassificationCodeF7 = (KDBizPromptBox)getDetailTable().getColumn("taxClassificationCode").getEditor().getComponent();
			setTaxClassificationCodeF7Filter(taxClassificationCodeF7);
		}
	}
	
	protected void prmtChecker_dataChange(DataChangeEvent eventObj) {

		// A selected UserInfo is replaced by its name, so the box and the text field both hold
		// plain text. Setting the value inside its own listener can re-enter this method, and it
		// then takes the String branch.
		Object object = prmtChecker.getValue();
		if (object == null) {
			prmtChecker.setValue(null);
			txtChecktxt.setText(null);
		} else {
			if (object instanceof UserInfo) {
				String fieldName = ((UserInfo) object).getName();
				prmtChecker.setValue(fieldName);
				txtChecktxt.setText(fieldName);
			} else {
				String fieldName = object.toString(); 
				prmtChecker.setValue(fieldName);
				txtChecktxt.setText(fieldName);
			}
		}
	
		
	}
	
	/**
	 * 对分录集合重新排序：每条折扣行紧跟在其对应的源单分录之后
	 */
	protected void entryTableSort(){
		
		// Pulls pending table edits into editData first; otherwise the reordering would work on
		// stale entries and loadFields would discard the edits.
		this.storeFields();
		MakeInvoiceEntryCollection oldEntryCollection = editData.getEntries();
		MakeInvoiceEntryCollection sortEntryCollection = new MakeInvoiceEntryCollection();
		
		Map<String,MakeInvoiceEntryInfo> entryDatas =new HashMap<String,MakeInvoiceEntryInfo>();
		Map entryRelation = new HashMap();//key 折扣行对应的源单分录id；value 折扣分录id
		List<String> entryIdList = new ArrayList<String>();
		//第一次遍历用于map对entry对象的缓存，和移出折扣行到单独的数据集合
		for(int i=0;i<oldEntryCollection.size();i++){
			MakeInvoiceEntryInfo oldEntryInfo = oldEntryCollection.get(i);
			//数据缓存
			entryDatas.put(oldEntryInfo.getId().toString(), oldEntryInfo);
			if(RowType.DISCOUNT_ROW.equals(oldEntryInfo.getBillRowType())){
				//折扣对应关系缓存
				entryRelation.put(oldEntryInfo.getSourceBillEntryId(), oldEntryInfo.getId().toString());
				continue;
			}
			//源数据原顺序缓存
			entryIdList.add(oldEntryInfo.getId().toString());
				
		}
		
		// With no discount rows the collection and table are left exactly as they are.
		if(entryRelation.size() == 0){
			//不存在折扣分录，不进行排序
			return;
		}
		//第二次遍历，用于移动折扣行作为源单分录下面的第一行
		for(int i=0;i<entryIdList.size();i++){
			String entryId = entryIdList.get(i);
			if(entryDatas.get(entryId)!=null){
				MakeInvoiceEntryInfo newEntryInfo = entryDatas.get(entryId);
				sortEntryCollection.add(newEntryInfo);
			}
			
			if(entryRelation.get(entryId)!= null && entryDatas.get(entryRelation.get(entryId))!=null){
				MakeInvoiceEntryInfo newEntryDisInfo = entryDatas.get(entryRelation.get(entryId));
				sortEntryCollection.add(newEntryDisInfo);
			}
		}
		
		editData.getEntries().clear();
		editData.getEntries().addCollection(sortEntryCollection);
		// Refresh is suspended while loadFields rebuilds the table, so it repaints once rather
		// than per row.
		getDetailTable().setRefresh(false);
		loadFields();
		getDetailTable().setRefresh(true);
		
	}
	
}
