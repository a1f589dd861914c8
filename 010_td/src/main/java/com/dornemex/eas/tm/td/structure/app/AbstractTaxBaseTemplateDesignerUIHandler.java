package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.fi.newrpt.app.designer.ReportDesignerUIHandler;

/**
 * 
 * 公共部分
 * 
 */
public abstract class AbstractTaxBaseTemplateDesignerUIHandler extends ReportDesignerUIHandler
{
}
