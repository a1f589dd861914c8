// Stand-in for the platform's com.dornemex.eas.fi.cas.IReceivingDisposer.
package com.dornemex.eas.fi.cas;

public interface IReceivingDisposer
{
    void dispose(com.dornemex.bos.Context ctx, BillDisposerAction action) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    java.math.BigDecimal getCashRebate(java.util.Date date, java.math.BigDecimal amount, String text1, String text2);
}
