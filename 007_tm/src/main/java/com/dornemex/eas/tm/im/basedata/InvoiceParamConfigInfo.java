/*
 * Concrete value object for the invoice parameter configuration; its fields live in
 * AbstractInvoiceParamConfigInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;
import java.util.List;

public class InvoiceParamConfigInfo extends AbstractInvoiceParamConfigInfo implements Serializable 
{
    public InvoiceParamConfigInfo()
    {
        super();
    }
    protected InvoiceParamConfigInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Seeds defaults: reverse calculation on, specs from product code, unit from source bill,
     * over-limit split on tax-exclusive price, quantity split precision 1.
     */
    public InvoiceParamConfigInfo(List<String> properties)
    {
        super();
        setIsReverseCal(true);
        setSpecsCarryType(SpecsCarryTypeEnum.ProductCode);
        setMeasureUnitCarryType(MeasureUnitCarryTypeEnum.SourceBill);
        setOverLimitAmtSplitType(OverLimitAmtSplitTypeEnum.PriceExcludingTax);
        setQuantitySplitPrecision(1);
    }
}
