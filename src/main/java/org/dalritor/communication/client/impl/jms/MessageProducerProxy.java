/*
 * Publishes typed messages by wrapping each one in a JMS ObjectMessage, created from the owning
 * session, and sending it to the bound topic.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.TopicSession;

import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessage;
import org.dalritor.communication.client.IMessageProducer;

final class MessageProducerProxy<M extends IMessage> implements IMessageProducer<M> {

    private MessageProducer messageProducer;
    /**
     * The session that created messageProducer, needed to build the ObjectMessage for each send.
     */
    private TopicSession session;
    private DestinationProxy<M> destination;

    MessageProducerProxy(MessageProducer messageProducer, TopicSession session, DestinationProxy<M> destination) {
        this.messageProducer = messageProducer;
        this.session = session;
        this.destination = destination;
    }

    /**
     * The topic is taken from the bound DestinationProxy on every send. With the transacted
     * sessions made by ConnectionProxy, the message reaches subscribers only after that session
     * commits.
     */
    public void send(M message) throws JMSExceptionProxy {
        try {
            ObjectMessage omessage = session.createObjectMessage();
            omessage.setObject(message);
            messageProducer.send(destination.getTopic(), omessage);
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public void close() throws JMSExceptionProxy {
        try {
            messageProducer.close();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public IDestination<M> getDestination() {
        return destination;
    }
}
