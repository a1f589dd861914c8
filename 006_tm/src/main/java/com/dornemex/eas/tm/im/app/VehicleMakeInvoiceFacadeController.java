/*
 * Contract for the vehicle make invoice facade. It turns lists of invoice ids and a
 * TransSrcSystemEnum into ArrayList parameter lists for making, printing and cancelling. It also
 * offers checks before making, printing, reprinting and cancelling. The set-based checkBeforePrint
 * returns a map; the invoice request facade returns that map unchanged to its caller. Every method
 * takes Context first and declares RemoteException.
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

public abstract interface VehicleMakeInvoiceFacadeController extends BizController
{
	public abstract ArrayList buildMakePwyParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum srcSystem)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * printFlag is passed in along with the ids and source system to choose how print parameters
	 * are built.
	 */
	public abstract ArrayList buildPrintPwyParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum srcSystem, boolean printFlag)
			throws BOSException, EASBizException, RemoteException;

	public abstract ArrayList buildCancelPwyParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum srcSystem)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkBeforeMake(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;

	public abstract Map checkBeforePrint(Context ctx, Set invoiceIds)
			throws BOSException, EASBizException, RemoteException;

	public abstract Map checkBeforeRePrint(Context ctx, Set invoiceIds)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkBeforeCancel(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Single-bill print check, overloaded with the set-based form; it returns nothing, so it
	 * reports problems only by throwing.
	 */
	public abstract void checkBeforePrint(Context ctx, String billId, boolean printFlag)
			throws BOSException, EASBizException, RemoteException;
}
