/*
 * Declares an empty abstract edit-UI handler for the contract detail bill that adds nothing to
 * EditUIHandler.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractContractDetailBillEditUIHandler extends EditUIHandler
{
}
