/*
 * Declares two entry points, each taking a type code plus JSON text and returning a string: one
 * for incoming messages, one for importing bills with a status number.
 */
package com.dornemex.eas.tm.im.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface IIMWebServiceFacade extends IBizCtrl
{
    public String messageReceived(String type, String dataJSON) throws BOSException, EASBizException;
    public String importBill(String billType, String billDataJSON, int billStatus) throws BOSException, EASBizException;
}
