package com.dornemex.eas.tm.im.common.permsupport;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

/**
 * 权限支撑列表适配接口
 * @p com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI
 * @description 权限支撑列表适配接口
 */
public interface IPermSupport4ListUI extends IPermSupport {

	/**
	 * 初始化权限适配
	 * @throws BOSException, EASBizException
	 */
	public void initPermActions() throws BOSException, EASBizException;
	
	/**
	 * 初始化与获取权限主业务组织上下文
	 * @param defaultOrgId
	 * @throws Exception
	 */
    public void initPermMainOrgContext(String defaultOrgId) throws Exception;
    
}
