/*
 * Defines five string-coded statuses for invoice receipt documents, codes "1" to "5", as a
 * StringEnum subclass. Each code exists twice: as a plain String constant where the raw value is
 * needed, and as a typed instance built from that same constant, so the two always agree. The
 * static helpers reach instances only through the inherited StringEnum lookups, passing this class
 * as the key.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *商业受票--获取发票单据状态
 */
public class InvoiceReceiveStatusEnum extends StringEnum {
	/**
	 * 保存
	 */
	public final static String SAVE_VALUE = "1";
	/**
	 * 已提交
	 */
	public final static String SUBMIT_VALUE = "2";
	/**
	 * 已分配
	 */
	public final static String ALLOCATED_VALUE = "3";
	/**
	 * 已确认
	 */
	public final static String CONFIRMED_VALUE = "4";
	/**
	 * 已审核
	 */
	public final static String AUDITED_VALUE = "5";
	
	/**
	 * 保存
	 */
	public static final InvoiceReceiveStatusEnum SAVE = new InvoiceReceiveStatusEnum("SAVE", SAVE_VALUE);
	/**
	 * 提交
	 */
	public static final InvoiceReceiveStatusEnum SUBMIT = new InvoiceReceiveStatusEnum("SUBMIT", SUBMIT_VALUE);
	/**
	 * 已分配
	 */
	public static final InvoiceReceiveStatusEnum ALLOCATED = new InvoiceReceiveStatusEnum("ALLOCATED", ALLOCATED_VALUE);
	/**
	 * 已确认
	 */
	public static final InvoiceReceiveStatusEnum CONFIRMED = new InvoiceReceiveStatusEnum("CONFIRMED", CONFIRMED_VALUE);
	/**
	 * 已审核
	 */
	public static final InvoiceReceiveStatusEnum AUDITED = new InvoiceReceiveStatusEnum("AUDITED", AUDITED_VALUE);

	/**
	 * Private, so the five constants above are the only instances; the first argument repeats the
	 * field name and the second is the status code.
	 */
	private InvoiceReceiveStatusEnum(String name, String invoiceReceiveStatusEnum)
	{
		super(name, invoiceReceiveStatusEnum);
	}

	/**
	 * Casts the inherited lookup by code to this type; what a code with no match yields is decided
	 * by StringEnum.
	 */
	public static InvoiceReceiveStatusEnum getEnum(String invoiceReceiveStatusEnum)
	{
		return (InvoiceReceiveStatusEnum)getEnum(InvoiceReceiveStatusEnum.class, invoiceReceiveStatusEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(InvoiceReceiveStatusEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(InvoiceReceiveStatusEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(InvoiceReceiveStatusEnum.class);
	}
}
