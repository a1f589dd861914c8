/*
 * Value object for an invoice-base record. Its two status setters accept null.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class InvoiceBaseInfo extends AbstractInvoiceBaseInfo implements Serializable 
{
    public InvoiceBaseInfo()
    {
        super();
    }
    protected InvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
    
    /**
     * A null status is written straight to the expendStatus field instead of being passed to the
     * parent setter.
     */
    public void setExpendStatus(com.dornemex.eas.tm.common.invoicePool.TMExpendStatus item) {
    	if(item==null){
            setString("expendStatus", null);
        }else{
            super.setExpendStatus(item);
        }
    }
    
    /**
     * Same null handling, applied to the checkStatus field.
     */
    public void setCheckStatus(com.dornemex.eas.tm.common.invoicePool.TMCheckStatus item){
    	 if(item==null){
             setString("checkStatus", null);
         }else{
             super.setCheckStatus(item);
         }
    }
}
