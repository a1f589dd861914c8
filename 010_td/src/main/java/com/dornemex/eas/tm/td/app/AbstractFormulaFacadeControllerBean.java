/*
 * Abstract base of the formula facade's server bean; it declares no facade methods of its own and
 * adds only the fixed business object type through which the framework identifies the bean.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractFormulaFacadeControllerBean extends AbstractBizControllerBean implements FormulaFacadeController
{
    protected AbstractFormulaFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("02A867E5");
    }


}
