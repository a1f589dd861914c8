/*
 * Server bean for CSF display schemas, inheriting everything from its parent class.
 */
package com.dornemex.eas.sem.mp.app;

public class DisplaySchemaCSFControllerBean extends AbstractDisplaySchemaCSFControllerBean
{
}
