/*
 * Declares an empty business control interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.framework.IBizCtrl;

public abstract interface IBillEntryReq extends IBizCtrl
{
}
