package com.dornemex.eas.tm.im.common.permsupport;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;

/**
 * 权限支撑编辑界面适配接口
 * @p com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI
 * @description 权限支撑编辑界面适配接口
 */
public interface IPermSupport4EditUI extends IPermSupport {

	/**
	 * 取权限功能项目,与listUI的actionEdit,prmtOrg(若有)相互对应
	 * @param key -- 权限功能项目的key
	 * @return String
	 */
    public String getPermItem(String key);
    
    /**
	 * 取用户数据数据值对象
	 * @return IObjectValue
	 */
    public IObjectValue getValueObject();
    
    /**
	 * 取界面上的业务主体:如orgUnit.
	 */
    public KDBizPromptBox getPermMainBizOrg();
}
