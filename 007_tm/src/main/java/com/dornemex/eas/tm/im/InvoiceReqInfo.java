package com.dornemex.eas.tm.im;

import com.dornemex.eas.tm.im.app.plugin.InvoicePluginService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Request data passed with the plugin service. Because the class is Serializable, every non-null
 * field must also hold a serializable object, or serialization fails. This includes pluginService,
 * each BillReqInfo and otherParams.
 */
public class InvoiceReqInfo implements Serializable {
    private String id;
	//查询标识符
	private String sn;
	//手机号  
	private String phone;
	//确认输出文件 
    private boolean isPrint;
    //来源系统
    private String srcSystem;
    //来源票据合并规则
    private String srcCombinRuleID;
    //目标票据合并规则
    private String destCombinRuleID;
    //是否是进项发票
    private boolean isInTax;
    //bostype
    private String bosType;
    //invoiceType
    private String invoiceType;
    private boolean isReq;	//false-受理 true-请求
    //业务实现接口实例
    private InvoicePluginService pluginService;
    //来源单据.可以有多种类型单据
    private List<BillReqInfo> bills;
    /**
     * 附加参数
     */
    private Map otherParams;

    /**
     * @return 查询标识符
     */
	public String getSn() {
		return sn;
	}

	/**
	 * @param 查询标识符
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

    /**
     * @return 手机号
     */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone 手机号
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

    /**
     * @return 确认输出文件
     */
	public boolean isPrint() {
		return isPrint;
	}

	/**
	 * @param 确认输出文件
	 */
	public void setPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}

	/**
	 * @return 来源单据.可以有多种类型单据
	 */
	public List<BillReqInfo> getBills() {
		// The list is created on first read, so this never returns null, even after
		// setBills(null). Callers can add bills to the returned list directly.
		if(bills == null){
			bills = new ArrayList<BillReqInfo>();
		}
		return bills;
	}

	/**
	 * @param bills 来源单据.可以有多种类型单据
	 */
	public void setBills(List<BillReqInfo> bills) {
		// Stores the caller's list itself, so later changes to that list show up in this request.
		this.bills = bills;
	}

	/**
	 * @return 来源系统
	 */
	public String getSrcSystem() {
		return srcSystem;
	}

	/**
	 * @param srcSystem 来源系统
	 */
	public void setSrcSystem(String srcSystem) {
		this.srcSystem = srcSystem;
	}

	/**
	 * @return 来源票据合并规则
	 */
	public String getSrcCombinRuleID() {
		return srcCombinRuleID;
	}

	/**
	 * @param srcCombinRuleID 来源票据合并规则
	 */
	public void setSrcCombinRuleID(String srcCombinRuleID) {
		this.srcCombinRuleID = srcCombinRuleID;
	}

	/**
	 * @return 目标票据合并规则
	 */
	public String getDestCombinRuleID() {
		return destCombinRuleID;
	}

	/**
	 * @param destCombinRuleID 目标票据合并规则
	 */
	public void setDestCombinRuleID(String destCombinRuleID) {
		this.destCombinRuleID = destCombinRuleID;
	}

	/**
	 * @return bostype
	 */
	public String getBosType() {
		return bosType;
	}

	/**
	 * @param bosType bostype
	 */
	public void setBosType(String bosType) {
		this.bosType = bosType;
	}

	/**
	 * @return 是否是进项发票
	 */
	public boolean isInTax() {
		return isInTax;
	}

	/**
	 * @param 是否是进项发票
	 */
	public void setInTax(boolean isInTax) {
		this.isInTax = isInTax;
	}

	/**
	 * @return invoiceType
	 */
	public String getInvoiceType() {
		return invoiceType;
	}

	/**
	 * @param invoiceType invoiceType
	 */
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	/**
	 * @return false-受理 true-请求
	 */
	public boolean isReq() {
		return isReq;
	}

	/**
	 * @param isReq false-受理 true-请求
	 */
	public void setReq(boolean isReq) {
		this.isReq = isReq;
	}

	/**
	 * @return 业务实现接口实例
	 */
	public InvoicePluginService getPluginService() {
		return pluginService;
	}

	/**
	 * @param pluginService 业务实现接口实例
	 */
	public void setPluginService(InvoicePluginService pluginService) {
		this.pluginService = pluginService;
	}

	/**
	 * @return 附加参数
	 */
	public Map getOtherParams() {
		// Null until set, since there is no lazy creation. Callers must check before reading keys.
		return otherParams;
	}

	/**
	 * @param 附加参数
	 */
	public void setOtherParams(Map otherParams) {
		this.otherParams = otherParams;
	}

	public String getId()
	{
		return this.id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

}
