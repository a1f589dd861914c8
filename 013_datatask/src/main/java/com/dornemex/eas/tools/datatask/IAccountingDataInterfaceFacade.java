/*
 * Remote contract for exporting accounting data for one voucher in pages, then reading the
 * exported file by uuid as bytes and closing it.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IAccountingDataInterfaceFacade extends IBizCtrl
{
    public Map exportData(List fields, int page, int pageSize, int recordCount, int printFunc, IObjectPK voucherId) throws BOSException, EASBizException;
    public byte[] readExportedFile(String uuid) throws BOSException;
    public void closeExportedFile(String uuid) throws BOSException;
}
