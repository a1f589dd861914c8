/*
 * Holds one express-shipment request: a type, the express bill number, courier, mailing date and
 * three invoice sets that add fills together. getFilterInfo turns the type into a query filter.
 * FILLEXPNUM matches invoices by the code and number sets, DELEXP matches a single express bill
 * number, and any other type gives an empty filter. Call add for every invoice before building the
 * filter.
 */
package com.dornemex.eas.tm.im.ws.msg.resq;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 描述:快递信息
 */
public class ExpressInfo implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -3247994059144973446L;

    //填写快递单号
    public static final String FILLEXPNUM = "FILLEXPNUM";
    //删除快递单
    public static final String DELEXP = "DELEXP";

    //类型
    private String type;

    //快递号
    private String expressBillNum;

    //快递公司
    private String expressCompany;

    //邮寄时间
    private Date mailDate;

    //发票代码_发票号码集合
    private Set<String> invoiceNums = new HashSet<String>();

    //发票号码集合
    private Set<String> invoiceNumbers = new HashSet<String>();

    //发票代码集合
    private Set<String> invoiceCodes = new HashSet<String>();

    //按类型构造过滤条件
    public FilterInfo getFilterInfo(){
        FilterInfo filter = new FilterInfo();
        // The constant is on the left, so a null type fails both checks and yields an empty filter
        // instead of throwing.
        if (FILLEXPNUM.equals(type)){
            // The codes and the numbers go in as two separate INCLUDE items, each matched against
            // its whole set; the paired keys in invoiceNums are not used here.
            filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",getInvoiceCodes(), CompareType.INCLUDE));
            filter.getFilterItems().add(new FilterItemInfo("invoiceNo", getInvoiceNumbers(), CompareType.INCLUDE));
        }
        else if (DELEXP.equals(type)){
            // An EQUALS item on the bill number; a null bill number is passed through as it is.
            filter.getFilterItems().add(new FilterItemInfo("expressBillNum", getExpressBillNum(), CompareType.EQUALS));
        }
        return filter;
    }

    /**
     * 描述：添加参数
     *
     * @param invoiceNum
     * @param invoiceNo
     */
    public void add(String invoiceNum, String invoiceNo){
        // Stores the pair as one key, e.g. add("044001", "123") stores "044001_123"; the sets drop
        // duplicates, so repeating a pair changes nothing.
        invoiceNums.add(invoiceNum + "_" + invoiceNo);
        invoiceCodes.add(invoiceNum);
        invoiceNumbers.add(invoiceNo);
    }


    public String getExpressBillNum() {
        return expressBillNum;
    }

    public void setExpressBillNum(String expressBillNum) {
        this.expressBillNum = expressBillNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public Date getMailDate() {
        return mailDate;
    }

    public void setMailDate(Date mailDate) {
        this.mailDate = mailDate;
    }

    public Set<String> getInvoiceNums() {
        return invoiceNums;
    }

    /**
     * Replaces the live set; passing null here makes a later add throw NullPointerException.
     */
    public void setInvoiceNums(Set<String> invoiceNums) {
        this.invoiceNums = invoiceNums;
    }

    public Set<String> getInvoiceNumbers() {
        return invoiceNumbers;
    }

    public void setInvoiceNumbers(Set<String> invoiceNumbers) {
        this.invoiceNumbers = invoiceNumbers;
    }

    public Set<String> getInvoiceCodes() {
        return invoiceCodes;
    }

    public void setInvoiceCodes(Set<String> invoiceCodes) {
        this.invoiceCodes = invoiceCodes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
