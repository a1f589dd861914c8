/*
 * Server-side controller for KPI warning schemes: it guards creation, cascades deletion and
 * re-evaluates the warning state of the linked KPI. Adding a scheme first runs a duplicate check,
 * which also resubmits the KPI with its company loaded, then stores the scheme, then evaluates.
 * Updating stores the scheme and then evaluates. Evaluation recomputes the KPI value when the KPI
 * has a formula and recalculates every warning parameter of the first scheme found for that KPI.
 * It then puts those values into the scheme's edge-group formula for warning groups in ascending
 * priority order, stopping at the first group whose script is true. Deletion clears the KPI's
 * current warn status and removes the scheme's parameters before the scheme itself.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIWarnParam;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.KPIWarnShcemaCollection;
import com.dornemex.eas.sem.mp.KPIWarnShcemaFactory;
import com.dornemex.eas.sem.mp.KPIWarnShcemaInfo;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.StringTokenizer;

public class KPIWarnShcemaControllerBean extends AbstractKPIWarnShcemaControllerBean
{
    /**
     * Order matters: the check runs before the insert so a duplicate is rejected before it is
     * stored, and evaluation runs after the insert so the kpi filter in _execWarnSchema can find
     * the new scheme.
     */
    @Override
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        //新增前检查：是否已经设置过预警
        this.addNewCheck(ctx, model);
        IObjectPK pk = super._addnew(ctx, model);
        
        //此时更新KpiInfo
        KPIWarnShcemaInfo info = (KPIWarnShcemaInfo) model;
        // The KPI's primary key is passed, not the scheme's, because evaluation loads the KPI and
        // looks up schemes by it; a model without a KPI was already rejected by addNewCheck.
        this._execWarnSchema(ctx, new ObjectUuidPK(info.getKpi().getId().toString()));
        return pk;
    }

    /**
     * 修改之后重新执行预警
     */
    @Override
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
        KPIWarnShcemaInfo info = (KPIWarnShcemaInfo) model;
        // Evaluation runs again after the save so a changed edge group takes effect on the KPI
        // straight away; as in _addnew, the pk handed over is the KPI's.
        this._execWarnSchema(ctx, new ObjectUuidPK(info.getKpi().getId().toString()));
    }

    /**
     * 新增前检查方法
     * 
     * @param ctx
     * @param model
     * @throws EASBizException
     * @throws BOSException
     */
    private void addNewCheck(Context ctx, IObjectValue model) throws EASBizException, BOSException
    {
        KPIWarnShcemaInfo value = (KPIWarnShcemaInfo) model;
        KPIInfo kpiInfo = value.getKpi();
        // A scheme must reference a KPI; without one, MPException KPIBLANKEXCEPTION is raised
        // before any query runs.
        if (kpiInfo == null)
        {
            throw new MPException(MPException.KPIBLANKEXCEPTION);
        }
        EntityViewInfo evi = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // One filter on the KPI id serves both the collection fetch and the _exists test below.
        filter.getFilterItems().add(new FilterItemInfo("kpi", value.getKpi().getId().toString()));
        evi.setFilter(filter);

        KPIWarnShcemaCollection collection = this.getKPIWarnShcemaCollection(ctx, evi);
        // CHECKDUPLICATED is raised only when the collection is non-empty and _exists is also true
        // for the same filter; the message argument is the localized KPI label.
        if (collection.size() > 0)
        {
            if (super._exists(ctx, filter))
            {
                // 已经存在啦
                String name = EASResource.getString("com.dornemex.eas.sem.mp.MPResource.KPI");
                throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { name });
            }
        }

        IWarnGroup wg = WarnGroupFactory.getLocalInstance(ctx); // 预警组
        wg.getLowestValue(); // 获得最低预警组
        
        IKPI kpi = KPIFactory.getLocalInstance(ctx);
        //将company字段查出来，放到kpi里面重新submit
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("company.*"));
        // The KPI is reloaded with only id and company.* so its company can be copied onto the KPI
        // carried by the model and submitted; this happens inside the check, before the scheme is
        // saved.
        KPIInfo kpiInfo2 = kpi.getKPIInfo(new ObjectUuidPK(value.getKpi().get("id").toString()), selector);
        value.getKpi().setCompany(kpiInfo2.getCompany());
        kpi.submit(value.getKpi());
    }

    /**
     * 将相应的KPIInfo对象的CurrentWarnStatus设为null，并级联删除预警参数
     */
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        IKPI kpi = KPIFactory.getLocalInstance(ctx);

        //首先查出当前预警方案关联的KPI
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("kpi.*");
        // The linked KPI is read with kpi.* first, while the scheme row still exists.
        KPIWarnShcemaInfo kpiWarnSchemaInfo = this.getKPIWarnShcemaInfo(ctx, pk, selector);
        KPIInfo kpiInfo = kpiWarnSchemaInfo.getKpi();
        
        // A scheme without a KPI skips the status reset and goes straight to the parameter
        // cascade.
        if(kpiInfo != null)
        {
            //清空KPI的预警状态
            kpiInfo.setCurrentWarnStatus(null);
            // The KPI is saved through updateWithoutExecuteWarn, the same call the evaluation path
            // uses to store the KPI.
            kpi.updateWithoutExecuteWarn(new ObjectUuidPK(kpiInfo.getId().toString()), kpiInfo);
        }
        
        //级联删除KPI预警参数实体
        IKPIWarnParam kpiWarnParam = KPIWarnParamFactory.getLocalInstance(ctx);
        FilterInfo filter = new FilterInfo();
        // Parameters are deleted by a filter on the scheme id from the pk's id key, and this comes
        // before super._delete so no parameter rows remain that point at the removed scheme.
        filter.getFilterItems().add(new FilterItemInfo("warnSchema", pk.getKeyValue("id").toString()));
        kpiWarnParam.delete(filter);
        
        super._delete(ctx, pk);
    }

    /**
     * pk identifies a KPI, not a warning scheme; the method returns nothing, and its effects are
     * the stored KPI value and the parameter values recalculated through calcCurrentValue.
     */
    @Override
    protected void _execWarnSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Keys are the edge-parameter id followed directly by the warning-group id; for example,
        // edge param P1 in group G2 is stored under P1G2.
        HashMap paramsMap = new HashMap<String, BigDecimal>();
        IKPI kpi = KPIFactory.getLocalInstance(ctx);
        KPIInfo kpiInfo = kpi.getKPIInfo(pk);
        // kpiValue is what the CURRENTVALUE keyword in the edge formula is replaced with.
        BigDecimal kpiValue;
        // 计算指标值
        if (kpiInfo.getFormula() != null && kpiInfo.getFormula().length() > 0)
        {
            // A KPI with a non-empty formula is recomputed and stored with the current time as its
            // last compute time; otherwise its stored current value is used unchanged.
            kpiValue = kpi.calcFormula(pk);
            kpiInfo.setCurrentValue(kpiValue);
            kpiInfo.setLastComputeTime(new Timestamp(System.currentTimeMillis()));
            kpi.updateWithoutExecuteWarn(pk, kpiInfo);
        }
        else
        {
            kpiValue = kpiInfo.getCurrentValue();
        }

        // 查找预警方案
        if (kpiInfo.isIsWarnable())
        {
            // Only warnable KPIs reach the scheme lookup; for the others the method ends after the
            // value step.
            EntityViewInfo evi = new EntityViewInfo();
            FilterInfo wsfilter = new FilterInfo();

            wsfilter.getFilterItems().add(new FilterItemInfo("kpi", kpiInfo.getId().toString()));
            evi.setFilter(wsfilter);
            evi.getSelector().add("id");
            // Only the scheme id and the edge group's formula are loaded, which is all the
            // substitution needs.
            evi.getSelector().add("edgeGroup.formula");
            KPIWarnShcemaCollection warnSchemas = this.getKPIWarnShcemaCollection(ctx, evi);
            if (warnSchemas != null && warnSchemas.size() > 0)
            {
                // If several schemes reference the KPI, only the first one returned is evaluated;
                // addNewCheck is what stops a second one from being added.
                KPIWarnShcemaInfo warnSchemaInfo = warnSchemas.get(0);

                // 查找预警参数
                // 先将预警参数的当前值全部计算并放入map中
                IKPIWarnParam kpiWarnParam = KPIWarnParamFactory.getLocalInstance(ctx);
                EntityViewInfo paramEvi = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("warnSchema", warnSchemaInfo.getId().toString()));
                paramEvi.setFilter(filter);
                paramEvi.getSelector().add("id");
                // The query loads ids only; each parameter is recalculated and then reloaded in
                // full, so the map gets its fresh current value together with its edge param and
                // warn group.
                KPIWarnParamCollection params = kpiWarnParam.getKPIWarnParamCollection(paramEvi);
                if (params != null)
                {
                    KPIWarnParamInfo paramInfo;
                    IObjectPK paramPk;
                    int paramCount = params.size();
                    for (int i = 0; i < paramCount; i++)
                    {
                        paramInfo = params.get(i);
                        paramPk = new ObjectUuidPK(paramInfo.getId().toString());
                        kpiWarnParam.calcCurrentValue(paramPk); // 计算参数的当前值
                        paramInfo = kpiWarnParam.getKPIWarnParamInfo(paramPk);
                        paramsMap.put(paramInfo.getEdgeParam().getId().toString() + paramInfo.getWarnGroup().getId().toString(), paramInfo.getCurrentValue());
                    }
                    // With the formula "$CURRENTVALUE$ > $P1$", the padded string splits on $ into
                    // " ", "CURRENTVALUE", " > " and "P1", so text and names alternate starting
                    // with text; StringTokenizer drops empty tokens, so without the space a
                    // leading name would be taken as text.
                    String egFormula = " " + warnSchemaInfo.getEdgeGroup().getFormula(); // 加空格是为了让$成对出现
                    //按照预警组优先级进行循环运算
                    IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
                    EntityViewInfo wgevi = new EntityViewInfo();
                    // The query sets no filter, so it lists all warning groups, sorted ascending
                    // by periority, and the first group whose script is true ends the loop.
                    SorterItemInfo sort = new SorterItemInfo("periority");
                    sort.setSortType(SortType.ASCEND);
                    wgevi.getSorter().add(sort);
                    WarnGroupCollection wgs = warnGroup.getWarnGroupCollection(wgevi);
                    if(wgs !=null)
                    {
                        WarnGroupInfo wgInfo;
                        int wgCount = wgs.size();
                        // i is declared outside the loop so that after a break it still holds the
                        // index of the group that matched.
                        int i = 0;
                        for(i=0;i<wgCount - 1;i++)
                        {
                            wgInfo = wgs.get(i);
                            StringTokenizer st = new StringTokenizer(egFormula, "$"); // 脚本中包含$的位置代表参数
                            StringBuffer scriptFormula = new StringBuffer();
                            String token;
                            // flag starts true because the first token is always literal text once
                            // the formula has been padded, and it flips after every token.
                            boolean flag = true; // 第1个为公式，第2个为参数
                            BigDecimal paramValue;
                            while (st.hasMoreTokens())
                            {
                                if (flag)
                                {
                                    scriptFormula.append(st.nextToken());
                                }
                                else
                                {
                                    token = st.nextToken();                                
                                    // 指标值取值关键字
                                    if (token.equalsIgnoreCase("CURRENTVALUE"))
                                    {
                                        scriptFormula.append(kpiValue);
                                    }
                                    else
                                    {
                                        token += wgInfo.getId().toString();
                                        paramValue = (BigDecimal) paramsMap.get(token);
                                        // A name with no entry in paramsMap appends the text null
                                        // to the script.
                                        scriptFormula.append(paramValue);
                                    }
                                }
                                
                                flag = !flag;
                            }
                            
                            // The script is evaluated with no variable bindings and the result is
                            // cast to Boolean, so the edge formula must yield a boolean; for
                            // example, " 120 > 100" gives true and stops the loop.
                            boolean result = ((Boolean) ScriptUtil.evalExpr(scriptFormula.toString(), null)).booleanValue();
                            if(result)
                            {
                                //已经达到预警条件了
                                break;
                            }
                            
                        }
                        if(i<wgCount)
                        {
                            //更新实体
                            kpi.updateWithoutExecuteWarn(pk, kpiInfo);
                        }
                        return;
                    }
                }
            }
        }

    }

    /**
     * Builds the log text as the KPI number and name joined by a colon, e.g. K001:Sales; the text
     * stays empty when the scheme or its KPI is null.
     */
    protected String _getLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        String string = "";
        SelectorItemCollection sc = new SelectorItemCollection();
        sc.add(new SelectorItemInfo("*"));
        sc.add(new SelectorItemInfo("kpi.*"));
        KPIWarnShcemaInfo info = KPIWarnShcemaFactory.getLocalInstance(ctx).getKPIWarnShcemaInfo(pk, sc);
        if (info != null)
        {
            if (info.getKpi() != null)
            {
                string = info.getKpi().getNumber() + ":" + info.getKpi().getName();
            }
        }
        return string;
    }

}
