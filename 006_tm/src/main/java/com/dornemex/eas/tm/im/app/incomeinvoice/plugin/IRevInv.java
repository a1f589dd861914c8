package com.dornemex.eas.tm.im.app.incomeinvoice.plugin;

import com.dornemex.bos.Context;

import java.util.Map;

public interface IRevInv {
	
	/**
	 * 到账发票推送数据处理
	 * @param ctx
	 * @param invInfoMap
	 */
	public void revInv(Context ctx, Map invInfoMap) ;

}
