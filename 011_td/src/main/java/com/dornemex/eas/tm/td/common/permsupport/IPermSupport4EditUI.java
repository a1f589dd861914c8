/*
 * Extends permission support for an edit screen with the current bill, the main
 * business-organization picker and a permission item for each action name.
 */
package com.dornemex.eas.tm.td.common.permsupport;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;

/**
 * 编辑界面的权限支持，提供当前单据、主业务组织字段及权限项
 */
public abstract interface IPermSupport4EditUI extends IPermSupport {
	public abstract IObjectValue getValueObject();
	public abstract KDBizPromptBox getPermMainBizOrg();
	public abstract String getPermItem(String action);
}
