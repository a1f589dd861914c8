package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.List;

/**
 * Every step except invoke and buildPwyParam takes and returns a PwyInvokeParam, so one step's
 * result can be passed to the next. invoke alone starts from a PwyActionParam.
 */
public interface IPwyServiceFacade extends IBizCtrl {
    /**
     * 构建调用第三方服务的入参
     *
     * @param sourceBillIdList
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public List buildPwyParam(List sourceBillIdList) throws BOSException, EASBizException;

    /**
     * 调用第三方服务接口
     *
     * @param pwyActionParam
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public PwyInvokeParam invoke(PwyActionParam pwyActionParam) throws BOSException, EASBizException;

    /**
     * 重新调用
     *
     * @param invokeParam
     * @return
     */
    public PwyInvokeParam reInvoke(PwyInvokeParam invokeParam) throws BOSException, EASBizException;

    /**
     * 调用第三方服务的后处理
     *
     * @param pwyInvokeParam
     * @return
     */
    PwyInvokeParam invokeAfter(PwyInvokeParam pwyInvokeParam) throws BOSException, EASBizException;

    /**
     * 提取返回JSON
     * @return
     */
    String getRespJson(String json) throws BOSException, EASBizException;

    /**
     * 第三方服务的前处理
     *
     * @param invokeParam
     * @return
     */
    PwyInvokeParam invokeBegin(PwyInvokeParam invokeParam) throws BOSException, EASBizException;

    /**
     * 发送消息
     *
     * @param invokeParam
     * @return
     */
    PwyInvokeParam sendMsg(PwyInvokeParam invokeParam) throws BOSException, EASBizException;
}
