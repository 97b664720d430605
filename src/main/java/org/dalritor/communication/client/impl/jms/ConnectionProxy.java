/*
 * Wraps a JMS TopicConnection behind IConnection, forwarding each call and rethrowing any
 * JMSException as JMSExceptionProxy.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.ISession;

final class ConnectionProxy implements IConnection {
    private TopicConnection connection;
    
    ConnectionProxy(TopicConnection connection) {
        this.connection = connection;
    }

    public void close() throws JMSExceptionProxy {
        try {
            connection.close();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public ISession createSession() throws JMSExceptionProxy {
        TopicSession s;
        try {
            // Sessions are created transacted, so under JMS rules the acknowledge mode is ignored
            // and sends and receipts take effect only when the session commits. Callers must call
            // ISession.commit or rollback.
            s = connection.createTopicSession(true, Session.AUTO_ACKNOWLEDGE);
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
        return new SessionProxy(s);
    }

    /**
     * A JMS connection delivers nothing to its consumers until start is called.
     */
    public void start() throws JMSExceptionProxy {
        try {
            connection.start();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public void stop() throws JMSExceptionProxy {
        try {
            connection.stop();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

}
