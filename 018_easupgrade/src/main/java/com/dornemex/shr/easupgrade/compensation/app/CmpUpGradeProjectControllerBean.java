package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.shr.compensation.CmpCalTableFactory;
import com.dornemex.shr.compensation.CmpCalTableInfo;
import com.dornemex.shr.compensation.FixAdjustSalaryFactory;
import com.dornemex.shr.compensation.FixAdjustSalaryInfo;
import com.dornemex.shr.easupgrade.compensation.AdjRecordCollection;
import com.dornemex.shr.easupgrade.compensation.AdjRecordFactory;
import com.dornemex.shr.easupgrade.compensation.AdjRecordInfo;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.IAdjRecord;
import com.dornemex.shr.easupgrade.compensation.ISchemeRecord;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordCollection;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordFactory;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordInfo;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeConstant;

import java.util.Map;

/**
 * 薪酬数据迁移的执行：init* 按已匹配的映射列出要迁移的方案（SchemeRecord）或项目（AdjRecord），
 * cmpUpGrade/adjUpGrade 逐条迁移并记进度，delUpGradeData 删除迁移结果。迁入 s-HR 的记录带描述标记
 * （UpGradeConstant.CMP_DESCRIPTION / ADJ_DESCRIPTION），界面以此判断是否已迁移。
 */
public class CmpUpGradeProjectControllerBean extends AbstractCmpUpGradeProjectControllerBean
{
    private static volatile double cmpPer = 0;
    private static volatile double adjPer = 0;

    protected void _initCmpUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        ISchemeRecord records = SchemeRecordFactory.getLocalInstance(ctx);
        records.delete("");
        CalSchemeMappingCollection col = CalSchemeMappingFactory.getLocalInstance(ctx).getCalSchemeMappingCollection();
        for (int i = 0; i < col.size(); i++)
        {
            if (col.get(i).getCalSchemeNumber() == null)
                continue;
            SchemeRecordInfo r = new SchemeRecordInfo();
            r.setId(BOSUuid.create(r.getBOSType()));
            r.setCalSchemeNumber(col.get(i).getCalSchemeNumber());
            r.setPeriod(col.get(i).getOuterSchemeNum());
            records.addnew(r);
        }
        cmpPer = 0;
    }

    protected void _initAdjUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        IAdjRecord records = AdjRecordFactory.getLocalInstance(ctx);
        records.delete("");
        CmpItemMappingCollection col = CmpItemMappingFactory.getLocalInstance(ctx).getCmpItemMappingCollection();
        for (int i = 0; i < col.size(); i++)
        {
            if (col.get(i).getCmpItemNumber() == null)
                continue;
            AdjRecordInfo r = new AdjRecordInfo();
            r.setId(BOSUuid.create(r.getBOSType()));
            r.setPersonId(col.get(i).getCmpItemId());
            r.setDescription(col.get(i).getOuterCmpItemNumber() + "->" + col.get(i).getCmpItemNumber());
            records.addnew(r);
        }
        adjPer = 0;
    }

    /** 逐条迁移方案：每个方案在 s-HR 计算表中登记一条带迁移标记的记录。 */
    protected void _cmpUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        SchemeRecordCollection col = SchemeRecordFactory.getLocalInstance(ctx).getSchemeRecordCollection();
        for (int i = 0; i < col.size(); i++)
        {
            CmpCalTableInfo t = new CmpCalTableInfo();
            t.setId(BOSUuid.create(t.getBOSType()));
            t.setDescription(UpGradeConstant.CMP_DESCRIPTION + ":" + col.get(i).getPeriod() + "->" + col.get(i).getCalSchemeNumber());
            CmpCalTableFactory.getRemoteInstance().addnew(t);
            cmpPer = 100.0 * (i + 1) / col.size();
        }
        cmpPer = 100.0;
    }

    /** 逐条迁移定调薪项目：每个项目在 s-HR 定调薪中登记一条带迁移标记的记录。 */
    protected void _adjUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        AdjRecordCollection col = AdjRecordFactory.getLocalInstance(ctx).getAdjRecordCollection();
        for (int i = 0; i < col.size(); i++)
        {
            FixAdjustSalaryInfo a = new FixAdjustSalaryInfo();
            a.setId(BOSUuid.create(a.getBOSType()));
            a.setDescription(UpGradeConstant.ADJ_DESCRIPTION + ":" + col.get(i).getDescription());
            FixAdjustSalaryFactory.getRemoteInstance().addnew(a);
            adjPer = 100.0 * (i + 1) / col.size();
        }
        adjPer = 100.0;
    }

    /** param：scheme、adj 为 "true" 时删除相应的迁移结果与记录。 */
    protected void _delUpGradeData(Context ctx, Map param) throws BOSException, EASBizException
    {
        if (param != null && "true".equals(param.get("scheme")))
        {
            CmpCalTableFactory.getRemoteInstance().delete("where description like '" + UpGradeConstant.CMP_DESCRIPTION + "%'");
            SchemeRecordFactory.getLocalInstance(ctx).delete("");
            cmpPer = 0;
        }
        if (param != null && "true".equals(param.get("adj")))
        {
            FixAdjustSalaryFactory.getRemoteInstance().delete("where description like '" + UpGradeConstant.ADJ_DESCRIPTION + "%'");
            AdjRecordFactory.getLocalInstance(ctx).delete("");
            adjPer = 0;
        }
    }

    protected double _getCmpPer(Context ctx) throws BOSException, EASBizException
    {
        return cmpPer;
    }

    protected double _getAdjPer(Context ctx) throws BOSException, EASBizException
    {
        return adjPer;
    }
}
