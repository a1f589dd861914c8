package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);
	
    private DataChangeListener taxRateListener =null;
	private ItemListener hasPreferentialListener = null;
	private ItemListener policiesListener = null;
	private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
	
	
    /**
     * Despite the name, this both locks and unlocks the cells of one detail row. Later steps
     * override earlier ones: first the bill-kind baseline, then the tax-inclusive columns for
     * manual bills, then the classification lookup, then the policy cell.
     */
    private void setRowUnLocked(int rowIndex) {
        // Downloaded red invoices: only specs and the two unit columns stay editable.
        if (InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()) {
            this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes()
                    .setLocked(true);
        } else {
            // System bills: only productName, specs and makeInvoiceUnit stay editable in this
            // step.
            boolean isSystemBill = this.isSystemBill();
            if (isSystemBill) {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
            } else {

                this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes()
                        .setLocked(false);
                // The tax amount can be typed in only when chkIsDiffTax is not selected.
                if (!this.chkIsDiffTax.isSelected()) {
                    this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes()
                            .setLocked(false);
                } else {
                    this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes()
                            .setLocked(true);
                }
            }
        }

        // Applies only to manual bills that did not come from download. The contain-tax box
        // decides which side is editable: the tax-inclusive price and total, or the tax-exclusive
        // price and amount, never both.
        if (!isSystemBill() && !InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem())) {
            if (this.chkIsContainTax.isSelected()) {
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes()
                        .setLocked(false);
            } else {
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes()
                        .setLocked(true);
            }

            // Once entryName is filled, the classification code is fixed and hasPreferential
            // opens. Without it, the code stays editable and both preferential cells are locked.
            if (this.getDetailTable().getRow(rowIndex).getCell("entryName").getValue() != null) {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode")
                        .getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes()
                        .setLocked(false);
            } else {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode")
                        .getStyleAttributes().setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies")
                        .getStyleAttributes().setLocked(true);
            }
        }

        // Looks up the code by mergeCode with an INCLUDE comparison and takes the first match.
        // That is one remote call per row. A BOSException is only logged, and the row is then
        // treated as having no code.
        Object value = this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getValue();
        TaxClassificationCodeInfo tccInfo = null;
        if (value != null && !IMUtils.isEmpty(value.toString())) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("mergeCode", value.toString(), CompareType.INCLUDE));
            view.setFilter(filter);
            view.setSelector(TCCUtil.getTCCSelector());
            try {
                TaxClassificationCodeCollection cols = TaxClassificationCodeFactory.getRemoteInstance()
                        .getTaxClassificationCodeCollection(view);
                if (cols != null && cols.size() > 0)
                    tccInfo = cols.get(0);
            } catch (BOSException e) {
                logger.error("Get TCC Object Error");
            }
        }

        // This lookup decides the taxRate and hasPreferential locks for every bill kind. It
        // overrides whatever the branches above set for those two cells. With no matching code,
        // taxRate is unlocked even on downloaded red invoices and system bills.
        if (tccInfo == null) {
            this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(false);
        	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
        } else {
            String vatSpecialManagement = tccInfo.getVATSpecialManagement();
            // BigDecimal.equals compares scale as well as value, so only a rate equal to
            // BigDecimal.ZERO at scale 0 counts as zero here; a stored 0.00 does not, and the row
            // stays editable.
            if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement)
                    && BigDecimal.ZERO.equals(tccInfo.getTaxRate())) {
            	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
            } else {
            	this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(false);
            	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(false);
            }
        }

		// A null hasPreferential counts as unchecked. The null check must come first because the
		// value is unboxed.
		if (this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getValue() != null
				&& (Boolean) this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getValue()) {
			this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
		} else {
			this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}
    }

	/**
     * 设置税率编辑器
     */
    private void initTaxRate(){
    	KDFormattedTextField formattedField = new KDFormattedTextField();
    	// Rates are entered as fractions between 0 and 1 with four decimals, for example 0.1300.
    	// Empty input is not allowed, and trailing zeros are kept both while editing and in
    	// display.
    	formattedField.setDataType(1);
		formattedField.setMaximumValue(BigDecimal.ONE);
		formattedField.setMinimumValue(BigDecimal.ZERO);
		formattedField.setSupportedEmpty(false);
		formattedField.setPrecision(4);
		formattedField.setRemoveingZeroInEdit(false);
		formattedField.setRemoveingZeroInDispaly(false);
		formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
		taxRateListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				try {
					MakeInvoiceEditUI.this.taxRateDataChanged(e);
				} catch (Exception e1) {
					MakeInvoiceEditUI.this.handUIException(e1);
				}
			}
		};
		formattedField.addDataChangeListener(taxRateListener);
		kdtEntries.getColumn("taxRate").setEditor(new KDTDefaultCellEditor(formattedField));
    }
    
    /**
     * Assumes hasPreferential holds a non-null Boolean, since it is unboxed directly. A null rate
     * list means the policy sets no restriction. List.contains uses BigDecimal.equals, so 0.13 and
     * 0.1300 are treated as different rates.
     */
    private void taxRateDataChanged(DataChangeEvent e) throws EASBizException, BOSException {
		IRow curRow = this.getCurRow();
		if ((Boolean)curRow.getCell("hasPreferential").getValue()) {
			List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum)curRow.getCell("PreferentialPolicies").getValue());
			if (taxRateList != null && !taxRateList.contains(e.getNewValue())) {
				curRow.getCell("hasPreferential").setValue(false);
				hasPreferentialChanged(false);
			}
		}
	}
    
    /**
     * 设置税分类编码F7默认的选择器为Tree列表
     */
    private void initTCCF7() {
        KDBizPromptBox taxClassCode = new KDBizPromptBox();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		// Only leaf codes can be chosen. The box edits, shows and commits the mergeCode string,
		// which is what the lookup in setRowUnLocked matches on.
		tmpFilter.getFilterItems().add(new FilterItemInfo("isLeaf", Boolean.valueOf(true), CompareType.EQUALS));
		view.setFilter(tmpFilter);
		taxClassCode.setEntityViewInfo(view);
		taxClassCode.setQueryInfo("com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery");
		taxClassCode.setEditFormat("$mergeCode$"); 
		taxClassCode.setDisplayFormat("$mergeCode$"); 
		taxClassCode.setCommitFormat("$mergeCode$");
		taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
        // The field is static, so each call replaces the dialog shared by all instances of this
        // class.
        defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this);
        taxClassCode.setSelector(defaultTreeTCCF7PromptDialog);
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
		this.kdtEntries.getColumn("taxClassificationCode").setEditor(itemEditor);
    }
    
    /**
     * 征税分类编码数据值发生改变时动态联动税率和优惠政策
     */
    private void tccDataChanged(KDTEditEvent e) {
    	int rowIndex = e.getRowIndex();
		IRow row = kdtEntries.getRow(rowIndex);
		// A cleared code resets the rate to null, unchecks hasPreferential and clears the policy.
		// The rate stays editable and the preferential cells stay locked.
		if(e.getValue() == null){ 
   			row.getCell("taxRate").setValue(null);
			row.getCell("taxRate").getStyleAttributes().setLocked(false);
			row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
			row.getCell("hasPreferential").setValue(false);
			row.getCell("PreferentialPolicies").setValue(null);
			row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}else {   
			// The cell keeps only the mergeCode string, while the full record goes into the user
			// object. A code without a rate fills in zero.
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)e.getValue();
			row.getCell("taxClassificationCode").setValue(tccInfo.getMergeCode());
			row.getCell("taxClassificationCode").setUserObject(tccInfo);
			row.getCell("taxRate").setValue(tccInfo.getTaxRate() == null ? BigDecimal.ZERO : tccInfo.getTaxRate()); 
			// These locks are provisional. initComboPolicies below locks the cells again for
			// system bills and for zero-rate NoTaxation codes.
			row.getCell("taxRate").getStyleAttributes().setLocked(false);
			row.getCell("hasPreferential").setValue(false);
			row.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			
			//根据征税分类编码初始优惠政策下拉框
			KDComboBox comboPreferentialPolicies = initComboPolicies(row, tccInfo);
			
			//免税    
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			// A NoTaxation code with a zero rate marks the row preferential and preselects
			// NoTaxation. Every other code starts on the Null policy. The combo is non-null here
			// because tccInfo is non-null.
			if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement) && BigDecimal.ZERO.equals(tccInfo.getTaxRate())) {
				row.getCell("hasPreferential").setValue(true);
				comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
			}else 
				comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
			row.getCell("PreferentialPolicies").setValue(comboPreferentialPolicies.getSelectedItem());
			
		}
	}
    
	/**
	 * 根据征税分类编码初始优惠政策下拉框
	 */
	private KDComboBox initComboPolicies(IRow curRow, TaxClassificationCodeInfo tccInfo) {
		// With no classification code, the method only sets locks and returns null. Callers must
		// not use the result in that case.
		if (tccInfo == null) {
	        boolean isSystemBill = this.isSystemBill();
			if (isSystemBill) {
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			} else {
            curRow.getCell("taxRate").getStyleAttributes().setLocked(false);
            curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
            curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        }
        return null;
		}else {
			curRow.getCell("taxRate").getStyleAttributes().setLocked(false);
			curRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			
			// Each call builds a new combo and installs it as the editor of this one cell only.
			// The policy choices therefore differ per row according to its classification code.
			KDComboBox comboPreferentialPolicies = new KDComboBox();
			if (policiesListener == null) {
				policiesListener = new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						try {
							MakeInvoiceEditUI.this.policiesChanged(e);
						} catch (Exception e1) {
							MakeInvoiceEditUI.this.handUIException(e1);
						}
					}
				};
			}
			comboPreferentialPolicies.putClientProperty("jump","false");
			Set<PreferentialPoliciesEnum> policiesSet = TCCUtil.getPreferentialPoliciesByTCC(vatSpecialManagement);
			comboPreferentialPolicies.addItems(policiesSet.toArray());
				
			// For zero-rate NoTaxation codes, the rate is forced to zero and all three cells are
			// locked. The Null policy is not added, so the list holds only what
			// getPreferentialPoliciesByTCC returned.
			if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement) && BigDecimal.ZERO.equals(tccInfo.getTaxRate())){
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
				curRow.getCell("taxRate").setValue(BigDecimal.ZERO);
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
			}else {
				//如果没有不含就添加
				List items = new ArrayList();
				// The combo items are copied to a list to test for Null, so that "no policy" is
				// always offered exactly once, at the end of the list.
				for(int i=0;i<comboPreferentialPolicies.getItemCount(); i++) {
					items.add(comboPreferentialPolicies.getItemAt(i));
				}
				if(!items.contains(PreferentialPoliciesEnum.Null))
					comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
				
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			}
			
			// The listener is attached only after the items are filled, so building the list does
			// not call policiesChanged. One listener instance is shared by every combo this method
			// creates.
			comboPreferentialPolicies.addItemListener(policiesListener);
			
			curRow.getCell("PreferentialPolicies").setEditor(new KDTDefaultCellEditor(comboPreferentialPolicies));

			// System bills end with the rate and both preferential cells locked, whatever was set
			// above.
			if (isSystemBill()) {
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			}
			return comboPreferentialPolicies;
		}
	}

	/**
     * 设置是否优惠复选框编辑器
     */
    private void initHasPreferential(){
    	KDCheckBox check = new KDCheckBox();
		hasPreferentialListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
		        try {
		        	// A state change of 1 is ItemEvent.SELECTED, so true means the box was just
		        	// checked.
		        	MakeInvoiceEditUI.this.hasPreferentialChanged(e.getStateChange() == 1);
		        }
		        catch (Exception e1) {
		            MakeInvoiceEditUI.this.handUIException(e1);
		        }
			}
		};
		check.addItemListener(hasPreferentialListener);
		kdtEntries.getColumn("hasPreferential").setEditor(new KDTDefaultCellEditor(check));
    }

}
