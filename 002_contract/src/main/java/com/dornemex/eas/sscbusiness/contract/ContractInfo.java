/*
 * Concrete serializable contract value object that adds no state of its own and only forwards both
 * constructors to AbstractContractInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class ContractInfo extends AbstractContractInfo implements Serializable {
	public ContractInfo() {
		super();
	}

	protected ContractInfo(String pkField) {
		super(pkField);
	}
}
