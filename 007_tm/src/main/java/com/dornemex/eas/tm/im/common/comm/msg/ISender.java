/*
 * Single-method contract that sends a request message under a context and returns the reply
 * message; failures propagate as exceptions.
 */
package com.dornemex.eas.tm.im.common.comm.msg;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;

public abstract interface ISender
{
  public abstract ResqMsg send(Context ctx, ReqMsg reqMsg)
    throws Exception;
}
