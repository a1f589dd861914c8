// Stand-in for the platform's com.dornemex.eas.fi.ap.IAPBillDisposer.
package com.dornemex.eas.fi.ap;

public interface IAPBillDisposer
{
    void dispose(com.dornemex.bos.Context ctx, com.dornemex.eas.fi.arap.BillDisposerAction action) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
