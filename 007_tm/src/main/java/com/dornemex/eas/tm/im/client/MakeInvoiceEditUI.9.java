package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);
    private static final String ENTRY_CHINESE = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ENTRY");
    /**
     * Quantity precision used when the row has no measure unit.
     */
    private static int QTY_PRECISION = 9;
    protected SpecificInformationEditUIHelper specInfoHelper = null;
    private Map<String, TaxClassificationCodeInfo> taxClassificationCodeCache = new HashMap<String, TaxClassificationCodeInfo>();
    
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = kdtEntries.getRow(rowIndex);
        String fieldName = kdtEntries.getColumnKey(colIndex);
        
        if ("entryName".equals(fieldName))
        {
            if (row.getCell("entryName").getValue() == null)
            {
                clearWhenCleared(rowIndex);
            }
        }
        
        if ("measureUnit".equals(fieldName))
        {
            // Precision comes first because it may round the quantity, and the recalculation below
            // must use the rounded value. Without a quantity there is nothing to recompute.
            updateUnitPrecision(row);
            updateMakeInvoiceUnit(row);
            if (row.getCell("quantity").getValue() != null)
            {
                entryCalculate(row, "quantity", null);
            }
        }
        if ("taxClassificationCode".equals(fieldName))
        {
            tccDataChanged(e);
            
        	String tccString = (String) row.getCell("taxClassificationCode").getValue();
            TaxClassificationCodeInfo tccInfo = null;
            String taxClassName = null;
            if (!StringUtils.isEmpty(tccString))
            {
                // Lookups are cached by merge code for the life of this UI. A code with no match
                // is stored as null and is queried again on the next edit.
                if (taxClassificationCodeCache.get(tccString) != null)
                {
                    tccInfo = taxClassificationCodeCache.get(tccString);
                }
                else
                {
                    // single quotes are doubled so the code cannot break out of the literal
                    tccInfo = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeInfo(" where mergeCode = '" + tccString.replace("'", "''") + "'");
                    taxClassificationCodeCache.put(tccString, tccInfo);
                }
            }
            if (tccInfo != null)
            {
                taxClassName = tccInfo.getSimpleName();
            }
            row.getCell("taxClassName").setValue(taxClassName);
        }
        if ("productName".equals(fieldName))
        {
            if (RowType.DISCOUNTED_ROW.equals(row.getCell("billRowType").getValue()))
            {
                // The row after a discounted row is given the same product name, so a discounted
                // row is expected to have a following row.
                kdtEntries.getRow(rowIndex + 1).getCell("productName").setValue(e.getValue());
            }
        }
        
        if ("taxRate".equals(fieldName))
        {
            Object value = e.getValue();
            if (value != null)
            {
                BigDecimal taxRate = (BigDecimal)value;
                // Accepted tax rates are in [0, 1), e.g. 0.13 passes while -0.01 and 1 are put
                // back to the old value. Because negatives are refused, 1 + rate is at least 1, so
                // the divisions in entryCalculate never divide by zero.
                if (taxRate.compareTo(BigDecimal.ZERO) < 0 || taxRate.compareTo(BigDecimal.ONE) >= 0)
                {
                    row.getCell("taxRate").setValue(e.getOldValue());
                    return;
                }
                
            }
        }
        
        // 校验冲抵单的含税不含税必须相反
        if (("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName) || "quantity".equals(fieldName))
                && row.getCell("deductAmt").getValue() != null)
        {
            BigDecimal fieldValue = getBigDecimal4Cell(row, fieldName);
            BigDecimal deductAmt = getBigDecimal4Cell(row, "deductAmt");
            // Sign rule against the deduct amount: a nonzero deductAmt requires the edited value
            // to have the same sign, e.g. deductAmt -5 with priceTax 100 is rejected. With
            // deductAmt zero, a blue invoice rejects negatives and a red invoice rejects
            // positives; zero itself always passes. An empty edited cell counts as zero.
            if (
                    (BigDecimal.ZERO.compareTo(deductAmt) != 0 && (deductAmt.signum() != fieldValue.signum()))
                    || (BigDecimal.ZERO.compareTo(deductAmt) == 0 && BigDecimal.ZERO.compareTo(fieldValue) > 0 && !editData.isIsRedVoice())
                    || (BigDecimal.ZERO.compareTo(deductAmt) == 0 && BigDecimal.ZERO.compareTo(fieldValue) < 0 && editData.isIsRedVoice())
                    )
            {
                // The rejected edit is rolled back and the return skips entryCalculate, so no
                // totals are recomputed from the bad value.
                row.getCell(fieldName).setValue(e.getOldValue());
                String fieldAlias = "";
                if ("priceTax".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_PRICETAX", IMUtils.getLocale());
                }
                else if ("noTaxAmt".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_NOTAXAMT", IMUtils.getLocale());
                }
                else if ("quantity".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_QTY", IMUtils.getLocale());
                }
                
                showInvalidMsg(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "notReverseDeductAmt", IMUtils.getLocale(), new Object[] { fieldAlias }));
                return;
            }
            
        }
        
        entryCalculate(row, fieldName, e);
    }
    
    /**
     * Validates and recomputes one row after fieldName changed, then refreshes the footer totals.
     * e is passed on to the algorithm unchanged.
     */
    private void entryCalculate(IRow row, String fieldName, KDTEditEvent e)
    {
        int rowSeq = row.getRowIndex() + 1;
        // 根据单据的来源做不同的校验
        if ((editData.getSrcSystem().equals(InvoiceSrcSystem.REDINVOICE) || (editData.getCopyBillId() != null && editData.isIsRedVoice()))
                && ("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName) || "quantity".equals(fieldName)))
        {
            BigDecimal value = getBigDecimal4Cell(row, fieldName);
            if (value.signum() != -1)
            {
                row.getCell(fieldName).setValue(e.getOldValue());
                
                String fieldAlias = "";
                if ("priceTax".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_PRICETAX", IMUtils.getLocale());
                }
                else if ("noTaxAmt".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_NOTAXAMT", IMUtils.getLocale());
                }
                else if ("quantity".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_QTY", IMUtils.getLocale());
                }
                MsgBox.showInfo(ENTRY_CHINESE + ":" + IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedBillOnlyNegative", IMUtils.getLocale(), new Object[] { fieldAlias }));
                return;
            }
        }
        
        // The quantity's sign is made to follow whichever amount drives the row (priceTax when
        // tax-inclusive, otherwise noTaxAmt), e.g. quantity 5 with priceTax -200 becomes -5. The
        // magnitude is kept.
        if (row.getCell("quantity").getValue() != null && ("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName)))
        {
            BigDecimal qty = getBigDecimal4Cell(row, "quantity");
            if (chkIsContainTax.isSelected())
            {
                if (getBigDecimal4Cell(row, "priceTax").signum() == -1)
                {
                    qty = qty.abs().negate();
                }
                else
                {
                    qty = qty.abs();
                }
            }
            else
            {
                if (getBigDecimal4Cell(row, "noTaxAmt").signum() == -1)
                {
                    qty = qty.abs().negate();
                }
                else
                {
                    qty = qty.abs();
                }
            }
            
            row.getCell("quantity").setValue(qty);
        }
        
        if ("quantity".equals(fieldName) || "price".equals(fieldName) || "noTaxPrice".equals(fieldName))
        {
            if (chkIsContainTax.isSelected())
            {
                // 含税价不为空时才计算不含税价，为空时同时清空不含税价
                if (row.getCell("price").getValue() != null)
                {
                    // Tax-inclusive mode derives the net price at scale 10, e.g. price 113 and
                    // rate 0.13 give 113 / 1.13 = 100.0000000000.
                    row.getCell("noTaxPrice").setValue(getBigDecimal4Cell(row, "price").divide((getBigDecimal4Cell(row, "taxRate").add(BigDecimal.ONE)), 10, BigDecimal.ROUND_HALF_UP));
                }
                else
                {
                    row.getCell("noTaxPrice").setValue(null);
                    return;
                }
            }
            else
            {
                if (row.getCell("noTaxPrice").getValue() != null)
                {
                    // Net-price mode derives the gross price the other way, e.g. 100 * 1.13 =
                    // 113.0000000000; an empty rate counts as zero, so both prices become equal.
                    row.getCell("price").setValue(getBigDecimal4Cell(row, "noTaxPrice").multiply((getBigDecimal4Cell(row, "taxRate").add(BigDecimal.ONE))).setScale(10, BigDecimal.ROUND_HALF_UP));
                }
                else
                {
                    row.getCell("price").setValue(null);
                    return;
                }
            }
            
            // A price change with no quantity only fills in the paired price; the row amounts are
            // computed once a quantity exists.
            if (row.getCell("quantity").getValue() == null)
            {
                return;
            }
        }
        
        // The diff-tax checkbox selects the variant of the algorithm that works with the deduct
        // amount.
        if (!chkIsDiffTax.isSelected())
        {
            MakeInvoiceAlgorithmUtil.entryCaculate(this, editData, e, row, fieldName);
        }
        else
        {
            MakeInvoiceAlgorithmUtil.entryCaculateWithDeductAmt(this, editData, e, row, fieldName);
        }
        calFoot();
    }
    
    /**
     * An empty numeric cell is read as zero, so callers never receive null.
     */
    private BigDecimal getBigDecimal4Cell(IRow row, String column)
    {
        BigDecimal value = (BigDecimal) row.getCell(column).getValue();
        return value == null ? BigDecimal.ZERO : value;
    }
    
    /**
     * Only for bills that are neither system bills nor linked to a red bill: quantity, redQty and
     * unRedQty take the unit's precision, or QTY_PRECISION when no unit is selected.
     */
    private void updateUnitPrecision(IRow row)
    {
        if (!isSystemBill() && StringUtils.isEmpty(editData.getRedBillId()))
        {
            String[] qtyColumns = new String[] { "quantity", "redQty", "unRedQty" };
            int qtyPrecision = QTY_PRECISION;
            Object value = row.getCell("measureUnit").getValue();
            if (value != null && value instanceof MeasureUnitInfo)
            {
                MeasureUnitInfo unitInfo = (MeasureUnitInfo) value;
                qtyPrecision = unitInfo.getQtyPrecision();
                String fmt = PrecisionUtil.getFormatString(qtyPrecision);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).getStyleAttributes().setNumberFormat(fmt);
                }
                KDFormattedTextField qty = new KDFormattedTextField();
                qty.setDataType(1);
                qty.setPrecision(qtyPrecision);
                qty.setSupportedEmpty(true);
                qty.setRemoveingZeroInDispaly(false);
                qty.setHorizontalAlignment(4);
                KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).setEditor(qtyEditor);
                }
            }
            else
            {
                KDFormattedTextField qty = new KDFormattedTextField();
                qty.setDataType(1);
                qty.setPrecision(qtyPrecision);
                qty.setSupportedEmpty(true);
                qty.setRemoveingZeroInDispaly(false);
                qty.setHorizontalAlignment(4);
                KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).setEditor(qtyEditor);
                    row.getCell(qtyColumns[i]).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(qtyPrecision));
                }
            }
            
            BigDecimal qtyValue = null;
            for (int i = 0, j = qtyColumns.length; i < j; i++)
            {
                if (row.getCell(qtyColumns[i]).getValue() != null)
                {
                    // Existing values are re-rounded half-up to the new precision, e.g. 1.235 with
                    // a unit precision of 2 becomes 1.24.
                    qtyValue = new BigDecimal(row.getCell(qtyColumns[i]).getValue().toString());
                    row.getCell(qtyColumns[i]).setValue(qtyValue.setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }
    
    private void updateMakeInvoiceUnit(IRow row)
    {
        Object obj = row.getCell("measureUnit").getValue();
        // The printed unit follows the unit's name and is cleared when the unit is cleared. A
        // value that is not a MeasureUnitInfo leaves it unchanged.
        if (obj != null && obj instanceof MeasureUnitInfo)
        {
            MeasureUnitInfo unitInfo = (MeasureUnitInfo) obj;
            row.getCell("makeInvoiceUnit").setValue(unitInfo.getName());
        }
        if (obj == null)
        {
            row.getCell("makeInvoiceUnit").setValue(null);
        }
    }
    
    /**
     * Rebuilds the receiving-company prompt filter from the current invoice type, account type,
     * selected customer or supplier and company. Each call starts from a fresh filter, so earlier
     * conditions do not accumulate.
     */
    private void initReceiveCompanyF7()
    {
        Object type = comboInvoiceType.getSelectedItem();
        CurrentAccountType asstActType = (CurrentAccountType)kdComAsstActType.getSelectedItem();
        
        EntityViewInfo entityViewInfo = prmtReceiveCompany.getEntityViewInfo();
        if (entityViewInfo == null)
        {
            entityViewInfo = new EntityViewInfo();
        }
        FilterInfo filter = new FilterInfo();
        Object curr = null;

        if (CurrentAccountType.CUSTOMER.equals(asstActType))
        {
            curr = prmtCurrAcctCustomer.getValue();
            // The account type is matched as "1" for customers and "2" for suppliers.
            filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "1", CompareType.EQUALS));
        }
        else if (CurrentAccountType.SUPPLIER.equals(asstActType))
        {
            curr = prmtCurrAcctSupplier.getValue();
            filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "2", CompareType.EQUALS));
        }

        if (curr != null)
        {
            if (curr instanceof CustomerInfo)
            {
                DataBaseInfo dataBaseInfo = (DataBaseInfo) curr;
                filter.getFilterItems().add(new FilterItemInfo("customer.number", dataBaseInfo.getNumber()));
            }
            else if (curr instanceof SupplierInfo)
            {
                DataBaseInfo dataBaseInfo = (DataBaseInfo) curr;
                filter.getFilterItems().add(new FilterItemInfo("supplier.number", dataBaseInfo.getNumber()));
            }
        }
        
        if (type != null && type instanceof PayInvoiceTypeEnum)
        {
            PayInvoiceTypeEnum typeInfo = (PayInvoiceTypeEnum) type;
            filter.getFilterItems().add(new FilterItemInfo("invoiceType", typeInfo.getValue()));
        }
        filter.getFilterItems().add(new FilterItemInfo("parent.status", "0"));
        
        // 开票方信息维护了公司，收票方公司应必须为开票方的公司，没有维护公司的默认能用
        CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
        if (companyInfo != null)
        {
            FilterInfo companyFilter = new FilterInfo();
            companyFilter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId().toString(), CompareType.EQUALS));
            companyFilter.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.EMPTY));
            // Rows qualify when their company is the invoicing company or has no company; this
            // pair is ANDed onto the main filter.
            companyFilter.setMaskString("#0 or #1");
            try
            {
                filter.mergeFilter(companyFilter, "AND");
            }
            catch (BOSException e)
            {
                logger.error(e.getMessage(), e);
                // A failed merge is logged and the UI action is aborted, leaving the prompt filter
                // as it was.
                handUIExceptionAndAbort(e);
            }
        }
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("invoiceType"));
        sic.add(new SelectorItemInfo("customer.number"));
        sic.add(new SelectorItemInfo("customer.name"));
        sic.add(new SelectorItemInfo("customer.id"));
        sic.add(new SelectorItemInfo("supplier.number"));
        sic.add(new SelectorItemInfo("supplier.name"));
        sic.add(new SelectorItemInfo("supplier.id"));
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("company.name"));
        sic.add(new SelectorItemInfo("parent.status"));
        sic.add(new SelectorItemInfo("parent.number"));
        sic.add(new SelectorItemInfo("parent.name"));
        sic.add(new SelectorItemInfo("parent.recCompanyName"));
        sic.add(new SelectorItemInfo("parent.TaxNumber"));
        sic.add(new SelectorItemInfo("parent.addressTel"));
        sic.add(new SelectorItemInfo("parent.bankAccount"));   
        sic.add(new SelectorItemInfo("parent.currentAccountType"));   
        entityViewInfo.setFilter(filter);
        
        prmtReceiveCompany.setEntityViewInfo(entityViewInfo);
        prmtReceiveCompany.setSelectorCollection(sic);
        prmtReceiveCompany.getQueryAgent().resetRuntimeEntityView();
    }
    
    /**
     * Both prompts share one view; when no customer is selected only the mailType and status
     * conditions apply.
     */
    private void initDisInvoicerF7()
    {
        Object curr = prmtCurrAcctCustomer.getValue();
        EntityViewInfo entityViewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        
        if (curr != null && curr instanceof CustomerInfo)
        {
            CustomerInfo customerInfo = (CustomerInfo) curr;
            filter.getFilterItems().add(new FilterItemInfo("customer.id", customerInfo.getId().toString()));
        }
        filter.getFilterItems().add(new FilterItemInfo("parent.mailType", "1"));
        filter.getFilterItems().add(new FilterItemInfo("parent.status", "2"));
      
        entityViewInfo.setFilter(filter);
        prmtDisInvoicer.setEntityViewInfo(entityViewInfo);
        prmtRecBillComName.setEntityViewInfo(entityViewInfo);
    }
    
    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        // Rows without a product name are dropped first, so a table holding only blank rows counts
        // as having no entries.
        IMUtils.removeNullRow(kdtEntries, new String[] { "productName" });
        
        // 不允许分录行为空
        if (kdtEntries.getRowCount() == 0)
        {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NOENTRY"));
            return;
        }
        checkRequiredFields();
        // 参数检查
        if (isCheckSpecInfoRequired())
        {
           // An empty message means every required specific-information field is filled.
           String message = specInfoHelper.checkRequiredFields();
           if (message.length() > 0)
           {
               MsgBox.showWarning(message);
               return;
           }           
        }
        
        try
        {
            // Defaults filled in before the base submit: the org ID comes from the company, a new
            // bill gets its ID here, and the account type falls back to customer.
            if (editData.getMakeInvoiceOrgID() == null)
            {
                editData.setMakeInvoiceOrgID(editData.getCompany().getId().toString());
            }
            if (editData.getId() == null)
            {
                editData.setId(BOSUuid.create(editData.getBOSType()));
            }
            if (editData.getCurrentAccountType() == null)
            {
                editData.setCurrentAccountType(CurrentAccountType.CUSTOMER);
            }
            super.actionSubmit_actionPerformed(e);
        }
        catch (Exception ex)
        {
            handleException(ex);
        }
    }
    
}
