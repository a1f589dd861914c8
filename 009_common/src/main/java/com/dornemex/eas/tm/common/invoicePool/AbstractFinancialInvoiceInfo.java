/*
 * Adds the fields of a 财政发票 (fiscal invoice) to the shared invoice fields inherited from
 * InvoiceBaseInfo. These fields are the invoicing party, the payer, the business code, the people
 * involved and the related-invoice references. Each accessor pair reads and writes one string
 * entry in the inherited keyed storage, under the property name given in its literal. No value is
 * validated or derived here, so whatever a setter receives is what the matching getter later
 * returns.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * Fields that every invoice kind shares, such as company, invoice code and invoice number, come
 * from InvoiceBaseInfo, so only fields specific to fiscal invoices are declared here.
 */
public class AbstractFinancialInvoiceInfo extends InvoiceBaseInfo implements Serializable 
{
    public AbstractFinancialInvoiceInfo()
    {
        // The no-argument constructor passes "id" as the primary-key field name to the protected
        // constructor, which subclasses can call with a different key name.
        this("id");
    }
    protected AbstractFinancialInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 财政发票 's 开票方编码 property 
     */
    public String getInvoicingPartyCode()
    {
        return getString("invoicingPartyCode");
    }
    public void setInvoicingPartyCode(String item)
    {
        setString("invoicingPartyCode", item);
    }
    /**
     * Object: 财政发票 's 开票方名称 property 
     */
    public String getInvoicingPartyName()
    {
        return getString("invoicingPartyName");
    }
    public void setInvoicingPartyName(String item)
    {
        setString("invoicingPartyName", item);
    }
    /**
     * Object: 财政发票 's 交款方编码 property 
     */
    public String getPayerPartyCode()
    {
        return getString("payerPartyCode");
    }
    public void setPayerPartyCode(String item)
    {
        setString("payerPartyCode", item);
    }
    /**
     * Object: 财政发票 's 业务编码 property 
     */
    public String getBizCode()
    {
        return getString("bizCode");
    }
    public void setBizCode(String item)
    {
        setString("bizCode", item);
    }
    /**
     * Object: 财政发票 's 经办人工号 property 
     */
    public String getHandlingPerson()
    {
        return getString("handlingPerson");
    }
    public void setHandlingPerson(String item)
    {
        setString("handlingPerson", item);
    }
    /**
     * Object: 财政发票 's 对账人工号 property 
     */
    public String getChecker()
    {
        return getString("checker");
    }
    public void setChecker(String item)
    {
        setString("checker", item);
    }
    /**
     * Object: 财政发票 's 关联发票代码 property 
     */
    public String getRelatedInvoiceCode()
    {
        return getString("relatedInvoiceCode");
    }
    public void setRelatedInvoiceCode(String item)
    {
        setString("relatedInvoiceCode", item);
    }
    /**
     * Object: 财政发票 's 关联发票号码 property 
     */
    public String getRelatedInvoiceNo()
    {
        return getString("relatedInvoiceNo");
    }
    public void setRelatedInvoiceNo(String item)
    {
        setString("relatedInvoiceNo", item);
    }
	/**
	 * The payer name is stored under "payerPartyName", which is separate from "payerPartyCode".
	 * Setting one of them leaves the other unchanged.
	 */
	public String getPayerPartyName() {
		return getString("payerPartyName");
	}
	public void setPayerPartyName(String item) {
        setString("payerPartyName", item);
	}
    /**
     * Returns a new BOSObjectType built from a fixed type string on each call. This string must
     * differ from the strings of the sibling invoice classes, because it is what marks an object
     * as a fiscal invoice.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DD9EBCC9");
    }
}
