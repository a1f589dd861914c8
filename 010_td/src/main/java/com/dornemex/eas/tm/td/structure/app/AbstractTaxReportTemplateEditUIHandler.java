/*
 * Empty abstract edit handler base; all behaviour comes from EditUIHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxReportTemplateEditUIHandler extends EditUIHandler
{
}
