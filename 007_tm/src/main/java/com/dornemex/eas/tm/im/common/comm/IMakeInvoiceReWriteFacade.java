/*
 * Adds two download queries to IPwyServiceReWriteFacade, one for many bills and one for a single
 * bill. Each takes and returns a Map.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IMakeInvoiceReWriteFacade extends IPwyServiceReWriteFacade {
    /**
     * 单据查询下载
     *
     */
    public Map billQueryDownload(Map paramJson) throws BOSException, EASBizException;

    /**
     * 单张单据查询下载
     *
     */
    public Map billSingleQueryDownload(Map paramJson) throws BOSException, EASBizException;
}
