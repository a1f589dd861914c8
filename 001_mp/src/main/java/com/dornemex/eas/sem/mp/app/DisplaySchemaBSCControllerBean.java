/*
 * Server bean for BSC display schemas, inheriting everything from its parent class.
 */
package com.dornemex.eas.sem.mp.app;

public class DisplaySchemaBSCControllerBean extends AbstractDisplaySchemaBSCControllerBean
{
}
