/*
 * Extends permission support for a list screen with setup of permission actions and a
 * main-organization context built from a selected organization id.
 */
package com.dornemex.eas.tm.td.common.permsupport;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

public abstract interface IPermSupport4ListUI extends IPermSupport {
	public abstract void initPermActions() throws BOSException, EASBizException;
	public abstract void initPermMainOrgContext(String selectedOrgUnitId)throws Exception;
}
