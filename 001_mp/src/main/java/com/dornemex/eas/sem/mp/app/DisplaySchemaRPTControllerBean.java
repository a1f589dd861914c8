/*
 * Bean adding nothing; all behaviour comes from AbstractDisplaySchemaRPTControllerBean.
 */
package com.dornemex.eas.sem.mp.app;

@SuppressWarnings("serial")
public class DisplaySchemaRPTControllerBean extends AbstractDisplaySchemaRPTControllerBean
{

}
