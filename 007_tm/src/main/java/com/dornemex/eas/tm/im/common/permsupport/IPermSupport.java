package com.dornemex.eas.tm.im.common.permsupport;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

/**
 * 权限支撑接口
 * @p com.dornemex.eas.tm.im.common.permsupport.IPermSupport
 * @description 权限支撑接口
 */
public interface IPermSupport {

	/**
	 * 取权限类接口
	 * @return ICoreBase
	 * @throws Exception
	 */
	public ICoreBase getPermInterface() throws Exception;
	
	/**
	 * 取业务组织权限控制策略标记
	 * @param orgType
	 * @return 
	 * @throws BOSException, EASBizException
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException;
}
