/*
 * Server bean for contract entries; its only addition to the abstract base is a logger.
 */
package com.dornemex.eas.tm.td.est.app;

import org.apache.log4j.Logger;

public class ContractEntryControllerBean extends
		AbstractContractEntryControllerBean {
	private static Logger logger = Logger
			.getLogger(ContractEntryControllerBean.class);
}
