/*
 * Declares one facade call that takes an ArrayList of bosIds and returns an ArrayList, and it may
 * throw BOSException or EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;

public interface IMakeVolumnInvoiceFacade extends IBizCtrl
{
    public ArrayList checkBeforeInvoice(ArrayList bosIds) throws BOSException, EASBizException;
}
