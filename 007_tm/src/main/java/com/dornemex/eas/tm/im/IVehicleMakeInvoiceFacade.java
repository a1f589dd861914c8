/*
 * Declares business-control operations for vehicle make-invoice records. Three builders turn an
 * ArrayList of ids and a TransSrcSystemEnum into an ArrayList of parameters, one builder each for
 * making, printing and cancelling. Matching checks cover each of those actions. Every method may
 * throw BOSException or EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface IVehicleMakeInvoiceFacade extends IBizCtrl
{
    public ArrayList buildMakePwyParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;
    /**
     * Only the print builder takes the extra isReprint flag.
     */
    public ArrayList buildPrintPwyParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum transSrcSystemEnum, boolean isReprint) throws BOSException, EASBizException;
    public ArrayList buildCancelPwyParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;
    public void checkBeforeMake(String id) throws BOSException, com.dornemex.eas.common.EASBizException;
    /**
     * checkBeforePrint is overloaded: the Set form returns a Map, while the single-id form with an
     * isRePrint flag returns nothing, so its only way to refuse is an exception.
     */
    public Map checkBeforePrint(Set ids) throws BOSException, com.dornemex.eas.common.EASBizException;
    public Map checkBeforeRePrint(Set ids) throws BOSException, com.dornemex.eas.common.EASBizException;
    public void checkBeforeCancel(String id) throws BOSException, com.dornemex.eas.common.EASBizException;
    public void checkBeforePrint(String id, boolean isRePrint) throws BOSException, com.dornemex.eas.common.EASBizException;
}
