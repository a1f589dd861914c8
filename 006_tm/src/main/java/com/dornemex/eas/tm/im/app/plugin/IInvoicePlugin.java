/*
 * Common contract that lets the plugin service give each plugin its shared context.
 */
package com.dornemex.eas.tm.im.app.plugin;

/**
 *  开票插件接口
 */
public interface IInvoicePlugin {

    void setPluginContext(InvoicePluginContext pluginContext);

}
