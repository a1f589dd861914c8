/*
 * Contract for plugins that RemoteServicePluginUtil creates by class name; execute receives the
 * context and the RemoteServiceInfo to act on.
 */
package com.dornemex.eas.tm.im.common.comm.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;

public interface IRemoteServicePlugin {

	public void execute(Context ctx,RemoteServiceInfo serviceInfo) throws BOSException,EASBizException;
}
