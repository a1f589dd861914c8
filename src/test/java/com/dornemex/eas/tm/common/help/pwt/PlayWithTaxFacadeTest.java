package com.dornemex.eas.tm.common.help.pwt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.dao.IObjectCollection;

import org.junit.jupiter.api.Test;

/** TC13: the help-articles panel asks IPlayWithTaxFacade for the cloud requests configured for this EAS version. */
class PlayWithTaxFacadeTest
{
    @Test
    void requestsOfThisVersionAreReturned() throws Exception
    {
        PlayWithTaxRequestInfo request = new PlayWithTaxRequestInfo();
        request.setUrl("http://localhost/articles?pane=hot");
        request.setPane("hot");
        request.setModule("tm");
        request.setEasVersion("8.8.0");
        PlayWithTaxRequestFactory.getRemoteInstance().addnew(request);
        PlayWithTaxRequestInfo other = new PlayWithTaxRequestInfo();
        other.setUrl("http://localhost/old");
        other.setEasVersion("8.5");
        PlayWithTaxRequestFactory.getRemoteInstance().addnew(other);

        IObjectCollection requests = PlayWithTaxFacadeFactory.getRemoteInstance().getRequestData();

        assertEquals(1, requests.size());
        assertEquals("http://localhost/articles?pane=hot", ((PlayWithTaxRequestInfo) requests.getObject(0)).getUrl());
    }
}
