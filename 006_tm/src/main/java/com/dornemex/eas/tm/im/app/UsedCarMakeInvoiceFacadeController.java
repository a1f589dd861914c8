/*
 * Declares a remote facade that extends BizController. Its build PwyParam methods turn an
 * ArrayList of requests or request ids plus a TransSrcSystemEnum into another ArrayList, and its
 * checkBefore methods guard make, print, reprint and cancel. Each method takes the Context first
 * and declares RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface UsedCarMakeInvoiceFacadeController extends BizController
{    public ArrayList buildMakePwyParam(Context ctx, ArrayList reqs, TransSrcSystemEnum transSrc) throws BOSException, EASBizException, RemoteException;
	/**
	 * Only the print builder takes the extra transFcc flag.
	 */
	public ArrayList buildPrintPwyParam(Context ctx, ArrayList reqs, TransSrcSystemEnum transSrc, boolean transFcc) throws BOSException, EASBizException, RemoteException;
	public ArrayList buildCancelPwyParam(Context ctx, ArrayList reqIDs, TransSrcSystemEnum transSrc) throws BOSException, EASBizException, RemoteException;
	public void checkBeforeMake(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
	/**
	 * checkBeforePrint is overloaded: this form takes a Set of bill ids and returns a Map, while
	 * the String form below adds a transFcc flag and returns void.
	 */
	public Map checkBeforePrint(Context ctx, Set billIds) throws BOSException, EASBizException, RemoteException;
	public Map checkBeforeRePrint(Context ctx, Set billIds) throws BOSException, EASBizException, RemoteException;
	public void checkBeforeCancel(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
	public void checkBeforePrint(Context ctx, String billId, boolean transFcc) throws BOSException, EASBizException, RemoteException;
}
