/*
 * Hands out business-service interfaces through static methods that each take a Context and return
 * an instance from the matching factory. Every method follows one rule. A null ctx yields the
 * factory's remote instance, and a non-null ctx yields the local instance built from that context,
 * so callers pass whatever context they hold and the same method serves both cases. Nothing is
 * kept between calls and no call order is required. A BOSException raised by a factory passes
 * straight to the caller. The interfaces cover org units, tax settings and logs, invoice records
 * and facades, tax plates, invoice stock, check services and the common facade.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.basedata.org.IFullOrgUnit;
import com.dornemex.eas.tm.common.ITMCommonFacade;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IIMInvoiceFacade;
import com.dornemex.eas.tm.im.IIncomeInvoice;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.IPwySetting;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoice;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoiceFacade;
import com.dornemex.eas.tm.im.IVehicleMakeInvoice;
import com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.basedata.ITaxPlate;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.ICommunicationSet;
import com.dornemex.eas.tm.im.common.comm.IIMCommFacade;
import com.dornemex.eas.tm.im.common.comm.IIncomeInvoiceReWriteFacade;
import com.dornemex.eas.tm.im.common.comm.IMCommFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.IMakeInvoiceReWriteFacade;
import com.dornemex.eas.tm.im.common.comm.IPwyServiceFacade;
import com.dornemex.eas.tm.im.common.comm.IRemoteService;
import com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting;
import com.dornemex.eas.tm.im.common.comm.ITaxTransLog;
import com.dornemex.eas.tm.im.common.comm.IncomeInvoiceReWriteFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.MakeInvoiceReWriteFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.inv.IInvoiceInvMgr;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.ICheckServiceFacade;

/**
 * Has no fields, so nothing is cached: each call asks the factory again and returns whatever that
 * factory gives back.
 */
public class BizInterfaceFactory {
    
    /**
     * Company org units from the basedata.org package; for example, a null ctx gives
     * CompanyOrgUnitFactory's remote instance.
     */
    public static ICompanyOrgUnit getCompanyOrgUnit(Context ctx) throws BOSException{
        ICompanyOrgUnit companyOrgUnitInterface = ctx==null ? CompanyOrgUnitFactory.getRemoteInstance() : CompanyOrgUnitFactory.getLocalInstance(ctx);
        return companyOrgUnitInterface;
    }
    
    /**
     * Full org units from the same basedata.org package; the local variable carries a company name
     * but holds an IFullOrgUnit.
     */
    public static IFullOrgUnit getFullOrgUnit(Context ctx) throws BOSException{
        IFullOrgUnit companyOrgUnitInterface = ctx==null ? FullOrgUnitFactory.getRemoteInstance() : FullOrgUnitFactory.getLocalInstance(ctx);
        return companyOrgUnitInterface;
    }
    
    /**
     * Tax message settings from the common.comm package, chosen remote or local by whether ctx is
     * null.
     */
    public static ITaxMsgSetting getTaxMsgSetting(Context ctx) throws BOSException{
    	ITaxMsgSetting taxMsgSettingInterface = ctx==null ? TaxMsgSettingFactory.getRemoteInstance() : TaxMsgSettingFactory.getLocalInstance(ctx);
        return taxMsgSettingInterface;
    }
    
    /**
     * Communication settings from common.comm; a null ctx selects the remote instance, otherwise
     * the local one.
     */
    public static ICommunicationSet getCommunicationSet(Context ctx) throws BOSException{
        ICommunicationSet communicationSetInterface = ctx==null ? CommunicationSetFactory.getRemoteInstance() : CommunicationSetFactory.getLocalInstance(ctx);
        return communicationSetInterface;
    }
    
    /**
     * Tax transfer log interface from common.comm, following the same null-context rule.
     */
    public static ITaxTransLog getTaxTransLog(Context ctx) throws BOSException{
    	ITaxTransLog taxTransLogInterface = ctx==null ? TaxTransLogFactory.getRemoteInstance() : TaxTransLogFactory.getLocalInstance(ctx);
        return taxTransLogInterface;
    }
    
    /**
     * IPwySetting from the tm.im package; a non-null ctx gives the local instance tied to it.
     */
    public static IPwySetting getPwySetting(Context ctx) throws BOSException{
        IPwySetting pwySettingInterface= ctx==null ? PwySettingFactory.getRemoteInstance() : PwySettingFactory.getLocalInstance(ctx);
        return pwySettingInterface;
    }
    
    /**
     * Income invoice records from tm.im, remote for a null ctx and local otherwise.
     */
    public static IIncomeInvoice getIncomeInvoice(Context ctx) throws BOSException{
        IIncomeInvoice incomeInvoiceInterface = ctx==null ? IncomeInvoiceFactory.getRemoteInstance() : IncomeInvoiceFactory.getLocalInstance(ctx);
        return incomeInvoiceInterface;
    }
    
    /**
     * Invoice facade from tm.im; the BOSException from either factory call is not caught here.
     */
    public static IIMInvoiceFacade getIMInvoiceFacade(Context ctx) throws BOSException{
        IIMInvoiceFacade imInvoiceFacadeInterface = ctx==null ? IMInvoiceFacadeFactory.getRemoteInstance() : IMInvoiceFacadeFactory.getLocalInstance(ctx);
        return imInvoiceFacadeInterface;
    }
    
    /**
     * Rewrite facade for income invoices from common.comm, selected by the same ctx test.
     */
    public static IIncomeInvoiceReWriteFacade getIncomeInvoiceReWriteFacade(Context ctx) throws BOSException{
    	IIncomeInvoiceReWriteFacade incomeInvoiceReWriteFacadeInterface = ctx==null ? IncomeInvoiceReWriteFacadeFactory.getRemoteInstance() : IncomeInvoiceReWriteFacadeFactory.getLocalInstance(ctx);
        return incomeInvoiceReWriteFacadeInterface;
    }
    
    /**
     * Make-invoice records from tm.im; a null ctx yields MakeInvoiceFactory's remote instance.
     */
    public static IMakeInvoice getMakeInvoice(Context ctx) throws BOSException{
    	IMakeInvoice makeInvoiceInterface = ctx==null ? MakeInvoiceFactory.getRemoteInstance() : MakeInvoiceFactory.getLocalInstance(ctx);
        return makeInvoiceInterface;
    }
    
    /**
     * Vehicle make-invoice records from tm.im, held in a local named for car invoices.
     */
    public static IVehicleMakeInvoice getVehicleMakeInvoice(Context ctx) throws BOSException{
    	IVehicleMakeInvoice makeCarInvoiceInterface = ctx==null ? VehicleMakeInvoiceFactory.getRemoteInstance() : VehicleMakeInvoiceFactory.getLocalInstance(ctx);
        return makeCarInvoiceInterface;
    }
    
    /**
     * Facade paired with the vehicle make-invoice records, also from tm.im.
     */
    public static IVehicleMakeInvoiceFacade getVehicleMakeInvoiceFacade(Context ctx) throws BOSException{
    	IVehicleMakeInvoiceFacade makeCarInvoiceFacadeInterface = ctx==null ? VehicleMakeInvoiceFacadeFactory.getRemoteInstance() : VehicleMakeInvoiceFacadeFactory.getLocalInstance(ctx);
        return makeCarInvoiceFacadeInterface;
    }
    
    /**
     * Used-car make-invoice records from tm.im, remote or local by ctx.
     */
    public static IUsedCarMakeInvoice getUsedCarMakeInvoice(Context ctx) throws BOSException{
    	IUsedCarMakeInvoice usedCarMakeInvoiceInterface = ctx==null ? UsedCarMakeInvoiceFactory.getRemoteInstance() : UsedCarMakeInvoiceFactory.getLocalInstance(ctx);
        return usedCarMakeInvoiceInterface;
    }
    
    /**
     * Facade paired with the used-car make-invoice records.
     */
    public static IUsedCarMakeInvoiceFacade getUsedCarMakeInvoiceFacade(Context ctx) throws BOSException{
    	IUsedCarMakeInvoiceFacade usedCarMakeInvoiceFacadeInterface = ctx==null ? UsedCarMakeInvoiceFacadeFactory.getRemoteInstance() : UsedCarMakeInvoiceFacadeFactory.getLocalInstance(ctx);
        return usedCarMakeInvoiceFacadeInterface;
    }
    
    /**
     * Rewrite facade for make-invoices from common.comm, chosen by the same null test.
     */
    public static IMakeInvoiceReWriteFacade getMakeInvoiceReWriteFacade(Context ctx) throws BOSException{
    	IMakeInvoiceReWriteFacade makeInvoiceReWriteFacadeInterface = ctx==null ? MakeInvoiceReWriteFacadeFactory.getRemoteInstance() : MakeInvoiceReWriteFacadeFactory.getLocalInstance(ctx);
        return makeInvoiceReWriteFacadeInterface;
    }
    
    /**
     * IIMFacade from tm.im; the local instance is built from the given ctx.
     */
    public static IIMFacade getIMFacade(Context ctx) throws BOSException{
    	IIMFacade imFacadeInterface = ctx==null ? IMFacadeFactory.getRemoteInstance() : IMFacadeFactory.getLocalInstance(ctx);
        return imFacadeInterface;
    }
    
    /**
     * IIMCommFacade from common.comm, following the same remote-or-local rule.
     */
    public static IIMCommFacade getIMCommFacade(Context ctx) throws BOSException{
    	IIMCommFacade imCommFacadeInterface = ctx==null ? IMCommFacadeFactory.getRemoteInstance() : IMCommFacadeFactory.getLocalInstance(ctx);
        return imCommFacadeInterface;
    }
    
    /**
     * IPwyServiceFacade from common.comm; a null ctx gives the remote instance.
     */
    public static IPwyServiceFacade getPwyServiceFacade(Context ctx) throws BOSException{
    	IPwyServiceFacade pwyServiceFacadeInterface = ctx==null ? PwyServiceFacadeFactory.getRemoteInstance() : PwyServiceFacadeFactory.getLocalInstance(ctx);
        return pwyServiceFacadeInterface;
    }
    
    /**
     * Tax plate base data from the tm.im.basedata package.
     */
    public static ITaxPlate getTaxPlate(Context ctx) throws BOSException{
    	ITaxPlate taxPlateInterface = ctx==null ? TaxPlateFactory.getRemoteInstance() : TaxPlateFactory.getLocalInstance(ctx);
        return taxPlateInterface;
    }
    
    /**
     * Invoice stock manager from the tm.im.inv package, remote or local by ctx.
     */
    public static IInvoiceInvMgr getInvoiceInvMgr(Context ctx) throws BOSException{
    	IInvoiceInvMgr invoiceInvMgrInterface = ctx==null ? InvoiceInvMgrFactory.getRemoteInstance() : InvoiceInvMgrFactory.getLocalInstance(ctx);
        return invoiceInvMgrInterface;
    }
    
    /**
     * Check service facade from the tm.im.ps package.
     */
    public static ICheckServiceFacade getCheckServiceFacade(Context ctx) throws BOSException{
    	ICheckServiceFacade checkServiceFacadeInterface = ctx==null ? CheckServiceFacadeFactory.getRemoteInstance() : CheckServiceFacadeFactory.getLocalInstance(ctx);
        return checkServiceFacadeInterface;
    }
    
    /**
     * IRemoteService from common.comm; this is a factory lookup and issues no request itself.
     */
    public static IRemoteService getRemoteService(Context ctx) throws BOSException{
    	IRemoteService remoteServiceInterface = ctx==null ? RemoteServiceFactory.getRemoteInstance() : RemoteServiceFactory.getLocalInstance(ctx);
        return remoteServiceInterface;
    }
    
    /**
     * Common facade from tm.common; the local variable reuses the remote-service name but holds an
     * ITMCommonFacade.
     */
    public static ITMCommonFacade getTMCommonFacade(Context ctx) throws BOSException{
    	ITMCommonFacade remoteServiceInterface = ctx==null ? TMCommonFacadeFactory.getRemoteInstance() : TMCommonFacadeFactory.getLocalInstance(ctx);
        return remoteServiceInterface;
    }

}
