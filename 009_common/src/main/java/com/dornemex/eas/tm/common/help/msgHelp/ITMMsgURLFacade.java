/*
 * Declares the single facade call, which returns as a Map the help information for one module
 * code, such as those in TMHelpConstant.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface ITMMsgURLFacade extends IBizCtrl
{
    /**
     * 获取相应模块下的帮助信息
	 * @param module EAS模块标示，如开票申请：TMHelpConstant.MAKEINVOICEMODULE
	 */
	Map getDataBaseMsgURL(String module) throws BOSException, EASBizException;

}
