/*
 * Builds one shared JMS client from a JNDI configuration on the classpath and hands out its
 * connection factory and the topic destination for each message type. getClient creates the
 * instance lazily under a lock. The private constructor loads properties, opens an InitialContext,
 * looks up the topic connection factory and six topics, and wraps them in the JMS proxy classes.
 * Callers take the factory and a destination from it and pass both on to the session API.
 */
package org.dalritor.communication.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.dalritor.communication.client.impl.jms.ConnectionFactoryProxy;
import org.dalritor.communication.client.impl.jms.DestinationProxy;
import org.dalritor.communication.message.ModelActionMessage;
import org.dalritor.communication.message.ModelChangeMessage;
import org.dalritor.communication.message.ModelUpdateMessage;
import org.dalritor.communication.message.PhysicalActionMessage;
import org.dalritor.communication.message.QueryAnswerMessage;
import org.dalritor.communication.message.QueryRequestMessage;
import org.dalritor.framework.logging.Logger;

public class Client {

    /**
     * Held by getClient while it checks and sets singleton, so concurrent first calls build only
     * one Client.
     */
    private static Object syncObject = new Object();
    private static Client singleton;
    
    /**
     * If construction fails, the error is logged, null is returned and singleton stays null, so
     * the next call retries every lookup; callers must handle a null result.
     */
    public static Client getClient() {
        synchronized (syncObject) {
            if (singleton == null) {
                try {
                    singleton = new Client();
                } catch (Exception ex) {
                    Logger log = new Logger(Client.class);
                    log.error(ex.getMessage(), ex);
                    return null;
                }
            }
            return singleton;
        }
    }

    protected IConnectionFactory connectionFactory;

    protected Map<Class<? extends IMessage>, IDestination<? extends IMessage>> destinations;

    @SuppressWarnings("unchecked")
    private Client() throws NamingException {
        Properties jmsProperties = new Properties();
        // A missing jmsjndi.cfg resource is reported as NamingException, so getClient handles it
        // the same way as a failed lookup.
        InputStream contextFile = getClass().getClassLoader().getResourceAsStream("jmsjndi.cfg");
        if (contextFile==null)
            throw new NamingException("The configuration file 'jmsjndi.cfg' could not be found");
        // Try-with-resources closes the stream; an IOException from load or from close becomes a
        // NamingException.
        try (contextFile) {
            jmsProperties.load(contextFile);
        } catch (IOException ex) {
            throw new NamingException("The configuration file 'jmsjndi.cfg' is not valid");
            }
        InitialContext context = new InitialContext(jmsProperties);

        // A JNDI name that is not bound throws NamingException, and an object of another type
        // throws ClassCastException; either one aborts construction.
        TopicConnectionFactory factory = (TopicConnectionFactory) context.lookup("TopicConnectionFactory");

        connectionFactory = new ConnectionFactoryProxy(factory);

        destinations = new HashMap<Class<? extends IMessage>, IDestination<? extends IMessage>>();

        Topic modelActionTopic = (Topic) context.lookup("modelActionTopic");
        destinations.put(ModelActionMessage.class, new DestinationProxy<ModelActionMessage>(modelActionTopic));

        Topic modelChangeTopic = (Topic) context.lookup("modelChangeTopic");
        destinations.put(ModelChangeMessage.class, new DestinationProxy<ModelChangeMessage>(modelChangeTopic));

        Topic modelUpdateTopic = (Topic) context.lookup("modelUpdateTopic");
        destinations.put(ModelUpdateMessage.class, new DestinationProxy<ModelUpdateMessage>(modelUpdateTopic));

        Topic physicalActionTopic = (Topic) context.lookup("physicalActionTopic");
        destinations.put(PhysicalActionMessage.class, new DestinationProxy<PhysicalActionMessage>(physicalActionTopic));

        Topic queryAnswerTopic = (Topic) context.lookup("queryAnswerTopic");
        destinations.put(QueryAnswerMessage.class, new DestinationProxy<QueryAnswerMessage>(queryAnswerTopic));

        Topic queryRequestTopic = (Topic) context.lookup("queryRequestTopic");
        destinations.put(QueryRequestMessage.class, new DestinationProxy<QueryRequestMessage>(queryRequestTopic));
    }

    /**
     * Returns the factory built in the constructor, the same object on every call.
     */
    public IConnectionFactory newConnectionFactory() {
        return connectionFactory;
    }
    
    protected Map<Class<? extends IMessage>, IDestination<? extends IMessage>> getDestinations() {
        return destinations;
    }

    /**
     * Matches the exact class only, so a subclass or an unregistered type yields null. The
     * unchecked cast holds because the constructor pairs each class with a DestinationProxy of
     * that same type.
     */
    @SuppressWarnings("unchecked")
    public <M extends IMessage> IDestination<M> getDestination(Class<M> messageClass) {
        if (getDestinations().containsKey(messageClass)) {
            return (IDestination<M>)getDestinations().get(messageClass);
        } else {
            return null;
        }
    }
}
