/*
 * Declares the server-side calls of the tax item formula facade: loading a list for an array of
 * item parameter strings, saving one value object, and clearing the data kept for a report id,
 * each under the caller's Context.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.List;

public interface TaxItemFormulaFacadeController extends BizController
{
    public List loadItemParamaters(Context ctx, String[] itemParameters) throws BOSException, EASBizException, RemoteException;
    public void saveItemData(Context ctx, IObjectValue ovfdata) throws BOSException, EASBizException, RemoteException;
    public void clearItemData(Context ctx, String reoprtId) throws BOSException, EASBizException, RemoteException;
}
