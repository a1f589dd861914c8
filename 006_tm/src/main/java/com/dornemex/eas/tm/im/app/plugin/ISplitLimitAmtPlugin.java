/*
 * Extension point for splitting an invoice entry that exceeds a limit amount. The service sets the
 * plugin context before each call, so implementations can read the shared caches.
 */
package com.dornemex.eas.tm.im.app.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

/**
 *  超限额拆分
 */
public interface ISplitLimitAmtPlugin extends IInvoicePlugin {

    void splitLimitAmtEntry(MakeInvoiceInfo model, MakeInvoiceEntryCollection oldEntrys, MakeInvoiceEntryCollection newEntrys, MakeInvoiceEntryInfo oldEntry,
            MakeInvoiceEntryInfo newEntry) throws EASBizException, BOSException;

}
