package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.app.KPIFacadeController;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class KPIFacade extends AbstractBizCtrl implements IKPIFacade
{
    public KPIFacade()
    {
        super();
        registerInterface(IKPIFacade.class, this);
    }
    public KPIFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("90E4DC9E");
    }
    private KPIFacadeController getController() throws BOSException
    {
        return (KPIFacadeController)getBizController();
    }
    public KPIValueStructure getKPIAndValueByOrgid(String paramString) throws BOSException
    {
        try {
            return getController().getKPIAndValueByOrgid(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List initWarnGropAndStandardValue(BOSUuid paramBOSUuid) throws BOSException, EASBizException
    {
        try {
            return getController().initWarnGropAndStandardValue(getContext(), paramBOSUuid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BigDecimal calcFormula(String paramString, boolean paramBoolean, OrgUnitInfo paramOrgUnitInfo) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormula(getContext(), paramString, paramBoolean, paramOrgUnitInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List calcFormulas(String[] paramArrayOfString1, boolean paramBoolean, OrgUnitInfo paramOrgUnitInfo) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), paramArrayOfString1, paramBoolean, paramOrgUnitInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List calcFormulas(String[] paramArrayOfString, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), paramArrayOfString, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List calcFormulas(Date[] paramArrayOfDate, String paramString, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), paramArrayOfDate, paramString, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IRowSet getReport(String[] paramArrayOfString1, String[] paramArrayOfString2, String[] paramArrayOfString3) throws BOSException, EASBizException
    {
        try {
            return getController().getReport(getContext(), paramArrayOfString1, paramArrayOfString2, paramArrayOfString3);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void getReportByEntity() throws BOSException
    {
        try {
            getController().getReportByEntity(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueCollection getKPICols(String[] paramArrayOfString) throws BOSException, EASBizException
    {
        try {
            return getController().getKPICols(getContext(), paramArrayOfString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIInfo getKpiIdByKpiValueId(String paramString, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getKpiIdByKpiValueId(getContext(), paramString, paramSelectorItemCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getTimeDimensions(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getTimeDimensions(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isFromUnifyKpi(String paramString1, String paramString2) throws BOSException, EASBizException
    {
        try {
            return getController().isFromUnifyKpi(getContext(), paramString1, paramString2);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isFromUnifyKpi(String paramString1, String paramString2, String paramString3) throws BOSException, EASBizException
    {
        try {
            return getController().isFromUnifyKpi(getContext(), paramString1, paramString2, paramString3);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isWarn(String paramString1, String paramString2, int paramInt) throws BOSException, EASBizException
    {
        try {
            return getController().isWarn(getContext(), paramString1, paramString2, paramInt);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateKpi() throws BOSException, EASBizException
    {
        try {
            getController().updateKpi(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getCompanyLevel() throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyLevel(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BigDecimal calcFormula(String paramString, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormula(getContext(), paramString, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKPIInfoForBeacon(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIInfoForBeacon(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKpiInfoForDial(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().getKpiInfoForDial(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List initWarnGroupAndStandardValueNew(BOSUuid paramBOSUuid) throws BOSException
    {
        try {
            return getController().initWarnGroupAndStandardValueNew(getContext(), paramBOSUuid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void singleCreateKPI(KPIInfo paramKPIInfo, Date paramDate) throws BOSException
    {
        try {
            getController().singleCreateKPI(getContext(), paramKPIInfo, paramDate);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeParamCollection getWarnParam(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getWarnParam(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
