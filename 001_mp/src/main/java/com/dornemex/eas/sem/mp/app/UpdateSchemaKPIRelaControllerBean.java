/*
 * Server bean for schema–KPI relations, taking all behaviour from its abstract base.
 */
package com.dornemex.eas.sem.mp.app;

public class UpdateSchemaKPIRelaControllerBean extends AbstractUpdateSchemaKPIRelaControllerBean
{
}
