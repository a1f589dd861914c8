// Stand-in for the platform's com.dornemex.eas.base.dap.IDAPTransformer.
package com.dornemex.eas.base.dap;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

/** Turns bills into vouchers and back (the platform's data-to-voucher transformation). */
public interface IDAPTransformer
{
    /** Clears, on the source bills of the voucher, the link to that voucher once it has been deleted. */
    void undoTransformFromVoucher(com.dornemex.eas.fi.gl.VoucherInfo voucher) throws BOSException, EASBizException;
}
