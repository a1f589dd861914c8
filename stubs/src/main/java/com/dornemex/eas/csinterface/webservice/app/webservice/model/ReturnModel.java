// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.webservice.model.ReturnModel.
package com.dornemex.eas.csinterface.webservice.app.webservice.model;

public class ReturnModel
{
}
