/*
 * Contract for applying an ExpressInfo courier message to invoices and their linked bills within
 * the given context.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.msg.resq.ExpressInfo;

public interface IExpressInfoDisposer
{
  public abstract void dispose(Context ctx, ExpressInfo expressInfo)
    throws EASBizException, BOSException;
}
