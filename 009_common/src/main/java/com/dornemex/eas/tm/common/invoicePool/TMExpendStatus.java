/*
 * Lists the states of an expense document as ten instances whose value strings run from "1" (not
 * reimbursed) to "80" (closed), with gaps between them. The static methods pass this class to the
 * inherited helpers, so callers can turn a stored value back into an instance or walk every state.
 * Because the values are sparse, arithmetic on them does not step to a neighbouring state: "30"
 * plus one gives "31", which no constant here carries.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 费用单据状态
 */
public class TMExpendStatus extends StringEnum {

	/**
	 * 未报销 - 值：1
	 */
	public final static String UNREIMBURSED_VALUE = "1";
	
	/**
	 * 已打包 - 值：2
	 */
	public final static String PACKAGED_VALUE = "2";
	
	/**
	 * 已提交 - 值：25
	 */
	public final static String SUBMITTED_VALUE = "25";
	
	/**
	 * 废弃 - 值：27
	 */
	public final static String OBSOLETE_VALUE = "27";
	
	/**
	 * 审批中 - 值：30
	 */
	public final static String APPROVAL_VALUE = "30";
	
	/**
	 * 审批失败 - 值：40
	 */
	public final static String APPROVAL_FAILED_VALUE = "40";
	
	/**
	 * 审批成功 - 值：60
	 */
	public final static String APPROVAL_SUCCESS_VALUE = "60";
	
	/**
	 * 等待付款 - 值：65
	 */
	public final static String WAITING_PAYMENT_VALUE = "65";
	
	/**
	 * 已付款 - 值：70
	 */
	public final static String PAYMENT_VALUE = "70";
	
	/**
	 * 已结束 - 值：80
	 */
	public final static String CLOSED_VALUE = "80";
	
	/**
	 * 未报销 - 值：1
	 */
	public final static TMExpendStatus UNREIMBURSED = new TMExpendStatus("UNREIMBURSED", UNREIMBURSED_VALUE);
	
	/**
	 * 已打包 - 值：2
	 */
	public final static TMExpendStatus PACKAGED = new TMExpendStatus("PACKAGED", PACKAGED_VALUE);
	
	/**
	 * 已提交 - 值：25
	 */
	public final static TMExpendStatus SUBMITTED = new TMExpendStatus("SUBMITTED", SUBMITTED_VALUE);
	
	/**
	 * 废弃 - 值：27
	 */
	public final static TMExpendStatus OBSOLETE = new TMExpendStatus("OBSOLETE", OBSOLETE_VALUE);
	
	/**
	 * 审批中 - 值：30
	 */
	public final static TMExpendStatus APPROVAL = new TMExpendStatus("APPROVAL", APPROVAL_VALUE);
	
	/**
	 * 审批失败 - 值：40
	 */
	public final static TMExpendStatus APPROVAL_FAILED = new TMExpendStatus("APPROVAL_FAILED", APPROVAL_FAILED_VALUE);
	
	/**
	 * 审批成功 - 值：60
	 */
	public final static TMExpendStatus APPROVAL_SUCCESS = new TMExpendStatus("APPROVAL_SUCCESS", APPROVAL_SUCCESS_VALUE);
	
	/**
	 * 等待付款 - 值：65
	 */
	public final static TMExpendStatus WAITING_PAYMENT = new TMExpendStatus("WAITING_PAYMENT", WAITING_PAYMENT_VALUE);
	
	/**
	 * 已付款 - 值：70
	 */
	public final static TMExpendStatus PAYMENT = new TMExpendStatus("PAYMENT", PAYMENT_VALUE);
	
	/**
	 * 已结束 - 值：80
	 */
	public final static TMExpendStatus CLOSED = new TMExpendStatus("CLOSED", CLOSED_VALUE);
	
	/**
	 * Private, so the ten public instances are the whole set. Adding a state means adding a value
	 * string and an instance here.
	 */
	private TMExpendStatus(String name, String value) {
		super(name, value);
	}

	/**
	 * Expects one of the declared value strings, for example "60" for approval success. A string
	 * such as "3" matches no constant in this class.
	 */
	public static TMExpendStatus getEnum(String value) {
		return (TMExpendStatus)getEnum(TMExpendStatus.class, value);
	}
	
	/**
	 * The map, list and iterator come back as raw types, so callers must cast their elements to
	 * TMExpendStatus.
	 */
	public static Map getEnumMap() {
		return getEnumMap(TMExpendStatus.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMExpendStatus.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMExpendStatus.class);
	}
	
}
