/*
 * Declares the migration operations: init, migrate and delete each take a raw Map of parameters
 * and return nothing, while getCmpPer and getAdjPer report progress as a double.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;

/**
 * 薪酬数据迁移：历史薪酬与定调薪数据的初始化、迁移、进度与删除。
 */
public interface ICmpUpGradeProject extends com.dornemex.bos.framework.IBizCtrl
{
    void initCmpUpGrade(java.util.Map param) throws BOSException, EASBizException;
    void initAdjUpGrade(java.util.Map param) throws BOSException, EASBizException;
    void delUpGradeData(java.util.Map param) throws BOSException, EASBizException;
    void cmpUpGrade(java.util.Map param) throws BOSException, EASBizException;
    void adjUpGrade(java.util.Map param) throws BOSException, EASBizException;
    /**
     * No argument is passed, so the progress figure has to come from state held by the
     * implementation, not from the caller.
     */
    double getCmpPer() throws BOSException, EASBizException;
    double getAdjPer() throws BOSException, EASBizException;
}
