/*
 * Adapts a JMS TopicConnectionFactory to IConnectionFactory. Each created TopicConnection is
 * wrapped in a ConnectionProxy, and each JMSException is rethrown as JMSExceptionProxy.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.IConnectionFactory;
import org.dalritor.framework.logging.Logger;

public class ConnectionFactoryProxy implements IConnectionFactory {
    private static final long serialVersionUID = -9215451983808865276L;

    protected static Logger log = new Logger(ConnectionFactoryProxy.class);
    
    /**
     * Transient, so it is not written when this object is serialized; a deserialized copy holds
     * null here, and createConnection then throws NullPointerException.
     */
    private transient TopicConnectionFactory connectionFactory;
    
    public ConnectionFactoryProxy(TopicConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }
    
    /**
     * Every call opens a new TopicConnection, which the caller owns and must close.
     */
    public IConnection createConnection() throws JMSExceptionProxy {
        TopicConnection connection;
        
        if (connectionFactory!=null) {
            try {
                connection = connectionFactory.createTopicConnection();
                return new ConnectionProxy(connection);
            } catch (JMSException e) {
                throw new JMSExceptionProxy(e); 
            }
        } else {
            throw new NullPointerException("connectionFactory and factoryName are both null.");
        }
    }
}
