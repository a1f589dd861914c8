/*
 * Entry point that the invoicing code calls to run the unit-conversion and limit-amount splitting
 * plugins for one invoice request. Each public method first checks that the request's source
 * system supports plugins, and returns quietly (or returns null) when it does not. Otherwise it
 * resolves the plugin class once per interface, caches the instance, hands it the shared context
 * and delegates the call.
 */
package com.dornemex.eas.tm.im.app.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.BizReferenceException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASDBException;
import com.dornemex.eas.common.app.dao.RefCheckersDAO;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoicePluginService {
    private static Logger logger = Logger.getLogger("InvoicePluginService");

    private Map<String, IInvoicePlugin> pluginCache = new HashMap<String, IInvoicePlugin>();

    /**
     * One context per service, shared with every plugin this service creates so that their caches
     * carry across calls.
     */
    private InvoicePluginContext pluginContext = null;

    public InvoicePluginService(Context ctx, InvoiceReqInfo invoiceReq) {
        this.pluginContext = new InvoicePluginContext(ctx, invoiceReq);
    }

    /**
     * 是否支持开票插件
     * 
     * @return
     */
    public boolean isSupportPlugin() {
        return InvoicePluginUtil.isSupportPlugin(pluginContext.getInvoiceReq());
    }

    /**
     * 获取开票参数配置信息
     * 
     * @param companyID
     * @return
     * @throws BOSException
     */
    public InvoiceParamConfigInfo getInvoiceParamConfig(String companyID) throws BOSException {
        if (!isSupportPlugin()) {
            return null;
        }
        return pluginContext.getInvoiceParam(companyID);
    }

    /**
     * 计量单位转换插件
     * 
     * @param makeInvoice
     * @param entry
     * @param billReq
     * @param entryReq
     * @throws BOSException
     * @throws EASBizException
     */
    public void unitConvert(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryInfo entry, BillReqInfo billReq, BillEntryReqInfo entryReq) throws BOSException,
            EASBizException {
        if (!isSupportPlugin()) {
            return;
        }

        String defaultPluginName = "com.dornemex.eas.tm.im.app.plugin.impl.UnitConvertPlugin";

        IUnitConvertPlugin unitConvertPlugin = (IUnitConvertPlugin) getInvoicePlugin(pluginContext.getCtx(), "412A6F98", IUnitConvertPlugin.class,
                defaultPluginName);
        // Set on every call, not only at creation. The cached plugin instance keeps whatever
        // context it was last given, and setPluginContext on this service may have replaced that
        // context since.
        unitConvertPlugin.setPluginContext(pluginContext);
        unitConvertPlugin.unitConvert(makeInvoice, entry, billReq, entryReq);
    }

    /**
     * 超限额拆分插件
     * 
     * @param makeInvoice
     * @param oldEntrys
     * @param newEntrs
     * @param oldEntry
     * @param entry
     * @throws EASBizException
     * @throws BOSException
     */
    public void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryCollection oldEntrys, MakeInvoiceEntryCollection newEntrs, MakeInvoiceEntryInfo oldEntry,
            MakeInvoiceEntryInfo entry) throws EASBizException, BOSException {

        if (!isSupportPlugin()) {
            return;
        }

        String defaultPluginName = "com.dornemex.eas.tm.im.app.plugin.impl.SplitLimitAmtPlugin";

        ISplitLimitAmtPlugin splitLimitAmtPlugin = (ISplitLimitAmtPlugin) getInvoicePlugin(pluginContext.getCtx(), "412A6F98", ISplitLimitAmtPlugin.class,
                defaultPluginName);
        // Same ordering as unitConvert: the context is set before the call.
        splitLimitAmtPlugin.setPluginContext(pluginContext);
        splitLimitAmtPlugin.splitLimitAmtEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, entry);

    }

    /**
     * Resolves a plugin by the interface it must implement, using the key bosType_interfaceName.
     * The first class name registered through RefCheckersDAO for that pair wins, and the default
     * name is used when none is registered. The class is created with its no-argument constructor
     * and cached, so later calls reuse one instance per key.
     */
    private IInvoicePlugin getInvoicePlugin(Context ctx, String bosType, Class inf, String defaultPluginName) throws BOSException, EASBizException {
        String key = bosType + "_" + inf.getName();

        IInvoicePlugin invoicePlugin = pluginCache.get(key);
        if (invoicePlugin == null) {
            String pluginName = defaultPluginName;
            try {
                String[] checkers = RefCheckersDAO.getCheckers(ctx, bosType, inf);
                if (checkers != null && checkers.length > 0) {
                    pluginName = checkers[0];
                }
            } catch (EASDBException e) {
                // Database errors from the registry lookup surface as a reference exception; the
                // code does not fall back to the default plugin.
                throw new BizReferenceException(BizReferenceException.SQL_ERR, e);
            }
            try {
                // Any failure to load, instantiate or cast the class, including a class that does
                // not implement IInvoicePlugin, is logged and rethrown as BOSException. Nothing is
                // cached in that case.
                invoicePlugin = (IInvoicePlugin) Class.forName(pluginName).newInstance();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new BOSException(e);
            }
            pluginCache.put(key, invoicePlugin);
        }
        return invoicePlugin;
    }

    public InvoicePluginContext getPluginContext() {
        return pluginContext;
    }

    public void setPluginContext(InvoicePluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

}
