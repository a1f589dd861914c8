/*
 * Client-side contract for upgrade results: list them in full, by view or by OQL, fetch one by key
 * or OQL, and run or undo the upgrade. Unlike the controller, these calls carry no Context,
 * because the implementation supplies its own.
 */
package com.dornemex.shr.easupgrade.emp;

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
 * 员工升级结果（T_HR_UpGradePerson）：每个人员的升级状态与失败原因；runUpGrade 执行升级，recoverUpGrade 撤销升级数据。
 */
public interface IUpGradePerson extends com.dornemex.eas.framework.IObjectBase
{
    UpGradePersonCollection getUpGradePersonCollection() throws BOSException;
    UpGradePersonCollection getUpGradePersonCollection(EntityViewInfo view) throws BOSException;
    UpGradePersonCollection getUpGradePersonCollection(String oql) throws BOSException;
    UpGradePersonInfo getUpGradePersonInfo(IObjectPK pk) throws BOSException, EASBizException;
    UpGradePersonInfo getUpGradePersonInfo(String oql) throws BOSException, EASBizException;
    void runUpGrade() throws BOSException, EASBizException;
    /**
     * params is passed to the controller unchanged.
     */
    void recoverUpGrade(IObjectValue params) throws BOSException, EASBizException;
}
