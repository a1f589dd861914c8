/*
 * Defines the customer mailing statuses as string enum instances: Active with value "2" and
 * InActive with value "3". The static helpers pass this class to the StringEnum lookups, and the
 * importer accepts only these two statuses.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerMailingStatusEnum extends StringEnum {
	// 生效
	public static final String ACTIVE_VALUE = "2";

	// 失效
	public static final String INACTIVE_VALUE = "3";

	// 生效
	public static final CustomerMailingStatusEnum Active = new CustomerMailingStatusEnum("Active", ACTIVE_VALUE);

	// 失效
	public static final CustomerMailingStatusEnum InActive = new CustomerMailingStatusEnum("InActive", INACTIVE_VALUE);

	/**
	 * The constructor is private, so Active and InActive are the only instances created in this
	 * class.
	 */
	private CustomerMailingStatusEnum(String name, String CustomerMailingStatusEnum) {
		super(name, CustomerMailingStatusEnum);
	}

	public static CustomerMailingStatusEnum getEnum(String CustomerMailingStatusEnum) {
		return (CustomerMailingStatusEnum) getEnum(CustomerMailingStatusEnum.class, CustomerMailingStatusEnum);
	}

	public static Map getEnumMap() {
		return getEnumMap(CustomerMailingStatusEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(CustomerMailingStatusEnum.class);
	}

	public static Iterator iterator() {
		return iterator(CustomerMailingStatusEnum.class);
	}
}
