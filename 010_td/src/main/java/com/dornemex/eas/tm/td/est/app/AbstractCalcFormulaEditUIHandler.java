/*
 * Empty abstract edit-screen handler that inherits all behaviour from EditUIHandler unchanged.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractCalcFormulaEditUIHandler extends com.dornemex.eas.framework.app.EditUIHandler
{
}
