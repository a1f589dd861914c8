/*
 * Extends InvoiceBaseInfo with four text properties: a tax-paid proof, the issuing tax authority,
 * and the buyer's name and tax number. Each is read and written under one named key through the
 * inherited getString and setString.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPurchaseInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractPurchaseInvoiceInfo()
    {
        this("id");
    }
    /**
     * Unlike the plane invoice, this creates no child collection; only the key field name reaches
     * the base class.
     */
    protected AbstractPurchaseInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取完税凭证号字段(taxPaidProofNo)的值
     */
    public String getTaxPaidProofNo()
    {
        return getString("taxPaidProofNo");
    }
    /**
     * 设置完税凭证号字段(taxPaidProofNo)的值
     */
    public void setTaxPaidProofNo(String item)
    {
        setString("taxPaidProofNo", item);
    }
    /**
     * 获取填发税务机关名称字段(taxAuthorityName)的值
     */
    public String getTaxAuthorityName()
    {
        return getString("taxAuthorityName");
    }
    /**
     * 设置填发税务机关名称字段(taxAuthorityName)的值
     */
    public void setTaxAuthorityName(String item)
    {
        setString("taxAuthorityName", item);
    }
    /**
     * 获取买方名称字段(buyerName)的值
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    /**
     * 设置买方名称字段(buyerName)的值
     */
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * 获取买方纳税人识别号字段(buyerTaxNo)的值
     */
    public String getBuyerTaxNo()
    {
        // Buyer name and tax number are separate keys with no format or consistency check here.
        return getString("buyerTaxNo");
    }
    /**
     * 设置买方纳税人识别号字段(buyerTaxNo)的值
     */
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on each call.
        return new BOSObjectType("F1E5C7E7");
    }
}
