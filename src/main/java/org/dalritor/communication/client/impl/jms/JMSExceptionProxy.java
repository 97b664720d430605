package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;

import org.dalritor.communication.exception.CommunicationException;

/**
 * A CommunicationException made from a JMSException, which stays its cause.
 */
public class JMSExceptionProxy extends CommunicationException {
    private static final long serialVersionUID = 1L;

    public JMSExceptionProxy(JMSException e) {
        super(e.getMessage(), e);
    }
}
