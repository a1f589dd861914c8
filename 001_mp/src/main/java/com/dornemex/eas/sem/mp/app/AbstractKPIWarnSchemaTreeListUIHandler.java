/*
 * Extends MpCoreTreeListUIHandler without adding anything, leaving all behaviour to subclasses.
 */
package com.dornemex.eas.sem.mp.app;

public abstract class AbstractKPIWarnSchemaTreeListUIHandler extends MpCoreTreeListUIHandler
{
    public AbstractKPIWarnSchemaTreeListUIHandler()
    {
    }
}
