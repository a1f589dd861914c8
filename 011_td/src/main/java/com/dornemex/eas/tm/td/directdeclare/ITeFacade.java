/*
 * Declares four calls built on Map and String parameters: reading configuration, building a
 * parameter map from an input map, encrypting a content string with a key, and invoking with a
 * parameter map.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface ITeFacade extends IBizCtrl
{
    public Map getTeConfig() throws BOSException, EASBizException;
    public Map buildPwyParam(Map param) throws BOSException, EASBizException;
    public String encryptASE128(String content, String key) throws BOSException, EASBizException;
    public Map invoke(Map pwyParam) throws BOSException, EASBizException;
}
