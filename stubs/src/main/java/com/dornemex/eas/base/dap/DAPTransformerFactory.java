// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransformerFactory.
package com.dornemex.eas.base.dap;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class DAPTransformerFactory
{
    /** The transformer of the context; without the platform's voucher-generation tables there is no source link to clear, so undoing is a no-op. */
    public static IDAPTransformer getLocalInstance(Context ctx) throws BOSException
    {
        return voucher -> { };
    }

    public static IDAPTransformer getRemoteInstance() throws BOSException
    {
        return getLocalInstance(null);
    }
}
