/*
 * Implements ISession over a JMS TopicSession, converting each IDestination into its Topic and
 * each JMSException into JMSExceptionProxy. The short consumer overloads delegate to the
 * four-argument forms, filling in an empty selector string and noLocal true where the caller left
 * them out. Producers and consumers are returned as proxies that keep the DestinationProxy they
 * were built for. Producers also keep this session so they can build outgoing messages.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Topic;
import javax.jms.TopicSession;

import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessage;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageProducer;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;

final class SessionProxy implements ISession {

    /**
     * Comes from ConnectionProxy.createSession, so it is transacted, and commit and rollback
     * govern everything sent and received through it.
     */
    private TopicSession session;

    SessionProxy(TopicSession session) {
        this.session = session;
    }

    public void close() throws JMSExceptionProxy {
        try {
            session.close();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    /**
     * Makes every send and receipt since the previous commit or rollback take effect as one unit.
     */
    public void commit() throws JMSExceptionProxy {
        try {
            session.commit();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    /**
     * Defaults to an empty selector and noLocal true, so messages published on this same
     * connection are not delivered to this subscriber.
     */
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name) throws CommunicationException {
        return createDurableMessageConsumer(destination, name, "", true);
    }

    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, boolean noLocal) throws CommunicationException {
        return createDurableMessageConsumer(destination, name, "", noLocal);
    }

    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, String messageSelector) throws CommunicationException {
        return createDurableMessageConsumer(destination, name, messageSelector, true);
    }

    /**
     * A durable subscription keeps collecting messages while no consumer is open, until
     * unsubscribe is called with the same name. Any IDestination that is not a DestinationProxy is
     * rejected with ClassCastException before JMS is called.
     */
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, String messageSelector, boolean noLocal) throws JMSExceptionProxy {
        if (destination instanceof DestinationProxy) {
            DestinationProxy<M> d = (DestinationProxy<M>)destination;
            Topic topic = d.getTopic();
            try {
                MessageConsumer c = session.createDurableSubscriber(topic, name, messageSelector, noLocal);
                return new MessageConsumerProxy<M>(c, d);
            } catch (JMSException e) {
                throw new JMSExceptionProxy(e);
            }
        } else {
            throw new ClassCastException("Destination is not instance of DestinationProxy.");
        }
    }

    /**
     * Uses the same defaults as the durable overloads: an empty selector and noLocal true.
     */
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination) throws CommunicationException {
        return createMessageConsumer(destination, "", true);
    }

    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, boolean noLocal) throws CommunicationException {
        return createMessageConsumer(destination, "", noLocal);
    }

    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, String messageSelector) throws CommunicationException {
        return createMessageConsumer(destination, messageSelector, true);
    }

    /**
     * A non-durable consumer receives only messages published while it is open.
     */
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, String messageSelector, boolean noLocal) throws JMSExceptionProxy {
        if (destination instanceof DestinationProxy) {
            DestinationProxy<M> d = (DestinationProxy<M>)destination;
            try {
                MessageConsumer c = session.createConsumer(d.getTopic(), messageSelector, noLocal);
                return new MessageConsumerProxy<M>(c, d);
            } catch (JMSException e) {
                throw new JMSExceptionProxy(e);
            }
        } else {
            throw new ClassCastException("destination is not instance of DestinationProxy.");
        }
    }

    /**
     * Passing this JMS session to the proxy lets each send create its ObjectMessage from the same
     * session.
     */
    public <M extends IMessage> IMessageProducer<M> createMessageProducer(IDestination<M> destination) throws JMSExceptionProxy {
        if (destination instanceof DestinationProxy) {
            DestinationProxy<M> d = (DestinationProxy<M>)destination;
            try {
                MessageProducer p = session.createProducer(d.getTopic());
                return new MessageProducerProxy<M>(p, session, d);
            } catch (JMSException e) {
                throw new JMSExceptionProxy(e);
            }
        } else {
            throw new ClassCastException("destination is not instance of DestinationProxy.");
        }
    }

    /**
     * Discards messages sent since the last commit or rollback; under JMS rules, messages received
     * in that span are redelivered.
     */
    public void rollback() throws JMSExceptionProxy {
        try {
            session.rollback();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    /**
     * Deletes the named durable subscription; JMS rejects this while a consumer on it is still
     * open.
     */
    public void unsubscribe(String name) throws JMSExceptionProxy {
        try {
            session.unsubscribe(name);
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }
}
