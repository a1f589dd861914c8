/*
 * Concrete serializable contract performance value object that only forwards its two constructors
 * to AbstractContractPerformanceInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class ContractPerformanceInfo extends AbstractContractPerformanceInfo
		implements Serializable {
	public ContractPerformanceInfo() {
		super();
	}

	protected ContractPerformanceInfo(String pkField) {
		super(pkField);
	}
}
