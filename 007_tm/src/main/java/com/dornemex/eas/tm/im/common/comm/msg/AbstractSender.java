/*
 * Base sender whose send returns null; subclasses reuse its debug-flag check and its canned debug
 * reply, which PwyDebugHelper loads by message type.
 */
package com.dornemex.eas.tm.im.common.comm.msg;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;

public class AbstractSender
  implements ISender
{
  public ResqMsg send(Context ctx, ReqMsg reqMsg)
    throws Exception
  {
    return null;
  }
  

  protected boolean isDebug(ReqMsg reqMsg)
  {
    if (reqMsg.isDebug()) {
      return true;
    }
    return false;
  }
  
  protected String getDebugResp(String type) {
    return PwyDebugHelper.getPwyRespJson(type);
  }
}
