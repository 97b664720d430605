/*
 * Bridges JMS delivery to an IMessageListener: the payload of each ObjectMessage is cast to the
 * message type and passed on.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.dalritor.communication.client.IMessage;
import org.dalritor.communication.client.IMessageListener;
import org.dalritor.framework.logging.Logger;

final class MessageListenerProxy<M extends IMessage> implements MessageListener {
    protected Logger log = new Logger(this);
    
    private IMessageListener<M> messageListener;

    MessageListenerProxy(IMessageListener<M> messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * The cast to M is erased to IMessage, so a payload that is not an IMessage fails here with
     * ClassCastException. A JMSException from getObject is logged and the listener is not called.
     * Any message that is not an ObjectMessage throws ClassCastException back to the JMS provider.
     */
    @SuppressWarnings("unchecked")
    public void onMessage(Message message) {
        if (message instanceof ObjectMessage) {
            ObjectMessage omessage = (ObjectMessage)message;
            try {
                messageListener.onMessage((M)omessage.getObject());
            } catch (JMSException e) {
                log.error("Exception catched: #0.", e, e.getLocalizedMessage());
            }
        } else {
            throw new ClassCastException("message is not instance of ObjectMessage.");
        }
    }
}
