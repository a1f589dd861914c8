/*
 * Declares no members of its own, so callers get only IBizCtrl's operations.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.framework.IBizCtrl;

public abstract interface IInvoiceInfoResp extends IBizCtrl
{
}
