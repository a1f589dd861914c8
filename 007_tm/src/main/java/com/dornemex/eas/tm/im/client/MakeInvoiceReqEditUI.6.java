package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.IExchangeRate;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI,ISpecInfoEditUI
{
	private KDTEditAdapter entryTableChange = null;
    private DataChangeListener  prmtCompanyChange = null;
    private DataChangeListener prmtDisInvoicerChange = null;
    private DataChangeListener prmtRecBillComNameChange = null;
    private ItemListener comboInvoiceTypeChange = null;
    private ChangeListener isInTaxChange = null;
    private ItemListener isPurchaseInvoiceChange = null;
    private ItemListener isVehicleChange = null;
    private ItemListener isDiffTaxChange = null;
    private ItemListener kdComAsstActTypeChange = null;
    private DataChangeListener prmtCurrListener = null;
    private DataChangeListener prmtAsstActNameChange = null;
    private SelectorListener prmtRecOrgSelectorListener = null;
    private DataChangeListener prmtRecOrgNameChange = null;
    private DataChangeListener txtExchangeRateChange = null;
    /* 申报特定业务内容*/
    private ItemListener comboSpecificServiceChange = null;
    private ChangeListener kdtTabbedPaneListener = null;
    
    protected ExchangeRateInfo erInfo = null;
	protected CurrencyInfo baseCurrencyInfo = null;
	
	/**
	 * Stays 2 until a currency is chosen, then takes that currency's precision.
	 */
	protected int amtPrecision = 2;
	//增加本位币精度
	protected int localAmtPrecision = 2;
	protected int ratePrecision = 2;
	
	/**
	 * Index-aligned with LOCAL_AMT_FIELD: each bill-currency amount column sits at the same
	 * position as its local-currency column.
	 */
	private static final String[] AMT_FIELD={"priceExcludingTax","tax","priceIncludingTax","discountAmount"};
	private static final String[] LOCAL_AMT_FIELD={"priceExcludingTaxLocal","taxLocal","priceIncludingTaxLocal","discountAmountLocal"};
	
	private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;

	protected boolean isBotp = false; 
    /**
     * Static, so all instances of this UI share the same two dialogs. The filtered one is built on
     * first use and then reused.
     */
    private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
    private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog;
    
    
    
    /**
     * The listener objects are built once and kept in fields so the same instance can be removed
     * and re-added later, as prmtCurrency_dataChanged does with txtExchangeRateChange.
     */
    private void initListeners(){
    	if (this.entryTableChange == null) {
			entryTableChange = new KDTEditAdapter() {
				public void editStarting(KDTEditEvent e) {
					try {
						kdtEntries_editStarting(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
				public void editStopped(KDTEditEvent e) {
					try {
						// Edits that leave the value unchanged end here, so row recalculation runs
						// only on a real change.
						if (IMUtils.objectEquals(e.getOldValue(), e.getValue())){
							return;
						}
						kdtEntries_ChangedStopped(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
				public void editValueChanged(KDTEditEvent e) {
					try {
						kdtEntries_editValueChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		kdtEntries.addKDTEditListener(entryTableChange);
    	if (this.kdtTabbedPaneListener == null) {
    		kdtTabbedPaneListener = new ChangeListener(){
    		    public void stateChanged(javax.swing.event.ChangeEvent e) {
                    Object o = (KDTabbedPane) e.getSource();
                    if (o instanceof KDTabbedPane) {
                        KDTabbedPane tabbedPane = (KDTabbedPane) e.getSource();
                        Component selectetPanel = tabbedPane.getSelectedComponent();
                        // The special-info tab always allows adding, inserting and removing lines
                        // outside VIEW state. Other tabs follow isCanAddLine and isCanRemoveLine.
                        if ("kDPSpeInfoEntries".equals(selectetPanel.getName())
                                && !"VIEW".equals(getOprtState())) {
                            actionAddLine.setEnabled(true);
                            actionInsertLine.setEnabled(true);
                            actionRemoveLine.setEnabled(true);
                        } else{
                            actionAddLine.setEnabled(isCanAddLine());
                            actionInsertLine.setEnabled(isCanAddLine());
                            actionRemoveLine.setEnabled(isCanRemoveLine());
                        }
                    }
    		    }
    		};
    	}
    	this.kDTabSpecPanel.addChangeListener(this.kdtTabbedPaneListener);
    	
       if(this.kdComAsstActTypeChange == null){
    	   this.kdComAsstActTypeChange = new ItemListener(){
    		   public void itemStateChanged(ItemEvent arg0) {
    			   // A combo change fires DESELECTED for the old item and SELECTED for the new
    			   // one. Only SELECTED is handled, so the names reload once per switch.
    			   if(arg0.getStateChange() == ItemEvent.SELECTED){
    				   kdComAsstActTypeChange_dataChanged(arg0);
    			   }
    			}
    	   };
       }
       this.kdComAsstActType.addItemListener(kdComAsstActTypeChange);
        if(this.prmtDisInvoicerChange == null){
       		this.prmtDisInvoicerChange = new DataChangeListener(){
       			public void dataChanged(DataChangeEvent eventObj){
       				prmtDisInvoicerChange_dataChanged();
       			}
       		};
       }
       this.prmtDisInvoicer.addDataChangeListener(prmtDisInvoicerChange);
       
	   if(this.prmtRecBillComNameChange == null){
	      		this.prmtRecBillComNameChange = new DataChangeListener(){
		      			public void dataChanged(DataChangeEvent eventObj){
		      				prmtRecBillComNameChange_dataChanged();
		      			}
	      		};
	      }
	   this.prmtRecBillComName.addDataChangeListener(prmtRecBillComNameChange);
       
        if(this.prmtCompanyChange == null){
       		this.prmtCompanyChange = new DataChangeListener(){
       			public void dataChanged(DataChangeEvent eventObj){
       				try{
       					prmtCompanyChange_dataChanged(eventObj);
       				}catch(Exception e){
       					handUIException(e);
       				}
       			}
       		};
       }
       this.prmtCompany.addDataChangeListener(prmtCompanyChange);
       
       
       
       if(this.comboInvoiceTypeChange == null){
       		this.comboInvoiceTypeChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent arg0){
       				try{
       					comboInvoiceType_dataChanged(arg0);
       				}catch(Exception e){
       					handleException(e);
       				}
       			}
       		};
       }
       this.comboInvoiceType.addItemListener(comboInvoiceTypeChange);
       /* 申报特定业务内容*/
       if (this.comboSpecificServiceChange == null) {
    	   this.comboSpecificServiceChange = new ItemListener() {
        	   public void itemStateChanged(ItemEvent arg0) {
        		   try {
        			   comboSpecificService_dataChanged(arg0);
        		   } catch (Exception e) {
        			   handleException(e);
        		   }
        	   }
           };
       }  
       this.comboSpecificService.addItemListener(comboSpecificServiceChange);
       if(this.isInTaxChange == null){
       		this.isInTaxChange = new ChangeListener(){
       			public void stateChanged(ChangeEvent arg0){
       				initIsInTax(chkIsInTax.isSelected());
       			}
       		};
       }
       this.chkIsInTax.addChangeListener(isInTaxChange);
       
       if(this.isPurchaseInvoiceChange == null){
       		this.isPurchaseInvoiceChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent arg0){
       				chkIsPurchaseInvoice_change(chkIsPurchaseInvoice.isSelected(),true);
       				// 互斥属性特殊处理： isPurchaseInvoice,isVehicle,isDiffTax
       	       		setChkIsVehicleEnabled();
       	       		setChkIsDiffTaxEnabled();
       			}
       		};
       }
       this.chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
       
       if(this.isVehicleChange == null){
       		this.isVehicleChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent e){
       				try{
       					chkIsVehicle_change(e);
       				}catch(Exception ex){
       					handleException(ex);
       				}
       			}
       		};
       }
       this.chkIsVehicle.addItemListener(isVehicleChange);
       
       if(this.isDiffTaxChange == null){
       		this.isDiffTaxChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent e){
       				try{
       					chkIsDiffTax_change(e, false);
       					// 互斥属性的特殊处理
       					setChkIsPurchaseInvoiceEnabled();
       				}catch(Exception ex){
       					handleException(ex);
       				}
       			}
       		};
       }
       this.chkIsDiffTax.addItemListener(isDiffTaxChange);

       if(this.prmtCurrListener == null){
    	   this.prmtCurrListener = new DataChangeListener(){
    		   public void dataChanged(DataChangeEvent e){
				   CurrencyInfo currencyInfo = (CurrencyInfo) e.getNewValue();
				   // Clearing the currency is not allowed: the old value is put back and the
				   // precision logic never sees null.
				   if(currencyInfo == null){
					   prmtCurrency.setValue(e.getOldValue());
					   return;
				   }
				   /*更新页面精度*/
    				prmtCurrency_dataChanged(currencyInfo);
    		   }
    	   };
		}
       this.prmtCurrency.addDataChangeListener(prmtCurrListener);
       if (this.prmtAsstActNameChange == null) {
    	   this.prmtAsstActNameChange = new DataChangeListener() {
        	   public void dataChanged(DataChangeEvent e) {
        		   prmtAsstActName_dataChanged(e);
        	   }
           };
       }
       this.prmtAsstActName.addDataChangeListener(prmtAsstActNameChange);
       //收票单位F7弹出前初始化
       if (this.prmtRecOrgSelectorListener == null) {
    	   this.prmtRecOrgSelectorListener = new SelectorListener() {
        	   public void willShow(SelectorEvent e) {
        		   initReceiveCompanyF7();
        	   }
           };
       }
       this.prmtRecOrgName.addSelectorListener(prmtRecOrgSelectorListener);
       
       if(this.prmtRecOrgNameChange == null){
  	   this.prmtRecOrgNameChange = new DataChangeListener(){
	      			public void dataChanged(DataChangeEvent eventObj){
	      				prmtRecOrgName_dataChanged();
	      			}
  		  };
       }
       this.prmtRecOrgName.addDataChangeListener(prmtRecOrgNameChange);
       if(this.txtExchangeRateChange == null){
    	   this.txtExchangeRateChange = new DataChangeListener(){
	      			public void dataChanged(DataChangeEvent eventObj){
	      				txtExchangeRate_change(eventObj);
	      			}
		  };
       }
       this.txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
    }
    /*
     * 辅助账类型切换时重新初始化辅助账名称
     */
    protected void kdComAsstActTypeChange_dataChanged(ItemEvent arg0) {
    	// Switching the type clears and reloads the assistant account names for the new type.
    	initAsstActName(true,null);
	}
    /**
     *
     *description	  汇率变化时重新计算
     *@param eventObj
     */
	protected void txtExchangeRate_change(DataChangeEvent eventObj) {
		//汇率为零时恢复原值
		if(BigDecimal.ZERO.compareTo((BigDecimal)eventObj.getNewValue())==0){
			txtExchangeRate.setValue(eventObj.getOldValue());
		}
		   	// Recomputes row amounts with the current rate, then the footer totals from those
		   	// rows.
		   	algorithmForUI.calByExchangeRateChange();
		   	calFoot();
		
	}
    /**
     * 加载客户、供应商相关的辅助账类型
    *@throws BOSException
    */
    protected void initkdComAsstActType() throws BOSException {
    
    	EntityViewInfo viewInfo = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	viewInfo.setFilter(filter);
    	
    	Set realtions = new HashSet();
    	realtions.add("T_BD_Customer");
    	realtions.add("T_BD_Supplier");
    	
    	// Only assistant account types whose related data object is the customer or supplier table
    	// are loaded.
    	filter.getFilterItems().add(new FilterItemInfo("realtionDataObject",realtions,CompareType.INCLUDE));
    	viewInfo.setFilter(filter);
    	Context context=this.getMainOrgContext();
    	// The flag is present on the shared org context only for the duration of the remote query.
    	context.put("disablePermissionForKScript", true);
    	AsstActTypeCollection col = AsstActTypeFactory.getRemoteInstanceWithObjectContext(context).getAsstActTypeCollection(viewInfo);
    	context.remove("disablePermissionForKScript");
    	this.kdComAsstActType.removeAllItems();
    	// An empty AsstActTypeInfo goes first so the combo has a blank choice before the loaded
    	// types.
    	this.kdComAsstActType.addItem(new AsstActTypeInfo());
    	this.kdComAsstActType.addItems(col.toArray());
	}
    /**
     * 修改币别同时修改汇率的精度
    */
    protected void prmtCurrency_dataChanged(CurrencyInfo currencyInfo) {
        // 这里禁用了汇率监听器，因为后续有一系列的可能导致汇率改变的事件发生
        txtExchangeRate.removeDataChangeListener(txtExchangeRateChange);
		amtPrecision = currencyInfo.getPrecision();
		KDFormattedTextField[] amtFields = new KDFormattedTextField[]{
				txtPriceExcludingTax,txtTax,txtPriceIncludingTax};
		SCMClientUtils.changeTableColPrecision(amtPrecision,amtFields);	
		SCMClientUtils.changeTableColPrecisionByCol(amtPrecision, kdtEntries, AMT_FIELD,true);
		//增加处理本位币精度
		SCMClientUtils.changeTableColPrecisionByCol(localAmtPrecision, kdtEntries, LOCAL_AMT_FIELD,true);
		// With the base currency the rate is fixed at 1 and cannot be edited. Only foreign
		// currencies look up a rate.
		if(currencyInfo.getId().equals(baseCurrencyInfo.getId())){
			// 当币别是本位币时，记录的汇率就是1.会设置不可录入
			txtExchangeRate.setValue(BigDecimal.ONE);
			txtExchangeRate.setEnabled(false);
			algorithmForUI.calByCurrencyChange();
			calFoot();
			// Re-added only after calByCurrencyChange and calFoot, so the rate set to 1 above does
			// not also trigger calByExchangeRateChange.
			txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
			return;
		}else{
			IObjectPK excTablepk = null;
			//公司信息
			CompanyOrgUnitInfo companyOrgUnitInfo = (CompanyOrgUnitInfo)prmtCompany.getValue();
			if(companyOrgUnitInfo == null){
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "COMPANY_ISNULL"));
				txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
				return;
			}else{
				// If the company has no base exchange table, excTablepk stays null and null is
				// passed to getExchangeRate.
				if(companyOrgUnitInfo.getBaseExchangeTable()!=null){
					excTablepk = new ObjectUuidPK(companyOrgUnitInfo.getBaseExchangeTable().getId());
				}
			}
			//取汇率
			try {
				IExchangeRate iexchangRate = null;
				iexchangRate = ExchangeRateFactory.getRemoteInstance();
				IObjectPK sourceCurrpk =  new ObjectUuidPK(currencyInfo.getId());
    			Date date = (Date)pkBizDate.getValue();
    			erInfo = iexchangRate.getExchangeRate(excTablepk, sourceCurrpk, new ObjectUuidPK(baseCurrencyInfo.getId()), date);
    			if(erInfo != null){
    				txtExchangeRate.setPrecision(erInfo.getPrecision());
    				txtExchangeRate.setValue(erInfo.getConvertRate());
    				// Rate stays read-only while isBotp is true, in both the found and not-found
    				// branches.
    				txtExchangeRate.setEnabled(!isBotp);
    				SCMClientUtils.changeTableColPrecision(erInfo.getPrecision(), new KDFormattedTextField[]{txtExchangeRate});
    				// 这里需要设置一下汇率类型
    				editData.setConvertMode(erInfo.getConvertMode());
    			}else{
    				txtExchangeRate.setPrecision(ratePrecision);
    				txtExchangeRate.setValue(null);
    				txtExchangeRate.setEnabled(!isBotp);
    				SCMClientUtils.changeTableColPrecision(ratePrecision, new KDFormattedTextField[]{txtExchangeRate});
    			}
    			
			} catch (Exception ex) {
				this.handleException(ex);
			}
			algorithmForUI.calByCurrencyChange();
			calFoot();
			txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
    	}
    }
    
    
    protected void initPrecision(){
    	KDFormattedTextField[] amtFields = new KDFormattedTextField[]{
				txtPriceExcludingTax,txtTax,txtPriceIncludingTax};
		SCMClientUtils.changeTableColPrecision(amtPrecision,amtFields);
		// The invoiced amount always shows 2 decimals, independent of the currency.
		SCMClientUtils.changeTableColPrecision(2,new KDFormattedTextField[]{txtInvoicedAmt});
		// The rate precision is applied only once a rate has been loaded.
		if(erInfo != null){
			SCMClientUtils.changeTableColPrecision(erInfo.getPrecision(),new KDFormattedTextField[]{txtExchangeRate});
		}
		SCMClientUtils.changeTableColPrecisionByCol(amtPrecision, kdtEntries, AMT_FIELD,true);
		//增加处理本位币精度
		SCMClientUtils.changeTableColPrecisionByCol(localAmtPrecision, kdtEntries, LOCAL_AMT_FIELD,true);
		
		// Column precision is set first. Then each row gets its own cell precision, which can
		// differ from the column.
		int rowCount = kdtEntries.getRowCount();
        for(int i=0;i<rowCount;i++){
            changeCellPrecision(i);
        }
        
    }
   
	
	/**
	 * The selector is set again every time a tax classification cell starts editing, so toggling
	 * chkIsVehicle takes effect on the next edit.
	 */
	protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException {
		e.getRowIndex();
		int colIndex=e.getColIndex();
		
		String fieldName=kdtEntries.getColumnKey(colIndex);
		if("taxClassificationCode".equals(fieldName)){
			
			KDBizPromptBox taxClassificationCodeF7 = (KDBizPromptBox)getDetailTable().getColumn("taxClassificationCode").getEditor().getComponent();
			setTaxClassificationCodeF7Filter(taxClassificationCodeF7);
			return;
		}
		
		
	}
    
	

	private void setTaxClassificationCodeF7Filter(
			KDBizPromptBox taxClassificationCodeF7) {
		KDPromptSelector selector = defaultTreeTCCF7PromptDialog;
		// With the vehicle box checked, only codes whose simpleName equals the vehicle value can
		// be picked. Otherwise the default dialog is used.
		if(chkIsVehicle.isSelected()){
			if(filterTreeTCCF7PromptDialog == null){
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("simpleName","机动车", CompareType.EQUALS));
				filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this,filter);
			}
			selector = filterTreeTCCF7PromptDialog;
		}
		
		taxClassificationCodeF7.setSelector(selector);
		
	}
}
