/*
 * Concrete subclass of AbstractReverseLogControllerBean whose only own member is a static log4j
 * Logger named after its fully qualified class name.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

/**
 * Adds nothing, so all behaviour comes from AbstractReverseLogControllerBean.
 */
public class ReverseLogControllerBean extends AbstractReverseLogControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ReverseLogControllerBean");
}
