/*
 * Concrete serializable value object that forwards both constructors to
 * AbstractCtd2SettRelationInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class Ctd2SettRelationInfo extends AbstractCtd2SettRelationInfo
		implements Serializable {
	public Ctd2SettRelationInfo() {
		super();
	}

	protected Ctd2SettRelationInfo(String pkField) {
		super(pkField);
	}
}
