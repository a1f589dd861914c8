// Stand-in for the platform's com.dornemex.eas.cp.bc.app.invoicepool.util.BizInvoicePoolUtil.
package com.dornemex.eas.cp.bc.app.invoicepool.util;

public class BizInvoicePoolUtil
{
}
