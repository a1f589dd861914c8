/*
 * Declares a single facade call that returns a raw Map for a separation id and an int argument.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface ITaxSeparationFacade extends IBizCtrl
{
	
    public Map getTaxSepInvoice(String separationID, int m) throws BOSException, EASBizException;
}
