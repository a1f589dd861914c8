// Stand-in for the platform's com.dornemex.eas.framework.app.EditUIHandler.
package com.dornemex.eas.framework.app;

public class EditUIHandler extends CoreUIHandler
{

}
