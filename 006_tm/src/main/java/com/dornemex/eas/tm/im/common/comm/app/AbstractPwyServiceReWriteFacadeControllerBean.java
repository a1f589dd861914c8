/*
 * Base controller bean adding no operations; its single override returns the fixed business object
 * type code for this facade.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractPwyServiceReWriteFacadeControllerBean extends AbstractBizControllerBean implements PwyServiceReWriteFacadeController
{
    protected AbstractPwyServiceReWriteFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6F768A5D");
    }
}
