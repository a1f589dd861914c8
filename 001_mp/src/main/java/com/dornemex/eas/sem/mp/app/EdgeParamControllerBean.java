/*
 * Server bean for edge parameter reads; its body is empty, so every method comes from its abstract
 * base.
 */
package com.dornemex.eas.sem.mp.app;

public class EdgeParamControllerBean extends AbstractEdgeParamControllerBean
{
}
