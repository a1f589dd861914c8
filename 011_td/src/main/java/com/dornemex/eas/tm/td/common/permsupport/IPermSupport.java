/*
 * Declares what a bill screen supplies for permission checks: the business interface to check
 * against, and the property holding the organization of a given type.
 */
package com.dornemex.eas.tm.td.common.permsupport;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

/**
 * 权限支持接口，为单据界面(包括列表界面)提供便捷的支持
 */
public abstract interface IPermSupport {
	public abstract ICoreBase getPermInterface()throws Exception;
	public abstract String getBizOrgProperty(OrgType orgType)throws BOSException, EASBizException;
}
