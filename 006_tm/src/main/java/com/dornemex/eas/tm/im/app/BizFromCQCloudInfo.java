/*
 * Holds four strings, set through the four-argument constructor or the setters and read back by
 * the getters; toString joins them in braces. The values live in plain private fields, not in
 * anything inherited from PropertyContainer.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.util.PropertyContainer;

import java.io.Serializable;

/** Result of one invoice sent from the purchase cloud: error code and message, invoice code and number. */
public class BizFromCQCloudInfo extends PropertyContainer implements Serializable {
    private String errorCode;
    private String errorMsg;
    private String invoiceCode;
    private String invoiceNo;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public BizFromCQCloudInfo() {
        super();
    }

    /**
     * Stores the arguments as given, with no checks, so null or empty strings are kept.
     */
    public BizFromCQCloudInfo(String errorCode, String errorMsg, String invoiceCode, String invoiceNo) {
        super();
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.invoiceCode = invoiceCode;
        this.invoiceNo = invoiceNo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * For example, the constructor values 0, ok, A and 1 give {errorCode=0, errorMsg=ok,
     * invoiceCode=A, invoiceNo=1}, and a null field prints as null.
     */
    public String toString() {
        return "{errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", invoiceCode=" + invoiceCode + ", invoiceNo=" + invoiceNo + "}";
    }
}
