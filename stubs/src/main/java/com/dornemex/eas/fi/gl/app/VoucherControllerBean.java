// Stand-in for the platform's com.dornemex.eas.fi.gl.app.VoucherControllerBean: generic CRUD of an accounting voucher.
package com.dornemex.eas.fi.gl.app;

import com.dornemex.bos.util.BOSObjectType;

public class VoucherControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("2652E01E"); }
}
