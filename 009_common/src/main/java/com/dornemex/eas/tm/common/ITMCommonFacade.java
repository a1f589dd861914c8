/*
 * Declares a business-control contract, extending IBizCtrl, for a generic service call, batch
 * operations on bills, batch permission checks, invoice lookup and parsing, template parameter
 * lookup and two boolean queries. TMCommonFacade implements it by forwarding each method to a
 * server-side controller. TMCommonFacadeFactory hands out remote or local instances typed by this
 * interface.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;

import java.util.List;
import java.util.Map;

public abstract interface ITMCommonFacade extends IBizCtrl
{
    /**
     * serviceName and serviceMethod select what is called, and params is passed along with them;
     * the result is returned as a plain Object.
     */
    public abstract Object invokeService(String serviceName, String serviceMethod, Map params) throws BOSException, EASBizException;

    // 批量操作
    public Map batchOperation(String bosType, String methodName, String[] billIDs, Map param) throws BOSException, EASBizException;

    // 批量校验权限
    public void checkBatchPermission(List orgIds, String permissionItem) throws BOSException, EASBizException;

    public boolean isSupport() throws BOSException, EASBizException;

    // 查询发票表头和item
    public List getInvoiceInfoList(List param) throws BOSException, EASBizException;

    // 解析发票
    public List parseDownLoadInvoice(String retJsonStr, DownloadInvoiceParams downloadParams) throws BOSException, EASBizException;

    /**
     * 获取进项模板
     *
     * @param keys
     *            参数键
     */
    public Map getIMTempParamByKey(String[] keys) throws BOSException, EASBizException;

    public boolean isOpenRIM(String orgID) throws BOSException, EASBizException;
}
