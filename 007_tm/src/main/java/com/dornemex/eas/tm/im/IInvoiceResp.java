/*
 * Declares no methods beyond those inherited from IBizCtrl.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.framework.IBizCtrl;

public abstract interface IInvoiceResp extends IBizCtrl
{
}
