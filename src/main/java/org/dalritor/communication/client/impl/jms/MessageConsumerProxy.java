/*
 * Wraps a JMS MessageConsumer together with the DestinationProxy it was created for. Setting a
 * listener stores it here and registers a MessageListenerProxy with JMS. That proxy unpacks each
 * incoming ObjectMessage and hands its payload to the stored listener.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;

import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessage;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageListener;

final class MessageConsumerProxy<M extends IMessage> implements IMessageConsumer<M> {

    private MessageConsumer messageConsumer;
    /**
     * Kept so getMessageListener can return the caller's own listener, since JMS holds the
     * wrapping proxy instead.
     */
    private IMessageListener<M> messageListener;
    private DestinationProxy<M> destination;

    MessageConsumerProxy(MessageConsumer messageConsumer, DestinationProxy<M> destination) {
        this.messageConsumer = messageConsumer;
        this.destination = destination;
    }

    public IMessageListener<M> getMessageListener() {
        return messageListener;
    }

    public String getMessageSelector() throws JMSExceptionProxy {
        try {
            return messageConsumer.getMessageSelector();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    /**
     * Each call wraps the listener in a new MessageListenerProxy, which replaces the listener JMS
     * held for this consumer.
     */
    public void setMessageListener(IMessageListener<M> messageListener) throws JMSExceptionProxy {
        this.messageListener = messageListener;
        try {
            messageConsumer.setMessageListener(
                    new MessageListenerProxy<M>(this.messageListener));
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public void close() throws JMSExceptionProxy {
        try {
            messageConsumer.close();
        } catch (JMSException e) {
            throw new JMSExceptionProxy(e);
        }
    }

    public IDestination<M> getDestination() {
        return destination;
    }
}
