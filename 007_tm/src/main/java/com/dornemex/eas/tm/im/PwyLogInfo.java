/*
 * A serializable log record for a call to a Pwy service, holding the posted data, URL, reply,
 * invoice details and a status, plus three static helpers. createPwyLog builds a new entry with
 * its own ID, an initial remark, the TO_BE_CONFIRM status and timestamps. getSelector asks for all
 * of the log's own fields plus the linked invoice's id and number. toString prints that invoice
 * number, so a log loaded with this selector shows it.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;
import java.util.Calendar;

public class PwyLogInfo extends AbstractPwyLogInfo implements Serializable 
{
	public PwyLogInfo()
	{
        super();
    }
	protected PwyLogInfo(String pkField)
	{
        super(pkField);
    }
    
    /**
     * 创建日志对象
     * @param type 代码 PwyServiceType
     * @param postdata 请求报文
     * @param url 请求的URL
     * @return 日志对象
     */
    public static PwyLogInfo createPwyLog(String type, String postdata, String url) {
    	PwyLogInfo pwyLog = new PwyLogInfo();
    	
    	// The ID is generated with the same BOSObjectType key that PwyLogFactory uses, so the new
    	// log belongs to that object type.
    	pwyLog.setId(BOSUuid.create("99911CB9"));
    	// type is a PwyServiceType code string, and getEnum turns it into the matching enum
    	// constant.
    	pwyLog.setType(PwyServiceType.getEnum(type));
    	pwyLog.setPostdata(postdata);
    	pwyLog.setUrl(url);
    	pwyLog.setRemark("初始化");
    	// Every new log starts as TO_BE_CONFIRM, matching the initialisation remark set just
    	// above.
    	pwyLog.setStatus(PwyLogStatus.TO_BE_CONFIRM);
    	// Two separate Calendar calls fill create and update time, so the two Date objects can
    	// differ by the moment between the calls.
    	pwyLog.setCreateTime(Calendar.getInstance().getTime());
    	pwyLog.setUpdateTime(Calendar.getInstance().getTime());
    	
    	return pwyLog;
    }
    
    public static SelectorItemCollection getSelector(){
    	SelectorItemCollection sic = new SelectorItemCollection();
    	// "*" selects the log's own fields; the dotted invoice paths also load the linked
    	// invoice's id and number, which toString prints.
    	sic.add("*");
    	sic.add("invoice.id");
    	sic.add("invoice.number");
    	return sic;
    }
    
    /**
     * PwyLogInfo对象输出toString
     * @param pwyLog
     * @return
     */
    public static String toString(PwyLogInfo pwyLog) {
    	StringBuffer sb = new StringBuffer();
    	sb.append("[");
    	sb.append("报文类型=").append(pwyLog.getType().getAlias()).append(", ");
    	sb.append("请求报文=").append(pwyLog.getPostdata()).append(", ");
    	sb.append("请求链接=").append(pwyLog.getUrl()).append(", ");
    	// A log with no invoice prints the text null here instead of dereferencing it; all other
    	// fields are appended exactly as their getters return them.
    	sb.append("开票单编码=").append(pwyLog.getInvoice() == null ? "null":pwyLog.getInvoice().getNumber()).append(", ");
    	sb.append("返回报文=").append(pwyLog.getRetInfo()).append(", ");
    	sb.append("描述=").append(pwyLog.getRemark()).append(", ");
    	sb.append("发票号码=").append(pwyLog.getInvoiceNo()).append(", ");
    	sb.append("发票代码=").append(pwyLog.getInvoiceCode()).append(", ");
    	sb.append("发票日期=").append(pwyLog.getInvoiceDate()).append(", ");
    	sb.append("请求流水号=").append(pwyLog.getInvoiceSn()).append(", ");
    	sb.append("状态=").append(pwyLog.getStatus().getAlias());
    	sb.append("]");
    	
    	return sb.toString();
    }
}
